/*
 * Keeps one snake's growth counters: progress toward the next body part, whose cost rises by 6
 * every 250 parts, and a draining mode that spends progress over time and asks for shrinks. The
 * eat methods report when the body should grow and tick reports drain and shrink events; the owner
 * applies them to the body and passes the current body count on each call.
 */
package com.ralrara.game.snake.module.game.ai;

public class SnakeGrowth {
    public boolean active = true;
    public boolean paused = false;
    public boolean boosted = false;
    public int mode = 1;
    public int progress = 0;
    public int kills = 0;
    private int tickCounter = 0;
    public int foodEaten = 0;
    public int cooldown = 0;

    /**
     * Mode 2 is draining. Every tick past drainInterval it drops one unit of progress, returning 2. At
     * zero progress it shrinks the body and refills progress, returning 1, or goes idle at 5 parts
     * or fewer.
     */
    public int tick(int bodyCount) {
        // The cooldown counts down on every call, whatever the mode, and stops at 0.
        if (cooldown > 0) {
            cooldown--;
        }
        if (mode == 2) {
            tickCounter++;
            if (tickCounter > AiConfig.drainInterval) {
                tickCounter = 0;
                if (progress == 0) {
                    if (bodyCount > 5) {
                        // Refilled at the cost of the shorter body: at 250 parts this uses
                        // thresholdFor(249), so 6.
                        progress = thresholdFor(bodyCount - 1);
                        return 1;
                    }
                    setIdle();
                }
                // Rechecked because setIdle may have left draining mode, in which case 0 is
                // returned.
                if (mode == 2) {
                    progress--;
                    return 2;
                }
            }
        }
        return 0;
    }

    public void reset() {
        // Only active is cleared among the flags; mode, cooldown, paused and boosted keep their
        // values.
        active = false;
        foodEaten = 0;
        kills = 0;
        progress = 0;
        tickCounter = 0;
    }

    public void setIdle() {
        mode = 1;
    }

    public boolean advanceDrop(int bodyCount) {
        progress++;
        boolean grew = false;
        // From 5000 parts on, progress keeps climbing and growth is never reported.
        if (bodyCount < 5000) {
            int reqDrops = thresholdFor(bodyCount);
            if (progress >= reqDrops) {
                progress = 0;
                grew = true;
            }
        }
        return grew;
    }

    public boolean advanceBonus(int bodyCount) {
        progress += 3;
        boolean grew = false;
        if (bodyCount < 5000) {
            int reqDrops = thresholdFor(bodyCount);
            if (progress >= reqDrops) {
                // A bonus can overshoot: at cost 6 with progress 5, progress reaches 8, growth is
                // reported and 2 carries over.
                progress -= reqDrops;
                grew = true;
            }
        }
        return grew;
    }

    public int thresholdFor(int bodyCount) {
        int chunkIndex = bodyCount / 250;
        // 0 to 249 parts cost 6, 250 to 499 cost 12, and 5000 costs 126.
        return 6 * (chunkIndex + 1);
    }

    public void activate(int bodyCount) {
        if (bodyCount > 5) {
            mode = 2;
        }
    }
}
