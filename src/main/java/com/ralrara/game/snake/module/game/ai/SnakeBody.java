package com.ralrara.game.snake.module.game.ai;

import com.ralrara.game.snake.module.game.skin.SkinInfo;
import com.ralrara.game.snake.module.game.ui.MathHelper;

import java.util.ArrayList;

/**
 * The parts of a snake, head at index 0. Parts lie one tile apart and follow the head's trail;
 * every segmentSpacing parts make one drawn segment, which is the unit getBodyCount counts.
 */
public class SnakeBody {

    /** Half the size of a segment in world units; grows with the body up to twice the base. */
    public float scale;
    /**
     * grow and shrink add and remove segmentSpacing parts at a time, keeping the size a multiple
     * of it.
     */
    public ArrayList<BodyPart> bodyParts = new ArrayList<>();
    /** Head position after the last move. */
    public float stepX, stepY;
    private SnakeEntity owner;
    private float baseScale;
    /** Texture slot of each segment. */
    private ArrayList<Integer> zIndexes = new ArrayList<>();

    public SnakeBody(SnakeEntity owner) {
        this.owner = owner;
        baseScale = MathHelper.pixelsToWorld(AiConfig.foodSmall);
        scale = baseScale;
    }

    public void setBody(ArrayList<BodyPart> parts) {
        bodyParts = parts;
        BodyPart head = getHead();
        stepX = head.x;
        stepY = head.y;
        updateScale();
    }

    public BodyPart getHead() {
        return bodyParts.get(0);
    }

    public BodyPart getTail() {
        return bodyParts.get(bodyParts.size() - 1);
    }

    public int getBodyCount() {
        return bodyParts.size() / AiConfig.segmentSpacing;
    }

    /**
     * Moves the head by the velocity and lets every part take the place of the one before it;
     * mode 2 (boost) moves two steps a frame.
     */
    public void moveHead(float velX, float velY, int mode, float angle) {
        // Boost runs the whole shift-and-advance twice, moving every part two trail positions.
        int steps = mode == 2 ? 2 : 1;
        int size = bodyParts.size();
        BodyPart head = getHead();
        for (int s = 0; s < steps; s++) {
            // Tail first, so each part copies its predecessor before that one moves.
            for (int i = size - 1; i > 0; i--) {
                BodyPart part = bodyParts.get(i);
                BodyPart prev = bodyParts.get(i - 1);
                part.x = prev.x;
                part.y = prev.y;
                part.angle = prev.angle;
            }
            head.x += velX;
            head.y += velY;
            head.angle = angle;
        }
        // Corners are refreshed once, after all steps, with the current scale.
        for (int i = 0; i < size; i++) {
            BodyPart part = bodyParts.get(i);
            part.setCorners(scale, part.x, part.y, part.angle);
        }
        stepX = head.x;
        stepY = head.y;
    }

    /** Adds one segment at the tail. */
    public void grow() {
        BodyPart tail = getTail();
        // New parts stack on the tail's point and spread out along the trail as the body moves.
        for (int i = 0; i < AiConfig.segmentSpacing; i++) {
            BodyPart part = new BodyPart();
            part.x = tail.x;
            part.y = tail.y;
            part.setCorners(scale, tail.x, tail.y, tail.angle);
            part.owner = owner;
            bodyParts.add(part);
        }
        pushBodyZIndex();
        updateScale();
    }

    /** Removes the last segment. */
    public void shrink() {
        // Needs at least segmentSpacing parts and one zIndex entry; otherwise remove throws.
        for (int i = 0; i < AiConfig.segmentSpacing; i++) {
            bodyParts.remove(bodyParts.size() - 1);
        }
        zIndexes.remove(zIndexes.size() - 1);
        updateScale();
    }

    public void resetBodyZIndex() {
        zIndexes.clear();
    }

    public void pushBodyZIndex() {
        // Slots cycle through the skin's body types. With 3 types, segments get array entries 0,
        // 1, 2, 0, 1, 2, and so on.
        zIndexes.add(SkinInfo.bodyZIndexArray[zIndexes.size() % owner.skinInfo.bodyTypeCount]);
    }

    /**
     * Writes getBodyCount() - 1 entries from offset, one per segment behind the head, tail first
     * so the segments nearer the head are drawn over the ones behind them.
     */
    public void fillVertices(float[] dst, int offset) {
        // Segment 0, the head, is skipped. With 5 segments this writes 4 entries: segment 4 at
        // offset 0 and segment 1 at offset 54.
        int segs = getBodyCount() - 1;
        for (int k = segs; k >= 1; k--) {
            BodyPart p = bodyParts.get(k * AiConfig.segmentSpacing);
            Geometry.put(dst, offset + 18 * (segs - k), p.corner1X, p.corner1Y, p.corner2X, p.corner2Y,
                    p.corner3X, p.corner3Y, p.corner4X, p.corner4Y, zIndexes.get(k));
        }
    }

    private void updateScale() {
        // Grows linearly up to double at 200 segments, then stays there; 100 segments give 1.5
        // times the base.
        scale = baseScale * (1f + Math.min(getBodyCount(), 200) / 200f);
    }
}
