package javax.inject.rrla.idofhnkdxdcidzhixhcdcgt;

/**
 * Holds int constants only; being final, no subclass can add to it.
 */
public final class mmlbylbbjbpsbylawbavqarmwmqrr {

    public static final int BAPHWFNCVX = 1132088532;
    public static final int FFLQCEGJJW = -780758919;
    public static final int MWWXRZSDRZ = 893020347;
    public static final int VEXJSPWOVM = 1379964810;
}
