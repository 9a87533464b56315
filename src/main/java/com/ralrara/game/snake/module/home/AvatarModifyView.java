/*
 * Dialog content for changing the player's avatar: a preview circle for a custom (non-skin) avatar
 * plus a horizontal list of skin head images. initViews inflates the layout, wires the album,
 * camera and preview clicks to one shared listener, shows the current avatar and builds the list.
 * The list's adapter, decoration, listener and skin callback all receive this view. Choices end in
 * requestAvatarUpdate, which sends the url to UserProfileApi with an AvatarSaveCallback; the host
 * supplies its dismiss callback through setDismissCallback.
 */
package com.ralrara.game.snake.module.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.dialog.DismissCallbackSetter;
import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.helper.loading.LoadingManager;
import com.ralrara.game.snake.helper.prefs.UserPrefs;
import com.ralrara.game.snake.module.home.skin.SkinManager;
import com.ralrara.game.snake.module.login.LoginStorage;
import com.ralrara.game.snake.module.net.request.UserProfileApi;

import de.hdodenhof.circleimageview.CircleImageView;

public class AvatarModifyView extends FrameLayout implements DismissCallbackSetter {

    private RelativeLayout localAvatarHint;
    private RecyclerView avatarList;

    /**
     * Left package-private so the same-package helpers built with this can reach them.
     */
    SkinAdapter avatarAdapter;
    OnDialogAction dialogCallback;

    ImageView albumButton;
    ImageView cameraButton;
    ImageView checkMark;

    CircleImageView avatarImage;

    ImageView selectedMark;

    final LoadingManager requestHelper = new LoadingManager();

    Context context;

    public AvatarModifyView(Context context) {
        super(context);
        this.context = context;
        // Field initialisers such as clickListener and requestHelper run before this body, so they
        // are ready when initViews uses them.
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.modify_avatar_container, this);

        albumButton = (ImageView) findViewById(R.id.album_button);
        cameraButton = (ImageView) findViewById(R.id.camera_button);
        localAvatarHint = (RelativeLayout) findViewById(R.id.localavatar_hint);
        avatarImage = (CircleImageView) findViewById(R.id.temp_avatar_image);
        checkMark = (ImageView) findViewById(R.id.check_mark);

        albumButton.setOnClickListener(clickListener);
        cameraButton.setOnClickListener(clickListener);
        avatarImage.setOnClickListener(clickListener);

        refreshLocalAvatar();
        initAvatarList();
    }

    View.OnClickListener clickListener = new AvatarClickListener(this);

    /**
     * replaceAvatar and avatarUrl travel inside AvatarSaveCallback for the reply. showLoading only
     * controls the spinner, which setAvatarUrl asks for and applyAvatar does not.
     */
    final void requestAvatarUpdate(String avatarUrl, boolean replaceAvatar, boolean showLoading) {
        if (showLoading) {
            requestHelper.showLoading(context, null, false);
        }

        UserProfileApi.updateAvatar(avatarUrl, new AvatarSaveCallback(this, replaceAvatar, avatarUrl));
    }

    final void refreshLocalAvatar() {
        String url = UserPrefs.getInstance().getValue("local_avatar_url");
        String localAvatar = LoginStorage.loadAvatar();

        Log.i("999", "----->refreshLocalAvatar localUrl=" + url + " avatar=" + localAvatar + "" + SkinManager.getInstance().hasHeadImage(localAvatar));
        // An avatar that is not one of the skin head images counts as a custom picture: it is
        // previewed, the hint is shown and it is remembered as local_avatar_url.
        if (!SkinManager.getInstance().hasHeadImage(localAvatar)) {
            Picasso.with(getContext()).load(localAvatar).into(avatarImage);
            localAvatarHint.setVisibility(View.VISIBLE);

            UserPrefs.getInstance().putValue("local_avatar_url", localAvatar);
        } else {
            // With a skin head as avatar, the preview shows the last remembered custom url if
            // there is one; otherwise the hint is hidden.
            if (TextUtils.isEmpty(url)) {
                localAvatarHint.setVisibility(View.GONE);
            } else {
                Picasso.with(getContext()).load(url).into(avatarImage);
                localAvatarHint.setVisibility(View.VISIBLE);
            }
        }

        // The preview's mark stays visible unless a skin head is in use and differs from the
        // remembered custom url. When shown, it is recorded in selectedMark as the current
        // selection.
        if (!url.equals(localAvatar) && SkinManager.getInstance().hasHeadImage(localAvatar)) {
            checkMark.setVisibility(View.INVISIBLE);
        } else {
            checkMark.setVisibility(View.VISIBLE);
            selectedMark = checkMark;
        }
    }

    final void applyAvatar(String path) {
        requestAvatarUpdate(path, false, false);
    }

    private void initAvatarList() {
        avatarList = (RecyclerView) findViewById(R.id.avatar_list);
        avatarList.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false));
        avatarAdapter = new SkinAdapter(this);
        avatarList.setAdapter(avatarAdapter);

        avatarList.a(new AvatarItemDecoration(this));

        avatarList.a(new AvatarAdapterListener(this));

        SkinManager.getInstance().addSkinListener(new SkinLoadCallback(this));
    }

    @Override
    public void setDismissCallback(OnDialogAction dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    public void setAvatarUrl(String url) {
        Picasso.with(getContext()).load(url).into(avatarImage);
        requestAvatarUpdate(url, true, true);
    }
}
