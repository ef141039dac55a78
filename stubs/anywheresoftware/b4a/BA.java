// Stand-in for B4A's runtime (anywheresoftware.b4a.BA): one per activity, service and class instance.
// It finds each module's subs by name and raises them as events, resumes the subs that wait
// (Wait For, Sleep), and hands an exception thrown by a sub to the starter's Application_Error.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.objects.B4AException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** Activities that have a BA, so that ExitApplication can close them. */
    public static final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
    /** Subs that wait for an event (Wait For) and the sub that called Sleep. */
    static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();

    public final Context context;
    public final BALayout vg;
    public final Activity activity;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;
    public Object eventsTarget;
    private boolean activityPaused;
    private Exception lastException;

    /** The BA of an activity (with its layout), or the process BA of an activity or a service. */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        if (applicationContext == null || applicationContext != context.getApplicationContext()) {
            applicationContext = (Application) context.getApplicationContext();
            handler = new Handler(Looper.getMainLooper());
        }
        if (processBA == null) {
            this.sharedProcessBA = new SharedProcessBA();
            this.htSubs = new HashMap<String, Method>();
        } else {
            this.processBA = processBA;
            this.sharedProcessBA = processBA.sharedProcessBA;
            this.htSubs = processBA.htSubs;
        }
        if (activity != null)
            activities.add(new WeakReference<Activity>(activity));
    }

    /** The BA of a class instance, created with the BA of the module that initializes it. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = parent.context;
        this.vg = parent.vg;
        this.activity = parent.activity;
        this.processBA = parent.processBA == null ? parent : parent.processBA;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs == null ? new HashMap<String, Method>() : htSubs;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    static class Waiter {
        final BA ba;
        final String event;
        final ResumableSub rsub;
        final Object sender;

        Waiter(BA ba, String event, ResumableSub rsub, Object sender) {
            this.ba = ba;
            this.event = event;
            this.rsub = rsub;
            this.sender = sender;
        }
    }

    /** Wait For: the sub resumes when this BA raises the event (from that sender, when one is given). */
    public static void waitFor(String event, BA ba, ResumableSub rsub, Object sender) {
        waiters.add(new Waiter(ba, event.toLowerCase(cul), rsub, sender));
    }

    /** Resumes a waiting sub on the main thread, with its errors handled as a sub's. */
    public static void resumeLater(final BA ba, final ResumableSub rsub, final Object[] result, long delay) {
        handler.postDelayed(new Runnable() {
            public void run() {
                ba.resumeNow(rsub, result);
            }
        }, delay);
    }

    void resumeNow(ResumableSub rsub, Object[] result) {
        try {
            rsub.resume(this, result);
        } catch (Exception e) {
            handleError(e);
        }
    }

    /** The end of a resumable sub: whoever waits for its "complete" event resumes with the value. */
    public static void completeResumable(final ResumableSub rsub, final Object value) {
        handler.post(new Runnable() {
            public void run() {
                for (Waiter w : new ArrayList<Waiter>(waiters)) {
                    if (w.event.equals("complete") && w.sender == rsub) {
                        waiters.remove(w);
                        w.ba.resumeNow(w.rsub, new Object[]{value});
                    }
                }
            }
        });
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public BA getActivityBA() {
        if (vg != null)
            return this;
        if (sharedProcessBA != null && sharedProcessBA.activityBA != null && sharedProcessBA.activityBA.get() != null)
            return sharedProcessBA.activityBA.get();
        return this;
    }

    public void setActivityPaused(boolean paused) {
        if (processBA != null)
            processBA.setActivityPaused(paused);
        else
            activityPaused = paused;
    }

    public boolean isActivityPaused() {
        return processBA != null ? processBA.isActivityPaused() : activityPaused;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase(cul);
        for (Waiter w : new ArrayList<Waiter>(waiters)) {
            if (w.ba == this && w.event.equals(event) && (w.sender == null || w.sender == sender)) {
                waiters.remove(w);
                senderHolder.set(sender);
                resumeNow(w.rsub, params);
                return null;
            }
        }
        if (!allowDuringPause && isActivityPaused())
            return null;
        try {
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object o = ((SubDelegator) eventsTarget).callSub(event, sender, params);
                if (o != SubDelegator.SubNotFound)
                    return o;
            }
            Method m = htSubs.get(event);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            if (m.getParameterTypes().length == 0)
                return m.invoke(eventsTarget);
            return m.invoke(eventsTarget, params == null ? new Object[m.getParameterTypes().length] : params);
        } catch (Exception e) {
            handleError(e);
            return null;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissing, params);
            }
        });
    }

    /**
     * An uncaught error in a sub goes to the starter service's Application_Error sub; when that sub
     * returns True (or is missing) the error ends the program as an uncaught exception.
     */
    void handleError(Throwable e) {
        while (e instanceof InvocationTargetException && e.getCause() != null)
            e = e.getCause();
        if (e instanceof Error)
            throw (Error) e;
        setLastException(e instanceof Exception ? (Exception) e : new RuntimeException(e));
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        LogError(trace.toString());
        Object crash = Boolean.TRUE;
        try {
            Class<?> starter = Class.forName(applicationContext.getPackageName() + ".starter");
            Method m = starter.getMethod("_application_error", B4AException.class, String.class);
            B4AException ex = new B4AException();
            ex.setObject(e instanceof Exception ? (Exception) e : new RuntimeException(e));
            crash = m.invoke(null, ex, trace.toString());
        } catch (ClassNotFoundException | NoSuchMethodException ignored) {
        } catch (Exception inner) {
            LogError("Application_Error failed: " + inner);
        }
        if (Boolean.TRUE.equals(crash))
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }

    public void setLastException(Exception e) {
        if (processBA != null)
            processBA.setLastException(e);
        else
            lastException = e;
    }

    public Exception getLastException() {
        return processBA != null ? processBA.getLastException() : lastException;
    }

    /**
     * Always false in this stub, so no hook method is run, unlike B4A, which calls a matching
     * inline Java hook of the module when one exists.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * Does nothing in this stub, unlike B4A, which passes the result to the object that started
     * the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static void LogError(String message) {
        Log.e("B4A", message);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            return ((Boolean) o) ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String NumberToString(double d) {
        if (d == Math.floor(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return Double.toString(d);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test == v || (test != null && test.equals(v)))
                return i;
            if (test instanceof Number && v instanceof Number
                    && ((Number) test).doubleValue() == ((Number) v).doubleValue())
                return i;
        }
        return -1;
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static boolean fastSubCompare(String sub, String upperCaseName) {
        return sub.equalsIgnoreCase(upperCaseName);
    }
}
