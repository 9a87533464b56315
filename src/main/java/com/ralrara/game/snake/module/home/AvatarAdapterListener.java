/*
 * Reacts to a tap on an avatar list item by moving the selection mark to that item and applying
 * its image URL. selectedMark on AvatarModifyView is the one mark shared with AvatarClickListener
 * and SkinAdapter, so only one item looks selected at a time.
 */
package com.ralrara.game.snake.module.home;

import android.view.View;
import android.widget.ImageView;

import com.b.a.a.a.a_2;
import com.ralrara.game.snake.R;

class AvatarAdapterListener extends com.b.a.a.a.b.a {
    final AvatarModifyView avatarView;

    AvatarAdapterListener(AvatarModifyView avatarModifyView) {
        avatarView = avatarModifyView;
    }

    @Override
    public void e(a_2 adapter, View view, int checkPos) {
        //选中状态
        if (avatarView.selectedMark != null) {
            // Hides whichever mark was shown before, which may be the custom avatar's checkMark.
            avatarView.selectedMark.setVisibility(View.INVISIBLE);
        }
        avatarView.selectedMark = (ImageView) view.findViewById(R.id.skin_selected);
        avatarView.selectedMark.setVisibility(View.VISIBLE);
        String url = (String) avatarView.avatarAdapter.d(checkPos);
        //替换UI
        avatarView.applyAvatar(url);
    }
}
