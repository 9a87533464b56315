// Stand-in for Tencent's QQ SDK session holder (com.tencent.connect.auth.QQAuth): one session per
// app id, opened by Tencent.login (setAccessToken) and closed by logout, kept in memory only.
package com.tencent.connect.auth;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class QQAuth {
    private static final Map<String, String> TOKENS = new HashMap<>();
    private final String appId;

    private QQAuth(String appId) {
        this.appId = appId;
    }

    public static QQAuth createInstance(String appId, Context context) {
        return new QQAuth(appId);
    }

    public void setAccessToken(String token) {
        TOKENS.put(appId, token);
    }

    public boolean isSessionValid() {
        return TOKENS.get(appId) != null;
    }

    public void logout(Context context) {
        TOKENS.remove(appId);
    }
}
