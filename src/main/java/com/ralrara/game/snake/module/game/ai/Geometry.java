package com.ralrara.game.snake.module.game.ai;

/**
 * Writes one batch entry: two triangles of (x, y, slot), corners in the order c1 c2 c3 c1 c3 c4
 * that MultiTextureBatch maps to the texture's top-right, top-left, bottom-left and bottom-right.
 */
public class Geometry {

    /**
     * A rectangle centred on (cx, cy) facing angle (radians): w is the half-width across the
     * heading, h the half-length along it, as BodyPart.setCorners uses scale.
     */
    public static void fillArc(float[] dst, int offset, float cx, float cy, float w, float h, float angle, float slot) {
        // Same frame as BodyPart.setCorners: rotated 270 degrees so the texture's top faces forward
        double a = angle + 4.71238898038469;
        float cos = (float) Math.cos(a);
        float sin = (float) Math.sin(a);
        // corner1 = (w, h), corner2 = (-w, h) in the rotated frame; corner3/4 are their opposites
        float x1 = w * cos - h * sin;
        float y1 = w * sin + h * cos;
        float x2 = -w * cos - h * sin;
        float y2 = -w * sin + h * cos;
        put(dst, offset, cx + x1, cy + y1, cx + x2, cy + y2, cx - x1, cy - y1, cx - x2, cy - y2, slot);
    }

    /**
     * An upright rectangle of full size w x h centred on (cx, cy), for labels and particles.
     */
    public static void fillQuad(float[] dst, int offset, float cx, float cy, float w, float h, float slot) {
        // w and h are full sizes here, unlike fillArc's half sizes.
        float hw = w / 2;
        float hh = h / 2;
        put(dst, offset, cx + hw, cy + hh, cx - hw, cy + hh, cx - hw, cy - hh, cx + hw, cy - hh, slot);
    }

    static void put(float[] dst, int o, float x1, float y1, float x2, float y2,
                    float x3, float y3, float x4, float y4, float slot) {
        // 18 floats per entry. The slot is repeated on every vertex, but MultiTextureBatch reads
        // it only from the first.
        dst[o] = x1; dst[o + 1] = y1; dst[o + 2] = slot;
        dst[o + 3] = x2; dst[o + 4] = y2; dst[o + 5] = slot;
        dst[o + 6] = x3; dst[o + 7] = y3; dst[o + 8] = slot;
        dst[o + 9] = x1; dst[o + 10] = y1; dst[o + 11] = slot;
        dst[o + 12] = x3; dst[o + 13] = y3; dst[o + 14] = slot;
        dst[o + 15] = x4; dst[o + 16] = y4; dst[o + 17] = slot;
    }
}
