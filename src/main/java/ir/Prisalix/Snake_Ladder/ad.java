/*
 * Manages banner, interstitial and rewarded-video ads across several ad SDKs, choosing one SDK per
 * ad type and falling back to another when a load fails or times out. _initialize must run first:
 * it resets the fields, decodes the SDK ids, decides the child-directed mode and sets up three
 * 30-second timers. Requests set a per-type status to loading, and SDK callbacks or timer ticks
 * move it to ready or failed. The failure handlers then pick the next SDK or raise a final failure
 * event on the callback object. Results reach the caller as subs named after _eventname, such as
 * _InterstitialReceived or _RewardedVideoDone.
 */
package ir.Prisalix.Snake_Ladder;

import android.os.Bundle;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4j.object.JavaObject;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import ir.tapsell.sdk.b4a.Tapsell;

public class ad extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first innerInitialize fills it from this class's methods, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    public Common __c = null;
    public String _eventname = "";
    public ActivityWrapper _activity = null;
    public Object _callback = null;
    /**
     * SDK ids after _break_advtype: 3 selects the Tapsell branches, 9 the Google branches and 4
     * (banner only) the hadiad view. Id 2 is accepted but has no branch in any request or show
     * switch.
     */
    public int _banner_sdk_id = 0;
    public int _interstitial_sdk_id = 0;
    public int _rewarded_sdk_id = 0;
    /**
     * Status per ad type: 0 idle, 1 loading, 2 ready, -1 failed by an SDK callback, -2 timed out.
     * A request is refused only while the status is 1.
     */
    public int _banner_status = 0;
    public int _interstitial_status = 0;
    public int _rewarded_status = 0;
    /**
     * When true, each request arms its 30-second timer so a silent SDK is treated as a failure.
     */
    public boolean _usetimers = false;
    public Tapsell _tapsell = null;
    /**
     * Ad ids passed to Tapsell's onAdAvailable callback, kept so the show methods can show that
     * exact ad.
     */
    public String _tapsell_interstitial_adid = "";
    public String _tapsell_rewarded_adid = "";
    /**
     * Set by onAdShowFinished, only when the video was both completed and rewarded.
     * _handletapsellvideoclosed reads it and then clears it.
     */
    public boolean _tapsell_givereward = false;
    /**
     * Set when the rewarded zone opens; _handletapsellvideoclosed acts only while it is true, so a
     * second close does not raise the events again.
     */
    public boolean _tapsell_video_visible = false;
    public String _tapsell_appkey = "";
    public String _tapsell_banner_unitid = "";
    public String _tapsell_interstitial_unitid = "";
    public String _tapsell_rewarded_unitid = "";
    public String _hadiads_zoneid = "";
    public AdViewWrapper _bannerad = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public AdViewWrapper.RewardedVideoAdWrapper _rewardedad = null;
    public String _google_banner_unitid = "";
    public String _google_interstitial_unitid = "";
    public String _google_rewarded_unitid = "";
    /**
     * While true, a ready rewarded video is shown at once and a final failure hides the progress
     * dialog. Both paths clear it.
     */
    public boolean _rewardedwaitingdialog = false;
    public PanelWrapper _bannerpanel = null;
    public Timer _bannertimer = null;
    public Timer _interstitialtimer = null;
    public Timer _videotimer = null;
    /**
     * Marks which rewarded SDKs have failed in the current chain. When all three are true, the
     * chain ends with a failure event. Only _class_globals sets them back to false.
     */
    public boolean _rewardedtriedsdk2 = false;
    public boolean _rewardedtriedsdk3 = false;
    public boolean _rewardedtriedsdk9 = false;
    /**
     * Interstitial counterpart of the rewarded flags. When all three are true,
     * _handleinterstitialfailure raises the final failure event.
     */
    public boolean _interstitialtriedsdk2 = false;
    public boolean _interstitialtriedsdk3 = false;
    public boolean _interstitialtriedsdk9 = false;
    /**
     * Wraps this instance so the LoadSafe methods can be invoked by name.
     */
    public JavaObject _reflectionhelper = null;
    /**
     * 0 sends plain Google requests, 1 uses the LoadSafe methods (child-directed plus a "G"
     * rating), and any other value builds a child-directed request by reflection. Set in
     * _initialize.
     */
    public int _google_safe4kid = 0;
    public main _main = null;
    public mainmenu _mainmenu = null;
    public newgamemenu _newgamemenu = null;
    public game _game = null;
    public GameUtils _gameutils = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA only once per instance and loads the static sub table on first use. It then
     * always runs _class_globals, which resets every field, so it must come before any other
     * setup.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.ad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is called reflectively with a null argument; otherwise it
        // is raised as an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.Prisalix.Snake_Ladder.ad.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String  _adbanner_adscreendismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212582913","Google BannerAd: screen dismissed",0);
return "";
}
/**
 * Raised for the view initialized with the "AdBanner" prefix. Any failure ends the banner attempt;
 * there is no fallback to another SDK for banners.
 */
