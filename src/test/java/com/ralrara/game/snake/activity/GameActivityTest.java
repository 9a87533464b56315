package com.ralrara.game.snake.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.helper.prefs.DailyGiftDay;
import com.ralrara.game.snake.module.game.GameInfoView;
import com.ralrara.game.snake.module.game.SnakeSurfaceView;
import com.ralrara.game.snake.module.game.ai.BodyPart;
import com.ralrara.game.snake.module.game.ai.SnakeEntity;
import com.ralrara.game.snake.module.game.ai.SnakeSpawner;
import com.ralrara.game.snake.module.game.particle.Particle;
import com.ralrara.game.snake.module.home.gift.GiftPackView;
import com.ralrara.game.snake.module.home.shop.ShopView;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.server.GameServerStandIn;
import com.ralrara.game.snake.ui.GameOverView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The game: started from home, its renderer driven as the GL thread would
 * (Robolectric runs none), its controls touched, its state and HUD read. All game tests stay in
 * this one class: the arena's world units are fixed once per JVM, at the first surface size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
public class GameActivityTest {

    private GameServerStandIn server;
    private GameServerStandIn.User user;
    private GameActivity game;
    private SnakeSurfaceView arena;
    private SnakeEntity player;
    /**
     * Null until goHome; tests that edit user call goHome first, and startGame calls it for the
     * rest.
     */
    private HomeActivity home;

    @Before
    public void launch() {
        // a player who took the novice pack and today's free sprites: the launch offers neither
        GameInfoPrefs.setNoviciateGift(true);
        // Today in the same yyyyMMdd form that DailyGiftChecker compares, so its check finds the
        // gift already taken.
        DailyGiftDay.saveLastGiftDay(new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()));
        server = AppRun.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The program started to its home screen: the user's account is then on the server. */
    private void goHome() {
        home = AppRun.launchToHome();
        user = server.users.get(LoginStorage.loadUid());
    }

    /** Home, then the given start button; the surface comes up as the GL thread brings it. */
    private void startGame(int button) {
        if (home == null) {
            goHome();
        }
        home.findViewById(button).performClick();
        // Waits until home asks for GameActivity, then builds and resumes it from that intent.
        game = AppRun.startNext(home, GameActivity.class);
        arena = game.snakeView;
        // Null GL arguments: the renderer callbacks run on the test thread, in the order a GL
        // thread calls them.
        arena.onSurfaceCreated(null, null);
        // 640 by 360 pixels is the configured screen at mdpi, one pixel per dp.
        arena.onSurfaceChanged(null, 640, 360);
        player = arena.getPlayer();
    }

