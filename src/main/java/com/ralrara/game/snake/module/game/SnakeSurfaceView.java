/*
 * Runs the match on the GL thread in a fixed order each frame: pending restart, then pending
 * revive, then one step unless the round is over, then the draw. A step rebuilds the collision
 * grid from live bodies, food and wrecks. It steers the player from the wheel, runs SnakeAi for
 * every snake before any snake moves, then advances food and wrecks. Last it rebuilds the bucket
 * grid that spawn placement reads. SnakeAi reports back through the GameListener methods, which
 * count kills, track the player's length and pause the round. HUD values are copied on the GL
 * thread and posted to the info view's thread.
 */
package com.ralrara.game.snake.module.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.module.game.ai.AiConfig;
import com.ralrara.game.snake.module.game.ai.BodyPart;
import com.ralrara.game.snake.module.game.ai.BucketGrid;
import com.ralrara.game.snake.module.game.ai.Geometry;
import com.ralrara.game.snake.module.game.ai.SnakeAi;
import com.ralrara.game.snake.module.game.ai.SnakeEntity;
import com.ralrara.game.snake.module.game.ai.SnakeSpawner;
import com.ralrara.game.snake.module.game.ai.SpatialGrid;
import com.ralrara.game.snake.module.game.particle.ParticleEmitter;
import com.ralrara.game.snake.module.game.particle.ParticleQuads;
import com.ralrara.game.snake.module.game.particle.WreckManager;
import com.ralrara.game.snake.module.game.render.MultiTextureBatch;
import com.ralrara.game.snake.module.game.skin.SkinInfo;
import com.ralrara.game.snake.module.game.ui.CameraMatrix;
import com.ralrara.game.snake.module.game.ui.MathHelper;
import com.ralrara.game.snake.module.utils.SoundManager;

import java.util.ArrayList;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The arena. The view is its own renderer: the GL thread builds the world on the first
 * onSurfaceChanged and runs one game step and one draw per onDrawFrame. Calls from the UI thread
 * (pause, resume, boost) only set flags that the next frame acts on.
 */
public class SnakeSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer, GameListener {

    /**
     * Length each player round starts with, in the same unit that a revive passes from
     * getBodyCount().
     */
    private static final int PLAYER_LENGTH = 7;
    private static final int ENEMY_LENGTH = 7;
    /** Frames a new or revived snake can neither die nor kill. */
    private static final int SPAWN_COOLDOWN = 60;

    private RouletteView rouletteView;
    private GameInfoView gameInfoView;
    private SpatialGrid grid;
    private BucketGrid bucketGrid;
    private ParticleEmitter emitter;
    private WreckManager wreckManager;
    private SnakeAi ai;
    private SnakeEntity player;
    /**
     * Starts empty so getEnemies returns a list before buildWorld replaces it with the spawned
     * enemies.
     */
    private ArrayList<SnakeEntity> enemies = new ArrayList<>();
    private MultiTextureBatch floor;
    private Random random = new Random();
    /**
     * Set by onGameEnd and cleared by restartGame or resumeGame; while set, steps stop but frames
     * still render, so the last scene stays on screen.
     */
    private volatile boolean paused;
    /**
     * Restart and revive are only requested here; the next onDrawFrame does the work on the GL
     * thread, where the world is touched.
     */
    private volatile boolean restartRequested;
    private volatile boolean reviveRequested;
    /**
     * Read once per step; while true the player's growth is re-activated every step.
     */
    private volatile boolean boosting;
    /** The player's kills this round; SnakeAi's own count is cleared before onGameEnd. */
    private int kills;
    /** The player's length as it eats and drains; SnakeAi resets its growth before onGameEnd. */
    private int length;
    /**
     * Counts steps, not drawn frames, so paused frames delay both the enemy respawn and the HUD
     * cadence.
     */
    private int frameCount;
    /**
     * Frames per second over the last window of at least one second; fpsStart of 0 marks that no
     * window has begun.
     */
    private int fps;
    private int fpsFrames;
    private long fpsStart;

    public SnakeSurfaceView(Context context) {
        super(context);
        init();
    }

