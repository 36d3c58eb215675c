/*
 * Scanner activity base that drives a ZBarScanner's camera. The scanner is built in onCreate and
 * receives each lifecycle call after the parent's. An optional clickable view toggles the camera
 * on and off, and cameraOn records which state the last action set. The optional hint text view is
 * shown while the camera is off and hidden while it is on. Configuration setters only reach the
 * scanner after onCreate has created it.
 */
package com.prisalin.app.common.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prisalin.app.common.scanner.ZBarScanType;
import com.prisalin.app.common.scanner.zbar.ZBarScanner;
import com.prisalin.app.common.utils.UIUtils;

/**
 * <p>功能描述：ZBar识别扫描界面基类</p>
 **/

public class BaseZBarScannerActivity extends BaseScannerActivity {

    public FrameLayout clickScanView;
    public TextView clickScanTextView;
    public ZBarScanner scanner;
    private boolean cameraOn = false;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switchCameraStatus();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This activity is passed for both arguments; it is a Context and, through
        // BaseScannerActivity, a ScanResultListener.
        scanner = new ZBarScanner(this, this);
        scanner.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (scanner != null) {
            scanner.onDestroy();
            // Clearing the reference makes the null checks in the other lifecycle methods and
            // setters skip the scanner afterwards.
            scanner = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scanner != null) {
            scanner.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanner != null) {
            scanner.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (scanner != null) {
            scanner.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (scanner != null) {
            scanner.onStop();
        }
    }

    public void setClickScanTextView(View clickScanTextView) {
        // The view is cast, so anything that is not a TextView throws ClassCastException.
        this.clickScanTextView = (TextView) clickScanTextView;
    }

    public void setClickScanView(View clickScanView) {
        this.clickScanView = (FrameLayout) clickScanView;
        // The view must be a FrameLayout; each click on it goes through switchCameraStatus.
        this.clickScanView.setOnClickListener(clickListener);
    }

    /**
     * 设置扫描类型
     */
    public void setScanType(ZBarScanType type) {
        if (scanner != null) {
            scanner.setScanType(type);
        }
    }

    /**
     * 扫码设置
     *
     * @param produceViewId 摄像头图像显示部分控件Id
     * @param scanViewId    扫码区域部分控件Id
     */
    public void setScanViewConfig(int produceViewId, int scanViewId) {
        if (scanner != null) {
            // Only applies once the scanner exists, so it must be called after onCreate.
            scanner.setScanViewId(scanViewId);
            scanner.setSurfaceViewId(produceViewId);
        }
    }

    /**
     * 切换扫码摄像头状态
     */
    public void switchCameraStatus() {
        // The flag is flipped first and then decides which action runs; both actions also set it
        // explicitly.
        cameraOn = !cameraOn;
        if (cameraOn) {
            switchOnCamera();
        } else {
            switchOffCamera();
        }
    }

    /**
     * 关闭Zbar扫码摄像头
     */
    public void switchOffCamera() {

        // When UIUtils.isFastDoubleClick(1000) reports true, the method returns before closing the
        // camera or touching the hint view and cameraOn.
        if (UIUtils.isFastDoubleClick(1000)) {
            return;
        }

        if (scanner != null) {
            scanner.closeCamera();
        }
        if (clickScanTextView != null) {
            clickScanTextView.setVisibility(View.VISIBLE);
        }
        cameraOn = false;
    }

    /**
     * 打开Zbar扫码摄像头
     */
    public void switchOnCamera() {
        if (scanner != null) {
            scanner.startCamera();
        }
        if (clickScanTextView != null) {
            clickScanTextView.setVisibility(View.INVISIBLE);
        }
        cameraOn = true;
    }
}
