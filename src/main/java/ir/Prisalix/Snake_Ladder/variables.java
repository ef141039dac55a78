/*
 * Holds the game's shared settings, player color tables, UI strings and fonts, and keeps the
 * settings in step with the Setting.txt file in the app's internal directory. _initialize builds
 * the runtime context, runs _class_globals to set fixed-size arrays and defaults, and runs _setup
 * only when a package-name checksum matches. _setup calibrates text size, fills the color tables,
 * then calls _load_setting, which reads or creates the settings map, copies values into fields
 * through _get_setting, and calls _load_language to choose strings and fonts from _language.
 * _get_setting and _set_setting share the _settings map and both rewrite the whole file whenever
 * they store a value. The order matters: arrays must exist before _setup writes into them, and
 * _settings must be loaded before any value is read.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The B4A runtime drives instances through BA.SubDelegator. callSub at the end is the delegator
 * hook.
 */
public class variables extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so all instances share it. The first innerInitialize fills it from this class's
     * methods, and later instances hand that same table to their BA.
     */
    private static HashMap<String, Method> htSubs;

    public anywheresoftware.b4a.keywords.Common __c = null;
    public int _appid = 0;
    public int[] _playercolors = null;
    public int[] _playerdarkcolors = null;
    public int[] _playerlightcolors = null;
    public String[] _playercolornames = null;
    /**
     * In-memory copy of Setting.txt. Every store through _get_setting or _set_setting writes the
     * whole map back to the file.
     */
    public anywheresoftware.b4a.objects.collections.Map _settings = null;
    public int _scene = 0;
    public int _music = 0;
    public int _sound = 0;
    public String _countrycode = "";
    public int _language = 0;
    public int _gamespeed = 0;
    public int _canhit = 0;
    /**
     * Indexed by fixed positions that _load_language assigns, one set per language.
     */
    public String[] _languagestrings = null;
    public int _lastindex = 0;
    public int _totalrun = 0;
    public int _totalgame = 0;
    public int _dontask5star = 0;
    public int _pawnsperplayer = 0;
    public boolean _updateavailable = false;
    public int[] _adtypes = null;
    public boolean _before_market_checking = false;
    /**
     * Whole seconds since the stored InstallDate, computed in _setup.
     */
    public long _secondssinceinstall = 0L;
    public int _ratingcount = 0;
    public String _deviceid = "";
    public String _feedbacktext = "";
    public String _operatorname = "";
    public int _versioncode = 0;
    public int _sdkversion = 0;
    public int _appstoreid = 0;
    public float _textsizefactor = 0f;
    public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _regularfont = null;
    /**
     * When _language is not 0, _load_language makes this the very same wrapper object as
     * _regularfont.
     */
    public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _boldfont = null;
    public int _accentcolor = 0;
    public boolean _ismarketchecked = false;
    public int _google_safe4kid = 0;
    public ir.Prisalix.Snake_Ladder.main _main = null;
    public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
    public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
    public ir.Prisalix.Snake_Ladder.game _game = null;
    public ir.Prisalix.Snake_Ladder.GameUtils _apphelpers = null;
    public ir.Prisalix.Snake_Ladder.starter _starter = null;
    public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;

/**
 * Sets up the runtime context and then resets every field to its default through the class_globals
 * routine.
 */
private void innerInitialize(BA _ba) throws Exception {
    // The BA is created only once per instance, so repeated calls keep the first context and only
    // re-run the globals.
    if (ba == null) {
        ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.variables");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
    }
    // In shell mode the globals routine is called by reflection; otherwise it is raised as the
    // class_globals event.
    if (BA.isShellModeRuntimeCheck(ba)) {
        this.getClass().getMethod("_class_globals", variables.class).invoke(this, new Object[] {null});
    } else {
        ba.raiseEvent2(null, true, "class_globals", false);
    }
}
/**
 * Sizes fixed here are relied on elsewhere: five color slots, 43 language strings, four ad
 * types. Strings arrays are filled with "" so unset entries are never null.
 */
