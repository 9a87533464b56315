/*
 * Receives the Tencent SDK's share callbacks and reports them as toasts: success when the response
 * JSON has a "ret" key, and the SDK's error message on error. A cancel shows nothing.
 */
package com.ralrara.game.snake.module.plugin.share.a;

import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/*
 * QQ分享回调
 */
class QqShareListener implements IUiListener {

    @Override
    public void onCancel() {
    }

    @Override
    public void onComplete(Object object) {
        try {
            // A result that is not a JSONObject throws ClassCastException, which is caught below,
            // so no toast appears.
            JSONObject jsonObject = (JSONObject)object;
            if (jsonObject.has("ret")) {
                jsonObject.getInt("ret");
                ToastUtil.showToast("分享成功");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(UiError err) {
        ToastUtil.showToast(err.errorMessage);
    }
}
