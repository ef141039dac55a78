/*
 * Builds and drives a modal message box: a dimmed full-screen panel holding a white form with a
 * title strip, a message label, up to two buttons, a corner close button and, optionally, an ad
 * strip. _initialize must run first, because it calls innerInitialize to create the view wrappers
 * and then lays them out hidden. _setcontent fills and shows the box, and it stacks the views
 * downward through _currenttop. _ha1_onpicreceived reuses that value to place the ad strip when ad
 * content arrives later. A button press hides the box and calls Dialogue_Close on the callback
 * target with the matching DialogResponse.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class dialogue extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance, so the sub lookup table is loaded only for the first dialogue
     * created.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Creates the BA only once per instance; repeated calls still rerun class_globals below
        // and replace every view wrapper.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.dialogue");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", dialogue.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public Object _callbacktarget = null;
public anywheresoftware.b4a.objects.PanelWrapper _basepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _formpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _messagelabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonpositive = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonnegative = null;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonclose = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlad = null;
public hadiad _ha1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhadiad = null;
public boolean _hadiad_available = false;
/**
 * Running bottom edge, in pixels, of the last view placed by _setcontent; it is also read by
 * _ha1_onpicreceived to place the ad label.
 */
public int _currenttop = 0;
public ir.Prisalix.Snake_Ladder.main _main = null;
public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public ir.Prisalix.Snake_Ladder.game _game = null;
public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
public ir.Prisalix.Snake_Ladder.starter _starter = null;
public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
/**
 * Replaces the object that receives Dialogue_Close; later clicks report to the new target.
 */
