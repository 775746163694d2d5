// Stand-in for the Google Mobile Ads SDK's AdListener: each event does nothing until overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
