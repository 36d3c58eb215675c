/*
 * onCreate reads the extras and wires the buttons, then closes at once when no "uri" is given.
 * showImage decodes the image and, when both ratio extras are positive, presets a centred window
 * from centredRect. confirm writes the cropped bitmap to a new file under the cache "crop" folder
 * and returns it. "Re-select" sends the album result back to onActivityResult, which calls
 * showImage again.
 */
package com.prisalin.app.function.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.manager.SystemFunctionManager;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.databinding.ActivityCropBinding;
import com.prisalin.app.function.bitmapUtil.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the image given as the "uri" extra. "aspectRatioX"/"aspectRatioY" fix the shape of the
 * crop window (free when absent) and "confirmText" names the confirm button. On confirm the
 * crop is saved as a JPEG in the cache and its content Uri is returned under "crop" with
 * RESULT_OK; the receiver may delete it through the content resolver.
 */
public class CropActivity extends AppCompatActivity {

    private ActivityCropBinding binding;
    private int aspectRatioX;
    private int aspectRatioY;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        // A missing extra reads as 0, and the preset window needs both values positive, so a zero
        // in either one leaves the crop free.
        aspectRatioX = intent.getIntExtra("aspectRatioX", 0);
        aspectRatioY = intent.getIntExtra("aspectRatioY", 0);
        String confirmText = intent.getStringExtra("confirmText");
        if (!TextUtils.isEmpty(confirmText)) {
            // A missing or empty confirmText keeps the label from the layout.
            binding.activityCropTvConfirm.setText(confirmText);
        }

        binding.activityCropBackArrow.setOnClickListener(v -> finish());
        binding.activityCropTvCancel.setOnClickListener(v -> finish());
        // SystemFunctionManager is bound to this activity, so the album result comes back to
        // onActivityResult here.
        binding.activityCropReSelect.setOnClickListener(v -> SystemFunctionManager.getInstance(this).openAlbum());
        binding.activityCropTvConfirm.setOnClickListener(v -> confirm());

        Uri uri = intent.getParcelableExtra("uri");
        // With no uri there is nothing to crop; no result is set, so the caller receives
        // RESULT_CANCELED.
        if (uri == null) {
            finish();
            return;
        }
        showImage(uri);
    }

    private void showImage(Uri uri) {
        Bitmap bitmap;
        try {
            // A decode failure closes the whole screen, even when it happens on a re-selected
            // image.
            bitmap = BitmapUtil.getBitmapFormUri(this, uri);
        } catch (IOException e) {
            UIUtils.showToastSafe("读取图片失败");
            finish();
            return;
        }
        binding.activityCropIv.setImageBitmap(bitmap);
        // Without both ratios the image view keeps its own default crop area.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            binding.activityCropIv.setCropRect(centredRect(bitmap.getWidth(), bitmap.getHeight()));
        }
    }

    /**
     * The largest window with the wanted aspect ratio, centred in the image.
     */
    private Rect centredRect(int width, int height) {
        // Start from the full width: a 4000x3000 image at 16:9 gives 4000*9/16 = 2250 rows, which
        // fits, so top = 375 and the window is (0, 375, 4000, 2625).
        int cropWidth = width;
        int cropHeight = width * aspectRatioY / aspectRatioX;
        // Too tall, so fit to the height instead: at 1:1 on 4000x3000 the height is 3000, the
        // width 3000 and left = 500. Integer division truncates, and the caller only reaches here
        // with both ratios positive.
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectRatioX / aspectRatioY;
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    private void confirm() {
        // A null result means no crop area was chosen; the screen stays open.
        Bitmap cropped = binding.activityCropIv.getCroppedImage();
        if (cropped == null) {
            UIUtils.showToastSafe("请选择裁剪区域");
            return;
        }
        File dir = new File(getCacheDir(), "crop");
        // Folder creation runs only when the folder is missing, and if it fails nothing is
        // written.
        if (!dir.exists() && !dir.mkdirs()) {
            UIUtils.showToastSafe("保存图片失败");
            return;
        }
        // The timestamp name gives each confirm a new file; nothing here deletes earlier crops.
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream before the Uri is handed out, and the JPEG is
        // written at quality 90.
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            UIUtils.showToastSafe("保存图片失败");
            return;
        }
        Intent result = new Intent();
        // getUriForFile works only if the provider's path configuration covers the cache "crop"
        // folder; the read-grant flag lets the caller open the returned Uri.
        result.putExtra("crop", FileProvider.getUriForFile(this, Config.fileProviderAuthority, file));
        result.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * "Re-select" opens the album (request 62); the picked image replaces the one being cropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold, so a cancelled or empty re-pick keeps the image already
        // being cropped.
        if (requestCode == IntentConstant.REQUEST_SYSTEM_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showImage(data.getData());
        }
    }
}
