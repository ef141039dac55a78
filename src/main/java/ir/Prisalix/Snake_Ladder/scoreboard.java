/*
 * Shows a modal statistics overlay drawn on a canvas: each player's wins, human and CPU totals,
 * and for six columns how often each dice face was counted, all read from the shared settings map
 * in GameUtils._appstate. _initialize must run first; it stores the callback target and event
 * name, builds the dimmed base panel with its content panel, canvas, caption and two buttons, then
 * paints through _draw_table. The OK handler hides the overlay and calls the owner back, while the
 * reset handler asks for confirmation, zeroes every win and dice key, saves Setting.txt and
 * repaints. Text position, color, alignment, typeface and size live in fields that _draw_table
 * sets before each _drawtext call.
 */
package ir.Prisalix.Snake_Ladder;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Handles the statistics overlay: a table of each player's wins and per-face dice counts, with OK
 * and reset buttons.
 */
public class scoreboard extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
    /**
     * Shared by every instance: the first innerInitialize fills it from the class's subs and later
     * instances reuse it for their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Set in _initialize and used by _btnok_click, which calls the sub named _eventname plus "_OK"
     * on this target; an event name "Stats" calls "Stats_OK".
     */
    public Object _callbacktarget = null;
    public String _eventname = "";
    public PanelWrapper _basepanel = null;
    public PanelWrapper _contentpanel = null;
    public ButtonWrapper _btnok = null;
    public ButtonWrapper _btnreset = null;
    /**
     * Draws straight onto _contentpanel, and earlier drawing stays until painted over, which is
     * why _draw_table fills its background before writing.
     */
    public CanvasWrapper _canvas = null;
    /**
     * The fields from here to _textsize are the drawing state _drawtext reads; _drawtext moves
     * _textx and _texty by its offsets after each call.
     */
    public int _textx = 0;
    public int _texty = 0;
    public int _textcolor = 0;
    public String _textalign = "";
    public TypefaceWrapper _drawtypeface = null;
    public float _textsize = 0f;
    /**
     * Covers the whole content panel and is set once in _initialize; elements tied to the right or
     * bottom edge are placed from its right and bottom.
     */
    public CanvasWrapper.RectWrapper _boardrect = null;
    /**
     * Scratch rectangle that _initialize and _draw_table reinitialize for each background, band or
     * icon they draw.
     */
    public CanvasWrapper.RectWrapper _drawrect = null;
    public int _backgroundcolor = 0;
    public TypefaceWrapper _buttontypeface = null;
    public main _main = null;
    public mainmenu _mainmenu = null;
    public newgamemenu _newgamemenu = null;
    public game _game = null;
    public GameUtils _gameutils = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Builds the BA once per instance and loads the sub map only on the class's first use. It then
     * runs _class_globals, by reflection in shell mode and by a raised event otherwise, so every
     * wrapper field exists before _initialize touches it.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "ir.Prisalix.Snake_Ladder.scoreboard");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) 
			   this.getClass().getMethod("_class_globals", ir.Prisalix.Snake_Ladder.scoreboard.class).invoke(this, new Object[] {null});
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }
/**
 * Hides the overlay before the callback, so the owner's OK sub already sees _get_visible as false.
 */
public String  _btnok_click() throws Exception{
_set_visible(__c.False);
__c.CallSubNew(ba,_callbacktarget,_eventname+"_OK");
return "";
}
/**
 * Runs the reset flow until its first wait and then returns, so the click handler finishes while
 * the confirmation dialog is still open.
 */
public void  _btnreset_click() throws Exception{
ResumableSub_btnReset_Click rsub = new ResumableSub_btnReset_Click(this);
rsub.resume(ba, null);
}
/**
 * State machine for the reset: 1 checks the file, 6 shows the dialog and waits, 21 reads the
 * answer, 7 stops unless it was positive, 12 zeroes the win keys, 13 to 25 zero the 36 dice keys,
 * and 20 saves, repaints and reports. State -1 ends it.
 */
