/*
 * Combines one snake's heading, body and growth counters into a game object. update steps the
 * heading, moves the body along it, then acts on the growth tick by emitting a drop particle at
 * the tail or shrinking the body. The eat handlers feed growth progress and lengthen the body at
 * each threshold, and computeScore turns length plus progress into points. render packs tail arc,
 * body segments, head arc and head quad into one vertex batch. While shielded and not muted, it
 * alternates that batch with a shield batch on a blink clock shared by every snake.
 */
package com.ralrara.game.snake.module.game.ai;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralrara.game.snake.module.game.particle.ParticleEmitter;
import com.ralrara.game.snake.module.game.render.MultiTextureBatch;
import com.ralrara.game.snake.module.game.skin.SkinInfo;
import com.ralrara.game.snake.module.game.ui.MathHelper;
import com.ralrara.game.snake.module.utils.SoundManager;

public class SnakeEntity {

    public boolean shieldActive = false;
    public SnakeGrowth growth;
    public Heading head;
    public SnakeBody body;
    public boolean muted = false;
    /**
     * Static, so every instance reads and resets the same blink clock; at 0 the first render sees
     * a gap of 400 ms or more and restarts the cycle.
     */
    private static long lastTick;
    public String nickname = "";
    private float headWidth;
    private float headHeight;
    private float shieldWidth;
    private float shieldHeight;
    /**
     * Distance handed to the heading's step on every update; static, so all snakes move by the
     * same amount.
     */
    public static float tileSize = AiConfig.foodSmall * 2 * 4 / 5 / AiConfig.segmentSpacing;
    private MultiTextureBatch bodyBuffer;
    private MultiTextureBatch shieldBuffer;
    public SkinInfo skinInfo;
    private int hitAngleDeg = 45;
    /**
     * Half of the 45-degree hit cone, about 0.393 rad, computed once from hitAngleDeg when the
     * object is built.
     */
    private float hitHalfAngle = (float) Math.toRadians(hitAngleDeg) / 2;

    public SnakeEntity(String name, SkinInfo skinInfo) {
        this.skinInfo = skinInfo;
        nickname = name;
        // The nickname keys both texture lookups below, so an empty or null name is replaced
        // before they run.
        if (TextUtils.isEmpty(nickname)) {
            nickname = "snake";
        }
        bodyBuffer = new MultiTextureBatch(500);
        shieldBuffer = new MultiTextureBatch(500);
        head = new Heading();
        body = new SnakeBody(this);
        growth = new SnakeGrowth();
        // Element 0 must be a Bitmap; its pixel size, scaled by the current MathHelper.worldScale,
        // fixes the head quad size for this snake's lifetime.
        Object[] texMeta = skinInfo.getSkinTextures(nickname);
        Bitmap bmp = (Bitmap) texMeta[0];
        headWidth = MathHelper.pixelsToWorld(bmp.getWidth());
        headHeight = MathHelper.pixelsToWorld(bmp.getHeight());
        bodyBuffer.initTextures(texMeta);
        texMeta = skinInfo.getShieldSkinTextures(nickname);
        bmp = (Bitmap) texMeta[0];
        shieldWidth = MathHelper.pixelsToWorld(bmp.getWidth());
        shieldHeight = MathHelper.pixelsToWorld(bmp.getHeight());
        shieldBuffer.initTextures(texMeta);
    }

    private void emitDrop(ParticleEmitter emitter) {
        BodyPart lastSegment = body.getTail();
        emitter.emit(lastSegment.x, lastSegment.y, skinInfo.drop_id);
    }

    private void growBody() {
        body.grow();
    }

    private void shrinkBody() {
        body.shrink();
    }

