/*
 * An Activity that both starts a Weibo share and receives its result, choosing its role from the
 * static startShare flag. If a caller sets startShare to true before launching it, onCreate builds
 * the share text from AppConfig and sends it through PluginManager. Otherwise it treats the
 * launching Intent as a Weibo response and finishes. Responses that arrive while it is alive come
 * through onNewIntent, and onResponse shows a toast for the result code and then closes the
 * activity.
 */
package com.ralrara.game.snake.module.plugin.share.sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.plugin.PluginManager;

/*
 * 新浪分享页面
 */
public class SinaShareActivity extends Activity implements IWeiboHandler.Response{
	/**
	 * RAM中的标识位，如果true直接分享。false时走回调流程处理。
	 */
	public static boolean startShare = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String shareUrl = getIntent().getStringExtra("share_url");
		// Falls back to the configured share URL when the Intent carries no "share_url". desc is
		// the title, content and URL joined with no separators.
		if(TextUtils.isEmpty(shareUrl))
			shareUrl=AppConfig.getInstance().getShareUrl();
		String desc=AppConfig.getInstance().getShareTitle()+AppConfig.getInstance().getShareContent()+shareUrl;
		Log.i("999", "----->SinaShareActivity onCreate savedInstanceState="+savedInstanceState+" start_share="+startShare);
		if (!startShare) { // 微博分享流程完成
			IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
			mWeiboShareAPI.handleWeiboResponse(getIntent(), this);
			finish();
		} else {
			// On success the activity stays open to receive the response. If the share could not
			// start, it finishes at once.
			boolean rtn=PluginManager.getInstance().shareWeiboDirect(this, "YOUR_WEIBO_APP_KEY",desc, null);
			if(!rtn)
				finish();
		}
		// The flag is cleared after either branch, so the next creation is treated as a response
		// unless a caller sets it again.
		startShare = false; // 复位开关
	}

	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i("999", "----->SinaShareActivity onNewIntent");
		IWeiboShareAPI mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}
	
	@Override
	public void onResponse(BaseResponse baseResponse) {
		Log.i("999", "------>handlerSinaResp onResponse code="+baseResponse.errCode);
		// Codes other than 0, 1 and 2 show no toast, but the activity still finishes.
		switch (baseResponse.errCode) {
			case 0:
				ToastUtil.showToast("分享成功");
				break;
			case 1:
				ToastUtil.showToast("分享取消");
				break;
			case 2:
				ToastUtil.showToast("分享失败");
				break;
		}
		finish();
	}

}
