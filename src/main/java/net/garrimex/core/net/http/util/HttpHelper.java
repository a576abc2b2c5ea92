/*
 * Static helpers read an OkHttp request body into bytes and a response body into text, and sort a
 * call as successful, aimed at a custom server, or carrying a JSON object body. isJson builds on
 * readBody(Response), so one response may be peeked several times before the caller reads it.
 */
package net.garrimex.core.net.http.util;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

import org.json.JSONObject;

/**
 * Reads a call for the log; the response body is peeked, so the caller still gets all of it.
 */
public final class HttpHelper {

    /**
     * The request must have a body: a GET has none, so request.body() is null there and writeTo
     * cannot run.
     */
    public static byte[] readBody(Request request) throws IOException {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readByteArray();
    }

    public static String readBody(Response response) throws IOException {
        // Long.MAX_VALUE lifts the peek limit so the whole body is copied, however large.
        return response.peekBody(Long.MAX_VALUE).string();
    }

    public static boolean isSuccessful(Response response) {
        return response.isSuccessful();
    }

    public static boolean isCustomServer(Request request) {
        // Only the header's presence counts; any value, even an empty one, gives true.
        return request.header("CustomServer") != null;
    }

    public static boolean isJson(Response response) {
        try {
            // Only a JSON object passes: an array body such as [1], or any text that fails to
            // parse, throws and gives false.
            new JSONObject(readBody(response));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
