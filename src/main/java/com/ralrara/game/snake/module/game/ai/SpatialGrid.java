/*
 * Partitions the arena into a 16×16 grid of CellBucket cells, so that collision and food lookups
 * only touch cells near a head. Each frame the caller clears the grid, which also marks the frame
 * timer, then re-adds body parts and the active food and wrecks. SnakeAi then reads buckets at the
 * index that cellIndex computes.
 */
package com.ralrara.game.snake.module.game.ai;

import com.ralrara.game.snake.module.game.particle.Particle;
import com.ralrara.game.snake.module.game.ui.FrameTimer;
import com.ralrara.game.snake.module.game.ui.MathHelper;

import java.util.ArrayList;

public class SpatialGrid {

    public static float offsetX = AiConfig.cellScaleX * MathHelper.worldScale;
    public static float offsetY = AiConfig.cellScaleY * MathHelper.pixelRatio;
    /**
     * Each cell is 1/16 of the full width 2·offsetX, the same span as SnakeAi's minX..maxX.
     */
    public static float cellWidth = (offsetX * 2) / 16;
    public static float cellHeight = (offsetY * 2) / 16;
    static int cellCount = 256;
    public CellBucket[] buckets = new CellBucket[cellCount];

    public SpatialGrid() {
        // 初始化块
        for (int i = 0; i < cellCount; i++) {
            buckets[i] = new CellBucket();
        }
    }

    public static int cellIndex(float x, float y) {
        int col = (int) ((offsetX + x) / cellWidth);
        // Row 0 is the top row because y grows upward. For example, x = −offsetX + 2.5·cellWidth
        // and y = offsetY − 0.5·cellHeight give col 2, row 0, index 2.
        int row = (int) ((offsetY - y) / cellHeight);
        int cellIdx = ((row + 1) - 1) * 16 + ((col + 1) - 1);
        // Points outside the arena are clamped into cell 0 or cell 255 instead of being dropped.
        if (cellIdx < 0) {
            cellIdx = 0;
        }
        if (cellIdx > cellCount - 1) {
            cellIdx = cellCount - 1;
        }
        return cellIdx;
    }

    /**
     * 当前map中所有内容清空，做到下一帧
     */
    public void clear() {
        FrameTimer.markFrame();
        for (CellBucket bucket : buckets) {
            // Only the counts are reset; each bucket keeps its arrays for reuse in the next frame.
            bucket.bodyCount = 0;
            bucket.foodCount = 0;
            bucket.wreckCount = 0;
        }
    }

    public void addBody(BodyPart body) {
        int index = cellIndex(body.x, body.y);
        CellBucket bucket = buckets[index];
        bucket.addBody(body);
    }

    public void addFoods(ArrayList<Particle> foods) {
        Particle pa;
        int size = foods.size();
        for (int i = 0; i < size; i++) {
            pa = foods.get(i);
            // Inactive particles are left out of the buckets, so scans only iterate over live
            // ones.
            if (!pa.isActive()) {
                continue;
            }
            int index = cellIndex(pa.currentX, pa.currentY);
            CellBucket bucket = buckets[index];
            bucket.addFood(pa);
        }
    }

    public void addWrecks(ArrayList<Particle> wrecks) {
        Particle pa;
        int len = wrecks.size();
        for (int i = 0; i < len; i++) {
            pa = wrecks.get(i);
            if (pa.isActive()) {
                int index = cellIndex(pa.currentX, pa.currentY);
                CellBucket bucket = buckets[index];
                bucket.addWreck(pa);
            }
        }
    }
}
