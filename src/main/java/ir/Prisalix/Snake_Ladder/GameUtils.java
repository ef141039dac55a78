/*
 * Static helper module with no instances in use: it holds the shared _appstate object and a set of
 * flags, and offers helpers the other modules call. Network helpers send query-string requests
 * through httpjob downloads; each job gets a name and the starter's object as its event target, so
 * completions arrive there by name. Other helpers fill _appstate with device details, cut bitmap
 * frames out of asset atlas files, open store pages or support channels through intents, rank a
 * player's pawns for a computer move and start a short vibration. _process_globals must run before
 * any other method, because they all dereference _appstate. Every network helper reads
 * mostCurrent._starter, so that field must be set first.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class GameUtils {
	/**
	 * Single instance made when the class loads. Its instance fields point at the other modules,
	 * and only _starter is read here, as the event target for every httpjob.
	 */
	private static GameUtils mostCurrent = new GameUtils();
		
/**
 * Shared app state read and written by most methods here; it stays null until _process_globals
 * creates it.
 */
public static variables _appstate = null;
/**
 * When true, _add_event_server and _get_init_variable also log the query string they just sent.
 */
public static boolean _debuglogging = false;
/**
 * Plain flags and counters; _process_globals resets all of them to false or zero.
 */
public static boolean _close_main_module = false;
public static boolean _kill_starter_service = false;
public static long _interstitial_last_time = 0L;
public static long _interstitial_no = 0L;
public static boolean _lastjobsuccess = false;
public static boolean _memlack_crash = false;
public Common __c = null;
public main _main = null;
public mainmenu _mainmenu = null;
public newgamemenu _newgamemenu = null;
public game _game = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * The module is used only through its static methods, so asking it for an object always throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Reports two event codes to the server, along with the player settings and the device and app
 * fields from _appstate. The reply is handled later by the starter under the job name "EventJob".
 * The method always returns "", whether or not the request starts.
 */
public static String  _add_event_server(BA ba,int _ec1,int _ec2) throws Exception{
ir.Prisalix.Snake_Ladder.httpjob _job = null;
String _playerlist = "";
String _url = "";
int _i = 0;
// Requests go out only when _is_market_blocked is true or _before_market_checking is false;
// otherwise the method returns "" without sending anything.
if (_is_market_blocked(ba) || _appstate._before_market_checking==anywheresoftware.b4a.keywords.Common.False) { 
_job = new ir.Prisalix.Snake_Ladder.httpjob();
_job._initialize((ba.processBA == null ? ba : ba.processBA),"EventJob",mostCurrent._starter.getObject());
_playerlist = "";
{
final int step4 = 1;
final int limit4 = (int) (3);
// Runs for i = 0..3 and appends settings Player1 to Player4, using "0" for any that are missing.
// With values "1","0","2","0" the result is "1020", since nothing separates them.
for (_i = (int) (0); (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_playerlist = _playerlist+BA.ObjectToString(_appstate._get_setting("Player"+BA.NumberToString(_i+1),"0"));
 }
};
// _deviceid, _operatorname and the other fields must already be filled by _get_device_info.
// URLEncoder.encode throws if _operatorname is null.
_url = "ID="+_appstate._deviceid;
// Query values other than the operator name are concatenated without URL encoding. A value
// containing "&", "=" or spaces changes how the server reads the query.
_url = _url+"&EC1="+BA.NumberToString(_ec1)+"&EC2="+BA.NumberToString(_ec2)+"&P="+_playerlist+"&AC="+BA.NumberToString(_appstate._versioncode)+"&AV="+BA.NumberToString(_appstate._sdkversion)+"&OP="+java.net.URLEncoder.encode(_appstate._operatorname,"UTF-8")+"&Sc="+BA.NumberToString(_appstate._scene)+"&Mu="+BA.NumberToString(_appstate._music)+"&So="+BA.NumberToString(_appstate._sound)+"&AS="+BA.NumberToString(_appstate._appstoreid);
// A failure to start the download is only logged through LastException, and the method goes on.
try {
_job._download("https://www.examplestudio.example/Game/SnakeLadder/getdata.aspx?"+_url);
 } 
       catch (Exception e10) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("29502735",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
if (_debuglogging) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29502737",_url,0);};
 };
return "";
}
/**
 * Asks the package manager for the package's launch intent and reports whether it came back
 * initialized. So a package counts as installed only if it has a launchable activity.
 */
public static boolean  _application_installed(BA ba,String _packagename) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent = _pm.GetApplicationIntent(_packagename);
return _intent.IsInitialized();
}
public static boolean  _appstore_installed(BA ba,int _appstoreid) throws Exception{
String _storepackagename = "";
_storepackagename = "";
// Maps a store id to its client package. Ids 1–5, 8 and 11 are mapped; any other id keeps the
// empty name set above.
switch (_appstoreid) {
case 1: {
_storepackagename = "com.farsitel.bazaar";
 break; }
case 2: {
_storepackagename = "ir.mservices.market";
 break; }
case 3: {
_storepackagename = "net.jhoobin.jhub.charkhune";
 break; }
case 4: {
_storepackagename = "ir.tgbs.android.iranapp";
 break; }
case 5: {
_storepackagename = "com.ada.market";
 break; }
case 8: {
_storepackagename = "com.amazon.venezia";
 break; }
case 11: {
_storepackagename = "com.android.vending";
 break; }
}
;
return _application_installed(ba,_storepackagename);
}
/**
 * Returns a text-size multiplier for the given activity. It measures a reference string once at
 * size 100 and scales the result to a tenth of the screen width.
 */
public static float  _calc_textsizecalibrator(BA ba,anywheresoftware.b4a.objects.ActivityWrapper _formwrapper) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
double _tempx = 0;
String _tempstr = "";
float _result = 0f;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize(_formwrapper.getObject());
// Ten percent of the screen width in pixels. Example: on a 1080-px-wide screen tempx is 108. If
// the digits measure 540 px at size 100, the result is 100/540*108 = 20, so size 20 makes the
// string 108 px wide.
_tempx = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba);
_tempstr = "0123456789";
// scale factor that makes a 10-digit bold string span 10% of the screen width
_result = (float) (100/(double)_c.MeasureStringWidth(_tempstr,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD,(float) (100))*_tempx);
_c = (anywheresoftware.b4a.objects.drawable.CanvasWrapper)(anywheresoftware.b4a.keywords.Common.Null);
return _result;
}
/**
 * Picks which of the player's four pawns the computer should move. It writes a score into each
 * pawn's _cpu_rank, replacing the value from any earlier call, and returns the highest scorer.
 * _hittarget must already be set on each pawn by the caller. _pawns must have at least four
 * entries.
 */
