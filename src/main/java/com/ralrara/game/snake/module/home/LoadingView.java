/*
 * Loading screen shown while the app connects. load() shows the connecting layout, starts the
 * progress animation and requests the app config; the config listener chains into login and the
 * step callbacks. showError swaps in the retry layout, and onLoginSuccess completes the bar and
 * tells the LoadingCallback. Progress runs on a main-thread Handler through ProgressUpdater, which
 * reads progressStopped, startTime and progressBar directly, while startInit and retryInit drive
 * SDK initialisation with bounded retries.
 */
package com.ralrara.game.snake.module.home;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.module.game.text.BanWordFilter;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.response.ResultCallback;

public class LoadingView extends FrameLayout implements View.OnClickListener {

    /**
     * retryInit gives up once retryCount reaches this, that is after three retries beyond the
     * first attempt.
     */
    private final int MAX_RETRY_TIMES = 3;
    Activity activity;
    private TextView statusText;
    private LoadingCallback listener;
    /**
     * Set by stopProgress; ProgressUpdater stops re-posting itself once it sees true.
     */
    boolean progressStopped;
    NumberProgressBar progressBar;
    /**
     * Start of the current progress run; the bar value comes from the time elapsed since then.
     */
    long startTime;
    private Handler handler;
    private View connectingView;
    private View resultView;
    private int retryCount = 0;
    /**
     * Set by startInit; receives the final init failure from retryInit.
     */
    ResultCallback pendingRequest;

    public LoadingView(Context context) {
        super(context);
        activity = (Activity) context;
        progressStopped = false;
        // Bound to the main looper, so progress updates touch the views on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        initViews(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        progressStopped = false;
        handler = new Handler(Looper.getMainLooper());
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this);
        connectingView = findViewById(R.id.connect_layout);
        statusText = (TextView) findViewById(R.id.status);
        progressBar = (NumberProgressBar) findViewById(R.id.progress_bar);
        resultView = findViewById(R.id.retry_layout);
        findViewById(R.id.quit_button).setOnClickListener(this);
    }

    // SDK初始化回调
    private IGPSDKInitObsv sdkInitObserver = new InitObserver(this);

    void startInit(ResultCallback callback) {
        pendingRequest = callback;
        retryCount = 0;//初始化重试重置为0
        GPApiFactory.getGPApi().initSdk(activity, "YOUR_APP_ID", "YOUR_APP_KEY", sdkInitObserver);
    }

    public void retryInit() {
        // Example: after three retries retryCount is 3, so the next call stops here instead of
        // starting a fifth init.
        if (retryCount >= MAX_RETRY_TIMES) {
            Log.i("999", "初始化失败，请检查网络");
            ToastUtil.showToast("初始化失败，请检查网络");
            if (pendingRequest != null) {
                pendingRequest.onError("");
            }
            return;
        }
        // Pre-increment, so the log and toast count retries from 1.
        Log.i("999", "初始化失败，进行第" + (++retryCount) + "次初始化重试");
        ToastUtil.showToast("初始化失败，进行第" + retryCount + "次初始化重试");
        GPApiFactory.getGPApi().initSdk(activity, "YOUR_APP_ID", "YOUR_APP_KEY", sdkInitObserver);
    }

    /**
     * Stops the bar and replaces the connecting layout with the retry layout.
     */
    void showError(String message) {
        stopProgress();
        connectingView.setVisibility(GONE);
        resultView.setVisibility(VISIBLE);
    }

    IGPUserObsv userObserver = new LoginObserver(this);

    /**
     * Stops the timed animation before forcing 100, so a pending ProgressUpdater does not
     * overwrite the final value.
     */
    final void onLoginSuccess() {
        stopProgress();
        statusText.setText("完成数据对接,登录成功");
        progressBar.setProgress(100);
        if (listener != null) {
            listener.onFinished();
        }
    }

    final void scheduleProgress() {
        // Next tick after 40 ms, about 25 updates per second.
        handler.postDelayed(new ProgressUpdater(this), 40);
    }

    public void startProgress() {
        progressStopped = false;
        // Resetting startTime restarts the curve from 0 each time progress starts.
        startTime = System.currentTimeMillis();
        scheduleProgress();
    }

    public void load(LoadingCallback listener) {
        this.listener = listener;
        // Resets both layouts, so a later load after showError hides the retry layout again.
        connectingView.setVisibility(VISIBLE);
        resultView.setVisibility(GONE);
        statusText.setText("正在连接服务器……");
        startProgress();

        LoadingResultCallback stepCallback = new LoadingResultCallback(this);
        // Each callback wraps the next: the config listener holds the login callback, which holds
        // the step callback.
        LoadingLoginCallback loginCallback = new LoadingLoginCallback(this, stepCallback);
        // 请求配置
        AppConfig.getInstance().fetch(new LoadingConfigListener(this, loginCallback));
        // The banned words are asked for now, so that a first run has them before a nickname is checked.
        BanWordFilter.getInstance();
    }

    public void stopProgress() {
        // Only sets the flag; a ProgressUpdater already posted still runs once, does nothing and
        // does not reschedule.
        progressStopped = true;
    }

    @Override
    public void onClick(View v) {
        // Only the quit button is registered with this listener; any other id is ignored.
        switch (v.getId()) {
            case R.id.quit_button:
                ((Activity) getContext()).finish();
                break;
            default:
                break;
        }
    }
}
