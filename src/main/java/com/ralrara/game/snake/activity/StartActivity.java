package com.ralrara.game.snake.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.home.LoadingView;
import com.ralrara.game.snake.module.net.request.LoginApi;

/**
 * Launcher: the logo fades in, stays a second, fades out, then the loading view connects and logs
 * in before the home screen opens.
 */
public class StartActivity extends BaseActivity {

    ImageView logoImage;
    private LoadingView loadingView;
    private SplashSessionReceiver sessionReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        logoImage = (ImageView) findViewById(R.id.start_icon_image);

        sessionReceiver = new SplashSessionReceiver(this);
        IntentFilter filter = new IntentFilter("sid_error");
        // Registered before the animations start, so a sid_error that arrives during loading is
        // caught.
        registerExported(sessionReceiver, filter);

        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Fade in for 1 s, hold for 1 s (handled in the listener), then fade out for 0.5 s before
        // loading starts.
        fadeIn.setDuration(1000);
        fadeIn.setAnimationListener(new SplashFadeInListener(this));
        logoImage.startAnimation(fadeIn);
    }

    void fadeOutLogo() {
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(500);
        // fillAfter keeps the logo at alpha 0 once the fade ends; without it the logo would
        // reappear under the loading view.
        fadeOut.setFillAfter(true);
        fadeOut.setAnimationListener(new SplashFadeOutListener(this));
        logoImage.startAnimation(fadeOut);
    }

    void showLoading() {
        loadingView = new LoadingView(this);
        // addContentView lays the loading view over the existing layout instead of replacing it.
        addContentView(loadingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.load(new SplashReadyListener(this));
    }

    void goHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Posted rather than called, so this activity finishes on a later pass of the main loop,
        // after HomeActivity has been started.
        logoImage.post(new SplashFinishTask(this));
    }

    /**
     * The stored session was refused (code 401), which leaves the loading chain without an answer:
     * log in again as a visitor, then go home or give up.
     */
    void onSidError() {
        LoginApi.visitorLogin(new SplashLoginListener(this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerExported in onCreate.
        unregisterReceiver(sessionReceiver);
        super.onDestroy();
    }
}