public static ir.Prisalix.Snake_Ladder.mohre  _cpu_game(BA ba,ir.Prisalix.Snake_Ladder.player _tempplayer) throws Exception{
ir.Prisalix.Snake_Ladder.mohre _result = null;
ir.Prisalix.Snake_Ladder.mohre _temppawn = null;
float _cpu_ranking = 0f;
int _i = 0;
_result = new ir.Prisalix.Snake_Ladder.mohre();
_temppawn = new ir.Prisalix.Snake_Ladder.mohre();
_cpu_ranking = 0f;
{
final int step3 = 1;
final int limit3 = (int) (3);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_temppawn = _tempplayer._pawns[_i];
// The score is reset first, so an inactive pawn always keeps 0 and can never beat the threshold in
// the second loop.
_temppawn._cpu_rank = (float) (0);
if (_temppawn._active) { 
// For an active pawn, the base score is its _kh value.
_temppawn._cpu_rank = (float) (_temppawn._kh);
if (_temppawn._hittarget!= null) { 
// A pawn that would hit another gets a bonus of 40 plus a quarter of that pawn's cell. For example
// _kh=30 with a hit target on cell 20 gives 30+40+5=75.
_temppawn._cpu_rank = (float) (_temppawn._cpu_rank+40+_temppawn._hittarget._kh/(double)4);};
 };
 }
};
// pick the pawn with the highest rank
{
final int step11 = 1;
final int limit11 = (int) (3);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_temppawn = _tempplayer._pawns[_i];
// The comparison is strict, so on a tie the lower pawn index wins. If every rank is 0 or less, or
// no pawn is _active, the result is the fresh empty mohre created above, not one of the
// player's pawns.
if (_temppawn._cpu_rank>_cpu_ranking) { 
_result = _temppawn;
_cpu_ranking = _temppawn._cpu_rank;
 };
 }
};
return _result;
}
/**
 * Opens a support channel. For language 1 it opens a messaging channel link. It binds the intent
 * to a specific client package when GetApplicationIntent finds one; otherwise it opens a resolve
 * link that any handler can take. For every other language it opens an e-mail chooser with a
 * prefilled subject and body.
 */
