/*
 * Builds a "More Games" strip of nine banner images in a horizontal scroll view and rotates them
 * every five seconds. A tap opens the matching game if it is installed, or else its store page,
 * and logs an event. initialize lays out the banners and starts the timer. Each timAdv tick slides
 * every banner one slot left, and AP_AnimationEnd, raised once per animation, moves each view to
 * its new slot so the leftmost banner wraps to the end. currentbanner is the state shared by tick
 * and end handler: slot s shows banner (currentbanner + s) mod bannercount.
 */
package ir.Prisalix.Snake_Ladder;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class moregamesbanner extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    
           private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
   
        private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.Prisalix.Snake_Ladder.moregamesbanner");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			 {getClass().getMethod("_class_globals", moregamesbanner.class).invoke(this, new Object[] {null});}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _scrollview = null;
/**
 * Fixed at nine entries in class_globals. bannercount and the nine cases of imgBanner_Click must
 * not exceed this length.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _banners = null;
public anywheresoftware.b4a.objects.LabelWrapper _label = null;
public anywheresoftware.b4a.objects.Timer _timer = null;
/**
 * Array index of the banner shown in slot 0; advanced by one per tick and wrapped at bannercount.
 */
public int _currentbanner = 0;
public int _bannercount = 0;
public int _paneltop = 0;
public int _bannersize = 0;
public int _bannerspacing = 0;
public ir.Prisalix.Snake_Ladder.main _main = null;
public ir.Prisalix.Snake_Ladder.mainmenu _mainmenu = null;
public ir.Prisalix.Snake_Ladder.newgamemenu _newgamemenu = null;
public ir.Prisalix.Snake_Ladder.game _game = null;
public ir.Prisalix.Snake_Ladder.GameUtils _gameutils = null;
public ir.Prisalix.Snake_Ladder.starter _starter = null;
public ir.Prisalix.Snake_Ladder.httputils2service _httputils2service = null;
public String  _ap_animationend() throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
int _index = 0;
int _b = 0;
int _slot = 0;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_anim.setObject((android.view.animation.Animation)(__c.Sender(ba)));
// the duration was set to 1200 + loop index, so this recovers the index
_index = (int) (_anim.getDuration()-1200);
// The tick has already advanced currentbanner, so the -1 recovers the banner that slot index
// animated. For example, a tick with currentbanner 8 and index 2 animated banner (8+2)%9 = 1;
// currentbanner is now 0, and 0+2-1 = 1. With nine banners b ranges from -1 to 15, so one wrap in
// each direction is enough.
_b = (int) (_currentbanner+_index-1);
if (_b>=_bannercount) { 
_b = (int) (_b-_bannercount);};
if (_b<0) { 
_b = (int) (_b+_bannercount);};
_anim.Stop(_banners[_b].getObject());
// Each banner lands one slot to the left. Index 0 gives slot -1, which wraps to 8, so the leftmost
// banner moves to the far end.
_slot = (int) (_index-1);
if (_slot<0) { 
_slot = (int) (_slot+_bannercount);};
// Re-lays the banner at its resting slot, centred in its spacing cell: with spacing 20 and size 18
// units it sits 1 unit in, plus slot*spacing.
_banners[_b].setLeft((int) ((_bannerspacing-_bannersize)/(double)2+_slot*_bannerspacing));
return "";
}
/**
 * Launches the game when its package has a launch intent and the before-market-checking flag is
 * off, and logs the negated stat index. Otherwise it opens the store page for appstoreid and logs
 * the stat index unchanged, so the sign tells the two outcomes apart.
 */
public String  _banner_click(int _appstoreid,String _package_name,int _stat_index) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _manager = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_manager = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent = _manager.GetApplicationIntent(_package_name);
if (_intent.IsInitialized()) { 
if (__c.Not(_gameutils._appstate._before_market_checking)) { 
__c.StartActivity(ba,(Object)(_intent.getObject()));
_gameutils._add_event_server(ba,(int) (-1),(int) (-_stat_index));
if (true) return "";
 };
 };
