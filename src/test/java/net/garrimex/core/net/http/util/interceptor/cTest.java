/*
 * Robolectric tests drive real calls through the interceptor c against a MockWebServer and check
 * the entries written under the GarriMex tag. Each call queues one mock response, runs a fresh
 * client with c, and returns the body the caller receives. This shows that logging leaves the body
 * readable.
 */
package net.garrimex.core.net.http.util.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    private String call(Request.Builder request, int code, String body) throws Exception {
        server.enqueue(new MockResponse().setResponseCode(code).setBody(body));
        // try-with-resources closes the response after its body is read.
        try (Response r = new OkHttpClient.Builder().addInterceptor(new c()).build().newCall(request.build()).execute()) {
            return r.body().string();
        }
    }

    private Request.Builder post(String path, String type, String body) {
        return new Request.Builder().url(server.url(path)).post(RequestBody.create(MediaType.parse(type), body));
    }

    private String log(int i) {
        return ShadowLog.getLogsForTag("GarriMex").get(i).msg;
    }

    @Test
    public void logsEachCallWithDecodedOrRawBodyAllHeadersAndResponse() throws Exception {
        // NO_WRAP keeps the Base64 on one line, and the expected log shows c decoding it back to
        // {"id":1} for the CustomServer call.
        String base64 = Base64.encodeToString("{\"id\":1}".getBytes(), Base64.NO_WRAP);
        assertEquals("{\"ok\":1}", call(post("/a", "text/plain", base64).header("CustomServer", "x"), 200, "{\"ok\":1}"));
        // This call has no CustomServer header, so its body "id 1" is logged as sent.
        assertEquals("no", call(post("/b", "text/plain", "id 1").addHeader("A", "1").addHeader("A", "2").header("B", "3"), 404, "no"));

        // A 200 entry starts with three rocket emoji and the 404 entry with three exclamation
        // marks, each followed by the URL. The repeated header A is logged once, with its last
        // value 2.
        assertEquals("\ud83d\ude80\ud83d\ude80\ud83d\ude80 " + server.url("/a")
                + "\nRequest: {\"id\":1}\nHeaders: {\"CustomServer\":\"x\"}\nResponse: {\"ok\":1}", log(0));
        assertEquals("\u2757\u2757\u2757 " + server.url("/b") + "\nRequest: id 1\nHeaders: {\"A\":\"2\",\"B\":\"3\"}\nResponse: no", log(1));
    }

    @Test
    public void skipsMediaPathsAndMultipartBodies() throws Exception {
        // Neither .png request, with or without a query, writes an entry, so the multipart call is
        // entry 0, logged with an empty request body.
        call(new Request.Builder().url(server.url("/a.png")), 200, "");
        call(new Request.Builder().url(server.url("/a.png?x=1")), 200, "");
        call(post("/m", "multipart/form-data", "part"), 200, "");
        assertTrue(log(0).contains(server.url("/m") + "\nRequest: \n"));
    }
}