public static String  _opensupport(BA ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
try {
if (_appstate._language==1) { 
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_i = _pm.GetApplicationIntent("com.hanista.mobogram");
if (_i.IsInitialized()) { 
// The wrapper returned by GetApplicationIntent is re-initialized as a view intent. setPackage then
// limits it to that one client, so only that app can receive it.
_i.Initialize(_i.ACTION_VIEW,"https://telegram.me/ExampleStudio");
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_i.getObject());
_jo.RunMethod("setPackage",new Object[]{"com.hanista.mobogram"});
 }else {
_i.Initialize(_i.ACTION_VIEW,"tg://resolve?domain=ExampleStudio");
 };
 }else {
_i.Initialize(_i.ACTION_SENDTO,"mailto:support@examplestudio.example");
// The subject is the app label followed directly by its version code and then the quoted word.
_i.PutExtra("android.intent.extra.SUBJECT",(Object)(anywheresoftware.b4a.keywords.Common.Application.getLabelName()+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+(" 'Suggestion'")));
_i.PutExtra("android.intent.extra.TEXT",(Object)(("Hi, I have some suggestions that I believe would greatly improve ")+anywheresoftware.b4a.keywords.Common.Application.getLabelName()));
_i.WrapAsIntentChooser("Send E-mail");
 };
// If starting the activity fails, for example because no app handles the intent, the error is only
// logged and no message is shown.
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_i.getObject()));
 } 
       catch (Exception e32) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("29895960",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Starts two lookups against public IP-information services. Both use the job name
 * "Get_CountryCode", so the starter receives both completions under the same name. Nothing here
 * waits for them, and the method returns at once.
 */
public static String  _get_countrycode(BA ba) throws Exception{
ir.Prisalix.Snake_Ladder.httpjob _jobgetcountrycode = null;
ir.Prisalix.Snake_Ladder.httpjob _jobgetcountryiso = null;
_jobgetcountrycode = new ir.Prisalix.Snake_Ladder.httpjob();
_jobgetcountrycode._initialize((ba.processBA == null ? ba : ba.processBA),"Get_CountryCode",mostCurrent._starter.getObject());
_jobgetcountrycode._download("https://api.myip.com");
_jobgetcountryiso = new ir.Prisalix.Snake_Ladder.httpjob();
_jobgetcountryiso._initialize((ba.processBA == null ? ba : ba.processBA),"Get_CountryCode",mostCurrent._starter.getObject());
_jobgetcountryiso._download("https://api.ip.sb/geoip");
return "";
}
/**
 * Fills the device fields of _appstate that _add_event_server puts in its query. It must run
 * before that method.
 */
public static String  _get_device_info(BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
_ph = new anywheresoftware.b4a.phone.Phone();
_appstate._deviceid = _getdeviceserial(ba);
// The device id is cut to its first 20 characters.
if (_appstate._deviceid.length()>20) { 
_appstate._deviceid = _appstate._deviceid.substring((int) (0),(int) (20));
 };
_appstate._versioncode = anywheresoftware.b4a.keywords.Common.Application.getVersionCode();
_appstate._sdkversion = _ph.getSdkVersion();
// The operator name is trimmed, its spaces become dashes, and it is cut to 10 characters. For
// example, " My Net Provider " becomes "My-Net-Provider" and then "My-Net-Pro".
_appstate._operatorname = _ph.GetNetworkOperatorName().trim().replace(" ","-");
if (_appstate._operatorname.length()>10) { 
_appstate._operatorname = _appstate._operatorname.substring((int) (0),(int) (10));
 };
return "";
}
/**
 * Asks the server for start-up values, keyed by app id, version code and store id. It is gated
 * exactly like _add_event_server, and the reply is handled by the starter as "Init_Variable".
 */
public static String  _get_init_variable(BA ba) throws Exception{
ir.Prisalix.Snake_Ladder.httpjob _jobinitvariable = null;
String _url = "";
if (_is_market_blocked(ba) || _appstate._before_market_checking==anywheresoftware.b4a.keywords.Common.False) { 
_jobinitvariable = new ir.Prisalix.Snake_Ladder.httpjob();
_jobinitvariable._initialize((ba.processBA == null ? ba : ba.processBA),"Init_Variable",mostCurrent._starter.getObject());
_url = "AppID="+BA.NumberToString(_appstate._appid)+"&AppVer="+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+"&AppStoreID="+BA.NumberToString(_appstate._appstoreid);
_jobinitvariable._download("https://www.examplestudio.example/Game/Report/InitVariable.aspx?"+_url);
if (_debuglogging) { 
anywheresoftware.b4a.keywords.Common.LogImpl("29568265",_url,0);};
 };
return "";
}
/**
 * Returns an identifier for this device. On SDK levels below 9 it uses a random number kept in
 * internal storage. Otherwise it uses the build serial, switching to the android_id setting when
 * the serial reads "unknown" in any letter case.
 */
public static String  _getdeviceserial(BA ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.phone.Phone _ph = null;
String _result = "";
int _tempint = 0;
String _serial = "";
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ph = new anywheresoftware.b4a.phone.Phone();
_result = "";
// SDK_INT is read through reflection and converted to an int for the comparison.
if ((int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
// no usable serial on old devices: keep a random id in internal storage
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id")) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id");
 }else {
// Rnd includes the lower bound and excludes the upper one, so the stored id always has 9 or 10
// decimal digits. Later calls read it back from the __id file, so the id stays the same while that
// file exists.
_tempint = anywheresoftware.b4a.keywords.Common.Rnd((int) (268435456),(int) (2147483647));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"__id",BA.NumberToString(_tempint));
return BA.NumberToString(_tempint);
 }
 }else {
_serial = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
if (_serial.toLowerCase().equals("unknown")) { 
_serial = _ph.GetSettings("android_id");
 };
_result = _serial;
 };
