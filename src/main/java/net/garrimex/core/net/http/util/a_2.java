package net.garrimex.core.net.http.util;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONObject;

/**
 * Reads a call for the log; the response body is peeked, so the caller still gets all of it.
 */
public final class a_2 {

    public static byte[] a(Request request) throws IOException {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readByteArray();
    }

    public static String a(Response response) throws IOException {
        return response.peekBody(Long.MAX_VALUE).string();
    }

    public static boolean c(Response response) {
        return response.isSuccessful();
    }

    public static boolean c(Request request) {
        return request.header("CustomServer") != null;
    }

    public static boolean b(Response response) {
        try {
            new JSONObject(a(response));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
