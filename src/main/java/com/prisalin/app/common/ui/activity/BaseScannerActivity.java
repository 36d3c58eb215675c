/*
 * Base activity for QR/barcode scanning that turns a decoded string into an activity result the
 * calling activity can read back. A scan arrives in one of two ways. One is scanResult, which
 * plays a beep and vibration. The other is a gallery image decoded on an IO thread and delivered
 * to decodeObserver on the main thread. Both put the text under the extra "scan_result", set
 * result code IntentConstant.RESULT_SCAN and finish. When an activity built on this class gets
 * such a result back, onActivityResult hands the text to the onScanResult hook. The SoundPool and
 * Vibrator are created in onCreate, and the pool is released in onDestroy.
 */
package com.prisalin.app.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.config.enumeration.DeviceType;
import com.prisalin.app.common.scanner.QRCodeDecoder;
import com.prisalin.app.common.scanner.ScanResultListener;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.common.utils.PictureUtils;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * <p>功能描述：二维码/条形码扫描基类</p>
 **/

public class BaseScannerActivity extends BaseActivity implements ScanResultListener {

    //扫码间隔时间
    private long lastScanTime;
    //扫码结果处理标志,避免重复多次处理
    private boolean scanHandled = false;
    /*提示音id*/
    private int soundId;
    /*声音资源*/
    private SoundPool soundPool;
    /*震动*/
    public Vibrator vibrator;
    /*震动间隔时间*/
    public long vibrateTime = 500;
    /*设备类型*/
    private DeviceType deviceType = DeviceType.getType();
    /**
     * Receives the gallery-image decode result on the main thread; the source below only emits
     * onNext, so one picked image yields one call. An empty string shows a toast and leaves the
     * activity open so another image can be chosen.
     */
    private Observer<String> decodeObserver = new Observer<String>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(String result) {
            if (StringUtils.isEmpty(result)) {
                UIUtils.showToastSafe("未识别到二维码/条码");
            } else {
                LogUtils.i(TAG, "相册图片扫码结果:" + result);
                Intent intent = new Intent();
                intent.putExtra("scan_result", result);
                setResult(IntentConstant.RESULT_SCAN, intent);
                finish();
            }
        }
    };

    public BaseScannerActivity() {
    }

    /**
     * 播放提示信息
     */
    protected void playFeedback(boolean willPlaySound, boolean willVibrate) {
        // 播放声音提示
        if (willPlaySound) {
            // Plays the loaded beep at 0.6 volume on both channels, priority 0, no loop, normal
            // rate; soundId must come from setSoundId on this same pool, which onCreate does.
            soundPool.play(soundId, 0.6f, 0.6f, 0, 0, 1);
        }
        // 播放震动
        if (willVibrate) {
            // Vibrates for vibrateTime milliseconds, 500 unless setVibrateTime changed it;
            // vibrator is obtained in onCreate.
            vibrator.vibrate(vibrateTime);
        }
    }

    /**
     * 设置是否处理了扫码结果
     *
     * @param sacnHandled 是否处理了扫码结果
     */
    protected void setScanHandled(boolean sacnHandled) {
        // Passing false re-arms scanResult, which sets the flag to true on a handled scan and
        // ignores every later success until it is cleared here.
        this.scanHandled = sacnHandled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_SCAN code means an activity started from here returned a scan; its text goes to
        // the onScanResult hook, which does nothing unless a subclass overrides it.
        if (resultCode == IntentConstant.RESULT_SCAN) {
            onScanResult(data.getStringExtra("scan_result"));
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 从相册选取图片后解析二维码/条码
                case IntentConstant.REQUEST_PHOTO_ALBUM:
                    // Turns the picked image's content Uri into a file path; an empty path shows a
                    // toast and stops before any decoding.
                    String path = PictureUtils.getPath(mContext, data.getData());
                    if (StringUtils.isEmpty(path)) {
                        UIUtils.showToastSafe("图片获取失败,请重试");
                    } else {
                        // Decoding is subscribed on the IO scheduler so image work stays off the
                        // main thread, and the text is observed on the main thread because
                        // decodeObserver shows toasts and finishes the activity.
                        Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                subscriber.onNext(StringUtils.checkString(QRCodeDecoder.syncDecodeQRCode(path)));
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(decodeObserver);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i(TAG, "devType:" + deviceType);
        LogUtils.i(TAG, "onCreate");
        switch (deviceType) {
            case Mobile:
                break;
        }
        // Pool allows at most 3 simultaneous streams on the music stream; setSoundId runs only
        // after the pool exists because it loads the beep into this pool.
        if (soundPool == null) {
            // 实例化声音资源,提示用
            soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
            // 绑定提示音
            setSoundId(R.raw.beep);
        }
        if (vibrator == null) {
            // 实例化震动资源
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i(TAG, "onDestroy");
        switch (deviceType) {
            case Mobile:
                break;
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (deviceType) {
            case Mobile:
            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (deviceType) {
            case Mobile:
            default:
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.i(TAG, "onPause");
        switch (deviceType) {
            case Mobile:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG, "onResume");
        switch (deviceType) {
            case Mobile:
                break;
        }
    }

    /**
     * Override hook for scan text returned by another activity with RESULT_SCAN; the base class
     * does nothing with it.
     */
    protected void onScanResult(String result) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.i(TAG, "onStart");
        switch (deviceType) {
            case Mobile:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i(TAG, "onStop");
        switch (deviceType) {
            case Mobile:
                break;
        }
    }

    @Override
    public void scanResult(boolean isSuccess, String result) {
        LogUtils.i(TAG, "scanResult---isSuccess:   " + isSuccess + "     result:  " + result);
        // Failed or empty scans are ignored, and once scanHandled is true every later result is
        // dropped until setScanHandled(false).
        if (isSuccess && !StringUtils.isEmpty(result)) {
            if (!scanHandled) {
                //处理规则1.两次扫码时间大于500ms,防止手抖双扫之类;2.解析处理标志未被置为true;
                if (lastScanTime > 0) {
                    long interval = System.currentTimeMillis() - lastScanTime;
                    lastScanTime = System.currentTimeMillis();
                    if (interval < 500) {
                        return;
                    }
                }
                // 置扫码已经处理标志为true
                scanHandled = true;
                // 播放提示信息
                playFeedback(true, true);
                // Hands the text back to the starting activity under "scan_result" with
                // RESULT_SCAN, the same shape the gallery path uses, then finishes.
                Intent intent = new Intent();
                intent.putExtra("scan_result", result);
                setResult(IntentConstant.RESULT_SCAN, intent);
                finish();
            }
        }
    }

    public void setSoundId(int rawId) {
        // Loads the raw resource into soundPool at priority 1 and keeps the returned id for
        // playFeedback; the pool must already exist, or this throws NullPointerException.
        this.soundId = soundPool.load(this, rawId, 1);
    }

    public void setVibrateTime(long vibrateTime) {
        this.vibrateTime = vibrateTime;
    }

    public interface DeliveryResultListener {
        void deliveryResult(String result);
    }
}
