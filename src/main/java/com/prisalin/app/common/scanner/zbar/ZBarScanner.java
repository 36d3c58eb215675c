/*
 * Drives a camera barcode scanner inside a scanner activity. It looks up the preview and
 * scan-window views by id, opens the camera once a surface exists, sends preview frames to a
 * single-thread pool, and decodes only the region under the scan window with ZBarDecoder. The
 * activity is expected to forward its lifecycle calls: onResume runs initScanner while needInit is
 * set, and the SurfaceHolder callbacks then open the camera, attach the display and start
 * previewing. Decoded text reaches the listener through ResultHandler, and autofocus repeats
 * through onAutoFocus and focusRunnable while previewing.
 */
package com.prisalin.app.common.scanner.zbar;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dtr.zbar.build.ZBarDecoder;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ThreadManager;
import com.prisalin.app.common.scanner.ScanResultListener;
import com.prisalin.app.common.scanner.ZBarScanType;
import com.prisalin.app.common.scanner.camera.CameraManager;
import com.prisalin.app.common.ui.activity.BaseScannerActivity;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.StringUtils;

public class ZBarScanner implements Camera.PreviewCallback, Camera.AutoFocusCallback, SurfaceHolder.Callback {
    /**
     * Delivers decode outcomes to the listener on the Looper of the thread that constructed the
     * scanner: what 2 carries a found code, passed as success true, and what 3 an empty result,
     * passed as false.
     */
    private class ResultHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    if (listener != null) {
                        listener.scanResult(true, (String) msg.obj);
                    }
                    break;
                case 3:
                    if (listener != null) {
                        listener.scanResult(false, (String) msg.obj);
                    }
                    break;
            }
        }
    }

    private static final String TAG = ZBarScanner.class.getSimpleName();
    private BaseScannerActivity activity;
    /**
     * While true, the first surfaceChanged for a non-full scan type only starts a bare preview
     * instead of scanning.
     */
    private boolean first = true;
    private Handler handler;
    /**
     * Delay in milliseconds between one autofocus completing and the next autofocus request.
     */
    private long focusInterval = 3000;
    private CameraManager cameraManager;
    private Camera camera;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private RelativeLayout scanView;
    private boolean hasSurface;
    /**
     * False only until the first initScanner call; after that, initScanner makes the surface
     * visible again once onPause has hidden it.
     */
    private boolean needSetVisible;
    private boolean surfaceDestroyed;
    /**
     * Read by onResume; surfaceDestroyed sets it again so that a new surface triggers initScanner.
     */
    private boolean needInit = true;
    private long scanStartTime;
    private long scanEndTime;
    private long lastScanDuration;
    /**
     * Scan window in rotated-frame pixel coordinates, computed by initScanView.
     */
    private int scanX;
    private int scanY;
    private int scanWidth;
    private int scanHeight;
    private Rect scanRect;
    private boolean previewing;
    private ZBarScanType scanType;
    private ScanResultListener listener;
    private ResultHandler resultHandler;
    private ZBarDecoder decoder;
    private int surfaceViewId;
    private int scanViewId;
    /**
     * Static count of delivered results since the last startCamera. It is capped at one, so only
     * the first decoded code per preview session reaches the listener, even when queued frames
     * decode afterwards.
     */
    private static int scanResultCount = 0;

    /**
     * Forms the autofocus loop with onAutoFocus: each completed focus posts this runnable after
     * focusInterval, and it requests focus again only while previewing. The loop stops once
     * previewing is false or releaseCamera clears handler.
     */
    private Runnable focusRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (camera != null && isPreviewing()) {
                    camera.autoFocus(ZBarScanner.this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                closeCamera();
            }
        }
    };

    public ZBarScanner(BaseScannerActivity activity, ScanResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.resultHandler = new ResultHandler();
        this.decoder = new ZBarDecoder();
    }

    /**
     * Runs on the single-thread pool. It rotates the frame 90 degrees clockwise so that its shape
     * matches the portrait display orientation set in surfaceCreated, then decodes only the scan
     * window.
     */
    private void decodePreviewFrame(byte[] data, int width, int height) {
        if (data == null) {
            return;
        }
        try {
            // Only the first width*height bytes of the copy are written; any further bytes stay
            // zero.
            byte[] rotatedData = new byte[data.length];
            for (int srcY = 0; srcY < height; srcY++) {
                for (int srcX = 0; srcX < width; srcX++) {
                    int dataIndex = (width * srcY) + srcX;
                    if (dataIndex >= data.length) {
                        continue;
                    }
                    // Example: with width 4 and height 2, the source pixel at x 1, y 0 (index 1)
                    // goes to tarY 1 and tarX 1, so index 1*2+1 = 3. Rows of the rotated image are
                    // height bytes long.
                    int tarY = srcX;
                    int tarX = (height - srcY) - 1;
                    int tarIndex = (tarY * height) + tarX;
                    if (tarIndex >= rotatedData.length) {
                        continue;
                    }
                    rotatedData[tarIndex] = data[dataIndex];
                }
            }

            // scanRect is null only before the first frame, so view geometry is measured once. If
            // scanView is null, the fields stay zero and the rect is empty.
            if (scanRect == null) {
                initScanView();
            }

            scanRect = new Rect(scanX, scanY, scanX + scanWidth, scanY + scanHeight);

            if (decoder == null) {
                return;
            }

            // Width and height are swapped because the rotated buffer is height pixels wide and
            // width pixels tall.
            String result = decoder.decodeCrop(rotatedData, height, width, scanRect.left, scanRect.top,
                    scanRect.width(), scanRect.height());

            if (!StringUtils.isEmpty(result)) {
                scanEndTime = System.currentTimeMillis();
                lastScanDuration = scanEndTime - scanStartTime;
                LogUtils.i(TAG, "scan time : " + lastScanDuration);
                // Because of the static counter, later successes in the same session are only
                // timed and logged, not delivered.
                if (scanResultCount < 1) {
                    scanResultCount++;
                    if (resultHandler != null) {
                        resultHandler.obtainMessage(2, result).sendToTarget();
                    }
                }
            } else {
                // Every frame without a code sends a failure message, so the listener hears of
                // each miss.
                if (resultHandler != null) {
                    resultHandler.obtainMessage(3, result).sendToTarget();
                }
            }
        } catch (Exception e) {
            // Any failure stops the preview. This includes a division by zero in initScanView
            // while the surface still has no size.
            e.printStackTrace();
            closeCamera();
        }
    }

    /**
     * Stops the preview and autofocus but keeps the camera open, so startCamera can resume it. It
     * does nothing unless previewing.
     */
    public void closeCamera() {
        if (camera != null && isPreviewing()) {
            LogUtils.i(TAG, "close camera");
            camera.cancelAutoFocus();
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public long getScanTime() {
        return lastScanDuration;
    }

    public ZBarScanType getScanType() {
        return scanType;
    }

    public RelativeLayout getScanView() {
        return scanView;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    /**
     * Opens the camera only once; later calls reuse it. The focus Handler is created here on the
     * calling thread. Errors are logged without rethrowing, which leaves camera null.
     */
    public void initCamera() {
        try {
            if (camera == null) {
                LogUtils.i(TAG, "init camera");
                handler = new Handler();
                cameraManager = new CameraManager(activity);
                cameraManager.openDriver();
                camera = cameraManager.getCamera();
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "init camera error");
        }
    }

    /**
     * Scales the scan view's window position and size into camera-resolution pixels, with
     * resolution x and y swapped because frames are rotated to portrait. Example: a surface 1080
     * wide and resolution y 720, with the scan view at x 270 and 540 wide, give scanX 180 and
     * scanWidth 360. The vertical position is measured from the surface top.
     */
    public void initScanView() {
        if (scanView != null) {
            int cameraWidth = cameraManager.getCameraResolution().y;
            int cameraHeight = cameraManager.getCameraResolution().x;
            LogUtils.i(TAG, "camera：" + "width " + cameraWidth + "    height " + cameraHeight);
            int surfaceWidth = surfaceView.getWidth();
            int surfaceHeight = surfaceView.getHeight();
            int[] surfaceLocation = new int[2];
            surfaceView.getLocationInWindow(surfaceLocation);
            int surfaceX = surfaceLocation[0];
            int surfaceY = surfaceLocation[1];
            LogUtils.i(TAG, "surface：" + "width " + surfaceWidth + "    height " + surfaceHeight + "  x " + surfaceX + "  y " + surfaceY);
            int scanWidth = scanView.getWidth();
            int scanHeight = scanView.getHeight();
            int[] scanLocation = new int[2];
            scanView.getLocationInWindow(scanLocation);
            int scanX = scanLocation[0];
            int scanY = scanLocation[1];
            LogUtils.i(TAG, "scan：" + "width " + scanWidth + "    height " + scanHeight + "  x " + scanX + "  y " + scanY);
            LogUtils.i(TAG, "titleHeight " + activity.getResources().getDimensionPixelSize(R.dimen.height_action_bar));

            this.scanX = (scanX * cameraWidth) / surfaceWidth;
            this.scanY = ((scanY - surfaceY) * cameraHeight) / surfaceHeight;
            this.scanWidth = (scanWidth * cameraWidth) / surfaceWidth;
            this.scanHeight = (scanHeight * cameraHeight) / surfaceHeight;

            LogUtils.i(TAG, "rect：" + "width " + this.scanWidth + "    height " + this.scanHeight + "  scanX " + this.scanX + "  scanY " + this.scanY);

        }
    }

    /**
     * Looks up the views on every call because releaseCamera clears them. With a live surface it
     * opens the camera directly; otherwise it registers this object as the holder callback so that
     * surfaceCreated opens it.
     */
    public void initScanner() {
        LogUtils.i(TAG, "init scanner");

        surfaceView = activity.findViewById(surfaceViewId);
        scanView = activity.findViewById(scanViewId);

        if (surfaceView != null) {
            LogUtils.i(TAG, "hasSurface: " + String.valueOf(hasSurface));
            LogUtils.i(TAG, "needSetVisible: " + String.valueOf(needSetVisible));
            if (needSetVisible) {
                surfaceView.setVisibility(View.VISIBLE);
            } else {
                needSetVisible = true;
            }
            surfaceHolder = surfaceView.getHolder();
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        }

        if (hasSurface) {
            initCamera();
        } else {
            if (surfaceHolder != null) {
                surfaceHolder.addCallback(this);
            }
        }
    }

    public boolean isFirst() {

        return first;
    }

    public boolean isHasSurface() {

        return hasSurface;
    }

    public boolean isNeedInit() {

        return needInit;
    }

    public boolean isNeedSetVisible() {

        return needSetVisible;
    }

    public boolean isPreviewing() {

        return previewing;
    }

    public boolean isSurfaceDestroyed() {

        return surfaceDestroyed;
    }

    /**
     * Posts the next focus attempt whatever the outcome, so focusing repeats every focusInterval.
     */
    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            handler.postDelayed(focusRunnable, focusInterval);
        }
    }

    public void onCreate(Bundle savedInstanceState) {

    }

    public void onDestroy() {
        activity = null;
        decoder = null;
        resultHandler = null;
        listener = null;
        // The single-thread pool that runs the decode tasks is shut down with the scanner, not
        // after each frame, while later frames still need it.
        ThreadManager.getSinglePool().shutdown();
    }

    /**
     * Setting needSetVisible makes the next initScanner show the hidden surface again.
     */
    public void onPause() {
        if (surfaceView != null) {
            surfaceView.setVisibility(View.INVISIBLE);
            needSetVisible = true;
        }
        releaseCamera();
    }

    /**
     * Runs on the camera callback thread. The preview size is read here, and the frame is queued
     * to the single-thread pool, so frames decode one at a time and in order.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        final Camera.Size previewSize = camera.getParameters().getPreviewSize();
        ThreadManager.getSinglePool().execute(new Runnable() {
            @Override
            public void run() {
                decodePreviewFrame(data, previewSize.width, previewSize.height);
            }
        });
    }

    public void onResume() {
        if (needInit) {
            initScanner();
        }
    }

    public void onStart() {

    }

    public void onStop() {

    }

    /**
     * Frees the camera and clears the views and the focus handler, which also ends the autofocus
     * loop. The next initScanner must look up the views again, and the next initCamera must reopen
     * the camera.
     */
    public void releaseCamera() {
        if (camera != null) {
            LogUtils.i(TAG, "release camera");
            surfaceView = null;
            scanView = null;
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            handler = null;
        }
    }

    public void setFirst(boolean first) {

        this.first = first;
    }

    public void setFocusInterval(long focusInterval) {

        this.focusInterval = focusInterval;
    }

    public void setHasSurface(boolean hasSurface) {

        this.hasSurface = hasSurface;
    }

    public void setIsPreviewing(boolean previewing) {

        this.previewing = previewing;
    }

    public void setNeedInit(boolean needInit) {

        this.needInit = needInit;
    }

    public void setNeedSetVisible(boolean needSetVisible) {

        this.needSetVisible = needSetVisible;
    }

    public void setScanType(ZBarScanType scanType) {

        this.scanType = scanType;
    }

    public void setScanViewId(int scanViewId) {

        this.scanViewId = scanViewId;
    }

    public void setSurfaceViewId(int surfaceViewId) {

        this.surfaceViewId = surfaceViewId;
    }

    /**
     * Resets the delivered-result counter so the new session can report one code, then starts the
     * autofocus loop. It is skipped when already previewing.
     */
    public void startCamera() {
        if (camera != null && !isPreviewing()) {
            LogUtils.i(TAG, "start camera");
            scanResultCount = 0;
            camera.setPreviewCallback(this);
            camera.startPreview();
            camera.autoFocus(this);
            previewing = true;
            scanStartTime = System.currentTimeMillis();
        }
    }

    /**
     * scanType must be set before a surface change arrives. Full scan types start scanning on
     * every change. Otherwise the first change only shows a bare preview, without frame callbacks,
     * autofocus or the previewing flag, and later changes start scanning.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtils.i(TAG, "surface changed");
        if (camera != null) {
            if (scanType.isFull()) {
                startCamera();
            } else {
                LogUtils.i(TAG, "isFirst:   " + String.valueOf(first));
                if (first) {
                    first = false;
                    camera.startPreview();
                } else {
                    startCamera();
                }
            }
        }
    }

    /**
     * Opens the camera on the first creation, then attaches the display. The 90-degree orientation
     * matches the rotation done in decodePreviewFrame.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtils.i(TAG, "surface created");
        try {
            if (!hasSurface) {
                hasSurface = true;
                initCamera();
            }
            if (camera != null) {
                camera.setPreviewDisplay(holder);
                camera.setDisplayOrientation(90);
            }
        } catch (Exception e) {
            LogUtils.i(TAG, "surface created error");
            e.printStackTrace();
        }
    }

    /**
     * Resets the flags so the next onResume runs initScanner again and startCamera can start a
     * fresh preview. The camera itself stays open here.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtils.i(TAG, "surface destroyed");
        if (surfaceView != null) {
            surfaceView.setVisibility(View.INVISIBLE);
        }

        surfaceDestroyed = true;
        hasSurface = false;
        needInit = true;
        needSetVisible = true;
        previewing = false;
    }
}
