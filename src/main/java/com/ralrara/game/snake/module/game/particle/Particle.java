package com.ralrara.game.snake.module.game.particle;

/**
 * A food or wreck item. State 1 is on the field; SnakeAi sets state 2 when a snake eats it, after
 * which it flies to the point given by moveTo and then goes to state 0 (gone).
 */
public class Particle {

    public float currentX, currentY;
    public int state = 1;
    /** Texture index within the ParticleQuads that draws it. */
    public int texture;
    /** Quad size relative to ParticleQuads.quadScale. */
    public float size;
    /** Frames left on the field; -1 for no limit. */
    public int life;
    private float targetX, targetY;
    private int flyFrames;

    public Particle(float x, float y, int texture, float size, int life) {
        currentX = x;
        currentY = y;
        this.texture = texture;
        this.size = size;
        this.life = life;
    }

    public boolean isActive() {
        return state == 1;
    }

    public void moveTo(float x, float y) {
        targetX = x;
        targetY = y;
        flyFrames = 0;
    }

    public void update() {
        if (state == 2) {
            // Each frame closes 40% of the gap. After 6 frames 0.6^6 ≈ 0.047 of it remains and the
            // particle vanishes.
            currentX += (targetX - currentX) * 0.4f;
            currentY += (targetY - currentY) * 0.4f;
            if (++flyFrames >= 6) {
                state = 0;
            }
        } else if (state == 1 && life > 0) {
            if (--life == 0) {
                state = 0;
            }
        }
    }
}
