/*
 * Runs the NetworkInformation plugin outside a real Cordova app. A Robolectric activity is handed
 * to the plugin through a lambda as its host. The chosen action then runs with empty arguments,
 * and the outcome recorded in the callback is read back. NetworkInformationTest reuses execute for
 * its own checks.
 */
package com.weldavex;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.wifi.WifiManager;

import java.util.ArrayList;

import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the Cordova host on a device with no network in reach. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * Builds a fresh activity and plugin on every call, so nothing carries over between calls. It
     * returns the plugin's own result and leaves the outcome in callback.
     */
    static boolean execute(String action, CallbackContext callback) {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        NetworkInformation plugin = new NetworkInformation();
        plugin.cordova = () -> activity;
        return plugin.execute(action, new JSONArray(), callback);
    }

    @Test
    public void run() {
        // An empty scan list, so the printed result shows what the plugin reports when no networks
        // are found.
        shadowOf(getApplication().getSystemService(WifiManager.class)).setScanResults(new ArrayList<>());
        CallbackContext callback = new CallbackContext();
        // The action comes from the system property action and falls back to GetInfo, so other
        // actions can be tried without editing the code.
        execute(System.getProperty("action", "GetInfo"), callback);
        System.out.println(callback.succeeded + ": " + callback.message);
    }
}
