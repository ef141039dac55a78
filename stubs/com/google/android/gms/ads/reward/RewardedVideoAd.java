// Stand-in for Google's AdMob SDK (com.google.android.gms.ads.reward.RewardedVideoAd): a rewarded video.
// No ad network is reached: a request is answered later on the main thread with "no fill" (error 3),
// or with a loaded video when a test has set AdViewWrapper.InterstitialAdWrapper.fill. Showing a
// loaded video reports it opened, the reward (1) and then closed.
package com.google.android.gms.ads.reward;

import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private AdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
    }

    public void setRewardedVideoAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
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
                    listener.onRewarded(1);
                    listener.onAdClosed();
                }
            }
        });
    }
}
