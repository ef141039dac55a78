/*
 * Draws a die onto its own panel through a canvas, either as one of the still faces or as a
 * cycling rolling animation. Initialize loads two image atlases through GameUtils, 7 faces and 9
 * animation frames, and must run first, because the class_globals step inside it resets every
 * field. After_addview must then build the canvas and the drawing rectangles from the panel's
 * size. Drawface paints one image per call, and AnimateDrop calls it repeatedly with sleeps in
 * between. The animation frame counter is kept across calls, so each new roll continues from the
 * frame where the last one stopped.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA on the first call only, and fills the static sub table once so that every
     * instance shares it. It then runs class_globals, through reflection in shell mode or as an
     * event otherwise, which recreates every field.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.dice");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", dice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
    /**
     * Holds seven slots, indexed 0 to 6 by drawface's diceno, in the order of the dice_0..dice_6
     * names loaded in initialize.
     */
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _dicefaces = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _diceanimframes = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
    /**
     * Rolling frames are stretched over _pr, the whole panel, while still faces go into _dice_r, a
     * smaller square centred in the panel.
     */
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _pr = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _dice_r = null;
    public int _d_anim_i = 0;
    public ir.Prisalix.Snake_Ladder.main _main = null;
    public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
    public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
    public ir.Prisalix.Snake_Ladder.game _game = null;
    public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
    public ir.Prisalix.Snake_Ladder.starter _starter = null;
    public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
/**
 * Needs the panel's final width and height, because the canvas and both rectangles are fixed here.
 * For a 130x130 panel, s = 100 and _dice_r spans (15,15)-(115,115).
 */
public String  _after_addview() throws Exception{
int _s = 0;
_canvas.Initialize((android.view.View)(_panel.getObject()));
_pr.Initialize((int) (0),(int) (0),_panel.getWidth(),_panel.getHeight());
// the dice face is a square of side panel width / 1.3, centered in the panel
_s = (int) (_panel.getWidth()/(double)1.3);
_dice_r.Initialize((int) (_pr.getWidth()/(double)2-_s/(double)2),(int) (_pr.getHeight()/(double)2-_s/(double)2),(int) (_pr.getWidth()/(double)2+_s/(double)2),(int) (_pr.getHeight()/(double)2+_s/(double)2));
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_dicefaces = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (7)];
{
int d0 = _dicefaces.length;
for (int i0 = 0;i0 < d0;i0++) {
_dicefaces[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_diceanimframes = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[(int) (9)];
{
int d0 = _diceanimframes.length;
for (int i0 = 0;i0 < d0;i0++) {
_diceanimframes[i0] = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
}
}
;
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_pr = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_dice_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// dice animation frame counter
_d_anim_i = (int) (0);
return "";
}
/**
 * Any diceno of 0 or more indexes _dicefaces directly, so it must stay within 0..6.
 */
public String  _drawface(int _diceno) throws Exception{
// Clears the previous image, since the faces and frames use different rectangles and the old one
// would otherwise show around the new one.
_canvas.DrawColor(__c.Colors.Transparent);
// a negative number draws the next frame of the rolling animation instead of a face
if (_diceno>=0) { 
_canvas.DrawBitmap((android.graphics.Bitmap)(_dicefaces[_diceno].getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_dice_r.getObject()));
 }else {
_canvas.DrawBitmap((android.graphics.Bitmap)(_diceanimframes[_d_anim_i].getObject()),(android.graphics.Rect)(__c.Null),(android.graphics.Rect)(_pr.getObject()));
_d_anim_i = (int) (_d_anim_i+1);
// Wraps at 9, the length of _diceanimframes, so the counter never indexes past the last frame.
if (_d_anim_i==9) { 
_d_anim_i = (int) (0);};
 };
// Asks the panel to redraw, so the canvas changes become visible.
_panel.Invalidate();
return "";
}
/**
 * Runs the state machine at once until its first Sleep, then returns a wrapper the caller can Wait
 * For. The wrapper finishes with True after the final face is drawn.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _animatedrop(int _ms_anim,int _diceno) throws Exception{
ResumableSub_AnimateDrop rsub = new ResumableSub_AnimateDrop(this,_ms_anim,_diceno);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// state machine: plays the rolling animation for about ms_anim milliseconds, then draws the final face
public static class ResumableSub_AnimateDrop extends BA.ResumableSub {
public ResumableSub_AnimateDrop(ir.Prisalix.Snake_Ladder.dice parent,int _ms_anim,int _diceno) {
this.parent = parent;
this._ms_anim = _ms_anim;
this._diceno = _diceno;
}
int limit3;
int step3;
ir.Prisalix.Snake_Ladder.dice parent;
int _ms_anim;
int _diceno;
int _slp = 0;
int _ii = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 8;
// If ms_anim is 0 or negative, the loop is skipped and state 8 draws the final face straight away.
if (_ms_anim>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Sets the pause between frames. For ms_anim = 700 this is 700/15 + 50 = 96 ms after truncation.
_slp = (int) (_ms_anim/(double)15+50);
if (true) break;

case 4:
this.state = 7;
step3 = 1;
// Sets the number of animation frames. For 700 ms the loop runs ii = 1..10, and 10 frames × 96 ms
// gives about 960 ms. Any ms_anim from 1 to 69 gives a limit of 0, so no frames are shown.
limit3 = (int) (_ms_anim/(double)70);
_ii = (int) (1) ;
this.state = 9;
if (true) break;

case 6:
this.state = 10;
parent._drawface((int) (-1));
// Suspends and returns; the Sleep later resumes this object in state 11, which moves on to the
// increment in state 10.
parent.__c.Sleep(ba,this,_slp);
this.state = 11;
return;
case 11:
this.state = 10;
;
if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
parent._drawface(_diceno);
if (true) {
parent.__c.ReturnFromResumableSub(this,(Object)(parent.__c.True));return;};

case 9:
this.state = 7;
if ((step3 > 0 && _ii <= limit3) || (step3 < 0 && _ii >= limit3)) this.state = 6;
if (true) break;

case 10:
this.state = 9;
_ii = ((int)(0 + _ii + step3)) ;
if (true) break;
        }
    }
}
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Sets up the BA and fields before loading the images, so that the arrays assigned below are not
 * overwritten by class_globals.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
String[] _a = null;
int _ii = 0;
_panel.Initialize(ba,"");
_a = new String[(int) (9)];
java.util.Arrays.fill(_a,"");
{
final int step6 = 1;
final int limit6 = (int) (8);
_ii = (int) (0) ;
for (;_ii <= limit6 ;_ii = _ii + step6 ) {
// Builds frame names dice_anim_1 to dice_anim_9, one number ahead of the array index.
_a[_ii] = "dice_anim_"+BA.NumberToString((_ii+1));
 }
};
// Replaces the placeholder arrays created in class_globals with the bitmaps returned for these
// names.
_diceanimframes = _gameutils._loadatlasframes(ba,"dice_anim.webp",_a);
_dicefaces = _gameutils._loadatlasframes(ba,"dice.webp",new String[]{"dice_0","dice_1","dice_2","dice_3","dice_4","dice_5","dice_6"});
return "";
}
/**
 * Records the sender and reports every sub as not found, so no sub is handled through this
 * delegation path.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
