/*
 * Runs the board screen of a Snake & Ladder game for up to four seats, each played by touch or by
 * GameUtils._cpu_game. _activity_create builds the views and a 117-entry cell table, starts a new
 * game from the PlayerN settings or restores the one _savegame wrote, and draws the board once
 * onto the panel's canvas. A turn goes from _startturn through _rolldice, _rollface and
 * _choosepawn to _movepawn and _endmove, then _nextturn picks the next seat. The static flags
 * _busy, _choosing, _gameended and _paused tell the touch handlers and resume which step is
 * pending. The two resumable subs sleep between steps and check _stopped so a paused or replaced
 * screen stops moving pawns; the lifecycle methods forward Android callbacks to processBA events.
 */
package ir.Prisalix.Snake_Ladder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The board screen: Snake & Ladder for the seats that newgamemenu saved (Player1..Player4), or the
 * game that was left, restored from Setting.txt when _start_from_new is False.
 */
public class game extends Activity implements B4AActivity{
	/**
	 * The live instance, set in onCreate and onResume and cleared in onPause; every static sub
	 * reaches views and per-screen fields through it.
	 */
	public static game mostCurrent;
	/**
	 * Keeps WaitForLayout from running afterFirstLayout more than once per onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; it is passed on as
	 * _firsttime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

    public static WeakReference<Activity> previousOne;
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Cached results of subExists for the key events, looked up on the first key and reused
	 * afterwards.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    /**
     * Set when the screen is left for another one on purpose, so the pause that follows keeps the
     * music playing; each pause resets it.
     */
    public static boolean _bloading_nextactivity = false;

public Common __c = null;
public LabelWrapper _lblturn = null;
public LabelWrapper _lblhint = null;
public PanelWrapper _pnlboard = null;
public PanelWrapper _pnldice = null;
public CanvasWrapper _cvsboard = null;
public snakeladder _board = null;
/**
 * Indexed by cell number 1 to 116; entry 0 exists but is never filled in by _buildcells.
 */
public menchcell[] _cells = null;
/**
 * Indexed by seat 1 to 4; a seat whose _seattypes entry is 0 keeps an uninitialized player, so
 * every loop over seats checks the seat type first.
 */
public player[] _players = null;
/**
 * 0 for a seat not in play, 2 for a seat played by GameUtils._cpu_game; 1 is the seat type counted
 * as human in the statistics.
 */
public int[] _seattypes = null;
public int[] _jumps = null;
public dice _dice = null;
public dialogue _dialogue = null;
/**
 * Seat whose turn it is, 1 to 4. _face holds the last roll, 1 to 6, and is 0 before the first.
 */
public static int _turn = 0;
public static int _face = 0;
/**
 * _cellsize is a tenth of the screen width, so ten cells fill one row exactly.
 */
public static int _cellsize = 0;
public static int _pawnsize = 0;
/**
 * _busy is true while a roll or a move is running; _choosing while a human must touch one of
 * several movable pawns.
 */
public static boolean _busy = false;
public static boolean _choosing = false;
public static boolean _gameended = false;
public static boolean _paused = false;
public static boolean _start_from_new = false;
/**
 * Bumped on each activity_create; a resumable sub that wakes with an older value knows its screen
 * is gone.
 */
public static int _session = 0;
public main _main = null;
public mainmenu _mainmenu = null;
public newgamemenu _newgamemenu = null;
public GameUtils _gameutils = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

