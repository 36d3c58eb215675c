/*
 * Capture screen built on zxing's CaptureManager, which reads the scan options from the intent,
 * decodes from the scanner view and returns the result. Lifecycle, permission and state callbacks
 * are all forwarded to the manager, and key presses go to the scanner view first. The user can
 * also pick an image, which is copied into the cache and decoded. A text found this way is
 * returned in the same form as a camera scan.
 */
package com.prisalin.app.ui.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureManager
import com.prisalin.app.common.scanner.QRCodeDecoder
import com.prisalin.app.common.utils.UIUtils
import com.prisalin.app.databinding.ActivityQrScanBinding
import com.prisalin.app.ui.base.BaseBindingActivity
import java.io.File

/**
 * 扫码页（ScanOptions 的 captureActivity）：相机扫码、开关闪光灯、从相册选图识别；
 * 结果按 zxing 的方式作为 activity 结果返回给 ScanContract
 */
class QrScanActivity : BaseBindingActivity<ActivityQrScanBinding>() {

    companion object {
        /**
         * Request code for the image picker, checked in onActivityResult.
         */
        private const val REQUEST_IMAGE = 101
    }

    private lateinit var capture: CaptureManager

    /**
     * Starts off and is not saved, so after recreation the flag starts off again.
     */
    private var torchOn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        capture = CaptureManager(this, binding.barcodeScannerView)
        // Passing savedInstanceState lets the manager restore what onSaveInstanceState stored for
        // it.
        capture.initializeFromIntent(intent, savedInstanceState)
        // Starts a single decode; the manager finishes with the first result.
        capture.decode()
        binding.backBtn.setOnClickListener { finish() }
        binding.flightBtn.setOnClickListener {
            torchOn = !torchOn
            if (torchOn) binding.barcodeScannerView.setTorchOn() else binding.barcodeScannerView.setTorchOff()
            binding.flightBtn.isSelected = torchOn
        }
        binding.imageBtn.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Results for other requests, cancelled picks and empty data are ignored.
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || uri == null) return
        // 把选中的图片复制到缓存后识别
        val file = File(cacheDir, "scan_image")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        val text = QRCodeDecoder.syncDecodeQRCode(file.absolutePath)
        if (text.isNullOrEmpty()) {
            UIUtils.showToastSafe("未识别到二维码")
            return
        }
        // Uses the same action and RESULT extra as a camera scan, so ScanContract reads a picked
        // image's result the same way.
        setResult(Activity.RESULT_OK, Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Forwarded so the camera starts and stops with the activity's resume and pause.
        capture.onResume()
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
        binding.barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
}
