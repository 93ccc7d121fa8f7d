// Stands in for Cordova's CallbackContext.
package org.apache.cordova;

public class CallbackContext {
    public boolean succeeded;
    public String message;

    /**
     * Only records the result here, where Cordova's version sends it to the web view.
     */
    public void success(String message) {
        succeeded = true;
        this.message = message;
    }

    public void error(String message) {
        succeeded = false;
        this.message = message;
    }
}
