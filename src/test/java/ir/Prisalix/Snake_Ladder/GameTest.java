/*
 * Plays the game activity through the real menus. launch reaches the main menu and sets GameSpeed
 * 10. Then newGame writes the seat settings and clicks New Game and Start, or savedGame writes a
 * saved game into _settings and presses Continue. Both end in open, which stores the running game
 * in the shared fields screen and g, so pawn, roll and touch only work after one of them. roll
 * fixes the dice face through seed before it clicks the dice, and saved reads back what the game
 * wrote to Setting.txt.
 */
package ir.Prisalix.Snake_Ladder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** The game screen (issue 5), played through the menus with GameSpeed 10 unless a test says otherwise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    @After
    public void settle() throws Exception {
        TestApp.settle();
    }

    /**
     * menu is set by launch, and screen and g by open; every test runs them in that order before
     * it uses the helpers.
     */
    private ActivityController<?> menu;
    private ActivityController<?> screen;
    private game g;

    /** Starts the program behind the check at the main menu, with GameSpeed 10. */
    private variables launch() throws Exception {
        menu = TestApp.mainMenu();
        // The speed is set after the menu is up and before any game opens. Tests that need another
        // speed assign the returned object before they open a game.
        GameUtils._appstate._gamespeed = 10;
        return GameUtils._appstate;
    }

    /** A new game through New Game and Start, with the seat types of Player1..Player4 ("1200"). */
    private void newGame(String seats) throws Exception {
        // Each digit becomes that seat's integer setting. With "1201", Player1 gets 1, Player2
        // gets 2, Player3 gets 0 and Player4 gets 1. A 0 leaves the seat unfilled, as the first
        // test shows.
        for (int s = 1; s <= 4; s++)
            GameUtils._appstate._set_setting("Player" + s, seats.charAt(s - 1) - '0');
        mainmenu.mostCurrent._newgamebutton.getObject().performClick();
        // The seat menu's controller is kept so that open can follow the game intent it starts.
        ActivityController<?> seatsMenu = TestApp.next(menu);
        newgamemenu.mostCurrent._btnstart.getObject().performClick();
        open(seatsMenu);
    }

    /** A game left earlier, brought back by Continue: seat types, whose turn, then every pawn's cell. */
    private void savedGame(String seats, int turn, int... cells) throws Exception {
        variables v = GameUtils._appstate;
        int n = 0;
        for (int s = 1; s <= 4; s++) {
            v._settings.Put("Game_Seat" + s, seats.charAt(s - 1) - '0');
            // Cells are taken in seat order, then pawn order: _pawnsperplayer of them for each
            // filled seat and none for a '0' seat. With one pawn each, savedGame("1100", 1, 40,
            // 50) puts seat 1 on 40 under key Game_Cell10 and seat 2 on 50 under Game_Cell20.
            // Passing too few cells throws ArrayIndexOutOfBoundsException.
            for (int i = 0; seats.charAt(s - 1) != '0' && i < v._pawnsperplayer; i++)
                v._settings.Put("Game_Cell" + s + i, cells[n++]);
        }
        v._settings.Put("Game_Turn", turn);
        v._set_setting("ResumableGame", 1);
        // Pausing and resuming the menu makes it read ResumableGame again, which enables Continue.
        menu.pause().resume();
        TestApp.idle(10);
        mainmenu.mostCurrent._continuebutton.getObject().performClick();
        open(menu);
    }

    private void open(ActivityController<?> from) throws Exception {
        TestApp.idle(10);
        screen = TestApp.next(from);
        g = game.mostCurrent;
    }

    /**
     * Seats count from 1, as in the setting keys, and pawns count from 0.
     */
    private mohre pawn(int seat, int i) {
        return g._players[seat]._pawns[i];
    }

    /** Makes the next Common.Rnd(1, 7) give this face. */
    private static void seed(int face) {
        // Tries seeds from 0 upward until java.util.Random's first nextInt(6) equals face - 1,
        // then hands that seed to Common.RndSeed. Only the first draw after seeding is fixed. A
        // face outside 1 to 6 never matches, so the loop never ends.
        long s = 0;
        while (new Random(s).nextInt(6) != face - 1)
            s++;
        Common.RndSeed(s);
    }

    private void roll(int face) {
        seed(face);
        g._pnldice.getObject().performClick();
        // At GameSpeed 10, 700 ms of idle time covers the dice and the whole pawn walk; the
        // GameSpeed 0 test shows a slower speed needs more.
        TestApp.idle(700);
    }

    private void touch(float x, float y) {
        View board = g._pnlboard.getObject();
        // A down and an up at the same point, both at time 0, make a single tap on the board.
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void touch(mohre p) {
        // Aims at the centre of the pawn's image.
        touch(p._image.getLeft() + p._image.getWidth() / 2f, p._image.getTop() + p._image.getHeight() / 2f);
    }

    private static String saved(String key) throws Exception {
        return String.valueOf(File.ReadMap(File.getDirInternal(), "Setting.txt").Get(key));
    }

    @Test
    public void seatsComeFromTheSettingsWithTheirPawnsAtHome() throws Exception {
        launch();
        newGame("1201");
        assertFalse(g._players[3].IsInitialized());
        for (int s : new int[]{1, 2, 4}) {
            // Seat s starts on cell (s - 1) * 4 + 101, so seat 1 starts on 101, seat 2 on 105 and
            // seat 4 on 113.
            assertEquals((s - 1) * 4 + 101, pawn(s, 0)._kh);
            assertEquals(pawn(s, 0)._khh, pawn(s, 0)._kh);
            menchcell home = g._cells[pawn(s, 0)._khh];
            // The image's left edge plus half a pawn is its centre, which has to be within one
            // pixel of the cell's x.
            assertEquals((int) home._x, pawn(s, 0)._image.getLeft() + game._pawnsize / 2, 1);
            // Starting cells lie below cell 1 on the screen, so their y is larger.
            assertTrue(home._y > g._cells[1]._y);
        }
        assertEquals("It is turn Red", g._lblturn.getText());
        assertEquals("Touch the Dice", g._lblhint.getText());
    }

    @Test
    public void theBoardRunsInTurnsAndShowsLaddersAndSnakes() throws Exception {
        launch();
        newGame("1100");
        menchcell[] c = g._cells;
        assertEquals(10, g._board._boardrows);
        // Cells 1 to 10 run left to right, cell 11 sits straight above cell 10, and cell 100 lines
        // up with cell 1, so the ten rows alternate direction.
        assertTrue(c[1]._x < c[10]._x);
        assertEquals(c[10]._x, c[11]._x, 0);
        assertTrue(c[11]._y < c[10]._y);
        assertEquals(c[1]._x, c[100]._x, 0);
        Bitmap b = ((BitmapDrawable) g._pnlboard.getObject().getBackground()).getBitmap();
        // The ladder is sampled halfway between cells 28 and 84, and the snake a quarter of the
        // way from cell 62 toward cell 19. Green must clearly lead there for the ladder, and red
        // for the snake.
        int ladder = b.getPixel((int) (c[28]._x + c[84]._x) / 2, (int) (c[28]._y + c[84]._y) / 2);
        int snake = b.getPixel((int) c[62]._x, (int) (3 * c[62]._y + c[19]._y) / 4);
        assertTrue(Color.green(ladder) > Color.red(ladder) + 50);
        assertTrue(Color.red(snake) > Color.green(snake) + 50);
    }

    @Test
    public void aHumanRollsTheDiceAndThePawnWalksThenTheTurnPasses() throws Exception {
        launch();
        savedGame("1100", 1, 40, 50);
        // Seat 1 has the turn, so a 3 takes its pawn from 40 to 43 and passes the turn to seat 2,
        // whose pawn stays on 50.
        roll(3);
        assertEquals(43, pawn(1, 0)._kh);
        assertEquals(50, pawn(2, 0)._kh);
        assertEquals("It is turn Green", g._lblturn.getText());
        assertEquals((int) g._cells[43]._y, pawn(1, 0)._image.getTop() + game._pawnsize / 2, 1);
    }

    @Test
    public void aComputerRollsByItselfAndTheHumanIsToldToWait() throws Exception {
        launch();
        savedGame("1200", 2, 40, 50);
        // The seed is set before the computer seat acts, so the roll it makes unasked is the 4
        // that takes it from 50 to 54.
        seed(4);
        touch(10, 10);
        assertEquals("Wait until your turn comes.", ShadowToast.getTextOfLatestToast());
        TestApp.idle(1200);
        assertEquals(54, pawn(2, 0)._kh);
        assertEquals("It is turn Red", g._lblturn.getText());
        assertEquals("1", saved("DiceNo24"));
        assertEquals("1", saved("DiceNo64"));
    }

    @Test
    public void aPawnStopsShortOf100ClimbsLaddersAndSlidesDownSnakes() throws Exception {
        launch();
        savedGame("1100", 1, 97, 26);
        // 97 + 5 would pass 100, so seat 1 stays where it is but still loses the turn. Then seat 2
        // goes 26 + 2 = 28 and climbs to 84. Seat 1 then goes 97 + 1 = 98 and slides down to 78.
        roll(5);
        assertEquals(97, pawn(1, 0)._kh);
        assertEquals("It is turn Green", g._lblturn.getText());
        roll(2);
        assertEquals(84, pawn(2, 0)._kh);
        roll(1);
        assertEquals(78, pawn(1, 0)._kh);
    }

    @Test
    public void aSeatWithNoPawnOnTheBoardWaitsForASixOrItsWaitLimit() throws Exception {
        launch();
        newGame("1100");
        // Both pawns start off the board, so seat 1's 3 leaves it there with a wait count of 1,
        // while seat 2's 6 puts its pawn on cell 1.
        roll(3);
        assertEquals(101, pawn(1, 0)._kh);
        assertEquals(1, g._players[1]._waitcounter);
        roll(6);
        assertEquals(1, pawn(2, 0)._kh);
        assertEquals(3, g._players[1]._waitlimit);
        // Seat 1 rolls 3 and 3 and reaches its _waitlimit of 3 waits, while seat 2 walks 1 → 3 →
        // 5. Seat 1's next roll, a 2 and not a six, then brings it onto cell 1.
        for (int face : new int[]{3, 2, 3, 2})
            roll(face);
        assertEquals(3, g._players[1]._waitcounter);
        assertEquals(5, pawn(2, 0)._kh);
        roll(2);
        assertEquals(1, pawn(1, 0)._kh);
    }

    @Test
    public void aSeatHitBackHomeStartsANewWait() throws Exception {
        launch();
        newGame("1100");
        // Both seats wait three turns. Seat 1 enters on cell 1, then seat 2 enters on the same
        // cell and sends seat 1 back to 101. Seat 1's next 3 leaves it there because its wait
        // starts over.
        for (int face : new int[]{3, 3, 2, 2, 3, 3, 2, 2})
            roll(face);
        assertEquals(1, pawn(2, 0)._kh);
        assertEquals(101, pawn(1, 0)._kh);
        roll(3);
        assertEquals(101, pawn(1, 0)._kh);
        assertEquals(1, pawn(2, 0)._kh);
    }

    @Test
    public void aHumanTouchesOneOfThePawnsThatCanMove() throws Exception {
        launch()._pawnsperplayer = 3;
        // With a 5, the pawn on 97 would pass 100 and gets no highlight. The pawns on 10 and 20
        // can both move, so the game waits for a touch instead of moving one by itself.
        savedGame("1100", 1, 97, 10, 20, 105, 106, 107);
        seed(5);
        g._pnldice.getObject().performClick();
        TestApp.idle(300);
        assertEquals("Touch the Piece", g._lblhint.getText());
        assertFalse(pawn(1, 0)._highlight.getVisible());
        assertTrue(pawn(1, 1)._highlight.getVisible() && pawn(1, 2)._highlight.getVisible());
        touch(pawn(1, 0));
        assertEquals("This Piece can't move", ShadowToast.getTextOfLatestToast());
        touch(pawn(1, 1));
        TestApp.idle(700);
        assertEquals(15, pawn(1, 1)._kh);
        assertEquals(20, pawn(1, 2)._kh);
        assertEquals("It is turn Green", g._lblturn.getText());
    }

    @Test
    public void aComputerPicksThePawnThatHitsAndTheHitPawnGoesHome() throws Exception {
        launch()._pawnsperplayer = 2;
        // Seat 2 is the computer and has the turn. With a 5, its pawn on 30 lands on seat 1's pawn
        // on 35, so it is picked over the pawn on 50, and the hit pawn returns to 101.
        savedGame("1200", 2, 35, 102, 30, 50);
        seed(5);
        TestApp.idle(1000);
        assertEquals(35, pawn(2, 0)._kh);
        assertEquals(50, pawn(2, 1)._kh);
        assertTrue(pawn(2, 1)._active);
        assertEquals(pawn(1, 0), pawn(2, 0)._hittarget);
        assertEquals(101, pawn(1, 0)._kh);
        Vibrator v = (Vibrator) g.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(v).isVibrating());
    }

    @Test
    public void withoutCanHitPawnsShareTheCell() throws Exception {
        // With _canhit at 0, landing on a taken cell leaves both pawns on it.
        launch()._canhit = 0;
        savedGame("1100", 1, 30, 35);
        roll(5);
        assertEquals(35, pawn(1, 0)._kh);
        assertEquals(35, pawn(2, 0)._kh);
    }

    @Test
    public void gameSpeedSetsTheSpeedFactorAndHowLongAMoveTakes() throws Exception {
        // At GameSpeed 0 the factor is 1.0. A three-cell move has not landed after 700 ms but has
        // after another 400 ms, where GameSpeed 10 finishes within 700 ms.
        launch()._gamespeed = 0;
        savedGame("1100", 1, 40, 50);
        assertEquals(1.0f, g._players[1]._speedfactor, 0);
        seed(3);
        g._pnldice.getObject().performClick();
        TestApp.idle(700);
        assertEquals(40, pawn(1, 0)._kh);
        TestApp.idle(400);
        assertEquals(43, pawn(1, 0)._kh);
    }

    @Test
    public void theFirstWinnerIsCountedAndNoEndsTheGame() throws Exception {
        launch();
        // Seat 1 is on 97, so a 3 lands exactly on 100 and wins. The win counters are already
        // written while the dialogue waits for an answer.
        savedGame("1220", 1, 97, 50, 60);
        roll(3);
        assertTrue(g._dialogue._get_visible());
        assertEquals("Game Ended\nRed Wins.\nDo you want to continue?", g._dialogue._messagelabel.getText());
        assertEquals("Yes", g._dialogue._buttonpositive.getText());
        for (String key : new String[]{"DiceNo13", "DiceNo53", "Player1_Win", "Human_Win", "TotalGame"})
            assertEquals(key, "1", saved(key));
        // No ends the game for good: the saved game is marked not resumable and the activity
        // finishes.
        g._dialogue._buttonnegative.getObject().performClick();
        assertEquals("0", saved("ResumableGame"));
        assertTrue(g.isFinishing());
    }

    @Test
    public void yesPlaysOnUntilFewerThanTwoAreLeft() throws Exception {
        launch();
        // Red wins with 97 + 3 and Yes plays on. Green then wins with 96 + 4, but only the first
        // winner is counted. With one seat left the game cannot go on, so even Yes finishes it.
        savedGame("1110", 1, 97, 96, 60);
        roll(3);
        g._dialogue._buttonpositive.getObject().performClick();
        assertFalse(g._dialogue._get_visible());
        assertEquals("It is turn Green", g._lblturn.getText());
        roll(4);
        assertEquals("Game Ended\nGreen Wins.\nDo you want to continue?", g._dialogue._messagelabel.getText());
        assertNotEquals("1", saved("Player2_Win"));
        assertEquals("0", saved("ResumableGame"));
        g._dialogue._buttonpositive.getObject().performClick();
        assertTrue(g.isFinishing());
    }

    @Test
    public void backSavesTheGameAndContinueBringsItBack() throws Exception {
        launch();
        newGame("1100");
        // Seat 1 enters with a 6, seat 2 waits once on a 3, and seat 1 moves 1 → 5 with a 4, so
        // the saved state has Green to play.
        roll(6);
        roll(3);
        roll(4);
        screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestApp.idle(10);
        assertTrue(g.isFinishing());
        // The lifecycle is driven by hand, and the music must keep playing once the game closes
        // back to the menu.
        screen.pause().stop().destroy();
        assertTrue(starter._backgroundmusic.IsPlaying());
        assertEquals("1", saved("ResumableGame"));
        menu.restart().resume();
        TestApp.idle(10);
        mainmenu.mostCurrent._continuebutton.getObject().performClick();
        open(menu);
        assertEquals(5, pawn(1, 0)._kh);
        assertEquals(105, pawn(2, 0)._kh);
        assertEquals(1, g._players[2]._waitcounter);
        assertEquals("It is turn Green", g._lblturn.getText());
        assertEquals((int) g._cells[5]._y, pawn(1, 0)._image.getTop() + game._pawnsize / 2, 1);
    }

    @Test
    public void pausingSavesTheGameAndPausesTheMusic() throws Exception {
        launch();
        savedGame("1100", 1, 40, 50);
        assertTrue(starter._backgroundmusic.IsPlaying());
        screen.pause();
        assertFalse(starter._backgroundmusic.IsPlaying());
        // Pausing alone writes the cells: Game_Cell10 holds seat 1's pawn 0, still on 40.
        assertEquals("40", saved("Game_Cell10"));
        screen.resume();
        TestApp.idle(10);
        assertTrue(starter._backgroundmusic.IsPlaying());
        // After resume, the turn label must be filled in again.
        assertNotEquals("", g._lblturn.getText());
    }
}