return _result;
}
/**
 * Builds the background drawable: a top-to-bottom gradient from a mid blue to a darker blue. It is
 * then switched to a radial gradient with the given radius, both through reflection on the
 * underlying GradientDrawable.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _createbackground(BA ba,float _centerradius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (32),(int) (86),(int) (140)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (17),(int) (46),(int) (74))});
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_gd.getObject());
// gradient type 1 is a radial gradient
_r.RunMethod2("setGradientType",BA.NumberToString(1),"java.lang.int");
// The radius is passed as text, and RunMethod2 converts it to the float parameter that
// setGradientRadius expects.
_r.RunMethod2("setGradientRadius",BA.NumberToString(_centerradius),"java.lang.float");
return _gd;
}
/**
 * Reports whether the device seems to have a non-loopback address. It opens a server socket to
 * query the addresses, and any exception makes the answer false.
 */
public static boolean  _haspublicaddress(BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper _ss = null;
_ph = new anywheresoftware.b4a.phone.Phone();
_ss = new anywheresoftware.b4a.objects.SocketWrapper.ServerSocketWrapper();
try {
_ss.Initialize((ba.processBA == null ? ba : ba.processBA),(int) (0),"");
return _ss.GetMyIP().equals("127.0.0.1") == false && (anywheresoftware.b4a.keywords.Common.Not(_ph.GetDataState().equalsIgnoreCase("CONNECTED")) == false || _ss.GetMyWifiIP().equals("127.0.0.1") == false);
 } 
       catch (Exception e5) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e5);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Used as the gate in _add_event_server and _get_init_variable. _countrycode must be non-null
 * here, or equals would throw on a null receiver.
 */
public static boolean  _is_market_blocked(BA ba) throws Exception{
// Blocked means the _appstoreid value is below 8 or the country code equals "IR" exactly, with case
// mattering.
if (_appstate._appstoreid<8 || _appstate._countrycode.equals("IR")) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Copies one named frame out of an image in the assets folder. The frame's rectangle is found in
 * the matching .atlas text file: a line holding the frame name, followed by five property lines.
 * The method returns an uninitialized bitmap wrapper when the atlas file or the frame is missing.
 * Each call reloads the whole source image.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _loadatlasframe(BA ba,String _filename,String _framename) throws Exception{
int _x = 0;
int _y = 0;
int _w = 0;
int _h = 0;
String _temp = "";
String _extension = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String[] _s = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dstrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _srcrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempbitmap = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _result = null;
_x = 0;
_y = 0;
_w = 0;
_h = 0;
_temp = "";
_extension = "";
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
_i = 0;
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_dstrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_srcrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_tempbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_result = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The extension keeps its dot, so "board.png" gives ".png" and the
// next line leaves "board"; later code rebuilds the image name as _filename+_extension and the
// atlas name as _filename+".atlas". A name with no dot makes lastIndexOf return -1 and the
// substring calls throw.
_extension = _filename.substring(_filename.lastIndexOf("."),_filename.length());
_filename = _filename.substring((int) (0),_filename.lastIndexOf("."));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename+".atlas")==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename+".atlas").getObject()));
_temp = "";
// skip ahead to the frame's name line
while (_temp.equals(_framename)==false && _tr.Ready()) {
_temp = _tr.ReadLine().trim();
 }
