/*
 * Starts a camera or album request from an activity. When the host forwards the result, it becomes
 * a bitmap, the centred square is cropped out and written as a JPEG in the image folder, and the
 * file goes to the Qiniu uploader. The uploaded picture's URL then reaches the caller's
 * ImageUploadListener. takePhoto or pickFromAlbum must come first, and the activity must pass its
 * onActivityResult calls on here.
 */
package com.ralrara.game.snake.helper.clip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.ralrara.game.snake.helper.device.DirUtils;
import com.ralrara.game.snake.helper.device.StoragePaths;
import com.ralrara.game.snake.helper.upload.QiniuUploader;
import com.ralrara.game.snake.module.game.ui.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a picture from the camera or the album, cuts the centred square out of it, saves it as a
 * JPEG and uploads it; the host activity hands its results on through onActivityResult.
 */
public class CropResultHandler {
    /**
     * These two codes mark this class's results among all the others the host forwards to the same
     * onActivityResult; they must differ from the codes of the other handlers it calls.
     */
    private static final int REQUEST_CAMERA = 3001;
    private static final int REQUEST_ALBUM = 3002;
    // Album pictures are decoded at about this size, enough for a head picture.
    private static final int MAX_SIZE = 512;

    public static void takePhoto(Activity activity) {
        // Without EXTRA_OUTPUT the camera answers with a small bitmap in the "data" extra.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public static void pickFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                        ImageUploadListener listener) {
        // A cancelled request, a result without an intent or another request's result is ignored,
        // so the host may pass every result here.
        if (resultCode != Activity.RESULT_OK || data == null
                || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM)) {
            return;
        }
        try {
            // The camera returns its bitmap in the data extra, while an album pick gives a content
            // URI that is decoded at reduced size. Any failure from here on, such as a missing
            // extra, lands in the catch below.
            Bitmap picture = requestCode == REQUEST_CAMERA
                    ? (Bitmap) data.getExtras().get("data") : decode(activity, data.getData());
            File file = saveSquare(picture);
            QiniuUploader.getInstance().upload(file.getName(), "image/jpeg", file.getAbsolutePath(),
                    new AvatarUploadListener(listener));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("图片读取失败");
        }
    }

    private static Bitmap decode(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels; the stream is then
        // opened again for the real decode because the first one has been consumed.
        options.inJustDecodeBounds = true;
        InputStream in = activity.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        options.inSampleSize = 1;
        // Doubles the sample size while the next step still leaves the short side at least
        // MAX_SIZE. A 3000x4000 picture goes 1 to 2 (1500) to 4 (750) and stops, since 3000/8 =
        // 375, so it decodes at 750x1000.
        while (Math.min(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = activity.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    private static File saveSquare(Bitmap picture) throws IOException {
        // Takes the largest centred square: for 750x1000 the side is 750, the x offset is 0 and
        // the y offset is (1000-750)/2 = 125.
        int size = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - size) / 2,
                (picture.getHeight() - size) / 2, size, size);
        File dir = new File(StoragePaths.imageDir);
        DirUtils.ensureDirectory(dir);
        // The millisecond stamp gives each saved avatar its own name, which is also the name
        // handed to the uploader.
        File file = new File(dir, "avatar_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }
}
