package net.garrimex.core.net.http.util.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

import net.garrimex.core.net.http.util.HttpHelper;
import net.garrimex.core.net.http.util.cypher.Base64Decoder;
import net.garrimex.core.net.json.JsonHelper;
import net.garrimex.utils.GarriMexLog;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Logs each call and its response without changing either; the response from proceed is always
 * what gets returned.
 */
public final class c implements Interceptor {
    private String a(HttpUrl url) {
        String digest = url.scheme() + "://" + url.host();
        String urlRoute = url.toString().replace(digest, "");
        if (urlRoute.contains("?")) {
            int endIndex = urlRoute.indexOf("?");
            return " " + urlRoute.substring(0, endIndex);
        }
        if (this.a(urlRoute)) {
            return "";
        }
        return urlRoute;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The call runs before any logging, and logging errors are caught below, so a logging
        // failure never blocks the response.
        Response response = chain.proceed(request);

        try {
            String reqPath = this.a(request.url());
            // A leading space from the query branch is trimmed inside the ignore check.
            if (!TextUtils.isEmpty(reqPath) && !this.a(reqPath)) {
                String rawRequestBody = "";
                if ("POST".equals(request.method()) && request.body() != null) {
                    MediaType contentType = request.body().contentType();
                    // Any body whose subtype is a substring of "multipart/form-data" is never
                    // read.
                    if (contentType != null && !"multipart/form-data".contains(contentType.subtype())) {
                        byte[] requestBytes = HttpHelper.readBody(request);
                        rawRequestBody = Base64Decoder.decode(requestBytes);
                        // Fall back to the raw body when the decoded text is not JSON
                        if (JsonHelper.getJsonObject(rawRequestBody).length() == 0 && JsonHelper.getJsonArray(rawRequestBody).length() == 0) {
                            rawRequestBody = new String(requestBytes);
                        }
                    }
                }

                String rawResponseBody = HttpHelper.readBody(response);
                String opTip = String.format("%s %s", this.a(request, response), request.url());
                JSONObject headersJsonObject = JsonHelper.getJsonObject();

                for (int i = 0; i < request.headers().size(); ++i) {
                    String key = request.headers().name(i);
                    JsonHelper.put(headersJsonObject, key, request.header(key));
                }

                GarriMexLog.json(opTip, rawRequestBody, headersJsonObject.toString(), rawResponseBody);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }

    private boolean a(String reqPath) {
        reqPath = reqPath.trim();
        boolean isIgnoredRequest = false;
        Iterator iterator = Arrays.asList(new String[0]).iterator();

        while (iterator.hasNext()) {
            String str4Json = (String) iterator.next();
            if (str4Json.contains(reqPath)) {
                isIgnoredRequest = true;
                break;
            }
        }

        // Only the extension pattern can mark a request as ignored here.
        if (!isIgnoredRequest) {
            // The whole trimmed path must end in one of these lowercase extensions, so "/a.PNG" is
            // still logged.
            isIgnoredRequest = Pattern.compile(".*\\.(json|aiml|ini|jpg|jpeg|png|mp4)$").matcher(reqPath).matches();
        }

        return isIgnoredRequest;
    }

    // One mark per check: rocket when it passes, exclamation mark otherwise
    private String a(Request request, Response response) {
        String Response_Header = HttpHelper.isSuccessful(response) ? "\ud83d\ude80" : "\u2757";
        String CustomServer_Header = HttpHelper.isCustomServer(request) ? "\ud83d\ude80" : "\u2757";
        String CtmsBase_Base = HttpHelper.isJson(response) ? "\ud83d\ude80" : "\u2757";
        return String.format("%s%s%s", Response_Header, CustomServer_Header, CtmsBase_Base);
    }
}
