// Stand-in for the Google Mobile Ads SDK's banner AdView: a plain grey view that serves a blank ad,
// loaded later on the main looper as the real SDK's loads are.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener = new AdListener() { };

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
