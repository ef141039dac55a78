/*
 * Holds a plain record of one board cell: its index, x and y position, and row and column, with no
 * behaviour beyond framework setup. initialize must run before use, because it creates the BA
 * context and resets the fields through class_globals.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class menchcell extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
           /**
            * Static, so the sub lookup table is loaded once by the first instance and reused by
            * every later one.
            */
           private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
   
        private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.menchcell");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs on every initialize call, so calling initialize again resets all five fields to
        // zero while the existing ba is kept.
        if (BA.isShellModeRuntimeCheck(ba)) 
			 {getClass().getMethod("_class_globals", menchcell.class).invoke(this, new Object[] {null});}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public int _index = 0;
public float _x = 0f;
public float _y = 0f;
public int _row = 0;
public int _column = 0;
public ir.Prisalix.Snake_Ladder.main _main = null;
public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public ir.Prisalix.Snake_Ladder.game _game = null;
public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
public ir.Prisalix.Snake_Ladder.starter _starter = null;
public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_index = 0;
_x = 0f;
_y = 0f;
_row = 0;
_column = 0;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender but matches no sub by name, so it returns SubNotFound in every case.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
