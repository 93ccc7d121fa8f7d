// Stands in for Cordova's CordovaInterface.
package org.apache.cordova;

import android.app.Activity;

/**
 * Only getActivity here, unlike Cordova's interface.
 */
public interface CordovaInterface {
    Activity getActivity();
}