;
// The loop also stops when the reader runs out of lines. If _temp still differs from the name at
// that point, the frame is not in the file.
if ((_temp.equals(_framename)==false)) { 
_tr.Close();
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 };
// the next five lines hold the frame's properties, of which "xy" and "size" are used
{
final int step18 = 1;
final int limit18 = (int) (5);
for (_i = (int) (1); (step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18); _i = ((int)(0 + _i + step18)) ) {
_temp = _tr.ReadLine().trim();
// Each of the five lines must have at least two characters, and at least four unless it starts
// with "xy", or substring throws. For example, "xy: 10, 20" gives " 10, 20" after substring(3),
// which splits into " 10" and " 20". parseDouble ignores the surrounding spaces, so x=10 and y=20.
if (_temp.substring((int) (0),(int) (2)).equals("xy")) { 
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_temp.substring((int) (3)));
_x = (int)(Double.parseDouble(_s[(int) (0)]));
_y = (int)(Double.parseDouble(_s[(int) (1)]));
 }else if(_temp.substring((int) (0),(int) (4)).equals("size")) { 
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_temp.substring((int) (5)));
_w = (int)(Double.parseDouble(_s[(int) (0)]));
_h = (int)(Double.parseDouble(_s[(int) (1)]));
 };
 }
};
// If neither "xy" nor "size" appears, the size stays 0x0, and creating the mutable bitmap fails.
_result.InitializeMutable(_w,_h);
_c.Initialize2(_result.getObject());
// Example: xy 10,20 with size 64,32 gives the source rectangle (10,20)-(74,52). That area is
// copied to (0,0)-(64,32) in the new bitmap.
_srcrect.Initialize(_x,_y,(int) (_x+_w),(int) (_y+_h));
_dstrect.Initialize((int) (0),(int) (0),_w,_h);
_c.DrawBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename+_extension).getObject()),(android.graphics.Rect)(_srcrect.getObject()),(android.graphics.Rect)(_dstrect.getObject()));
_tr.Close();
return _result;
}
/**
 * Copies several frames from one atlas image into an array in the same order as _frames. The
 * source image is decoded once for all frames. The method returns null if the atlas file is
 * missing or any frame cannot be found. An empty _frames gives an empty array.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[]  _loadatlasframes(BA ba,String _filename,String[] _frames) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _result = null;
String _extension = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _source = null;
int _x = 0;
int _y = 0;
int _w = 0;
int _h = 0;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
int _ai = 0;
int _k = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dstrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _srcrect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _tempbitmap = null;
String _temp = "";
String[] _s = null;
// Each slot is filled with a fresh wrapper first. The frame loop then replaces each one with its
// own bitmap.
_result = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[_frames.length];
{
int d0 = _result.length;
for (int i0 = 0;i0 < d0;i0++) {
_result[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_extension = _filename.substring(_filename.lastIndexOf("."),_filename.length());
_source = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The image is loaded before the atlas is checked, so a missing image fails even when the atlas
// file also exists.
_source = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename.substring((int) (0),_filename.lastIndexOf("."))+_extension);
_x = 0;
_y = 0;
_w = 0;
_h = 0;
_ai = 0;
_k = 0;
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_temp = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename.substring((int) (0),_filename.lastIndexOf("."))+".atlas")==anywheresoftware.b4a.keywords.Common.False) { 
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[])anywheresoftware.b4a.keywords.Common.Null;
 };
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_filename.substring((int) (0),_filename.lastIndexOf("."))+".atlas").getObject()));
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
{
final int step19 = 1;
final int limit19 = (int) (_frames.length-1);
for (_ai = (int) (0); (step19 > 0 && _ai <= limit19) || (step19 < 0 && _ai >= limit19); _ai = ((int)(0 + _ai + step19)) ) {
// frames are searched in order; the reader is not rewound
while (_temp.equals(_frames[_ai])==false && _tr.Ready()) {
_temp = _tr.ReadLine().trim();
 }
;
// A name listed in _frames before one that comes earlier in the file is never reached. The search
// then runs to the end and the whole call returns null. A repeated name needs a repeated entry in
// the file.
if ((_temp.equals(_frames[_ai])==false)) { 
_tr.Close();
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[])anywheresoftware.b4a.keywords.Common.Null;
 };
{
final int step37 = 1;
final int limit37 = (int) (5);
for (_k = (int) (1); (step37 > 0 && _k <= limit37) || (step37 < 0 && _k >= limit37); _k = ((int)(0 + _k + step37)) ) {
_temp = _tr.ReadLine().trim();
// x, y, w and h are not reset between frames. A frame with no "xy" or "size" line keeps the
// previous frame's values.
if (_temp.substring((int) (0),(int) (2)).equals("xy")) { 
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_temp.substring((int) (3)));
_x = (int)(Double.parseDouble(_s[(int) (0)]));
_y = (int)(Double.parseDouble(_s[(int) (1)]));
 }else if(_temp.substring((int) (0),(int) (4)).equals("size")) { 
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_temp.substring((int) (5)));
_w = (int)(Double.parseDouble(_s[(int) (0)]));
_h = (int)(Double.parseDouble(_s[(int) (1)]));
 };
 }
};
// Each frame gets its own canvas and mutable bitmap, so the array entries never share a bitmap.
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_tempbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_tempbitmap.InitializeMutable(_w,_h);
_c.Initialize2(_tempbitmap.getObject());
_dstrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_srcrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_srcrect.Initialize(_x,_y,(int) (_x+_w),(int) (_y+_h));
_dstrect.Initialize((int) (0),(int) (0),_w,_h);
_c.DrawBitmap((android.graphics.Bitmap)(_source.getObject()),(android.graphics.Rect)(_srcrect.getObject()),(android.graphics.Rect)(_dstrect.getObject()));
_result[_ai] = _tempbitmap;
 }
};
_tr.Close();
return _result;
}
/**
 * Opens a store client at the app's page, its review page or the publisher's page. Which one is
 * chosen by _market, using the same ids as _appstore_installed plus 6, and by _reason. An id with
 * no case does nothing. If any launch throws, a toast is shown and the matching web page is opened
 * instead.
 */
