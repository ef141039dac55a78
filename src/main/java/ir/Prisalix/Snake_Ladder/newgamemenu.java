/*
 * Builds and runs the new-game menu screen: four option rows with a coloured player swatch each, a
 * start button, settings and scoreboard buttons that open full-screen overlay panels, and an ad
 * panel with a caption label. Android lifecycle, key, menu and permission callbacks are forwarded
 * into the process-wide `processBA`, which raises named events matching the static
 * underscore-prefixed handlers below. Creation waits for the first real layout (`WaitForLayout`),
 * then builds `activityBA`, runs the globals and raises `activity_create`. All static handlers
 * reach views through `mostCurrent`. Each row's choice is read from the shared settings on create
 * and written to Setting.txt on pause.
 */
package ir.Prisalix.Snake_Ladder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class newgamemenu extends Activity implements B4AActivity {
    /**
     * Set false in onCreate and true by WaitForLayout once the layout has a nonzero width, so
     * afterFirstLayout runs once per layout wait.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Live instance, set in onCreate and onResume and cleared in onPause; every static handler
     * dereferences it, so they rely on an active screen.
     */
    public static newgamemenu mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide runtime, created by the first onCreate and reused by every later instance of
     * this screen.
     */
    public static BA processBA;
    /**
     * True only for the first activity_create in the process; it is passed as the first-run flag
     * and then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Lazily cached lookups: null means the handler has not been checked for yet, and the result
     * is kept for the instance's lifetime.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Four option rows, created in _globals; row i is stored under the setting key Player(i+1).
     */
    public hadi_segment[] _segments = null;
    public ButtonWrapper _btnstart = null;
    public ButtonWrapper _btnsetting = null;
    public ButtonWrapper _btnscoreboard = null;
    public scoreboard _scoreboard = null;
    public setting _setting = null;
    public hadiad _ha1 = null;
    public LabelWrapper _lblhadiad = null;
    public main _main = null;
    public mainmenu _mainmenu = null;
    public game _game = null;
    public GameUtils _gameutils = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set first so WaitForLayout and afterFirstLayout recognise this object as the current
        // screen.
        mostCurrent = this;
        // The first instance creates the process runtime, loads its handler table and device
        // scale; later instances instead finish a stale paused instance.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.Prisalix.Snake_Ladder",
                    "ir.Prisalix.Snake_Ladder.newgamemenu");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (newgamemenu).");
                activity.finish();
            }
        }
        // Stays marked paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The shared activity reference is emptied until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        // setContentView comes after the window feature request because Android rejects
        // requestFeature once content has been added.
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The 5 ms layout poll is posted here only when startFromActivity returns true; the same
        // runnable is also handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // An instance that is no longer current when its layout finishes builds nothing.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "ir.Prisalix.Snake_Ladder",
                    "ir.Prisalix.Snake_Ladder.newgamemenu");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // View ids restart from zero for the views this screen creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode, extra SHELL and CREATE events are raised before the normal create
            // sequence.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "ir.Prisalix.Snake_Ladder.newgamemenu", processBA,
                        activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals (through the main class) and then this screen's globals must run
            // before activity_create, which dereferences the wrappers that _globals allocates.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (newgamemenu) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because the create handler runs screen code, during which this
            // instance may have stopped being current.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (newgamemenu) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists only from API 11, so it is called through
                // reflection and any failure is just printed.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use; items appear in the menu in the order they were added.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists;
            // reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over the menu. With no hook and no items this returns false,
        // and Android then shows no menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so flagged items go
                            // on the action bar when space allows.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lower-cased, so a click raises "<name>_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // android.R.id.home is the action-bar home button; it raises the home-click event instead
        // of default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        // Raised only when a handler exists, so screens without one pay no dispatch cost.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returns the class used as the event target for the overlays and ad object in
     * _activity_create.
     */
    public static Class<?> getObject() {
        return newgamemenu.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Without a hook, keys go to activity_keypress when it exists. On API 18+, Back is
        // deferred to a posted HandleKeyDelayed and reported handled at once. Other keys run
        // synchronously and fall back to super when unclaimed.
        if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = keyCode;
                    BA.handler.post(delayed);
                    return handled;
                }
                if (new HandleKeyDelayed().runDirectly(keyCode)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                // A null result is treated as consumed, like true; only an explicit false passes
                // the key to super.
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance whose views were built raises pause, so a stale instance
        // pausing is ignored.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            // isFinishing supplies the UserClosed flag: true when the screen is finishing, false
            // when it only goes to the background.
            BA.LogInfo("** Activity (newgamemenu) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            // Cleared so static handlers and a pending ResumeMessage no longer act on this paused
            // instance.
            mostCurrent = null;
            // A non-finishing instance is remembered so a recreated screen can finish it in
            // onCreate.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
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
        Msgbox.isDismissing = false;
        // Posting a resume event requires that afterFirstLayout has already run; the first resume
        // is raised inside afterFirstLayout instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        // The hook receives only the request and result codes, not the intent.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the globals event, handled by _globals.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED, so each permission gets its own
            // event with a granted flag. This assumes both arrays have the same length.
            Object[] args = {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class by reflection; any
            // failure is rethrown unchecked and aborts the screen's creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firstrun) throws Exception {
        // The shared app state (GameUtils._appstate) is set up on first use only and then reused by
        // later screens.
        if (!GameUtils._appstate.IsInitialized()) {
            GameUtils._appstate._initialize(processBA, mostCurrent._activity);
        }
        // Sizes are percentages of the screen width, so the layout scales with width. At 1080 px,
        // the top frame is 1080×270 (width/4) and the bottom frame is about 177 px tall
        // (width/6.1), flush with the screen bottom.
        mostCurrent._activity.setColor(Common.Colors.White);
        ImageViewWrapper _img_frm_top = new ImageViewWrapper();
        ImageViewWrapper _img_frm_bot = new ImageViewWrapper();
        _img_frm_top.Initialize(mostCurrent.activityBA, "");
        _img_frm_top.setGravity(Common.Gravity.FILL);
        _img_frm_top.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "img_frm_top.webp").getObject());
        mostCurrent._activity.AddView(_img_frm_top.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 4.0));
        _img_frm_bot.Initialize(mostCurrent.activityBA, "");
        _img_frm_bot.setGravity(Common.Gravity.FILL);
        _img_frm_bot.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "img_frm_Bot.webp").getObject());
        mostCurrent._activity.AddView(_img_frm_bot.getObject(), 0,
                (int) (Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 6.1),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                (int) (Common.PerXToCurrent(100.0F, mostCurrent.activityBA) / 6.1));
        // Row height is 40% of a quarter width, i.e. 10% of the width: 108 px at 1080.
        int _pic_dimension = (int) (0.4 * Common.PerXToCurrent(25.0F, mostCurrent.activityBA));
        for (int _i = 0; _i <= 3; _i++) {
            mostCurrent._segments[_i]._initialize(mostCurrent.activityBA);
            mostCurrent._segments[_i]._add_buttons();
            // Rows start at 18% of the width. Their tops are 33% of the width plus (2.2% + row
            // height) per index, about 356, 487, 618 and 749 px at 1080 wide.
            mostCurrent._activity.AddView(mostCurrent._segments[_i]._getpanel().getObject(),
                    Common.PerXToCurrent(18.0F, mostCurrent.activityBA),
                    Common.PerXToCurrent(33.0F, mostCurrent.activityBA)
                    + (Common.PerXToCurrent(2.2F, mostCurrent.activityBA) + _pic_dimension) * _i,
                    Common.PerXToCurrent(100.0F, mostCurrent.activityBA), _pic_dimension);
            // The swatch sits at 6% of the width, inset by 10% of the row height, with a side of
            // 80% of it (about 86 px at 1080). Player numbers start at 1 when indexing the
            // colours.
            _add_player_symbole(_i + 1, Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                    (int) (mostCurrent._segments[_i]._getpanel().getTop() + 0.1 * _pic_dimension),
                    (int) (0.8 * _pic_dimension));
            // Presses the button index stored under Player1 to Player4; _activity_pause writes
            // those same keys back.
            mostCurrent._segments[_i]._pressbutton((int) BA.ObjectToNumber(GameUtils._appstate._get_setting("Player"
                    + BA.NumberToString(_i + 1), 0)));
        }
        mostCurrent._btnstart.Initialize(mostCurrent.activityBA, "btnStart");
        mostCurrent._btnstart.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "img_button.png").getObject());
        // The start button is centred (left 25%, width 50%), placed 18% of the width below the top
        // of the last row, and is 14% of the width tall.
        mostCurrent._activity.AddView(mostCurrent._btnstart.getObject(),
                Common.PerXToCurrent(25.0F, mostCurrent.activityBA),
                mostCurrent._segments[3]._getpanel().getTop()
                + Common.PerXToCurrent(18.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(50.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(14.0F, mostCurrent.activityBA));
        mostCurrent._btnstart.setTextSize((float) (GameUtils._appstate._textsizefactor * 2.8));
        mostCurrent._btnstart.setTypeface(GameUtils._appstate._regularfont.getObject());
        mostCurrent._btnstart.setTextColor(Common.Colors.White);
        mostCurrent._btnstart.setPadding(new int[]{0, -3, 0, 0});
        mostCurrent._btnsetting.Initialize(mostCurrent.activityBA, "btnSetting");
        mostCurrent._btnsetting.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "img_btn_setting.png").getObject());
        // The settings and scoreboard buttons are 13% squares at 9% and 78% of the width, mirrored
        // 9% from each side, and sit 0.6% below the start button's top.
        mostCurrent._activity.AddView(mostCurrent._btnsetting.getObject(),
                Common.PerXToCurrent(9.0F, mostCurrent.activityBA),
                mostCurrent._btnstart.getTop()
                + Common.PerXToCurrent(0.6F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
        mostCurrent._btnscoreboard.Initialize(mostCurrent.activityBA, "btnScoreboard");
        mostCurrent._btnscoreboard.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "img_btn_statistics.png").getObject());
        mostCurrent._activity.AddView(mostCurrent._btnscoreboard.getObject(),
                Common.PerXToCurrent(78.0F, mostCurrent.activityBA),
                mostCurrent._btnsetting.getTop(),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(13.0F, mostCurrent.activityBA));
        // Both overlays cover the whole screen and are added after the buttons, so they draw on
        // top. Their prefixes SB and pnlSetting route the _sb_ok and _pnlsetting_ok events here.
        mostCurrent._scoreboard._initialize(mostCurrent.activityBA, getObject(), "SB");
        mostCurrent._activity.AddView(mostCurrent._scoreboard._getbasepanel().getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._setting._initialize(mostCurrent.activityBA, getObject(), "pnlSetting");
        mostCurrent._activity.AddView(mostCurrent._setting._getbasepanel().getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        for (int _i = 0; _i <= 3; _i++) {
            mostCurrent._segments[_i]._setlanguage(GameUtils._appstate._language);
        }
        mostCurrent._btnstart.setText(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[4]));
        // When the market is not blocked and the pre-check flag is set, the method returns here
        // and no ad panel or caption label is built.
        if (!GameUtils._is_market_blocked(mostCurrent.activityBA)) {
            if (GameUtils._appstate._before_market_checking) {
                return "";
            }
        }
        PanelWrapper _ad_base_panel = new PanelWrapper();
        _ad_base_panel.Initialize(mostCurrent.activityBA, "");
        // The ad panel is 17% of the width tall, with its bottom edge 20% of the width above the
        // screen bottom.
        mostCurrent._activity.AddView(_ad_base_panel.getObject(), 0,
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(20.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(17.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(17.0F, mostCurrent.activityBA));
        // If the ad panel would come within 4% of the width of the start button's bottom, it moves
        // to 5% below it. At 1080×1920 its top is about 1521 and the threshold about 1137, so it
        // stays. At 1080×1500 its top is about 1101, so it moves to about 1148.
        if (_ad_base_panel.getTop() < mostCurrent._btnstart.getTop()
                + mostCurrent._btnstart.getHeight()
                + Common.PerXToCurrent(4.0F, mostCurrent.activityBA)) {
            _ad_base_panel.setTop(mostCurrent._btnstart.getTop()
                    + mostCurrent._btnstart.getHeight()
                    + Common.PerXToCurrent(5.0F, mostCurrent.activityBA));
        }
        mostCurrent._ha1._initialize(mostCurrent.activityBA, getObject(), "Ha1");
        mostCurrent._ha1._closevisible = false;
        // ad type depends on the installed store, the country and the market
        int _defaultadtype = GameUtils._appstore_installed(mostCurrent.activityBA, 1) ? 31 : 32;
        List _countries = new List();
        _countries = Common.ArrayToList(new String[]{"DE", "FR", "GB", "UK", "IT", "ES", "UA", "PL", "RO", "NL", "BE",
                "PT", "SE", "AT", "CA", "US", "AU"});
        // A listed country code selects one value, otherwise the store-based default applies;
        // store id 3 overrides both. The number is passed to _showad as text.
        int _adtype = _countries.IndexOf(GameUtils._appstate._countrycode.toUpperCase()) >= 0 ? 33 : _defaultadtype;
        _adtype = GameUtils._appstate._appstoreid == 3 ? 131 : _adtype;
        mostCurrent._ha1._showad(_ad_base_panel, BA.NumberToString(_adtype));
        // The caption label sits just above the ad panel, 94% wide and 6% of the width tall;
        // _ha1_onpicreceived fills its text.
        mostCurrent._lblhadiad.Initialize(mostCurrent.activityBA, "");
        mostCurrent._lblhadiad.setTextSize(2.0F * GameUtils._appstate._textsizefactor);
        mostCurrent._lblhadiad.setTextColor(Common.Colors.DarkGray);
        mostCurrent._activity.AddView(mostCurrent._lblhadiad.getObject(),
                Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                _ad_base_panel.getTop() - Common.PerXToCurrent(6.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(94.0F, mostCurrent.activityBA), Common.PerXToCurrent(6.0F, mostCurrent.activityBA));
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        // Back closes the settings overlay first, then the scoreboard, and re-enables the
        // controls. Returning true keeps the screen open. False (another key, or no overlay open)
        // lets HandleKeyDelayed finish the screen on Back.
        if (_keycode == Common.KeyCodes.KEYCODE_BACK) {
            if (mostCurrent._setting._get_visible()) {
                mostCurrent._setting._set_visible(false);
                _controls_enable(true);
                return true;
            }
            if (mostCurrent._scoreboard._get_visible()) {
                mostCurrent._scoreboard._set_visible(false);
                _controls_enable(true);
                return true;
            }
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        // Each row's selected index is stored under Player1 to Player4, and the whole settings map
        // is written to Setting.txt in internal storage.
        mostCurrent._ha1._isstopped = true;
        for (int _i = 0; _i <= 3; _i++) {
            GameUtils._appstate._settings.Put("Player" + BA.NumberToString(_i + 1),
                    mostCurrent._segments[_i]._getselectedindex());
        }
        File.WriteMap(File.getDirInternal(), "Setting.txt", GameUtils._appstate._settings);
        // Music is paused through the starter only when the screen is not finishing.
        if (!_userclosed) {
            Common.CallSubNew(processBA, starter.getObject(), "PauseMusic");
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Asks the starter service, by sub name, to play music whenever the screen resumes.
        Common.CallSubNew(processBA, starter.getObject(), "PlayMusic");
        return "";
    }

    /**
     * Draws the swatch on its own image view: a black outline 1.2% of the width thick around the
     * square, then a filled square inset by 1.8% of the width. At 1080 px with side 86, the fill
     * spans about 19 to 67 px.
     */
    public static String _add_player_symbole(int _player, int _left, int _top, int _dim) throws Exception {
        ImageViewWrapper _img = new ImageViewWrapper();
        CanvasWrapper _canvas = new CanvasWrapper();
        _img.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(_img.getObject(), _left, _top, _dim, _dim);
        _canvas.Initialize(_img.getObject());
        int _background_dim = Common.PerXToCurrent(1.8F, mostCurrent.activityBA);
        CanvasWrapper.RectWrapper _rec = new CanvasWrapper.RectWrapper();
        _rec.Initialize(0, 0, _dim, _dim);
        _canvas.DrawRect(_rec.getObject(), Common.Colors.Black, false, Common.PerXToCurrent(1.2F, mostCurrent.activityBA));
        _rec.Initialize(_background_dim, _background_dim, _dim - _background_dim, _dim - _background_dim);
        _canvas.DrawRect(_rec.getObject(), GameUtils._appstate._playercolors[_player], true, 0.0F);
        return "";
    }

    public static String _btnscoreboard_click() throws Exception {
        mostCurrent._scoreboard._set_visible(true);
        // Only the start and settings buttons are toggled, so the scoreboard button stays enabled
        // behind the overlay.
        _controls_enable(false);
        GameUtils._add_event_server(mostCurrent.activityBA, -3, 0);
        return "";
    }

    public static String _btnsetting_down() throws Exception {
        return "";
    }

    public static String _btnsetting_up() throws Exception {
        // Settings open on the button's up event; the down handler does nothing.
        mostCurrent._setting._set_visible(true);
        _controls_enable(false);
        return "";
    }

    public static void _btnstart_click() throws Exception {
        // Starts a fresh state machine with no parent; it can suspend while the update dialog
        // waits for an answer.
        new ResumableSub_btnStart_Click(null).resume(processBA, null);
    }

    public static void _msgbox_result(int _result) throws Exception {
    }

    public static boolean _check_valid_segment() throws Exception {
        boolean _valid = true;
        int _flag = 0;
        // Valid when at least one row has index 1 selected. For example, selections 0,2,0,0 show
        // language string 16 in a message box and return false.
        for (int _i = 0; _i <= 3; _i++) {
            if (mostCurrent._segments[_i]._getselectedindex() == 1) {
                _flag = 1;
            }
        }
        if (_flag == 0) {
            Common.Msgbox(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[16]), BA.ObjectToCharSequence(""),
                    mostCurrent.activityBA);
            _valid = false;
        }
        return _valid;
    }

    public static String _controls_enable(boolean _value) throws Exception {
        mostCurrent._btnstart.setEnabled(_value);
        mostCurrent._btnsetting.setEnabled(_value);
        return "";
    }

    public static String _globals() throws Exception {
        // Fresh wrappers are allocated on every create, before activity_create initialises and
        // places them.
        mostCurrent._segments = new hadi_segment[4];
        int length = mostCurrent._segments.length;
        for (int i = 0; i < length; i++) {
            mostCurrent._segments[i] = new hadi_segment();
        }
        mostCurrent._btnstart = new ButtonWrapper();
        mostCurrent._btnsetting = new ButtonWrapper();
        mostCurrent._btnscoreboard = new ButtonWrapper();
        mostCurrent._scoreboard = new scoreboard();
        mostCurrent._setting = new setting();
        mostCurrent._ha1 = new hadiad();
        mostCurrent._lblhadiad = new LabelWrapper();
        return "";
    }

    public static String _ha1_onpicreceived(String _path) throws Exception {
        // The ad object's event (prefix Ha1) puts the received path string into the caption label.
        mostCurrent._lblhadiad.setText(BA.ObjectToCharSequence(_path));
        return "";
    }

    public static String _pnlsetting_ok() throws Exception {
        _controls_enable(true);
        // Settings may have changed the language, so the row texts and the start label are
        // refreshed.
        for (int _i = 0; _i <= 3; _i++) {
            mostCurrent._segments[_i]._setlanguage(GameUtils._appstate._language);
        }
        mostCurrent._btnstart.setText(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[4]));
        return "";
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _sb_ok() throws Exception {
        _controls_enable(true);
        return "";
    }

    public static class ResumableSub_btnStart_Click extends BA.ResumableSub {
        int _result = 0;
        newgamemenu parent;

        public ResumableSub_btnStart_Click(newgamemenu parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        break;
                    case 1:
                        this.state = 10;
                        // The prompt appears only when _updateavailable is set; otherwise it goes
                        // straight to the segment check.
                        if (GameUtils._appstate._updateavailable) {
                            this.state = 3;
                        }
                        break;
                    case 3:
                        this.state = 4;
                        Common.Msgbox2Async(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[28]),
                                BA.ObjectToCharSequence(Common.Application.getLabelName()),
                                GameUtils._appstate._languagestrings[22], "", GameUtils._appstate._languagestrings[23],
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), processBA, false);
                        // WaitFor registers this sub for msgbox_result. Returning exits the loop,
                        // and the next resume call enters case 14 with the dialog answer in
                        // result[0].
                        Common.WaitFor("msgbox_result", processBA, this, null);
                        this.state = 14;
                        return;
                    case 14:
                        this.state = 4;
                        _result = (Integer) result[0];
                        break;
                    case 4:
                        this.state = 9;
                        if (_result == Common.DialogResponse.POSITIVE) {
                            this.state = 6;
                        } else {
                            this.state = 8;
                        }
                        break;
                    case 6:
                        this.state = 9;
                        GameUtils._add_event_server(mostCurrent.activityBA, -10, 1);
                        GameUtils._openstorepage(mostCurrent.activityBA, GameUtils._appstate._appstoreid,
                                Common.Application.getPackageName(), 0);
                        // Returns right after opening the store page, so this click skips the row
                        // check and the game start.
                        return;
                    case 8:
                        this.state = 9;
                        GameUtils._add_event_server(mostCurrent.activityBA, -10, 2);
                        break;
                    case 9:
                        this.state = 10;
                        break;
                    case 10:
                        this.state = 13;
                        if (_check_valid_segment()) {
                            this.state = 12;
                        }
                        break;
                    case 12:
                        this.state = 13;
                        // The game is flagged to start from new before it launches, and this
                        // screen then finishes.
                        game._start_from_new = true;
                        Common.StartActivity(processBA, game.getObject());
                        mostCurrent._activity.Finish();
                        break;
                    case 13:
                        this.state = -1;
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            newgamemenu current = newgamemenu.mostCurrent;
            // Posted from onResume; the event fires only if the instance it was made for is still
            // current when the message runs, so an already paused screen gets no resume.
            if (current != null && current == activity.get()) {
                newgamemenu.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (newgamemenu) Resume **");
                if (current == newgamemenu.mostCurrent) {
                    newgamemenu.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Raises activity_keypress. Only an explicit false on Back finishes the screen. A null or
         * true result counts as handled. An explicit false for another key returns false, so
         * onKeyDown falls back to super.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) newgamemenu.processBA.raiseEvent2(newgamemenu.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    newgamemenu.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises "<name>_click" with the item's title as the sender and always consumes the
            // click.
            newgamemenu.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Polls every 5 ms while the layout width is zero. It then fixes the layout params to
            // the measured size, sets the flag and calls afterFirstLayout once. Polling stops if
            // no instance is current.
            if (!newgamemenu.afterFirstLayout && newgamemenu.mostCurrent != null) {
                if (newgamemenu.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    newgamemenu.mostCurrent.layout.getLayoutParams().height = newgamemenu.mostCurrent.layout.getHeight();
                    newgamemenu.mostCurrent.layout.getLayoutParams().width = newgamemenu.mostCurrent.layout.getWidth();
                    newgamemenu.afterFirstLayout = true;
                    newgamemenu.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
