/*
 * Tracks a snake's steering. Each call to step moves the current angle toward targetAngle by at
 * most about 10°, always the shorter way around the circle. It then turns the angle and the speed
 * into a world-space velocity. mode and posX/posY are set by callers to record the current
 * steering intent.
 */
package com.ralrara.game.snake.module.game.ai;

import com.ralrara.game.snake.module.game.ui.MathHelper;

public class Heading {
    public float posX, posY;
    public float velX, velY;
    public float angle, targetAngle;
    public int mode;

    public Heading() {
        // 当前路线
        this.angle = 0.0f;
        // 要去的路线
        this.targetAngle = 0.0f;
        this.mode = 1;
    }

    public void setTargetAngle(float angle) {
        this.targetAngle = angle;
    }

    public void step(float speed) {
        if (targetAngle != angle) {
            // 2pi范围
            float dif = Math.abs(targetAngle - angle);
            // 正负值小的那个方向
            // 每次最多转10度
            float turnRound = 0.17453292F;

            // When the remaining gap is at most one step (0.17453292 rad), the angle snaps onto
            // the target.
            if (dif <= turnRound) {
                angle = targetAngle;
            } else {
                float nr;
                // Picks the shorter way around. For example, angle 0.1 and target 6.0 give dif 5.9
                // > π, so nr = −1 and the angle wraps to about 6.21.
                if (targetAngle > angle) {
                    nr = dif < Math.PI ? 1.0f : -1.0f;
                } else {
                    nr = dif > Math.PI ? 1.0f : -1.0f;
                }
                // 档转处理
                angle += nr * turnRound;
                if (angle < 0f) {
                    angle += Math.PI * 2;
                }
                if (angle >= Math.PI * 2) {
                    // 保持在[0, 2pi)范围内
                    angle -= Math.PI * 2;
                }
            }
        }
        // 按当前角度计算速度分量
        float yComp = (float) (speed * Math.sin(angle));
        // Velocity follows the current angle, not the target, so a snake keeps curving until the
        // turn finishes.
        velX = MathHelper.pixelsToWorld((float) (speed * Math.cos(angle)));
        velY = MathHelper.pixelsToWorld(yComp);

    }
}