public String  _adbanner_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212517377","Google BannerAd failed: "+_errorcode,0);
_banner_status = (int) (-1);
_handlebannerfailure();
return "";
}
/**
 * Marks the banner ready. _timbanner_tick then sees status 2 and does not report a timeout.
 */
public String  _adbanner_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212451841","Google BannerAd received",0);
_banner_status = (int) (2);
return "";
}
public String  _adinterstitial_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212910593","Google Interstitial Closed",0);
return "";
}
/**
 * Shared failure path for the Google interstitial. It is reached directly and through
 * _adinterstitial_failedtoreceivead.
 */
public String  _adinterstitial_adfailedtoload(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212845057","Google Interstitial FailedToLoad, Error Code: "+_errorcode,0);
_interstitial_status = (int) (-1);
_handleinterstitialfailure();
return "";
}
public String  _adinterstitial_adleftapplication() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212976129","Google Interstitial AdLeftApplication",0);
return "";
}
/**
 * Status 2 is required by _show_interstitial; the callback sub tells the caller it may now show
 * the ad.
 */
public String  _adinterstitial_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212779521","Google Interstitial Loaded",0);
_interstitial_status = (int) (2);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_InterstitialReceived");
return "";
}
public String  _adinterstitial_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("213041665","Google Interstitial AdOpened",0);
return "";
}
/**
 * Alias for the other failure event name, so both event names lead into the same fallback chain.
 */
public String  _adinterstitial_failedtoreceivead(String _errorcode) throws Exception{
_adinterstitial_adfailedtoload(_errorcode);
return "";
}
/**
 * Alias that routes this event name into the same loaded handling.
 */
public String  _adinterstitial_receivead() throws Exception{
_adinterstitial_adloaded();
return "";
}
/**
 * Google rewarded close. The reward itself is reported separately by _adrewardedvideo_rewarded,
 * before or independent of this close event.
 */
public String  _adrewardedvideo_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("214155777","Google Rewarded Video Ad Closed",0);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_RewardedVideoClosed");
return "";
}
public String  _adrewardedvideo_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("214221313","Google Rewarded Video Ad Opened",0);
return "";
}
public String  _adrewardedvideo_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("214024705","Google Rewarded Video Ad Failed To Receive (Error Code): "+_errorcode,0);
_rewarded_status = (int) (-1);
_handlerewardedfailure();
return "";
}
/**
 * Marks the video ready and lets _handlerewardedready stop the timeout timer and, if a dialog is
 * waiting, show the video.
 */
public String  _adrewardedvideo_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("213959169","Google Rewarded Video Ad Received.",0);
_rewarded_status = (int) (2);
_handlerewardedready();
return "";
}
/**
 * The reward amount is ignored; the callback only learns that the reward was earned.
 */
public String  _adrewardedvideo_rewarded(Object _rewardamount) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("214090242","Google Rewarded Video Ad, You are rewarded!!!",0);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_RewardedVideoDone");
return "";
}
/**
 * Stops the timeout so a tick cannot report the same failure twice, then informs the caller.
 */
public String  _handlebannerfailure() throws Exception{
_bannertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_BannerFailedToReceived");
return "";
}
/**
 * Decodes the three configured values into SDK ids, then forces any unsupported id to a default.
 * Example: a banner value of 39 gives floor(39/10) = 3 when the market is blocked and 39 % 10 = 9
 * otherwise. A value of exactly 10 is not above 10, so it stays 10 and is replaced by the default.
 * Banners also accept id 4; the other two types accept only 2, 3 and 9.
 */
public String  _break_advtype(int _banner_int,int _interstitial_int,int _video_int) throws Exception{
// A value above 10 holds two SDK ids: the tens digit is used when the market is blocked, the units digit otherwise
if (_banner_int>10) {
if (_gameutils._is_market_blocked(ba)) {
_banner_sdk_id = (int) (anywheresoftware.b4a.keywords.Common.Floor(_banner_int/(double)10));
 }else {
_banner_sdk_id = (int) (_banner_int%10);
 };
 }else {
_banner_sdk_id = _banner_int;
 };
if (_interstitial_int>10) {
if (_gameutils._is_market_blocked(ba)) {
_interstitial_sdk_id = (int) (anywheresoftware.b4a.keywords.Common.Floor(_interstitial_int/(double)10));
 }else {
_interstitial_sdk_id = (int) (_interstitial_int%10);
 };
 }else {
_interstitial_sdk_id = _interstitial_int;
 };
if (_video_int>10) {
if (_gameutils._is_market_blocked(ba)) {
_rewarded_sdk_id = (int) (anywheresoftware.b4a.keywords.Common.Floor(_video_int/(double)10));
 }else {
_rewarded_sdk_id = (int) (_video_int%10);
 };
 }else {
_rewarded_sdk_id = _video_int;
 };
// Unsupported ids fall back to Tapsell when the market is blocked, otherwise to Google
if (_banner_sdk_id!=2 && _banner_sdk_id!=3 && _banner_sdk_id!=4 && _banner_sdk_id!=9) { 
if (_gameutils._is_market_blocked(ba)) {
_banner_sdk_id = (int) (3);
 }else {
_banner_sdk_id = (int) (9);
 };
 };
if (_interstitial_sdk_id!=2 && _interstitial_sdk_id!=3 && _interstitial_sdk_id!=9) { 
if (_gameutils._is_market_blocked(ba)) {
_interstitial_sdk_id = (int) (3);
 }else {
_interstitial_sdk_id = (int) (9);
 };
 };
if (_rewarded_sdk_id!=2 && _rewarded_sdk_id!=3 && _rewarded_sdk_id!=9) { 
if (_gameutils._is_market_blocked(ba)) {
_rewarded_sdk_id = (int) (3);
 }else {
_rewarded_sdk_id = (int) (9);
 };
 };
return "";
}
/**
 * Resets every field to a fresh object or default. It is called only through innerInitialize, so
 * any ad objects or timers created earlier are replaced.
 */