    public SnakeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The client version must be set before setRenderer, which starts the GL thread; version 2
     * matches the GLES 2.0 shaders in MultiTextureBatch.
     */
    private void init() {
        setEGLContextClientVersion(2);
        setPreserveEGLContextOnPause(true);
        setRenderer(this);
    }

    public void setRouletteView(RouletteView rouletteView) {
        this.rouletteView = rouletteView;
    }

    public void setGameInfoView(GameInfoView gameInfoView) {
        this.gameInfoView = gameInfoView;
    }

    /** Called after 'play again' has been paid for: the next frame starts a new round. */
    public void restartGame() {
        restartRequested = true;
        paused = false;
    }

    /** Called after a paid revive: the next frame brings the player back. */
    public void resumeGame() {
        reviveRequested = true;
        paused = false;
    }

    /** True while the round has ended and the game-over panel waits for a choice. */
    public boolean isPaused() {
        return paused;
    }

    /** Held boost button: the player drains length to move at double speed. */
    public void setBoost(boolean on) {
        // Runs on the caller's thread; releasing sets the player's growth idle at once instead of
        // waiting for the next step, and the null check covers calls before the world exists.
        boosting = on;
        if (!on && player != null) {
            player.growth.setIdle();
        }
    }

    public void activateShield() {
        // respawn clears this flag, so a restart or a revive placement removes the shield.
        player.shieldActive = true;
        SoundManager.getInstance().playShield();
    }

    public SnakeEntity getPlayer() {
        return player;
    }

    public ArrayList<SnakeEntity> getEnemies() {
        return enemies;
    }

    public ParticleEmitter getEmitter() {
        return emitter;
    }

    public WreckManager getWreckManager() {
        return wreckManager;
    }

