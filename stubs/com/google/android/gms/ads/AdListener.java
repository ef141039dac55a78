// Stand-in for Google's AdMob SDK (com.google.android.gms.ads.AdListener): what an ad tells its owner.
// onRewarded is the rewarded video's own report.
package com.google.android.gms.ads;

import anywheresoftware.b4a.BA;

public abstract class AdListener {
    /** A request's answer, given later on the main thread: loaded when filled, else "no fill". */
    public static void answerLater(final AdListener listener, final boolean fill) {
        BA.handler.post(new Runnable() {
            public void run() {
                if (listener == null)
                    return;
                if (fill)
                    listener.onAdLoaded();
                else
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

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