public static String  _openstorepage(BA ba,int _market,String _storepackagename,int _reason) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
String _address = "";
// reason: 0 = view the app, 1 = comment on it, 2 = the developer's page
try {
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
switch (_market) {
// For store 1, the view intent is bound to that store's client package. The review intent uses
// ACTION_EDIT and is not bound to any package.
case 1: {
if (_reason==0) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,("bazaar://details?id=")+_storepackagename);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_i.getObject());
_jo.RunMethod("setPackage",new Object[]{"com.farsitel.bazaar"});
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_i.getObject()));
 };
if (_reason==1) { 
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_EDIT,("bazaar://details?id=")+_storepackagename);
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_i.getObject()));
 };
if (_reason==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("bazaar://collection?slug=by_author&aid=BAZAAR_AUTHOR_ID"))));
 };
 break; }
case 2: {
if (_reason==0) { 
// Store 2 picks a different link depending on whether _updateavailable is set.
if (_appstate._updateavailable==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("myket://download/#Intent;scheme=comment;package=")+_storepackagename+(";end"))));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("myket://details?id=")+_storepackagename)));
 };
 };
if (_reason==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("myket://comment/#Intent;scheme=comment;package=")+_storepackagename+(";end"))));
 };
if (_reason==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("myket://developer/")+_storepackagename)));
 };
 break; }
case 3: {
if (_reason==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("jhoobin://search?q=")+_storepackagename)));
 };
if (_reason==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("jhoobin://comment?q=")+_storepackagename)));
 };
if (_reason==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("jhoobin://collection?type=GAME&id=JHOOBIN_COLLECTION_ID"))));
 };
 break; }
case 4: {
if (_reason==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("iranapps://app/")+_storepackagename)));
 };
if (_reason==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("iranapps://app/")+_storepackagename+("?a=comment&r=5"))));
 };
if (_reason==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("iranapps://user/ExampleStudio"))));
 };
 break; }
case 5: {
if (_reason==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("cando://appdetails?id=")+_storepackagename)));
 };
if (_reason==1) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("cando://reviews?id=")+_storepackagename)));
 };
if (_reason==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("cando://publisher?id=")+"CANDO_PUBLISHER_ID")));
 };
 break; }
