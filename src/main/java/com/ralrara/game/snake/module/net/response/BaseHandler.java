/*
 * Base for every response handler here. It decodes an HTTP body as UTF-8 JSON, routes it by its
 * code field, and calls the subclass's handleResponse or handleError. Subclasses only parse data
 * and forward to their callback. Transport failures and unexpected codes go to handleError and
 * never reach handleResponse.
 */
package com.ralrara.game.snake.module.net.response;

import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.ralrara.game.snake.base.SkApplication;
import com.ralrara.game.snake.module.utils.NetworkUtils;

import org.apache.http.Header;

public abstract class BaseHandler extends AsyncHttpResponseHandler {

    public abstract void handleResponse(JsonObject json);

    public abstract void handleError(String reason);

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable throwable) {
        // Status code, headers, body and throwable are ignored. Only connectivity decides between
        // the request-failed and the network-not-connected message.
        if (NetworkUtils.isNetworkAvailable()) {
            handleError("请求失败");
        } else {
            handleError("网络未连接");
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        try {
            String s = new String(body, "utf-8");
            JsonParser parser = new JsonParser();
            JsonObject json = parser.parse(s).getAsJsonObject();
            // A response without a code field is treated as success and passed whole to
            // handleResponse.
            if (json.has("code")) {
                int code = json.get("code").getAsInt();
                // A 401 only broadcasts the sid_error action through the application. Neither
                // handleResponse nor handleError runs, so the callback hears nothing.
                if (code == 401) {
                    Intent intent = new Intent("sid_error");
                    SkApplication.getInstance().sendBroadcast(intent);
                } else if (code == 200) {
                    handleResponse(json);
                } else {
                    // Error text comes from message, else result, else stays empty.
                    // {"code":500,"message":"x"} gives "x", and {"code":500} gives "".
                    String msg = "";
                    if (json.has("message")) {
                        msg = json.get("message").getAsString();
                    } else if (json.has("result")) {
                        msg = json.get("result").getAsString();
                    }
                    handleError(msg);
                }
            } else {
                handleResponse(json);
            }
        } catch (Exception e) {
            // Catches a bad encoding, a null body, invalid or non-object JSON, a non-integer code,
            // and anything thrown by a subclass's handleResponse. All of these are reported with
            // the data-error message and logged.
            handleError("数据异常");
            Log.e("BaseHandler", "onSuccess: ", e);
        }
    }
}
