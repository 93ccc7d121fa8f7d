// Stands in for Cordova's CordovaPlugin.
package org.apache.cordova;

import org.json.JSONArray;

public class CordovaPlugin {
    public CordovaInterface cordova;

    /**
     * Unlike Cordova's version, declares no JSONException, so callers need no catch.
     */
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        return false;
    }
}
