/*
 * Divides the arena into a 4×4 grid of PointBucket cells that collect sampled body parts for one
 * frame. Callers reset the counts with clear and then add parts; addBodies also sorts bucketList
 * by occupancy. The buckets array keeps the fixed cell order, and indexOfBucket maps a sorted
 * position back to a cell index. Static helpers convert between world coordinates and cell
 * indices.
 */
package com.ralrara.game.snake.module.game.ai;

import com.ralrara.game.snake.module.game.ui.MathHelper;

import java.util.ArrayList;
import java.util.Collections;

public class BucketGrid {

    public static float offsetX = AiConfig.cellScaleX * MathHelper.worldScale;
    public static float offsetY = AiConfig.cellScaleY * MathHelper.pixelRatio;
    /**
     * Each cell spans one quarter of the full width (2·offsetX) and one quarter of the full
     * height.
     */
    public static float cellWidth = (offsetX * 2) / 4;
    public static float cellHeight = (offsetY * 2) / 4;
    public static int cellCount = 16;
    public ArrayList<PointBucket> bucketList = new ArrayList<PointBucket>();
    public PointBucket[] buckets = new PointBucket[cellCount];
    private BucketComparator comparator = new BucketComparator(this);


    public BucketGrid() {
        for (int i = 0; i < cellCount; i++) {
            PointBucket bucket = new PointBucket();
            buckets[i] = bucket;
            bucketList.add(bucket);
        }
    }

    public static int cellIndex(float x, float y) {
        int col = (int) ((offsetX + x) / cellWidth);
        // Rows count downward from the top edge because y grows upward. For example, with offsetY
        // 4 and cellHeight 2, y = 3 gives row 0 and y = −3 gives row 3.
        int row = (int) ((offsetY - y) / cellHeight);
        int cellIdx = ((row + 1) - 1) * 4 + (col + 1) - 1;
        // Points outside the arena are clamped into cell 0 or cell 15 instead of being rejected.
        if (cellIdx < 0) {
            cellIdx = 0;
        }
        if (cellIdx > cellCount - 1) {
            cellIdx = cellCount - 1;
        }
        return cellIdx;
    }

    public static float cellX(int cellIdx) {
        int col = cellIdx % 4;
        // This is the left edge of the cell's column in world units.
        return cellWidth * col - offsetX;
    }

    public static float cellY(int cellIdx) {
        int row = cellIdx / 4;
        // This is the top edge of the cell's row.
        return offsetY - cellHeight * row;
    }

    public int indexOfBucket(int bucketOfInterest) {
        // Takes a position in the sorted bucketList and finds which fixed grid cell that bucket
        // belongs to, returning 0 when no match is found.
        PointBucket searchBucket = bucketList.get(bucketOfInterest);
        for (int i = 0; i < cellCount; i++) {
            PointBucket bucket = buckets[i];
            if (bucket == searchBucket) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 清空数据，到下一帧，不是删除
     */
    public void clear() {
        for (PointBucket bucket : buckets) {
            // Only the counts are reset; the arrays and their old references are kept and get
            // overwritten by the next frame's adds.
            bucket.count = 0;
        }
    }

    public void addBody(BodyPart body) {
        int index = cellIndex(body.x, body.y);
        PointBucket bucket = buckets[index];
        bucket.addPoint(body);
    }

    public void addBodies(ArrayList<BodyPart> bodies) {
        int ic = bodies.size();
        int ds = AiConfig.segmentSpacing;
        // Samples every segmentSpacing-th part, starting segmentSpacing back from the end of the
        // list. For example, 12 parts with spacing 5 add indices 7 and 2.
        for (int i = ic - ds; i >= 0; i -= ds) {
            BodyPart body = bodies.get(i);
            addBody(body);
        }
        // The sort reorders bucketList only; buckets keeps the cell order that cellIndex relies
        // on.
        Collections.sort(bucketList, comparator);
    }
}