public String  _class_globals() throws Exception{
_eventname = "";
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_callback = new Object();
_banner_sdk_id = 0;
_interstitial_sdk_id = 0;
_rewarded_sdk_id = 0;
_banner_status = 0;
_interstitial_status = 0;
_rewarded_status = 0;
_usetimers = false;
// Timeouts are on by default, so every request arms its timer.
_usetimers = anywheresoftware.b4a.keywords.Common.True;
_tapsell = new ir.tapsell.sdk.b4a.Tapsell();
_tapsell_interstitial_adid = "";
_tapsell_rewarded_adid = "";
_tapsell_givereward = false;
_tapsell_video_visible = false;
_tapsell_appkey = "";
_tapsell_banner_unitid = "";
_tapsell_interstitial_unitid = "";
_tapsell_rewarded_unitid = "";
_hadiads_zoneid = "";
_bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_rewardedad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
_google_banner_unitid = "";
_google_interstitial_unitid = "";
_google_rewarded_unitid = "";
_rewardedwaitingdialog = false;
_rewardedwaitingdialog = anywheresoftware.b4a.keywords.Common.False;
_bannerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_bannertimer = new anywheresoftware.b4a.objects.Timer();
_interstitialtimer = new anywheresoftware.b4a.objects.Timer();
_videotimer = new anywheresoftware.b4a.objects.Timer();
_rewardedtriedsdk2 = false;
_rewardedtriedsdk3 = false;
_rewardedtriedsdk9 = false;
_interstitialtriedsdk2 = false;
_interstitialtriedsdk3 = false;
_interstitialtriedsdk9 = false;
_reflectionhelper = new JavaObject();
_google_safe4kid = 0;
return "";
}
public String  _eventname_onnativebanneradavailable(String _eventname,String _params) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212058626","11",0);
return "";
}
public String  _eventname_onnativevideoadavailable(String _eventname,String _params) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212124162","22",0);
return "";
}
public String  _eventname_onnonativevideoadavailable(String _eventname) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212189698","33",0);
return "";
}
public String  _ha1_onadavailable() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212255233","Ha1_onAdAvailable",0);
_banner_status = (int) (2);
return "";
}
public String  _ha1_onerror() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212320769","Ha1_onError",0);
_banner_status = (int) (-1);
_handlebannerfailure();
return "";
}
public String  _ha1_onpicreceived(String _pic) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("212386305","Ha1_onPicReceived",0);
return "";
}
/**
 * Must be the first call on an instance. The three ints go through _break_advtype; _safe4kid is
 * used only inside the grace window after install. The timers are set up last, so requests made
 * before this method returns would arm uninitialized timers.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callbackobj,anywheresoftware.b4a.objects.ActivityWrapper _activitywrapper,String _event,int _banner,int _interstitial,int _video,int _safe4kid) throws Exception{
innerInitialize(_ba);
_eventname = _event;
_activity = _activitywrapper;
_callback = _callbackobj;
_break_advtype(_banner,_interstitial,_video);
int _gracewindow = 0;
// The grace window is in seconds, like _secondssinceinstall: 172800 (48*3600) before the market
// check and 28800 (8*3600) after it.
if (_gameutils._appstate._before_market_checking) { 
_gracewindow = (int) ((24*2)*3600);
 }else {
_gracewindow = (int) (8*3600);
 };
// Example: before the market check, 100000 seconds since install is within 172800, so the mode is
// forced to 1. After the check, 30000 seconds exceeds 28800, so the mode becomes 0 whatever was
// passed in.
if (_gameutils._appstate._secondssinceinstall>_gracewindow) { 
_google_safe4kid = (int) (0);
 }else {
_google_safe4kid = _safe4kid;
if (_gameutils._appstate._before_market_checking) { 
_google_safe4kid = (int) (1);
 };
 };
// True unless the running package name is one of the three listed. It only triggers a non-blocking
// message; setup continues either way.
boolean _wrong_packagename = anywheresoftware.b4a.keywords.Common.False;
_wrong_packagename = anywheresoftware.b4a.keywords.Common.Not((anywheresoftware.b4a.keywords.Common.Application.getPackageName().equals("Prisalix.Snake_Ladder") || anywheresoftware.b4a.keywords.Common.Application.getPackageName().equals("ir.Prisalix.Snake_Ladder") || anywheresoftware.b4a.keywords.Common.Application.getPackageName().equals("am.Prisalix.Snake_Ladder")));
_hadiads_zoneid = "123";
_tapsell_appkey = "YOUR_TAPSELL_APP_KEY";
_tapsell_banner_unitid = "YOUR_TAPSELL_BANNER_ZONE_ID";
_tapsell_interstitial_unitid = "YOUR_TAPSELL_INTERSTITIAL_ZONE_ID";
_tapsell_rewarded_unitid = "YOUR_TAPSELL_REWARDED_ZONE_ID";
_google_banner_unitid = "YOUR_ADMOB_BANNER_UNIT_ID";
_google_interstitial_unitid = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
_google_rewarded_unitid = "YOUR_ADMOB_REWARDED_UNIT_ID";
if (_wrong_packagename) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Incorrect packagename, but you can continiue."),BA.ObjectToCharSequence(""),ba);
 };
// A zero timestamp means no interstitial has been recorded, so the current time is stored.
// _secondssinceinterstitial then counts from the first setup instead of from the epoch.
if (_gameutils._interstitial_last_time==0) { 
_gameutils._interstitial_last_time = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
 };
// Each timer raises a tick named after its prefix (for example _timbanner_tick) 30000 ms after it
// is enabled. Each tick handler disables its own timer, so it fires once per request.
_bannertimer.Initialize(ba,"timBanner",(long) (30*1000));
_interstitialtimer.Initialize(ba,"timInterstitial",(long) (30*1000));
_videotimer.Initialize(ba,"timVideo",(long) (30*1000));
return "";
}
/**
 * Runs after an SDK callback or a timeout has already set the status to -1 or -2. Because the
 * status is no longer 1, _request_interstitial accepts the next attempt. When the market is not
 * blocked and Google failed, every flag is set at once, so the failure goes straight to the
 * caller.
 */
