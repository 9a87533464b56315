// Stand-in for Tencent's QQ SDK (com.tencent.tauth.Tencent), a sign-in and share service that is
// not rebuilt; there is no QQ app to hand over to, so the answers are posted to the main looper:
// - login answers onComplete with a JSONObject holding access_token (new for each login), openid
//   (fixed per app id) and expires_in, and opens the app id's session (see QQAuth);
// - shareToQQ answers onComplete with a JSONObject {"ret": 0};
// - onActivityResultData finds no result, since nothing is handed over to another activity.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQAuth;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final String appId;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        QQAuth.createInstance(appId, context).setAccessToken(token);
        try {
            JSONObject response = new JSONObject();
            response.put("ret", 0);
            response.put("openid", UUID.nameUUIDFromBytes(appId.getBytes()).toString().replace("-", "").toUpperCase());
            response.put("access_token", token);
            // Always 90 days (7776000 s / 86400), unlike the SDK, whose expiry comes from the
            // server.
            response.put("expires_in", 7776000);
            answer(listener, response);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        try {
            answer(listener, new JSONObject().put("ret", 0));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private void answer(final IUiListener listener, final JSONObject response) {
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
