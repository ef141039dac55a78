// Stand-in for B4A's AdMob library (anywheresoftware.b4a.admobwrapper.AdViewWrapper): the banner, the
// interstitial and the rewarded video over the stand-in Google SDK classes, which never reach an ad
// network. Each raises its events on the BA that initialized it:
//   banner:       <event>_receivead, <event>_failedtoreceivead (error code), <event>_adscreendismissed
//   interstitial: <event>_adloaded, <event>_failedtoreceivead (error code), <event>_adopened, <event>_adclosed
//   rewarded:     <event>_receivead, <event>_failedtoreceivead (error code), <event>_adopened,
//                 <event>_rewarded (amount), <event>_adclosed
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class AdViewWrapper extends ViewWrapper<AdView> {
    public final String SIZE_SMART_BANNER = "SMART_BANNER";

    /** Raises the SDK's reports as the named events, with the ad as sender. */
    static AdListener events(final BA ba, String eventName, final Object ad, final String loadedEvent) {
        final String e = eventName.toLowerCase(BA.cul);
        return new AdListener() {
            public void onAdLoaded() {
                ba.raiseEvent(ad, e + loadedEvent);
            }

            public void onAdFailedToLoad(int errorCode) {
                ba.raiseEvent(ad, e + "_failedtoreceivead", String.valueOf(errorCode));
            }

            public void onAdOpened() {
                ba.raiseEvent(ad, e + (ad instanceof AdView ? "_adscreenopened" : "_adopened"));
            }

            public void onAdClosed() {
                ba.raiseEvent(ad, e + (ad instanceof AdView ? "_adscreendismissed" : "_adclosed"));
            }

            public void onRewarded(int amount) {
                ba.raiseEvent(ad, e + "_rewarded", (Object) amount);
            }
        };
    }

    public void Initialize2(BA ba, String eventName, String adUnitId, String adSize) {
        AdView v = new AdView(ba.context);
        v.setAdUnitId(adUnitId);
        v.setAdListener(events(ba, eventName, v, "_receivead"));
        setObject(v);
    }

    public void LoadAd() {
        getObject().loadAd(new AdRequest.Builder().build());
    }

    public static class InterstitialAdWrapper extends AbsObjectWrapper<InterstitialAd> {
        /** Set only by a test: every stand-in ad request (AdMob or Tapsell) is then filled. */
        public static boolean fill;
        /** How many full-screen ads (interstitial or video, AdMob or Tapsell) have been shown. */
        public static int shown;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            InterstitialAd ad = new InterstitialAd(ba.context);
            ad.setAdUnitId(adUnitId);
            ad.setAdListener(events(ba, eventName, ad, "_adloaded"));
            setObject(ad);
        }

        public void LoadAd() {
            getObject().loadAd(new AdRequest.Builder().build());
        }

        public boolean getReady() {
            return getObject().isLoaded();
        }

        public void Show() {
            if (getReady()) {
                shown++;
                getObject().show();
            }
        }
    }

    public static class RewardedVideoAdWrapper extends AbsObjectWrapper<RewardedVideoAd> {
        public void Initialize(BA ba, String eventName) {
            RewardedVideoAd ad = new RewardedVideoAd(ba.context);
            ad.setRewardedVideoAdListener(events(ba, eventName, ad, "_receivead"));
            setObject(ad);
        }

        public void LoadAd(String adUnitId) {
            getObject().loadAd(adUnitId, new AdRequest.Builder().build());
        }

        public boolean getReady() {
            return getObject().isLoaded();
        }

        public void Show() {
            if (getReady()) {
                InterstitialAdWrapper.shown++;
                getObject().show();
            }
        }
    }
}
