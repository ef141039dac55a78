/*
 * Prepares each start of the program under Robolectric and moves it along. reset clears the static
 * state the generated modules keep between tests; launch points the program at a fresh local HTTP
 * server, starts the starter service and then main. next follows each started activity, and idle,
 * until, sent and settle advance the main looper while real time passes for the server's replies.
 * Work posted to the main looper runs only while one of these methods is advancing it.
 */
package ir.Prisalix.Snake_Ladder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;

import standin.StandInServer;

/**
 * Starts the program under Robolectric as Android does (the starter service first, then the
 * launcher), with every request sent to the stand-in server on this machine.
 */
final class TestApp {
    /**
     * Shared by all tests: the server that launch points the program at, replaced whenever
     * server() runs.
     */
    static StandInServer server;
    /**
     * True from a call to server() until the next launch, so that launch keeps the server a test
     * has just configured instead of making a new one.
     */
    private static boolean configured;

    /** A new stand-in server for the next start, to be configured before it. */
    static StandInServer server() throws Exception {
        // The old server is stopped before it is replaced.
        if (server != null)
            server.stop();
        server = new StandInServer();
        configured = true;
        return server;
    }

    /** Every module keeps its state in static fields, as in one Android process: a new start clears them. */
    static void reset() throws Exception {
        Class<?>[] modules = {main.class, mainmenu.class, newgamemenu.class, game.class, starter.class,
                httputils2service.class, anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class};
        for (Class<?> c : modules) {
            for (Field f : c.getDeclaredFields()) {
                // Final fields are skipped, since Field.set cannot change them; any other field
                // whose name is not listed below keeps its value from the previous start.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                switch (f.getName()) {
                    case "isFirst": f.set(null, true); break;
                    case "afterFirstLayout": case "processGlobalsRun": case "starterCreated": f.set(null, false); break;
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    default:
                }
            }
        }
        // Clears the activities of an earlier start so that they are no longer listed.
        anywheresoftware.b4a.BA.activities.clear();
    }

    /** Starts the program; behindCheck begins behind the package check, as the tests do. */
    static ActivityController<main> launch(boolean behindCheck) throws Exception {
        reset();
        if (!configured)
            server();
        configured = false;
        // The address is set again on every launch, because server() may have replaced the server
        // since the last one.
        System.setProperty("httputils2service.host", server.getAddress());
        // Robolectric's media player plays nothing; it is given a clip that outlasts every test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // startCommand(0, 0) passes no flags and a start id of 0; the service is created and
        // started before main is built.
        Robolectric.buildService(starter.class).create().startCommand(0, 0);
        ActivityController<main> launcher = Robolectric.buildActivity(main.class).setup();
        // 50 ms of looper time lets the work that main posted during setup run.
        idle(50);
        if (behindCheck) {
            // Runs the app-state setup directly with main's process BA and activity, which exist
            // only because main was set up above.
            GameUtils._appstate._initialize(main.processBA, main.mostCurrent._activity);
            GameUtils._appstate._setup(main.mostCurrent._activity);
            idle(50);
        }
        return launcher;
    }

    /**
     * Lets the replies still on their way reach the program before a test ends, so that none lands
     * in the next test's program.
     */
    static void settle() throws Exception {
        // Without a server no request can be waiting for a reply.
        if (server == null)
            return;
        // The wait is repeated after a short sleep, so that a request sent in response to a reply
        // that came in during the first wait is answered too; the last idle hands the posted
        // results to the program.
        until(server::allAnswered);
        Thread.sleep(100);
        until(server::allAnswered);
        Thread.sleep(20);
        idle(10);
    }

    /** Starts the program behind the check and follows main to the main menu. */
    static ActivityController<? extends Activity> mainMenu() throws Exception {
        // Gives null when main started no other activity.
        return next(launch(true));
    }

    /** Follows the activity that the given one started, pausing the given one as Android does. */
    static ActivityController<? extends Activity> next(ActivityController<? extends Activity> from) throws Exception {
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        // A null return ends the walk through screens in Start.
        if (intent == null || intent.getComponent() == null)
            return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // An activity that already called finish is left as it is; any other is paused and stopped
        // before the next one is created, in the order Android uses.
        if (!from.get().isFinishing())
            from.pause().stop();
        // Passing the intent lets the new activity read its extras.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        idle(50);
        return c;
    }

    /** Lets the main looper run what is due in the next milliseconds (layout waits, timers, sleeps). */
    static void idle(long millis) {
        // idleFor advances Robolectric's clock by this time and runs the main-looper tasks due by
        // then; it does not wait for other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A setting as Setting.txt holds it now, read back from the file. */
    static String saved(String key) throws Exception {
        java.util.Properties p = new java.util.Properties();
        try (java.io.FileInputStream in = new java.io.FileInputStream(
                new java.io.File(org.robolectric.RuntimeEnvironment.getApplication().getFilesDir(), "Setting.txt"))) {
            p.load(in);
        }
        // Gives null when the key is missing; a missing file throws FileNotFoundException.
        return p.getProperty(key);
    }

    /** Waits (at most 3 s) until the stand-in server was sent a request holding the text. */
    static boolean sent(String part) throws Exception {
        // Any recorded request that contains the text counts, including one sent before this call.
        return until(() -> server.requests().stream().anyMatch(r -> r.contains(part)));
    }

    /** Lets the program run (at most 3 s) until the condition holds, as replies come back. */
    static boolean until(java.util.function.BooleanSupplier condition) throws Exception {
        // Each of the 300 rounds sleeps 10 ms of real time and idles 10 ms of looper time, which
        // gives about 3 s; the check after the loop covers the last round.
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(10);
            idle(10);
        }
        return condition.getAsBoolean();
    }

    /** The latest dialog, answered with the given button. */
    static android.app.AlertDialog answer(int button) {
        // If no dialog has been shown, getButton fails with a NullPointerException; button is one
        // of the DialogInterface.BUTTON_ constants.
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(button).performClick();
        idle(10);
        return d;
    }
}