public String  _setcallback(Object _target) throws Exception{
_callbacktarget = _target;
return "";
}
public String  _btnnegative_click() throws Exception{
// The box is hidden before the callback runs, so the callback can open the box again with new
// content.
_basepanel.setVisible(__c.False);
__c.CallSubNew2(ba,_callbacktarget,"Dialogue_Close",__c.DialogResponse.NEGATIVE);
return "";
}
public String  _btnpositive_click() throws Exception{
_basepanel.setVisible(__c.False);
__c.CallSubNew2(ba,_callbacktarget,"Dialogue_Close",__c.DialogResponse.POSITIVE);
return "";
}
public String  _class_globals() throws Exception{
_callbacktarget = new Object();
_basepanel = new anywheresoftware.b4a.objects.PanelWrapper();
_formpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_messagelabel = new anywheresoftware.b4a.objects.LabelWrapper();
_buttonpositive = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonnegative = new anywheresoftware.b4a.objects.ButtonWrapper();
_buttonclose = new anywheresoftware.b4a.objects.ButtonWrapper();
_pnlad = new anywheresoftware.b4a.objects.PanelWrapper();
_ha1 = new hadiad();
_lblhadiad = new anywheresoftware.b4a.objects.LabelWrapper();
_hadiad_available = __c.False;
_currenttop = 0;
return "";
}
public boolean  _get_visible() throws Exception{
return _basepanel.getVisible();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbasepanel() throws Exception{
return _basepanel;
}
/**
 * Shows the received path as the ad label text and marks the ad as ready. If the box is already
 * open, it moves the label and ad panel to _currenttop and grows the form to fit. Otherwise the
 * next _setcontent does this layout.
 */
public String  _ha1_onpicreceived(String _picpath) throws Exception{
_lblhadiad.setText(BA.ObjectToCharSequence(_picpath));
_hadiad_available = __c.True;
if (_basepanel.getVisible()) { 
_lblhadiad.setTop(_currenttop);
_pnlad.setTop((int) (_lblhadiad.getTop()+_lblhadiad.getHeight()));
_formpanel.setHeight((int) (_pnlad.getTop()+_pnlad.getHeight()+__c.PerXToCurrent((float) (1),ba)));
 };
return "";
}
public String  _initialize(BA _ba,Object _callback) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
_callbacktarget = _callback;
_basepanel.Initialize(ba,"pnlBase");
// Draws a partly transparent dark overlay behind the form; the elevation keeps it above sibling
// views.
_basepanel.setColor(__c.Colors.ARGB((int) (180),(int) (30),(int) (40),(int) (50)));
_basepanel.setElevation((float) (__c.DipToCurrent((int) (10))));
_basepanel.setVisible(__c.False);
_formpanel.Initialize(ba,"pnlForm");
_formpanel.setColor(__c.Colors.White);
// The form sits 10%x from the left and 25%x from the top, and is 80%x wide and 75%x tall. All
// sizes are fractions of screen width, so the layout scales with the device.
_basepanel.AddView((android.view.View)(_formpanel.getObject()),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (25),ba),__c.PerXToCurrent((float) (80),ba),__c.PerXToCurrent((float) (75),ba));
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(ba,"");
_lbltitle.setGravity(__c.Gravity.CENTER);
_lbltitle.setColor(((int)0xffffcd2c));
_lbltitle.setTextColor(__c.Colors.Black);
_lbltitle.setTextSize((float) (2.5*_gameutils._appstate._textsizefactor));
_formpanel.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),(int) (0),_formpanel.getWidth(),__c.PerXToCurrent((float) (8),ba));
_messagelabel.Initialize(ba,"");
_messagelabel.setTextSize((float) (2.5*_gameutils._appstate._textsizefactor));
_messagelabel.setTextColor(__c.Colors.Black);
_formpanel.AddView((android.view.View)(_messagelabel.getObject()),__c.PerXToCurrent((float) (5),ba),__c.PerXToCurrent((float) (12),ba),__c.PerXToCurrent((float) (70),ba),__c.PerXToCurrent((float) (10),ba));
_buttonpositive.Initialize(ba,"btnPositive");
_buttonpositive.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_button.png").getObject()));
_buttonpositive.setTextSize((float) (2.6*_gameutils._appstate._textsizefactor));
_buttonpositive.setTypeface(_gameutils._appstate._regularfont.getObject());
_buttonpositive.setTextColor(__c.Colors.White);
_formpanel.AddView((android.view.View)(_buttonpositive.getObject()),__c.PerXToCurrent((float) (17),ba),__c.PerXToCurrent((float) (25),ba),__c.PerXToCurrent((float) (46),ba),__c.PerXToCurrent((float) (13),ba));
_buttonnegative.Initialize(ba,"btnNegative");
_buttonnegative.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_button.png").getObject()));
_buttonnegative.setTextSize((float) (2.6*_gameutils._appstate._textsizefactor));
_buttonnegative.setTypeface(_gameutils._appstate._regularfont.getObject());
_buttonnegative.setTextColor(__c.Colors.White);
_formpanel.AddView((android.view.View)(_buttonnegative.getObject()),__c.PerXToCurrent((float) (17),ba),__c.PerXToCurrent((float) (37),ba),__c.PerXToCurrent((float) (46),ba),__c.PerXToCurrent((float) (13),ba));
// The close button uses the btnNegative event name, so a tap on it runs _btnnegative_click and
// reports NEGATIVE.
_buttonclose.Initialize(ba,"btnNegative");
_buttonclose.SetBackgroundImageNew((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"close.png").getObject()));
// Puts the close button over the form's top-right corner, 7%x in from the right edge and 3%x above
// the top.
_basepanel.AddView((android.view.View)(_buttonclose.getObject()),(int) (_formpanel.getLeft()+_formpanel.getWidth()-__c.PerXToCurrent((float) (7),ba)),(int) (_formpanel.getTop()-__c.PerXToCurrent((float) (3),ba)),__c.PerXToCurrent((float) (10),ba),__c.PerXToCurrent((float) (10),ba));
 // the ad is skipped only while the market check is still pending
if (_gameutils._is_market_blocked(ba) || _gameutils._appstate._before_market_checking==__c.False) { 
_show_hadiad();
 };
return "";
}
/**
 * Empty handler for clicks on the overlay panel; such a click does not close the box.
 */
public String  _pnlbase_click() throws Exception{
return "";
}
public String  _set_visible(boolean _value) throws Exception{
_basepanel.setVisible(_value);
return "";
}
/**
 * Shows the box and lays it out top to bottom. Each button is placed only when its text is not
 * blank after trim. Example with 1%x = 10px: the message label has top 120 and is raised to the
 * minimum height of 130, so currenttop is 250. The positive button, 130 tall, goes at 250 and
 * currenttop becomes 370, because the buttons overlap by 1%x. The negative button goes at 370 and
 * currenttop becomes 490. A 60px gap makes it 550, and the form height becomes 590.
 */
