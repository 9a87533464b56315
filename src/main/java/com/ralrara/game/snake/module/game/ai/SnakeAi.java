/*
 * Runs per-frame collision and steering for one snake at a time against a SpatialGrid that the
 * caller has filled for the frame. update caches the head position, kills the snake if it has left
 * the arena, then scans the head's cell and up to eight neighbors. scanCell resolves body
 * contacts, records the nearest threat and the nearest wreck, and pulls nearby food and wrecks
 * toward the head. chooseDirection then sets the Heading target for muted (enemy) snakes. The
 * instance fields are scratch state overwritten on each update, so one SnakeAi serves many snakes
 * in turn.
 */
package com.ralrara.game.snake.module.game.ai;

import com.ralrara.game.snake.module.game.GameListener;
import com.ralrara.game.snake.module.game.particle.Particle;
import com.ralrara.game.snake.module.game.particle.ParticleQuads;
import com.ralrara.game.snake.module.game.particle.WreckManager;
import com.ralrara.game.snake.module.game.ui.DisplayUtil;
import com.ralrara.game.snake.module.game.ui.MathHelper;
import com.ralrara.game.snake.module.game.ui.ToastUtil;

import java.util.Random;

public class SnakeAi {

    /**
     * Wrecks farther than this (40dp, in world units) are not chased; the snake wanders instead.
     */
    private static final float chaseRange = MathHelper.pixelsToWorld(DisplayUtil.dpToPx(40));
    /**
     * The arena bounds use the same expressions as SpatialGrid's offsets, so the arena matches the
     * grid's extent.
     */
    public static float minX = -AiConfig.cellScaleX * MathHelper.worldScale;
    public static float maxY = AiConfig.cellScaleY * MathHelper.pixelRatio;
    public static float maxX = AiConfig.cellScaleX * MathHelper.worldScale;
    public static float minY = -AiConfig.cellScaleY * MathHelper.pixelRatio;
    /**
     * Highest valid cell index is 255; indices above it are skipped by scanBelow.
     */
    private static int cellLimit = 255;
    /**
     * Added to the body scale in update to give reach, the radius within which food and wrecks are
     * pulled in.
     */
    private static float sightRange = ParticleQuads.quadScale * 6;
    private SnakeEntity snake;
    private Random random = new Random();
    private SpatialGrid grid;
    private WreckManager wreckManager;
    private GameListener gameListener;
    private float threatX;
    private float threatY;
    private float foodX;
    private float foodY;
    private float headX;
    private float headY;
    /**
     * 10000 is a sentinel meaning "nothing found". update resets both values before scanning, and
     * chooseDirection tests foodDistance against it.
     */
    private float threatDistance = 10000;
    private float foodDistance = 10000;
    private float reach;

    public SnakeAi(SpatialGrid grid, WreckManager wreckManager, GameListener gameListener) {
        this.grid = grid;
        this.wreckManager = wreckManager;
        this.gameListener = gameListener;
    }

    private void turnFromWall(float nearestWall, float leftDist, float topDist, float rightDist, float bottomDist) {
        // 新朝向
        float newAngle = 0;

        // Retargets only when the previous turn has finished or the head is not already in wall
        // mode (2), so an ongoing wall turn is not restarted every frame.
        boolean doUpdate = false;
        if (snake.head.angle == snake.head.targetAngle ||
                snake.head.mode != 2) {
            doUpdate = true;
        }
        // 面向墙当成障碍物处理，转向另一个方向
        if (doUpdate) {
            // Ties resolve in the order left, top, right, bottom. The left case keeps newAngle at
            // 0, which points right.
            if (nearestWall == leftDist) {
                // 靠近左墙，朝右（0度）
            } else if (nearestWall == topDist) {
                // 靠近上墙，270度
                newAngle = (float) Math.toRadians(270);
            } else if (nearestWall == rightDist) {
                // 靠近右墙，180度，朝左
                newAngle = (float) Math.toRadians(180);
            } else if (nearestWall == bottomDist) {
                // 靠近下墙，90度
                newAngle = (float) Math.toRadians(90);
            }

            snake.head.setTargetAngle(newAngle);
            snake.head.mode = 2;
        }

    }

    private void scanAbove(int cellIndex) {
        // A grid row is 16 cells, so subtracting 16 moves up one row; negative indices are off the
        // top and are skipped.
        int idx = cellIndex - 16;
        if (idx >= 0)
            scanCell(idx);
    }