public String  _handleinterstitialfailure() throws Exception{
if (_gameutils._is_market_blocked(ba)==anywheresoftware.b4a.keywords.Common.False && _interstitial_sdk_id==9) { 
_interstitialtriedsdk9 = anywheresoftware.b4a.keywords.Common.True;
_interstitialtriedsdk2 = anywheresoftware.b4a.keywords.Common.True;
_interstitialtriedsdk3 = anywheresoftware.b4a.keywords.Common.True;
 };
_interstitialtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Example with the market blocked and id 3: the failure marks 3 and moves to 2; the timeout marks
// 2 and moves to 9; a Google failure marks 9 and moves back to 3. The next failure then finds all
// three flags set and raises the event.
if (_interstitialtriedsdk2==anywheresoftware.b4a.keywords.Common.True && _interstitialtriedsdk3==anywheresoftware.b4a.keywords.Common.True && _interstitialtriedsdk9==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_InterstitialFailedToReceived");
 }else {
// Fall back to the next SDK: 3 -> 2 -> 9 -> 3
switch (BA.switchObjectToInt(_interstitial_sdk_id,(int) (2),(int) (3),(int) (9))) {
case 0: {
_interstitialtriedsdk2 = anywheresoftware.b4a.keywords.Common.True;
_interstitial_sdk_id = (int) (9);
_request_interstitial();
 break; }
case 1: {
_interstitialtriedsdk3 = anywheresoftware.b4a.keywords.Common.True;
_interstitial_sdk_id = (int) (2);
_request_interstitial();
 break; }
case 2: {
_interstitialtriedsdk9 = anywheresoftware.b4a.keywords.Common.True;
_interstitial_sdk_id = (int) (3);
_request_interstitial();
 break; }
}
;
 };
return "";
}
/**
 * Loads a Google banner, interstitial or rewarded ad according to _google_safe4kid. The object's
 * runtime type picks the load call, and an object of any other type is not loaded. Only rewarded
 * ads take the unit id here; the others got theirs when they were initialized.
 */
