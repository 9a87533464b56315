/*
 * Builds Bundle share requests for the Tencent SDK and sends them through a Tencent instance
 * created from the caller's app id. Both share methods read their values from a QqShareParams and
 * report results to a new QqShareListener. handleActivityResult forwards what the host Activity
 * receives back to the SDK, so the listener gets the share outcome.
 */
package com.ralrara.game.snake.module.plugin.share.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.Tencent;

import dalvik.system.DexClassLoader;

/*
 * QQ分享工具类
 */
public class QqShare {
    /**
     * 分享到QQ
     */
    public static void shareToQq(Activity act, DexClassLoader classLoader,QqShareParams params) {
        final Bundle shareParams = new Bundle();
        shareParams.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE, com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        shareParams.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE, params.title);
        shareParams.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_SUMMARY, params.summary);
        // TextUtils.isEmpty covers both null and zero-length paths, so in either case the share is
        // sent without a local image key.
        if(!TextUtils.isEmpty(params.imageLocalUrl)){
        	shareParams.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, params.imageLocalUrl);
        }
        shareParams.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TARGET_URL, params.targetUrl);
        
        // A fresh Tencent instance is created for each share from params.appId.
        Tencent tc=Tencent.createInstance(params.appId, act);
        tc.shareToQQ(act, shareParams, new QqShareListener());
   }
    
    /**
     * Call this from the host Activity's onActivityResult with its unchanged arguments, so the SDK
     * can match requestCode and pass the outcome to a new QqShareListener.
     */
    public static void handleActivityResult(Context context,int requestCode,int resultCode,Intent data){
    	Tencent.onActivityResultData(requestCode, resultCode, data, new QqShareListener());
    }

    /**
     * 分享到QQ空间
     */
    public static void shareToQzone(Activity act, DexClassLoader classLoader,QqShareParams params) {
        final Bundle shareParams = new Bundle();
        // Keys here are plain strings rather than QQShare constants, and a list of image URLs is
        // sent instead of a single local path.
        shareParams.putInt("req_type", 1);
        shareParams.putString("title", params.title);
        shareParams.putString("summary", params.summary);
        shareParams.putString("targetUrl", params.targetUrl);
        shareParams.putStringArrayList("imageUrl", params.imageUrls);
        Tencent.createInstance(params.appId, act).shareToQQ(act, shareParams, new QqShareListener());
    }
}