    private void resolveCollision(SnakeEntity loser, SnakeEntity attacker) {
        // A positive growth cooldown on either snake (60 after spawning) prevents the death. An
        // attacker of null, as used for wall deaths, skips the attacker check.
        if (loser.growth.cooldown > 0) {
            return;
        }
        if (attacker != null && attacker.growth.cooldown > 0) {
            return;
        }
        wreckManager.onSnakeDied(loser);
        loser.reset();
        // 玩家蛇
        if (!loser.muted) {
            gameListener.onGameEnd(true);
        } else {
            if (null != attacker) {
                attacker.growth.kills++;
                // 攻击者击杀死者，成功，击杀数+1
                if (!attacker.muted)
                    gameListener.onKill();
            }
        }
    }

    private boolean isInsideArena() {
        boolean inside = false;
        // The buffer is 0.6× the body scale, so the head dies just before its center reaches a
        // bound. For example, scale 1 and maxX 4 kill at headX > 3.4. Dying also clears the
        // shield, and returning false stops the rest of update.
        float bufferZone = snake.body.scale * 0.6f;
        if (headX < minX + bufferZone || headX > maxX - bufferZone ||
                headY > maxY - bufferZone || headY < minY + bufferZone) {
            resolveCollision(snake, null);
            snake.shieldActive = false;
        } else {
            inside = true;
        }
        return inside;
    }

    private void chooseDirection() {
        // Only active, muted snakes steer here; the player snake is skipped.
        if (!snake.growth.active || !snake.muted)
            return;
        // 附近没有可追的食物
        if (foodDistance == 10000) {
            // No wreck was recorded this frame, so growth goes idle.
            snake.growth.setIdle();
        }
        // 距离边界的距离
        float leftDist = headX - minX;
        float topDist = maxY - headY;
        float rightDist = maxX - headX;
        float bottomDist = headY - minY;

        // 最接近墙的距离
        float nearestWall = Math.min(Math.min(Math.min(leftDist, rightDist), topDist), bottomDist);
        float wallYieldDistance = snake.body.scale * 6;
        float threatYieldDistance = snake.body.scale * 3;
        // When a threat is closer than any wall, fleeing wins only within 3× scale; otherwise a
        // wall within 6× scale wins, then food within chaseRange, then wandering. For example, at
        // scale 1 a threat at 2 with a wall at 5 means flee, while a threat at 4 with a wall at 5
        // means turn from the wall.
        if (threatDistance < nearestWall) {
            if (threatDistance <= threatYieldDistance) {
                fleeThreat();
            } else {
                if (nearestWall <= wallYieldDistance) {
                    turnFromWall(nearestWall, leftDist, topDist, rightDist, bottomDist);
                } else if (foodDistance < chaseRange) {
                    chaseFood();
                } else {
                    wander();
                }
            }
        } else {
            // 墙比威胁更近
            if (nearestWall <= wallYieldDistance) {
                turnFromWall(nearestWall, leftDist, topDist, rightDist, bottomDist);
            } else if (threatDistance <= threatYieldDistance) {
                fleeThreat();
            } else if (foodDistance < chaseRange) {
                chaseFood();
            } else {
                wander();
            }
        }

    }

    private void scanBelow(int cellIndex) {
        // Moves down one row; indices above cellLimit are off the bottom and are skipped.
        int idx = cellIndex + 16;
        if (idx <= cellLimit)
            scanCell(idx);
    }

    private void fleeThreat() {
        // The vector from the threat to the head points straight away from the threat. A negative
        // yDiff is mirrored to 2π − angle so the target spans the full circle; for example, (0,
        // −1) gives π/2 and becomes 3π/2.
        float xDiff = headX - threatX;
        float yDiff = headY - threatY;
        // 与x轴正方向(1,0)的夹角
        float threatAngle = MathHelper.angleBetween(xDiff, yDiff, 1, 0);
        if (yDiff < 0) {
            // y为负时取2pi-angle
            threatAngle = (float) (Math.PI * 2 - threatAngle);
        }
        snake.head.setTargetAngle(threatAngle);
        snake.head.mode = 1;
    }

    private void scanLeft(int cellIndex) {
        // update calls this only when the center is not in column 0, so idx stays in the same row.
        // The cell's upper and lower neighbors are scanned as well.
        int idx = cellIndex - 1;
        scanCell(idx);
        scanAbove(idx);
        scanBelow(idx);
    }