public static class ResumableSub_btnReset_Click extends BA.ResumableSub {
public ResumableSub_btnReset_Click(ir.Prisalix.Snake_Ladder.scoreboard parent) {
this.parent = parent;
}
ir.Prisalix.Snake_Ladder.scoreboard parent;
/**
 * Bounds and steps for the outer loop (suffix 11, over _ii) and the inner loop (suffix 12, over
 * _jj).
 */
int limit11;
int limit12;
int step11;
int step12;
int _retval = 0;
int _ii = 0;
int _jj = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;
case 1:
// Defaults to the dialog state, which only a missing file changes into the early exit at state 3.
this.state = 6;
// nothing to reset when no settings file exists yet
if (parent.__c.Not(parent.__c.File.Exists(parent.__c.File.getDirInternal(),"Setting.txt"))) { 
this.state = 3;
}
continue;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
// Message and button captions come from _languagestrings by index, and the final True lets the
// dialog be cancelled.
parent.__c.Msgbox2Async(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (39)]),BA.ObjectToCharSequence("Reset records"),GameUtils._appstate._languagestrings[(int) (5)],GameUtils._appstate._languagestrings[(int) (6)],"",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)),ba,parent.__c.True);
// State 21 is set before returning so that the resume carrying the dialog answer reads it from
// result[0].
parent.__c.WaitFor("msgbox_result", ba, this, null);
this.state = 21;
return;
case 21:
this.state = 7;
_retval = (Integer) result[0];
continue;

case 7:
this.state = 12;
// Any answer other than positive, including cancel, leads to state 9, which returns and leaves the
// settings unchanged.
if (_retval != parent.__c.DialogResponse.POSITIVE) { 
this.state = 9;
}
continue;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
// These are the same six keys _draw_table reads for the win row.
GameUtils._appstate._settings.Put((Object)("Player1_Win"),(Object)(0));
GameUtils._appstate._settings.Put((Object)("Player2_Win"),(Object)(0));
GameUtils._appstate._settings.Put((Object)("Player3_Win"),(Object)(0));
GameUtils._appstate._settings.Put((Object)("Player4_Win"),(Object)(0));
GameUtils._appstate._settings.Put((Object)("Human_Win"),(Object)(0));
GameUtils._appstate._settings.Put((Object)("CPU_Win"),(Object)(0));
continue;

case 13:
this.state = 20;
// Outer loop over _ii from 1 to 6: state 22 tests the bound, 15 and 16 enter the inner loop, and
// 19 and 23 step _ii.
this.step11 = 1;
this.limit11 = (int) (6);
this._ii = (int) (1) ;
this.state = 22;
continue;

case 15:
this.state = 16;
continue;

// Inner loop over _jj from 1 to 6, giving 36 keys from "DiceNo11" to "DiceNo66", the same keys
// _draw_table reads by column and face.
case 16:
this.state = 19;
this.step12 = 1;
this.limit12 = (int) (6);
this._jj = (int) (1) ;
this.state = 24;
continue;

case 18:
this.state = 25;
// With _ii = 2 and _jj = 5 this writes 0 under "DiceNo25".
GameUtils._appstate._settings.Put((Object)("DiceNo"+BA.NumberToString(_ii)+BA.NumberToString(_jj)),(Object)(0));
continue;

case 19:
this.state = 23;
continue;

case 20:
this.state = -1;
// The whole settings map is saved before the repaint, so the table and the file both show zeros
// once this state runs.
parent.__c.File.WriteMap(parent.__c.File.getDirInternal(),"Setting.txt",GameUtils._appstate._settings);
parent._draw_table();
GameUtils._add_event_server(ba,(int) (-3),(int) (1));
continue;

case 22:
this.state = 20;
// Both steps are always 1 here, so only the first half of each bound test can be true.
if ((step11 > 0 && _ii <= limit11) || (step11 < 0 && _ii >= limit11)) this.state = 15;
continue;

case 23:
this.state = 22;
_ii = ((int)(0 + _ii + step11)) ;
continue;

case 24:
this.state = 19;
if ((step12 > 0 && _jj <= limit12) || (step12 < 0 && _jj >= limit12)) this.state = 18;
continue;