// Stores 6 and 8 ignore _reason and always open the same kind of link.
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("market://rate?id=")+_storepackagename)));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("amzn://apps/android?p=")+_storepackagename)));
 break; }
case 11: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_address = "";
// Reasons 0 and 1 both open the details page for store 11. Reason 2 opens a publisher search. The
// intent is limited to that store's client package.
if (_reason==0 || _reason==1) { 
_address = ("market://details?id=")+_storepackagename;
 };
if (_reason==2) { 
_address = "market://search?q=pub:ExampleStudio";
 };
_i.Initialize(_i.ACTION_VIEW,_address);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_i.getObject());
_jo.RunMethod("setPackage",new Object[]{"com.android.vending"});
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_i.getObject()));
 break; }
}
;
 } 
       catch (Exception e110) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e110);
// _languagestrings must have at least 28 entries for this toast.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_appstate._languagestrings[(int) (27)]),anywheresoftware.b4a.keywords.Common.True);
// the store app could not be opened: fall back to its web page
if (_market!=11 && _appstate._before_market_checking==anywheresoftware.b4a.keywords.Common.False) { 
_market = 1;
 };
// The web fallback ignores _reason and opens the app's page; store 3 uses a fixed content page
// instead. There is no case for id 6, so that store gets the toast only. This second switch is
// outside the try, so if it fails, the exception goes to the caller.
switch (_market) {
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("https://cafebazaar.ir/app/")+_storepackagename)));
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("https://www.myket.ir/app/")+_storepackagename)));
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("https://www.charkhoneh.com/content/CHARKHONEH_CONTENT_ID"))));
 break; }
case 4: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("https://iranapps.ir/app/")+_storepackagename)));
 break; }
case 5: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("https://cafebazaar.ir/app/")+_storepackagename)));
 break; }
case 8: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("https://www.amazon.com/gp/mas/dl/android?p=")+_storepackagename)));
 break; }
case 11: {
anywheresoftware.b4a.keywords.Common.StartActivity((ba.processBA == null ? ba : ba.processBA),(Object)(_pi.OpenBrowser(("https://play.google.com/store/apps/details?id=")+_storepackagename)));
 break; }
}
;
 };
return "";
}
/**
 * Creates the shared state and resets every flag and counter. It must run before any other method
 * here, because they all read _appstate.
 */
public static String  _process_globals() throws Exception{
_appstate = new ir.Prisalix.Snake_Ladder.variables();
_debuglogging = anywheresoftware.b4a.keywords.Common.False;
_close_main_module = anywheresoftware.b4a.keywords.Common.False;
_kill_starter_service = anywheresoftware.b4a.keywords.Common.False;
_interstitial_last_time = (long) (0);
_interstitial_no = (long) (0);
_lastjobsuccess = anywheresoftware.b4a.keywords.Common.False;
_memlack_crash = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Sends a short crash report: the first line of the trace and the first stack line that mentions
 * this app's package, along with device, app and store ids. If building or sending the report
 * throws, the error is logged and the application exits.
 */
public static String  _sendcrashreport(BA ba,String _stacktrace) throws Exception{
ir.Prisalix.Snake_Ladder.httpjob _jobsendcrash = null;
anywheresoftware.b4a.phone.Phone _ph = null;
String _crashid = "";
int _versioncode = 0;
int _sdk = 0;
String _manuf_model = "";
String _url = "";
String _endofcrash = "";
String[] _s = null;
int _i = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("210289153","Sending Crash StackTrace",0);
try {
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
// Chr(10) is the line feed, so _s holds one trace line per entry.
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10))),_stacktrace);
_endofcrash = "";
_endofcrash = _s[(int) (0)].trim();
// append the first stack line that belongs to this app
{
final int step7 = 1;
final int limit7 = (int) (_s.length-1);
for (_i = (int) (1); (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
// The match must start after position 0. Untrimmed frame lines begin with a tab and "at ", so they
// pass. Example: "java.lang.NullPointerException" followed by "\tat
// ir.Prisalix.Snake_Ladder.game._move(game.java:10)" gives "java.lang.NullPointerException__at
// ir.Prisalix.Snake_Ladder.game._move(game.java:10)".
if (_s[_i].lastIndexOf(anywheresoftware.b4a.keywords.Common.Application.getPackageName())>(double) (0)) { 
_endofcrash = _endofcrash+"__"+_s[_i].trim();
break;
 };
 }
};
_jobsendcrash = new ir.Prisalix.Snake_Ladder.httpjob();
_jobsendcrash._initialize((ba.processBA == null ? ba : ba.processBA),"SendCrash",mostCurrent._starter.getObject());
_ph = new anywheresoftware.b4a.phone.Phone();
_crashid = "";
_crashid = _getdeviceserial(ba);
if (_crashid.length()>20) { 
_crashid = _crashid.substring((int) (0),(int) (20));
 };
_versioncode = anywheresoftware.b4a.keywords.Common.Application.getVersionCode();
_sdk = _ph.getSdkVersion();
// Manufacturer and model are joined with a dash and cut to 30 characters.
_manuf_model = _ph.getManufacturer()+"-"+_ph.getModel();
if (_manuf_model.length()>30) { 
_manuf_model = _manuf_model.substring((int) (0),(int) (30));
 };
_url = "ID="+_crashid+"&DM="+_manuf_model+"&AI="+BA.NumberToString(_appstate._appid)+"&VC="+BA.NumberToString(_versioncode)+"&AV="+BA.NumberToString(_sdk)+"&AS="+BA.NumberToString(_appstate._appstoreid)+"&ST="+_endofcrash;
// These replacements run on the whole query, so they reach every value. Spaces become dashes, and
// double quotes (Chr(34)) become "!".
_url = _url.replace(" ","-");
_url = _url.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (34))),"!");
anywheresoftware.b4a.keywords.Common.LogImpl("210289181",("Crash Details: ")+_url,0);
_jobsendcrash._download("https://www.examplestudio.example/Android/CrashLog/getdata.aspx?"+_url);
 } 
       catch (Exception e32) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("210289184",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
return "";
}
/**
 * Sums three times each byte of the text's ASCII encoding. Example: "AB" gives 3*65+3*66 = 393.
 * "BA" gives the same sum because order does not matter. An empty string gives 0. Characters
 * outside ASCII are encoded as "?" before summing.
 */
