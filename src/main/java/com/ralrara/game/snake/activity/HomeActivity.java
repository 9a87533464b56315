package com.ralrara.game.snake.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.flamingo.sdk.access.GPApiFactory;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.base.HomeContainerView;
import com.ralrara.game.snake.helper.clip.CropResultHandler;
import com.ralrara.game.snake.helper.dialog.DialogUtils;
import com.ralrara.game.snake.helper.loading.LoadingDialog;
import com.ralrara.game.snake.helper.update.AppUpdater;
import com.ralrara.game.snake.module.home.AvatarModifyView;
import com.ralrara.game.snake.module.home.HomeView;
import com.ralrara.game.snake.module.home.NicknameModifyView;
import com.ralrara.game.snake.module.home.user.UserInfoView;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.QqLoginHelper;
import com.ralrara.game.snake.module.login.UserInfo;
import com.ralrara.game.snake.module.login.WxLoginResponseHandler;
import com.ralrara.game.snake.module.net.ApiClient;
import com.ralrara.game.snake.module.net.ApiUrls;
import com.ralrara.game.snake.module.net.request.LoginApi;
import com.ralrara.game.snake.module.net.request.UserProfileApi;
import com.ralrara.game.snake.module.plugin.PluginManager;
import com.ralrara.game.snake.ui.RankView;
import com.ralrara.game.snake.ui.RuleView;

import java.util.HashMap;

/**
 * Hosts the home screen and its pages (one at a time in the container), the avatar dialog and the
 * QQ / WeChat login.
 */
public class HomeActivity extends BaseActivity {

    LoadingDialog loadingDialog;
    AvatarModifyView avatarView;
    // last known connectivity; false at start, so the sticky connectivity broadcast checks for updates once
    boolean networkConnected;

    private HomeContainerView container;
    private HomeView homeView;
    private UserInfoView userInfoView;
    private HomeNetworkReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        container = (HomeContainerView) findViewById(R.id.activity_home_container);
        loadingDialog = new LoadingDialog(this);

        networkReceiver = new HomeNetworkReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("wx_auth_success");
        filter.addAction("sid_error");
        // Exported because sid_error comes without a package (see registerExported); connectivity
        // and wx_auth_success share this one receiver.
        registerExported(networkReceiver, filter);
        // Unregistered in onDestroy together with networkReceiver.
        AppUpdater.getInstance().registerReceiver(this);

        homeView = new HomeView(this);
        // homeView is kept for the activity's life; every other page is built anew each time it is
        // shown.
        showHomeView();
    }

    public void showHomeView() {
        container.showView(homeView);
        // Refreshed on every return home, so changes made on other pages show up.
        homeView.refreshUserInfo();
    }

    public void showRule() {
        container.showView(new RuleView(this));
    }

    public void showRank() {
        container.showView(new RankView(this));
    }

    public void showUserInfo() {
        // Kept so that refreshUserInfo can update it while it is on screen.
        userInfoView = new UserInfoView(this);
        container.showView(userInfoView);
    }

    void showNicknameModify() {
        container.showView(new NicknameModifyView(this));
    }

    public void showAvatarModify() {
        avatarView = new AvatarModifyView(this);
        DialogUtils.showDialogView(this, avatarView, 1);
    }

    /** Reads the account from the server again, and shows it. */
    public void fetchProfile() {
        homeView.fetchProfile();
    }

    public void refreshUserInfo() {
        homeView.refreshUserInfo();
        // A null parent means the page has been swapped out of the container, so a page that is no
        // longer shown is left alone.
        if (userInfoView != null && userInfoView.getParent() != null) {
            userInfoView.refresh();
        }
    }

    /** QQ login from the visitor panel. */
    public void showLogin() {
        new QqLoginHelper(this).startLogin(new HomeLoginListener(this));
    }

    /** WeChat login through the share plugin; its answer comes back as the wx_auth_success broadcast. */
    public void loginWithWechat() {
        PluginManager.getInstance().loginWechat(this);
    }

    /** Turns the WeChat auth code into a token, then logs in with it (HomeAccountListener). */
    void loginWithCode(String code) {
        loadingDialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        ApiClient.post(ApiUrls.WECHAT_TOKEN_URL, params, new WxLoginResponseHandler(new HomeAccountListener(this)));
    }

    /**
     * A third-party login has stored the account; the profile is read again, and an account with
     * no nickname yet goes on to choose one.
     */
    void onUserInfoLoaded(UserInfo userInfo) {
        // A null userInfo counts as having a nickname, so the nickname step is skipped.
        boolean needsNickname = userInfo != null && TextUtils.isEmpty(userInfo.nickname);
        UserProfileApi.fetchUserInfo(new HomeLoginFlagListener(this, needsNickname));
    }

    /** The server refused the session (sid_error): ask whether to log in again or quit. */
    void onKicked() {
        DialogUtils.showAlertDialog(this, "重新登录", "退出游戏", "登录已失效，请重新登录", null,
                new HomeDialogListener(this));
    }

    /** Answer of the onKicked dialog: log in again the way the account signed in, or leave the game. */
    void onKickedChoice(boolean relogin) {
        if (!relogin) {
            // finish closes only this activity.
            finish();
        } else if (LoginStorage.isQq()) {
            showLogin();
        } else if (LoginStorage.loadLoginType() == UserInfo.LOGIN_TYPE_WX) {
            loginWithWechat();
        } else {
            LoginApi.visitorLogin(new HomeStartupListener(this));
        }
    }

    /** Back from a game: its revives, shields and sprites changed the account at the server. */
    @Override
    protected void onRestart() {
        super.onRestart();
        // This also runs after coming back from any activity started from here, such as the camera
        // or the album.
        fetchProfile();
    }

    /** A page's back goes home, as its own back control does; home itself asks to quit. */
    @Override
    public void onBackPressed() {
        // With the home page out of the container, another page is showing.
        if (homeView.getParent() == null) {
            showHomeView();
        } else {
            homeView.exitGame();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to all three handlers; CropResultHandler acts only on its own request
        // codes.
        GPApiFactory.getGPApi().onActivityResult(this, requestCode, resultCode, data);
        PluginManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        CropResultHandler.onActivityResult(this, requestCode, resultCode, data, new HomeImageUploadListener(this));
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerExported in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
        AppUpdater.getInstance().unregisterReceiver(this);
        super.onDestroy();
    }
}
