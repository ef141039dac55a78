/*
 * Holds one download request and its result. _initialize stores a job name and the target module,
 * and _download records the URL and hands the job to httputils2service._submitjob. That call fills
 * _data, _success and _errormessage from a worker thread before JobDone is raised on the target.
 * _getstring and _getbitmap read _data only after that, and _release drops the bytes.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * The BA is built only once per instance. The sub lookup table is loaded on first use and kept
	 * in the static htSubs, so later jobs share it. Either branch then runs _class_globals, which
	 * resets every job field to empty, false or null.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public byte[] _data = null;
public ir.Prisalix.Snake_Ladder.main _main = null;
public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public ir.Prisalix.Snake_Ladder.game _game = null;
public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
public ir.Prisalix.Snake_Ladder.starter _starter = null;
public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_errormessage = "";
_target = null;
_link = "";
_data = null;
return "";
}
// The job is done when the service raises JobDone(job) on the target.
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _url) throws Exception{
_link = _url;
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
// The response bytes are decoded as UTF-8 whatever charset the server declared.
return new String(_data,"UTF-8");
}
public CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
CanvasWrapper.BitmapWrapper _bmp = null;
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.setObject(android.graphics.BitmapFactory.decodeByteArray(_data,(int) (0),_data.length));
return _bmp;
}
public String  _release() throws Exception{
// Only the byte buffer is cleared; the name, link, success flag and error message keep their
// values.
_data = null;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
