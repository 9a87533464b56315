/*
 * Builds each sign-in form and posts it through ApiClient, which also adds the current uid and
 * sid. Visitor login and logout send the device id; the QQ and WeChat logins send the access token
 * with openid or unionid. Every reply goes to a new LoginResponseHandler wrapping the caller's
 * callback.
 */
package com.ralrara.game.snake.module.net.request;

import com.ralrara.game.snake.helper.device.DeviceIdHelper;
import com.ralrara.game.snake.module.login.LoginCallback;
import com.ralrara.game.snake.module.login.LoginResponseHandler;
import com.ralrara.game.snake.module.net.ApiClient;
import com.ralrara.game.snake.module.net.ApiUrls;

import java.util.HashMap;

/**
 * Sign-in requests. Each reply carries the user, the login type and a new sid, which
 * LoginResponseHandler stores.
 */
public class LoginApi {

    public static void visitorLogin(LoginCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdHelper.getDeviceId());
        ApiClient.post(ApiUrls.VISITOR_LOGIN_URL, params, new LoginResponseHandler(callback));
    }

    public static void qqLogin(String accessToken, String openId, LoginCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openId);
        ApiClient.post(ApiUrls.QQ_LOGIN_URL, params, new LoginResponseHandler(callback));
    }

    public static void wechatLogin(String accessToken, String unionId, LoginCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("unionid", unionId);
        ApiClient.post(ApiUrls.WECHAT_LOGIN_URL, params, new LoginResponseHandler(callback));
    }

    /**
     * Ends the session; the reply is this device's visitor account, which becomes the current one.
     */
    public static void logout(LoginCallback callback) {
        // Sends the same device_id form as visitorLogin and uses the same handler, so the caller
        // receives an account just as after a visitor login.
        HashMap<String, String> params = new HashMap<>();
        params.put("device_id", DeviceIdHelper.getDeviceId());
        ApiClient.post(ApiUrls.LOGOUT_URL, params, new LoginResponseHandler(callback));
    }
}
