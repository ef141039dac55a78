// Stand-in for Google's AdMob SDK (com.google.ads.mediation.admob.AdMobAdapter): only the class that
// names the AdMob network's extras in an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
