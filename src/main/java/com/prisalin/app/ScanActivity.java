/*
 * Lets the user pick an image from the gallery, passes its URI as "path" to ImgCutActivity, and
 * hands that screen's result code and Intent straight back to whoever started this one. Both child
 * screens are started for a result and told apart by their request codes.
 */
package com.prisalin.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 扫码：从相册选一张图片，在 ImgCutActivity 中裁剪并识别二维码，结果（"result"）原样返回
 */
public class ScanActivity extends Activity {

    private static final int PICK_IMAGE = 1;
    private static final int CUT_IMAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        startActivityForResult(pick, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a URI moves on. A cancelled or empty pick falls
        // through and, since its code is not CUT_IMAGE, returns RESULT_CANCELED.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent cut = new Intent(this, ImgCutActivity.class);
            cut.putExtra("path", data.getData().toString());
            startActivityForResult(cut, CUT_IMAGE);
            // Returning here keeps this screen open while the cut screen runs.
            return;
        }
        if (requestCode == CUT_IMAGE) {
            // The cut screen's result is passed on unchanged, cancel included.
            setResult(resultCode, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
