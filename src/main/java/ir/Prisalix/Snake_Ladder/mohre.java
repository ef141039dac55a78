/*
 * Models one game piece: its owner, board row and column, active flag, a target piece, a CPU rank
 * and weight, and two image views for the piece and its highlight overlay. initialize first builds
 * the BA context and resets these fields through class_globals, then sets up both views. That
 * order is needed because the view wrappers are only created in class_globals. The three click
 * handlers are empty and return an empty string.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mohre extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
           /**
            * Static and shared by all pieces; the first piece to initialize fills it.
            */
           private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
   
        private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.mohre");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			 {getClass().getMethod("_class_globals", mohre.class).invoke(this, new Object[] {null});}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public player _owner = null;
public int _kh = 0;
public int _khh = 0;
public boolean _active = false;
public ir.Prisalix.Snake_Ladder.mohre _hittarget = null;
public int _column = 0;
public int _row = 0;
public float _cpu_rank = 0f;
public float _weight = 0f;
public anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _highlight = null;
public ir.Prisalix.Snake_Ladder.main _main = null;
public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public ir.Prisalix.Snake_Ladder.game _game = null;
public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
public ir.Prisalix.Snake_Ladder.starter _starter = null;
public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
public String  _activity_click() throws Exception{
return "";
}
public String  _class_globals() throws Exception{
_owner = new ir.Prisalix.Snake_Ladder.player();
_kh = 0;
_khh = 0;
_active = false;
// Each piece creates a fresh placeholder hit target and owner; callers replace these with real
// references.
_hittarget = new ir.Prisalix.Snake_Ladder.mohre();
// new mohre() above runs only the Java constructor, not class_globals, so it does not recurse. The
// nested piece has no BA context until its own initialize is called.
_column = 0;
_row = 0;
_cpu_rank = 0f;
_weight = 0f;
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_highlight = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// The wrappers exist from class_globals but must be initialized against this ba before use. FILL
// gravity stretches the image to the view's bounds.
_image.Initialize(ba,"");
_image.setGravity(__c.Gravity.FILL);
_highlight.Initialize(ba,"");
_highlight.setGravity(__c.Gravity.FILL);
// Loads the highlight bitmap from the assets folder as the view background, once for each piece.
_highlight.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_highlight.webp").getObject()));
return "";
}
public String  _label2_click() throws Exception{
return "";
}
public String  _label2_longclick() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
