/*
 * An Android service that runs the background downloads for httpjob. _submitjob runs _fetch on a
 * new thread, writes the outcome into the job, then posts back to the main thread to deliver
 * JobDone through CallSubDelayed2. _fetch rebuilds the URL as a quoted URI, optionally redirected
 * by a system property, and turns any status of 300 or more into an IOException. The lifecycle
 * methods only log and raise the matching subs, which are empty.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.BA;

public class httputils2service extends android.app.Service{
    static httputils2service mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;

    public static Class<?> getObject() {
		return httputils2service.class;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The process BA is built once per process. Building it also runs
        // main.initializeProcessGlobals, whose flag keeps each module's _process_globals from
        // running twice.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.Prisalix.Snake_Ladder", "ir.Prisalix.Snake_Ladder.httputils2service");
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
		        throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (httputils2service) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
		handleStart(intent);
		// START_NOT_STICKY means the system does not recreate the service by itself after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (httputils2service) Start **");
        processBA.raiseEvent(null, "service_start");
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (httputils2service) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public mainmenu _mainmenu = null;
public newgamemenu _newgamemenu = null;
public game _game = null;
public GameUtils _gameutils = null;
public starter _starter = null;
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start() throws Exception{
return "";
}
// Runs the job's request on a thread of its own; back on the main thread JobDone(job) is raised on
// the job's target.
public static String  _submitjob(final httpjob _job) throws Exception{
new Thread(new Runnable() {
	public void run() {
		try {
			// _success is set only after the fetch returns. An exception leaves _data as it was
			// and records the message, or the exception's text when the message is null.
			_job._data = _fetch(_job._link);
			_job._success = true;
		} catch (Exception e) {
			_job._success = false;
			_job._errormessage = e.getMessage() == null ? e.toString() : e.getMessage();
		}
		// JobDone is posted to the main-thread handler, so the target receives the job only after
		// the worker has written all its fields.
		BA.handler.post(new Runnable() {
			public void run() {
				anywheresoftware.b4a.keywords.Common.CallSubDelayed2(_job.ba,_job._target,"JobDone",_job);
			}});
	}}).start();
return "";
}
// The system property httputils2service.host (e.g. http://127.0.0.1:8123) sends the request, with
// its path and query, to that scheme, host and port instead.
public static byte[]  _fetch(String _url) throws Exception{
java.net.URL _u = new java.net.URL(_url);
String _scheme = _u.getProtocol();
String _authority = _u.getAuthority();
String _host = System.getProperty("httputils2service.host", "");
// An empty property, which is the default, keeps the URL's own scheme and authority.
if (_host.length()>0) { 
java.net.URL _h = new java.net.URL(_host);
_scheme = _h.getProtocol();
_authority = _h.getAuthority();
 };
// The multi-argument URI quotes what a URL may not hold (spaces, quotes, '%' ...).
java.net.URI _uri = new java.net.URI(_scheme,_authority,_u.getPath().length()==0 ? "/" : _u.getPath(),_u.getQuery(),_u.getRef());
java.net.HttpURLConnection _con = (java.net.HttpURLConnection) _uri.toURL().openConnection();
_con.setConnectTimeout(30000);
_con.setReadTimeout(30000);
try {
int _code = _con.getResponseCode();
// Codes below 300 read the body stream and the others read the error stream, which can be null and
// then gives an empty array. For example, a 404 with no body throws "HTTP 404 " followed by the
// server's reason phrase.
java.io.InputStream _in = _code<300 ? _con.getInputStream() : _con.getErrorStream();
byte[] _b = _in==null ? new byte[0] : _in.readAllBytes();
if (_code>=300) { 
throw new java.io.IOException(_b.length>0 ? new String(_b,"UTF-8") : "HTTP "+_code+" "+_con.getResponseMessage());};
return _b;
 } finally {
_con.disconnect();
 }
}
}
