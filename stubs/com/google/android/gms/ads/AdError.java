// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only what AdManager calls.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        // Puts the code in front; the SDK's getMessage gives only the message.
        return code + ": " + message;
    }
}
