/*
 * Robolectric tests of ScreenshotHelper and WeiboShareHelper. Before each test, the app is
 * launched and a small red PNG is written to a temporary file. The gallery save is checked through
 * the shadow content resolver's recorded insert and the file behind the registered stream. The
 * success dialog is checked through the latest AlertDialog. Weibo shares are read back from the
 * stub's static lastShared message.
 */
package com.raldaren.intothevoid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.raldaren.common.LaunchedApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ScreenshotAndShareTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity activity;
    private File screenshot;

    @Before
    public void startApp() throws Exception {
        activity = LaunchedApp.launch();
        screenshot = folder.newFile("shot.png");
        // Six by four, all red, so every copy can be checked by its width and by the pixel at (2,
        // 2).
        Bitmap bitmap = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(screenshot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void screenshotSavedToTheGallery() throws Exception {
        // The host's media store: the insert gives content://.../1, whose stream is a real file.
        ShadowContentResolver mediaStore = shadowOf(activity.getContentResolver());
        mediaStore.setNextDatabaseIdForInserts(0);
        File saved = folder.newFile("saved.png");
        mediaStore.registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new FileOutputStream(saved));

        ScreenshotHelper.saveScreenshotToGallery(activity, screenshot.getPath());

        // The insert values file the image under the source file's name, as a PNG, in
        // Pictures/MyAppScreenshots.
        ContentValues values = mediaStore.getInsertStatements().get(0).getContentValues();
        assertEquals("shot.png", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/png", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Pictures/MyAppScreenshots", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Decoding the written file shows the image bytes reached the stream, not just that a row
        // was inserted.
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(6, png.getWidth());
        assertEquals(Color.RED, png.getPixel(2, 2));

        // The success dialog has title 提示, message 保存成功！ and a single OK button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("保存成功！", shadowOf(dialog).getMessage());
        assertEquals("提示", shadowOf(dialog).getTitle());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
    }

    @Test
    public void missingScreenshotSavesNothing() {
        // A path with no file is expected to give no insert and no dialog.
        ScreenshotHelper.saveScreenshotToGallery(activity, new File(folder.getRoot(), "none.png").getPath());

        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void undecodableScreenshotSavesNothing() throws Exception {
        File partial = folder.newFile("partial.png");
        try (FileOutputStream out = new FileOutputStream(partial)) {
            // Only the first four bytes of a PNG signature, so the file exists but holds no image.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }

        // As on a device, data that is no image decodes to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        ScreenshotHelper.saveScreenshotToGallery(activity, partial.getPath());

        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void textSharedOnWeibo() {
        // The helper is registered first, then shares; the stub keeps each shared message in
        // a_2.lastShared.
        WeiboShareHelper.InitWeiboSDK(activity);
        WeiboShareHelper.ShareMessageText("Into the void");

        assertEquals("Into the void", com.sina.weibo.sdk.b.a_2.lastShared.textObject.text);
    }

    @Test
    public void pictureSharedOnWeibo() {
        WeiboShareHelper.InitWeiboSDK(activity);
        WeiboShareHelper.ShareMessagePicture(screenshot.getPath());

        // The picture shared is the decoded screenshot, so it is expected to keep the same size
        // and colour.
        Bitmap shared = com.sina.weibo.sdk.b.a_2.lastShared.imageObject.imageData;
        assertEquals(6, shared.getWidth());
        assertEquals(Color.RED, shared.getPixel(2, 2));
    }
}