public String  _setcontent(String _messagetext,int _messagelabelheight,String _positivebuttontext,String _negativebuttontext) throws Exception{
_basepanel.setVisible(__c.True);
if (_messagelabelheight<__c.PerXToCurrent((float) (13),ba)) { 
_messagelabelheight = __c.PerXToCurrent((float) (13),ba);
 };
_messagelabel.setText(BA.ObjectToCharSequence(_messagetext));
_messagelabel.setHeight(_messagelabelheight);
_currenttop = (int) (_messagelabel.getTop()+_messagelabel.getHeight());
_buttonpositive.setText(BA.ObjectToCharSequence(_positivebuttontext));
_buttonpositive.setVisible(__c.Not(_positivebuttontext.trim().equals("")));
if (_buttonpositive.getVisible()) { 
_buttonpositive.setTop(_currenttop);
_currenttop = (int) (_currenttop+_buttonpositive.getHeight()-__c.PerXToCurrent((float) (1),ba));
 };
_buttonnegative.setText(BA.ObjectToCharSequence(_negativebuttontext));
_buttonnegative.setVisible(__c.Not(_negativebuttontext.trim().equals("")));
if (_buttonnegative.getVisible()) { 
_buttonnegative.setTop(_currenttop);
_currenttop = (int) (_currenttop+_buttonnegative.getHeight()-__c.PerXToCurrent((float) (1),ba));
 };
// The 6%x gap after the buttons is the space the ad label later fills.
_currenttop = (int) (_currenttop+__c.PerXToCurrent((float) (6),ba));
_formpanel.setHeight((int) (_currenttop+__c.PerXToCurrent((float) (4),ba)));
// With an ad present, the form is grown again so that it ends 1%x below the ad panel.
if (_hadiad_available) { 
_lblhadiad.setTop(_currenttop);
_pnlad.setTop((int) (_lblhadiad.getTop()+_lblhadiad.getHeight()));
_formpanel.setHeight((int) (_pnlad.getTop()+_pnlad.getHeight()+__c.PerXToCurrent((float) (1),ba)));
 };
return "";
}
/**
 * Adds an ad panel at the bottom of the form with a 1%x margin, in a 5.5:1 width-to-height ratio.
 * Example with 1%x = 10px and an 800 by 750 form: the panel is 780 wide and (int)141.8 = 141 tall.
 * Its top is (int)(750 - 141.8 - 10) = 598.
 */
public String  _show_hadiad() throws Exception{
int _code = 0;
anywheresoftware.b4a.objects.collections.List _countries = null;
_pnlad.Initialize(ba,"");
_formpanel.AddView((android.view.View)(_pnlad.getObject()),(int) (__c.PerXToCurrent((float) (1),ba)),(int) (_formpanel.getHeight()-(_formpanel.getWidth()-2*__c.PerXToCurrent((float) (1),ba))/(double)5.5-__c.PerXToCurrent((float) (1),ba)),(int) (_formpanel.getWidth()-2*__c.PerXToCurrent((float) (1),ba)),(int) ((_formpanel.getWidth()-2*__c.PerXToCurrent((float) (1),ba))/(double)5.5));
_ha1._initialize(ba,this,"Ha1");
_ha1._closevisible = __c.False;
 // pick the ad code by store, mode and country
_code = 0;
// Each later check overrides the earlier one. A matching country code takes precedence over store
// id 3, which takes precedence over the installed-store test.
if (_gameutils._appstore_installed(ba,(int) (1))) { 
_code = (int) (34);
 }else {
_code = (int) (35);
 };
if (_gameutils._appstate._appstoreid==3) { 
_code = (int) (132);
 };
_countries = new anywheresoftware.b4a.objects.collections.List();
_countries = __c.ArrayToList(new String[]{"DE","FR","GB","UK","IT","ES","UA","PL","RO","NL","BE","PT","SE","AT","CA","US","AU"});
// The country code is upper-cased before the lookup, so lower-case codes also match the list.
if (_countries.IndexOf((Object)(_gameutils._appstate._countrycode.toUpperCase()))>=0) { 
_code = (int) (36);
 };
_ha1._showad(_pnlad,BA.NumberToString(_code));
_lblhadiad.Initialize(ba,"");
_lblhadiad.setTextSize((float) (2*_gameutils._appstate._textsizefactor));
_lblhadiad.setTextColor(__c.Colors.DarkGray);
// The ad label sits 6%x above the ad panel; _setcontent and _ha1_onpicreceived later move both
// views.
_formpanel.AddView((android.view.View)(_lblhadiad.getObject()),__c.PerXToCurrent((float) (2),ba),(int) (_pnlad.getTop()-__c.PerXToCurrent((float) (6),ba)),(int) (__c.PerXToCurrent((float) (76),ba)),__c.PerXToCurrent((float) (6),ba));
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender and reports SubNotFound for every name, so this method dispatches no sub
// itself.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
