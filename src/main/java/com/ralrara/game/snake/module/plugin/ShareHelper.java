/*
 * Builds share payloads and hands them to PluginManager. For scores it draws the number onto a
 * card image at half the background's size. For QQ and Qzone it saves that image to a file and
 * sends the file path. For WeChat it sends the bitmap itself as a thumbnail. Weibo gets the bitmap
 * in memory plus the share link. Wherever UserShareInfo is null, the target link falls back to
 * AppConfig, or to an empty string for Weibo.
 */
package com.ralrara.game.snake.module.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.device.StoragePaths;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.module.net.entity.UserShareInfo;
import com.ralrara.game.snake.module.plugin.share.a.QqShareParams;
import com.ralrara.game.snake.module.plugin.share.b.WxShareParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ShareHelper {
    private static final String TAG = ShareHelper.class.getSimpleName();

    /**
     * The background is drawn scaled into a bitmap half its width and height. The score is then
     * centered horizontally, with its baseline at 480/1334 of the height. For a 750x1334
     * background the bitmap is 375x667 and the baseline y is 667*480/1334 = 240. Multiplying
     * before dividing keeps integer precision.
     */
    private static Bitmap makeScoreImage(Context context, int score) {
        Bitmap background = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.go_share_good_card_bg);
        Paint paint = new Paint();

        int width = background.getWidth() / 2;
        int height = background.getHeight() / 2;
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        int left = 0;
        int top = 0;
        int right = width;
        int bottom = height;
        Rect rect = new Rect(left, top, right, bottom);
        canvas.drawBitmap(background, null, rect, new Paint());

        paint.setColor(Color.parseColor("#ff5758"));
        paint.setTextSize(50);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(score + "", (canvas.getWidth() / 2),
                (canvas.getHeight() * 480 / 1334), paint);

        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();

        Log.i(TAG,
                "makeImg: " + background.getWidth() + "  "
                        + background.getHeight());
        Log.i(TAG, "makeImg: " + bitmap.getWidth() + "  " + bitmap.getHeight()
                + " size=" + (bitmap.getByteCount() / 1024) + "k");

        return bitmap;
    }

    /**
     * The path is imageDir and fileName joined directly, so imageDir must already end in a
     * separator. The content is PNG whatever the extension; the quality value 90 has no effect for
     * PNG. On any IO error it returns an empty string, which callers pass on as the image path.
     */
    private static String saveBitmap(Bitmap bitmap, String fileName) {
        try {
            String path = StoragePaths.imageDir + fileName;
            File bitmapFile = new File(path);
            if (!bitmapFile.exists()) {
                File parentDir = bitmapFile.getParentFile();
                parentDir.mkdirs();
                bitmapFile.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(bitmapFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            Log.i(TAG, "保存成功：path=" + path);
            return bitmapFile.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void shareScoreToWeibo(Activity context, int score,UserShareInfo userShareInfo) {

        Bitmap scoreBitmap = makeScoreImage(context, score);
        PluginManager.getInstance().shareToSinaWeibo(context, scoreBitmap,
                userShareInfo != null ? userShareInfo.share_link : "");
    }

    public static void shareLinkToWeibo(Activity context, UserShareInfo userShareInfo) {
        // With a null bitmap, a later shareWeiboDirect call would also send null.
        PluginManager.getInstance().shareToSinaWeibo(context, null,
                userShareInfo != null? userShareInfo.share_link : "");
    }

    public static void shareQqWithImage(Activity context, boolean shareToQzone,
                                        int score,UserShareInfo userShareInfo) {

        Bitmap shareBitmap;
        // A score of 0 or more draws the score card; any negative score selects the static card
        // image instead.
        if(score >= 0){
            shareBitmap = makeScoreImage(context, score);
        }else {
            shareBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.go_share_card, null);
        }

        String imageLocalPath = saveBitmap(shareBitmap,"share.jpg");

        QqShareParams params = new QqShareParams();
        params.appId = "YOUR_QQ_APP_ID";
        params.title = AppConfig.getInstance().getTitle();
        params.summary = AppConfig.getInstance().getSummary();
        if (userShareInfo != null) {
            params.targetUrl = userShareInfo.share_link;
        }else {
            params.targetUrl = AppConfig.getInstance().getTargetUrl();
        }

        // Qzone takes a list of image paths in imageUrls, while plain QQ takes a single path in
        // imageLocalUrl; both hold the same saved file.
        if (shareToQzone) {
            // 分享QQ空间
            ArrayList<String> urls = new ArrayList<String>();
            urls.add(imageLocalPath);
            params.imageUrls = urls;
            PluginManager.getInstance().shareToQzone(context, params);
        } else {
            params.imageLocalUrl = imageLocalPath;
            PluginManager.getInstance().shareToQq(context, params);
        }
    }

    public static void shareWechatWithImage(Context context,
                                            boolean isShareFriendCircle, int score, UserShareInfo userShareInfo) {
        WxShareParams params = new WxShareParams();
        params.appId = "YOUR_WECHAT_APP_ID";
        params.toTimeline = isShareFriendCircle;
        if (userShareInfo != null) {
            // The title field carries the share link, and url is the config summary followed by
            // that link, e.g. summary "Play:" and link L give "Play:L".
            params.title = userShareInfo.share_link;
        } else {
            params.title = AppConfig.getInstance().getTargetUrl();
        }
        params.description = AppConfig.getInstance().getTitle();
        params.url = AppConfig.getInstance().getSummary() + params.title;

        // The full half-size score card is used as the thumbnail, regardless of how the plugin
        // scales it.
        Bitmap thumb = makeScoreImage(context, score);
        params.thumbnail = thumb;
        PluginManager.getInstance().shareToWechat(context, params);
    }

    public static void shareWechatLink(Context context,
                                        boolean isShareFriendCircle, UserShareInfo userShareInfo) {
        WxShareParams params = new WxShareParams();
        params.appId = "YOUR_WECHAT_APP_ID";
        params.toTimeline = isShareFriendCircle;
        if (userShareInfo != null) {
            params.title = userShareInfo.share_link;
        } else {
            params.title = AppConfig.getInstance().getTargetUrl();
        }
        params.description = AppConfig.getInstance().getTitle();
        params.url = AppConfig.getInstance().getSummary() + params.title;

        Bitmap thumb = null;

        params.thumbnail = thumb;
        // With no thumbnail, the scene field is given a drawable resource id instead.
        params.scene = R.drawable.go_share_card;
        PluginManager.getInstance().shareToWechat(context, params);
    }
}
