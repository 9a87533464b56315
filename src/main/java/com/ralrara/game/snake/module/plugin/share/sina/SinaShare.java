/*
 * Builds a Weibo multi-message share and sends it through the Weibo SDK. The method returns false
 * only when the Weibo app is not installed. The outcome of the share arrives later through the
 * SDK's response handling, not through this return value.
 */
package com.ralrara.game.snake.module.plugin.share.sina;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/*
 * 新浪分享工具类
 */
public class SinaShare {
	public static boolean shareToSina(Activity act,String appKey,String text,Bitmap bm){
        final IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(act, appKey);
        // The app is registered before any request is sent, and a new API object is created on
        // every call.
        mWeiboShareAPI.registerApp();
        
        Log.i("999", "------>share2Sina desc="+text);
        
        if (!mWeiboShareAPI.isWeiboAppInstalled()) {
        	return false;
        }
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // The text and image parts are each optional. With empty text and a null bitmap, the
        // request is still sent, carrying neither part.
        if(!TextUtils.isEmpty(text)){
        	TextObject textObject = new TextObject();
        	textObject.text = text;
            weiboMessage.textObject = textObject;
        }
        if(bm!=null){
        	ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bm);
            weiboMessage.imageObject = imageObject;
        }
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        mWeiboShareAPI.sendRequest(act, request);  //发起分享
        return true;
	}
}
