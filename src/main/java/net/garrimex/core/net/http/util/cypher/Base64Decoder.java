package net.garrimex.core.net.http.util.cypher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Base64Decoder {

    /**
     * Decodes a Base64 body as UTF-8 text; "" when the bytes are not Base64.
     */
    public static String decode(byte[] bytes) {
        try {
            return new String(Base64.decode(bytes, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
