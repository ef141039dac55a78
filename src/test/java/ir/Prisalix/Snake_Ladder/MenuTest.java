/*
 * Exercises mainmenu and newgamemenu through their live activities. Each test reaches a menu with
 * TestApp.launch and next, or with TestApp.mainMenu, then clicks the real buttons and checks the
 * intents they start, the dialogs they raise and the settings that TestApp.saved reads back. image
 * takes the bitmap a view shows as its background, started takes the next intent an activity
 * started, and back sends the back key and idles so that a dialog can appear. Settings and
 * counters are changed on GameUtils._appstate, the object every screen reads.
 */
package ir.Prisalix.Snake_Ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The two menu screens and their panels (issue 6), driven through the real activities. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    @After
    public void settle() throws Exception {
        TestApp.settle();
    }

    private static Bitmap image(View v) {
        return ((BitmapDrawable) v.getBackground()).getBitmap();
    }

    private static Intent started(ActivityController<?> c) {
        // getNextStartedActivity removes the intent it returns, so a second call in the same test
        // sees the next intent started.
        return shadowOf(c.get()).getNextStartedActivity();
    }

    private static void back(ActivityController<?> c) {
        c.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The short idle lets posted work run, such as showing the exit dialog.
        TestApp.idle(10);
    }

    @Test
    public void continueIsActiveOnlyForAResumableGameAndEachButtonOpensItsScreen() throws Exception {
        ActivityController<main> start = TestApp.launch(true);
        ActivityController<?> menu = TestApp.next(start);
        mainmenu m = mainmenu.mostCurrent;
        // A fresh launch has no resumable game, so Continue is disabled and shows frame 0 of
        // _backgroundbitmaps; after ResumableGame is set and resume runs again, it shows frame 1.
        assertFalse(m._continuebutton.getEnabled());
        assertTrue(image(m._continuebutton.getObject()).sameAs(m._backgroundbitmaps[0].getObject()));
        // Robolectric ends a view animation at its next frame, so the pulse is read as resume sets it.
        mainmenu._activity_resume();
        assertNotNull(m._newgamebutton.getObject().getAnimation());
        assertTrue(m._moregamesbanner._getpanel().getVisible());
        m._newgamebutton.getObject().performClick();
        assertEquals(newgamemenu.class.getName(), started(menu).getComponent().getClassName());

        GameUtils._appstate._set_setting("ResumableGame", 1);
        mainmenu._activity_resume();
        assertTrue(m._continuebutton.getEnabled());
        assertTrue(image(m._continuebutton.getObject()).sameAs(m._backgroundbitmaps[1].getObject()));
        assertNotNull(m._continuebutton.getObject().getAnimation());
        m._continuebutton.getObject().performClick();
        assertEquals(game.class.getName(), started(menu).getComponent().getClassName());
        // Continue starts the game with _start_from_new false; Start in the seat menu sets it
        // true.
        assertFalse(game._start_from_new);
    }

    @Test
    public void settingsAreSavedAndChangeTheLanguageOfBothMenus() throws Exception {
        ActivityController<?> menu = TestApp.mainMenu();
        mainmenu m = mainmenu.mostCurrent;
        Bitmap english = image(m._newgamebutton.getObject());
        m._settingbutton.getObject().performClick();
        setting s = m._pnlsetting;
        assertTrue(s._get_visible());
        // These are the defaults a fresh launch shows: speed 7 with hitting on.
        assertEquals(7, s._seekspeedgame.getValue());
        assertTrue(s._chkcanhit.getChecked());
        // Language button 1, speed 3 and clicking the checkbox off should be saved as 1, 3 and 0
        // once OK is pressed.
        s._btnlanguage[1].getObject().performClick();
        s._seekspeedgame.setValue(3);
        s._chkcanhit.getObject().performClick();
        s._btnok.getObject().performClick();
        assertFalse(s._get_visible());
        assertEquals("1", TestApp.saved("Language"));
        assertEquals("3", TestApp.saved("GameSpeed"));
        assertEquals("0", TestApp.saved("CanHit"));
        // Entry 42 of the language strings names the button atlas, so the language change swaps
        // the atlas and redraws New Game from it.
        assertEquals("img_mainbuttons_f.webp", GameUtils._appstate._languagestrings[42]);
        assertFalse(english.sameAs(image(m._newgamebutton.getObject())));

        m._settingbutton.getObject().performClick();
        // Back with the panel open only hides the panel.
        back(menu);
        assertFalse(s._get_visible());

        m._newgamebutton.getObject().performClick();
        TestApp.next(menu);
        newgamemenu n = newgamemenu.mostCurrent;
        // The seat menu opened after the change labels its rows in the saved language.
        assertEquals("\u0627\u0646\u0633\u0627\u0646", n._segments[0]._btnhuman.getObject().getText().toString());
        // Action 1 is MotionEvent.ACTION_UP, so the settings button here receives the lift of a
        // touch at its own 0,0.
        n._btnsetting.getObject().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 1, 0, 0, 0));
        n._setting._btnlanguage[0].getObject().performClick();
        n._setting._btnok.getObject().performClick();
        // Choosing language 0 from this menu relabels the rows and Start right away.
        assertEquals("Human", n._segments[0]._btnhuman.getObject().getText().toString());
        assertEquals("Start", n._btnstart.getObject().getText().toString());
    }

    @Test
    public void aboutOffersFeedbackAndAfterSixGamesTheRating() throws Exception {
        TestApp.mainMenu();
        mainmenu m = mainmenu.mostCurrent;
        m._aboutbutton.getObject().performClick();
        AlertDialog about = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(about).getMessage().toString();
        // The about text opens with language strings 17 and 18. String 19 is added only once
        // _totalgame reaches 6, so it is absent on a fresh launch.
        assertTrue(text.startsWith(GameUtils._appstate._languagestrings[17] + "\n" + GameUtils._appstate._languagestrings[18]));
        assertFalse(text.contains(GameUtils._appstate._languagestrings[19]));
        TestApp.answer(DialogInterface.BUTTON_POSITIVE);
        Intent feedback = shadowOf(m).getNextStartedActivity();
        // The feedback mail is wrapped in a chooser, so the mail intent is read from EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent mail = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@examplestudio.example", mail.getDataString());
        assertTrue(TestApp.sent("EC1=-8&EC2=1&"));

        // With six games counted, the dialog gains string 19, and its negative button becomes the
        // rating choice that opens the store page in the store app's package.
        GameUtils._appstate._totalgame = 6;
        m._aboutbutton.getObject().performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains(GameUtils._appstate._languagestrings[19]));
        AlertDialog rate = TestApp.answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("5 Star", rate.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        Intent store = shadowOf(m).getNextStartedActivity();
        assertEquals("market://details?id=ir.Prisalix.Snake_Ladder", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());

        // In Persian, feedback goes to the Telegram channel.
        GameUtils._appstate._language = 1;
        m._aboutbutton.getObject().performClick();
        TestApp.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("tg://resolve?domain=ExampleStudio", shadowOf(m).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheStoreLinkAndALongPressShowsTheCounters() throws Exception {
        TestApp.mainMenu();
        mainmenu m = mainmenu.mostCurrent;
        m._sharebutton.getObject().performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text is the game's title followed by its store link.
        assertEquals("Play 'Snake & Ladder'\nhttps://play.google.com/store/apps/details?id=ir.Prisalix.Snake_Ladder",
                send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(TestApp.sent("EC1=-13&EC2=0&"));
        m._sharebutton.getObject().performLongClick();
        // TotalRun is 1 after this single launch, and AppStore 11 matches the AppStoreID the
        // server tests see.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("TotalRun: 1 - TotalGame: 0 - AppStore: 11"));
    }

    @Test
    public void backAsksBeforeClosingAndNoKeepsTheMenu() throws Exception {
        ActivityController<?> menu = TestApp.mainMenu();
        back(menu);
        TestApp.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(menu.get().isFinishing());
    }

    @Test
    public void newGameMenuRestoresTheRowsAndStartsOnlyWithAHuman() throws Exception {
        ActivityController<?> menu = TestApp.mainMenu();
        mainmenu.mostCurrent._newgamebutton.getObject().performClick();
        ActivityController<?> ng = TestApp.next(menu);
        newgamemenu n = newgamemenu.mostCurrent;
        // A fresh seat menu restores the saved seat types of the four rows, indexed from 0 for
        // Player1.
        int[] seats = {1, 0, 2, 0};
        for (int i = 0; i < 4; i++)
            assertEquals(seats[i], n._segments[i]._getselectedindex());
        // Setting row 0 to type 0 leaves no human, so Start raises the error and starts nothing.
        n._segments[0]._pressbutton(0);
        n._btnstart.getObject().performClick();
        assertEquals("Select at least one human.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(n).getNextStartedActivity());
        // Pausing writes the rows, so row 0's change is saved as Player1 = 0.
        ng.pause();
        assertEquals("0", TestApp.saved("Player1"));
        ng.resume();
        TestApp.idle(10);
        // Row 3 set to type 1 gives a human again, and Start then opens the game and finishes the
        // seat menu.
        n._segments[3]._pressbutton(1);
        n._btnstart.getObject().performClick();
        assertEquals(game.class.getName(), shadowOf(n).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game._start_from_new);
        assertTrue(n.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedBeforeTheGameStarts() throws Exception {
        // The server is told to report an update before the launch, whose first reply sets
        // _updateavailable.
        TestApp.server().update = true;
        ActivityController<?> menu = TestApp.mainMenu();
        assertTrue(TestApp.until(() -> GameUtils._appstate._updateavailable));
        mainmenu.mostCurrent._newgamebutton.getObject().performClick();
        TestApp.next(menu);
        newgamemenu n = newgamemenu.mostCurrent;
        n._btnstart.getObject().performClick();
        // With an update pending, Start shows language string 28 and the positive answer opens the
        // store page instead of the game.
        assertEquals(GameUtils._appstate._languagestrings[28],
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        TestApp.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=ir.Prisalix.Snake_Ladder", shadowOf(n).getNextStartedActivity().getDataString());
    }

    @Test
    public void statisticsResetAsksThenZeroesTheCounts() throws Exception {
        ActivityController<?> menu = TestApp.mainMenu();
        GameUtils._appstate._set_setting("Player1_Win", 4);
        GameUtils._appstate._set_setting("DiceNo36", 9);
        mainmenu.mostCurrent._newgamebutton.getObject().performClick();
        ActivityController<?> ng = TestApp.next(menu);
        newgamemenu n = newgamemenu.mostCurrent;
        n._btnscoreboard.getObject().performClick();
        scoreboard sb = n._scoreboard;
        assertTrue(sb._get_visible());
        // Start is disabled while the scoreboard is open.
        assertFalse(n._btnstart.getEnabled());
        // A copy keeps the old table unchanged even if the same bitmap is drawn over later.
        Bitmap table = image(sb._contentpanel.getObject()).copy(Bitmap.Config.ARGB_8888, false);
        sb._btnreset.getObject().performClick();
        // The screen shows the table as it is now; the reset marks it to be shown again.
        View shown = sb._contentpanel.getObject();
        // Drawing the panel once clears its dirty flag, so a dirty view after the answer can only
        // come from the reset.
        shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
        TestApp.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(shown.isDirty());
        assertEquals("0", TestApp.saved("Player1_Win"));
        assertEquals("0", TestApp.saved("DiceNo36"));
        assertFalse(table.sameAs(image(sb._contentpanel.getObject())));
        // Back hides the scoreboard; opening it again and pressing OK also hides it and enables
        // Start again.
        back(ng);
        assertFalse(sb._get_visible());
        n._btnscoreboard.getObject().performClick();
        sb._btnok.getObject().performClick();
        assertFalse(sb._get_visible());
        assertTrue(n._btnstart.getEnabled());
    }

    @Test
    public void moreGamesBannersSlideAndOpenTheStorePageOfTheirGame() throws Exception {
        ActivityController<?> menu = TestApp.mainMenu();
        moregamesbanner b = mainmenu.mostCurrent._moregamesbanner;
        assertEquals(9, b._bannercount);
        // After 5000 ms the slides have moved on to banner 1.
        TestApp.idle(5000);
        assertEquals(1, b._currentbanner);
        // Once the slides end, each banner rests one slot to the left and the first one in the last slot.
        assertEquals((b._bannerspacing - b._bannersize) / 2, b._banners[1].getObject().getLeft());
        assertEquals(b._banners[8].getObject().getLeft() + b._bannerspacing, b._banners[0].getObject().getLeft());
        b._banners[0].getObject().performClick();
        Intent store = shadowOf(menu.get()).getNextStartedActivity();
        assertEquals("market://details?id=ir.prisalix.mench", store.getDataString());
        assertTrue(TestApp.sent("EC1=-1&EC2=1&"));

        // With _appstoreid at 2, the banner links use another store's scheme.
        GameUtils._appstate._appstoreid = 2;
        b._banners[1].getObject().performClick();
        assertEquals("bazaar://details?id=Prisalix.Bulldozer", shadowOf(menu.get()).getNextStartedActivity().getDataString());

        // An installed game is started itself.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("Prisalix.Dots_Boxes");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "Prisalix.Dots_Boxes";
        info.activityInfo.name = "Prisalix.Dots_Boxes.main";
        // Registering a launcher activity for that package makes the package manager resolve it,
        // so the banner starts the installed game instead of opening a store page.
        shadowOf(menu.get().getPackageManager()).addResolveInfoForIntent(launch, info);
        b._banners[2].getObject().performClick();
        assertEquals("Prisalix.Dots_Boxes", shadowOf(menu.get()).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(TestApp.sent("EC1=-1&EC2=-4&"));
    }
}
