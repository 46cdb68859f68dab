// Stand-in for the Google Mobile Ads SDK (not served here): the status handed on completion.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the SDK's status also maps each adapter to its state.
 */
public interface InitializationStatus {
}
