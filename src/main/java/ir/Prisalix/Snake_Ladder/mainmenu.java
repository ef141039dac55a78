/*
 * Runs a menu screen whose buttons open the game, a new-game menu, an about dialog, a settings
 * panel and a share chooser. It is an Android activity that, through the anywheresoftware.b4a
 * runtime, routes lifecycle, key, menu and permission callbacks to named event subs. On creation
 * it waits until the root view has been measured, then runs _globals, _activity_create and
 * _activity_resume. Later resumes arrive through ResumeMessage. The static mostCurrent points at
 * the visible instance and is checked before each deferred step, so a late callback from a
 * replaced instance does nothing. The subs place views by screen percentages, pick button images
 * from atlas frames, and drive music, dialogs, server events and interstitial requests.
 */
package ir.Prisalix.Snake_Ladder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mainmenu extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and every
	 * static sub reach the views through it.
	 */
	public static mainmenu mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero width. onCreate resets it to false, so each
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process has run, so _activity_create
	 * receives firstTime true once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

    /**
     * Holds a paused instance that was not finishing, so the next onCreate can finish it. The
     * reference is weak, so it does not keep the old activity alive.
     */
    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Caches the subExists lookups, which run on the first key event only. Null means the lookup
	 * has not been done yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    /**
     * The continue and new-game buttons set this before starting another activity, so
     * _activity_pause keeps the music playing. _activity_pause clears it on every pause.
     */
    public static boolean _bloading_nextactivity = false;

public Common __c = null;
public ButtonWrapper _continuebutton = null;
public ButtonWrapper _newgamebutton = null;
public ButtonWrapper _aboutbutton = null;
public ButtonWrapper _settingbutton = null;
public ButtonWrapper _sharebutton = null;
public setting _pnlsetting = null;
/**
 * Six button images, in the frame order _set_texts loads: 0 ResumeGray, 1 Resume, 2 NewGame, 3
 * About, 4 Setting, 5 Share.
 */
public CanvasWrapper.BitmapWrapper[] _backgroundbitmaps = null;
public AnimationPlusWrapper _pulseanimation = null;
public moregamesbanner _moregamesbanner = null;
public ad _admanager = null;
public main _main = null;
public newgamemenu _newgamemenu = null;
public game _game = null;
public GameUtils _gameutils = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

 @Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA, loads the sub table and sets
        // the device scale. Later creations instead finish the instance that onPause remembered.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "ir.Prisalix.Snake_Ladder", "ir.Prisalix.Snake_Ladder.mainmenu");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mainmenu).");
				p.finish();
			}
		}
        // Marked paused here and unpaused in afterFirstLayout, only after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must be called before setContentView, which is why the window flags are
        // set before the layout is attached.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Cleared until afterFirstLayout stores a weak reference to the new activityBA.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same WaitForLayout runnable is passed to the starter helper. It is also posted after
        // 5 ms when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then pins the layout params to
	 * the measured width and height before creation continues. It stops once afterFirstLayout is
	 * set or when no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the polling. Only the current instance
        // goes on.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.Prisalix.Snake_Ladder", "ir.Prisalix.Snake_Ladder.mainmenu");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.Prisalix.Snake_Ladder.mainmenu", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run first, then this module's _globals, which creates the wrapper
        // objects that _activity_create initializes.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mainmenu) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create led to this instance being paused or replaced, mostCurrent no longer
		// matches and the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mainmenu) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection, and only on API 11 and later, so
        // onCreateOptionsMenu reads the items added during create. Errors are only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button through reflection, but only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // setShowAsAction(1) is applied only to items marked addToBar.
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The listener raises the lowercased event name plus _click, so an item with event
            // Help raises help_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick. Every other item falls through to the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to the _admanager and _pnlsetting initializers as this module's reference.
     */
    public static Class<?> getObject() {
		return mainmenu.class;
	}
    /**
     * Returns true when the key was consumed: by a hook, by the queued back-key handling, or by
     * activity_keypress returning true or null.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled on a later message-loop pass and
			// reported as consumed at once, so super.onKeyDown is never reached for it. Other keys
			// are evaluated synchronously.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				handled = true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					handled = true;
			}
		}
		return handled;
		
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A true or null result from activity_keypress counts as consumed. A false result finishes
		 * the activity for the back key and lets default handling run for other keys. This
		 * module's _activity_keypress returns true for back, so back leads to the settings panel
		 * or the close dialog instead.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
			return true;
		else
			return super.onKeyDown(keyCode, event);
	}
    /**
     * Follows the key-down rules without the delayed back-key path: true or null from
     * activity_keyup consumes the key.
     */
    private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			 Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if(res == null || res == true) {
				return true;
			}
		}
		return false;
	}
    @Override
	 public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (onKeyUpHandler(keyCode, event))
			return true;
		else 
            return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout runs, so a pause during the layout wait
        // raises no activity_pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mainmenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A paused instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The remembered instance is cleared whenever any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting defers activity_resume until after the current lifecycle callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and raises activity_resume only if that instance is still current
     * when the message runs. A resume queued for an instance that was paused or replaced in the
     * meantime is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mainmenu) Resume **");
		      if (mostCurrent != null)
                  processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      // Results go to processBA before the hook. The hook gets only the request and result
	      // codes, not the Intent.
	      processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	 private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission. A grant code of 0,
        // PackageManager.PERMISSION_GRANTED, maps to true and anything else to false, so results 0
        // and -1 produce events carrying true and false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Builds the menu once the layout has been measured. Horizontal and vertical sizes are both
 * percentages of screen width, except the bottom frame, the banner floor and the settings panel,
 * which also use screen height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ImageViewWrapper _imgfrmtop = null;
