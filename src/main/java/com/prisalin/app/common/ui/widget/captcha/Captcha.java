/*
 * Hosts the slide puzzle: the seek bar drives the block position in PictureVertifyView, and on
 * release the listener gets that x in picture pixels to check. The listener answers by calling
 * setSuccess or resetBlock, whose listener callbacks supply the text shown. refreshBitmap restarts
 * the puzzle after new bitmaps are set. startTime and failCount carry state between the drag and
 * those calls.
 */
package com.prisalin.app.common.ui.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.prisalin.app.databinding.SlideDialogContainerBinding;

/**
 * 滑动拼图验证：拖动滑动条移动滑块，松手时报告滑块在图片上的 x（onLoose）；
 * 由使用方校验后调用 setSuccess() 或 resetBlock()。点刷新图标调用 onRefresh()。
 */
public class Captcha extends LinearLayout {

    /**
     * From this many failures since the last refreshBitmap, resetBlock asks onMaxFailed instead of
     * onFailed for its text.
     */
    private static final int MAX_FAILED = 3;
    private final SlideDialogContainerBinding binding;
    private CaptchaListener listener;
    private long startTime;
    private int failCount;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = SlideDialogContainerBinding.inflate(LayoutInflater.from(context), this, true);
        // Progress runs from 0 to 1000, and blockX scales it to the picture's movable range, so
        // the bar's length in pixels does not matter.
        binding.seekbar.setMax(1000);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for setProgress calls made from code, not only for drags.
                binding.verifyView.setBlockX(blockX(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Timing restarts at each touch, so the time passed to onAccess covers only the
                // last drag up to setSuccess.
                startTime = System.currentTimeMillis();
                hideResult();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onLoose(blockX(seekBar.getProgress()));
                }
            }
        });
        binding.refreshIcon.setOnClickListener(v -> {
            if (listener != null) listener.onRefresh();
        });
        hideResult();
    }

    private int blockX(int progress) {
        // Multiplies before dividing to keep integer precision. With a 300 px shape and a 60 px
        // block the range is 240, so progress 500 gives x 120. Returns 0 while no shape is set.
        return binding.verifyView.getMaxBlockX() * progress / 1000;
    }

    private void hideResult() {
        binding.accessRightLayout.setVisibility(View.GONE);
        binding.accessText.setVisibility(View.GONE);
        binding.accessFailedLayout.setVisibility(View.GONE);
        binding.accessFailedText.setVisibility(View.GONE);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setShapeImageBitmap(Bitmap bitmap) {
        binding.verifyView.setShape(bitmap);
    }

    public void setBlockImageBitmap(Bitmap bitmap) {
        binding.verifyView.setBlock(bitmap);
    }

    public void setBlockY(int y) {
        binding.verifyView.setBlockY(y);
    }

    /** 换了新图：滑块回到起点，失败次数清零 */
    public void refreshBitmap() {
        failCount = 0;
        binding.seekbar.setEnabled(true);
        binding.seekbar.setProgress(0);
        binding.verifyView.setBlockX(0);
        hideResult();
    }

    /** 校验未通过：滑块回到起点并提示 */
    public void resetBlock() {
        binding.seekbar.setProgress(0);
        binding.verifyView.setBlockX(0);
        // Counts up until refreshBitmap; the third failure and each one after it get the
        // onMaxFailed text.
        failCount++;
        String text = null;
        if (listener != null) {
            text = failCount >= MAX_FAILED ? listener.onMaxFailed() : listener.onFailed(failCount);
        }
        // A null text from the listener, or no listener at all, falls back to the default message.
        binding.accessFailedText.setText(text != null ? text : "验证失败，请重试");
        binding.accessFailedLayout.setVisibility(View.VISIBLE);
        binding.accessFailedText.setVisibility(View.VISIBLE);
    }

    /** 校验通过 */
    public void setSuccess() {
        String text = listener != null ? listener.onAccess(System.currentTimeMillis() - startTime) : null;
        binding.accessText.setText(text != null ? text : "验证通过");
        binding.accessRightLayout.setVisibility(View.VISIBLE);
        binding.accessText.setVisibility(View.VISIBLE);
        // Locks the slider so the passed state cannot be dragged away; refreshBitmap unlocks it.
        binding.seekbar.setEnabled(false);
    }

    public interface CaptchaListener {
        /** @return 通过时显示的文字，null 用默认 */
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();

        void onLoose(int x);

        void onRefresh();
    }
}
