/*
 * Shows a rotating image ad inside a caller-supplied panel and reports what the user does with it.
 * After _initialize, showad stores the panel and zone, then loadadvert requests ad metadata as the
 * "Get_Adv" job. jobdone parses that reply, downloads the banner as "Get_Pic", fits it into the
 * panel and raises events on the callback object. Clicks and closes are reported through
 * set_actioncode. The refresh timer fires once per cycle and is re-armed after each metadata reply
 * or failed ad request.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class hadiad extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Built once, on the first instance, and then shared by every instance so later instances skip
     * the reflection scan.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.hadiad");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which resets every field, so _initialize must call
        // this before it assigns its own fields.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", hadiad.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public boolean _adlabelvisible = false;
    public boolean _closevisible = false;
    public boolean _isstopped = false;
    public String _eventname = "";
    public Object _callback = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _closebutton = null;
    public anywheresoftware.b4a.objects.LabelWrapper _adlabel = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper _picimage = null;
    public String _clickurl = "";
    public String _picname = "";
    public String _adtag = "";
    public int _refreshinterval = 0;
    public int _advid = 0;
    public int _zoneid = 0;
    public anywheresoftware.b4a.objects.Timer _refreshtimer = null;
    public String _imei = "";
    public String _operator = "";
    public int _appversion = 0;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    public ir.Prisalix.Snake_Ladder.main _main = null;
    public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
    public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
    public ir.Prisalix.Snake_Ladder.game _game = null;
    public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
    public ir.Prisalix.Snake_Ladder.starter _starter = null;
    public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
    /**
     * Builds the views lazily on the first picture. The label is 6% by 5% of the panel width. The
     * close button is 5% square, at an x equal to the label's width.
     */
    public String  _add_elements() throws Exception{
_picimage.Initialize(ba,"picMain");
_adlabel.Initialize(ba,"");
_adlabel.setText(BA.ObjectToCharSequence("Ad"));
_adlabel.setColor(__c.Colors.White);
_adlabel.setTextColor(__c.Colors.Blue);
_adlabel.setTextSize((float) (_gameutils._appstate._textsizefactor*2.0));
_adlabel.setVisible(_adlabelvisible);
_closebutton.Initialize(ba,"cmdClose");
_closebutton.setVisible(_closevisible);
_picimage.setGravity(__c.Gravity.FILL);
_closebutton.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"close.png").getObject()));
_panel.AddView((android.view.View)(_picimage.getObject()),(int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
_panel.AddView((android.view.View)(_adlabel.getObject()),(int) (0),(int) (0),(int) (0.06*_panel.getWidth()),(int) (0.05*_panel.getWidth()));
_panel.AddView((android.view.View)(_closebutton.getObject()),_adlabel.getWidth(),(int) (0),(int) (0.05*_panel.getWidth()),(int) (0.05*_panel.getWidth()));
return "";
}
public String  _class_globals() throws Exception{
_adlabelvisible = __c.False;
_closevisible = __c.False;
_isstopped = __c.False;
_eventname = "";
_callback = new Object();
_closebutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_adlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_picimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
_clickurl = "";
_picname = "";
_adtag = "";
_refreshinterval = 0;
_advid = 0;
_zoneid = 0;
_refreshtimer = new anywheresoftware.b4a.objects.Timer();
_imei = "";
_operator = "";
_appversion = 0;
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
public String  _cmdclose_click() throws Exception{
_panel.setVisible(__c.False);
// Reports code 11. The refresh timer is left as it is.
_set_actioncode((int) (11));
return "";
}
/**
 * The "Get_apk" reply closes the progress dialog in jobdone, whether or not the download
 * succeeded.
 */
public String  _download_apk() throws Exception{
httpjob _j = null;
_j = new httpjob();
_j._initialize(ba,"Get_apk",this);
_j._download(_clickurl);
__c.ProgressDialogShow(ba,BA.ObjectToCharSequence("Wait please ..."));
__c.LogImpl("29043973","Downloding APK ...",0);
return "";
}
// The zone id is passed as a string and parsed here.
public String  _showad(anywheresoftware.b4a.objects.PanelWrapper _panl,String _mxzoneid) throws Exception{
_panel = _panl;
// Parsing goes through Double, so "5.0" gives zone 5, while text that is not a number throws.
_zoneid = (int) (Double.parseDouble(_mxzoneid));
_advid = (int) (0);
// Only the timer's handler is set here; it is never enabled here. Its one-minute interval is
// replaced by the server's refresh seconds on the first metadata reply.
_refreshtimer.Initialize(ba,"timChange",1*__c.DateTime.TicksPerMinute);
_loadadvert();
return "";
}
/**
 * Copies device id, operator name and version code from the shared app state, for use in later
 * requests.
 */
public String  _initialize(BA _ba,Object _callbackobj,String _event) throws Exception{
innerInitialize(_ba);
_eventname = _event;
_callback = _callbackobj;
_imei = _gameutils._appstate._deviceid;
_operator = _gameutils._appstate._operatorname;
_appversion = _gameutils._appstate._versioncode;
return "";
}
public String  _jobdone(httpjob _jb) throws Exception{
String[] _strlist = null;
httpjob _j = null;
CanvasWrapper.BitmapWrapper _bmp = null;
// Once stopped, replies are dropped before logging and before the job is released.
if (_isstopped) { 
if (true) return "";};
__c.LogImpl("28847362","JobName = "+_jb._jobname+", Success = "+BA.ObjectToString(_jb._success),0);
// the APK download's progress dialog closes however the download ends
if ((_jb._jobname).equals("Get_apk")) { 
__c.ProgressDialogHide();};
if (_jb._success) { 
try {
switch (BA.switchObjectToInt(_jb._jobname,"Get_Adv","Get_Pic")) {
case 0: {
if (_gameutils._debuglogging) { 
__c.LogImpl("28847367",_jb._getstring(),0);};
// Response fields: advId & clickUrl & picName & refreshSeconds [& tag]
_strlist = new String[(int) (0)];
java.util.Arrays.fill(_strlist,"");
// For example, "17&u&b1.png&30" gives advid 17, click target "u", picture "b1.png", refresh 30
// seconds and an empty tag.
_strlist = __c.Regex.Split("&",_jb._getstring());
if (_strlist.length<4) { 
__c.CallSubDelayed(ba,_callback,_eventname+"_onError");
if (true) return "";};
// A field that is not a number leaves the previous advid or refresh interval in place.
if (__c.IsNumber(_strlist[(int) (0)])) { 
_advid = (int) (Double.parseDouble(_strlist[(int) (0)]));};
_clickurl = _strlist[(int) (1)];
_picname = _strlist[(int) (2)];
if (__c.IsNumber(_strlist[(int) (3)])) { 
_refreshinterval = (int) (Double.parseDouble(_strlist[(int) (3)]));};
if (_strlist.length>=5) { 
_adtag = _strlist[(int) (4)];}
else {
_adtag = "";};
_j = new httpjob();
_j._initialize(ba,"Get_Pic",this);
_j._download("https://adserver.example/banners/"+_picname);
// Converts seconds to milliseconds, so 30 becomes 30000.
_refreshtimer.setInterval((long) (_refreshinterval*1000));
_refreshtimer.setEnabled(__c.True);
__c.CallSubDelayed(ba,_callback,_eventname+"_onAdAvailable");
 break; }
case 1: {
// The first picture creates the views; later refreshes reuse them.
if (_picimage.IsInitialized()==__c.False) { 
_add_elements();};
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = _jb._getbitmap();
// Fit the banner inside the panel, keeping its aspect ratio.
if ((_panel.getWidth()/(double)_panel.getHeight())<(_bmp.getWidth()/(double)_bmp.getHeight())) { 
_picimage.setWidth(_panel.getWidth());
_picimage.setHeight((int) (_panel.getWidth()/(double)(_bmp.getWidth()/(double)_bmp.getHeight())));
_picimage.setLeft((int) (0));
_picimage.setTop((int) (_panel.getHeight()-_picimage.getHeight()));
 }else {
_picimage.setWidth((int) (_panel.getHeight()*(_bmp.getWidth()/(double)_bmp.getHeight())));
_picimage.setHeight(_panel.getHeight());
_picimage.setLeft((int) ((_panel.getWidth()-_picimage.getWidth())/(double)2));
_picimage.setTop((int) (0));
 };
_picimage.setBitmap(_bmp.getObject());
// Keeps the label and close button on the picture's top edge after the fit.
_closebutton.setTop(_picimage.getTop());
_adlabel.setTop(_picimage.getTop());
__c.CallSubDelayed2(ba,_callback,_eventname+"_onPicReceived",_adtag);
_set_actioncode((int) (2));
 break; }
}
;
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.CallSubDelayed(ba,_callback,_eventname+"_onError");
__c.LogImpl("28847416",BA.ObjectToString(__c.LastException(ba)),0);
 };
 }else {
__c.LogImpl("28847419","Error: "+_jb._errormessage,0);
// Failed "ActionCode" or "Get_apk" jobs are only logged.
if ((_jb._jobname).equals("Get_Adv") || (_jb._jobname).equals("Get_Pic")) { 
// a failed ad request is reported, and tried again when the refresh timer ticks
__c.CallSubDelayed(ba,_callback,_eventname+"_onError");
_refreshtimer.setEnabled(__c.True);
 };
 };
_jb._release();
return "";
}
public String  _picmain_click() throws Exception{
String _tempext = "";
anywheresoftware.b4a.objects.IntentWrapper _xi = null;
try {
_tempext = "";
// Uses the last three characters in upper case. "game.apk" becomes "APK" and is downloaded. A URL
// of three characters or fewer is opened with a view intent instead.
if (_clickurl.length()>3) { 
_tempext = _clickurl.substring((int) (_clickurl.length()-3)).toUpperCase();};
if ((_tempext).equals("APK")) { 
_download_apk();
 }else {
_xi = new anywheresoftware.b4a.objects.IntentWrapper();
_xi.Initialize(_xi.ACTION_VIEW,_clickurl);
__c.StartActivity(ba,(Object)(_xi.getObject()));
 };
_set_actioncode((int) (3));
 } 
       catch (Exception e) {
			ba.setLastException(e);
__c.LogImpl("28716308",BA.ObjectToString(__c.LastException(ba)),0);
// Code 10 replaces code 3 when opening or downloading throws.
_set_actioncode((int) (10));
 };
return "";
}
public String  _loadadvert() throws Exception{
httpjob _j = null;
String _params = "";
_j = new httpjob();
_j._initialize(ba,"Get_Adv",this);
// Only the operator name is URL-encoded. The other values go into the query as they are.
_params = "ZID="+BA.NumberToString(_zoneid)+"&CAID="+BA.NumberToString(_advid)+"&IMEI="+_imei+"&OP="+java.net.URLEncoder.encode(_operator,"UTF-8")+"&AV="+BA.NumberToString(_appversion);
_j._download("https://www.adserver.example/Main/GetAdv.aspx?"+_params);
return "";
}
/**
 * The "ActionCode" reply matches no case in jobdone's switch, so a successful reply is only logged
 * and released.
 */
public String  _set_actioncode(int _mxactioncode) throws Exception{
httpjob _j = null;
String _params = "";
_j = new httpjob();
_j._initialize(ba,"ActionCode",this);
_params = "ZoneID="+BA.NumberToString(_zoneid)+"&AdvID="+BA.NumberToString(_advid)+"&ActionCode="+BA.NumberToString(_mxactioncode)+"&IMEI="+_imei;
_j._download("https://www.adserver.example/Main/SetAction.aspx?"+_params);
return "";
}
public String  _timchange_tick() throws Exception{
// A new request goes out before the timer is disabled. This makes the timer one-shot: the next
// Get_Adv reply, or a failed ad request, enables it again.
_loadadvert();
_refreshtimer.setEnabled(__c.False);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((httpjob) args[0]) : BA.SubDelegator.SubNotFound;
}
}
