/*
 * Handles the activity info that HomeActivityRunnable fetches. When the home view is still
 * attached and the activity's state is 1 or 2, it builds an ActivityPlanningView and shows it as a
 * dialog on the home view's context; other states and fetch errors show nothing.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.module.home.activityplanning.ActivityPlanningView;
import com.ralrara.game.snake.module.net.response.ActivityCallback;
import com.ralrara.game.snake.module.net.response.ActivityInfo;

class ActivityPlanningCallback implements ActivityCallback {
    final HomeActivityRunnable outer;

    ActivityPlanningCallback(HomeActivityRunnable homeActivityRunnable) {
        this.outer = homeActivityRunnable;
    }

    @Override
    public void onActivity(ActivityInfo activity) {
        // Skips the dialog when the reply arrives after the home view has been detached.
        if (!outer.homeView.attached) {
            return;
        }
        if (activity.state == 1 || activity.state == 2) {
            ActivityPlanningView view = new ActivityPlanningView(outer.homeView.getContext(), activity);
            DialogUtils.showDialogView(outer.homeView.getContext(), view, 1);
        }
    }

    @Override
    public void onError(String message) {
    }
}