ImageViewWrapper _imgfrmbot = null;
int _moregamestop = 0;
String _anim = "";
// The shared app state is initialized once per process and reused by later creations.
if (!GameUtils._appstate.IsInitialized()) {
GameUtils._appstate._initialize(processBA,mostCurrent._activity);};
mostCurrent._admanager._initialize(mostCurrent.activityBA,mainmenu.getObject(),mostCurrent._activity,"Ad2",(int) (0),GameUtils._appstate._adtypes[(int) (3)],(int) (0),GameUtils._appstate._google_safe4kid);
mostCurrent._activity.setColor(Colors.White);
_imgfrmtop = new ImageViewWrapper();
_imgfrmbot = new ImageViewWrapper();
_imgfrmtop.Initialize(mostCurrent.activityBA,"");
_imgfrmtop.setGravity(Gravity.FILL);
_imgfrmtop.SetBackgroundImageNew((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"img_frm_top.webp").getObject()));
// The top frame spans the full width and is a quarter of the width tall, so a 1000 px wide screen
// gives 1000 by 250 at the top left.
mostCurrent._activity.AddView((android.view.View)(_imgfrmtop.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)4));
_imgfrmbot.Initialize(mostCurrent.activityBA,"");
_imgfrmbot.setGravity(Gravity.FILL);
_imgfrmbot.SetBackgroundImageNew((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"img_frm_Bot.webp").getObject()));
// The bottom frame sits at the bottom edge and is width/6.1 tall. On a 1000 by 1800 screen its
// height is 163 and its top is 1636.
mostCurrent._activity.AddView((android.view.View)(_imgfrmbot.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)6.1),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)6.1));
// These initializers must run before the AddView calls below. The wrapper objects themselves were
// created in _globals.
mostCurrent._pnlsetting._initialize(mostCurrent.activityBA,getObject(),"pnlSetting");
mostCurrent._continuebutton.Initialize(mostCurrent.activityBA,"btnContinue");
mostCurrent._newgamebutton.Initialize(mostCurrent.activityBA,"btnNewGame");
mostCurrent._aboutbutton.Initialize(mostCurrent.activityBA,"btnAbout");
mostCurrent._settingbutton.Initialize(mostCurrent.activityBA,"btnSetting");
mostCurrent._sharebutton.Initialize(mostCurrent.activityBA,"btnShare");
// All five buttons sit at x = 20% and are 60% of the width wide and 17% tall. Their tops are at
// 32, 47, 62, 77 and 92% of the width, 15% apart, which leaves a 2% gap. At 1000 px wide the tops
// are 320, 470, 620, 770 and 920, each button 170 tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._continuebutton.getObject()),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (32),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._newgamebutton.getObject()),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (47),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._aboutbutton.getObject()),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (62),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._settingbutton.getObject()),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (77),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sharebutton.getObject()),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (92),mostCurrent.activityBA),Common.PerXToCurrent((float) (60),mostCurrent.activityBA),Common.PerXToCurrent((float) (17),mostCurrent.activityBA));
// The banner top is the screen height minus 39% of the width, floored at 105% of the width. On
// 1000 by 1800: 1800 - 240 - 150 = 1410 is kept. On 1000 by 1400: 1010 is below 1050, so the
// banner moves to 1050.
_moregamestop = (int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (24),mostCurrent.activityBA)-Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
if (_moregamestop<Common.PerXToCurrent((float) (105),mostCurrent.activityBA)) { 
_moregamestop = (int) (Common.PerXToCurrent((float) (105),mostCurrent.activityBA));};
mostCurrent._moregamesbanner._initialize(mostCurrent.activityBA);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._moregamesbanner._getpanel().getObject()),(int) (0),_moregamestop,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._moregamesbanner._starttimer();
// With store id 3 and _before_market_checking set, the banner is still created and its timer
// started, but it stays hidden.
if (GameUtils._appstate._appstoreid==3) { 
if (GameUtils._appstate._before_market_checking) { 
mostCurrent._moregamesbanner._getpanel().setVisible(false);};};
// The settings panel is added last and covers the whole screen, so when visible it lies above
// every other view.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsetting._getbasepanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// _set_texts needs the buttons already initialized, because it reads the continue button's enabled
// state.
_set_texts();
_anim = "";
// The animation is only configured here; _activity_resume decides which button it runs on. It
// scales from 95% to 105% around the centre over 1000 ms and repeats 60 times.
mostCurrent._pulseanimation.InitializeScaleCenter(mostCurrent.activityBA,_anim,(float) (0.95),(float) (0.95),(float) (1.05),(float) (1.05),(android.view.View)(mostCurrent._newgamebutton.getObject()));
mostCurrent._pulseanimation.setDuration((long) (1000));
mostCurrent._pulseanimation.setRepeatCount((int) (60));
mostCurrent._pulseanimation.setRepeatMode((int) (2));
return "";
}
/**
 * Back closes a visible settings panel, or otherwise asks whether to close. Both cases return
 * true, so the key is consumed. Other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
if (mostCurrent._pnlsetting._get_visible()) { 
mostCurrent._pnlsetting._set_visible(false);
 }else {
_showclosedialog();
 };
return true;
}
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Music is paused unless a button has just started another activity. The flag is then cleared, so
// the next pause stops the music again.
if (!_bloading_nextactivity) { 
Common.CallSubNew(processBA,starter.getObject(),"PauseMusic");
 };
_bloading_nextactivity = false;
// Only a user close records event -9 and sets GameUtils._close_main_module.
if (_userclosed) { 
GameUtils._add_event_server(mostCurrent.activityBA,(int) (-9),(int) (0));
GameUtils._close_main_module = true;
// An interstitial is shown on user close only when its status is 2 and GameUtils._haspublicaddress
// allows it; otherwise a not-shown event is logged to the server.
if (mostCurrent._admanager._interstitial_status==2) { 
if (GameUtils._haspublicaddress(mostCurrent.activityBA)) { 
mostCurrent._admanager._show_interstitial();
GameUtils._add_event_server(mostCurrent.activityBA,(int) (10),mostCurrent._admanager._interstitial_sdk_id);
 };
 }else {
Common.LogImpl("21048589","Try to show Interstitial but isnot exist.",0);
GameUtils._add_event_server(mostCurrent.activityBA,(int) (11),mostCurrent._admanager._interstitial_sdk_id);
 };
 };
// Stops the pulse on both candidate buttons, since _activity_resume may have started it on either.
AnimationPlusWrapper.Stop((android.view.View)(mostCurrent._continuebutton.getObject()));
AnimationPlusWrapper.Stop((android.view.View)(mostCurrent._newgamebutton.getObject()));
return "";
}
public static String  _activity_resume() throws Exception{
int _bgc = 0;
GameUtils._memlack_crash = false;
// The continue button is enabled only when the ResumableGame setting, floored, equals 1, and a
// missing setting defaults to 0. Stored 1 or 1.5 enables it; 0 or 2 disables it.
mostCurrent._continuebutton.setEnabled(Common.Floor(BA.ObjectToNumber(GameUtils._appstate._get_setting("ResumableGame",(Object)(0))))==1.0);
_bgc = (int) (0);
// An enabled button shows frame 1 and a disabled one the grey frame 0.
if (mostCurrent._continuebutton.getEnabled()) { 
_bgc = (int) (1);};
mostCurrent._continuebutton.SetBackgroundImageNew((Bitmap)(mostCurrent._backgroundbitmaps[_bgc].getObject()));
// The pulse marks continue when a game can be resumed, and new game otherwise.
if (mostCurrent._continuebutton.getEnabled()) { 
mostCurrent._pulseanimation.Start((android.view.View)(mostCurrent._continuebutton.getObject()));
 }else {
mostCurrent._pulseanimation.Start((android.view.View)(mostCurrent._newgamebutton.getObject()));
 };
Common.CallSubNew(processBA,starter.getObject(),"PlayMusic");
// Any status other than 2 leads to a new request, with status 1 first reset to 0. Status 2 makes
// no request.
if (mostCurrent._admanager._interstitial_status!=2) { 
if (mostCurrent._admanager._interstitial_status==1) { 
mostCurrent._admanager._interstitial_status = 0;
 };
mostCurrent._admanager._request_interstitial();
 };
return "";
}
/**
 * Launches the package if its launch intent exists, otherwise opens its store page. The stat index
 * is logged negated for a launch and unchanged for a store visit, so index 4 logs -4 or 4.
 */
