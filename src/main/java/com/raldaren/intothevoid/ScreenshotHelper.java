/*
 * Copies an existing image file into storage the gallery can see, and shows a modal dialog when
 * the copy worked. The file is decoded into a Bitmap and written again as PNG, so the format can
 * change but the file name does not. On Android 10 and later the copy goes through MediaStore into
 * Pictures/MyAppScreenshots. Older versions write it into a Screenshots folder under the app's
 * external files directory and then ask the media scanner to index it. A failure is only logged,
 * and the source file is never changed.
 */
package com.raldaren.intothevoid;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ScreenshotHelper {
    private static final String TAG = "ScreenshotHelper";

    /**
     * Copies an existing screenshot into the shared gallery and leaves the source file in place.
     * If the path does not exist or does not decode, it logs and returns without saving or showing
     * a dialog.
     */
    public static void saveScreenshotToGallery(Context context, String screenshotPath) {
        File screenshotFile = new File(screenshotPath);
        if (!screenshotFile.exists()) {
            Log.e(TAG, "Screenshot file does not exist at path: " + screenshotPath);
            return;
        }

        try {
            // 读取Bitmap
            Bitmap bitmap = BitmapFactory.decodeFile(screenshotPath);
            if (bitmap == null) {
                Log.e(TAG, "Screenshot file could not be decoded: " + screenshotPath);
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // 使用 MediaStore API 保存截图到公共相册目录
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, screenshotFile.getName());
                // PNG is lossless, so compress ignores the quality of 100 passed below, and the
                // MIME type here matches the encoder.
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MyAppScreenshots");

                // insert creates the gallery entry before any bytes exist. If it returns null,
                // nothing is written, nothing is logged and no dialog appears.
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                            // Removing the entry keeps an empty image from staying in the gallery
                            // when encoding fails.
                            context.getContentResolver().delete(uri, null, null);
                            throw new IOException("Screenshot could not be written to " + uri);
                        }
                    }
                    // 保存成功后弹窗提示
                    showSaveSuccessDialog(context);
                }
            } else {
                // 旧系统：保存截图到应用外部存储的 Screenshots 目录
                File directory = new File(context.getExternalFilesDir(null), "Screenshots");
                if (!directory.exists()) {
                    // The result of mkdirs is not checked. If the folder still does not exist, the
                    // FileOutputStream constructor throws FileNotFoundException, which is an
                    // IOException and lands in the catch below.
                    directory.mkdirs();
                }
                File screenshotCopy = new File(directory, screenshotFile.getName());

                // FileOutputStream truncates a file of the same name, so saving the same source
                // twice leaves one copy, not two.
                try (FileOutputStream out = new FileOutputStream(screenshotCopy)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        screenshotCopy.delete();
                        throw new IOException("Screenshot could not be written to " + screenshotCopy);
                    }
                    // 通知系统相册更新
                    MediaScannerConnection.scanFile(context, new String[]{screenshotCopy.getAbsolutePath()}, null, null);

                    // 保存成功后弹窗提示
                    showSaveSuccessDialog(context);
                }
            }
        } catch (IOException e) {
            // Only IOException is caught, a failed compression included. On this path no dialog
            // appears.
            Log.e(TAG, "Error saving screenshot", e);
        }
    }

    // 显示保存成功弹窗
    private static void showSaveSuccessDialog(Context context) {
        // This needs a context that can host a window, such as an Activity. Because setCancelable
        // is false, only the OK button closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage("保存成功！")
                .setTitle("提示")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
