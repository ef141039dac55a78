// Stand-in for Tapsell's B4A SDK (ir.tapsell.sdk.b4a.Tapsell): no ad network is reached. A request is
// answered later on the main thread, on the BA that called initialize, with tapsell_onnoadavailable
// (zoneId) or, for a banner, tapsell_onnobanneradavailable (zoneId). When a test has set
// AdViewWrapper.InterstitialAdWrapper.fill, requests are filled instead (tapsell_onadavailable
// (zoneId, adId), tapsell_onbanneradrequestfilled (zoneId)), and showing an ad reports it opened,
// finished (completed and rewarded) and closed.
package ir.tapsell.sdk.b4a;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;

import java.util.HashMap;

public class Tapsell {
    private BA ba;
    private int lastAdId;
    /** The zone of each ad that is ready to show, by ad id. */
    private final HashMap<String, String> readyAds = new HashMap<String, String>();

    public void initialize(BA ba, String appKey) {
        this.ba = ba;
    }

    private void later(final String event, final Object... params) {
        final BA target = ba;
        BA.handler.post(new Runnable() {
            public void run() {
                target.raiseEvent(Tapsell.this, event, params);
            }
        });
    }

    public void requestAd(String zoneId, boolean cached) {
        if (AdViewWrapper.InterstitialAdWrapper.fill) {
            String adId = "ad" + (++lastAdId);
            readyAds.put(adId, zoneId);
            later("tapsell_onadavailable", zoneId, adId);
        } else {
            later("tapsell_onnoadavailable", zoneId);
        }
    }

    public void showAd(String adId, boolean backDisabled, boolean immersiveMode, int rotationMode, boolean showExitDialog) {
        String zoneId = readyAds.remove(adId);
        if (zoneId == null)
            return;
        AdViewWrapper.InterstitialAdWrapper.shown++;
        later("tapsell_onopened", zoneId, adId);
        later("tapsell_onadshowfinished", zoneId, adId, true, true);
        later("tapsell_onclosed", zoneId, adId);
    }

    public void fillBannerAd(ViewGroup container, String zoneId, int bannerType) {
        if (AdViewWrapper.InterstitialAdWrapper.fill)
            later("tapsell_onbanneradrequestfilled", zoneId);
        else
            later("tapsell_onnobanneradavailable", zoneId);
    }
}
