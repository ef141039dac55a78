// Stand-in for Google's AdMob SDK (com.google.android.gms.ads.AdView): a banner's view. No ad network is
// reached: a request is answered later on the main thread with "no fill" (error 3), or as received
// when a test has set AdViewWrapper.InterstitialAdWrapper.fill; the view stays empty either way.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener.answerLater(listener, AdViewWrapper.InterstitialAdWrapper.fill);
    }
}
