// Stand-in for Google's AdMob SDK (com.google.android.gms.ads.AdRequest): a request's settings. It is
// never sent anywhere; the stand-in ads answer it themselves (see InterstitialAd).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final HashMap<Class<?>, Bundle> networkExtras;
    public final boolean childDirected;

    private AdRequest(Builder b) {
        networkExtras = b.networkExtras;
        childDirected = b.childDirected;
    }

    public static class Builder {
        private final HashMap<Class<?>, Bundle> networkExtras = new HashMap<Class<?>, Bundle>();
        private boolean childDirected;

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            networkExtras.put(adapter, extras);
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
