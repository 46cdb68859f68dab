// Stand-in for the Google Mobile Ads SDK (not served here): the banner size, as a token.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
