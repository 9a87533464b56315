/*
 * Stores one body segment's center, heading and owning snake, plus four corner points of a square
 * around that center, which setCorners derives from a scale, a position and an angle.
 */
package com.ralrara.game.snake.module.game.ai;

public class BodyPart {
    public float x, y;
    public float corner1X, corner1Y, corner2X, corner2Y;
    public float corner3X, corner3Y, corner4X, corner4Y;
    public float angle;
    public SnakeEntity owner;

    public void setCorners(float scale, float x, float y, float angle) {
        this.angle = angle;
        // 先旋转270度
        angle = (float) (angle + 4.71238898038469);
        // The corners lie on a circle of radius scale·√2, at 45° and 135° past the rotated angle,
        // so the square's half-side is scale. For example, with scale 1 and angle 0 (3π/2 after
        // the shift), the offsets are (1, −1) and (1, 1).
        float radius = (float) (scale * Math.sqrt(2));
        float angle1 = (float) (0.7853981633974483 + angle);
        float angle2 = (float) (2.356194490192345 + angle);
        float x1offset = (float) (radius * Math.cos(angle1));
        float y1offset = (float) (radius * Math.sin(angle1));
        float x2offset = (float) (radius * Math.cos(angle2));
        float y2offset = (float) (radius * Math.sin(angle2));
        this.corner1X = x + x1offset;
        this.corner1Y = y + y1offset;
        this.corner2X = x + x2offset;
        this.corner2Y = y + y2offset;
        // Corners 3 and 4 mirror corners 1 and 2 through the center, which closes the square.
        this.corner3X = x - x1offset;
        this.corner3Y = y - y1offset;
        this.corner4X = x - x2offset;
        this.corner4Y = y - y2offset;
    }

}