    /** Frames of the GL thread, then the UI thread runs what they posted. */
    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each call advances the game by one frame on the test thread.
            arena.onDrawFrame(null);
        }
        // Idling afterwards runs the HUD updates and toasts that the frames posted, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatched like a real touch, so the view's own touch handling sees it.
        view.dispatchTouchEvent(event);
        // The event goes back to MotionEvent's pool after dispatch.
        event.recycle();
    }

    /** A finger on the wheel, towards the given side of its dial. */
    private void steer(float dx, float dy) {
        View wheel = game.rouletteView;
        // Offsets in pixels from the dial's centre; negative dy is up on screen, e.g. steer(0,
        // -50) touches 50 px above the centre.
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f + dx, wheel.getHeight() / 2f + dy);
    }

    private BodyPart head() {
        return player.body.getHead();
    }

    /**
     * Arranges a quiet arena: no food, and of the other snakes only the first few, alive, ready to
     * fight, at the far left, one above another.
     */
    private ArrayList<SnakeEntity> quietArena(int enemiesLeft) {
        ArrayList<SnakeEntity> enemies = arena.getEnemies();
        // Removes the enemies from index enemiesLeft onwards; with 0, no enemy is left.
        enemies.subList(enemiesLeft, enemies.size()).clear();
        for (int i = 0; i < enemiesLeft; i++) {
            SnakeEntity enemy = enemies.get(i);
            // Enemy i is rebuilt at x -4 and y 2.5 - 5i, so the first lies at y 2.5 and the second
            // at -2.5.
            enemy.body.setBody(SnakeSpawner.buildBody(enemy, -4f, 2.5f - 5f * i, 7));
            enemy.growth.active = true;
            enemy.growth.cooldown = 0;
        }
        // No food left, so only what a test adds can make the player grow.
        arena.getEmitter().particles.clear();
        return enemies;
    }

    /** Arranges the enemy's head onto the player's tail. */
    private void hitTheTail(SnakeEntity enemy) {
        // Only the head moves; the rest of the enemy's body stays where quietArena put it.
        enemy.body.getHead().x = player.body.getTail().x;
        enemy.body.getHead().y = player.body.getTail().y;
    }

    /** Arranges the enemy's body across the player's way, just ahead of its head (heading 0). */
    private void layAcrossThePath(SnakeEntity enemy) {
        ArrayList<BodyPart> parts = enemy.body.bodyParts;
        for (int i = 0; i < parts.size(); i++) {
            // A column 0.05 units ahead in x, where heading 0 takes the head next.
            parts.get(i).x = head().x + 0.05f;
            // Centred on the head's y, 0.02 apart: with 7 parts, i - 3 runs from -3 to 3.
            parts.get(i).y = head().y + (i - parts.size() / 2) * 0.02f;
        }
    }

    /**
     * The player steers up until the arena's edge kills it; the other snakes are kept off the
     * field meanwhile (arranged), so that the wall alone ends the round.
     */
    private void crashIntoTheWall() {
        // A copy, because the arena's own list is cleared on the next line.
        ArrayList<SnakeEntity> enemies = new ArrayList<>(arena.getEnemies());
        arena.getEnemies().clear();
        // 60 px above the dial's centre: the player heads straight up to the top edge.
        steer(0, -60);
        // Stops at the first paused frame; the 2000-frame cap makes a missed death fail on the
        // asserts below instead of looping forever.
        for (int i = 0; i < 2000 && !arena.isPaused(); i++) {
            frames(1);
        }
        // The enemies go back, so a later revive or replay finds them on the field.
        arena.getEnemies().addAll(enemies);
        assertTrue(arena.isPaused());
        assertFalse(player.growth.active);
    }

    private GameOverView overView() {
        return game.infoView.gameOverView;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static <T extends View> T shown(Class<T> type) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog is showing; otherwise the whole tree of the latest dialog is
        // searched for the class.
        return dialog == null || !dialog.isShowing() ? null : AppRun.find(dialog.getWindow().getDecorView(), type);
    }

    // ---- the game

    @Test
    public void theWheelSteersThePlayer() {
        startGame(R.id.iv_startgame);
        frames(5);
        // A finger above the centre: the head turns to angle PI/2, which raises its y.
        steer(0, -50);
        float y = head().y;
        // Twenty frames give time to finish the turn and climb more than 0.1 units.
        frames(20);
        assertEquals(Math.PI / 2, player.head.angle, 1e-5);
        assertTrue(head().y > y + 0.1f);
        // the finger moves round to the left: the snake turns and goes left
        touch(game.rouletteView, MotionEvent.ACTION_MOVE, 0, game.rouletteView.getHeight() / 2f);
        float x = head().x;
        frames(20);
        assertEquals(Math.PI, player.head.angle, 1e-5);
        assertTrue(head().x < x - 0.1f);
    }

    @Test
    public void holdingBoostDoublesTheSpeedAndSpendsLength() {
        startGame(R.id.iv_startgame);
        // No food and no enemies, so the step measured is the plain speed.
        quietArena(0);
        frames(1);
        float x = head().x;
        frames(1);
        // One frame's x difference is the normal step, since heading 0 moves along x.
        float step = head().x - x;
        // With boost held, the next frame's step should be twice the normal one.
        touch(game.boostButton, MotionEvent.ACTION_DOWN, 10, 10);
        x = head().x;
        frames(1);
        assertEquals(2 * step, head().x - x, 1e-4);
        // Thirty boosted frames in all take the body from its starting 7 segments to 6.
        frames(29);
        // a segment went, then its energy drops behind as food
        assertEquals(6, player.body.getBodyCount());
        assertFalse(arena.getEmitter().particles.isEmpty());
        // Releasing boost restores the single step.
        touch(game.boostButton, MotionEvent.ACTION_UP, 10, 10);
        x = head().x;
        frames(1);
        assertEquals(step, head().x - x, 1e-4);
    }

    private TextView shieldBadge() {
        // The count text is the second child of the shield button's parent.
        return (TextView) ((ViewGroup) game.shieldButton.getParent()).getChildAt(1);
    }

    @Test
    public void theShieldButtonSpendsAShieldAndShieldsThePlayer() {
        startGame(R.id.iv_startgame);
        // The badge starts from the account's 3 shields and drops to 2 on the tap.
        assertEquals("3", shieldBadge().getText().toString());
        game.shieldButton.performClick();
        assertTrue(player.shieldActive);
        assertEquals("2", shieldBadge().getText().toString());
        AppRun.runUntil(() -> user.shield == 2 && LoginStorage.loadUserInfo().shield == 2);
        // while it is on, another tap spends nothing
        game.shieldButton.performClick();
        AppRun.runFor(300);
        assertEquals(2, user.shield);
        assertEquals("2", shieldBadge().getText().toString());
    }

    @Test
    public void theShieldButtonWithNoShieldsLeftOnlySaysSo() {
        goHome();
        // Set before the game starts, so the game reads an account with no shields.
        user.shield = 0;
        startGame(R.id.iv_startgame);
        // Waits for the refreshed account, so the tap sees 0 shields.
        AppRun.runUntil(() -> LoginStorage.loadUserInfo().shield == 0);
        game.shieldButton.performClick();
        AppRun.runUntil(() -> "护盾消耗完,请购买".equals(AppRun.toastText()));
        assertFalse(player.shieldActive);
        assertEquals(0, user.shield);
    }

    @Test
    public void eatingFoodAndWrecksGrowsTheSnake() {
        startGame(R.id.iv_startgame);
        quietArena(0);
        frames(1);
        // a segment takes six foods, or two wrecks (three each)
        for (int i = 0; i < 6; i++) {
            // Six foods set right on the head are all eaten next frame: one segment, 7 to 8.
            arena.getEmitter().particles.add(new Particle(head().x, head().y, 0, 1f, 100));
        }
        frames(1);
        assertEquals(8, player.body.getBodyCount());
        for (int i = 0; i < 2; i++) {
            // Two wrecks, each worth three foods, add another segment: 8 to 9.
            arena.getWreckManager().wrecks.add(new Particle(head().x, head().y, 0, 1f, 100));
        }
        frames(1);
        assertEquals(9, player.body.getBodyCount());
        // Ten more frames empty both lists and let the HUD length catch up with computeScore.
        frames(10);
        assertTrue(arena.getEmitter().particles.isEmpty());
        assertTrue(arena.getWreckManager().wrecks.isEmpty());
        assertEquals("长度: " + player.computeScore(), game.infoView.lengthText.getText().toString());
    }

    @Test
    public void anEnemyThatHitsThePlayersBodyDiesAndTheKillCounts() {
        startGame(R.id.iv_startgame);
        // One enemy kept, lying at x -4 and y 2.5.
        SnakeEntity enemy = quietArena(1).get(0);
        // Forty frames first, with the kill count still 0 on the HUD.
        frames(40);
        assertEquals("击杀: 0", game.infoView.killText.getText().toString());
        hitTheTail(enemy);
        // One frame: the enemy's head on the player's tail kills the enemy, not the player.
        frames(1);
        assertFalse(enemy.growth.active);
        assertTrue(player.growth.active);
        assertEquals(1, arena.getKills());
        // the dead snake lies on the field as wrecks, one per segment
        assertEquals(enemy.body.getBodyCount(), arena.getWreckManager().wrecks.size());
        // The HUD text changes only after frames post to the UI thread.
        frames(10);
        GameInfoView hud = game.infoView;
        assertEquals("击杀: 1", hud.killText.getText().toString());
        assertEquals("长度: " + player.computeScore(), hud.lengthText.getText().toString());
    }

    @Test
    public void theShieldSavesThePlayerOnce() {
        startGame(R.id.iv_startgame);
        ArrayList<SnakeEntity> enemies = quietArena(2);
        // The shield is on before the first enemy is laid in the way.
        game.shieldButton.performClick();
        layAcrossThePath(enemies.get(0));
        // One frame: the enemy across the path dies, the shield is used up, and the player lives
        // with 1 kill.
        frames(1);
        assertTrue(player.growth.active);
        assertFalse(enemies.get(0).growth.active);
        assertFalse(player.shieldActive);
        assertEquals(1, arena.getKills());
        // Waits for the toast that says the shield is gone.
        AppRun.runUntil(() -> "注意：护盾已失效".equals(AppRun.toastText()));
        // without it, the next snake in the way kills the player
        layAcrossThePath(enemies.get(1));
        // Same placement without a shield: the player dies, the round pauses and the enemy lives.
        frames(1);
        assertFalse(player.growth.active);
        assertTrue(arena.isPaused());
        assertTrue(enemies.get(1).growth.active);
    }

    @Test
    public void theHandSettingPlacesTheWheelAndTheBoostButton() {
        AppRun.launchToHome();
        // Read when the activity is built, so a new GameActivity is made after each change; false
        // puts the wheel at the right edge beside the boost button.
        GameInfoPrefs.getInstance().putBoolean("is_operate_left", false);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(game.rouletteView.getLeft() > game.boostButton.getRight());
        assertEquals(((View) game.rouletteView.getParent()).getWidth(), game.rouletteView.getRight());
        // True puts the wheel at the left edge, x 0, with boost to its right.
        GameInfoPrefs.getInstance().putBoolean("is_operate_left", true);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertTrue(game.rouletteView.getRight() < game.boostButton.getLeft());
        assertEquals(0, game.rouletteView.getLeft());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        startGame(R.id.iv_startgame);
        // The first press only warns with a toast.
        game.onBackPressed();
        // 2100 ms is past the two-second window, so that first press no longer counts.
        AppRun.runFor(2100);
        assertEquals("再按一次退出游戏", AppRun.toastText());
        assertFalse(game.isFinishing());
        // the first press has timed out: the next only warns again, one more at once leaves
        game.onBackPressed();
        assertFalse(game.isFinishing());
        // The second press within the window finishes the activity.
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }

    // ---- game over

    @Test
    public void deathShowsTheGameOverViewSendsTheScoreAndCloseLeaves() {
        startGame(R.id.iv_startgame);
        SnakeEntity enemy = quietArena(1).get(0);
        frames(40);
        hitTheTail(enemy);
        // The enemy dies on the tail, so the score sent later carries 1 kill.
        frames(1);
        // three foods, short of a segment, and no wrecks on the way: the length at death is the HUD's
        arena.getWreckManager().wrecks.clear();
        for (int i = 0; i < 3; i++) {
            arena.getEmitter().particles.add(new Particle(head().x, head().y, 0, 1f, 100));
        }
        frames(10);
        int length = player.computeScore();
        assertEquals("长度: " + length, game.infoView.lengthText.getText().toString());
        // The wall ends the round with the HUD's length as the final length.
        crashIntoTheWall();
        assertEquals(View.VISIBLE, overView().getVisibility());
        // Round 1 for the first round of this game.
        assertEquals("1", text(overView(), R.id.round_value));
        assertEquals(String.valueOf(length), text(overView(), R.id.score_value));
        AppRun.runUntil(() -> server.scores.size() == 1);
        GameServerStandIn.Score score = server.scores.get(0);
        assertEquals(user.uid, score.uid);
        // Mode 2 for the iv_startgame button; the ll_two start sends mode 1.
        assertEquals(2, score.mode);
        assertEquals(1, score.kill);
        assertEquals(length, score.length);
        // Close hides the view and finishes the game.
        overView().findViewById(R.id.close_button).performClick();
        assertEquals(View.GONE, overView().getVisibility());
        assertTrue(game.isFinishing());
    }

    @Test
    public void playAgainSpendsASpriteAndStartsANewRound() {
        startGame(R.id.ll_two);
        // Starting this mode spends a sprite: the stored count goes from 5 to 4.
        AppRun.runUntil(() -> LoginStorage.loadUserInfo().sprite == 4);
        SnakeEntity enemy = quietArena(1).get(0);
        frames(40);
        hitTheTail(enemy);
        frames(1);
        crashIntoTheWall();
        AppRun.runUntil(() -> server.scores.size() == 1);
        assertEquals(1, server.scores.get(0).mode);
        assertEquals(1, server.scores.get(0).kill);
        // rank_button plays again here, spending another sprite, 4 to 3, and hiding the over view.
        overView().findViewById(R.id.rank_button).performClick();
        AppRun.runUntil(() -> overView().getVisibility() == View.GONE);
        assertEquals(3, user.sprite);
        frames(1);
        assertFalse(arena.isPaused());
        assertTrue(player.growth.active);
        assertTrue(enemy.growth.active);
        // The new round resets the player to 7 segments, and both snakes are alive again.
        assertEquals(7, player.body.getBodyCount());
        float x = head().x;
        frames(10);
        assertTrue(head().x > x);
        // Kills start from 0 in the new round, in the arena and on the HUD.
        assertEquals(0, arena.getKills());
        assertEquals("击杀: 0", game.infoView.killText.getText().toString());
    }

    @Test
    public void playAgainWithNoSpritesLeftOffersThem() {
        goHome();
        // One sprite: starting spends it, leaving none for a replay.
        user.sprite = 1;
        startGame(R.id.ll_two);
        AppRun.runUntil(() -> LoginStorage.loadUserInfo().sprite == 0);
        crashIntoTheWall();
        overView().findViewById(R.id.rank_button).performClick();
        AppRun.runUntil(() -> "体力值消耗完，需要购买".equals(AppRun.toastText()));
        // 300 ms lets the offer dialog come up after the toast.
        AppRun.runFor(300);
        GiftPackView offer = shown(GiftPackView.class);
        // The offer's cost text reads 1500.
        assertEquals("花费1500", text(offer, R.id.costtext));
        // Frames still run, but the round stays paused, the player dead and the over view shown.
        frames(5);
        assertTrue(arena.isPaused());
        assertFalse(player.growth.active);
        assertEquals(View.VISIBLE, overView().getVisibility());
    }

    @Test
    public void revivePays500CoinsAndBringsThePlayerBack() {
        goHome();
        // 600 coins: a revive costs 500, leaving 100.
        user.coin = 600;
        startGame(R.id.iv_startgame);
        AppRun.runUntil(() -> LoginStorage.loadUserInfo().coin == 600);
        crashIntoTheWall();
        int segments = player.body.getBodyCount();
        overView().findViewById(R.id.share_button).performClick();
        AppRun.runUntil(() -> overView().getVisibility() == View.GONE);
        assertEquals(100, user.coin);
        assertEquals("恭喜你购买成功！", AppRun.toastText());
        frames(1);
        assertFalse(arena.isPaused());
        assertTrue(player.growth.active);
        // The revived player keeps the segment count it had at death.
        assertEquals(segments, player.body.getBodyCount());
        float x = head().x, y = head().y;
        frames(10);
        // A few frames later the head has moved again.
        assertTrue(head().x != x || head().y != y);

        // the game reads the account again: the next revive is more than the 100 coins left
        AppRun.runUntil(() -> LoginStorage.loadUserInfo().coin == 100);
        game.shieldButton.performClick();
        AppRun.runUntil(() -> user.shield == 2);
        // Second death with 100 coins, below the 500 a revive costs.
        crashIntoTheWall();
        overView().findViewById(R.id.share_button).performClick();
        AppRun.runFor(300);
        // The shop dialog opens instead of a revive.
        assertNotNull(shown(ShopView.class));
        // closed, the game goes back to home, which shows the account as the server has it
        overView().findViewById(R.id.close_button).performClick();
        // Home is restarted by hand, as returning from the finished game would restart it.
        ShadowInstrumentation.getInstrumentation().callActivityOnRestart(home);
        AppRun.runUntil(() -> "100".equals(text(home.getWindow().getDecorView(), R.id.tv_gold_count)));
        ViewGroup mail = (ViewGroup) home.findViewById(R.id.iv_mail).getParent();
        assertEquals("2", ((TextView) mail.getChildAt(1)).getText().toString());
    }

    @Test
    public void reviveWithTooFewCoinsOpensTheShopAndLeavesThePlayerDead() {
        goHome();
        // 100 coins, short of the 500 a revive costs.
        user.coin = 100;
        startGame(R.id.iv_startgame);
        AppRun.runUntil(() -> LoginStorage.loadUserInfo().coin == 100);
        crashIntoTheWall();
        overView().findViewById(R.id.share_button).performClick();
        AppRun.runFor(300);
        assertNotNull(shown(ShopView.class));
        assertEquals("购买失败！", AppRun.toastText());
        assertEquals(100, user.coin);
        // Frames run, but the round stays paused, the player dead and the over view shown.
        frames(5);
        assertTrue(arena.isPaused());
        assertFalse(player.growth.active);
        assertEquals(View.VISIBLE, overView().getVisibility());
    }
}
