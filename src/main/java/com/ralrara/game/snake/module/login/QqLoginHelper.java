/*
 * Runs the QQ authorization flow for one activity and passes the resulting token to the game
 * server. startLogin stores the caller's LoginCallback, resets any valid QQ session, shows a
 * loading dialog and starts the Tencent login with this object as listener. Each listener method
 * closes the dialog. On completion the access token and openid are parsed and sent through
 * LoginApi.qqLogin, and a QqLoginRelay forwards the server's answer to the stored callback.
 */
package com.ralrara.game.snake.module.login;

import android.app.Activity;
import android.content.Context;

import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.net.request.LoginApi;
import com.tencent.connect.auth.QQAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QqLoginHelper implements IUiListener{
    private static final String TAG = QqLoginHelper.class.getName();
    private Context context;
    private Tencent tencent;
    private Activity activity;
    private LoadingManager loadingDialog;
    /**
     * Static, so one QQAuth instance is shared by all helpers and replaced on every startLogin.
     */
    private static QQAuth qqAuth;
    /**
     * Package-visible so QqLoginRelay can read it when the server replies; a later startLogin
     * replaces it.
     */
    LoginCallback callback;
    public QqLoginHelper(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    private void parseAuthResult(Object response) {
        try {
            JSONObject jsonObj = new JSONObject(response.toString());
            String access_token = jsonObj.getString("access_token");
            String open_id = jsonObj.getString("openid");
            LoginApi.qqLogin(access_token, open_id, new QqLoginRelay(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void startLogin(LoginCallback callback) {
        this.callback = callback;
        qqAuth = QQAuth.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext());
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        // Logging out an existing valid session first makes each startLogin begin a new
        // authorization.
        if (qqAuth.isSessionValid()) {
            qqAuth.logout(context);
        }
        loadingDialog = new LoadingManager();
        loadingDialog.showLoading(context, "正在进行授权", false);
        tencent.login(activity, "all", this);
    }

    @Override
    public void onCancel() {
        // The dialog stays null until startLogin creates it, hence the check in each listener
        // method.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
    }

    @Override
    public void onComplete(Object o) {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        parseAuthResult(o);
    }

    @Override
    public void onError(UiError uiError) {
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        ToastUtil.showToast(uiError.toString());
    }

}
