// Stand-in for Google's AdMob SDK (com.google.android.gms.ads.InterstitialAd): a full-screen ad. No ad
// network is reached: a request is answered later on the main thread with "no fill" (error 3), or
// with a loaded ad when a test has set AdViewWrapper.InterstitialAdWrapper.fill. Showing a loaded ad
// reports it opened and then closed.
package com.google.android.gms.ads;

import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = AdViewWrapper.InterstitialAdWrapper.fill;
        AdListener.answerLater(listener, loaded);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        BA.handler.post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdOpened();
                    listener.onAdClosed();
                }
            }
        });
    }
}
