/*
 * Checks the server traffic and ad handling against the server TestApp.server() returns. A test
 * sets that server's reply fields before launching, so the replies the app gets at start already
 * carry them. TestApp.sent then checks which requests went out. The replies arrive after launch
 * returns, so stored values in GameUtils._appstate or the ad objects are checked through
 * TestApp.until, not read at once. InterstitialAdWrapper.fill is static, and the interstitial test
 * resets it in finally so that later tests see an unfilled interstitial again.
 */
package ir.Prisalix.Snake_Ladder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import standin.StandInServer;

/** The server jobs and the ads (issue 7), against the stand-in server and the SDK stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    @After
    public void settle() throws Exception {
        TestApp.settle();
    }

    @Test
    public void theInitVariableReplyIsStored() throws Exception {
        StandInServer s = TestApp.server();
        s.update = true;
        s.adTypes = new int[]{2, 3, 9, 33};
        s.market = true;
        s.safe4kid = 2;
        TestApp.launch(true);
        // AppStoreID=11 is the same store number the share toast reports.
        assertTrue(TestApp.sent("/Game/Report/InitVariable.aspx?AppID=3&AppVer=1&AppStoreID=11"));
        assertTrue(TestApp.until(() -> GameUtils._appstate._ismarketchecked));
        assertTrue(GameUtils._appstate._updateavailable);
        assertArrayEquals(new int[]{2, 3, 9, 33}, GameUtils._appstate._adtypes);
        assertEquals(2, GameUtils._appstate._google_safe4kid);
    }

    @Test
    public void theCountryIsTakenFromEitherLookUpAndABlankReplyLeavesIt() throws Exception {
        TestApp.server().countryCode = "";
        TestApp.launch(true);
        assertTrue(TestApp.sent("/geoip"));
        assertTrue(TestApp.sent("/"));
        TestApp.idle(100);
        // A blank country reply from both lookups leaves the stored country blank.
        assertEquals("", GameUtils._appstate._countrycode);
        TestApp.server.countryCode = "de";
        // Calling _get_countrycode directly with main.processBA repeats the lookup without another
        // launch. The "de" reply is then stored upper-cased as DE and saved.
        GameUtils._get_countrycode(main.processBA);
        assertTrue(TestApp.until(() -> GameUtils._appstate._countrycode.equals("DE")));
        assertEquals("DE", TestApp.saved("CountryCode"));
    }

    @Test
    public void anEventReachesTheServerWithTheDeviceFields() throws Exception {
        ActivityController<?> menu = TestApp.mainMenu();
        mainmenu.mostCurrent._newgamebutton.getObject().performClick();
        TestApp.next(menu);
        newgamemenu.mostCurrent._btnscoreboard.getObject().performClick();
        // Opening the scoreboard alone sends an event, whose query carries device fields,
        // including the SDK level from Build.VERSION.SDK_INT.
        assertTrue(TestApp.sent("&EC1=-3&EC2=0&P=1020&AC=1&AV=" + android.os.Build.VERSION.SDK_INT));
        assertTrue(TestApp.sent("&Mu=0&So=0&AS=11"));
    }

    @Test
    public void aFailingSubSendsItsTraceAndTheAppExits() throws Exception {
        TestApp.server().market = true;
        ActivityController<?> menu = TestApp.mainMenu();
        assertTrue(TestApp.until(() -> GameUtils._appstate._ismarketchecked));
        // An atlas name without an extension makes _loadatlasframes fail when the menu redraws.
        GameUtils._appstate._languagestrings[42] = "img_mainbuttons_e";
        mainmenu.mostCurrent._settingbutton.getObject().performClick();
        // OK on the settings panel redraws the menu. The failure that follows is reported with its
        // exception name, and then the menu finishes.
        mainmenu.mostCurrent._pnlsetting._btnok.getObject().performClick();
        assertTrue(TestApp.sent("/Android/CrashLog/getdata.aspx?ID="));
        assertTrue(TestApp.sent("&ST=java.lang.StringIndexOutOfBoundsException"));
        assertTrue(TestApp.until(() -> menu.get().isFinishing()));
    }

    @Test
    public void theHouseAdIsFittedAndReportsItsActions() throws Exception {
        StandInServer s = TestApp.server();
        // The picture is 200 by 100, a 2:1 shape. For a panel H high, it is drawn 2H wide and its
        // left edge sits at (panel width - 2H) / 2.
        s.picWidth = 200;
        s.picHeight = 100;
        ActivityController<?> menu = TestApp.mainMenu();
        mainmenu.mostCurrent._newgamebutton.getObject().performClick();
        TestApp.next(menu);
        hadiad ad = newgamemenu.mostCurrent._ha1;
        assertTrue(TestApp.sent("/Main/GetAdv.aspx?ZID=32&CAID=0&IMEI="));
        assertTrue(TestApp.sent("ActionCode=2"));
        assertTrue(TestApp.until(() -> newgamemenu.mostCurrent._lblhadiad.getText().equals("house")));
        // The picture keeps its 2:1 shape inside the panel and stands centred at its top.
        assertEquals(ad._panel.getHeight(), ad._picimage.getHeight());
        assertEquals(2 * ad._panel.getHeight(), ad._picimage.getWidth());
        assertEquals((ad._panel.getWidth() - ad._picimage.getWidth()) / 2, ad._picimage.getLeft());
        ad._picimage.getObject().performClick();
        Intent open = shadowOf(newgamemenu.mostCurrent).getNextStartedActivity();
        assertEquals("https://www.example.com/", open.getDataString());
        assertTrue(TestApp.sent("ActionCode=3"));
        // A click URL ending in .apk is fetched from the server instead of being opened as a page.
        ad._clickurl = "https://www.example.com/game.apk";
        ad._picimage.getObject().performClick();
        assertTrue(TestApp.sent("/game.apk"));
        // The download ends (the stand-in has no such file) and its progress dialog closes.
        assertTrue(TestApp.until(() -> !ShadowDialog.getLatestDialog().isShowing()));
        ad._closebutton.getObject().performClick();
        assertFalse(ad._panel.getVisible());
        assertTrue(TestApp.sent("ActionCode=11"));
    }

    @Test
    public void aShortAdvertReplyRaisesOnError() throws Exception {
        TestApp.server().advShort = true;
        TestApp.mainMenu();
        ad manager = mainmenu.mostCurrent._admanager;
        // _banner_sdk_id is set to 4 before _show_banner. A short reply sets _banner_status to -1,
        // and no request under /banners/ follows.
        manager._banner_sdk_id = 4;
        manager._show_banner();
        assertTrue(TestApp.until(() -> manager._banner_status == -1));
        assertFalse(TestApp.server.requests().stream().anyMatch(r -> r.startsWith("/banners/")));
    }

    @Test
    public void aFailedAdvertRequestRaisesOnErrorAndIsTriedAgainAtTheNextRefresh() throws Exception {
        TestApp.server().failingPaths.add("/Main/GetAdv.aspx");
        TestApp.mainMenu();
        ad manager = mainmenu.mostCurrent._admanager;
        manager._banner_sdk_id = 4;
        manager._show_banner();
        assertTrue(TestApp.until(() -> manager._banner_status == -1));
        // The requests sent so far are counted, and after 60 s the count must grow, showing the
        // failed request is retried at the next refresh.
        long asked = TestApp.server.requests().stream().filter(r -> r.startsWith("/Main/GetAdv.aspx")).count();
        TestApp.idle(60000);
        assertTrue(TestApp.until(() -> TestApp.server.requests().stream().filter(r -> r.startsWith("/Main/GetAdv.aspx")).count() > asked));
    }

    @Test
    public void anUnfilledInterstitialFallsThroughEverySdkByAnswerAndByTimer() throws Exception {
        TestApp.server().countryCode = "IR";
        TestApp.mainMenu();
        ad manager = mainmenu.mostCurrent._admanager;
        // Market blocked: Tapsell (3) answers "no ad", then 2 sends nothing and times out after 30 s,
        // then Google (9) answers "no ad", and every SDK has been tried.
        TestApp.idle(31000);
        assertTrue(manager._interstitialtriedsdk3 && manager._interstitialtriedsdk2 && manager._interstitialtriedsdk9);
        assertEquals(-1, manager._interstitial_status);
    }

    @Test
    public void aDeliveredInterstitialIsShownOnExit() throws Exception {
        TestApp.server().countryCode = "US";
        AdViewWrapper.InterstitialAdWrapper.fill = true;
        try {
            shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
                    .setDataState(TelephonyManager.DATA_CONNECTED);
            ActivityController<?> menu = TestApp.mainMenu();
            assertTrue(TestApp.until(() -> mainmenu.mostCurrent._admanager._interstitial_status == 2));
            // The counter is read before the exit, so exactly one more showing must follow the Yes
            // and the pause.
            int shown = AdViewWrapper.InterstitialAdWrapper.shown;
            menu.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            TestApp.idle(10);
            TestApp.answer(DialogInterface.BUTTON_POSITIVE);
            menu.pause();
            assertEquals(shown + 1, AdViewWrapper.InterstitialAdWrapper.shown);
            assertTrue(TestApp.sent("&EC1=10&EC2=9&"));
        } finally {
            // Reset even when an assertion fails.
            AdViewWrapper.InterstitialAdWrapper.fill = false;
        }
    }
}