    private void chaseFood() {
        // Retargets when the turn has completed, when the head is not in chase mode (3), or when
        // the stored target in posX/posY differs from the current food position.
        if (snake.head.targetAngle == snake.head.angle ||
                snake.head.mode != 3 ||
                snake.head.posX != foodX ||
                snake.head.posY != foodY) {
            float xDiff = foodX - headX;
            float yDiff = foodY - headY;
            // 与x轴正方向(1,0)的夹角
            float foodAngle = MathHelper.angleBetween(xDiff, yDiff, 1, 0);
            if (yDiff < 0) {
                // y为负时取2pi-angle
                foodAngle = (float) (Math.PI * 2 - foodAngle);
            }
            snake.head.setTargetAngle(foodAngle);
            // Chasing also triggers the snake's growth activation each time the target is
            // refreshed.
            snake.activateGrowth();
            snake.head.mode = 3;
            snake.head.posX = foodX;
            snake.head.posY = foodY;
        }
    }

    private void scanRight(int cellIndex) {
        // update calls this only when (center + 1) % 16 != 0, that is, when the center is not in
        // the last column.
        int idx = cellIndex + 1;
        scanCell(idx);
        scanAbove(idx);
        scanBelow(idx);
    }

    private void wander() {
        // 约1%的概率随机换方向
        int route = random.nextInt(100);
        if (route == 1) {
            long degree = random.nextInt(360);

            float randomDirection = (float) Math.toRadians(degree);
            snake.head.setTargetAngle(randomDirection);
        }
    }

