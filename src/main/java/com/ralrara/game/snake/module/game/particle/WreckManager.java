/*
 * The constructor merges the wreck images of all skins into one texture list, so one ParticleQuads
 * can draw wrecks from any skin. onSnakeDied adds one particle per segment, scattered around the
 * dead body. update advances the wrecks and drops the finished ones, and the game step hands the
 * same list to the collision grid.
 */
package com.ralrara.game.snake.module.game.particle;

import com.ralrara.game.snake.module.game.ai.AiConfig;
import com.ralrara.game.snake.module.game.ai.BodyPart;
import com.ralrara.game.snake.module.game.ai.SnakeEntity;
import com.ralrara.game.snake.module.game.skin.SkinInfo;
import com.ralrara.game.snake.module.game.skin.SkinRegistry;

import java.util.ArrayList;
import java.util.Random;

/**
 * Turns dead snakes into wreck particles, one per segment, that other snakes eat for a bonus.
 */
public class WreckManager {

    /**
     * Frames an uneaten wreck stays on the field.
     */
    private static final int WRECK_LIFE = 1800;
    public ArrayList<Particle> wrecks = new ArrayList<>();
    /** The distinct wreck images of all skins; a wreck's texture indexes this list. */
    private ArrayList<Object> wreckIds = new ArrayList<>();
    private Random random = new Random();
    private ParticleQuads quads;

    public WreckManager() {
        for (SkinInfo skin : SkinRegistry.skins) {
            for (Object id : skin.getWreckTextures()) {
                // Duplicates are skipped so an image shared by several skins gets a single texture
                // and index.
                if (!wreckIds.contains(id)) {
                    wreckIds.add(id);
                }
            }
        }
        quads = new ParticleQuads(wreckIds.toArray());
    }

    /** Called for each death, before the snake is reset. */
    public void onSnakeDied(SnakeEntity dead) {
        Object[] tex = dead.skinInfo.getWreckTextures();
        ArrayList<BodyPart> parts = dead.body.bodyParts;
        float spread = dead.body.scale;
        // One wreck per segment: with 20 parts and a segmentSpacing of 5, i takes 0, 5, 10 and 15,
        // giving four wrecks.
        for (int i = 0; i < parts.size(); i += AiConfig.segmentSpacing) {
            BodyPart p = parts.get(i);
            // Picks one of the dead snake's own images at random and converts it to its index in
            // the merged list.
            int texture = wreckIds.indexOf(tex[random.nextInt(tex.length)]);
            // Each wreck lands within half a body scale of its segment on each axis and is drawn
            // 1.6 times a food's size.
            wrecks.add(new Particle(p.x + (random.nextFloat() - 0.5f) * spread,
                    p.y + (random.nextFloat() - 0.5f) * spread, texture, 1.6f, WRECK_LIFE));
        }
    }

    public void update() {
        // Walking backwards lets remove(i) run without skipping an element.
        for (int i = wrecks.size() - 1; i >= 0; i--) {
            Particle p = wrecks.get(i);
            p.update();
            if (p.state == 0) {
                wrecks.remove(i);
            }
        }
    }

    public void draw() {
        quads.draw(wrecks);
    }
}
