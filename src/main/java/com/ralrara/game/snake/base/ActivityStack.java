/*
 * Process-wide registry of activities, so that all of them can be finished at once.
 */
package com.ralrara.game.snake.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance = new ActivityStack();
    /**
     * Activities are finished in reverse order of pushing, so the one pushed last is finished
     * first.
     */
    private Stack<Activity> activities = new Stack<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void finishAll() {
        // Each activity is popped before it is finished, so the stack is empty when the loop ends.
        while (!activities.empty()) {
            Activity activity = activities.pop();
            activity.finish();
        }
    }

    public void remove(Activity activity) {
        // Removes the first matching entry; an activity that was never pushed leaves the stack
        // unchanged.
        activities.remove(activity);
    }
}
