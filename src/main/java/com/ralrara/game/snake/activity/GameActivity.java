/*
 * Hosts the snake game screen. onCreate inflates the layout, gives the roulette and info views to
 * the SnakeSurfaceView, places the roulette and boost button for left- or right-handed play from a
 * saved preference, and shows the shield count as a badge on the shield button. The lifecycle
 * callbacks, along with onNewIntent and onActivityResult, are forwarded to the object returned by
 * GPApiFactory.getGPApi(). Background music follows pause and resume. Restart and resume requests
 * go straight to the surface view, and the back key needs a second press within two seconds to
 * leave.
 */
package com.ralrara.game.snake.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flamingo.sdk.access.GPApiFactory;
import com.readystatesoftware.viewbadger.BadgeView;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.module.utils.SoundManager;
import com.ralrara.game.snake.module.game.GameInfoView;
import com.ralrara.game.snake.module.game.GameSettings;
import com.ralrara.game.snake.module.game.RouletteView;
import com.ralrara.game.snake.module.game.SnakeSurfaceView;
import com.ralrara.game.snake.module.game.ui.DisplayUtil;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.plugin.PluginManager;

public class GameActivity extends BaseActivity {

    /**
     * Plays the start sound before the intent is sent, so the sound starts while the activity is
     * still being created.
     */
    public static void start(Context context){
        SoundManager.getInstance().playStart();
        Intent intent = new Intent(context,GameActivity.class);
        context.startActivity(intent);
    }
    SnakeSurfaceView snakeView ;
    GameInfoView infoView;
    RouletteView rouletteView;
    ImageView  boostButton,shieldButton;
    private BadgeView shieldBadge;
    private long lastBackPressTime = 0;//上一次点击退出的时间（毫秒）

    /**
     * Mirror of layoutForLeftHand: the roulette is pinned bottom-right and the boost button
     * bottom-left with 30 dp margins. Both replace the params that onCreate set earlier.
     */
    private void layoutForRightHand(){
        RelativeLayout.LayoutParams rouletteParams = new RelativeLayout.LayoutParams(RouletteView.width, RouletteView.height);
        rouletteParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rouletteParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rouletteView.setLayoutParams(rouletteParams);
        // The roulette's left field must follow its new position. For example, a 1080 px screen
        // and a 300 px roulette give left = 780 + RouletteView.top, while the left-hand layout
        // uses RouletteView.top alone.
        rouletteView.left = DisplayUtil.getScreenWidth() - RouletteView.width + RouletteView.top;

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(80f),DisplayUtil.dpToPx(80f));
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        buttonParams.leftMargin = DisplayUtil.dpToPx(30f);
        buttonParams.bottomMargin =DisplayUtil.dpToPx(30f);
        boostButton.setLayoutParams(buttonParams);
    }

    /**
     * Default layout: the roulette sits bottom-left and the boost button bottom-right, so the two
     * controls always end up on opposite sides.
     */
    private void layoutForLeftHand(){
        RelativeLayout.LayoutParams rouletteParams = new RelativeLayout.LayoutParams(RouletteView.width, RouletteView.height);
        rouletteParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rouletteParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rouletteView.setLayoutParams(rouletteParams);
        rouletteView.left = RouletteView.top;

        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(DisplayUtil.dpToPx(80f),DisplayUtil.dpToPx(80f));
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonParams.rightMargin = DisplayUtil.dpToPx(30f);
        buttonParams.bottomMargin = DisplayUtil.dpToPx(30f);
        boostButton.setLayoutParams(buttonParams);
    }

    private void bindButtons(){
        boostButton.setOnTouchListener(new BoostTouchListener(this));
        shieldButton.setOnClickListener(new ShieldClickListener(this));

    }

    public void restartGame(){
        snakeView.restartGame();
    }

    /**
     * A count of zero or below is shown as "0", so the badge never shows a negative number. It
     * needs shieldBadge, which onCreate creates just before the first call.
     */
    public void updateShieldCount(int count){
        if(count > 0){
            shieldBadge.setText(String.valueOf(count));
        }else{
            shieldBadge.setText("0");
        }
        shieldBadge.a();
    }

    public void resumeGame(){
        snakeView.resumeGame();
    }

    /**
     * The result goes to the SDK first and then to PluginManager, so both receive every activity
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        GPApiFactory.getGPApi().onActivityResult(this, requestCode, resultCode, intent);
        PluginManager.getInstance().onActivityResult(this, requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press only shows the toast. Presses at t and
        // t+1500 ms exit; presses at t and t+2500 ms show the toast again and restart the window.
        long now = System.currentTimeMillis();
        // 两秒内再次按返回键才退出
        if (now - lastBackPressTime > 2000L) {
            ToastUtil.showToast("再按一次退出游戏");
            lastBackPressTime = now;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GPApiFactory.getGPApi().onCreate(this);
        setContentView(R.layout.activity_main);
        snakeView = (SnakeSurfaceView) findViewById(R.id.main_snake_surface_view);
        infoView = (GameInfoView) findViewById(R.id.main_snake_game_info_view);
        rouletteView = (RouletteView) findViewById(R.id.main_roulette_view);
        boostButton = (ImageView) findViewById(R.id.main_speedup_bt);
        shieldButton = (ImageView) findViewById(R.id.main_shield_bt);
        snakeView.setRouletteView(rouletteView);
        snakeView.setGameInfoView(infoView);
        // These first params only pin the roulette to the bottom. The handedness layout below
        // replaces them with a full set that includes the horizontal side.
        RelativeLayout.LayoutParams rouletteParams = new RelativeLayout.LayoutParams(RouletteView.width, RouletteView.height);
        rouletteParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rouletteView.setLayoutParams(rouletteParams);
        bindButtons();
        Log.i("999", "------->GameActivity onCreate : " + bundle);
        // The left-handed layout is used when the preference has never been saved.
        if (GameInfoPrefs.getInstance().getBoolean("is_operate_left", true)) {
            layoutForLeftHand();
        } else {
            layoutForRightHand();
        }
        // Settings are initialised only on a fresh launch. When the activity is recreated from a
        // saved state bundle, this call is skipped.
        if (bundle == null) {
            GameSettings.init(300);
        }
        // The badge must exist before updateShieldCount writes to it. The starting count comes
        // from the stored user info.
        shieldBadge = new BadgeView(this, shieldButton);
        updateShieldCount(LoginStorage.loadUserInfo().shield);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("999", "------->GameActivity onPause");
        GPApiFactory.getGPApi().onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GPApiFactory.getGPApi().onNewIntent(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("999", "------->GameActivity onPause");
        GPApiFactory.getGPApi().onPause(this);
        SoundManager.getInstance().pauseBgm();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i("999", "------->GameActivity onReStart");
        GPApiFactory.getGPApi().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("999", "------->GameActivity onResume");
        GPApiFactory.getGPApi().onResume(this);
        // Music restarts only if the game is not paused, so returning to a paused game stays
        // silent. onPause always pauses it.
        if (!snakeView.isPaused()) {
            SoundManager.getInstance().playBgm();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("999", "------->GameActivity onStart");
        GPApiFactory.getGPApi().onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("999", "------->GameActivity onStop");
        GPApiFactory.getGPApi().onStop(this);
    }
}
