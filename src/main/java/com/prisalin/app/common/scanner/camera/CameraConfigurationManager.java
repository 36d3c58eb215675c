/*
 * Chooses and applies the camera preview size. initFromCameraParameters measures the screen and
 * keeps in cameraResolution the supported preview size whose long-to-short ratio is closest to the
 * screen's. setDesiredCameraParameters then writes that size back to the camera, together with
 * focus and flash settings when not in safe mode. If initFromCameraParameters has not run, no
 * preview size is set.
 */
package com.prisalin.app.common.scanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.Collections;
import java.util.List;

/**
 * Description：相机参数配置，选出与屏幕比例最接近的预览尺寸（以相机横向计：x 为长边）
 */
final class CameraConfigurationManager {

	private final Context context;
	/**
	 * Null until initFromCameraParameters runs. Holds the chosen size as the camera reports it, as
	 * width and height.
	 */
	private Point cameraResolution;

	CameraConfigurationManager(Context context) {
		this.context = context;
	}

	/**
	 * 读取相机支持的预览尺寸，按屏幕选定分辨率
	 */
	void initFromCameraParameters(Camera camera) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Sides are taken by length, not orientation, so the ratio is the same in portrait and
		// landscape.
		int screenLong = Math.max(dm.widthPixels, dm.heightPixels);
		int screenShort = Math.min(dm.widthPixels, dm.heightPixels);
		cameraResolution = findBestPreviewSize(camera.getParameters(), screenLong, screenShort);
	}

	Point getCameraResolution() {
		return cameraResolution;
	}

	/**
	 * 设置预览尺寸；非安全模式下再设置对焦方式并关闭闪光灯
	 */
	void setDesiredCameraParameters(Camera camera, boolean safeMode) {
		Camera.Parameters parameters = camera.getParameters();
		if (!safeMode) {
			List<String> focusModes = parameters.getSupportedFocusModes();
			// Continuous-picture focus is preferred and auto focus is the fallback. When neither
			// is supported, the focus mode is left unchanged.
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			} else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
			}
			List<String> flashModes = parameters.getSupportedFlashModes();
			if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			}
		}
		if (cameraResolution != null) {
			parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
		}
		// All changes to the parameters object take effect only through this single call.
		camera.setParameters(parameters);
	}

	private static Point findBestPreviewSize(Camera.Parameters parameters, int screenLong, int screenShort) {
		Camera.Size current = parameters.getPreviewSize();
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		// A zero short side would divide by zero, so the ratio falls back to 1.
		double screenRatio = screenShort > 0 ? (double) screenLong / screenShort : 1d;
		Camera.Size best = null;
		double bestDiff = Double.MAX_VALUE;
		for (Camera.Size size : sizes == null ? Collections.<Camera.Size>emptyList() : sizes) {
			int longSide = Math.max(size.width, size.height);
			int shortSide = Math.min(size.width, size.height);
			if (shortSide <= 0) {
				continue;
			}
			// For example, a 2340x1080 screen has a ratio of 2.17. A 1920x1080 size (1.78) differs
			// by 0.39 and a 2160x1080 size (2.0) by 0.17, so the latter wins.
			double diff = Math.abs((double) longSide / shortSide - screenRatio);
			// 比例相同时取较大的尺寸
			if (best == null || diff < bestDiff - 0.001
					|| (Math.abs(diff - bestDiff) <= 0.001 && size.width * size.height > best.width * best.height)) {
				// The 0.001 margin makes nearly equal ratios count as ties, so a tie is decided by
				// the larger pixel area.
				best = size;
				bestDiff = diff;
			}
		}
		if (best == null) {
			// When no supported size is usable, the camera's current preview size is kept.
			best = current;
		}
		// If even the current size is null, the screen's own long and short sides become the
		// resolution.
		return best == null ? new Point(screenLong, screenShort) : new Point(best.width, best.height);
	}
}
