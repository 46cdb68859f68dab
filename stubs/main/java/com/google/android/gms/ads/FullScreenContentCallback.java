// Stand-in for the Google Mobile Ads SDK (not served here): told when a full-screen ad closes.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Only dismissal exists here; the SDK's callback also reports showing, show failure,
     * impressions and clicks.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