case 25:
this.state = 24;
_jj = ((int)(0 + _jj + step12)) ;
continue;

default:
continue;
}
}
}
}
public void  _msgbox_result(int _result) throws Exception{
}
/**
 * Resets every field to its default; _backgroundcolor becomes the dark blue used for both the
 * content panel and the table background.
 */
public String  _class_globals() throws Exception{
_callbacktarget = new Object();
_eventname = "";
_basepanel = new PanelWrapper();
_contentpanel = new PanelWrapper();
_btnok = new ButtonWrapper();
_btnreset = new ButtonWrapper();
_canvas = new CanvasWrapper();
_textx = 0;
_texty = 0;
_textcolor = 0;
_textalign = "";
_drawtypeface = new TypefaceWrapper();
_textsize = 0f;
_boardrect = new CanvasWrapper.RectWrapper();
_drawrect = new CanvasWrapper.RectWrapper();
_backgroundcolor = __c.Colors.RGB((int) (23),(int) (45),(int) (83));
_buttontypeface = new TypefaceWrapper();
return "";
}
/**
 * Layout uses seven columns of _tablewidth / 7: column 0 holds labels and dice images, columns 1
 * to 6 hold data. Rows are the name row, the win row, then one row per dice face. For a table 850
 * px wide, _colw is 121 and column 2 centers at _x + 60 + 242.
 */
