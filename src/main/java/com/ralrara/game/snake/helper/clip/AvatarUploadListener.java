package com.ralrara.game.snake.helper.clip;

import com.ralrara.game.snake.helper.upload.UploadListener;
import com.ralrara.game.snake.module.game.ui.ToastUtil;

/**
 * Hands the uploaded picture's URL on; a failed upload is shown as a toast.
 */
class AvatarUploadListener implements UploadListener {
    final ImageUploadListener listener;

    AvatarUploadListener(ImageUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String error) {
        // On failure the listener is never called, so the caller hears only of successes.
        ToastUtil.showToast("头像上传失败：" + error);
    }

    @Override
    public void onSuccess(String qiniuFilePath, String qiniuFileKey) {
        // Only the public URL is passed on; the key is dropped.
        listener.onImageUploaded(qiniuFilePath);
    }
}
