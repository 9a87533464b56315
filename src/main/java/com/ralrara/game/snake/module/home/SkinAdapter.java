/*
 * Avatar list adapter built once, in the constructor, from the head image URLs of the skins
 * SkinManager reports as owned. Each bind loads the URL with Picasso into the item's circular
 * image and shows the selection mark only when the URL equals the stored avatar. That item's mark
 * becomes avatarView.selectedMark, which the click listeners hide when another item is chosen.
 */
package com.ralrara.game.snake.module.home;

import android.view.View;
import android.widget.ImageView;

import com.b.a.a.a.a_2;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.config.SkinConfig;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.home.skin.SkinManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class SkinAdapter extends a_2 {
    final AvatarModifyView avatarView;

    public SkinAdapter(AvatarModifyView avatarModifyView) {
        super(R.layout.item_avatar, null);
        avatarView = avatarModifyView;
        List<String> headimgurls = new ArrayList<>();

        for (SkinConfig config : SkinManager.getInstance().getOwnedSkins()) {
            headimgurls.add(config.headimgurl);
        }

        b(headimgurls);
    }

    protected void bindAvatar(com.b.a.a.a.f holder, String avatar) {
        ImageView avatarSelected = (ImageView) holder.l.findViewById(R.id.skin_selected);
        // This local shadows the avatarView field, hence this.avatarView for the context and the
        // selected mark.
        CircleImageView avatarView = (CircleImageView) holder.l.findViewById(R.id.skin_img);
        Picasso.with(this.avatarView.getContext()).load(avatar).into(avatarView);
        String userHead = LoginStorage.loadAvatar();
        // The item must not be null, since equals is called on it; a null stored avatar just marks
        // nothing.
        boolean isUserHead = avatar.equals(userHead);
        if (isUserHead) {
            this.avatarView.selectedMark = avatarSelected;
        }
        // Every bind sets the visibility explicitly, so a reused item view does not keep the mark
        // from its previous URL.
        avatarSelected.setVisibility(isUserHead ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void b(com.b.a.a.a.f holder, Object item) {
        bindAvatar(holder, (String) item);
    }
}
