/*
 * Shows one activity panel with a title, an image and an action button. The context-only
 * constructor asks GameApi for the task list and fills itself when onActivity or onError is called
 * back. The other constructor fills itself at once from a given ActivityInfo. When the state is 2,
 * the action button claims the reward through PlanningRequestCallback. Every action or close tap
 * ends in dismiss, which calls the OnDialogAction given to setDismissCallback, so that callback
 * must be set before any tap.
 */
package com.ralrara.game.snake.module.home.activityplanning;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.dialog.DismissCallbackSetter;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.GameApi;
import com.ralrara.game.snake.module.net.response.ActivityCallback;
import com.ralrara.game.snake.module.net.response.ActivityInfo;
import com.ralrara.game.snake.module.utils.DpUtil;
import com.squareup.picasso.Picasso;

public class ActivityPlanningView extends FrameLayout implements View.OnClickListener,
        DismissCallbackSetter, ActivityCallback {
    private TextView titleView;
    private TextView subtitleView;
    private ImageView imageView;
    private Drawable loadingDrawable;
    private Drawable errorDrawable;
    /**
     * State from the last ActivityInfo. A value of 2 makes the action button claim a reward, and 1
     * or 2 shows the button as on.
     */
    private int activityState;
    /**
     * Id sent with the reward claim; it comes from the last ActivityInfo.
     */
    private int activityId;
    private OnDialogAction listener;

    public ActivityPlanningView(Context context) {
        super(context);
        initView(true);
    }

    public ActivityPlanningView(Context context, ActivityInfo info) {
        super(context);
        // when using this constructor, activity callback will not be used
        initView(false);
        onActivity(info);
    }

    /**
     * Inflation and the view lookups must come before onActivity, which writes into titleView,
     * subtitleView and imageView.
     */
    private void initView(boolean fetchList) {
        LayoutInflater.from(getContext()).inflate(R.layout.home_activity_planning, this);
        findViewById(R.id.closeButton).setOnClickListener(this);
        findViewById(R.id.actionButton).setOnClickListener(this);
        // Must run before imageView gets loadingDrawable below, or a null drawable would be set.
        loadImages();
        titleView = (TextView) findViewById(R.id.titleText);
        imageView = (ImageView) findViewById(R.id.imageView);
        // subtitleView is the action button itself, so the button text comes from info.buttonText.
        subtitleView = (TextView) findViewById(R.id.actionButton);
        imageView.setImageDrawable(loadingDrawable);
        // The result arrives later through onActivity or onError; until then the loading
        // placeholder stays visible.
        if(fetchList) GameApi.fetchTaskList(this);
    }

    private void loadImages() {
        // Both placeholder drawables are built with the same dp arguments and differ only in their
        // text, one for loading and one for failure.
        loadingDrawable = com.a.a.a.a().a().a(DpUtil.dp(getContext(), 417.0F))
                .b(DpUtil.dp(getContext(), 198.0F))
                .c(DpUtil.dp(getContext(), 14.0F))
                .b()
                .a("正在加载图片",
                        getContext().getResources().getColor(R.color.placeholder_text),
                        DpUtil.dp(getContext(), 5.0F));

        errorDrawable = com.a.a.a.a().a().a(DpUtil.dp(getContext(), 417.0F))
                .b(DpUtil.dp(getContext(), 198.0F))
                .c(DpUtil.dp(getContext(), 14.0F))
                .b()
                .a("加载图片失败",
                        getContext().getResources().getColor(R.color.placeholder_text),
                        DpUtil.dp(getContext(), 5.0F));
    }

    /**
     * Only state 2 starts a reward claim, showing a loading overlay that the callback later
     * dismisses. dismiss runs at once in every state, without waiting for the claim to return.
     */
    private void onActionClick() {
        switch (activityState) {
            case 2: {
                LoadingManager loading = new LoadingManager();
                loading.showLoading(getContext(), null, true);
                GameApi.fetchActivityReward(activityId, new PlanningRequestCallback(this, loading));
                break;
            }
        }
        dismiss();
    }

    public void dismiss() {
        listener.onAction();
    }

    @Override
    public void setDismissCallback(OnDialogAction callback) {
        this.listener = callback;
    }

    @Override
    public void onActivity(ActivityInfo info) {
        // Kept so that a later action tap knows whether to claim and which id to send.
        activityState = info.state;
        activityId = info.id;
        titleView.setText(info.title);
        // A null buttonText keeps the button text from the layout.
        if(info.buttonText != null) subtitleView.setText(info.buttonText);
        // A null or empty URL shows the failure image directly; otherwise Picasso shows the
        // loading image until the download ends and the failure image if it fails.
        if(TextUtils.isEmpty(info.imageUrl)) {
            imageView.setImageDrawable(errorDrawable);
        } else {
            Picasso.with(getContext())
                    .load(info.imageUrl)
                    .placeholder(loadingDrawable)
                    .error(errorDrawable)
                    .into(imageView);
        }

        // States 1 and 2 get the on background, and every other state gets the off background.
        switch (info.state) {
            case 1:
            case 2:
                subtitleView.setBackgroundResource(R.drawable.activity_button_on);
                break;
            default:
                subtitleView.setBackgroundResource(R.drawable.activity_button_off);
                break;
        }
    }

    /**
     * Toasts the message and shows the failure image; the panel stays open.
     */
    @Override
    public void onError(String errorMessage) {
        ToastUtil.showToast(errorMessage);
        imageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionButton:
                onActionClick();
                break;
            case R.id.closeButton:
                dismiss();
                break;
        }
    }
}