public String _class_globals() throws Exception{
_appid = (int) (3);
_playercolors = new int[(int) (5)];
_playerdarkcolors = new int[(int) (5)];
_playerlightcolors = new int[(int) (5)];
_playercolornames = new String[(int) (5)];
java.util.Arrays.fill(_playercolornames,"");
_settings = new anywheresoftware.b4a.objects.collections.Map();
_scene = 0;
_music = 0;
_sound = 0;
_countrycode = "";
_language = 0;
_gamespeed = 0;
_canhit = 0;
_languagestrings = new String[(int) (43)];
java.util.Arrays.fill(_languagestrings,"");
_lastindex = (int) (-1);
_totalrun = 0;
_totalgame = 0;
_dontask5star = 0;
// _pawnsperplayer starts at 1, unlike most counters, which start at 0.
_pawnsperplayer = (int) (1);
_updateavailable = __c.False;
_adtypes = new int[(int) (4)];
_before_market_checking = __c.False;
_secondssinceinstall = 0L;
_ratingcount = 0;
_deviceid = "";
_feedbacktext = "";
_operatorname = "";
_versioncode = 0;
_sdkversion = 0;
// _load_setting compares this value with 11 and with 8, so it controls both the country lookup and
// the default language.
_appstoreid = (int) (11);
_textsizefactor = (float) (0);
_regularfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_boldfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_accentcolor = __c.Colors.RGB((int) (239),(int) (166),(int) (24));
_ismarketchecked = __c.False;
_google_safe4kid = 0;
return "";
}
public Object _get_setting(String _settingname,Object _defaultvalue) throws Exception{
Object _value = null;
// The default is returned unless the key is already in the map.
_value = _defaultvalue;
if (_settings.ContainsKey((Object)(_settingname))) { 
// Values read back from the file by File.ReadMap come as strings, which is why callers convert
// them with BA.ObjectToNumber or BA.ObjectToString.
_value = _settings.Get((Object)(_settingname));
 }else {
// Store the default so it is persisted on first use
_settings.Put((Object)(_settingname),_defaultvalue);
// The file is rewritten once for each missing key. On a first run, _load_setting therefore writes
// it several times, once per new setting.
__c.File.WriteMap(__c.File.getDirInternal(),"Setting.txt",_settings);
 };
return _value;
}
/**
 * Runs innerInitialize first, so the arrays that _setup writes into already exist.
 */
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activitywo) throws Exception{
innerInitialize(_ba);
// Setup only runs when the package name checksum matches one of the known values
long _checksum = _apphelpers._checksum(getActivityBA(),__c.Application.getPackageName());
// When no value matches, _setup is skipped. The settings Map from _class_globals is never loaded,
// _languagestrings stays all empty strings, the fonts stay empty wrappers and _textsizefactor
// stays 0.
if (_checksum==6891L || _checksum==6096L || _checksum==6852L) { 
_setup(_activitywo);
 };
return "";
}
/**
 * Its order is fixed. The text-size and device helpers run first, then the color tables are
 * filled, then _load_setting runs, and only after that the settings-based values below are
 * computed.
 */
public String  _setup(anywheresoftware.b4a.objects.ActivityWrapper _activitywo) throws Exception{
_textsizefactor = _apphelpers._calc_textsizecalibrator(getActivityBA(),_activitywo);
_apphelpers._get_device_info(getActivityBA());
_apphelpers._get_init_variable(getActivityBA());
// Only _playercolors has an index 0 entry. The dark and light tables start at index 1, so their
// index 0 keeps the 0 from _class_globals.
_playercolors[(int) (0)] = __c.Colors.White;
_playercolors[(int) (1)] = __c.Colors.Red;
_playercolors[(int) (2)] = __c.Colors.Green;
_playercolors[(int) (3)] = __c.Colors.Blue;
// Colors.RGB gives opaque colors, so every entry here is fully opaque.
_playercolors[(int) (4)] = __c.Colors.RGB((int) (210),(int) (210),(int) (0));
_playerdarkcolors[(int) (1)] = __c.Colors.RGB((int) (128),(int) (0),(int) (0));
_playerdarkcolors[(int) (2)] = __c.Colors.RGB((int) (0),(int) (128),(int) (0));
_playerdarkcolors[(int) (3)] = __c.Colors.RGB((int) (0),(int) (0),(int) (128));
_playerdarkcolors[(int) (4)] = __c.Colors.RGB((int) (128),(int) (128),(int) (0));
_playerlightcolors[(int) (1)] = __c.Colors.RGB((int) (255),(int) (200),(int) (200));
_playerlightcolors[(int) (2)] = __c.Colors.RGB((int) (200),(int) (255),(int) (200));
_playerlightcolors[(int) (3)] = __c.Colors.RGB((int) (200),(int) (200),(int) (255));
_playerlightcolors[(int) (4)] = __c.Colors.RGB((int) (255),(int) (255),(int) (150));
// Has to run before the InstallDate read below, because _get_setting needs the map that this call
// loads.
_load_setting();
// Seconds elapsed since the stored install date
_secondssinceinstall = (long) ((DateTime.getNow()-(double)(BA.ObjectToNumber(_get_setting("InstallDate",(Object)(DateTime.getNow())))))/(double)1000);
// DateTime.setDateFormat is static, so this format stays in effect for later DateTime parsing and
// formatting anywhere in the app. It also has to be set before DateParse reads the cutoff below.
DateTime.setDateFormat("MM/dd/yyyy");
// Now is compared with a fixed cutoff. Before the cutoff the flag becomes True; after it, the flag
// keeps whatever value it had, since nothing here sets it back to False.
if (DateTime.getNow()<DateTime.DateParse("02/02/2020")) { 
_before_market_checking = __c.True;
 };
return "";
}
/**
 * Runs from _load_setting after _language is read. Calling it again after a language change
 * refills the strings and fonts.
 */
