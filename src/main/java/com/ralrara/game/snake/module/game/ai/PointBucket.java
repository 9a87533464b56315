/*
 * Growable list of BodyPart references for one BucketGrid cell. addPoint appends at count and
 * enlarges the array by 1000 slots whenever it is full.
 */
package com.ralrara.game.snake.module.game.ai;

public class PointBucket {

    public BodyPart[] points = new BodyPart[1000];
    public int count = 0;

    public void addPoint(BodyPart point) {
        BodyPart[] temp;
        int l = points.length;
        if (count >= l) {
            temp = new BodyPart[l + 1000];
            System.arraycopy(points, 0, temp, 0, l);
            points = temp;
        }
        points[count] = point;
        count++;
    }

}
