// Stand-in for the Weibo SDK's share api (com.sina.weibo.sdk.api.share.IWeiboShareAPI), a share
// service that is not rebuilt. It plays the Weibo app too (so it counts as installed): sendRequest
// answers the way the app does, by starting the sending activity again (single top, so onNewIntent)
// with the response in its extras: errCode 0 when the message holds text or an image, 2 (failed)
// when it is empty. handleWeiboResponse reads such an intent and hands the response to the handler.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

public class IWeiboShareAPI {
    static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    static final String EXTRA_TRANSACTION = "_weibo_transaction";

    IWeiboShareAPI() {
    }

    /** Nothing to register with: there is no Weibo app. */
    public void registerApp() {
    }

    public boolean isWeiboAppInstalled() {
        return true;
    }

    public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
        boolean hasContent = request.multiMessage != null
                && (request.multiMessage.textObject != null || request.multiMessage.imageObject != null);
        Intent response = new Intent(activity, activity.getClass());
        response.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        response.putExtra(EXTRA_ERR_CODE, hasContent ? 0 : 2);
        response.putExtra(EXTRA_TRANSACTION, request.transaction);
        activity.startActivity(response);
        return true;
    }

    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
            return false;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
        response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResponse(response);
        return true;
    }
}
