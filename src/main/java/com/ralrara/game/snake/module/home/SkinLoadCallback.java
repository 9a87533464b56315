/*
 * Reloads the avatar list from a fresh skin list. Each skin's head image URL is collected in order
 * and handed to the adapter, and a failure toasts the message with a prefix.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.home.skin.SkinDataCallback;

import java.util.ArrayList;
import java.util.List;

class SkinLoadCallback implements SkinDataCallback {
    final AvatarModifyView avatarView;

    SkinLoadCallback(AvatarModifyView avatarModifyView) {
        avatarView = avatarModifyView;
    }

    @Override
    public void onError(String message) {
        ToastUtil.showToast("获取皮肤失败: " + message);
    }

    @Override
    public void onSkinsLoaded(ArrayList<SkinConfig> skins) {
        List<String> headUrls = new ArrayList<>();

        // Keeps the skins' order, so list positions line up with the skins.
        for (SkinConfig config : skins) {
            headUrls.add(config.headimgurl);
        }

        avatarView.avatarAdapter.a(headUrls);
    }
}