public String  _draw_table() throws Exception{
int[] _playerwins = null;
int _humanwins = 0;
int _cpuwins = 0;
String _celltext = "";
int _top = 0;
int _tablewidth = 0;
int _x = 0;
int _rowh = 0;
int _colw = 0;
int _baseline = 0;
int _col = 0;
int _face = 0;
CanvasWrapper.BitmapWrapper[] _images = null;
CanvasWrapper.RectWrapper _imgrect = null;
int _halfsize = 0;
// Fills from 17%x down to 1%x inside the edges, wiping the previous table while leaving the
// border, icons and caption area above it.
_drawrect.Initialize(__c.PerXToCurrent((float) (1),ba),__c.PerXToCurrent((float) (17),ba),(int) (_boardrect.getRight()-__c.PerXToCurrent((float) (1),ba)),(int) (_boardrect.getBottom()-__c.PerXToCurrent((float) (1),ba)));
_canvas.DrawRect(_drawrect.getObject(),_backgroundcolor,__c.True,(float) (0));
// Gray separator at 16%x, between the caption area and the table.
_canvas.DrawLine(__c.PerXToCurrent((float) (7),ba),__c.PerXToCurrent((float) (16),ba),__c.PerXToCurrent((float) (93),ba),__c.PerXToCurrent((float) (16),ba),__c.Colors.Gray,__c.DipToCurrent((int) (2)));
// Accent-colored band from 18%x to 26%x behind the name row, which starts at _top (18%x) and is
// 8.5%x tall.
_drawrect.Initialize(__c.PerXToCurrent((float) (2),ba),__c.PerXToCurrent((float) (18),ba),(int) (_boardrect.getRight()-__c.PerXToCurrent((float) (2),ba)),__c.PerXToCurrent((float) (26),ba));
_canvas.DrawRect(_drawrect.getObject(),GameUtils._appstate._accentcolor,__c.True,(float) (0));
// indices 1 to 4 hold the wins of each player
_playerwins = new int[(int) (5)];
_playerwins[(int) (1)] = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Player1_Win",(Object)(0))));
_playerwins[(int) (2)] = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Player2_Win",(Object)(0))));
_playerwins[(int) (3)] = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Player3_Win",(Object)(0))));
_playerwins[(int) (4)] = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Player4_Win",(Object)(0))));
_humanwins = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("Human_Win",(Object)(0))));
_cpuwins = (int) (BA.ObjectToNumber(GameUtils._appstate._get_setting("CPU_Win",(Object)(0))));
// These starting values are replaced inside the column loop before any text is drawn.
_textx = __c.PerXToCurrent((float) (3),ba);
_texty = __c.PerXToCurrent((float) (23),ba);
_textalign = "CENTER";
_textsize = (float) (GameUtils._appstate._textsizefactor*2.5);
_top = __c.PerXToCurrent((float) (18),ba);
_tablewidth = __c.PerXToCurrent((float) (85),ba);
// Centers the table: a 900 px panel with a 765 px table gives _x = 67.
_x = (int) ((_contentpanel.getWidth()-_tablewidth)/(double)2);
_rowh = __c.PerXToCurrent((float) (8.5),ba);
_colw = (int) (_tablewidth/(double)7);
// Vertical offset of text within a row. At 1000 px per 100%x, _rowh is 85 and this is 42.5 + 13.9,
// truncated to 56.
_baseline = (int) ((_rowh/(double)2)+(__c.PerXToCurrent((float) (100),ba)/(double)72));
// one column per player, then human and CPU totals
{
final int step55 = 1;
final int limit55 = (int) (6);
_col = (int) (1) ;
for (;(step55 > 0 && _col <= limit55) || (step55 < 0 && _col >= limit55) ;_col = ((int)(0 + _col + step55))) {
_celltext = "";
// Columns 1 to 4 read _playercolornames and _playercolors by the column number, so those arrays
// must have at least 5 entries.
if (_col<=4) { 
_celltext = GameUtils._appstate._playercolornames[_col];};
if (_col==5) { 
_celltext = GameUtils._appstate._languagestrings[(int) (25)];};
if (_col==6) { 
_celltext = GameUtils._appstate._languagestrings[(int) (26)];};
if (_col<=4) { 
_textcolor = GameUtils._appstate._playercolors[_col];};
if (_col>4) { 
_textcolor = __c.Colors.White;};
// Column 3's color is overridden after the player color, and _textcolor stays set for the whole
// column, so its name, wins and face counts are all light blue.
if (_col==3) { 
_textcolor = __c.Colors.RGB((int) (100),(int) (100),(int) (255));};
_drawtypeface = GameUtils._appstate._regularfont;
// With CENTER alignment this x is the middle of column _col.
_textx = (int) (_x+_colw/(double)2+_colw*_col);
_texty = (int) (_top+_baseline);
_drawtext(_celltext,(int) (0),(int) (0));
if (_col<=4) { 
_celltext = BA.NumberToString(_playerwins[_col]);};
if (_col==5) { 
_celltext = BA.NumberToString(_humanwins);};
if (_col==6) { 
_celltext = BA.NumberToString(_cpuwins);};
// The name row uses the regular font and the value rows use the button font.
_drawtypeface = _buttontypeface;
_textx = (int) (_x+_colw/(double)2+_colw*_col);
_texty = (int) (_top+_rowh+_baseline);
_drawtext(_celltext,(int) (0),(int) (0));
{
final int step87 = 1;
final int limit87 = (int) (6);
_face = (int) (1) ;
for (;(step87 > 0 && _face <= limit87) || (step87 < 0 && _face >= limit87) ;_face = ((int)(0 + _face + step87))) {
_textx = (int) (_x+_colw/(double)2+_colw*_col);
// Face rows start one row below the win totals, so face f sits at (f + 1) row heights below
// _top.
_texty = (int) ((_face+1)*_rowh+_top+_baseline);
// Missing keys fall back to 0, so a fresh install shows zeros instead of failing.
_drawtext(BA.ObjectToString(GameUtils._appstate._get_setting("DiceNo"+BA.NumberToString(_col)+BA.NumberToString(_face),(Object)(0))),(int) (0),(int) (0));
 }
};
 }
};
// The label drawn at column 0 of the win row keeps the _textcolor left by column 6, which is
// white.
_drawtypeface = GameUtils._appstate._regularfont;
_textx = (int) (_x+_colw/(double)2);
_texty = (int) (_top+_rowh+_baseline);
_drawtext(GameUtils._appstate._languagestrings[(int) (37)],(int) (0),(int) (0));
// These empty bitmaps are replaced at once by the array from _loadatlasframes.
_images = new CanvasWrapper.BitmapWrapper[(int) (7)];
{
int d1 = _images.length;
for (int i1 = 0;i1 < d1;i1++) {
_images[i1] = new CanvasWrapper.BitmapWrapper();
}
}
_imgrect = new CanvasWrapper.RectWrapper();
// Seven frames are loaded, but the loop below draws only indices 1 to 6.
_images = GameUtils._loadatlasframes(ba,"dice.webp",new String[]{"dice_0","dice_1","dice_2","dice_3","dice_4","dice_5","dice_6"});
// Each dice image is a square one row height on a side.
_halfsize = (int) (_rowh/(double)2);
// dice face in the first column of each row
{
final int step113 = 1;
final int limit113 = (int) (6);
_face = (int) (1) ;
for (;(step113 > 0 && _face <= limit113) || (step113 < 0 && _face >= limit113) ;_face = ((int)(0 + _face + step113))) {
// Centered at (1.5 + face) row heights, which puts each face at the middle of the row that shows
// the same face's counts.
_imgrect.Initialize((int) (_x+_colw/(double)2-_halfsize),(int) (_top+(1.5+_face)*_rowh-_halfsize),(int) (_x+_colw/(double)2+_halfsize),(int) (_top+(1.5+_face)*_rowh+_halfsize));
_canvas.DrawBitmap((Bitmap)(_images[_face].getObject()),(Rect)(__c.Null),_imgrect.getObject());
 }
};
// Makes the content panel redraw so the canvas changes appear.
_contentpanel.Invalidate();
return "";
}
public boolean  _get_visible() throws Exception{
return _basepanel.getVisible();
}
public PanelWrapper  _getbasepanel() throws Exception{
return _basepanel;
}
/**
 * Alignment is parsed from _textalign by name, so it must hold a Paint.Align constant such as
 * CENTER. Every call in this class passes zero offsets, so the position is left unchanged.
 */
