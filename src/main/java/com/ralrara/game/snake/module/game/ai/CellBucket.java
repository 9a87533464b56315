/*
 * Holds one spatial-grid cell's contents for a frame: body parts, food particles and wreck
 * particles, each in its own growable array with its own count. Each add method writes at the
 * current count. When the array is full, it first copies the array into one that is larger by a
 * fixed step and logs the old length.
 */
package com.ralrara.game.snake.module.game.ai;

import android.util.Log;

import com.ralrara.game.snake.module.game.particle.Particle;

public class CellBucket {

    public BodyPart[] bodies = new BodyPart[300];
    public Particle[] foods = new Particle[50];
    public Particle[] wrecks = new Particle[50];
    /**
     * Only the first foodCount, wreckCount and bodyCount entries are current. SpatialGrid.clear
     * zeroes the counts without clearing the arrays, so older references past the counts stay in
     * place.
     */
    public int foodCount = 0;
    public int wreckCount = 0;
    public int bodyCount = 0;

    public void addFood(Particle particle) {
        Particle[] temp;
        int l = foods.length;
        // Food grows in steps of 50 slots; for example, the 51st food copies 50 entries into a
        // 100-slot array.
        if (foodCount >= l) {
            temp = new Particle[l + 50];
            System.arraycopy(foods, 0, temp, 0, l);
            foods = temp;
            Log.i("999", "----->foodarray expand len=" + l + " index=" + foodCount);
        }
        foods[foodCount] = particle;
        foodCount++;
    }

    public void addBody(BodyPart part) {
        BodyPart[] temp;
        int l = bodies.length;
        // Bodies grow in steps of 300 slots.
        if (bodyCount >= l) {
            temp = new BodyPart[l + 300];
            System.arraycopy(bodies, 0, temp, 0, l);
            bodies = temp;
            Log.i("999", "----->bodyarray expand len=" + l + " index=" + bodyCount);
        }
        bodies[bodyCount] = part;
        bodyCount++;
    }

    public void addWreck(Particle particle) {
        Particle[] temp;
        int l = wrecks.length;
        // Wrecks grow in steps of 50 slots, like food.
        if (wreckCount >= l) {
            temp = new Particle[l + 50];
            System.arraycopy(wrecks, 0, temp, 0, l);
            wrecks = temp;
            Log.i("999", "----->wreckArray expand len=" + l + " index=" + wreckCount);
        }
        wrecks[wreckCount] = particle;
        wreckCount++;
    }

}