 @Override
 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // The first creation in the process builds processBA once and loads the subs; a later one
        // finishes the previous instance still held by previousOne.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "ir.Prisalix.Snake_Ladder", "ir.Prisalix.Snake_Ladder.game");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (game).");
				p.finish();
			}
		}
        // Events stay marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then pins its size to the measured
	 * one and runs afterFirstLayout once.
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
	/**
	 * Creates the activity BA, runs _globals so every view and array is new, then raises
	 * activity_create and activity_resume; _activity_create depends on the objects _globals makes,
	 * so that order must stay.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.Prisalix.Snake_Ladder", "ir.Prisalix.Snake_Ladder.game");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.Prisalix.Snake_Ladder.game", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (game) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A newer instance may have taken over during activity_create; then resume is not raised
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (game) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called by reflection so the options menu is rebuilt from menuItems.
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
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each B4AMenuItem becomes a menu entry whose click raises its event name, lower-cased,
		// with "_click" added.
		for (final B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return game.class;
	}
    /**
     * Hooks get the key first. With an activity_keypress sub, Back on SDK 18 and later is posted
     * to the handler and reported as handled at once; other keys are handled only if the sub
     * consumes them.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		boolean handled = false;
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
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
		 * A true or missing result from activity_keypress consumes the key; a false result on Back
		 * finishes the activity.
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
     * Same pattern for key releases, without the Back special case.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Ignored before creation has finished or for an instance that was already replaced; it raises
     * activity_pause with isFinishing, clears mostCurrent and keeps a weak reference so the next
     * onCreate can finish this instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (game) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance not finishing is kept for the next onCreate to close.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The first resume comes from afterFirstLayout instead, so here only later resumes are
        // posted.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the handler, but drops it if another instance has become
     * current meanwhile.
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
            BA.LogInfo("** Activity (game) Resume **");
		      if (mostCurrent != null)
                  processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	 /**
	  * Raises the "globals" event, which runs _globals.
	  */
	 private static void initializeGlobals() {
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission; a grant result of 0 is reported as
        // true.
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
 * Lays the screen out in percent of the width: on a 1080 px screen _cellsize is 108 and _pawnsize
 * 75, the turn label takes the top 86 px, the board panel 1188 px below it, and the dice and hint
 * row starts at 121% of the width.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
// The shared app state is built only once and reused by later creations.
if (!GameUtils._appstate.IsInitialized()) {
GameUtils._appstate._initialize(processBA,mostCurrent._activity);};
// A new session makes subs still waiting from an earlier instance of this screen stop.
_session = (int) (_session+1);
mostCurrent._activity.setColor(Colors.RGB((int) (17),(int) (46),(int) (74)));
_cellsize = Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
// The int cast truncates: 108 * 0.7 = 75.6 gives 75.
_pawnsize = (int) (_cellsize*0.7);
mostCurrent._lblturn.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblturn.setGravity(Gravity.CENTER);
mostCurrent._lblturn.setTextSize((float) (3*GameUtils._appstate._textsizefactor));
mostCurrent._lblturn.setTypeface(GameUtils._appstate._boldfont.getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblturn.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerXToCurrent((float) (8),mostCurrent.activityBA));
// The board panel holds the 10 x 10 board and, below it, the strip of home cells.
mostCurrent._pnlboard.Initialize(mostCurrent.activityBA,"pnlBoard");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlboard.getObject()),(int) (0),Common.PerXToCurrent((float) (8),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (_cellsize*11));
mostCurrent._pnlboard.setBackground((android.graphics.drawable.Drawable)(GameUtils._createbackground(mostCurrent.activityBA,(float) (Common.PerXToCurrent((float) (70),mostCurrent.activityBA))).getObject()));
// The 10 x 10 size must be set before _buildcells, which reads _boardcolumns and _boardrows.
mostCurrent._board._initialize(mostCurrent.activityBA,(int) (10),(int) (10));
_buildcells();
mostCurrent._pnldice.Initialize(mostCurrent.activityBA,"pnlDice");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnldice.getObject()),Common.PerXToCurrent((float) (6),mostCurrent.activityBA),Common.PerXToCurrent((float) (121),mostCurrent.activityBA),Common.PerXToCurrent((float) (24),mostCurrent.activityBA),Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._dice._initialize(mostCurrent.activityBA);
mostCurrent._pnldice.AddView((android.view.View)(mostCurrent._dice._getpanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (24),mostCurrent.activityBA),Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
mostCurrent._dice._after_addview();
mostCurrent._dice._drawface((int) (0));
mostCurrent._lblhint.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblhint.setGravity(Gravity.CENTER);
mostCurrent._lblhint.setTextColor(Colors.White);
mostCurrent._lblhint.setTextSize((float) (2.6*GameUtils._appstate._textsizefactor));
mostCurrent._lblhint.setTypeface(GameUtils._appstate._regularfont.getObject());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblhint.getObject()),Common.PerXToCurrent((float) (34),mostCurrent.activityBA),Common.PerXToCurrent((float) (121),mostCurrent.activityBA),Common.PerXToCurrent((float) (62),mostCurrent.activityBA),Common.PerXToCurrent((float) (24),mostCurrent.activityBA));
// Both paths fill _seattypes and create the players; no turn starts here, since the
// activity_resume raised next calls _startturn.
if (_start_from_new) { 
_newgame();
 }else {
_loadgame();
 };
// From now on a re-created screen continues the saved game.
_start_from_new = Common.False;
// Drawn after the players exist; the pawns are image views over the painted background.
_drawboard();
mostCurrent._dialogue._initialize(mostCurrent.activityBA,game.getObject());
// The dialogue panel is added last and covers the whole screen, so it lies over every other view
// when shown.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._dialogue._getbasepanel().getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
/**
 * Always returns False, so HandleKeyDelayed.runDirectly then finishes the activity on Back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
// Back returns to the main menu with the music playing; the pause that follows saves the game.
_bloading_nextactivity = Common.True;
};
return Common.False;
}
/**
 * Saves unless the game has ended, so a finished game is never written back as resumable.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_paused = Common.True;
if (Common.Not(_gameended)) { 
_savegame();};
// The music keeps playing only when another screen of the app is being opened.
if (!_bloading_nextactivity) { 
Common.CallSubNew(processBA,starter.getObject(),"PauseMusic");
 };
_bloading_nextactivity = Common.False;
return "";
}
/**
 * Also starts the very first turn after activity_create, since resume follows create.
 */
public static String  _activity_resume() throws Exception{
_paused = Common.False;
Common.CallSubNew(processBA,starter.getObject(),"PlayMusic");
// A turn stopped by the pause (or not yet begun) starts again.
if (Common.Not(_busy) && Common.Not(_choosing) && Common.Not(_gameended) && Common.Not(mostCurrent._dialogue._get_visible())) { 
_startturn();};
return "";
}
public static String  _addstat(String _key) throws Exception{
// Increments an integer setting that counts from 0 when absent: a stored 4 becomes 5.
GameUtils._appstate._set_setting(_key,(Object)((int) (BA.ObjectToNumber(GameUtils._appstate._get_setting(_key,(Object)(0)))+1)));
return "";
}
/**
 * Fills each cell's index, row, column and centre in pixels. With _cellsize 108, cell 15 gets row
 * 1 and column 4, flipped to 5 on the odd row, so x = 594 and y = 8 * 108 + 54 = 918.
 */