public String  _loadad_safe4kid(Object _adobject,String _unitid) throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview = null;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _inters = null;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper _reward = null;
JavaObject _builder = null;
JavaObject _view = null;
// 0: normal request, 1: child-directed request with "G" rating through the LoadSafe methods, otherwise: child-directed request built by reflection
if (_google_safe4kid==0) { 
if (_adobject instanceof com.google.android.gms.ads.AdView) { 
_adview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
_adview.setObject((com.google.android.gms.ads.AdView)(_adobject));
_adview.LoadAd();
 }else if(_adobject instanceof com.google.android.gms.ads.InterstitialAd) { 
_inters = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_inters.setObject((com.google.android.gms.ads.InterstitialAd)(_adobject));
_inters.LoadAd();
 }else if(_adobject instanceof com.google.android.gms.ads.reward.RewardedVideoAd) { 
_reward = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
_reward.setObject((com.google.android.gms.ads.reward.RewardedVideoAd)(_adobject));
_reward.LoadAd(_unitid);
 };
 }else if(_google_safe4kid==1) { 
// The helper wraps this instance, so the method names must match the public LoadSafe methods
// below.
_reflectionhelper.setObject((Object)(this));
if (_adobject instanceof com.google.android.gms.ads.AdView) { 
_reflectionhelper.RunMethod("LoadSafeAdView",new Object[]{_adobject});
 }else if(_adobject instanceof com.google.android.gms.ads.InterstitialAd) { 
_reflectionhelper.RunMethod("LoadSafeInterstitialAd",new Object[]{_adobject});
 }else if(_adobject instanceof com.google.android.gms.ads.reward.RewardedVideoAd) { 
_reflectionhelper.RunMethod("LoadSafeRewardedVideoAd",new Object[]{_adobject,_unitid});
 };
 }else {
// The request is built through reflection: tagForChildDirectedTreatment returns the builder, which
// is held briefly in _view. Calling build leaves the finished request in _builder. _view is then
// reused to wrap the ad object itself.
_builder = new JavaObject();
_view = new JavaObject();
_builder.InitializeNewInstance("com.google.android.gms.ads.AdRequest$Builder",(Object[]) anywheresoftware.b4a.keywords.Common.Null);
_view.setObject(_builder.RunMethod("tagForChildDirectedTreatment",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)}));
_builder.setObject(_view.RunMethod("build",(Object[]) anywheresoftware.b4a.keywords.Common.Null));
_view.setObject(_adobject);
// A rewarded loadAd takes the unit id before the request, so it needs its own argument list.
if ((anywheresoftware.b4a.keywords.Common.Not(_adobject instanceof com.google.android.gms.ads.reward.RewardedVideoAd))) { 
_view.RunMethod("loadAd",new Object[]{(Object)(_builder.getObject())});
 }else {
_view.RunMethod("loadAd",new Object[]{(Object)(_unitid),(Object)(_builder.getObject())});
 };
anywheresoftware.b4a.keywords.Common.LogImpl("214811174","LoadAd_Safe4Kid Method 2",0);
 };
return "";
}
/**
 * Expected to run when a Tapsell rewarded video closes. It reports the reward before the close, so
 * the caller sees _RewardedVideoDone and then _RewardedVideoClosed.
 */
