/*
 * Dispatches clicks for three controls of AvatarModifyView by comparing the clicked view against
 * each field. The album button defers to the optional dialogCallback, and the camera button offers
 * a choice of source that AvatarDialogCallback handles. The avatar image selects the stored custom
 * avatar.
 */
package com.ralrara.game.snake.module.home;

import android.view.View;

import com.ralrara.game.snake.helper.dialog.ListDialogs;
import com.ralrara.game.snake.helper.prefs.UserPrefs;

class AvatarClickListener implements View.OnClickListener {
    final AvatarModifyView avatarView;

    AvatarClickListener(AvatarModifyView avatarModifyView) {
        avatarView = avatarModifyView;
    }

    @Override
    public void onClick(View view) {
        if (view == avatarView.albumButton) {
            if (avatarView.dialogCallback != null) {
                avatarView.dialogCallback.onAction();
            }
        } else if (view == avatarView.cameraButton) {
            // Item order matters: AvatarDialogCallback treats index 0 as the camera and 1 as the
            // album.
            String[] items = {"照相机", "相册"};
            ListDialogs.showListDialog(avatarView.getContext(), items, false, null, true, new
                    AvatarDialogCallback(this));
        } else if (view == avatarView.avatarImage) {
            if (avatarView.selectedMark != null) {
                avatarView.selectedMark.setVisibility(View.INVISIBLE);
            }
            // Marks the custom avatar the way an item tap does: it hides the old mark and makes
            // checkMark the shared selectedMark.
            avatarView.checkMark.setVisibility(View.VISIBLE);
            avatarView.selectedMark = avatarView.checkMark;
            String loadAvatar = UserPrefs.getInstance().getValue("local_avatar_url");
            // Re-submits the URL kept under "local_avatar_url", the key AvatarSaveCallback writes
            // when replaceAvatar is true.
            avatarView.requestAvatarUpdate(loadAvatar, false, false);
        }
    }
}
