/*
 * Writes one debug entry under the GarriMex tag, with the request, headers and response each on
 * its own line after the tip.
 */
package net.garrimex.utils;

import android.util.Log;

public final class GarriMexLog {
    public static final String TAG = "GarriMex";

    // One call, one entry
    public static void json(String tip, String request, String headers, String response) {
        Log.d(TAG, tip + "\nRequest: " + request + "\nHeaders: " + headers + "\nResponse: " + response);
    }
}
