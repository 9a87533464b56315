package com.ralrara.game.snake;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.activity.StartActivity;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Does the host's part for tests and the start: the server stand-in, the main looper, the launch. */
public final class AppRun {

    private AppRun() {
    }

    /** Runs the main looper (and its clock) while the HTTP threads answer, until the condition holds. */
    public static void runUntil(BooleanSupplier condition) {
        // A limit of 20 seconds in wall time, after which the test fails.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the main looper");
            }
            // Moves the looper clock 50 ms so delayed posts run; the short sleep gives the real
            // HTTP threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while of the app's own time, letting requests answer. */
    public static void runFor(long millis) {
        // The deadline is wall time, while each pass moves the looper clock 50 ms, so app time
        // does not match the given millis.
        long until = System.currentTimeMillis() + millis;
        runUntil(() -> System.currentTimeMillis() >= until);
    }

    /** The activity that the given one asked to start, created and resumed. */
    public static <T extends Activity> T startNext(Activity from, Class<T> type) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is kept in the array, which
        // the lambda can write to.
        runUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // A different activity fails at once instead of being built.
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        // setup() creates, starts and resumes the activity.
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** Launches the program as a user does: the splash and loading, then the home screen. */
    public static HomeActivity launchToHome() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        HomeActivity home = startNext(start.get(), HomeActivity.class);
        // Gives the home screen's first requests time to answer.
        runFor(300);
        // as the system does, the finished splash is destroyed, and its sid_error receiver with it
        if (start.get().isFinishing()) {
            start.destroy();
        }
        return home;
    }

    /** The text of the latest toast (ToastUtil's own view), or null when none was shown. */
    public static String toastText() {
        // Only toasts built with ToastUtil's view, which holds R.id.toast_text, work here.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The first view of the given class in the tree under the given view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // Depth-first, children in order, after the view itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view with this id in the latest showing dialog that holds one. */
    public static View shown(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Newest first; dialogs that are no longer showing are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static GameServerStandIn startServer() {
        try {
            // The IOException is turned into a failure, so tests need not declare it.
            return GameServerStandIn.startForApp();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
