/*
 * Sends each request as a form POST through one shared asynchronous client, adding the stored uid
 * and sid to the caller's parameters, and hands the reply to the given handler.
 */
package com.ralrara.game.snake.module.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.login.UserInfo;

import java.util.HashMap;

/**
 * Posts a form to the game server. Every request also carries the stored uid and sid.
 */
public class ApiClient {
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, HashMap<String, String> params, AsyncHttpResponseHandler handler) {
        // A null map gives an empty form, so a caller such as the banned-word fetch can pass null.
        RequestParams requestParams = params == null ? new RequestParams() : new RequestParams(params);
        requestParams.put(UserInfo.KEY_UID, LoginStorage.loadUid());
        requestParams.put(UserInfo.KEY_SID, LoginStorage.loadSid());
        client.post(url, requestParams, handler);
    }
}
