/*
 * Adds a fixed right gap after every avatar item except the last one in the adapter.
 */
package com.ralrara.game.snake.module.home;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrara.game.snake.module.utils.DpUtil;

class AvatarItemDecoration extends RecyclerView.ItemDecoration {
    final AvatarModifyView avatarView;
    private int spacing;

    AvatarItemDecoration(AvatarModifyView avatarModifyView) {
        avatarView = avatarModifyView;
        // Converted once here; on a screen with density 3.0, the 10 dp becomes 30 px.
        spacing = DpUtil.dpToPx(avatarView.getContext(), 10.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // With 5 items the comparison value is 4, so the view for which d returns 4 gets no right
        // offset and the row ends flush.
        if (parent.d(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.right = spacing;
        }
    }
}
