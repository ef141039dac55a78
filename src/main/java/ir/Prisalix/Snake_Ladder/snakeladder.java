/*
 * Holds a board size in rows and columns, set by _initialize, with no other logic or events.
 * innerInitialize first runs Class_Globals, which zeroes both fields, and _initialize stores its
 * arguments only after that, so the values passed in are the ones kept.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class snakeladder extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Both stay 0 until _initialize and are stored without range checks, so zero or negative sizes
     * are kept as given.
     */
    public int _boardrows = 0;
    public int _boardcolumns = 0;
    public ir.Prisalix.Snake_Ladder.main _main = null;
    public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
    public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
    public ir.Prisalix.Snake_Ladder.game _game = null;
    public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
    public ir.Prisalix.Snake_Ladder.starter _starter = null;
    public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;

    // Runs Class_Globals, reflectively when the shell (debug) runtime is active
    private void innerInitialize(BA _ba) throws Exception {
        // Creates the BA once per instance and caches the class's sub table in the static map for
        // every later instance.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.snakeladder");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", snakeladder.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
public String  _class_globals() throws Exception{
_boardrows = 0;
_boardcolumns = 0;
return "";
}
/**
 * The order matters: innerInitialize resets both fields to 0, so assigning them before that call
 * would lose the values.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _rows,int _columns) throws Exception{
innerInitialize(_ba);
_boardrows = _rows;
_boardcolumns = _columns;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
