// Stand-in for B4A's Core library (anywheresoftware.b4a.objects.ActivityWrapper): the activity as B4A
// code sees it, over the activity's BALayout (ba.vg). It raises activity_click and activity_touch
// like a panel.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        innerInitialize(ba, name, ba.vg);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
