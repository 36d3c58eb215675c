/*
 * Lets the user crop an image given as a URI string, saves the crop to external storage and reads
 * a QR code from it on a background thread. onCreate loads the bitmap into the clip layout.
 * Pressing the sure button shows a modal loading dialog, clips the image, writes the file and
 * starts a QrDecodeTask thread. decodeQr downsamples a saved file and runs two ZXing readers over
 * it, keeping the first reader's text in qrText. When ResultHandler gets message 0 it closes the
 * dialog and returns qrText to the caller under the key "result" with RESULT_OK.
 */
package com.prisalin.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.prisalin.app.zxing.camera.YuvLuminanceSource;
import com.prisalin.app.zxing.decoding.BitmapLuminanceSource;
import com.prisalin.app.view.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

public class ImgCutActivity extends Activity implements View.OnClickListener {

    private ClipImageLayout clipLayout;
    private Button sureButton;
    private Button cancelButton;
    private Bitmap sourceBitmap;
    private Bitmap clippedBitmap;
    private Bitmap decodedBitmap;
    private Dialog loadingDialog;

    String savedPath;

    /**
     * Crops are written directly into this folder on external storage, and saveBitmap creates the
     * folder when it is missing.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/CourierApp/";
    /**
     * Only the MultiFormatReader pass in decodeQr sets this. If that pass finds nothing it stays
     * null, and null is then handed back as the result.
     */
    String qrText = null;

    /**
     * Created while the fields are initialised, so the no-argument constructor binds it to the
     * looper of the thread that builds the activity, which for an Activity is the main thread. A
     * background thread can therefore hand work back to the UI through it.
     */
    ResultHandler handler = new ResultHandler();

    @SuppressLint("HandlerLeak")
    class ResultHandler extends Handler {
        public ResultHandler() {}

        public ResultHandler(Looper L) {
            super(L);
        }

        @Override
        public void handleMessage(Message m) {
            // Only what == 0 is handled. It ends the activity with qrText as the "result" extra,
            // even when qrText is null because no code was found.
            switch (m.what) {
                case 0:
                    loadingDialog.dismiss();
                    Intent data = new Intent();
                    Bundle value = new Bundle();
                    value.putString("result", qrText);
                    data.putExtras(value);
                    setResult(RESULT_OK, data);
                    finish();
                    break;

                default:
                    break;
            }
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.img_cut);
        showLoading();
        sureButton = (Button) findViewById(R.id.sure);
        cancelButton = (Button) findViewById(R.id.cancel);
        sureButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        Intent intent = getIntent();
        Uri uri = Uri.parse(intent.getStringExtra("path"));
        try {
            sourceBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
        clipLayout.updateImg(sourceBitmap, 400f);
    }

    @SuppressLint("InflateParams")
    private void showLoading() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this, R.anim.load_animation);
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        loadingDialog = new Dialog(this, R.style.loading_dialog);
        // Back presses cannot close it, so the screen stays blocked until the handler dismisses
        // it.
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.sure:
                // Sure shows the blocking dialog, crops, writes the crop to disk, then starts
                // QrDecodeTask on its own thread with this activity.
                loadingDialog.show();
                clippedBitmap = clipLayout.clip();
                savedPath = saveBitmap(clippedBitmap);
                new Thread(new QrDecodeTask(this)).start();
                break;
            case R.id.cancel:
                // Cancel finishes without calling setResult, so the caller receives the default
                // canceled result.
                finish();
                break;
            default:;
        }
    }

    /**
     * 解析二维码图片
     * 
     * @param imgPath 图片路径
     */
    protected Result decodeQr(String imgPath) {
        // Returns the QRCodeReader result, or null when the file cannot be decoded or no QR code
        // is found. As side effects it sets decodedBitmap and may set qrText.
        Result result = null;

        Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this decode only reads the image size and returns no
        // pixels, so decodedBitmap is null until the second decode.
        options.inJustDecodeBounds = true;

        decodedBitmap = BitmapFactory.decodeFile(imgPath, options);
        // Scales the height down to about 200 pixels. A 1000-pixel-high image gives 1000 / 200 =
        // 5. Anything under 200 pixels truncates to 0 and is raised to 1, which means no
        // downsampling. BitmapFactory may round the factor down to a power of two.
        int sampleSize = (int) (options.outHeight / 200f);
        if (sampleSize <= 0) sampleSize = 1;
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        decodedBitmap = BitmapFactory.decodeFile(imgPath, options);
        // A missing or undecodable file yields null here, so neither reader runs.
        if (decodedBitmap == null) {
            return result;
        }

        // First pass uses the luminance plane built by rgb2YUV over the whole bitmap, starting at
        // offset (0, 0).
        YuvLuminanceSource yuvSource =
                new YuvLuminanceSource(rgb2YUV(decodedBitmap), decodedBitmap.getWidth(),
                        decodedBitmap.getHeight(), 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight());
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(yuvSource));
        MultiFormatReader multiReader = new MultiFormatReader();
        try {
            // Any format MultiFormatReader supports may match. Its text goes into qrText, which is
            // what the handler returns.
            Result r = multiReader.decode(bitmap);
            qrText = r.getText();
        } catch (NotFoundException e2) {
            e2.printStackTrace();
        }

        // Second pass reads the bitmap directly with a QR-only reader and the UTF-8 hint. Its
        // Result is the method's return value and does not depend on the first pass.
        BitmapLuminanceSource source = new BitmapLuminanceSource(decodedBitmap);

        BinaryBitmap binaryBitmap2 = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            // Not-found, checksum and format errors are only logged, leaving result null.
            result = reader.decode(binaryBitmap2, hints);
        } catch (NotFoundException e1) {

            e1.printStackTrace();
        } catch (ChecksumException e1) {

            e1.printStackTrace();
        } catch (FormatException e1) {

            e1.printStackTrace();
        }
        return result;
    }

    /**
     * Returns a buffer of width*height*3/2 bytes, a luma plane plus room for half-size chroma.
     * Only the first width*height bytes are written; the rest stay zero.
     */
    public byte[] rgb2YUV(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        int y, u, v;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // The alpha byte is masked off. r is taken from the lowest byte and b from bits 16
                // to 23.
                int rgb = pixels[i * width + j] & 0x00FFFFFF;

                int r = rgb & 0xFF;
                int g = (rgb >> 8) & 0xFF;
                int b = (rgb >> 16) & 0xFF;

                // Integer BT.601 luma. Pure white (255, 255, 255) gives ((220 * 255 + 128) >> 8) +
                // 16 = 219 + 16 = 235, and black gives (128 >> 8) + 16 = 16.
                y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                // Keeps y within 16 to 255 before it is narrowed to a byte.
                y = y < 16 ? 16 : (y > 255 ? 255 : y);

                // only the luminance plane is filled
                yuv[i * width + j] = (byte) y;

            }
        }
        return yuv;
    }

    /**
     * Writes bm to a file named after the current time in milliseconds inside saveDir and returns
     * that path. Errors are only logged, so the path comes back even if nothing was written.
     */
    private String saveBitmap(Bitmap bm) {
        File dir = new File(saveDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File pic = new File(saveDir + fileName);
        try {
            pic.createNewFile();
            FileOutputStream fos = new FileOutputStream(pic);
            // Encodes as PNG. The quality value of 100 has no effect, since PNG is lossless.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveDir + fileName;
    }
}
