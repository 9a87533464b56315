/*
 * Turns the picked list index into a capture request: 0 starts the camera and 1 opens the album,
 * matching the item order AvatarClickListener passes. Any other index does nothing.
 */
package com.ralrara.game.snake.module.home;

import android.app.Activity;

import com.ralrara.game.snake.helper.clip.CropResultHandler;
import com.ralrara.game.snake.helper.dialog.OnItemSelectListener;

class AvatarDialogCallback implements OnItemSelectListener {
    final AvatarClickListener avatarClickListener;

    AvatarDialogCallback(AvatarClickListener avatarClickListener) {
        this.avatarClickListener = avatarClickListener;
    }

    @Override
    public void onItemSelected(int id) {
        if (id == 0) {
            // The avatar view's context must be an Activity, or this cast throws
            // ClassCastException.
            CropResultHandler.takePhoto((Activity) avatarClickListener.avatarView.context);
        } else if (id == 1) {
            CropResultHandler.pickFromAlbum((Activity) avatarClickListener.avatarView.context);
        }
    }
}