public String  _load_language() throws Exception{
// 0 selects the English table and any other value selects the second table. Both fill the same
// indices.
if (_language==0) { 
_languagestrings[(int) (0)] = "Resume Game";
_languagestrings[(int) (1)] = "New Game";
_languagestrings[(int) (2)] = "About Game";
_languagestrings[(int) (3)] = "Setting";
_languagestrings[(int) (4)] = "Start";
_languagestrings[(int) (5)] = "Yes";
_languagestrings[(int) (6)] = "No";
// The leading space is part of the string, so joining it to a name gives a separator without
// adding one. Index 14 ends with a space for the same reason.
_languagestrings[(int) (7)] = " Wins.";
_languagestrings[(int) (8)] = "Game Ended";
_languagestrings[(int) (9)] = "Do you want to continue?";
_languagestrings[(int) (10)] = "Share the Snake & Ladder with your friends";
_languagestrings[(int) (11)] = "Touch the Dice";
_languagestrings[(int) (12)] = "Wait until your turn comes.";
_languagestrings[(int) (13)] = "Touch the Piece";
_languagestrings[(int) (14)] = "It is turn ";
_languagestrings[(int) (15)] = "This Piece can't move";
_languagestrings[(int) (16)] = "Select at least one human.";
_languagestrings[(int) (17)] = "Snake & Ladder is free game. I developed and published this game to make you happy.";
_languagestrings[(int) (18)] = "Please leave feedback if you have any suggestions or questions!";
_languagestrings[(int) (19)] = "If you like it, please support me by giving a 5 star rating and left a positive comment. Thanks!";
_languagestrings[(int) (20)] = "5 Star";
_languagestrings[(int) (21)] = "feedback";
_languagestrings[(int) (22)] = "OK";
_languagestrings[(int) (23)] = "later";
_languagestrings[(int) (24)] = "Statistics:";
_languagestrings[(int) (25)] = "Human";
_languagestrings[(int) (26)] = "CPU";
_languagestrings[(int) (27)] = "The Market is not installed yet.";
_languagestrings[(int) (28)] = "You Have Old Version of Game, Do You Want Update To New Version?";
_languagestrings[(int) (29)] = "Are you sure you want to exit?";
_languagestrings[(int) (30)] = "Sorry, there is no video just now, please try later.";
_languagestrings[(int) (31)] = "For video, please connect to internet.";
_languagestrings[(int) (32)] = "Wait for loading video";
// The app's label is read at run time, so the text follows whatever label the installed package
// has.
_languagestrings[(int) (33)] = "Play '"+__c.Application.getLabelName()+"'";
_languagestrings[(int) (34)] = "Feedback";
_languagestrings[(int) (35)] = "If you have any comments or suggestions please let me know.";
_languagestrings[(int) (36)] = "Email";
_languagestrings[(int) (37)] = "Wins";
_languagestrings[(int) (38)] = "Reset";
_languagestrings[(int) (39)] = "Are you sure you want to delete your records?";
_languagestrings[(int) (40)] = "Do you like it?";
// Index 42 holds an image asset file name that differs per language. Index 41 is set in neither
// branch, so it keeps the empty string from _class_globals.
_languagestrings[(int) (42)] = "img_mainbuttons_e.webp";
_playercolornames[(int) (1)] = "Red";
_playercolornames[(int) (2)] = "Green";
_playercolornames[(int) (3)] = "Blue";
_playercolornames[(int) (4)] = "Yellow";
 }else {
// Mirrors the English branch index for index: 0 through 40, plus 42.
_languagestrings[(int) (0)] = "\u0627\u062f\u0627\u0645\u0647 \u0628\u0627\u0632\u06cc";
_languagestrings[(int) (1)] = "\u0628\u0627\u0632\u06cc \u062c\u062f\u06cc\u062f";
_languagestrings[(int) (2)] = "\u062f\u0631\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06cc";
_languagestrings[(int) (3)] = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a";
_languagestrings[(int) (4)] = "\u0634\u0631\u0648\u0639";
_languagestrings[(int) (5)] = "\u0628\u0644\u06cc";
_languagestrings[(int) (6)] = "\u062e\u06cc\u0631";
_languagestrings[(int) (7)] = " \u0628\u0631\u0646\u062f\u0647 \u0634\u062f.";
_languagestrings[(int) (8)] = "\u067e\u0627\u06cc\u0627\u0646 \u0628\u0627\u0632\u06cc";
_languagestrings[(int) (9)] = "\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0627\u062f\u0627\u0645\u0647 \u0628\u0627\u0632\u06cc \u0647\u0633\u062a\u06cc\u062f\u061f";
_languagestrings[(int) (10)] = "\u0628\u0627\u0632\u06cc \u0645\u0627\u0631 \u0648 \u067e\u0644\u0647 \u0648 \u0648\u0627\u0633\u0647 \u062f\u0648\u0633\u062a\u0627\u062a \u0628\u0641\u0631\u0633\u062a";
_languagestrings[(int) (11)] = "\u0631\u0648\u06cc \u062a\u0627\u0633 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646";
_languagestrings[(int) (12)] = "\u0648\u0627\u0633\u062a\u0627 \u0646\u0648\u0628\u062a\u062a \u0634\u0647 \u0639\u0632\u06cc\u0632\u0645";
_languagestrings[(int) (13)] = "\u0631\u0648\u06cc \u0645\u0647\u0631\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646";
_languagestrings[(int) (14)] = "\u0646\u0648\u0628\u062a ";
_languagestrings[(int) (15)] = "\u0627\u06cc\u0646 \u0645\u0647\u0631\u0647 \u062d\u0631\u06a9\u062a \u0646\u0645\u06cc\u06a9\u0646\u0647";
_languagestrings[(int) (16)] = "\u062d\u062f\u0627\u0642\u0644 \u06cc\u06a9 \u0627\u0646\u0633\u0627\u0646 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a";
_languagestrings[(int) (17)] = "\u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0631\u0648 \u0646\u0648\u0634\u062a\u0645 \u0648 \u0628\u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644\u0627 \u0631\u0627\u06cc\u06af\u0627\u0646 \u062f\u0631 \u0627\u062e\u062a\u06cc\u0627\u0631 \u0634\u0645\u0627 \u0642\u0631\u0627\u0631 \u062f\u0627\u062f\u0645 \u062a\u0627 \u0644\u062d\u0638\u0627\u062a \u062e\u0648\u0634\u06cc \u0631\u0648 \u062f\u0631 \u06a9\u0646\u0627\u0631 \u062f\u0648\u0633\u062a\u0627\u0646 \u0648 \u062e\u0627\u0646\u0648\u0627\u062f\u0647 \u0628\u0631\u0627\u062a\u0648\u0646 \u0628\u0633\u0627\u0632\u0645";
_languagestrings[(int) (18)] = ".\u0627\u06af\u0631 \u0646\u0638\u0631 \u06cc\u0627 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u06cc \u062f\u0627\u0631\u06cc\u062f \u062e\u0648\u0634\u062d\u0627\u0644 \u0645\u06cc\u0634\u0645 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0633\u062a\u0642\u06cc\u0645 \u0628\u0627 \u0645\u0646 \u062f\u0631\u0645\u06cc\u0648\u0646 \u0628\u06af\u0630\u0627\u0631\u06cc\u062f";
_languagestrings[(int) (19)] = "\u0627\u06af\u0647 \u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0648 \u062f\u0648\u0633\u062a \u062f\u0627\u0631\u06cc \u0628\u0627 5 \u062a\u0627 \u0633\u062a\u0627\u0631\u0647\u060c \u0633\u062a\u0627\u0631\u0647 \u0628\u0627\u0631\u0648\u0646\u0645 \u06a9\u0646";
_languagestrings[(int) (20)] = "\u067e\u0646\u0686 \u0633\u062a\u0627\u0631\u0647";
_languagestrings[(int) (21)] = "\u0627\u0631\u062a\u0628\u0627\u0637 \u0645\u0633\u062a\u0642\u06cc\u0645";
_languagestrings[(int) (22)] = "\u0628\u0627\u0634\u0647";
_languagestrings[(int) (23)] = "\u0628\u0639\u062f\u0627 \u0627\u06cc\u0634\u0627\u0644\u0627";
_languagestrings[(int) (24)] = "\u0622\u0645\u0627\u0631:";
_languagestrings[(int) (25)] = "\u0627\u0646\u0633\u0627\u0646";
_languagestrings[(int) (26)] = "\u06a9\u0627\u0645\u067e\u06cc\u0648\u062a\u0631";
_languagestrings[(int) (27)] = "\u0645\u0627\u0631\u06a9\u062a \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0646\u0635\u0628 \u0646\u0645\u06cc \u0628\u0627\u0634\u062f.";
_languagestrings[(int) (28)] = "\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0627\u0632\u06cc \u0627\u0648\u0645\u062f\u0647\u060c \u0628\u0647\u062a\u0631\u0647 \u06a9\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u06a9\u0646\u06cc";
_languagestrings[(int) (29)] = "\u062e\u0631\u0648\u062c \u0627\u0632 \u0628\u0627\u0632\u06cc";
_languagestrings[(int) (30)] = "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0627\u0644\u0627\u0646 \u0648\u06cc\u062f\u06cc\u0648 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u0647\u060c \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0645\u062a\u062d\u0627\u0646 \u06a9\u0646";
_languagestrings[(int) (31)] = "\u0648\u0627\u0633\u0647 \u062f\u06cc\u062f\u0646 \u0641\u06cc\u0644\u0645\u060c \u0627\u06cc\u0646\u062a\u0631\u0646\u062a\u062a \u0628\u0627\u06cc\u062f \u0648\u0635\u0644 \u0628\u0627\u0634\u0647";
_languagestrings[(int) (32)] = "\u0644\u0637\u0641\u0627 \u06a9\u0645\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f";
_languagestrings[(int) (33)] = "'"+__c.Application.getLabelName()+"' \u0628\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f";
_languagestrings[(int) (34)] = "\u0646\u0638\u0631\u0633\u0646\u062c\u06cc";
_languagestrings[(int) (35)] = "\u0644\u0637\u0641\u0627 \u0646\u0638\u0631 \u0648 \u0627\u0646\u062a\u0642\u0627\u062f\u062a\u0648\u0646 \u0631\u0648 \u0628\u0647 \u0645\u0646 \u0628\u06af\u06cc\u062f \u062a\u0627 \u0628\u062a\u0648\u0646\u0645 \u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0631\u0648 \u0628\u0647\u062a\u0631\u0634 \u06a9\u0646\u0645.";
_languagestrings[(int) (36)] = "\u062a\u0644\u06af\u0631\u0627\u0645";
_languagestrings[(int) (37)] = "\u0628\u0631\u062f";
_languagestrings[(int) (38)] = "\u0635\u0641\u0631 \u06a9\u0646";
_languagestrings[(int) (39)] = "\u0622\u06cc\u0627 \u0645\u0637\u0645\u0626\u0646 \u0628\u0647 \u0635\u0641\u0631 \u06a9\u0631\u062f\u0646 \u0622\u0645\u0627\u0631 \u0628\u0627\u0632\u06cc \u0647\u0633\u062a\u06cc\u062f?";
_languagestrings[(int) (40)] = "\u0627\u06cc\u0646 \u0628\u0627\u0632\u06cc \u0631\u0648 \u062f\u0648\u0633\u062a \u062f\u0627\u0631\u06cc\u062f\u061f";
_languagestrings[(int) (42)] = "img_mainbuttons_f.webp";
// Index 0 is left as the empty string here as well, matching the English branch.
_playercolornames[(int) (1)] = "\u0642\u0631\u0645\u0632";
_playercolornames[(int) (2)] = "\u0633\u0628\u0632";
_playercolornames[(int) (3)] = "\u0622\u0628\u06cc";
_playercolornames[(int) (4)] = "\u0632\u0631\u062f";
 };
// English uses separate regular and bold font files. The other language loads a single font file.
if (_language==0) { 
_regularfont.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets("mikado_medium.otf")));
_boldfont.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets("mikado_black.otf")));
 }else {
_regularfont.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets("bkoodb.ttf")));
// After this, both fields refer to one wrapper. Any later setObject on either one changes both.
_boldfont = _regularfont;
 };
