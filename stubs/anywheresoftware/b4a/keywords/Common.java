// Stand-in for B4A's Core library (anywheresoftware.b4a.keywords.Common): the language's keywords,
// working on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Density is fixed at 1 here unless code sets it, so DipToCurrent(10) gives 10; in B4A,
     * Density is the device's own scale.
     */
    public static float Density = 1;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final DialogResponse DialogResponse = null;
    public static final TypefaceWrapper Typeface = null;
    public static final File File = null;
    public static final DateTime DateTime = null;
    public static final B4AApplication Application = null;
    public static final Regex Regex = null;
    public static final Bit Bit = null;
    private static Random random = new Random();
    private static ProgressDialog progressDialog;

    public static class Regex {
        public static String[] Split(String pattern, String text) {
            return java.util.regex.Pattern.compile(pattern).split(text);
        }
    }

    public static class Bit {
        public static int And(int a, int b) {
            return a & b;
        }

        public static int ShiftRight(int n, int shift) {
            return n >> shift;
        }
    }



    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static class LayoutValues {
        public int Width;
        public int Height;
        public float Scale;
    }

    /** The width or height of the activity's layout (of the screen while there is none). */
    private static int layoutSize(BA ba, boolean width) {
        BALayout vg = ba.getActivityBA().vg;
        if (vg != null && vg.getWidth() > 0)
            return width ? vg.getWidth() : vg.getHeight();
        return width ? metrics().widthPixels : metrics().heightPixels;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (layoutSize(ba, true) * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (layoutSize(ba, false) * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * Density);
    }

    private static DisplayMetrics metrics() {
        return BA.applicationContext.getResources().getDisplayMetrics();
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues lv = new LayoutValues();
        lv.Width = metrics().widthPixels;
        lv.Height = metrics().heightPixels;
        lv.Scale = metrics().density;
        return lv;
    }

    public static void LogImpl(String id, String message, int color) {
        BA.Log(message);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static double Floor(double d) {
        return Math.floor(d);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** A random whole number from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static void RndSeed(long seed) {
        random = new Random(seed);
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.Initialize();
        list.getObject().addAll(Arrays.asList(array));
        return list;
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    // ---- starting and calling other modules ----

    private static Context startingContext(BA ba) {
        BA activityBA = ba.getActivityBA();
        if (activityBA.activity != null && !activityBA.activity.isFinishing())
            return activityBA.activity;
        return BA.applicationContext;
    }

    /** Starts an activity given as a module (its class) or an intent. */
    public static void StartActivity(BA ba, Object activity) {
        Context ctx = startingContext(ba);
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ctx, (Class<?>) activity);
        if (!(ctx instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void StopService(BA ba, Object service) {
        BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) service));
    }

    /** Closes every activity of the program and ends its process. */
    public static void ExitApplication() {
        for (WeakReference<Activity> a : new java.util.ArrayList<WeakReference<Activity>>(BA.activities)) {
            if (a.get() != null)
                a.get().finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /** The BA of a module given by its class (its static processBA), or of a class instance. */
    private static BA targetBA(Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        if (component instanceof Class) {
            try {
                return (BA) ((Class<?>) component).getField("processBA").get(null);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    private static Object callSub(Object component, String sub, Object... args) {
        BA target = targetBA(component);
        if (target == null)
            return "";
        Object result = target.raiseEvent2(component, false, sub, false, args);
        return result == null ? "" : result;
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
        return callSub(component, sub, arg);
    }

    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        // The sub is only looked up when the posted runnable runs, and nothing happens if the
        // target is not running; B4A's CallSubDelayed starts a paused activity or a stopped
        // service first.
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(component, sub);
            }
        });
    }

    public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object arg) {
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(component, sub, arg);
            }
        });
    }

    // ---- resumable subs ----

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        BA.waitFor(event, ba, rsub, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
        BA.resumeLater(ba, rsub, null, Math.max(0, milliseconds));
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.completeResumable(rsub, value);
    }

    // ---- dialogs and messages ----

    private static Context dialogContext(BA ba) {
        BA activityBA = ba.getActivityBA();
        return activityBA.activity != null ? activityBA.activity : BA.applicationContext;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A message box with an OK button; the program goes on while it shows. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        // B4A's Msgbox is modal and waits for a button before the calling code goes on; this one
        // returns at once.
        AlertDialog d = new AlertDialog.Builder(dialogContext(ba)).setMessage(message).setTitle(title)
                .setPositiveButton("OK", null).create();
        Msgbox.register(d);
        d.show();
    }

    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        Msgbox2Async(message, title, "OK", "", "", null, ba, false);
    }

    /** Shows a dialog whose answer is raised later as msgbox_result (a DialogResponse value). */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
                                      String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        final int[] answered = {0};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                answered[0] = 1;
                ba.raiseEvent2(dialog, true, "msgbox_result", false, which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(dialogContext(ba)).setMessage(message).setTitle(title)
                .setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new android.graphics.drawable.BitmapDrawable(BA.applicationContext.getResources(), (Bitmap) icon.getObject()));
        AlertDialog d = b.create();
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                if (answered[0] == 0)
                    ba.raiseEvent2(dialog, true, "msgbox_result", false, DialogResponse.CANCEL);
            }
        });
        Msgbox.register(d);
        d.show();
        return d;
    }

    @SuppressWarnings("deprecation")
    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(dialogContext(ba));
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }
}