    private void scanCell(int cellIndex) {
        // Stops once the snake is inactive, which also turns the remaining neighbor scans in
        // update into no-ops.
        if (!snake.growth.active)
            return;
        CellBucket bucket = grid.buckets[cellIndex];

        BodyPart p;
        SnakeEntity su;
        float px, py;
        float engageDistance;
        float linearDist;

        BodyPart[] bodyParts = bucket.bodies;
        int count = bucket.bodyCount;

        for (int i = 0; i < count; i++) {
            p = bodyParts[i];
            su = p.owner;
            // Parts of this snake's own body are ignored, as are parts of inactive snakes.
            if (!su.equals(snake)) {
                if (!su.growth.active) {
                    continue;
                }
                // 另外一条蛇的身子
                px = p.x;
                py = p.y;
                linearDist = (float) Math.sqrt((headX - px) * (headX - px) + (headY - py) * (headY - py));
                // Contact happens within 0.8× the summed body scales; for example, scales 1 and
                // 1.5 engage at 2.0.
                engageDistance = (su.body.scale + snake.body.scale) * 0.8f;
                // 逼近身子了
                if (linearDist <= engageDistance) {
                    BodyPart suHead = su.body.getHead();
                    float suHeadX = suHead.x, suHeadY = suHead.y;
                    // A part at exactly the other snake's head position means a head-to-head
                    // contact.
                    if (suHeadX == px && suHeadY == py) {
                        // 是对方的头
                        BodyPart suNeck = su.body.bodyParts.get(1);
                        float neckSuX = suNeck.x;
                        float neckSuY = suNeck.y;
                        float headSuX = suHead.x, headSuY = suHead.y;
                        BodyPart partNeck = this.snake.body.bodyParts.get(1);
                        float neckOtherX = partNeck.x, neckOtherY = partNeck.y;
                        float di = (float) Math.sqrt((headX - neckSuX) * (headX - neckSuX)
                                + (headY - neckSuY) * (headY - neckSuY));
                        float dj = (float) Math.sqrt((headSuX - neckOtherX) * (headSuX - neckOtherX) + (headSuY - neckOtherY)
                                * (headSuY - neckOtherY));
                        // 我撞上对方
                        boolean myHead = di < dj;
                        // 对方撞上我
                        boolean otherHead = di > dj;
                        // 对着撞
                        boolean sameHead = di == dj;
                        // 我撞上对方，我死
                        if (myHead) {
                            // An active shield is consumed, the other snake dies instead, and a
                            // toast tells the player.
                            if (snake.shieldActive) {
                                snake.shieldActive = false;
                                // 对方死
                                resolveCollision(su, snake);
                                ToastUtil.showToast("注意：护盾已失效");
                            } else
                                resolveCollision(snake, su);
                            // Returns after any collision, so no further parts, food or wrecks in
                            // this cell are processed.
                            return;
                        }

                        // 对方撞上我，对方死
                        if (otherHead) {
                            resolveCollision(su, snake);
                            return;
                        }

                        if (sameHead) {
                            // 双方都死
                            if (snake.shieldActive) {
                                snake.shieldActive = false;
                                // 对方死
                                resolveCollision(su, snake);
                                ToastUtil.showToast("注意：护盾已失效");
                            } else {
                                // With equal distances and no shield, both snakes die, each
                                // crediting the other.
                                resolveCollision(snake, su);
                                resolveCollision(su, snake);
                            }
                            return;
                        }

                    } else {
                        // 只有我死
                        if (snake.shieldActive) {
                            // Touching any non-head body part kills this snake, or kills the other
                            // snake when the shield is used.
                            snake.shieldActive = false;
                            // 对方死
                            resolveCollision(su, snake);
                            ToastUtil.showToast("注意：护盾已失效");
                        } else
                            resolveCollision(snake, su);
                        return;
                    }
                } else {
                    // Threat tracking is only done for muted (enemy) snakes.
                    if (!snake.muted) {
                        continue;
                    }
                    if (snake.hitTest(px, py)) {
                        // The threat is stored and compared as the gap left before contact.
                        if (linearDist - engageDistance < threatDistance) {
                            threatDistance = linearDist - engageDistance;
                            threatX = px;
                            threatY = py;
                        }
                    }
                }
            }
        }

        Particle[] aps = bucket.foods;
        count = bucket.foodCount;
        Particle ap;
        float vpx, vpy;

        for (int i = 0; i < count; i++) {
            ap = aps[i];
            if (ap.isActive()) {
                vpx = ap.currentX;
                vpy = ap.currentY;
                linearDist = (float) Math.sqrt((headX - vpx) * (headX - vpx) + (headY - vpy) * (headY - vpy));
                // reach is the body scale plus sightRange, set in update before the scans.
                if (linearDist < reach) {
                    // The particle is sent 1.5×segmentSpacing velocity steps ahead of the head and
                    // marked with state 2, and the snake is credited right away.
                    ap.moveTo(headX + snake.head.velX * AiConfig.segmentSpacing * 1.5f,
                            headY + snake.head.velY * AiConfig.segmentSpacing * 1.5f);
                    ap.state = 2;
                    snake.onFoodEaten();
                    gameListener.onSnakeUpdate(snake);
                }
            }
        }

        aps = bucket.wrecks;
        count = bucket.wreckCount;

        for (int i = 0; i < count; i++) {
            ap = aps[i];
            if (ap.isActive()) {
                vpx = ap.currentX;
                vpy = ap.currentY;
                linearDist = (float) Math.sqrt((headX - vpx) * (headX - vpx) + (headY - vpy) * (headY - vpy));
                if (linearDist < reach) {
                    ap.moveTo(headX + snake.head.velX * AiConfig.segmentSpacing * 1.5f,
                            headY + snake.head.velY * AiConfig.segmentSpacing * 1.5f);
                    ap.state = 2;
                    snake.onBonusEaten();
                    gameListener.onSnakeUpdate(snake);
                } else if (snake.muted) {
                    if (linearDist < foodDistance) {
                        foodDistance = linearDist;
                        foodX = vpx;
                        foodY = vpy;
                    }
                }
            }
        }
    }

    public void update(SnakeEntity snake) {
        // Inactive snakes are skipped before any scratch state is overwritten.
        if (!snake.growth.active)
            return;
        this.snake = snake;
        BodyPart head = snake.body.getHead();
        headX = head.x;
        headY = head.y;

        // 脑袋在墙外则死
        if (isInsideArena()) {
            // The head is inside the arena, so scanning proceeds with this snake's reach.
            reach = snake.body.scale + sightRange;
            // Uses SpatialGrid's 16×16 index, which matches the ±16 row steps in scanAbove and
            // scanBelow.
            int center = SpatialGrid.cellIndex(headX, headY);
            // Resets the sentinels so threat and food results come from this snake's scan only.
            threatDistance = 10000;
            foodDistance = 10000;
            scanCell(center);
            scanAbove(center);
            scanBelow(center);
            // Skips left neighbors in column 0 so the index does not wrap into the last cell of
            // the previous row.
            if (center % 16 != 0) {
                scanLeft(center);
            }
            if ((center + 1) % 16 != 0) {
                scanRight(center);
            }
            // Direction is chosen after all neighbor cells are scanned, so it sees the nearest
            // threat and wreck across the whole 3×3 area.
            chooseDirection();
        }
    }
}