return "";
}
/**
 * Every exception is caught here. If a step fails, the remaining assignments are skipped and those
 * fields keep their earlier values; for example, a failed ReadMap leaves _language at 0 and
 * _load_language never runs.
 */
public String  _load_setting() throws Exception{
try {
if (__c.File.Exists(__c.File.getDirInternal(),"Setting.txt")) { 
_settings = __c.File.ReadMap(__c.File.getDirInternal(),"Setting.txt");
 }else {
// The new map must be initialized before _get_setting can Put into it.
_settings.Initialize();
// Besides logging, this stores Player1 to Player4 on first run with the defaults 1, 0, 2 and 0.
// That logs a sum of 3 and writes the file four times.
__c.LogImpl("210551303",BA.NumberToString((BA.ObjectToNumber(_get_setting("Player1",(Object)(1)))+BA.ObjectToNumber(_get_setting("Player2",(Object)(0)))+BA.ObjectToNumber(_get_setting("Player3",(Object)(2)))+BA.ObjectToNumber(_get_setting("Player4",(Object)(0))))),0);
 };
_countrycode = BA.ObjectToString(_get_setting("CountryCode",(Object)("")));
if (_countrycode.trim().equals("")) { 
// With _appstoreid 11, the country lookup is skipped while _before_market_checking is true; any
// other level always looks it up when the stored code is blank.
if (_appstoreid==11) { 
// _setup calls this method before it sets _before_market_checking, so the check here sees whatever
// value the flag held earlier.
if (_before_market_checking==__c.False) { 
_apphelpers._get_countrycode(getActivityBA());
 };
 }else {
_apphelpers._get_countrycode(getActivityBA());
 };
 };
// The default language is 0 (English strings and Mikado fonts) when _appstoreid is 8 or higher,
// otherwise 1. Only a missing key uses this default; a stored Language value always wins.
_language = (int) (BA.ObjectToNumber(_get_setting("Language",(Object)(((_appstoreid>=8)?((Object)(0)):((Object)(1)))))));
// Must come after _language is read, because _load_language branches on it.
_load_language();
// Each of these reads also stores its default on first run, such as GameSpeed 7 and Scene 2, so
// the file ends up holding every key.
_gamespeed = (int) (BA.ObjectToNumber(_get_setting("GameSpeed",(Object)(7))));
_canhit = (int) (BA.ObjectToNumber(_get_setting("CanHit",(Object)(1))));
_dontask5star = (int) (BA.ObjectToNumber(_get_setting("DontAsk5Star",(Object)(0))));
_scene = (int) (BA.ObjectToNumber(_get_setting("Scene",(Object)(2))));
_music = (int) (BA.ObjectToNumber(_get_setting("Music",(Object)(0))));
_sound = (int) (BA.ObjectToNumber(_get_setting("Sound",(Object)(0))));
_totalgame = (int) (BA.ObjectToNumber(_get_setting("TotalGame",(Object)(0))));
_totalrun = (int) (BA.ObjectToNumber(_get_setting("TotalRun",(Object)(0))));
// Counts each call to _load_setting. A stored 4 becomes 5 and is written back at once.
_totalrun = (int) (_totalrun+1);
_settings.Put((Object)("TotalRun"),(Object)(_totalrun));
// Writes the same way _set_setting does, keeping the incremented count even if the app stops right
// after this.
__c.File.WriteMap(__c.File.getDirInternal(),"Setting.txt",_settings);
} catch (Exception e) {
ba.setLastException(e);
__c.LogImpl("210551329",BA.ObjectToString(__c.LastException(getActivityBA())),0);
}
return "";
}
/**
 * Overwrites any existing value and rewrites the whole file. _settings must already be loaded by
 * _load_setting for the Put to work.
 */
public String  _set_setting(String _settingname,Object _value) throws Exception{
_settings.Put((Object)(_settingname),_value);
__c.File.WriteMap(__c.File.getDirInternal(),"Setting.txt",_settings);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
