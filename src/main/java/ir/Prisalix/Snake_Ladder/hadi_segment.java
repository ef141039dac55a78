/*
 * Builds a three-way selector from three image buttons, labelled Human, Android and None, placed
 * side by side on one panel. Touches reach the b1/b2/b3 down and up handlers through the event
 * prefixes B1, B2 and B3. A down handler shows the pressed image on its own button. An up handler
 * records the choice in _selectedindex (1, 2 or 0) and resets the other two buttons to their
 * released images. Initialize must run before add_buttons, which needs the panel plus the font and
 * text-size factor from GameUtils' app state, and which selects the Human button by default.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class hadi_segment extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.hadi_segment");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", hadi_segment.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    /**
     * Holds 1 for Human, 2 for Android and 0 for None; it changes only in the up handlers.
     */
    public int _selectedindex = 0;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnhuman = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnandroid = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _btnnone = null;
    public ir.Prisalix.Snake_Ladder.main _main = null;
    public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
    public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
    public ir.Prisalix.Snake_Ladder.game _game = null;
    public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
    public ir.Prisalix.Snake_Ladder.starter _starter = null;
    public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
/**
 * Creates, styles and places the buttons, then selects the first one. The pressbutton(1) call also
 * replaces the None button's initial P31 image with P30.
 */
public String  _add_buttons() throws Exception{
int _actualbtnwidth = 0;
int _actualbtnheight = 0;
_btnhuman.Initialize(ba,"B1");
_btnandroid.Initialize(ba,"B2");
_btnnone.Initialize(ba,"B3");
_btnhuman.setTextColor(__c.Colors.White);
_btnandroid.setTextColor(__c.Colors.White);
_btnnone.setTextColor(__c.Colors.White);
_btnhuman.setTypeface((android.graphics.Typeface)(_gameutils._appstate._regularfont.getObject()));
_btnandroid.setTypeface((android.graphics.Typeface)(_gameutils._appstate._regularfont.getObject()));
_btnnone.setTypeface((android.graphics.Typeface)(_gameutils._appstate._regularfont.getObject()));
_btnhuman.setPadding(new int[]{(int) (0),(int) (-3),(int) (0),(int) (0)});
_btnandroid.setPadding(new int[]{(int) (0),(int) (-3),(int) (0),(int) (0)});
_btnnone.setPadding(new int[]{(int) (0),(int) (-3),(int) (0),(int) (0)});
// Computes (2.2 + f×0.4)×f for text-size factor f, so f = 1 gives 2.6 and f = 2 gives 6.0. The
// other two buttons copy the result.
_btnhuman.setTextSize((float) ((2.2+_gameutils._appstate._textsizefactor*0.4)*_gameutils._appstate._textsizefactor));
_btnandroid.setTextSize(_btnhuman.getTextSize());
_btnnone.setTextSize(_btnhuman.getTextSize());
_btnhuman.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P10.webp").getObject()));
_btnandroid.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P20.webp").getObject()));
_btnnone.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P31.webp").getObject()));
// three buttons side by side, each a quarter of the screen width
_actualbtnwidth = (int) (__c.PerXToCurrent((float) (25),ba));
// On a 1080 px wide screen, each button is 270×108 and the buttons start at x = 0, 270 and 540,
// leaving the last quarter of the width empty.
_actualbtnheight = (int) (_actualbtnwidth*0.4);
_panel.AddView((android.view.View)(_btnhuman.getObject()),(int) (_actualbtnwidth*0),(int) (0),_actualbtnwidth,_actualbtnheight);
_panel.AddView((android.view.View)(_btnandroid.getObject()),(int) (_actualbtnwidth*1),(int) (0),_actualbtnwidth,_actualbtnheight);
_panel.AddView((android.view.View)(_btnnone.getObject()),(int) (_actualbtnwidth*2),(int) (0),_actualbtnwidth,_actualbtnheight);
_pressbutton((int) (1));
return "";
}
/**
 * Only swaps in the pressed image; the selection itself changes on the up event.
 */
public String  _b1_down() throws Exception{
_btnhuman.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P11.webp").getObject()));
return "";
}
/**
 * Leaves this button's own image as it is, so the pressed image from b1_down stays as the sign
 * that it is selected.
 */
public String  _b1_up() throws Exception{
_selectedindex = (int) (1);
_btnandroid.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P20.webp").getObject()));
_btnnone.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P30.webp").getObject()));
return "";
}
public String  _b2_down() throws Exception{
_btnandroid.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P21.webp").getObject()));
return "";
}
public String  _b2_up() throws Exception{
_selectedindex = (int) (2);
_btnhuman.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P10.webp").getObject()));
_btnnone.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P30.webp").getObject()));
return "";
}
public String  _b3_down() throws Exception{
_btnnone.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P31.webp").getObject()));
return "";
}
public String  _b3_up() throws Exception{
_selectedindex = (int) (0);
_btnhuman.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P10.webp").getObject()));
_btnandroid.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_btn_P20.webp").getObject()));
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedindex = (int) (0);
_btnhuman = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnandroid = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnnone = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
public int  _getselectedindex() throws Exception{
return _selectedindex;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_panel.Initialize(ba,"");
return "";
}
/**
 * Simulates a tap by calling the matching down handler and then its up handler. Any value other
 * than 0, 1 or 2 changes nothing.
 */
public String  _pressbutton(int _b_num) throws Exception{
switch (_b_num) {
case 0: {
_b3_down();
_b3_up();
 break; }
case 1: {
_b1_down();
_b1_up();
 break; }
case 2: {
_b2_down();
_b2_up();
 break; }
}
;
return "";
}
/**
 * Uses 0 for English and 1 for Persian labels; any other value leaves the current text unchanged.
 * It must run after add_buttons has initialized the buttons.
 */
public String  _setlanguage(int _lang) throws Exception{
switch (_lang) {
case 0: {
_btnhuman.setText(BA.ObjectToCharSequence("Human"));
_btnandroid.setText(BA.ObjectToCharSequence("Android"));
_btnnone.setText(BA.ObjectToCharSequence("None"));
 break; }
case 1: {
_btnhuman.setText(BA.ObjectToCharSequence("انسان"));
_btnandroid.setText(BA.ObjectToCharSequence("کامپیوتر"));
_btnnone.setText(BA.ObjectToCharSequence("هیچی"));
 break; }
}
;
return "";
}
/**
 * Records the sender and answers SubNotFound for every name, so this class handles no subs through
 * this path.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
