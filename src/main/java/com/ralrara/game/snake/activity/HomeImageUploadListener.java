/*
 * When an image upload reports its URL, logs the URL and sets it as the avatar on the activity's
 * avatar view.
 */
package com.ralrara.game.snake.activity;

import android.util.Log;

import com.ralrara.game.snake.helper.clip.ImageUploadListener;

class HomeImageUploadListener implements ImageUploadListener {

    final HomeActivity activity;

    HomeImageUploadListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onImageUploaded(String imageUrl) {
        Log.i("999", "----->onImageUploaded url=" + imageUrl);
        // The avatar view may be null when the callback arrives; in that case the URL is only
        // logged.
        if (this.activity.avatarView != null) {
            this.activity.avatarView.setAvatarUrl(imageUrl);
        }
    }
}