public static String  _banner_click(int _appstoreid,String _packagename,int _stat_index) throws Exception{
PackageManagerWrapper _manager = null;
IntentWrapper _it = null;
_manager = new PackageManagerWrapper();
_it = new IntentWrapper();
_it = _manager.GetApplicationIntent(_packagename);
if (_it.IsInitialized()) { 
Common.StartActivity(processBA,(Object)(_it.getObject()));
GameUtils._add_event_server(mostCurrent.activityBA,(int) (-1),-_stat_index);
 }else {
GameUtils._openstorepage(mostCurrent.activityBA,_appstoreid,_packagename,(int) (0));
GameUtils._add_event_server(mostCurrent.activityBA,(int) (-1),_stat_index);
 };
return "";
}
/**
 * Starts the about dialog. resume returns at the first WaitFor and continues when msgbox_result
 * arrives.
 */
public static void  _btnabout_click() throws Exception{
ResumableSub_btnAbout_Click rsub = new ResumableSub_btnAbout_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine. State 0 builds the message; states 1 and 3 add the extra line and the negative
 * button; state 4 shows the dialog and waits; state 13 reads the response; states 5 to 11 log it
 * and act on it; state 12 ends; -1 stops.
 */
public static class ResumableSub_btnAbout_Click extends BA.ResumableSub {
public ResumableSub_btnAbout_Click(ir.Prisalix.Snake_Ladder.mainmenu parent) {
this.parent = parent;
}
ir.Prisalix.Snake_Ladder.mainmenu parent;
String _smsg = "";
String _spositive = "";
String _snegative = "";
String _scancel = "";
int _fivestar = 0;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_smsg = "";
_spositive = "";
_snegative = "";
_scancel = "";
_smsg = GameUtils._appstate._languagestrings[(int) (17)];
// Lines are joined with Chr(10), a newline.
_smsg = _smsg+BA.ObjectToString(Common.Chr((int) (10)))+GameUtils._appstate._languagestrings[(int) (18)];
_fivestar = (int) (0);
if (true) break;

case 1:
this.state = 4;
// When _totalgame is 6 or more, the dialog gains a negative button and one more line, and
// _fivestar becomes 10, which shifts the logged codes.
if (GameUtils._appstate._totalgame>=6) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_snegative = GameUtils._appstate._languagestrings[(int) (20)];
_smsg = _smsg+BA.ObjectToString(Common.Chr((int) (10)))+GameUtils._appstate._languagestrings[(int) (19)];
_fivestar = (int) (10);
 if (true) break;

case 4:
this.state = 5;
_smsg = _smsg+BA.ObjectToString(Common.Chr((int) (10)))+BA.ObjectToString(Common.Chr((int) (10)))+"Game Studio (2019)"+BA.ObjectToString(Common.Chr((int) (10)))+"info@studio.example";
_spositive = GameUtils._appstate._languagestrings[(int) (21)];
_scancel = GameUtils._appstate._languagestrings[(int) (22)];
// Cancelable is false, so tapping outside does not close the dialog. With fewer than six games the
// negative text stays empty.
Common.Msgbox2Async(BA.ObjectToCharSequence(_smsg),BA.ObjectToCharSequence(B4AApplication.getLabelName()),_spositive,_scancel,_snegative,(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),mainmenu.processBA,false);
Common.WaitFor("msgbox_result", mainmenu.processBA, this, null);
// Execution returns here. When msgbox_result fires, resume is called again and continues at state
// 13, with the response in result[0].
this.state = 13;
return;
case 13:
this.state = 5;
_result = (Integer) result[0];
;
if (true) break;

case 5:
this.state = 12;
// The positive button rates, the negative one opens the market page; any other response,
// including cancel, is only logged.
switch (_result) {
case DialogResponse.POSITIVE: {
this.state = 7;
;
 break; }
case DialogResponse.NEGATIVE: {
this.state = 9;
;
 break; }
default: {
this.state = 11;
;
 break; }
}
if (true) break;

case 7:
this.state = 12;
// Positive logs _fivestar+1: 1 below six games and 11 from six on.
GameUtils._add_event_server(mainmenu.mostCurrent.activityBA,(int) (-8),(int) (_fivestar+1));
GameUtils._opensupport(mainmenu.mostCurrent.activityBA);
 if (true) break;

case 9:
this.state = 12;
// Negative logs 2 whatever the game count.
GameUtils._add_event_server(mainmenu.mostCurrent.activityBA,(int) (-8),(int) (2));
GameUtils._openstorepage(mainmenu.mostCurrent.activityBA,GameUtils._appstate._appstoreid,B4AApplication.getPackageName(),(int) (1));
 if (true) break;

case 11:
this.state = 12;
// Any other response logs 3, or 13 from six games on.
GameUtils._add_event_server(mainmenu.mostCurrent.activityBA,(int) (-8),(int) (_fivestar+3));
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Empty sub. The dialogs receive their response through WaitFor on msgbox_result.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _btncontinue_click() throws Exception{
// The flag is set before StartActivity, so the pause that follows keeps the music playing. The
// game starts with _start_from_new false.
_bloading_nextactivity = true;
game._start_from_new = false;
Common.StartActivity(processBA,(Object)(game.getObject()));
return "";
}
public static String  _btnnewgame_click() throws Exception{
// Sets game._start_from_new before opening the new-game menu, not the game itself.
game._start_from_new = true;
_bloading_nextactivity = true;
Common.StartActivity(processBA,(Object)(newgamemenu.getObject()));
return "";
}
public static String  _btnsetting_click() throws Exception{
// Only shows the panel. Back, handled in _activity_keypress, hides it again.
mostCurrent._pnlsetting._set_visible(true);
return "";
}
public static String  _btnshare_click() throws Exception{
String _url = "";
IntentWrapper _it = null;
_url = "";
// The URL depends on _appstoreid. Ids 1, 2 and 4 append the package name to a store path, id 3
// uses a fixed content URL, and any other id uses the default details URL with the package name.
switch (GameUtils._appstate._appstoreid) {
case 1: {
_url = "https://cafebazaar.ir/app/"+B4AApplication.getPackageName();
 break; }
case 2: {
_url = "https://myket.ir/app/"+B4AApplication.getPackageName();
 break; }
case 3: {
_url = "https://www.charkhoneh.com/content/930615221";
 break; }
case 4: {
_url = "https://iranapps.ir/app/"+B4AApplication.getPackageName();
 break; }
default: {
_url = "https://play.google.com/store/apps/details?id="+B4AApplication.getPackageName();
 break; }
}
;
_it = new IntentWrapper();
// Builds a plain-text SEND intent carrying language string 33, a newline and the URL, wrapped in a
// chooser titled with language string 10.
_it.Initialize("android.intent.action.SEND","");
_it.SetType("text/plain");
_it.PutExtra("android.intent.extra.TEXT",(Object)(GameUtils._appstate._languagestrings[(int) (33)]+BA.ObjectToString(Common.Chr((int) (10)))+_url));
_it.WrapAsIntentChooser(GameUtils._appstate._languagestrings[(int) (10)]);
Common.StartActivity(processBA,(Object)(_it.getObject()));
GameUtils._add_event_server(mostCurrent.activityBA,(int) (-13),(int) (0));
return "";
}
public static String  _btnshare_longclick() throws Exception{
// Shows the run and game counters, the store id, the four _adtypes entries joined by dots and the
// country code, for example TotalRun: 5 - TotalGame: 2 - AppStore: 1 - AdvType: 0.0.0.0.
Common.ToastMessageShow(BA.ObjectToCharSequence("TotalRun: "+BA.NumberToString(GameUtils._appstate._totalrun)+" - TotalGame: "+BA.NumberToString(GameUtils._appstate._totalgame)+" - AppStore: "+BA.NumberToString(GameUtils._appstate._appstoreid)+" - AdvType: "+BA.NumberToString(GameUtils._appstate._adtypes[(int) (0)])+"."+BA.NumberToString(GameUtils._appstate._adtypes[(int) (1)])+"."+BA.NumberToString(GameUtils._appstate._adtypes[(int) (2)])+"."+BA.NumberToString(GameUtils._appstate._adtypes[(int) (3)])+" - CC: "+GameUtils._appstate._countrycode),false);
return "";
}
/**
 * Runs from afterFirstLayout before _activity_create and creates each wrapper that create later
 * initializes. Calling it again replaces all of them.
 */
public static String  _globals() throws Exception{
int _i = 0;
mostCurrent._continuebutton = new ButtonWrapper();
mostCurrent._newgamebutton = new ButtonWrapper();
mostCurrent._aboutbutton = new ButtonWrapper();
mostCurrent._settingbutton = new ButtonWrapper();
mostCurrent._sharebutton = new ButtonWrapper();
mostCurrent._pnlsetting = new ir.Prisalix.Snake_Ladder.setting();
_bloading_nextactivity = false;
// Six empty bitmap wrappers, indices 0 to 5, fill the slots until _set_texts loads the real
// frames.
mostCurrent._backgroundbitmaps = new CanvasWrapper.BitmapWrapper[(int) (6)];
{
final int step3 = 1;
final int limit3 = (int) (6-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
mostCurrent._backgroundbitmaps[_i] = new CanvasWrapper.BitmapWrapper();
}
};
mostCurrent._pulseanimation = new AnimationPlusWrapper();
mostCurrent._moregamesbanner = new ir.Prisalix.Snake_Ladder.moregamesbanner();
mostCurrent._admanager = new ir.Prisalix.Snake_Ladder.ad();
return "";
}

/**
 * Calls the main module's initializeProcessGlobals through reflection on the package name. Any
 * failure is rethrown as a RuntimeException, which stops creation.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Raised by the settings panel's ok event. Reloading the texts picks up a changed language, whose
 * string 42 names the image atlas.
 */
public static String  _pnlsetting_ok() throws Exception{
_set_texts();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Loads six frames from the atlas named by language string 42, in the order given, so each name's
 * position is its slot. Continue gets slot 0 or 1 by its enabled state, and slots 2 to 5 go to the
 * other buttons in order.
 */
public static String  _set_texts() throws Exception{
int _bgc = 0;
mostCurrent._backgroundbitmaps = GameUtils._loadatlasframes(mostCurrent.activityBA,GameUtils._appstate._languagestrings[(int) (42)],new String[]{"ResumeGray","Resume","NewGame","About","Setting","Share"});
_bgc = (int) (0);
if (mostCurrent._continuebutton.getEnabled()) { 
_bgc = (int) (1);};
mostCurrent._continuebutton.SetBackgroundImageNew((Bitmap)(mostCurrent._backgroundbitmaps[_bgc].getObject()));
mostCurrent._newgamebutton.SetBackgroundImageNew((Bitmap)(mostCurrent._backgroundbitmaps[(int) (2)].getObject()));
mostCurrent._aboutbutton.SetBackgroundImageNew((Bitmap)(mostCurrent._backgroundbitmaps[(int) (3)].getObject()));
mostCurrent._settingbutton.SetBackgroundImageNew((Bitmap)(mostCurrent._backgroundbitmaps[(int) (4)].getObject()));
mostCurrent._sharebutton.SetBackgroundImageNew((Bitmap)(mostCurrent._backgroundbitmaps[(int) (5)].getObject()));
return "";
}
/**
 * Starts the close dialog. Like the about dialog, it returns at WaitFor and continues on
 * msgbox_result.
 */
public static void  _showclosedialog() throws Exception{
ResumableSub_ShowCloseDialog rsub = new ResumableSub_ShowCloseDialog(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ShowCloseDialog extends BA.ResumableSub {
public ResumableSub_ShowCloseDialog(ir.Prisalix.Snake_Ladder.mainmenu parent) {
this.parent = parent;
}
ir.Prisalix.Snake_Ladder.mainmenu parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = 0;
// A cancelable dialog with an empty title, positive and cancel texts from language strings 5 and
// 6, and an empty negative text.
Common.Msgbox2Async(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (29)]),BA.ObjectToCharSequence(""),GameUtils._appstate._languagestrings[(int) (5)],GameUtils._appstate._languagestrings[(int) (6)],"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null),mainmenu.processBA,true);
Common.WaitFor("msgbox_result", mainmenu.processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 6;
// Only a positive response finishes the activity; any other response leaves the menu open.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// Finishing makes activity_pause run with userClosed true, which logs the close events and handles
// the interstitial.
mainmenu.mostCurrent._activity.Finish();
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;
}
}
}
}
}