    public void render() {
        // Two-phase blink cycle of 200 ms per phase, shared by all snakes
        int animFrame;
        long now = System.currentTimeMillis();
        if (now - lastTick < 200L) {
            animFrame = 0;
        } else if (now - lastTick >= 200L && now - lastTick < 400L) {
            animFrame = 1;
        } else {
            if (now - lastTick >= 400L) {
                lastTick = now;
            }
            animFrame = 0;
        }
        // Items are 18 floats apart: tail arc at 0, body from 18, head arc at 18 + 18 * segs, head
        // quad after it. With 10 body parts, segs is 9, 12 items are allocated, the head arc
        // starts at 180 and the quad at 198.
        if (growth.active) {
            float scale = body.scale;
            int segs = body.getBodyCount() - 1;
            float[] verts = bodyBuffer.allocateVertices(1 + segs + 1 + 1);
            BodyPart tail = body.getTail();
            double angle = tail.angle;
            double cosA = Math.cos(angle);
            double sinA = Math.sin(angle);
            // The tail arc centre sits behind the tail, moved back along its angle by (0.9 +
            // tailRateH) * scale.
            float tailOffset = 0.9F + skinInfo.tailRateH;
            float cx = (float) (tail.x - tailOffset * scale * cosA);
            float cy = (float) (tail.y - tailOffset * scale * sinA);
            float tw = skinInfo.tailRateW * scale;
            float th = skinInfo.tailRateH * scale;
            Geometry.fillArc(verts, 0, cx, cy, tw, th, tail.angle, 3.0F);
            body.fillVertices(verts, 18);
            BodyPart head = body.getHead();
            float headCx = head.x;
            float headCy = head.y;
            angle = head.angle;
            cosA = skinInfo.headOffset * scale * Math.cos(angle);
            sinA = skinInfo.headOffset * scale * Math.sin(angle);
            cx = (float) (headCx + cosA);
            cy = (float) (headCy + sinA);
            tw = skinInfo.headRateW * scale;
            th = skinInfo.headRateH * scale;
            Geometry.fillArc(verts, 18 + 18 * segs, cx, cy, tw, th, head.angle, 2.0F);
            // The quad stays upright: it is raised 2.5 * scale on y whatever the heading.
            Geometry.fillQuad(verts, 18 * segs + 36,
                    headCx, headCy + 2.5F * scale, headWidth, headHeight, 1.0F);
            bodyBuffer.beginBatch();
            boolean shieldPulse = shieldActive && animFrame == 0;
            // Equivalent to muted or not shielded: the whole body batch is drawn and the shield
            // pass is skipped.
            if (muted || (!muted && !shieldActive)) {
                bodyBuffer.draw(skinInfo.render_tag);
                return;
            } else if (shieldPulse) {
                bodyBuffer.drawAllButLast(skinInfo.render_tag);
            }
        }
        if (!muted && shieldActive && growth.active) {
            float scale = body.scale;
            int segs = body.getBodyCount() - 1;
            float[] verts = shieldBuffer.allocateVertices(1 + segs + 1 + 1);
            BodyPart tail = body.getTail();
            double angle = tail.angle;
            double cosA = Math.cos(angle);
            double sinA = Math.sin(angle);
            float tailOffset = 0.9F + skinInfo.tailRateH;
            float cx = (float) (tail.x - tailOffset * scale * cosA);
            float cy = (float) (tail.y - tailOffset * scale * sinA);
            float tw = skinInfo.tailRateW * scale;
            float th = skinInfo.tailRateH * scale;
            Geometry.fillArc(verts, 0, cx, cy, tw, th, tail.angle, 3.0F);
            body.fillVertices(verts, 18);
            BodyPart head = body.getHead();
            float headCx = head.x;
            float headCy = head.y;
            angle = head.angle;
            cosA = skinInfo.headOffset * scale * Math.cos(angle);
            sinA = skinInfo.headOffset * scale * Math.sin(angle);
            cx = (float) (headCx + cosA);
            cy = (float) (headCy + sinA);
            tw = skinInfo.headRateW * scale;
            th = skinInfo.headRateH * scale;
            Geometry.fillArc(verts, 18 + 18 * segs, cx, cy, tw, th, head.angle, 2.0F);
            Geometry.fillQuad(verts, 18 * segs + 36,
                    headCx, headCy + 2.5F * scale, shieldWidth, shieldHeight, 1.0F);
            shieldBuffer.beginBatch();
            if (animFrame != 0) {
                shieldBuffer.draw(skinInfo.render_tag);
            } else {
                shieldBuffer.drawLast(skinInfo.render_tag);
            }
        } else {
            // Reached only while growth is inactive, since every active case either returned above
            // or took the shield branch.
            head.velX = 0.0F;
            head.velY = 0.0F;
        }
    }

    public void update(ParticleEmitter emitter) {
        if (growth.active) {
            // The heading steps first so moveHead uses this tick's velocity and angle; tick then
            // sees the body count before any shrink.
            head.step(tileSize);
            body.moveHead(head.velX, head.velY, growth.mode, head.angle);
            int signal = growth.tick(body.getBodyCount());
            // Signal 2 means one unit of progress drained, shown as a particle; signal 1 means
            // progress ran out and one body part is removed.
            if (signal == 2) {
                emitDrop(emitter);
            } else if (signal == 1) {
                shrinkBody();
            }
        }
    }

    public boolean hitTest(float targetX, float targetY) {
        boolean collided = false;
        if (growth.active) {
            // The cone's apex is the first body part and its axis the heading: a target 1 unit
            // ahead and 0.3 aside is about 0.29 rad off axis, under 0.393, so it hits. A target on
            // the apex gives NaN, which never compares as less, so it misses.
            BodyPart neck = body.bodyParts.get(0);
            float dx = targetX - neck.x;
            float dy = targetY - neck.y;
            double heading = head.angle;
            float targetAngle = MathHelper.angleBetween(dx, dy, (float) Math.cos(heading), (float) Math.sin(heading));
            collided = targetAngle < hitHalfAngle;
        }
        return collided;
    }

    public void onFoodEaten() {
        // Sound is skipped when muted; progress still advances.
        if (!muted) {
            SoundManager.getInstance().playJewel();
        }
        if (growth.advanceDrop(body.getBodyCount())) {
            growBody();
        }
    }

    public void onBonusEaten() {
        if (!muted) {
            SoundManager.getInstance().playEat();
        }
        if (growth.advanceBonus(body.getBodyCount())) {
            growBody();
        }
    }

    public void reset() {
        growth.reset();
    }

    public void activateGrowth() {
        // Switches growth to draining only above 5 parts; it does not set active back after reset.
        growth.activate(body.getBodyCount());
    }

    public int computeScore() {
        int bodyCount = body.getBodyCount();
        // Each full 250-part tier k, counting from 1, costs 6 * k per part, 1500 * k in all,
        // summing to 1500 * tier * (tier + 1) / 2. For 260 parts: tier 1 gives 1500, and 10 parts
        // at 12 add 120, so 1620 plus progress.
        int tier = bodyCount / 250;
        int tierBonus = tier * 1500 * (tier + 1) / 2;
        int stepsIntoCurrentTier = bodyCount - tier * 250;
        int stepSize = growth.thresholdFor(bodyCount);
        return tierBonus + stepsIntoCurrentTier * stepSize + growth.progress;
    }
}