public static String  _buildcells() throws Exception{
int _k = 0;
int _s = 0;
menchcell _c = null;
// Cells 1 to 100 run from the bottom left, each row turning back; 101 to 116 are the home cells,
// four for each seat, in the strip below the board.
{
final int step1 = 1;
final int limit1 = (int) (116);
for (_k = (int) (1) ; (step1 > 0 && _k <= limit1) || (step1 < 0 && _k >= limit1) ;_k = ((int)(0 + _k + step1)) ) {
_c = mostCurrent._cells[_k];
_c._initialize(mostCurrent.activityBA);
_c._index = _k;
if (_k<=100) { 
_c._row = (int) (Common.Floor((_k-1)/(double)mostCurrent._board._boardcolumns));
_c._column = (int) ((_k-1)%mostCurrent._board._boardcolumns);
if (_c._row%2==1) { 
_c._column = (int) (mostCurrent._board._boardcolumns-1-_c._column);};
_c._x = (float) (_c._column*_cellsize+_cellsize/(double)2);
_c._y = (float) ((mostCurrent._board._boardrows-1-_c._row)*_cellsize+_cellsize/(double)2);
 }else {
// For cell 106: seat 2, column 1, so x is 35% of the width and y is 1134 on a 1080 px screen.
_s = (int) (Common.Floor((_k-101)/(double)4)+1);
_c._row = mostCurrent._board._boardrows;
_c._column = (int) ((_k-101)%4);
_c._x = (float) (Common.PerXToCurrent((float) ((_s-1)*25+4+_c._column*6),mostCurrent.activityBA));
_c._y = (float) (mostCurrent._board._boardrows*_cellsize+_cellsize/(double)2);
 };
 }
};
return "";
}
/**
 * Decides from _face and the pawn's _kh whether the pawn may move this roll.
 */
public static boolean  _canmove(mohre _p) throws Exception{
// A pawn at home comes onto cell 1 with a 6, or whatever the roll once its seat has waited long
// enough; a pawn on the board may not pass 100.
if (_p._kh>100) { 
return _face==6 || (_p._owner._waiting && _p._owner._waitcounter>=_p._owner._waitlimit);};
// Only an exact or shorter walk is allowed: _kh 97 with a 4 gives 101, so the pawn cannot move.
return _p._kh+_face<=100;
}
/**
 * Marks each pawn of the current seat as active or not and records whom it would hit. It returns
 * the pawn to move, or null when none can move or a human must pick.
 */
public static mohre  _choosepawn() throws Exception{
player _pl = null;
mohre _p = null;
mohre _last = null;
int _count = 0;
int _i = 0;
_pl = mostCurrent._players[_turn];
_count = (int) (0);
{
final int step5 = 1;
final int limit5 = (int) (GameUtils._appstate._pawnsperplayer-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
_p = _pl._pawns[_i];
_p._active = _canmove(_p);
_p._hittarget = (mohre)(Common.Null);
if (_p._active) { 
_count = (int) (_count+1);
_last = _p;
// The destination includes any ladder or snake, so the hit target is the pawn on the final cell.
_p._hittarget = _hitpawn(_p,_destination(_p));
 };
 }
};
// With no movable pawn the caller passes the turn.
if (_count==0) { 
// a seat that waits for a 6 counts each turn without one
if (_pl._waiting) { 
_pl._waitcounter = (int) (_pl._waitcounter+1);};
return (mohre)(Common.Null);
 };
// A single movable pawn moves without asking, for human seats as well.
if (_count==1) { 
return _last;};
if (mostCurrent._seattypes[_turn]==2) { 
return GameUtils._cpu_game(mostCurrent.activityBA,_pl);};
// A human touches one of the highlighted pawns.
{
final int step22 = 1;
final int limit22 = (int) (GameUtils._appstate._pawnsperplayer-1);
for (_i = (int) (0) ; (step22 > 0 && _i <= limit22) || (step22 < 0 && _i >= limit22) ;_i = ((int)(0 + _i + step22)) ) {
_pl._pawns[_i]._highlight.setVisible(_pl._pawns[_i]._active);
 }
};
// RollDice sees the null result with _choosing set and waits; _pnlboard_touch then finishes the
// move.
_choosing = Common.True;
mostCurrent._lblhint.setText(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (13)]));
return (mohre)(Common.Null);
}
public static String  _createplayers() throws Exception{
int _s = 0;
float _speed = 0f;
// GameSpeed 0 to 10 gives the speed factor 1 to 2.
_speed = (float) (1+GameUtils._appstate._gamespeed/(double)10);
{
final int step2 = 1;
final int limit2 = (int) (4);
for (_s = (int) (1) ; (step2 > 0 && _s <= limit2) || (step2 < 0 && _s >= limit2) ;_s = ((int)(0 + _s + step2)) ) {
// Seats not in play get no pawns and no views.
if (mostCurrent._seattypes[_s]!=0) { 
mostCurrent._players[_s]._initialize(mostCurrent.activityBA,_s,_speed);
mostCurrent._players[_s]._set_images(_pawnbitmap(GameUtils._appstate._playercolors[_s]),_pawnsize,_pawnsize);
mostCurrent._players[_s]._addpawnimages(mostCurrent._pnlboard,_pawnsize);
 };
 }
};
// The highlights are added after every pawn, so they show over them.
{
final int step9 = 1;
final int limit9 = (int) (4);
for (_s = (int) (1) ; (step9 > 0 && _s <= limit9) || (step9 < 0 && _s >= limit9) ;_s = ((int)(0 + _s + step9)) ) {
if (mostCurrent._seattypes[_s]!=0) { 
mostCurrent._players[_s]._addpawnhighlights(mostCurrent._pnlboard,_pawnsize);};
 }
};
return "";
}
/**
 * Returns the cell the pawn would end on after the current roll.
 */
public static int  _destination(mohre _p) throws Exception{
if (_p._kh>100) { 
return (int) (1);};
// Ladders and snakes are applied: _kh 2 with a 2 reaches 4, whose pair sends it to 14.
return _jumpend((int) (_p._kh+_face));
}
/**
 * Yes plays on while two or more seats are left; No, or a game that has ended, returns to the menu.
 */
