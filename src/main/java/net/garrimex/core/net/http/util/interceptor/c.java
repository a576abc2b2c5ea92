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
    private String route(HttpUrl url) {
        String origin = url.scheme() + "://" + url.host();
        String urlRoute = url.toString().replace(origin, "");
        if (urlRoute.contains("?")) {
            return " " + urlRoute.substring(0, urlRoute.indexOf("?"));
        }
        if (isIgnored(urlRoute)) {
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
            String reqPath = route(request.url());
            // A leading space from the query branch is trimmed inside the ignore check.
            if (!TextUtils.isEmpty(reqPath) && !isIgnored(reqPath)) {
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
                String opTip = String.format("%s %s", marks(request, response), request.url());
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

    private boolean isIgnored(String reqPath) {
        reqPath = reqPath.trim();
        boolean isIgnoredRequest = false;
        Iterator<String> iterator = Arrays.asList(new String[0]).iterator();

        while (iterator.hasNext()) {
            String ignoredPath = iterator.next();
            if (ignoredPath.contains(reqPath)) {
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
    private String marks(Request request, Response response) {
        String successMark = HttpHelper.isSuccessful(response) ? "\ud83d\ude80" : "\u2757";
        String customServerMark = HttpHelper.isCustomServer(request) ? "\ud83d\ude80" : "\u2757";
        String jsonMark = HttpHelper.isJson(response) ? "\ud83d\ude80" : "\u2757";
        return String.format("%s%s%s", successMark, customServerMark, jsonMark);
    }
}