    public int getKills() {
        return kills;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context has lost every program and texture; bumping the generation makes each
        // MultiTextureBatch rebuild them on its next beginBatch.
        MultiTextureBatch.onContextCreated();
        GLES20.glClearColor(0.16f, 0.05f, 0.05f, 1f);
        // Alpha blending lets transparent texture edges show what was drawn before them.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Grid, arena and AI ranges read these once when their classes load, so set them first
        // and only once.
        if (MathHelper.worldScale == 0) {
            // Example: a 1920 x 1080 surface gives aspectRatio 1.777…, so the view spans x from
            // -1.78 to 1.78 and y from -1 to 1 in world units.
            MathHelper.aspectRatio = (float) width / height;
            MathHelper.worldScale = MathHelper.aspectRatio;
            MathHelper.pixelRatio = 1;
            ParticleQuads.quadScale = MathHelper.pixelsToWorld(AiConfig.foodTiny) / 2;
        }
        // The projection is set on every surface change, but it keeps the first worldScale because
        // that value is never recomputed.
        CameraMatrix.initModel();
        CameraMatrix.setOrtho(-MathHelper.worldScale, MathHelper.worldScale,
                -MathHelper.pixelRatio, MathHelper.pixelRatio, 1f, 10f);
        // The world is built only once, so a later surface change, such as coming back from the
        // background, keeps the running game.
        if (player == null) {
            buildWorld();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // A restart is handled before a revive and before the step, so a restarted round takes its
        // first step in the same frame.
        if (restartRequested) {
            restartRequested = false;
            restartRound();
        }
        if (reviveRequested) {
            reviveRequested = false;
            // Only a player that is no longer active is moved; it keeps its current segment count.
            // Buckets are refreshed first so the placement sees every body as it is now.
            if (!player.growth.active) {
                refreshBuckets();
                placeInSparseArea(player, player.body.getBodyCount());
            }
        }
        // Rendering continues while paused; only the simulation stops.
        if (!paused) {
            step();
        }
        render();
        countFrame();
    }

    /**
     * Every part is created here, after onSurfaceChanged has set MathHelper. SnakeAi shares the
     * grid and wreck manager and reports back to this view.
     */
    private void buildWorld() {
        grid = new SpatialGrid();
        bucketGrid = new BucketGrid();
        emitter = new ParticleEmitter();
        wreckManager = new WreckManager();
        ai = new SnakeAi(grid, wreckManager, this);
        // A single-pixel bitmap of the floor colour, stretched over the whole arena by the floor
        // quad in render.
        Bitmap floorColor = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        floorColor.eraseColor(0xFF1E2A38);
        floor = new MultiTextureBatch(1);
        floor.initTextures(new Object[]{floorColor});
        // An empty name is used when none is stored.
        player = SnakeSpawner.createSnake(GameInfoPrefs.getInstance().getString("name", ""), PLAYER_LENGTH);
        enemies = SnakeSpawner.spawnEnemies(player);
        kills = 0;
    }

    /** Reuses the snakes of the last round: the player back at the centre, the others spread out. */
    private void restartRound() {
        // Field food stays as it was; only wrecks, kills and snake positions reset.
        kills = 0;
        wreckManager.wrecks.clear();
        // The player restarts at the origin facing angle 0 with no spawn cooldown.
        respawn(player, 0, 0, PLAYER_LENGTH, 0, 0);
        for (SnakeEntity enemy : enemies) {
            // Every enemy is marked inactive first, so the bucket grid holds only the player and
            // the enemies already placed. Each later placement then sees the one before it, and
            // the enemies spread out.
            enemy.growth.active = false;
        }
        for (SnakeEntity enemy : enemies) {
            refreshBuckets();
            placeInSparseArea(enemy, ENEMY_LENGTH);
        }
    }

    /**
     * Swaps in a fresh body and growth state and aims the head at the given angle. Setting growth
     * active puts the snake back into the grid, the buckets, the respawn check and the HUD.
     */
    private void respawn(SnakeEntity snake, float x, float y, int length, float angle, int cooldown) {
        snake.body.setBody(SnakeSpawner.buildBody(snake, x, y, length));
        snake.growth.reset();
        snake.growth.active = true;
        snake.growth.mode = 1;
        snake.growth.cooldown = cooldown;
        snake.shieldActive = false;
        snake.head.angle = angle;
        snake.head.targetAngle = angle;
        snake.head.mode = 1;
    }

    /** Places the snake in the emptiest quarter-by-quarter area of the arena. */
    private void placeInSparseArea(SnakeEntity snake, int length) {
        int cell = bucketGrid.indexOfBucket(0);
        // The random fraction 0.25 + 0.5r lies in [0.25, 0.75), so the snake starts in the middle
        // half of the cell; with cellWidth 2 that is 0.5 to 1.5 from cellX. y is subtracted
        // because cellY is the cell's top edge with y up.
        float x = BucketGrid.cellX(cell) + BucketGrid.cellWidth * (0.25f + 0.5f * random.nextFloat());
        float y = BucketGrid.cellY(cell) - BucketGrid.cellHeight * (0.25f + 0.5f * random.nextFloat());
        // A whole-degree heading from 0 to 359, converted to radians.
        float angle = (float) Math.toRadians(random.nextInt(360));
        respawn(snake, x, y, length, angle, SPAWN_COOLDOWN);
    }

    private void refreshBuckets() {
        // Only active snakes are added, so dead ones do not make an area look crowded.
        bucketGrid.clear();
        if (player.growth.active) {
            bucketGrid.addBodies(player.body.bodyParts);
        }
        for (SnakeEntity enemy : enemies) {
            if (enemy.growth.active) {
                bucketGrid.addBodies(enemy.body.bodyParts);
            }
        }
    }

    /** One game step, in the order the grid and AI expect. */
    private void step() {
        // Read before SnakeAi runs this step, so onGameEnd still sees the length the player had
        // before the AI reset it.
        length = player.computeScore();
        // The grid is rebuilt from scratch each step, so it only ever holds this step's bodies,
        // food and wrecks.
        grid.clear();
        addToGrid(player);
        for (SnakeEntity enemy : enemies) {
            addToGrid(enemy);
        }
        grid.addFoods(emitter.particles);
        grid.addWrecks(wreckManager.wrecks);
        if (rouletteView != null) {
            player.head.setTargetAngle(rouletteView.getAngle());
        }
        if (boosting) {
            player.activateGrowth();
        }
        // All AI decisions run before any snake moves, so each one is based on the same grid built
        // above.
        ai.update(player);
        for (SnakeEntity enemy : enemies) {
            ai.update(enemy);
        }
        player.update(emitter);
        for (SnakeEntity enemy : enemies) {
            enemy.update(emitter);
        }
        // Food and wrecks advance after the snakes, so particles eaten this step start flying now
        // and reach state 0 a few steps later.
        emitter.update();
        wreckManager.update();
        // Rebuilt after movement so the respawn below places against the bodies' new positions.
        refreshBuckets();
        frameCount++;
        // A dead enemy comes back every half second, one at a time, where the arena is emptiest
        if (frameCount % 30 == 0) {
            for (SnakeEntity enemy : enemies) {
                if (!enemy.growth.active) {
                    placeInSparseArea(enemy, ENEMY_LENGTH);
                    break;
                }
            }
        }
        // The paused check matters because ai.update may have ended the round earlier in this same
        // step.
        if (frameCount % 10 == 0 && !paused) {
            postHud();
        }
    }

    private void addToGrid(SnakeEntity snake) {
        if (snake.growth.active) {
            ArrayList<BodyPart> parts = snake.body.bodyParts;
            // Inactive snakes add nothing, so dead bodies cannot collide.
            for (int i = 0; i < parts.size(); i++) {
                grid.addBody(parts.get(i));
            }
        }
    }

    private void render() {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        BodyPart head = player.body.getHead();
        // The camera sits 5 units above the player's head looking straight down with y up, so the
        // view follows the player.
        CameraMatrix.setLookAt(head.x, head.y, 5f, head.x, head.y, 0f, 0f, 1f, 0f);
        float[] verts = floor.allocateVertices(1);
        // The floor is one quad of the arena's full size centred on the origin; slot 1 selects the
        // single floor texture.
        Geometry.fillQuad(verts, 0, 0, 0, SnakeAi.maxX - SnakeAi.minX, SnakeAi.maxY - SnakeAi.minY, 1);
        floor.beginBatch();
        // Draw order sets layering: floor, food, wrecks, enemies, then the player on top of all.
        floor.draw(SkinInfo.RENDER_TAG_DEFAULT);
        emitter.draw();
        wreckManager.draw();
        for (SnakeEntity enemy : enemies) {
            enemy.render();
        }
        player.render();
    }

    private void countFrame() {
        long now = System.currentTimeMillis();
        fpsFrames++;
        if (now - fpsStart >= 1000) {
            // Example: 58 frames over 1003 ms gives 58 * 1000 / 1003 = 57. The first call only
            // starts a window, because fpsStart is still 0.
            fps = fpsStart == 0 ? 0 : (int) (fpsFrames * 1000 / (now - fpsStart));
            fpsFrames = 0;
            fpsStart = now;
        }
    }

    private void postHud() {
        if (gameInfoView == null) {
            return;
        }
        // Every value is copied on the GL thread before posting. The list is copied too, so the UI
        // thread ranks a fixed set of snakes even if enemies changes; the snake objects themselves
        // are shared.
        final int length = player.computeScore();
        final int killCount = kills;
        final int frameRate = fps;
        final ArrayList<SnakeEntity> snakes = new ArrayList<>(enemies);
        snakes.add(player);
        gameInfoView.post(new Runnable() {
            @Override
            public void run() {
                gameInfoView.updateInfo(length, killCount, frameRate);
                gameInfoView.updateRank(snakes);
            }
        });
    }

    @Override
    public void onSnakeUpdate(SnakeEntity snake) {
        // Only the player's length is tracked; enemy meals need nothing here.
        if (snake == player) {
            length = snake.computeScore();
        }
    }

    @Override
    public void onGameEnd(boolean died) {
        // Stops the steps from the next frame on, and skips the periodic HUD post of this step.
        paused = true;
        SoundManager.getInstance().playEnd();
        if (gameInfoView == null) {
            return;
        }
        // Kills and length come from this view's own counters because SnakeAi has already cleared
        // its values by now.
        final int killCount = kills;
        final int length = this.length;
        gameInfoView.post(new Runnable() {
            @Override
            public void run() {
                gameInfoView.updateInfo(length, killCount, fps);
                gameInfoView.showGameOver(killCount, length, GameSettings.getGameType(), true);
            }
        });
    }

    @Override
    public void onKill() {
        // Runs on the GL thread during ai.update; restartRound resets the count.
        kills++;
        SoundManager.getInstance().playKilling();
    }
}