public String  _drawtext(String _text,int _xextra,int _yextra) throws Exception{
_canvas.DrawText(ba,_text,(float) (_textx),(float) (_texty),_drawtypeface.getObject(),_textsize,_textcolor,BA.getEnumFromString(Paint.Align.class,_textalign));
_textx = (int) (_textx+_xextra);
_texty = (int) (_texty+_yextra);
return "";
}
/**
 * Calls innerInitialize first so the wrapper fields exist. _basepanel is never added to a parent
 * here; _getbasepanel hands it out.
 */
public String  _initialize(BA _ba,Object _callback,String _event) throws Exception{
innerInitialize(_ba);
CanvasWrapper.BitmapWrapper _icon = null;
LabelWrapper _lblcaption = null;
_eventname = _event;
_callbacktarget = _callback;
// The "mBase" prefix routes the base panel's events to subs such as _mbase_touch.
_basepanel.Initialize(ba,"mBase");
_contentpanel.Initialize(ba,"");
_basepanel.setElevation((float) (__c.DipToCurrent((int) (24))));
// hidden by default
_set_visible(__c.False);
// Translucent dark fill (alpha 160) that dims whatever lies under the overlay.
_basepanel.setColor(__c.Colors.ARGB((int) (160),(int) (0),(int) (0),(int) (10)));
_contentpanel.setColor(_backgroundcolor);
// Position and size are all in percent of width, so the panel is 90%x wide and 104%x tall.
_basepanel.AddView((View)(_contentpanel.getObject()),__c.PerXToCurrent((float) (5),ba),__c.PerXToCurrent((float) (20),ba),__c.PerXToCurrent((float) (90),ba),__c.PerXToCurrent((float) (104),ba));
_canvas.Initialize((View)(_contentpanel.getObject()));
// Taken after AddView so the rectangle uses the size just assigned to the content panel.
_boardrect.Initialize((int) (0),(int) (0),_contentpanel.getWidth(),_contentpanel.getHeight());
// Unfilled gray border, 4 dip wide, around the whole content panel.
_canvas.DrawRect(_boardrect.getObject(),__c.Colors.Gray,__c.False,__c.DipToCurrent((int) (4)));
_icon = new CanvasWrapper.BitmapWrapper();
_icon.Initialize(__c.File.getDirAssets(),"img_btn_statistics.png");
// The same icon is drawn as an 11%x square in the top-left corner and again in the top-right.
_drawrect.Initialize(__c.PerXToCurrent((float) (2),ba),__c.PerXToCurrent((float) (2),ba),__c.PerXToCurrent((float) (13),ba),__c.PerXToCurrent((float) (13),ba));
_canvas.DrawBitmap((Bitmap)(_icon.getObject()),(Rect)(__c.Null),_drawrect.getObject());
_drawrect.Initialize((int) (_boardrect.getRight()-__c.PerXToCurrent((float) (13),ba)),__c.PerXToCurrent((float) (2),ba),(int) (_boardrect.getRight()-__c.PerXToCurrent((float) (2),ba)),__c.PerXToCurrent((float) (13),ba));
_canvas.DrawBitmap((Bitmap)(_icon.getObject()),(Rect)(__c.Null),_drawrect.getObject());
_lblcaption = new LabelWrapper();
_lblcaption.Initialize(ba,"");
_lblcaption.setText(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (24)]));
_lblcaption.setTextColor(GameUtils._appstate._accentcolor);
_lblcaption.setTypeface((android.graphics.Typeface)(GameUtils._appstate._boldfont.getObject()));
_lblcaption.setTextSize((float) (3.8*GameUtils._appstate._textsizefactor));
_lblcaption.setGravity(__c.Gravity.CENTER);
_contentpanel.AddView((View)(_lblcaption.getObject()),(int) (0),__c.PerXToCurrent((float) (2),ba),_contentpanel.getWidth(),__c.PerXToCurrent((float) (10),ba));
// Loaded before the buttons and before _draw_table, which uses it for the value rows.
_buttontypeface.setObject((android.graphics.Typeface)(__c.Typeface.LoadFromAssets("mikado_medium.otf")));
_btnok.Initialize(ba,"btnOK");
_btnok.setText(BA.ObjectToCharSequence("OK"));
_btnok.setTypeface((android.graphics.Typeface)(_buttontypeface.getObject()));
_btnok.setTextColor(__c.Colors.White);
_btnok.setTextSize((float) (2.8*GameUtils._appstate._textsizefactor));
_btnok.SetBackgroundImageNew((Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"dialog_button.webp").getObject()));
// The OK button's top is 17%x above the bottom edge and it is 15%x tall, leaving a 2%x gap beneath
// it.
_contentpanel.AddView((View)(_btnok.getObject()),__c.PerXToCurrent((float) (3),ba),(int) (_boardrect.getBottom()-__c.PerXToCurrent((float) (17),ba)),__c.PerXToCurrent((float) (36),ba),__c.PerXToCurrent((float) (15),ba));
_btnreset.Initialize(ba,"btnReset");
_btnreset.setText(BA.ObjectToCharSequence(GameUtils._appstate._languagestrings[(int) (38)]));
_btnreset.setTypeface((android.graphics.Typeface)(GameUtils._appstate._regularfont.getObject()));
_btnreset.setTextColor(__c.Colors.White);
// Copies OK's size so both buttons' text matches.
_btnreset.setTextSize(_btnok.getTextSize());
_btnreset.SetBackgroundImageNew((Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"dialog_button.webp").getObject()));
// Right edge sits 3%x from the panel's edge (39 minus 36), and the top lines up with OK.
_contentpanel.AddView((View)(_btnreset.getObject()),(int) (_boardrect.getRight()-__c.PerXToCurrent((float) (39),ba)),_btnok.getTop(),__c.PerXToCurrent((float) (36),ba),__c.PerXToCurrent((float) (15),ba));
// First paint, once the canvas, _boardrect and both typefaces are ready.
_draw_table();
return "";
}
public String  _mbase_touch(int _action,float _x,float _y) throws Exception{
return "";
}
public String  _set_visible(boolean _active) throws Exception{
_basepanel.setVisible(_active);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
