/*
 * Runs as a background Android service that sets up the process-wide runtime object, raises the
 * app's service events, owns the looping background music player, and handles finished HTTP jobs.
 * On its first creation it builds processBA, runs the main class's initializeProcessGlobals by
 * reflection and indexes this class's handler methods. Start requests then reach handleStart,
 * which raises service_start. The static handlers reach shared game state through
 * mostCurrent._gameutils._appstate, so they need onCreate to have run first.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.BA;

public class starter extends android.app.Service{
	/**
	 * Forwards any broadcast it receives to this service, placing the original intent in the
	 * b4a_internal_intent extra so that the start handler can unwrap it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
		}

	}
    /**
     * Set on every onCreate. The static handlers below read _gameutils through it, so they depend
     * on a created instance.
     */
    static starter mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;

    public static Class<?> getObject() {
		return starter.class;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, initializes the globals and loads
        // the handler table. A recreated service reuses all of them and only gets a new helper.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.Prisalix.Snake_Ladder", "ir.Prisalix.Snake_Ladder.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // A failure to find or run initializeProcessGlobals on the main class is rethrown
                // unchecked, so service creation fails.
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
		        throw new RuntimeException(e);
            }
            // Fills htSubs, the table handleStart searches for service_start.
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.Prisalix.Snake_Ladder.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // Runs the start runnables queued through addWaitForLayout in onStartCommand.
        anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true, the start is left to the runnable passed in. When it
    	// returns false, a runnable is queued that raises service_create again, handles the start
    	// and then removes itself from the wait list.
    	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
    		public void run() {
    		    handleStart(intent);
            }}))
			;
		else {
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android does not recreate the service after the system kills it unless start intents are
		// still pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        // If no service_start handler is registered, nothing is raised. A handler that declares a
        // parameter receives the start intent wrapped by the helper.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
            // Only logs, so the service_destroy handler is never raised from here.
            BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created in _process_globals and initialized and loaded in _service_start. The load, pause and
 * play helpers assume both have run.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _backgroundmusic = null;
public main _main = null;
public mainmenu _mainmenu = null;
public newgamemenu _newgamemenu = null;
public game _game = null;
public GameUtils _gameutils = null;
public httputils2service _httputils2service = null;
/**
 * Pauses the music first. If the market flag is set, the stack trace is sent with single quotes
 * turned into double quotes and False is returned. Otherwise True is returned.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
_pausemusic();
if (mostCurrent._gameutils._appstate._ismarketchecked /*boolean*/ ) { 
mostCurrent._gameutils._sendcrashreport(processBA,_stacktrace.replace("'","\""));
if (true) return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
public static String  _jobdone(httpjob _job) throws Exception{
String[] _st = null;
int _mask = 0;
String _rec = "";
int _i = 0;
int _offset = 0;
// Stopping the service does not end this call, and the job is still processed below.
if (mostCurrent._gameutils._kill_starter_service /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,starter.getObject());};
anywheresoftware.b4a.keywords.Common.LogImpl("215073282","JobName = "+_job._jobname+", Success = "+anywheresoftware.b4a.BA.ObjectToString(_job._success),0);
// Records the outcome of every job, whether it succeeded or failed.
mostCurrent._gameutils._lastjobsuccess /*boolean*/  = _job._success;
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
// Maps the job name to 0 through 3. Any other name matches no case and only reaches the release at
// the end.
switch (anywheresoftware.b4a.BA.switchObjectToInt(_job._jobname,"EventJob","Init_Variable","Get_CountryCode","SendCrash")) {
case 0: {
// A blank body releases the job and returns early. Any other body breaks to the shared release.
if (_job._getstring().trim().equals("")) { 
if (mostCurrent._gameutils._debuglogging /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.BA.ObjectToCharSequence("Error 123"),anywheresoftware.b4a.keywords.Common.True);};
_job._release();
if (true) return "";
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("215073299","Init_Variable: "+(_job._getstring()),0);
// Example: "1,2,0,3,1,5" sets the update flag and gives ad types [2,0,3,1]. Mask 5 is binary 101,
// so the market flag is true and the safe4kid value is (5>>1)&3 = 2. A reply with fewer than six
// fields throws on indexing, and values set before the bad index keep their new values.
try { _st = new String[(int) (0)];
java.util.Arrays.fill(_st,"");
// Comma-separated values: update flag, four ad types, then a bit mask
_st = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_job._getstring());
if ((_st[(int) (0)]).equals("1")) { 
mostCurrent._gameutils._appstate._updateavailable /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;};
// A non-numeric field leaves the earlier value. Numbers are parsed as doubles and truncated, so
// "2.7" gives 2.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_st[(int) (1)])) { 
mostCurrent._gameutils._appstate._adtypes[(int) (0)] = (int) (Double.parseDouble(_st[(int) (1)]));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_st[(int) (2)])) { 
mostCurrent._gameutils._appstate._adtypes[(int) (1)] = (int) (Double.parseDouble(_st[(int) (2)]));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_st[(int) (3)])) { 
mostCurrent._gameutils._appstate._adtypes[(int) (2)] = (int) (Double.parseDouble(_st[(int) (3)]));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(_st[(int) (4)])) { 
mostCurrent._gameutils._appstate._adtypes[(int) (3)] = (int) (Double.parseDouble(_st[(int) (4)]));};
// Defaults to 0, so a non-numeric sixth field clears both the market flag and safe4kid.
_mask = (int) (0);
if (anywheresoftware.b4a.keywords.Common.IsNumber(_st[(int) (5)])) { 
_mask = (int) (Double.parseDouble(_st[(int) (5)]));};
// Bit 0 of the mask is the market flag, bits 1-2 the safe4kid value
mostCurrent._gameutils._appstate._ismarketchecked /*boolean*/  = anywheresoftware.b4a.keywords.Common.Bit.And(_mask,(int) (1))>0;
mostCurrent._gameutils._appstate._google_safe4kid /*int*/  = anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_mask,(int) (1)),(int) (3));
 }
catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("215073319",anywheresoftware.b4a.BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
 break; }
case 2: {
// Looks up the code only while none is stored, or while the stored value holds two backslashes.
if (mostCurrent._gameutils._appstate._countrycode /*String*/ .equals("") || mostCurrent._gameutils._appstate._countrycode /*String*/ .equals("\\\\")) { 
_rec = _job._getstring();
// Find the key the response uses and the offset from it to the two-letter code
_i = _rec.indexOf("countryCode");
_offset = (int) (14);
if (_i==-1) { 
_i = _rec.indexOf("country_code");
_offset = (int) (15);
 };
if (_i==-1) { 
_i = _rec.indexOf("cc");
_offset = (int) (5);
 };
if (_i==-1) { 
_i = _rec.indexOf("country");
_offset = (int) (10);
 };
// Returns without storing anything when no known key appears.
if (_i==-1) { 
if (true) return "";};
_i = (int) (_i+_offset);
// Needs at least two characters after the offset, and the result is upper-cased.
mostCurrent._gameutils._appstate._countrycode /*String*/  = _rec.substring(_i,(int) (_i+2)).toUpperCase();
anywheresoftware.b4a.keywords.Common.LogImpl("215073347","CountryCode: "+mostCurrent._gameutils._appstate._countrycode /*String*/ ,0);
if (mostCurrent._gameutils._debuglogging /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.BA.ObjectToCharSequence(mostCurrent._gameutils._appstate._countrycode /*String*/ ),anywheresoftware.b4a.keywords.Common.False);};
// Stored through _set_setting under the CountryCode key.
mostCurrent._gameutils._appstate._set_setting("CountryCode",mostCurrent._gameutils._appstate._countrycode /*String*/ );
 };
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.LogImpl("215073352","Crash has been Sent.",0);
// A sent crash report ends the app, which completes the path started in _application_error.
anywheresoftware.b4a.keywords.Common.ExitApplication();
 break; }
}
;
 }else {
// Failures are always logged, and they are shown as a toast only when debug logging is on.
anywheresoftware.b4a.keywords.Common.LogImpl("215073356","Error: "+_job._errormessage,0);
if (mostCurrent._gameutils._debuglogging /*boolean*/ ) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(anywheresoftware.b4a.BA.ObjectToCharSequence("Error: "+_job._errormessage),anywheresoftware.b4a.keywords.Common.True);};
 };
// Every path that does not return early releases the job here.
_job._release();
return "";
}
public static String  _load_music(String _name) throws Exception{
// The track is read from the app's assets and set to loop.
_backgroundmusic.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_name);
_backgroundmusic.setLooping(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _pausemusic() throws Exception{
if (_backgroundmusic.IsPlaying()) { 
_backgroundmusic.Pause();};
return "";
}
public static String  _playmusic() throws Exception{
// Plays only when the music setting equals 0. Playback resumes from wherever _pausemusic stopped
// it.
if (mostCurrent._gameutils._appstate._music ==0) { 
_backgroundmusic.Play();};
return "";
}
public static String  _process_globals() throws Exception{
_backgroundmusic = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// When the kill flag is set, the player is left without its BackMusic events, track and 0.2 volume
// on both channels.
if (mostCurrent._gameutils._kill_starter_service /*boolean*/ ==anywheresoftware.b4a.keywords.Common.False) { 
_backgroundmusic.Initialize2(processBA,"BackMusic");
_load_music("snd_music_MediterraneanMelancholy.mp3");
_backgroundmusic.SetVolume((float) (0.2),(float) (0.2));
 };
return "";
}
}
