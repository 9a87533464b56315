/*
 * Orders PointBucket objects by how many points they hold, fewest first, so that BucketGrid can
 * sort its bucket list by how crowded each cell is.
 */
package com.ralrara.game.snake.module.game.ai;

import java.util.Comparator;

class  BucketComparator implements Comparator {

    final BucketGrid grid;

    BucketComparator(BucketGrid grid) {
        this.grid = grid;
    }

    public int compareBuckets(PointBucket bucket1, PointBucket bucket2) {
        int count1 = bucket1.count;
        int count2 = bucket2.count;
        if (count1 == count2) {
            return 0;
        }
        return count1 > count2 ? 1 : -1;
    }

    @Override
    public int compare(Object first, Object second) {
        // The raw Comparator casts both arguments, so anything other than a PointBucket throws
        // ClassCastException.
        return compareBuckets((PointBucket) first, (PointBucket) second);
    }
}