public static String  _dialogue_close(int _result) throws Exception{
// Yes with two or more seats left continues; _nextturn skips the seat that has just won.
if (_result==DialogResponse.POSITIVE && Common.Not(_gameended)) { 
_nextturn();
_startturn();
return "";
 };
// Ending the game first keeps the pause that follows from saving it again and marks the stored
// game as not resumable.
_gameended = Common.True;
GameUtils._appstate._set_setting("ResumableGame",(Object)(0));
_bloading_nextactivity = Common.True;
mostCurrent._activity.Finish();
return "";
}
/**
 * Paints the board once onto the panel's canvas: checkered cells with outlines and numbers, a line
 * for each ladder or snake, and rings for the home cells.
 */
public static String  _drawboard() throws Exception{
int _k = 0;
int _j = 0;
int _color = 0;
menchcell _c = null;
menchcell _c2 = null;
CanvasWrapper.RectWrapper _r = null;
_r = new CanvasWrapper.RectWrapper();
// The canvas starts from the panel's background, the gradient of GameUtils._createbackground.
mostCurrent._cvsboard.Initialize((android.view.View)(mostCurrent._pnlboard.getObject()));
{
final int step5 = 1;
final int limit5 = (int) (100);
for (_k = (int) (1) ; (step5 > 0 && _k <= limit5) || (step5 < 0 && _k >= limit5) ;_k = ((int)(0 + _k + step5)) ) {
_c = mostCurrent._cells[_k];
// The square spans half a cell on each side of the cell's centre.
_r.Initialize((int) (_c._x-_cellsize/(double)2),(int) (_c._y-_cellsize/(double)2),(int) (_c._x+_cellsize/(double)2),(int) (_c._y+_cellsize/(double)2));
if ((_c._row+_c._column)%2==0) { 
mostCurrent._cvsboard.DrawRect((android.graphics.Rect)(_r.getObject()),Colors.ARGB((int) (40),(int) (255),(int) (255),(int) (255)),Common.True,(float) (0));};
mostCurrent._cvsboard.DrawRect((android.graphics.Rect)(_r.getObject()),Colors.ARGB((int) (90),(int) (255),(int) (255),(int) (255)),Common.False,(float) (1));
mostCurrent._cvsboard.DrawText(mostCurrent.activityBA,BA.NumberToString(_k),(float) (_r.getLeft()+Common.DipToCurrent((int) (2))),(float) (_r.getTop()+Common.PerXToCurrent((float) (2.8),mostCurrent.activityBA)),GameUtils._appstate._regularfont.getObject(),(float) (1.6*GameUtils._appstate._textsizefactor),Colors.White,BA.getEnumFromString(Paint.Align.class,"LEFT"));
 }
};
// ladders go up in green, snakes down in red
{
final int step13 = 2;
// Steps over the (from, to) pairs, so _jumps must have an even length or _j+1 would run past its
// end.
final int limit13 = (int) (mostCurrent._jumps.length-1);
for (_j = (int) (0) ; (step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13) ;_j = ((int)(0 + _j + step13)) ) {
_c = mostCurrent._cells[mostCurrent._jumps[_j]];
_c2 = mostCurrent._cells[mostCurrent._jumps[(int) (_j+1)]];
_color = Colors.RGB((int) (230),(int) (60),(int) (60));
if (mostCurrent._jumps[(int) (_j+1)]>mostCurrent._jumps[_j]) { 
_color = Colors.RGB((int) (120),(int) (220),(int) (60));};
mostCurrent._cvsboard.DrawLine(_c._x,_c._y,_c2._x,_c2._y,_color,(float) (Common.DipToCurrent((int) (4))));
 }
};
{
final int step21 = 1;
final int limit21 = (int) (116);
for (_k = (int) (101) ; (step21 > 0 && _k <= limit21) || (step21 < 0 && _k >= limit21) ;_k = ((int)(0 + _k + step21)) ) {
_c = mostCurrent._cells[_k];
// Only as many home cells get a ring as there are pawns per player, for all four seats whether in
// play or not.
if (_c._column<GameUtils._appstate._pawnsperplayer) { 
mostCurrent._cvsboard.DrawCircle(_c._x,_c._y,(float) (_pawnsize/(double)2+Common.DipToCurrent((int) (2))),GameUtils._appstate._playercolors[(int) (Common.Floor((_k-101)/(double)4)+1)],Common.False,(float) (Common.DipToCurrent((int) (2))));};
 }
};
// Redraws the panel so the canvas drawing shows.
mostCurrent._pnlboard.Invalidate();
return "";
}
/**
 * Finishes a move at _cell, sends home any pawn it hits, then either shows the winner or passes
 * the turn.
 */
public static String  _endmove(mohre _p,int _cell) throws Exception{
mohre _hit = null;
// _kh is set before the hit test; _hitpawn skips the mover's own seat, so the mover is never hit.
_p._kh = _cell;
_placepawn(_p,_cell);
// a pawn on the board ends its seat's wait, so a seat hit back home starts a new one
_p._owner._check_waiting6_state();
// With CanHit, a pawn of another seat on the same cell goes back home.
_hit = _hitpawn(_p,_cell);
if (_hit!= null) { 
// _khh is the pawn's own home cell.
_hit._kh = _hit._khh;
_placepawn(_hit,_hit._kh);
GameUtils._vibrate(mostCurrent.activityBA);
 };
_busy = Common.False;
// The win check comes before _nextturn, so _turn still names the winner in _showwinner.
if (_p._owner._check_winner()) { 
_showwinner();
 }else {
_nextturn();
_startturn();
 };
return "";
}
/**
 * Makes every view, wrapper and array new for this instance and resets the per-game flags, before
 * activity_create runs.
 */
