/*
 * Static bitmap helpers: reading EXIF rotation, downsampled decoding with scale and rotation, PNG
 * saving to a folder or the public Pictures album, exact resizing and HTTP download.
 * readPictureDegree and getBitmapScale work as a pair, the angle from the first being passed as
 * degree to the second. Each method runs on the calling thread.
 */
package cn.galberex.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageTools {

    /**
     * 读取图片的旋转角度（EXIF）
     */
    public static int readPictureDegree(String path) {
        try {
            // Any orientation other than the three rotations, including flips, and any read error
            // yield 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 按最大宽高缩小图片并旋转
     */
    public static Bitmap getBitmapScale(String path, int maxWidth, int maxHeight, int degree) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass decodes only the dimensions, so the sample size can be chosen without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the image halved once more would still reach either limit.
        // Example: 4000x3000 with max 1000x1000: sample 1 gives 2000, so 2; 4000/4=1000 still
        // reaches, so 4; 4000/8=500 stops, decoding 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Final scale never enlarges: 1000x750 with max 800x800 gives min(1, 0.8, 1.07) = 0.8, so
        // 800x600 before rotation.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Rotation is applied after scaling, so for 90 or 270 degrees the result's width and
        // height swap.
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 保存为 dir/name.png
     */
    public static void savePhotoToSDCard(Bitmap bitmap, String dir, String name) {
        // Creates the folder if missing; an existing file of the same name is overwritten.
        new File(dir).mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap zoomImg(Bitmap bitmap, int newWidth, int newHeight) {
        Matrix matrix = new Matrix();
        // Scales each axis separately, so the aspect ratio is kept only if the target has the same
        // ratio.
        matrix.postScale((float) newWidth / bitmap.getWidth(), (float) newHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 下载网络图片（需在子线程调用）
     */
    public static Bitmap GetImageInputStream(String imageUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
        // Only the connect timeout, 6 seconds, is set here.
        connection.setConnectTimeout(6000);
        connection.setDoInput(true);
        InputStream inputStream = connection.getInputStream();
        // Returns null when the stream is not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }

    public static Bitmap getPhotoFromSDCard(String path) {
        // Returns null if the file is missing or not an image.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 保存图片到相册
     */
    public static void saveBitmapToAlbum(Context context, Bitmap bitmap, String fileName) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
        out.close();
        // Asks the media scanner to index the file so it appears in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
