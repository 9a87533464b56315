/*
 * Builds snakes: the player snake at the origin with the user's chosen skin, and 25 muted enemy
 * snakes at random positions kept away from the player. Each enemy gets a random name, skin,
 * heading and a length from capped large and medium tiers or a default. buildBody lays segments in
 * a straight line along +x and advances the body's z-index as it goes. spawnEnemies resets the
 * static tier counters, so the caps apply per call.
 */
package com.ralrara.game.snake.module.game.ai;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.game.skin.SkinRegistry;
import com.ralrara.game.snake.module.game.text.TextBitmaps;
import com.ralrara.game.snake.module.game.ui.DisplayUtil;
import com.ralrara.game.snake.module.game.ui.MathHelper;

import java.util.ArrayList;
import java.util.Random;

public class SnakeSpawner {

    private static Random random = new Random();
    static int largeSpawns = 0;
    static int mediumSpawns = 0;

    /**
     * Returns a random x of either sign, in world units. The range depends on screen width times
     * cellScaleX, minus an 80dp margin. The -100 shift happens before the sign flip, so the result
     * can land on the other side of zero.
     */
    public static float randomX() {
        float screenWidth = DisplayUtil.getScreenWidth();
        float range = (int) (screenWidth * AiConfig.cellScaleX) / 2 - DisplayUtil.dpToPx(80);
        // For example, with width 1080, cellScaleX 4 and 80dp equal to 240px, range is 1920. x
        // starts in [0, 960), becomes [−100, 860) after the shift, and is then negated with even
        // odds.
        int x = random.nextInt((int) range / 2);
        x = x - 100;
        float minus = random.nextInt(2);
        minus = minus == 0 ? -1 : 1;
        x = (int) (x * minus);
        return MathHelper.pixelsToWorld(x);
    }

    /**
     * 玩家蛇
     */
    public static SnakeEntity createSnake(String name, int length) {
        SnakeEntity entity = new SnakeEntity(name, SkinRegistry.getSkin(SkinConfig.getInUserSkinId()));
        SnakeBody body = entity.body;
        // The player is built at (0, 0) with the given length in spacing groups.
        ArrayList<BodyPart> bodyParts = buildBody(entity, 0, 0, length);
        body.setBody(bodyParts);
        return entity;
    }

    /**
     * 敌人蛇
     */
    public static ArrayList<SnakeEntity> spawnEnemies(SnakeEntity player) {
        ArrayList<SnakeEntity> enemies = new ArrayList<>();
        largeSpawns = 0;
        mediumSpawns = 0;
        // The minimum straight-line gap is 300dp converted to world units. The vertical gap uses
        // 300 raw pixels without dp scaling.
        float pxDistance = DisplayUtil.dpToPx(300);
        float distance = MathHelper.pixelsToWorld(pxDistance);
        float excludeDistance = MathHelper.pixelsToWorld(300);
        /*
            避开玩家蛇
            不能靠近玩家太近，尤其是不能在同平面上
         */
        float px = player.body.stepX, py = player.body.stepY;
        for (int i = 0; i < 25; i++) {
            float x = randomX();
            float y = randomY();
            float disY = Math.abs(y-py);
            float against = (float) Math.sqrt((px - x) * (px - x) + (py - y) * (py - y));
            // Rerolls both coordinates until the point is far enough from the player in
            // straight-line distance and also vertically.
            while (!(against >= distance && disY >= excludeDistance)) {
                x = randomX();
                y = randomY();
                against = (float) Math.sqrt((px - x) * (px - x) + (py - y) * (py - y));
                disY = Math.abs(y-py);
            }
            float rotation = (float) Math.toRadians(random.nextInt(360));
            SnakeEntity entity = new SnakeEntity(TextBitmaps.pickRandomWord(), SkinRegistry.pickRandomSkin());
            enemies.add(entity);
            // Growth cooldown 60 gives each enemy a spawn grace period, during which
            // SnakeAi.resolveCollision will not kill it or let it kill.
            entity.body.setBody(buildBody(entity, x, y, pickEnemyLength()));
            entity.muted = true;
            entity.head.angle = rotation;
            entity.head.targetAngle = rotation;
            // 生长周期
            entity.growth.cooldown = 60;
        }
        return enemies;
    }

    public static ArrayList<BodyPart> buildBody(SnakeEntity entity, float x, float y, int multiplier) {
        ArrayList<BodyPart> tmpBodies = new ArrayList<>();
        int bodySpacing = AiConfig.segmentSpacing;
        // multiplier counts spacing groups. For example, length 7 with spacing 5 gives 35 parts,
        // each one tileSize further along +x at angle 0.
        int bodyLen = multiplier * bodySpacing;
        SnakeBody body = entity.body;
        body.resetBodyZIndex();
        for (int i = 0; i < bodyLen; i++) {
            float startX = x + MathHelper.pixelsToWorld(i * SnakeEntity.tileSize);
            BodyPart part = new BodyPart();
            part.x = startX;
            part.y = y + 0f;
            part.setCorners(body.scale, part.x, part.y, 0f);
            part.owner = entity;
            tmpBodies.add(part);
            // 每隔bodySpacing节推进一次层级
            if ((i % bodySpacing) == 0) {
                body.pushBodyZIndex();
            }
        }
        return tmpBodies;
    }

    public static float randomY() {
        float screenHeight = DisplayUtil.getScreenHeight();
        float range = (int) (screenHeight * AiConfig.cellScaleY) / 2 - DisplayUtil.dpToPx(80);
        // Like randomX but without the −100 shift, so the magnitude stays below range/2.
        int y = random.nextInt((int) range / 2);
        float minus = random.nextInt(2);
        minus = minus == 0 ? -1 : 1;
        y = (int) (y * minus);
        return MathHelper.pixelsToWorld(y);
    }

    private static int pickEnemyLength() {
        int size = 7;
        // Each of large (30–50, at most 4 per spawn call) and medium (10–20, at most 7) has a
        // one-in-four chance. Every other draw, including one past its cap, gives length 7.
        int result = random.nextInt(4);
        if (result == 0 && largeSpawns < 4) {
            ++largeSpawns;
            size = randomLargeSize();
        } else if (result == 1 && mediumSpawns < 7) {
            ++mediumSpawns;
            size = randomMediumSize();
        }
        return size;
    }

    private static int randomLargeSize() {
        return 30 + random.nextInt(21);
    }

    private static int randomMediumSize() {
        return 10 + random.nextInt(11);
    }
}