public static String  _globals() throws Exception{
mostCurrent._lblturn = new LabelWrapper();
mostCurrent._lblhint = new LabelWrapper();
mostCurrent._pnlboard = new PanelWrapper();
mostCurrent._pnldice = new PanelWrapper();
mostCurrent._cvsboard = new CanvasWrapper();
mostCurrent._board = new ir.Prisalix.Snake_Ladder.snakeladder();
// 117 entries so cells 1 to 116 can be indexed directly.
mostCurrent._cells = new ir.Prisalix.Snake_Ladder.menchcell[(int) (117)];
{
int d0 = mostCurrent._cells.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._cells[i0] = new ir.Prisalix.Snake_Ladder.menchcell();
}
}
;
// Index 0 is not a seat; seats are 1 to 4.
mostCurrent._players = new ir.Prisalix.Snake_Ladder.player[(int) (5)];
{
int d0 = mostCurrent._players.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._players[i0] = new ir.Prisalix.Snake_Ladder.player();
}
}
;
// All zeros, so every seat counts as not in play until _newgame or _loadgame fills it.
mostCurrent._seattypes = new int[(int) (5)];
// pairs of (from, to): eight ladders, then eight snakes
mostCurrent._jumps = new int[]{(int) (4),(int) (14),(int) (9),(int) (31),(int) (21),(int) (42),(int) (28),(int) (84),(int) (36),(int) (44),(int) (51),(int) (67),(int) (71),(int) (91),(int) (80),(int) (99),(int) (16),(int) (6),(int) (47),(int) (26),(int) (49),(int) (11),(int) (62),(int) (19),(int) (64),(int) (60),(int) (87),(int) (24),(int) (93),(int) (73),(int) (98),(int) (78)};
mostCurrent._dice = new ir.Prisalix.Snake_Ladder.dice();
mostCurrent._dialogue = new ir.Prisalix.Snake_Ladder.dialogue();
_turn = 0;
_face = 0;
_cellsize = 0;
_pawnsize = 0;
_busy = Common.False;
_choosing = Common.False;
_gameended = Common.False;
_paused = Common.False;
_bloading_nextactivity = false;
return "";
}
/**
 * Returns the first pawn of another seat in play standing on _cell, searching seats 1 to 4 in
 * order, so at most one pawn is sent home.
 */
public static mohre  _hitpawn(mohre _p,int _cell) throws Exception{
int _s = 0;
int _i = 0;
// Cell 100 and the home cells above it never give a hit, and nothing is hit unless CanHit is 1.
if (GameUtils._appstate._canhit!=1 || _cell>=100) { 
return (mohre)(Common.Null);};
{
final int step3 = 1;
final int limit3 = (int) (4);
for (_s = (int) (1) ; (step3 > 0 && _s <= limit3) || (step3 < 0 && _s >= limit3) ;_s = ((int)(0 + _s + step3)) ) {
if (mostCurrent._seattypes[_s]!=0 && _s!=_p._owner._playerindex) { 
{
final int step5 = 1;
final int limit5 = (int) (GameUtils._appstate._pawnsperplayer-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
if (mostCurrent._players[_s]._pawns[_i]._kh==_cell) { 
return mostCurrent._players[_s]._pawns[_i];};
 }
};
 };
 }
};
return (mohre)(Common.Null);
}

/**
 * Process globals live in the main class and are reached by reflection via the package name; any
 * failure is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * Scans the from entries of _jumps and returns the paired target, or _cell itself if none matches.
 */
public static int  _jumpend(int _cell) throws Exception{
int _j = 0;
{
final int step1 = 2;
final int limit1 = (int) (mostCurrent._jumps.length-1);
for (_j = (int) (0) ; (step1 > 0 && _j <= limit1) || (step1 < 0 && _j >= limit1) ;_j = ((int)(0 + _j + step1)) ) {
if (mostCurrent._jumps[_j]==_cell) { 
// Only one jump is applied; the target is not looked up again.
return mostCurrent._jumps[(int) (_j+1)];};
 }
};
return _cell;
}
/**
 * Restores the game _savegame wrote. Seat types come from Game_SeatN, falling back to PlayerN and
 * then 0; pawns missing from the settings start on their home cell.
 */
public static String  _loadgame() throws Exception{
int _s = 0;
int _i = 0;
mohre _p = null;
{
final int step3 = 1;
final int limit3 = (int) (4);
for (_s = (int) (1) ; (step3 > 0 && _s <= limit3) || (step3 < 0 && _s >= limit3) ;_s = ((int)(0 + _s + step3)) ) {
mostCurrent._seattypes[_s] = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Game_Seat"+BA.NumberToString(_s),GameUtils._appstate._get_setting("Player"+BA.NumberToString(_s),(Object)(0)))));
 }
};
// The players must exist before pawn positions can be written into them.
_createplayers();
_turn = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Game_Turn",(Object)(1))));
{
final int step8 = 1;
final int limit8 = (int) (4);
for (_s = (int) (1) ; (step8 > 0 && _s <= limit8) || (step8 < 0 && _s >= limit8) ;_s = ((int)(0 + _s + step8)) ) {
if (mostCurrent._seattypes[_s]!=0) { 
{
final int step10 = 1;
final int limit10 = (int) (GameUtils._appstate._pawnsperplayer-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ;_i = ((int)(0 + _i + step10)) ) {
_p = mostCurrent._players[_s]._pawns[_i];
_p._kh = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Game_Cell"+BA.NumberToString(_s)+BA.NumberToString(_i),(Object)(_p._khh))));
 }
};
mostCurrent._players[_s]._waitcounter = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Game_Wait"+BA.NumberToString(_s),(Object)(0))));
// Waiting and winning states are recomputed from the restored cells.
mostCurrent._players[_s]._check_waiting6_state();
mostCurrent._players[_s]._check_winner();
 };
 }
};
// A seat that has already won does not keep the turn.
if (mostCurrent._players[_turn]._haswon) { 
_nextturn();};
return "";
}
public static String  _newgame() throws Exception{
int _s = 0;
{
final int step1 = 1;
final int limit1 = (int) (4);
for (_s = (int) (1) ; (step1 > 0 && _s <= limit1) || (step1 < 0 && _s >= limit1) ;_s = ((int)(0 + _s + step1)) ) {
mostCurrent._seattypes[_s] = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Player"+BA.NumberToString(_s),(Object)(0))));
 }
};
_createplayers();
// the lowest seat in play begins
{
final int step5 = -1;
final int limit5 = (int) (1);
for (_s = (int) (4) ; (step5 > 0 && _s <= limit5) || (step5 < 0 && _s >= limit5) ;_s = ((int)(0 + _s + step5)) ) {
if (mostCurrent._seattypes[_s]!=0) { 
_turn = _s;};
 }
};
return "";
}
/**
 * Leaves _turn unchanged if no other seat qualifies.
 */
