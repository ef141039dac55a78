// Stand-in for B4A's runtime (anywheresoftware.b4a.Msgbox): closes the message boxes of an activity
// that is paused.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    static final ArrayList<Dialog> visible = new ArrayList<Dialog>();

    public static void dismiss(boolean includeAsync) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(visible)) {
            if (d.isShowing())
                d.dismiss();
        }
        visible.clear();
    }

    public static void register(Dialog d) {
        visible.add(d);
    }
}
