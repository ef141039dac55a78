/*
 * Drives one run of the program through its screens. TestApp.launch builds the first activity.
 * Each pass of the loop lets that activity settle, prints its visible views through list and saves
 * a picture of it through show. TestApp.next then moves on to the activity it started. The run
 * ends when an activity starts no other, or when a RuntimeException stops it; that exception is
 * printed, so the test still passes.
 */
package ir.Prisalix.Snake_Ladder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric, its host, as the README says: the starter service, then the
 * launcher main; it follows each activity that is started, prints what each screen shows and saves
 * a picture of it in target/screens. With -Dstart.behind=true it begins behind the package check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // Boolean.getBoolean is true only when the system property is set to "true" in any letter
        // case; an unset property gives false.
        boolean behind = Boolean.getBoolean("start.behind");
        System.out.println("Starting Snake & Ladder" + (behind ? " behind the package check" : ""));
        ActivityController<? extends Activity> screen;
        try {
            screen = TestApp.launch(behind);
            // n numbers the screens from 1, and the number begins each picture's file name.
            for (int n = 1; screen != null; n++) {
                show(n, screen.get());
                screen = TestApp.next(screen);
            }
        } catch (RuntimeException e) {
            System.out.println("The start stops here: " + e);
        }
    }

    /** Prints each visible view with its place, size and text. */
    private static void list(View v, String indent) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // An anonymous subclass has an empty simple name, so the name of its superclass is printed
        // instead.
        Class<?> c = v.getClass().isAnonymousClass() ? v.getClass().getSuperclass() : v.getClass();
        // Plain views and BALayouts are printed. Other groups, such as the window's own frames,
        // are walked through without a line, and their children keep the same indent, so only a
        // BALayout adds two spaces of nesting.
        if (!(v instanceof ViewGroup) || v instanceof BALayout)
            System.out.println(indent + c.getSimpleName() + " " + v.getLeft() + "," + v.getTop() + " "
                    + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                list(((ViewGroup) v).getChildAt(i), v instanceof BALayout ? indent + "  " : indent);
    }

    private static void show(int n, Activity a) throws Exception {
        // Half a second of looper time lets the posted layout passes and timers run before the
        // screen is read.
        TestApp.idle(500);
        View root = a.getWindow().getDecorView();
        System.out.println("Screen " + n + ": " + a.getClass().getSimpleName());
        list(root, "  ");
        // A bitmap cannot have zero width or height, so a decor view that was never laid out still
        // gives a 1x1 picture.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        // For example, screen 2 of class mainmenu is written to target/screens/2-mainmenu.png, and
        // a later run overwrites a file of the same name.
        File png = new File(dir, n + "-" + a.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + png.getPath());
    }
}
