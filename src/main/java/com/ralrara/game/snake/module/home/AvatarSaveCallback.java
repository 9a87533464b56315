/*
 * Finishes an avatar save request. Both outcomes dismiss the loading indicator held by the view's
 * requestHelper and make the same refresh calls on the view and its adapter. Only success stores
 * the URL and tells HomeActivity to refresh user info; failure shows the message as a toast.
 */
package com.ralrara.game.snake.module.home;

import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.prefs.UserPrefs;
import com.ralrara.game.snake.module.game.ui.ToastUtil;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.response.RequestCallback;

class AvatarSaveCallback implements RequestCallback {
    final AvatarModifyView avatarView;
    final boolean replaceAvatar;
    final String avatarUrl;

    AvatarSaveCallback(AvatarModifyView avatarModifyView,
                       boolean replaceAvatar, String avatarUrl) {
        avatarView = avatarModifyView;
        this.replaceAvatar = replaceAvatar;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void onSuccess() {
        avatarView.requestHelper.dismissLoading();
        // When true, the URL also becomes the custom avatar that AvatarClickListener restores from
        // "local_avatar_url".
        if (replaceAvatar) {
            UserPrefs.getInstance().putValue("local_avatar_url", avatarUrl);
        }
        // SkinAdapter marks the item whose URL equals this stored avatar, so saving it moves the
        // mark on the next bind.
        LoginStorage.saveAvatar(avatarUrl);
        avatarView.refreshLocalAvatar();
        avatarView.avatarAdapter.c();
        ((HomeActivity) avatarView.context).refreshUserInfo();
    }

    @Override
    public void onError(String message) {
        avatarView.requestHelper.dismissLoading();
        ToastUtil.showToast(message);
        avatarView.refreshLocalAvatar();
        avatarView.avatarAdapter.c();
    }
}
