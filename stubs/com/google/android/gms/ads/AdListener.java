// Stand-in for Google's AdMob SDK (com.google.android.gms.ads.AdListener): what an ad tells its owner.
// onRewarded is the rewarded video's own report.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onRewarded(int amount) {
    }
}
