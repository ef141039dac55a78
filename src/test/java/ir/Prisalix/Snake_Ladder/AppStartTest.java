/*
 * Drives the app from launch to the main menu and back out. TestApp.launch starts main and
 * TestApp.next follows the intent it started into mainmenu, whose live fields mainmenu.mostCurrent
 * exposes. One test checks the five menu buttons and the background music held in starter. The
 * other walks the back key, the exit dialog and the return to main, which must then finish itself.
 */
package ir.Prisalix.Snake_Ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start of the program (issue 4): main, the main menu, the music, and closing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @After
    public void settle() throws Exception {
        TestApp.settle();
    }

    @Test
    public void mainStartsTheMenuWhichShowsItsAtlasButtonsAndPlaysMusic() throws Exception {
        ActivityController<main> start = TestApp.launch(true);
        // peekNextStartedActivity leaves the intent queued, so TestApp.next on the next line can
        // still follow it into the menu.
        assertEquals(mainmenu.class.getName(),
                shadowOf(start.get()).peekNextStartedActivity().getComponent().getClassName());
        TestApp.next(start);
        mainmenu m = mainmenu.mostCurrent;
        anywheresoftware.b4a.objects.ButtonWrapper[] buttons = {m._continuebutton, m._newgamebutton,
                m._aboutbutton, m._settingbutton, m._sharebutton};
        // Each button shows its own frame of img_mainbuttons_e: 280 x 80 pixels, cut from the sheet.
        for (int i = 0; i < 5; i++) {
            Bitmap frame = ((BitmapDrawable) buttons[i].getObject().getBackground()).getBitmap();
            assertTrue(buttons[i].getObject().isShown());
            assertEquals(280, frame.getWidth());
            assertEquals(80, frame.getHeight());
            // Each frame is compared with the one before it, so two buttons showing the same cut
            // of the sheet fail. Button 0 has no neighbour to compare with.
            if (i > 0)
                assertFalse(frame.sameAs(((BitmapDrawable) buttons[i - 1].getObject().getBackground()).getBitmap()));
        }
        assertTrue(starter._backgroundmusic.IsPlaying());
        // With the Music setting off the menus keep the music silent.
        starter._pausemusic();
        GameUtils._appstate._music = 1;
        mainmenu._activity_resume();
        assertFalse(starter._backgroundmusic.IsPlaying());
    }

    @Test
    public void backAndYesCloseTheMenuAndMain() throws Exception {
        ActivityController<main> start = TestApp.launch(true);
        ActivityController<?> menu = TestApp.next(start);
        menu.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestApp.idle(10);
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle(10);
        assertTrue(menu.get().isFinishing());
        // isFinishing only marks the activity, so pause, stop and destroy are driven by hand
        // before the music is checked.
        menu.pause().stop().destroy();
        assertFalse(starter._backgroundmusic.IsPlaying());
        // The user's exit is reported, and with no interstitial loaded, that none was shown.
        assertTrue(TestApp.sent("&EC1=-9&EC2=0&"));
        assertTrue(TestApp.sent("&EC1=11&EC2="));
        // main has to come back to the front before it sees the _close_main_module flag that the
        // menu's exit set and finishes too.
        start.restart().resume();
        TestApp.idle(10);
        assertTrue(GameUtils._close_main_module);
        assertTrue(start.get().isFinishing());
    }
}