public String  _handletapsellvideoclosed() throws Exception{
if (_tapsell_video_visible==anywheresoftware.b4a.keywords.Common.True) { 
_tapsell_video_visible = anywheresoftware.b4a.keywords.Common.False;
if (_tapsell_givereward) { 
_tapsell_givereward = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.LogImpl("214483461","Tapsell Rewarded Video Ad, You are rewarded!!!",0);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_RewardedVideoDone");
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_RewardedVideoClosed");
 };
return "";
}
/**
 * Returns 1 without doing anything while a request is loading, and 0 after starting one. Id 2 has
 * no branch, so only the status and timer are set, and the timeout later moves the chain on.
 */
public int  _request_interstitial() throws Exception{
if (_interstitial_status==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("212713985","Interstitial request aborted, another SDK ("+BA.NumberToString(_interstitial_sdk_id)+") is loading.",0);
if (true) return (int) (1);
 }else {
_interstitial_status = (int) (0);
switch (BA.switchObjectToInt(_interstitial_sdk_id,(int) (3),(int) (9))) {
case 0: {
// Tapsell is initialized with the app key on every request before the zone is requested. The ad id
// comes back later through _tapsell_onadavailable.
_tapsell.initialize(ba,_tapsell_appkey);
_tapsell.requestAd(_tapsell_interstitial_unitid,anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
_interstitialad.Initialize(ba,"AdInterstitial",_google_interstitial_unitid);
_loadad_safe4kid(_interstitialad.getObject(),"");
 break; }
}
;
// Loading is marked after the SDK call. A failure callback during the call would therefore be
// overwritten by status 1, leaving only the timer to end the attempt.
_interstitial_status = (int) (1);
if (_usetimers) { 
_interstitialtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (true) return (int) (0);
 };
return 0;
}
/**
 * Same contract as _request_interstitial: 1 means a load was already running, 0 means a new one
 * started. It also notifies the caller that a load attempt began.
 */
public int  _request_videoreward() throws Exception{
if (_rewarded_status==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213369345","Rewarded request aborted, another SDK ("+BA.NumberToString(_rewarded_sdk_id)+") is loading.",0);
if (true) return (int) (1);
 }else {
_rewarded_status = (int) (0);
switch (BA.switchObjectToInt(_rewarded_sdk_id,(int) (3),(int) (9))) {
case 0: {
_tapsell.initialize(ba,_tapsell_appkey);
_tapsell.requestAd(_tapsell_rewarded_unitid,anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
_rewardedad.Initialize(ba,"AdRewardedVideo");
_loadad_safe4kid(_rewardedad.getObject(),_google_rewarded_unitid);
 break; }
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("213369365","Trying to load VideoReward SDK_ID: "+BA.NumberToString(_rewarded_sdk_id),0);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_RewardedVideoTryingToLoad");
_rewarded_status = (int) (1);
if (_usetimers) { 
_videotimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (true) return (int) (0);
 };
return 0;
}
/**
 * Runs after a rewarded failure or timeout. When the market is not blocked, SDKs 2 and 3 count as
 * already tried, so only Google is attempted. The fallback also stores the new id in slot 2 of the
 * app state's ad types.
 */
public String  _handlerewardedfailure() throws Exception{
if (_gameutils._is_market_blocked(ba)==anywheresoftware.b4a.keywords.Common.False) { 
_rewardedtriedsdk2 = anywheresoftware.b4a.keywords.Common.True;
_rewardedtriedsdk3 = anywheresoftware.b4a.keywords.Common.True;
 };
_videotimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_rewarded_sdk_id==2) { 
_rewardedtriedsdk2 = anywheresoftware.b4a.keywords.Common.True;};
if (_rewarded_sdk_id==3) { 
_rewardedtriedsdk3 = anywheresoftware.b4a.keywords.Common.True;};
if (_rewarded_sdk_id==9) { 
_rewardedtriedsdk9 = anywheresoftware.b4a.keywords.Common.True;};
// The waiting-dialog flag is passed to the caller before it is cleared. The caller can then tell
// whether the user was waiting for this video.
if (_rewardedtriedsdk2 && _rewardedtriedsdk3 && _rewardedtriedsdk9) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_callback,_eventname+"_RewardedVideoFailedToReceived",(Object)(_rewardedwaitingdialog));
if (_rewardedwaitingdialog) { 
_rewardedwaitingdialog = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
// Fall back to the next SDK: 3 -> 2 -> 9 -> 3, and remember it as the preferred rewarded SDK
switch (BA.switchObjectToInt(_rewarded_sdk_id,(int) (2),(int) (3),(int) (9))) {
case 0: {
_gameutils._appstate._adtypes[(int) (2)] = (int) (9);
_rewarded_sdk_id = (int) (9);
_request_videoreward();
 break; }
case 1: {
_gameutils._appstate._adtypes[(int) (2)] = (int) (2);
_rewarded_sdk_id = (int) (2);
_request_videoreward();
 break; }
case 2: {
_gameutils._appstate._adtypes[(int) (2)] = (int) (3);
_rewarded_sdk_id = (int) (3);
_request_videoreward();
 break; }
}
;
 };
return "";
}
/**
 * Stops the timeout once an ad is ready. The video is shown immediately only when a waiting dialog
 * is open; otherwise it stays ready for a later _show_rewardedvideo.
 */
public String  _handlerewardedready() throws Exception{
_videotimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_rewardedwaitingdialog) { 
_rewardedwaitingdialog = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
_show_rewardedvideo();
 };
return "";
}
/**
 * Returns 1 while a banner is loading and 0 after adding and requesting one. The Tapsell panel
 * covers the bottom 8% of the height from 92%, and the hadiad panel covers 15% from 85%. Id 2 adds
 * no view but still enters the loading state.
 */
public int  _show_banner() throws Exception{
hadiad _hadiad1 = null;
anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
int _bannersize = 0;
if (_banner_status==1) { 
if (true) return (int) (1);
 }else {
_banner_status = (int) (0);
switch (BA.switchObjectToInt(_banner_sdk_id,(int) (3),(int) (4),(int) (9))) {
case 0: {
_tapsell.initialize(ba,_tapsell_appkey);
_bannerpanel.Initialize(ba,"");
_activity.AddView((android.view.View)(_bannerpanel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (92),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),ba));
_bannerpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_bannerpanel.BringToFront();
_tapsell.fillBannerAd((android.view.ViewGroup)(_bannerpanel.getObject()),_tapsell_banner_unitid,1);
 break; }
case 1: {
_hadiad1 = new hadiad();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_panel1.Initialize(ba,"");
_activity.AddView((android.view.View)(_panel1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),ba));
// The "Ha1" prefix routes the hadiad view's callbacks to the _ha1_ handlers of this class.
_hadiad1._initialize(ba,this,"Ha1");
_hadiad1._showad(_panel1,_hadiads_zoneid);
 break; }
case 2: {
_bannerad.Initialize2(ba,"AdBanner",_google_banner_unitid,_bannerad.SIZE_SMART_BANNER);
_bannersize = (int) (0);
// Banner height depends on the screen height in dip
double _heightpx = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height;
double _scale = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Scale;
float _heightdp = (float) (_heightpx/(double)_scale);
// Example: a 1920 px high screen at scale 3 is 640 dip tall, which falls in the middle band, so
// the banner is 50 dip high and placed at the bottom edge.
if (_heightdp<=400) { 
_bannersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else if(_heightdp>400 && _heightdp<=720) { 
_bannersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else if(_heightdp>720) { 
_bannersize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
_activity.AddView((android.view.View)(_bannerad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-_bannersize),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),_bannersize);
_loadad_safe4kid(_bannerad.getObject(),"");
 break; }
}
;
_banner_status = (int) (1);
if (_usetimers) { 
_bannertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (true) return (int) (0);
 };
return 0;
}
/**
 * Refuses to show unless the status is 2. After showing, it records the time and count in
 * GameUtils and resets the status, so a new request is needed before the next show.
 */
public String  _show_interstitial() throws Exception{
if (_interstitial_status!=2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unexpected Error"),anywheresoftware.b4a.keywords.Common.True);
 }else {
switch (BA.switchObjectToInt(_interstitial_sdk_id,(int) (3),(int) (9))) {
case 0: {
_tapsell.showAd(_tapsell_interstitial_adid,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,(int) (2),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
_interstitialad.Show();
 break; }
}
;
_gameutils._interstitial_last_time = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_gameutils._interstitial_no = _gameutils._interstitial_no+1;
_interstitial_status = (int) (0);
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_eventname+"_InterstitialShowed");
 };
return "";
}
/**
 * Requires status 2. The Google branch also checks the wrapper's ready flag. The status returns to
 * 0 even when the Google ad was not ready, so the next call needs a new request.
 */
public String  _show_rewardedvideo() throws Exception{
if (_rewarded_status!=2) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unexpected Error"),anywheresoftware.b4a.keywords.Common.True);
 }else {
switch (BA.switchObjectToInt(_rewarded_sdk_id,(int) (3),(int) (9))) {
case 0: {
_tapsell.showAd(_tapsell_rewarded_adid,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,(int) (2),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 1: {
if (_rewardedad.getReady()) { 
_rewardedad.Show();};
 break; }
}
;
_rewarded_status = (int) (0);
 };
return "";
}
/**
 * Tapsell reports ads by zone, so the zone id decides which ad type became ready. If the
 * interstitial and rewarded zone ids were equal, the interstitial branch would always win.
 */
public String  _tapsell_onadavailable(String _zoneid,String _ad) throws Exception{
if (_zoneid.equals(_tapsell_interstitial_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213434882","Tapsell Interstitial Ad Received.",0);
_interstitial_status = (int) (2);
_tapsell_interstitial_adid = _ad;
 }else if(_zoneid.equals(_tapsell_rewarded_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213434887","Tapsell Rewarded Video Ad Received.",0);
_rewarded_status = (int) (2);
_tapsell_rewarded_adid = _ad;
_handlerewardedready();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unexpected Error"),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Only records whether the reward was earned; the events are raised when the video closes.
 */
public String  _tapsell_onadshowfinished(String _zoneid,String _ad,boolean _iscompleted,boolean _isrewarded) throws Exception{
_tapsell_givereward = _isrewarded && _iscompleted;
return "";
}
public String  _tapsell_onbanneraderror(String _zoneid,String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211927553","Tapsell Banner onBannerAdError : "+_error,0);
return "";
}
public String  _tapsell_onbanneradmadehidden(String _zoneid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211862017","Tapsell Banner onBannerAdMadeHidden",0);
return "";
}
public String  _tapsell_onbanneradrequestfilled(String _zoneid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211796481","Tapsell Banner onBannerAdRequestFilled",0);
return "";
}
public String  _tapsell_onbannernonetwork(String _zoneid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211730945","Tapsell Banner onBannerNoNetwork",0);
return "";
}
public String  _tapsell_onclosed(String _zoneid,String _ad) throws Exception{
return "";
}
/**
 * Failures in either zone enter the matching fallback chain; other zones, such as the banner, are
 * ignored here.
 */
public String  _tapsell_onerror(String _zoneid,String _error) throws Exception{
if (_zoneid.equals(_tapsell_interstitial_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213762564","Tapsell Interstitial Ad Failed To Receive = Error: "+_error,0);
_interstitial_status = (int) (-1);
_handleinterstitialfailure();
 }else if(_zoneid.equals(_tapsell_rewarded_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213762568","Tapsell Rewarded Video Ad Failed To Receive = Error: "+_error,0);
_rewarded_status = (int) (-1);
_handlerewardedfailure();
 };
return "";
}
/**
 * An expired ad of either zone drops back to 0, so it is refused until it is requested again.
 */
public String  _tapsell_onexpiring(String _zoneid,String _ad) throws Exception{
if (_zoneid.equals(_tapsell_interstitial_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213828097","Tapsell Interstitial Ad Expired.",0);
_interstitial_status = (int) (0);
 }else if(_zoneid.equals(_tapsell_rewarded_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213828098","Tapsell Rewarded Video Ad Expired.",0);
_rewarded_status = (int) (0);
 };
return "";
}
/**
 * An empty fill is handled the same way as an error, so the fallback chain advances.
 */
public String  _tapsell_onnoadavailable(String _zoneid) throws Exception{
if (_zoneid.equals(_tapsell_interstitial_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213500418","Tapsell Interstitial Ad Failed To Receive.",0);
_interstitial_status = (int) (-1);
_handleinterstitialfailure();
 }else if(_zoneid.equals(_tapsell_rewarded_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213500422","Tapsell Rewarded Video Ad Failed To Receive.",0);
_rewarded_status = (int) (-1);
_handlerewardedfailure();
 };
return "";
}
/**
 * Banner failures from Tapsell end the banner attempt through the same handler as Google and
 * hadiad failures.
 */
public String  _tapsell_onnobanneradavailable(String _zoneid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211665409","Tapsell Banner NoBannerAdAvailable",0);
_banner_status = (int) (-1);
_handlebannerfailure();
return "";
}
public String  _tapsell_onnonativebanneradavailable(String _zoneid) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("211993089","Tapsell_onNoNativeAdAvailable",0);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("NoNativeAdAvailable"),BA.ObjectToCharSequence("Tapsell"),ba);
return "";
}
/**
 * A missing network is treated as a load failure for either zone, so the next SDK is tried.
 */
public String  _tapsell_onnonetwork(String _zoneid) throws Exception{
if (_zoneid.equals(_tapsell_interstitial_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213697027","Tapsell Interstitial Ad Failed To Receive. (NoNetwork)",0);
_interstitial_status = (int) (-1);
_handleinterstitialfailure();
 }else if(_zoneid.equals(_tapsell_rewarded_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213697031","Tapsell Rewarded Video Ad Failed To Receive. (NoNetwork)",0);
_rewarded_status = (int) (-1);
_handlerewardedfailure();
 };
return "";
}
/**
 * Only the rewarded zone sets the visible flag, which _handletapsellvideoclosed later requires.
 */
public String  _tapsell_onopened(String _zoneid,String _ad) throws Exception{
if (_zoneid.equals(_tapsell_interstitial_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213893634","Tapsell Interstitial Ad is being opened.",0);
 }else if(_zoneid.equals(_tapsell_rewarded_unitid)) { 
anywheresoftware.b4a.keywords.Common.LogImpl("213893636","Tapsell Rewarded Video Ad is being opened.",0);
_tapsell_video_visible = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
/**
 * Banner ids 1 and 3 are marked ready when the tick fires, so they never reach the timeout branch.
 * Any other id still loading is set to -2 and reported as failed.
 */
public String  _timbanner_tick() throws Exception{
_bannertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_banner_sdk_id==1 || _banner_sdk_id==3) { 
_banner_status = (int) (2);
 };
if (_banner_status==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("214548996","Banner Ad Time Expired. "+BA.NumberToString(_banner_sdk_id),0);
_banner_status = (int) (-2);
_handlebannerfailure();
 };
return "";
}
/**
 * DateTime.getNow is in milliseconds, so the difference is divided by 1000 and truncated. Example:
 * 95500 ms gives 95 seconds.
 */
public long  _secondssinceinterstitial() throws Exception{
if (true) return (long) ((anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_gameutils._interstitial_last_time)/(double)1000);
return 0L;
}
/**
 * Fires once per request. It acts only if the status is still 1; a load that already succeeded or
 * failed is left alone.
 */
public String  _timinterstitial_tick() throws Exception{
_interstitialtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_interstitial_status==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("214614531","Interstitial Ad Time Expired. "+BA.NumberToString(_interstitial_sdk_id),0);
_interstitial_status = (int) (-2);
_handleinterstitialfailure();
 };
return "";
}
/**
 * Same timeout rule for rewarded video: only a load still at status 1 becomes -2 and enters the
 * fallback chain.
 */
public String  _timvideo_tick() throws Exception{
_videotimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (_rewarded_status==1) { 
anywheresoftware.b4a.keywords.Common.LogImpl("214680067","Video Reward Ad Time Expired. "+BA.NumberToString(_rewarded_sdk_id),0);
_rewarded_status = (int) (-2);
_handlerewardedfailure();
 };
return "";
}
/**
 * Stores the sender, then reports every sub as not found here, so calls are not handled by this
 * delegate.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
    /**
     * Called by name from _loadad_safe4kid when the mode is 1, so its name and public parameter
     * types must stay as they are. The "G" content rating goes to the Google adapter as network
     * extras, along with the child-directed tag.
     */
    public void LoadSafeAdView(com.google.android.gms.ads.AdView ads) {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        ads.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true).build());
        BA.Log("<<LoadSafeAdView>>");
    }

    /**
     * Interstitial form of the mode-1 load; the unit id is already set on the ad object, so only
     * the request is passed.
     */
    public void LoadSafeInterstitialAd(com.google.android.gms.ads.InterstitialAd interstitialAd) {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        interstitialAd.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true).build());
        BA.Log("<<LoadSafeInterstitialAd>>");
    }

    /**
     * Rewarded form of the mode-1 load. Rewarded loads need the unit id with each request, so it
     * is passed in alongside the object.
     */
    public void LoadSafeRewardedVideoAd(com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd, String rewardedAdUnitId) {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");

        rewardedVideoAd.loadAd(rewardedAdUnitId, new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .tagForChildDirectedTreatment(true).build());
        BA.Log("<<LoadSafeRewardedVideoAd>>");
    }
}