public static String  _nextturn() throws Exception{
int _k = 0;
int _s = 0;
// the next seat in play that has not won
{
final int step2 = 1;
final int limit2 = (int) (4);
for (_k = (int) (1) ; (step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2) ;_k = ((int)(0 + _k + step2)) ) {
// From seat 3 this tries 4, 1, 2 and finally 3 again; the current seat comes last.
_s = (int) ((_turn+_k-1)%4+1);
if (mostCurrent._seattypes[_s]!=0 && Common.Not(mostCurrent._players[_s]._haswon)) { 
_turn = _s;
if (true) break;
 };
 }
};
return "";
}
/**
 * Draws a pawn: a filled disc in the seat's colour with a black ring, _pawnsize pixels square.
 */
public static CanvasWrapper.BitmapWrapper  _pawnbitmap(int _color) throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
CanvasWrapper _cvs = null;
float _r = 0f;
_bmp = new CanvasWrapper.BitmapWrapper();
_cvs = new CanvasWrapper();
_bmp.InitializeMutable(_pawnsize,_pawnsize);
_cvs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_r = (float) (_pawnsize/(double)2);
_cvs.DrawCircle(_r,_r,(float) (_r-Common.DipToCurrent((int) (1))),_color,Common.True,(float) (0));
_cvs.DrawCircle(_r,_r,(float) (_r-Common.DipToCurrent((int) (1))),Colors.Black,Common.False,(float) (Common.DipToCurrent((int) (2))));
return _bmp;
}
/**
 * Puts every pawn back on its stored cell and hides all highlights, which clears both a walk drawn
 * halfway and a previous choice.
 */
public static String  _placeall() throws Exception{
int _s = 0;
int _i = 0;
mohre _p = null;
{
final int step3 = 1;
final int limit3 = (int) (4);
for (_s = (int) (1) ; (step3 > 0 && _s <= limit3) || (step3 < 0 && _s >= limit3) ;_s = ((int)(0 + _s + step3)) ) {
if (mostCurrent._seattypes[_s]!=0) { 
{
final int step5 = 1;
final int limit5 = (int) (GameUtils._appstate._pawnsperplayer-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
_p = mostCurrent._players[_s]._pawns[_i];
_placepawn(_p,_p._kh);
_p._highlight.setVisible(Common.False);
 }
};
 };
 }
};
return "";
}
/**
 * Moves the pawn's image and its highlight together so their top-left centres the pawn on the
 * cell.
 */
public static String  _placepawn(mohre _p,int _cell) throws Exception{
menchcell _c = null;
int _left = 0;
_c = mostCurrent._cells[_cell];
_left = (int) (_c._x-_pawnsize/(double)2);
// pawns of different seats on one board cell stand a little apart
if (_cell<=100) { 
// Seat 1 is shifted by -1.5/8 of a cell and seat 4 by +1.5/8: about -20 and +20 px at _cellsize
// 108. Home cells need no shift, since each seat has its own.
_left = (int) (_left+(_p._owner._playerindex-2.5)*_cellsize/(double)8);};
_p._image.setLeft(_left);
_p._image.setTop((int) (_c._y-_pawnsize/(double)2));
_p._highlight.setLeft(_left);
_p._highlight.setTop((int) (_c._y-_pawnsize/(double)2));
return "";
}
/**
 * Handles the human's choice among highlighted pawns by testing the release point against each
 * pawn's image bounds.
 */
public static String  _pnlboard_touch(int _action,float _x,float _y) throws Exception{
mohre _p = null;
int _i = 0;
// 1 is ACTION_UP
if (_action!=1 || _gameended) { 
return "";};
if (mostCurrent._seattypes[_turn]==2) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (12)]),Common.False);
return "";
 };
if (Common.Not(_choosing)) { 
return "";};
{
final int step8 = 1;
final int limit8 = (int) (GameUtils._appstate._pawnsperplayer-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8) ;_i = ((int)(0 + _i + step8)) ) {
_p = mostCurrent._players[_turn]._pawns[_i];
// The first pawn of the current seat whose image contains the point decides, active or not.
if (_x>=_p._image.getLeft() && _x<=_p._image.getLeft()+_p._image.getWidth() && _y>=_p._image.getTop() && _y<=_p._image.getTop()+_p._image.getHeight()) { 
if (_p._active) { 
_choosing = Common.False;
// _choosing is cleared first so further touches are ignored while the pawn walks.
_movepawn(_p);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (15)]),Common.False);
 };