_gameutils._openstorepage(ba,_appstoreid,_package_name,(int) (0));
_gameutils._add_event_server(ba,(int) (-1),_stat_index);
return "";
}
public String  _class_globals() throws Exception{
_panel = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollview = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_banners = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (9)];
{
int d0 = _banners.length;
for (int i0 = 0;i0 < d0;i0++) {
_banners[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_label = new anywheresoftware.b4a.objects.LabelWrapper();
_timer = new anywheresoftware.b4a.objects.Timer();
_currentbanner = 0;
_bannercount = 0;
_paneltop = 0;
_bannersize = 0;
_bannerspacing = 0;
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
return _panel;
}
/**
 * Chooses the store and the package name for the tapped banner and hands them to banner_click.
 */
public String  _imgbanner_click() throws Exception{
int _appstoreid = 0;
_appstoreid = _gameutils._appstate._appstoreid;
// fall back to store 1 when the selected store app is not installed
if (_appstoreid!=11 && _appstoreid!=1 && __c.Not(_gameutils._appstore_installed(ba,_appstoreid))) { 
_appstoreid = (int) (1);};
// Matches the sender against the nine views by array position, not by current slot, so each banner
// keeps its package after rotation. Package names depend on the store id: in case 3, id 9 or more
// picks com.prisalix.connect, while id 8 picks ir.prisalix.connect.
switch (BA.switchObjectToInt(__c.Sender(ba),(Object)(_banners[(int) (0)].getObject()),(Object)(_banners[(int) (1)].getObject()),(Object)(_banners[(int) (2)].getObject()),(Object)(_banners[(int) (3)].getObject()),(Object)(_banners[(int) (4)].getObject()),(Object)(_banners[(int) (5)].getObject()),(Object)(_banners[(int) (6)].getObject()),(Object)(_banners[(int) (7)].getObject()),(Object)(_banners[(int) (8)].getObject()))) {
case 0: {
_banner_click(_appstoreid,((_appstoreid>=8)?("ir.prisalix.mench"):("Prisalix.Mench")),(int) (1));
 break; }
case 1: {
_banner_click(_appstoreid,((_appstoreid>=8)?("ir.Prisalix.Bulldozer"):("Prisalix.Bulldozer")),(int) (2));
 break; }
case 2: {
_banner_click(_appstoreid,((_appstoreid>=8)?("ir.Prisalix.Dots_Boxes"):("Prisalix.Dots_Boxes")),(int) (4));
 break; }
case 3: {
_banner_click(_appstoreid,((_appstoreid>=9)?("com.prisalix.connect"):("ir.prisalix.connect")),(int) (6));
 break; }
case 4: {
_banner_click(_appstoreid,"ir.prisalix.fourinarow",(int) (7));
 break; }
case 5: {
_banner_click(_appstoreid,"ir.prisalix.backgammon",(int) (8));
 break; }
case 6: {
_banner_click(_appstoreid,((_appstoreid>=8)?("ir.prisalix.bricksbreaker2"):("ir.prisalix.bricksbreaker")),(int) (9));
 break; }
case 7: {
_banner_click(_appstoreid,((_appstoreid>=8)?("com.prisalix.shootmerge"):("ir.prisalix.mergebox")),(int) (10));
 break; }
case 8: {
_banner_click(_appstoreid,"com.prisalix.sortit",(int) (12));
 break; }
}
;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
int _i = 0;
_bannercount = (int) (9);
// Sizes are percentages of screen width. An 18%x banner in each 20%x cell leaves 1%x on each side,
// and the scroll content is 9 × 20%x = 180%x wide.
_paneltop = __c.PerXToCurrent((float) (6),ba);
_bannersize = __c.PerXToCurrent((float) (18),ba);
_bannerspacing = __c.PerXToCurrent((float) (20),ba);
_panel.Initialize(ba,"");
// The title label is added only when the market is not blocked; the scroll view still starts at
// paneltop (6%x) either way.
if (__c.Not(_gameutils._is_market_blocked(ba))) { 
_label.Initialize(ba,"");
_label.setText(BA.ObjectToCharSequence("More Games"));
_label.setTypeface((android.graphics.Typeface)(_gameutils._appstate._regularfont.getObject()));
_label.setTextColor(__c.Colors.Gray);
_label.setTextSize((float) (2.2*_gameutils._appstate._textsizefactor));
_panel.AddView((android.view.View)(_label.getObject()),__c.PerXToCurrent((float) (1),ba),(int) (0),__c.PerXToCurrent((float) (98),ba),__c.PerXToCurrent((float) (7),ba));
 };
_scrollview.Initialize(ba,_bannerspacing*_bannercount,"");
_panel.AddView((android.view.View)(_scrollview.getObject()),(int) (0),_paneltop,__c.PerXToCurrent((float) (100),ba),_bannersize);
{
final int step6 = 1;
final int limit6 = (int) (_bannercount-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
// All nine views share the imgBanner event name, which is why imgBanner_Click must identify the
// sender. Bitmaps are numbered from 1, so view i shows img_Banner(i+1).png.
_banners[_i].Initialize(ba,"imgBanner");
_banners[_i].setGravity(__c.Gravity.FILL);
_banners[_i].setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"img_Banner"+BA.NumberToString(_i+1)+".png").getObject()));
_scrollview.getPanel().AddView((android.view.View)(_banners[_i].getObject()),(int) ((_bannerspacing-_bannersize)/(double)2+_i*_bannerspacing),(int) (0),_bannersize,_bannersize);
 }
};
_currentbanner = (int) (0);
// Five-second period. The last animation starts 800 ms in and lasts 1208 ms, so each round ends
// about 2 s in, before the next tick.
_timer.Initialize(ba,"timAdv",(long) (5000));
_starttimer();
return "";
}
public String  _starttimer() throws Exception{
_timer.setEnabled(__c.True);
return "";
}
public String  _stoptimer() throws Exception{
// Stopping blocks only new ticks; animations already started still run to the end and raise
// AP_AnimationEnd.
_timer.setEnabled(__c.False);
return "";
}
public String  _timadv_tick() throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper[] _anim = null;
int _i = 0;
int _b = 0;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper[_bannercount];
{
int d0 = _anim.length;
for (int i0 = 0;i0 < d0;i0++) {
_anim[i0] = new flm.b4a.animationplus.AnimationPlusWrapper();
}
}
;
{
final int step2 = 1;
final int limit2 = (int) (_bannercount-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
// Slides each view one spacing to the left. With persistAfter false the view snaps back when the
// animation ends, which is why AP_AnimationEnd sets the new left position itself.
_anim[_i].InitializeTranslate(ba,"AP",(float) (0),(float) (0),(float) (-_bannerspacing),(float) (0));
_anim[_i].SetInterpolator(_anim[_i].INTERPOLATOR_ANTICIPATE);
_anim[_i].setPersistAfter(__c.False);
// Staggers the starts by 100 ms per slot, so slot 8 begins at 800 ms.
_anim[_i].setStartOffset((int) (0+_i*100));
// the index is encoded in the duration and read back in AP_AnimationEnd
_anim[_i].setDuration((long) (1200+_i));
// Slot i shows banner (currentbanner + i) mod count; with currentbanner 7, slot 3 animates banner
// 1.
_b = (int) ((_currentbanner+_i)%_bannercount);
_anim[_i].Start(_banners[_b].getObject());
 }
};
// Advanced after all animations have started, so the end handlers, which run later, see the new
// value that their -1 correction expects.
_currentbanner = (int) ((_currentbanner+1)%_bannercount);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
