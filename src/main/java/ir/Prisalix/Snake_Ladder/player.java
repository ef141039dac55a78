/*
 * Keeps one player's state in a snake-and-ladder game: an array of pawn objects, the player's
 * index and speed factor, and win and waiting flags. _initialize first runs the framework setup,
 * which resets every field, then places each pawn on a home cell above 100 and works out whether
 * the player must wait. Later calls read the pawns' _kh cells to count pawns on the board, test
 * for a win and report progress. The image methods size the pawn views and add them to a panel,
 * looping over the first GameUtils._appstate._pawnsperplayer pawns.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class player extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so one table of sub methods is shared by every player instance and is loaded only by
     * the first one initialized.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public boolean _isactive = false;
    public float _speedfactor = 0f;
    public mohre[] _pawns = null;
    public int _playerindex = 0;
    public boolean _haswon = false;
    public boolean _waiting = false;
    public int _waitcounter = 0;
    public int _waitlimit = 0;
    public CanvasWrapper.BitmapWrapper _pawnimage = null;
    public main _main = null;
    public mainmenu _mainmenu = null;
    public newgamemenu _newgamemenu = null;
    public game _game = null;
    public GameUtils _gameutils = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Runs _class_globals, which resets all fields, so _initialize must call this before it stores
     * the index and speed.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.player");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }

        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", player.class).invoke(this, new Object[] {null});
        }
        else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
/**
 * Each highlight is added at the panel's origin with a square size of _pawnsize.
 */
public String  _addpawnhighlights(anywheresoftware.b4a.objects.PanelWrapper _parentpanel,int _pawnsize) throws Exception{
int _i = 0;
{
final int step = 1;
final int limit = (int) (GameUtils._appstate._pawnsperplayer-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_parentpanel.AddView(_pawns[_i]._highlight .getObject(),(int) (0),(int) (0),_pawnsize,_pawnsize);
 }
}
return "";
}
public String  _addpawnimages(anywheresoftware.b4a.objects.PanelWrapper _parentpanel,int _pawnsize) throws Exception{
int _i = 0;
{
final int step = 1;
final int limit = (int) (GameUtils._appstate._pawnsperplayer-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_parentpanel.AddView(_pawns[_i]._image .getObject(),(int) (0),(int) (0),_pawnsize,_pawnsize);
 }
}
return "";
}
public String  _check_waiting6_state() throws Exception{
// With no pawn on the board the player waits; the wait limit shrinks with speed but never below 3
if (_countactivepawns()==0) { 
// A new wait starts only when none is running, so repeated calls don't reset _waitcounter.
if (__c.Not(_waiting)) { 
_waiting = __c.True;
_waitcounter = (int) (0);
// The float result is truncated: speed 1.0 gives 4, 1.25 gives 3 (from 3.5), and 2.0 gives 2,
// which is raised to 3.
_waitlimit = (int) (6-(_speedfactor*2));
if (_waitlimit<3) { 
_waitlimit = (int) (3);};
 };
 }else {
_waiting = __c.False;
 };
return "";
}
public boolean  _check_winner() throws Exception{
int _i = 0;
// Starts as won and is cleared by any checked pawn whose cell is not exactly 100.
_haswon = __c.True;
{
final int step = 1;
final int limit = (int) (GameUtils._appstate._pawnsperplayer-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
if (_pawns[_i]._kh !=100) { 
_haswon = __c.False;
 };
 }
};
return _haswon;
}
public String  _class_globals() throws Exception{
_isactive = false;
_speedfactor = 0f;
// The array always holds four pawns, so the loops bounded by _pawnsperplayer-1 need _pawnsperplayer
// to be at most 4.
_pawns = new mohre[(int) (4)];
{
int length = _pawns.length;
for (int i = 0;i < length;i++) {
_pawns[i] = new mohre();
}
}
;
_playerindex = 0;
_haswon = false;
_waiting = false;
_waitcounter = 0;
_waitlimit = 0;
_pawnimage = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _idx,float _spd) throws Exception{
innerInitialize(_ba);
int _i = 0;
_playerindex = _idx;
_speedfactor = _spd;
{
final int step = 1;
final int limit = (int) (GameUtils._appstate._pawnsperplayer-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Each pawn is initialized with this player's BA before its cells are set.
_pawns[_i]._initialize(ba);
// Each pawn starts on its own off-board cell above 100, four cells per player
_pawns[_i]._khh = (int) ((_playerindex-1)*4+100+(_i+1));
// The pawn starts on its home cell, which puts it off the board.
_pawns[_i]._kh = _pawns[_i]._khh;
_pawns[_i]._owner = this;
 }
};
// All pawns now sit on home cells above 100, so the count is 0 and the player starts out waiting.
_check_waiting6_state();
return "";
}
public int  _countactivepawns() throws Exception{
int _count = 0;
int _i = 0;
_count = 0;
{
final int step = 1;
// Scans all four array slots, whatever _pawnsperplayer is.
final int limit = (int) (3);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Only cells 1 to 99 count as active; 100 means finished, and cells above 100 are off-board
// starts.
if (_pawns[_i]._kh >0 && _pawns[_i]._kh <100) { 
_count = (int) (_count+1);
 };
 }
};
return _count;
}
public String  _getcolorname() throws Exception{
// _playerindex is used directly as the index into the colour names.
return GameUtils._appstate._playercolornames[_playerindex];
}
public float  _getprogress() throws Exception{
int _sum = 0;
int _maxsum = 0;
int _i = 0;
_sum = (int) (0);
// Cast to double below so the ratio is not integer-divided.
_maxsum = (int) (GameUtils._appstate._pawnsperplayer*100);
{
final int step = 1;
final int limit = (int) (3);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
// Pawns still on home cells (above 100) add nothing; with 4 pawns on cells 50, 100, 101 and 30 the
// result is 180/400 = 0.45.
if (_pawns[_i]._kh <=100) { 
_sum = (int) (_sum+_pawns[_i]._kh);};
 }
};
return (float) (_sum/(double)_maxsum);
}
/**
 * Stores the bitmap, gives every pawn image the panel size and that background, and gives its
 * highlight the smaller view size.
 */
public String  _set_images(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _mohrebmp,int _mohrepanelsize,int _mohreviewsize) throws Exception{
int _i = 0;
_pawnimage = _mohrebmp;
{
final int step = 1;
final int limit = (int) (GameUtils._appstate._pawnsperplayer-1);
_i = (int) (0) ;
for (;(step > 0 && _i <= limit) || (step < 0 && _i >= limit) ;_i = ((int)(0 + _i + step))  ) {
_pawns[_i]._image.setWidth(_mohrepanelsize);
_pawns[_i]._image.setHeight(_mohrepanelsize);
_pawns[_i]._image.SetBackgroundImageNew(_pawnimage.getObject());
_pawns[_i]._highlight.setWidth(_mohreviewsize);
_pawns[_i]._highlight.setHeight(_mohreviewsize);
 }
};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and returns SubNotFound for every sub name, so no sub is run through this
// method.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