return "";
 };
 }
};
return "";
}
/**
 * Lets a human roll; ignored while a roll or move is running or a pawn must still be chosen.
 */
public static String  _pnldice_click() throws Exception{
if (_gameended) { 
return "";};
if (mostCurrent._seattypes[_turn]==2) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (12)]),Common.False);
return "";
 };
if (_busy || _choosing) { 
return "";};
// False skips the computer's pause before the roll.
_rolldice(Common.False);
return "";
}
/**
 * Runs once per process; _session keeps counting across re-creations of the screen.
 */
public static String  _process_globals() throws Exception{
_start_from_new = Common.False;
_session = 0;
return "";
}
/**
 * Rolls 1 to 6 and counts it in the statistics.
 */
public static int  _rollface() throws Exception{
int _f = 0;
// The waiting state is refreshed before the roll so _canmove sees it current.
mostCurrent._players[_turn]._check_waiting6_state();
_f = Common.Rnd((int) (1),(int) (7));
// the statistics table: each seat's rolls, and all human (5) or computer (6) rolls
_addstat("DiceNo"+BA.NumberToString(_turn)+BA.NumberToString(_f));
if (mostCurrent._seattypes[_turn]==1) { 
_addstat("DiceNo5"+BA.NumberToString(_f));
 }else {
_addstat("DiceNo6"+BA.NumberToString(_f));
 };
return _f;
}
/**
 * Writes the whole game to Setting.txt for Continue.
 */
public static String  _savegame() throws Exception{
Map _m = null;
int _s = 0;
int _i = 0;
_m = GameUtils._appstate._settings;
_m.Put((Object)("ResumableGame"),(Object)(1));
_m.Put((Object)("Game_Turn"),(Object)(_turn));
{
final int step5 = 1;
final int limit5 = (int) (4);
for (_s = (int) (1) ; (step5 > 0 && _s <= limit5) || (step5 < 0 && _s >= limit5) ;_s = ((int)(0 + _s + step5)) ) {
// Empty seats are saved as 0 too, so _loadgame never falls back to PlayerN for a saved game.
_m.Put((Object)("Game_Seat"+BA.NumberToString(_s)),(Object)(mostCurrent._seattypes[_s]));
if (mostCurrent._seattypes[_s]!=0) { 
_m.Put((Object)("Game_Wait"+BA.NumberToString(_s)),(Object)(mostCurrent._players[_s]._waitcounter));
{
final int step9 = 1;
final int limit9 = (int) (GameUtils._appstate._pawnsperplayer-1);
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9)) ) {
_m.Put((Object)("Game_Cell"+BA.NumberToString(_s)+BA.NumberToString(_i)),(Object)(mostCurrent._players[_s]._pawns[_i]._kh));
 }
};
 };
 }
};
File.WriteMap(File.getDirInternal(),"Setting.txt",_m);
return "";
}
/**
 * Counts winners and seats still playing, records statistics and shows the winner dialogue.
 */
public static String  _showwinner() throws Exception{
int _s = 0;
int _wins = 0;
int _left = 0;
String _msg = "";
{
final int step5 = 1;
final int limit5 = (int) (4);
for (_s = (int) (1) ; (step5 > 0 && _s <= limit5) || (step5 < 0 && _s >= limit5) ;_s = ((int)(0 + _s + step5)) ) {
if (mostCurrent._seattypes[_s]!=0) { 
if (mostCurrent._players[_s]._haswon) { 
_wins = (int) (_wins+1);
 }else {
_left = (int) (_left+1);
 };
 };
 }
};
// only the first winner of a game counts in the statistics
if (_wins==1) { 
_addstat("Player"+BA.NumberToString(_turn)+"_Win");
if (mostCurrent._seattypes[_turn]==1) { 
_addstat("Human_Win");
 }else {
_addstat("CPU_Win");
 };
GameUtils._appstate._totalgame = (int) (GameUtils._appstate._totalgame+1);
GameUtils._appstate._set_setting("TotalGame",(Object)(GameUtils._appstate._totalgame));
 };
// With fewer than two seats left nobody can play on; _dialogue_close then ends the screen whatever
// is chosen.
if (_left<2) { 
_gameended = Common.True;
GameUtils._appstate._set_setting("ResumableGame",(Object)(0));
 };
// The message is three lines joined by Chr(10), with the winner's colour name in the middle line.
_msg = GameUtils._appstate._languagestrings[(int) (8)]+BA.ObjectToString(Common.Chr((int) (10)))+mostCurrent._players[_turn]._getcolorname()+GameUtils._appstate._languagestrings[(int) (7)]+BA.ObjectToString(Common.Chr((int) (10)))+GameUtils._appstate._languagestrings[(int) (9)];
mostCurrent._dialogue._setcontent(_msg,Common.PerXToCurrent((float) (30),mostCurrent.activityBA),GameUtils._appstate._languagestrings[(int) (5)],GameUtils._appstate._languagestrings[(int) (6)]);
return "";
}
/**
 * Resets highlights and shows whose turn it is; a computer seat rolls at once, a human waits for
 * the dice click.
 */
public static String  _startturn() throws Exception{
_choosing = Common.False;
_placeall();
mostCurrent._lblturn.setText(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (14)]+mostCurrent._players[_turn]._getcolorname()));
mostCurrent._lblturn.setTextColor(GameUtils._appstate._playercolors[_turn]);
if (mostCurrent._seattypes[_turn]==2) { 
mostCurrent._lblhint.setText(BA.ObjectToCharSequence(""));
_rolldice(Common.True);
 }else {
mostCurrent._lblhint.setText(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (11)]));
 };
return "";
}
/**
 * True when a sub that slept should not go on: this screen was replaced, or it is paused (the turn
 * then starts again on resume).
 */
