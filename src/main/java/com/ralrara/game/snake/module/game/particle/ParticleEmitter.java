/*
 * Keeps field food and dropped energy in one list, which the game step also hands to the collision
 * grid. The constructor scatters the configured number of field particles and emit appends drops.
 * update advances every particle; one that reaches state 0 is put back at a random spot if it is
 * field food, or removed if it is a drop. A life of -1 is what marks field food.
 */
package com.ralrara.game.snake.module.game.particle;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.game.GameSettings;
import com.ralrara.game.snake.module.game.ai.SnakeAi;

import java.util.ArrayList;
import java.util.Random;

/**
 * The food on the field: GameSettings.getFoodCount() particles that come back elsewhere once
 * eaten, plus the energy that boosting snakes drop, which fades after a while.
 */
public class ParticleEmitter {

    /** Energy textures, indexed by SkinInfo.drop_id. */
    private static final int[] FOOD_IDS = {
            R.drawable.game_food_0, R.drawable.game_food_1, R.drawable.game_food_2,
            R.drawable.game_food_3, R.drawable.game_food_4, R.drawable.game_food_5,
            R.drawable.game_food_6, R.drawable.game_food_7, R.drawable.game_food_8,
            R.drawable.game_food_9, R.drawable.game_food_10, R.drawable.game_food_11,
            R.drawable.game_food_12
    };
    /**
     * Frames a dropped energy stays on the field if nobody eats it.
     */
    private static final int DROP_LIFE = 1200;
    public ArrayList<Particle> particles = new ArrayList<>();
    private Random random = new Random();
    private ParticleQuads quads;

    public ParticleEmitter() {
        Object[] tex = new Object[FOOD_IDS.length];
        for (int i = 0; i < FOOD_IDS.length; i++) {
            tex[i] = FOOD_IDS[i];
        }
        quads = new ParticleQuads(tex);
        for (int i = 0; i < GameSettings.getFoodCount(); i++) {
            // Life -1 makes this field food that update recycles rather than removes; place sets
            // its position and texture.
            Particle p = new Particle(0, 0, 0, 1f, -1);
            place(p);
            particles.add(p);
        }
    }

    public void emit(float x, float y, int dropId) {
        // dropId is used directly as the texture index, and drops are drawn at 0.8 of a field
        // food's size.
        particles.add(new Particle(x, y, dropId, 0.8f, DROP_LIFE));
    }

    public void update() {
        // Walking backwards lets remove(i) drop an item without skipping the next one.
        for (int i = particles.size() - 1; i >= 0; i--) {
            Particle p = particles.get(i);
            p.update();
            if (p.state == 0) {
                if (p.life < 0) {
                    place(p);
                } else {
                    particles.remove(i);
                }
            }
        }
    }

    public void draw() {
        quads.draw(particles);
    }

    /** Puts a field food back at a random spot inside the arena. */
    private void place(Particle p) {
        // The margin is four quadScale, two full food widths, from each wall; with quadScale 0.01
        // food lands at least 0.04 inside the arena.
        float margin = ParticleQuads.quadScale * 4;
        p.currentX = SnakeAi.minX + margin + random.nextFloat() * (SnakeAi.maxX - SnakeAi.minX - 2 * margin);
        p.currentY = SnakeAi.minY + margin + random.nextFloat() * (SnakeAi.maxY - SnakeAi.minY - 2 * margin);
        p.texture = random.nextInt(FOOD_IDS.length);
        // Going back to state 1 puts the same object back on the field; no new particle is
        // allocated.
        p.state = 1;
    }
}
