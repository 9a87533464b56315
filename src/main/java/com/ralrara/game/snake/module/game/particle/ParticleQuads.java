/*
 * Each draw counts the particles not in state 0, reserves that many batch entries, and writes one
 * square per such particle in list order. One batch draw follows. Particles in state 2 are still
 * drawn while they fly toward the snake that ate them.
 */
package com.ralrara.game.snake.module.game.particle;

import com.ralrara.game.snake.module.game.ai.Geometry;
import com.ralrara.game.snake.module.game.render.MultiTextureBatch;
import com.ralrara.game.snake.module.game.skin.SkinInfo;

import java.util.ArrayList;

/**
 * Draws particles as upright textured quads.
 */
public class ParticleQuads {

    /** Half the size of a food quad in world units; set before SnakeAi loads (it reads it once). */
    public static float quadScale;
    private MultiTextureBatch batch = new MultiTextureBatch(500);

    public ParticleQuads(Object[] textures) {
        batch.initTextures(textures);
    }

    public void draw(ArrayList<Particle> particles) {
        int count = 0;
        for (int i = 0; i < particles.size(); i++) {
            if (particles.get(i).state != 0) {
                count++;
            }
        }
        // With nothing to draw, both the allocation and every GL call are skipped.
        if (count == 0) {
            return;
        }
        float[] verts = batch.allocateVertices(count);
        int offset = 0;
        for (int i = 0; i < particles.size(); i++) {
            Particle p = particles.get(i);
            if (p.state != 0) {
                // Full side length: a food of size 1 is 2 * quadScale wide, and a wreck of size
                // 1.6 is 3.2 * quadScale.
                float s = quadScale * 2 * p.size;
                // Slot n draws with texture n - 1, so the texture index is shifted by one.
                Geometry.fillQuad(verts, offset, p.currentX, p.currentY, s, s, p.texture + 1);
                offset += 18;
            }
        }
        batch.beginBatch();
        batch.draw(SkinInfo.RENDER_TAG_DEFAULT);
    }
}