public static long  _checksum(BA ba,String _txt) throws Exception{
long _result = 0L;
byte[] _bit = null;
int _i = 0;
_result = (long) (0);
_bit = _txt.getBytes("ASCII");
{
final int step2 = 1;
final int limit2 = (int) (_bit.length-1);
for (_i = (int) (0); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_result = (long) (_result+3*_bit[_i]);
 }
};
return _result;
}
/**
 * Starts the vibration sub and returns after its first step. The sub stops the vibration by itself
 * about 300 ms later.
 */
public static void  _vibrate(BA ba) throws Exception{
ResumableSub_Vibrate rsub = new ResumableSub_Vibrate(null,ba);
rsub.resume((ba.processBA == null ? ba : ba.processBA), null);
}
/**
 * Two-step state machine. State 0 starts a repeating vibration pattern and sleeps. State 1 cancels
 * the vibration. Setting state to -1 makes the next loop pass return.
 */
public static class ResumableSub_Vibrate extends BA.ResumableSub {
public ResumableSub_Vibrate(ir.Prisalix.Snake_Ladder.GameUtils parent,BA ba) {
this.parent = parent;
this._ba = ba;
}
ir.Prisalix.Snake_Ladder.GameUtils parent;
BA _ba;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
long[] _pattern = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;
case 0: {
state = -1;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_pattern = new long[(int) (2)];
// The system vibrator service is looked up by name through the process context, and all calls on
// it go through reflection.
_r.Target = _r.GetContext((_ba.processBA == null ? _ba : _ba.processBA));
_r.Target = _r.RunMethod2("getSystemService","vibrator","java.lang.String");
// In Android's pattern form, the first value is the delay and the second is the time on. So,
// repeated from index 0, 300 ms gives off 0–75, on 75–150, off 150–225 and on 225–300.
_pattern[(int) (0)] = (long) (75);
_pattern[(int) (1)] = (long) (75);
// repeat index 0 keeps vibrating until cancelled
_r.RunMethod4("vibrate",new Object[]{(Object)(_pattern),(Object)(0)},new String[]{"[J","java.lang.int"});
// Sleep schedules a later resume and the method returns right away. That is why state is set to 1
// after the call: it is in place before the wake-up runs.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,(int) (300));
state = 1;
return;
 }
case 1: {
state = -1;
// Cancels the vibration. The break then returns control to the loop, which sees state -1 and
// exits.
_r.RunMethod("cancel");
 break; }
}
}
}
}
}
