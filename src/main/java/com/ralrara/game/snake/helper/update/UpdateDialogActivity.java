/*
 * Activity that shows the update prompt as a centered card over a dimmed backdrop. launch passes
 * UpdateInfo as intent extras, and onCreate reads them back and sets the text and button handlers
 * by the force flag. A forced update offers only updating or exiting and ignores back. An optional
 * update can be dismissed with the cancel button or back.
 */
package com.ralrara.game.snake.helper.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.base.SkApplication;
import com.ralrara.game.snake.helper.dialog.ThemedDialog;

public class UpdateDialogActivity extends Activity {
    private TextView titleView;
    private TextView descView;
    private TextView cancelButton;
    private TextView updateButton;
    /**
     * Defaults to true here and when the extra is missing, so an intent without it is treated as
     * forced.
     */
    boolean forceUpdate = true;
    private String url = "";
    private String desc = "";
    private String fileHash = "";

    private void bindListeners() {
        updateButton.setOnClickListener(new UpdateClickListener(this));

    }

    public static void launch(UpdateInfo updateInfo) {
        Context context = SkApplication.getInstance();
        Intent intent = new Intent(context, UpdateDialogActivity.class);
        intent.putExtra("desc", updateInfo.description);
        intent.putExtra("url", updateInfo.url);
        intent.putExtra("force", updateInfo.isForceUpdate());
        intent.putExtra("qiniu_file_hash", updateInfo.fileHash);
        // NEW_TASK is required because the start goes through the SkApplication context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    final void closeDialog() {
        finish();
        // Called after finish to replace the close animation with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing during a forced update, so the prompt stays on screen.
        if (!forceUpdate) {
            closeDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        desc = getIntent().getStringExtra("desc");
        forceUpdate = getIntent().getBooleanExtra("force", true);
        url = getIntent().getStringExtra("url");
        fileHash = getIntent().getStringExtra("qiniu_file_hash");
        RelativeLayout layout = new RelativeLayout(this);
        // Alpha 150 of 255 dims the screen behind the card.
        layout.setBackgroundColor(Color.argb(150, 0, 0, 0));

        View dialog = LayoutInflater.from(this).inflate(R.layout.activity_dialog_update_view, null);
        dialog.setBackgroundResource(R.drawable.update_dialog_bg);
        // The card width comes from ThemedDialog.getHalfScreenWidth; its height wraps the content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ThemedDialog.getHalfScreenWidth(this), RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(dialog, params);

        titleView = (TextView) dialog.findViewById(R.id.dialog_title_tv);
        descView = (TextView) dialog.findViewById(R.id.dialog_content_tv);
        cancelButton = (TextView) dialog.findViewById(R.id.dialog_cancel_tv);
        updateButton = (TextView) dialog.findViewById(R.id.dialog_ok_tv);

        descView.setMovementMethod(new ScrollingMovementMethod());
        descView.setText(desc);
        if (forceUpdate) {
            titleView.setText("强制升级");
            cancelButton.setText("退出程序");
            updateButton.setText("立即更新");
            cancelButton.setOnClickListener(new ExitClickListener(this));
        } else {
            titleView.setText("发现新版本");
            cancelButton.setText("以后再说");
            updateButton.setText("立即更新");
            cancelButton.setOnClickListener(new DismissClickListener(this));
        }

        // The update button gets its handler here; the cancel button already got one in the
        // force-flag branch above.
        bindListeners();
        setContentView(layout);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
