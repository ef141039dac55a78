/*
 * Builds and runs a modal settings dialog: a dimmed full-size base panel holding an inner panel
 * with two language buttons, a game-speed seek bar, a can-hit check box and an OK button.
 * _initialize must run first; it creates every view, takes fonts, colours and current values from
 * _gameutils._appstate, and loads the four language-button bitmaps last. Each time
 * _set_visible(True) opens the dialog, it reloads the controls from the app state. _btnok_click
 * copies the controls back into the app state, writes the settings map to Setting.txt, reloads
 * language texts only when the language changed, and calls the owner's <eventname>_OK sub.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Acts as its own sub delegator, but callSub resolves no names itself.
 */
public class setting extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so shared by all instances: filled from this class's methods by the first instance
     * whose BA is created, then handed to every later BA.
     */
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Together with _eventname, names the sub called when OK is pressed; for example, event name
     * Setting leads to a call of Setting_OK on this module.
     */
    public Object _callbackmodule = null;
    public String _eventname = "";
    public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
    public anywheresoftware.b4a.objects.PanelWrapper _mpnlpanel = null;
    /**
     * Mirrors the base panel's visibility and is written only by _set_visible.
     */
    public boolean _mvisible = false;
    /**
     * Language picked in the dialog, 0 or 1; it reaches the app state only when OK is pressed.
     */
    public int _mlanguage = 0;
    public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lbllanguage = null;
    public anywheresoftware.b4a.objects.ButtonWrapper[] _btnlanguage = null;
    /**
     * Four bitmaps at slots 0..3: language 0 shows slots 0 and 3 on the two buttons, language 1
     * shows slots 1 and 2.
     */
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _btnlangimg = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblspeedgame = null;
    public anywheresoftware.b4a.objects.SeekBarWrapper _seekspeedgame = null;
    public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkcanhit = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnok = null;
    /**
     * Set by OK when the chosen language differs from the saved one.
     */
    public boolean _mlangchange = false;
    public ir.Prisalix.Snake_Ladder.main _main = null;
    public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
    public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
    public ir.Prisalix.Snake_Ladder.game _game = null;
    public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
    public ir.Prisalix.Snake_Ladder.starter _starter = null;
    public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;

    // Runs Class_Globals, reflectively when the shell (debug) runtime is active
    private void innerInitialize(BA ba) throws Exception {
        // The BA is created once per instance; later calls reuse it and only rerun Class_Globals.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "ir.Prisalix.Snake_Ladder.setting");
            // The sub table is loaded once per class and then cached in the static field.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", setting.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
/**
 * Selects language 0: stores the index, swaps both button images and relabels the title, speed
 * label and check box in English; _lbllanguage and _btnok keep their texts.
 */
public String  _btnlanguage0_click() throws Exception{
_mlanguage = (int) (0);
_btnlanguage[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(_btnlangimg[(int) (0)].getObject()));
_btnlanguage[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(_btnlangimg[(int) (3)].getObject()));
_lbltitle.setText(BA.ObjectToCharSequence("Setting"));
_lblspeedgame.setText(BA.ObjectToCharSequence("Game Speed"));
_chkcanhit.setText(BA.ObjectToCharSequence("Can Hit & send to home pos."));
return "";
}
/**
 * Same steps as _btnlanguage0_click for language 1, using images 1 and 2 and the second language's
 * texts.
 */
public String  _btnlanguage1_click() throws Exception{
_mlanguage = (int) (1);
_btnlanguage[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(_btnlangimg[(int) (1)].getObject()));
_btnlanguage[(int) (1)].SetBackgroundImageNew((android.graphics.Bitmap)(_btnlangimg[(int) (2)].getObject()));
_lbltitle.setText(BA.ObjectToCharSequence("تنظیمات"));
_lblspeedgame.setText(BA.ObjectToCharSequence("سرعت بازی"));
_chkcanhit.setText(BA.ObjectToCharSequence("آقا زدن داریم"));
return "";
}
/**
 * Hides the dialog first, then commits, so the owner's _OK sub runs with the dialog already
 * hidden.
 */
public String  _btnok_click() throws Exception{
_set_visible(anywheresoftware.b4a.keywords.Common.False);
_gameutils._appstate._language = _mlanguage;
// The value lies in 0..10, the seek bar's range set in _initialize.
_gameutils._appstate._gamespeed = _seekspeedgame.getValue();
// The check box is stored as 1 when checked and 0 when not.
if (_chkcanhit.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_gameutils._appstate._canhit = (int) (1);
 }else {
_gameutils._appstate._canhit = (int) (0);
 };
// The language changed if it differs from the value saved so far
_mlangchange = ((_gameutils._appstate._language ==BA.ObjectToNumber(_gameutils._appstate._get_setting("Language",(Object)(0))))?anywheresoftware.b4a.keywords.Common.False:anywheresoftware.b4a.keywords.Common.True);
// The three keys hold the same ints as the app state fields just set.
_gameutils._appstate._settings.Put((Object)("Language"),(Object)(_gameutils._appstate._language));
_gameutils._appstate._settings.Put((Object)("GameSpeed"),(Object)(_gameutils._appstate._gamespeed));
_gameutils._appstate._settings.Put((Object)("CanHit"),(Object)(_gameutils._appstate._canhit));
// Writes the whole map, so any other keys already in _settings are persisted too.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Setting.txt",_gameutils._appstate._settings);
// Language texts are reloaded only when _mlangchange is True.
if (_mlangchange==anywheresoftware.b4a.keywords.Common.True) { 
_gameutils._appstate._load_language();
 };
// Runs last, after the file is written and any language reload, so the owner sees the committed
// settings.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callbackmodule,_eventname+"_OK");
return "";
}
/**
 * Resets every field and creates unbound view wrappers; the arrays get a fresh wrapper in each
 * slot, so _initialize can call Initialize on each one. innerInitialize runs this on every
 * _initialize call.
 */
public String  _class_globals() throws Exception{
_callbackmodule = new Object();
_eventname = "";
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_mpnlpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_mvisible = false;
_mlanguage = 0;
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbllanguage = new anywheresoftware.b4a.objects.LabelWrapper();
_btnlanguage = new anywheresoftware.b4a.objects.ButtonWrapper[(int) (2)];
{
int d0 = _btnlanguage.length;
for (int i0 = 0;i0 < d0;i0++) {
_btnlanguage[i0] = new anywheresoftware.b4a.objects.ButtonWrapper();
}
}
;
_btnlangimg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (4)];
{
int d0 = _btnlangimg.length;
for (int i0 = 0;i0 < d0;i0++) {
_btnlangimg[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_lblspeedgame = new anywheresoftware.b4a.objects.LabelWrapper();
_seekspeedgame = new anywheresoftware.b4a.objects.SeekBarWrapper();
_chkcanhit = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_btnok = new anywheresoftware.b4a.objects.ButtonWrapper();
_mlangchange = false;
return "";
}
public boolean  _get_visible() throws Exception{
return _mvisible;
}
/**
 * Nothing in this class adds the base panel to a parent, so callers place it through this getter.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getbasepanel() throws Exception{
return _mbase;
}
/**
 * Builds the whole dialog; _callback and _evname decide where OK is reported.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _evname) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _i = 0;
_eventname = _evname;
_callbackmodule = _callback;
// Event name mBase routes the base panel's touches to _mbase_touch.
_mbase.Initialize(ba,"mBase");
_mpnlpanel.Initialize(ba,"");
// The 24dip elevation draws the dialog above views with lower elevation.
_mbase.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
// Starts hidden; with False, _set_visible skips the reload, which would call the language clicks
// before the bitmaps are loaded at the end of this method.
_set_visible(anywheresoftware.b4a.keywords.Common.False);
// Alpha 160 of 255 leaves the screen behind the dialog partly visible.
_mbase.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (10)));
_mpnlpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (23),(int) (45),(int) (83)));
// Every size is a percentage of screen width: the inner panel sits 10% from the left and 20% from
// the top, 80% wide and 90% tall, all in width units.
_mbase.AddView((android.view.View)(_mpnlpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba));
// Gray border around the dialog panel
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_mpnlpanel.getObject()));
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The rect covers the inner panel's full size; its bottom also places the OK button.
_r.Initialize((int) (0),(int) (0),_mpnlpanel.getWidth(),_mpnlpanel.getHeight());
_c.DrawRect((android.graphics.Rect)(_r.getObject()),anywheresoftware.b4a.keywords.Common.Colors.Gray,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))));
_lbltitle.Initialize(ba,"");
_lbltitle.setTextColor(_gameutils._appstate._accentcolor);
_lbltitle.setTypeface((android.graphics.Typeface)(_gameutils._appstate._boldfont.getObject()));
_lbltitle.setTextSize((float) (4*_gameutils._appstate._textsizefactor));
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// The title spans the panel width and starts 3% of screen width from the top.
_mpnlpanel.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba),_mpnlpanel.getWidth(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_lbllanguage.Initialize(ba,"");
_lbllanguage.setText(BA.ObjectToCharSequence("Language"));
_lbllanguage.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbllanguage.setTextSize((float) (2.5*_gameutils._appstate._textsizefactor));
_mpnlpanel.AddView((android.view.View)(_lbllanguage.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_btnlanguage[(int) (0)].Initialize(ba,"btnLanguage0");
_btnlanguage[(int) (1)].Initialize(ba,"btnLanguage1");
// Button 0 starts at the language label's right edge, 5dip above its top; button 1 follows
// directly to its right at the same top.
_mpnlpanel.AddView((android.view.View)(_btnlanguage[(int) (0)].getObject()),(int) (_lbllanguage.getLeft()+_lbllanguage.getWidth()),(int) (_lbllanguage.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_mpnlpanel.AddView((android.view.View)(_btnlanguage[(int) (1)].getObject()),(int) (_btnlanguage[(int) (0)].getLeft()+_btnlanguage[(int) (0)].getWidth()),_btnlanguage[(int) (0)].getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),ba));
_lblspeedgame.Initialize(ba,"");
_lblspeedgame.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblspeedgame.setTypeface((android.graphics.Typeface)(_gameutils._appstate._regularfont.getObject()));
_lblspeedgame.setTextSize((float) (2.4*_gameutils._appstate._textsizefactor));
_lblspeedgame.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
// Rows are 15% of screen width apart, counted from the top of the row above.
_mpnlpanel.AddView((android.view.View)(_lblspeedgame.getObject()),_lbllanguage.getLeft(),(int) (_lbllanguage.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),ba));
_seekspeedgame.Initialize(ba,"");
// The value is set before the 0..10 maximum.
_seekspeedgame.setValue(_gameutils._appstate._gamespeed);
_seekspeedgame.setMax((int) (10));
// The 30dip seek bar is centred on the speed label's middle (its top is the label middle minus
// 15dip) and spans the width of both language buttons.
_mpnlpanel.AddView((android.view.View)(_seekspeedgame.getObject()),_btnlanguage[(int) (0)].getLeft(),(int) (_lblspeedgame.getTop()+_lblspeedgame.getHeight()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))),(int) (_btnlanguage[(int) (0)].getWidth()*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_chkcanhit.Initialize(ba,"");
// Checked only when canhit is exactly 1.
_chkcanhit.setChecked((_gameutils._appstate._canhit==1));
_chkcanhit.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT+anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_chkcanhit.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_chkcanhit.setTypeface((android.graphics.Typeface)(_gameutils._appstate._regularfont.getObject()));
_chkcanhit.setTextSize((float) (2.5*_gameutils._appstate._textsizefactor));
_mpnlpanel.AddView((android.view.View)(_chkcanhit.getObject()),_lbllanguage.getLeft(),(int) (_lblspeedgame.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba));
_btnok.Initialize(ba,"btnOK");
_btnok.setText(BA.ObjectToCharSequence("OK"));
_btnok.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnok.setTextSize((float) ((_gameutils._appstate._textsizefactor*2.8)));
_btnok.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"dialog_button.webp").getObject()));
// Left 22% plus width 36% puts the button's centre at 40%, the middle of the 80% panel; its top is
// the rect's bottom minus 18%, so with height 16% it ends 2% above that bottom.
_mpnlpanel.AddView((android.view.View)(_btnok.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),ba),(int) (_r.getBottom()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),ba)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (16),ba));
// Language button images img_btn_Lang1..4.png
{
final int step60 = 1;
final int limit60 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit60 ;_i = _i + step60 ) {
// Loop index 1..4 maps to slots 0..3; for example, i=3 loads img_btn_Lang3.png into slot 2.
_btnlangimg[(int) (_i-1)].Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"img_btn_Lang"+BA.NumberToString(_i)+".png");
 }
};
_mlangchange = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Empty handler; it only gives the mBase event a target.
 */
public String  _mbase_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Showing the dialog reloads every control from the app state, so edits made before hiding it
 * without OK are dropped on the next show.
 */
public String  _set_visible(boolean _value) throws Exception{
_mvisible = _value;
_mbase.setVisible(_value);
if (_value) { 
_mlanguage = _gameutils._appstate._language;
// Any stored language other than 0 selects language 1.
if (_mlanguage==0) { 
_btnlanguage0_click();
 }else {
_btnlanguage1_click();
 };
_seekspeedgame.setValue(_gameutils._appstate._gamespeed);
_chkcanhit.setChecked((_gameutils._appstate._canhit==1));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