public static boolean  _stopped(int _mysession) throws Exception{
if (_mysession!=_session) { 
return Common.True;};
if (_paused) { 
// Clearing _busy lets _activity_resume restart the turn.
_busy = Common.False;
return Common.True;
 };
return Common.False;
}
public static int  _stepms() throws Exception{
// faster as GameSpeed grows: 150 ms a step at speed factor 1, 75 ms at 2
return (int) (150/(double)mostCurrent._players[_turn]._speedfactor);
}
/**
 * Runs the sub now up to its first sleep or wait; the rest runs later from the handler.
 */
public static void  _rolldice(boolean _cpu) throws Exception{
ResumableSub_RollDice rsub = new ResumableSub_RollDice(null,_cpu);
rsub.resume(processBA, null);
}
/**
 * Each Sleep or WaitFor returns from resume and re-enters at the state set just before it. States
 * 3 and 13 are the computer's delay, 4 and 14 the roll and dice animation, 5 the branch on the
 * chosen pawn, 9 and 15 passing the turn, 12 the end.
 */
public static class ResumableSub_RollDice extends BA.ResumableSub {
public ResumableSub_RollDice(ir.Prisalix.Snake_Ladder.game parent,boolean _cpu) {
this.parent = parent;
this._cpu = _cpu;
}
ir.Prisalix.Snake_Ladder.game parent;
boolean _cpu;
int _mysession = 0;
Common.ResumableSubWrapper _rs = null;
mohre _p = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_busy = Common.True;
// The session is captured now so _stopped can tell, after each wait, whether this screen was
// replaced.
_mysession = _session;
if (true) break;

case 1:
this.state = 4;
// A computer seat rolls by itself after a pause.
if (_cpu) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Four steps: 600 ms at speed factor 1.
Common.Sleep(processBA,this,(int) (4*_stepms()));
this.state = 13;
return;
case 13:
this.state = 4;
if (_stopped(_mysession)) { 
if (true) return;};
if (true) break;

case 4:
this.state = 5;
_face = _rollface();
// The drop lasts two steps, 300 ms at speed factor 1, and the sub waits for its "complete" event.
_rs = game.mostCurrent._dice._animatedrop((int) (2*_stepms()),_face);
Common.WaitFor("complete", processBA, this, _rs.getObject());
this.state = 14;
return;
case 14:
this.state = 5;
if (_stopped(_mysession)) { 
if (true) return;};
_p = _choosepawn();
if (true) break;

case 5:
this.state = 12;
if (_p!= null) { 
this.state = 7;
}else if(Common.Not(_choosing)) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 7:
this.state = 12;
// _busy stays true; _movepawn sets it again and _endmove clears it.
_movepawn(_p);
 if (true) break;

case 9:
this.state = 10;
// no pawn can move: the turn passes
Common.Sleep(processBA,this,(int) (3*_stepms()));
this.state = 15;
return;
case 15:
this.state = 12;
if (_stopped(_mysession)) { 
if (true) return;};
// _busy is cleared before _startturn so a human next can use the dice.
_busy = Common.False;
_nextturn();
_startturn();
 if (true) break;

case 11:
this.state = 12;
// a human touches the pawn to move
_busy = Common.False;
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
 * Starts the walk and returns at its first sleep.
 */
public static void  _movepawn(mohre _p) throws Exception{
ResumableSub_MovePawn rsub = new ResumableSub_MovePawn(null,_p);
rsub.resume(processBA, null);
}
/**
 * The walk is a loop split into states: 1 sets it up, 5 tests the counter, 3 and 7 place the pawn
 * one cell further and sleep, 6 increments, 2 and 8 apply a jump and finish with _endmove.
 */
public static class ResumableSub_MovePawn extends BA.ResumableSub {
public ResumableSub_MovePawn(ir.Prisalix.Snake_Ladder.game parent,mohre _p) {
this.parent = parent;
this._p = _p;
}
int limit4;
int step4;
ir.Prisalix.Snake_Ladder.game parent;
mohre _p;
int _mysession = 0;
int _pos = 0;
int _i = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_busy = Common.True;
_mysession = _session;
// Hides the highlights left from a human choice before the walk starts.
_placeall();
game.mostCurrent._lblhint.setText(BA.ObjectToCharSequence(""));
// The pawn walks one cell a step; its cell is set only at the end, so a game saved meanwhile
// holds the turn from its start.
_pos = _p._kh;
limit4 = _face;
// from home one step brings it onto cell 1
if (_p._kh>100) { 
_pos = (int) (0);
limit4 = (int) (1);
 };
if (true) break;

case 1:
this.state = 2;
step4 = 1;
_i = (int) (1) ;
this.state = 5;
if (true) break;

case 3:
this.state = 6;
_pos = (int) (_pos+1);
_placepawn(_p,_pos);
Common.Sleep(processBA,this,_stepms());
this.state = 7;
return;
case 7:
this.state = 6;
if (_stopped(_mysession)) { 
if (true) return;};
if (true) break;

case 5:
this.state = 2;
// The loop runs limit4 times: from _kh 10 with a 3 the pawn is drawn on 11, 12 and 13.
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

case 6:
this.state = 5;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

case 2:
this.state = -1;
// a ladder's foot takes it up, a snake's head down
_pos = _jumpend(_pos);
_placepawn(_p,_pos);
Common.Sleep(processBA,this,_stepms());
this.state = 8;
return;
case 8:
this.state = -1;
if (_stopped(_mysession)) { 
if (true) return;};
// _endmove stores the cell, clears _busy and moves the game on.
_endmove(_p,_pos);
if (true) break;
            }
        }
    }
}
}
