package com.prisalin.app.common.scanner.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;

/**
 * Description：相机管理
 */
public final class CameraManager {

	private static final String TAG = "CameraManager";

	/**
	 * Config manager instance is kept for the lifetime of this object so the resolution found once
	 * can be reused.
	 */
	private final CameraConfigurationManager configManager;
	private Camera camera;
	private boolean configInitialized;
	/**
	 * Snapshot taken in openDriver; flashHandlers mutates this copy, not a fresh one.
	 */
	private Camera.Parameters parameters;

	public CameraManager(Context context) {
		this.configManager = new CameraConfigurationManager(context);
	}

	/**
	 * Closes the camera driver if still in use.
	 */
	public synchronized void closeDriver() {
		// Release before nulling so isOpen reports false only once the hardware is freed.
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	/**
	 * Toggles the torch and updates the label of the given view.
	 */
	public void flashHandler(TextView flashLightTextV) {
		// Throws NullPointerException if called before openDriver or after closeDriver.
		Camera.Parameters parameters = camera.getParameters();
		// Only "off" and torch are toggled; any other mode (e.g. auto) leaves the flash and label
		// unchanged.
		if ("off".equals(parameters.getFlashMode())) {
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			camera.setParameters(parameters);
			flashLightTextV.setText("关闪光灯");
		} else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			camera.setParameters(parameters);
			flashLightTextV.setText("开闪光灯");
		}
	}

	/**
	 * Toggles the torch using the saved parameters, falling back to fixed sizes if the camera rejects them.
	 */
	public void flashHandlers() {
		// Uses the parameters saved at open time, so changes made elsewhere since then are
		// overwritten.
		if (camera != null) {
			if ("off".equals(parameters.getFlashMode())) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启
			} else if ("torch".equals(parameters.getFlashMode())) {
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);//关闭
			}
			try{
				// Preview is stopped around setParameters because some devices reject parameter
				// changes while previewing.
				camera.stopPreview();
				camera.setParameters(parameters);
				camera.startPreview();
			}catch(Exception e){
				e.printStackTrace();
				try {
					// Fallback order: retry with a 1920x1080 preview size, then a 1920x1080
					// picture size; failures are only logged.
					parameters.setPreviewSize(1920, 1080);
					camera.setParameters(parameters);
				} catch (Exception e1) {
					e1.printStackTrace();
					try {
						parameters.setPictureSize(1920, 1080);
						camera.setParameters(parameters);
					}catch (Exception e2) {
						e2.printStackTrace();
					}
				}
				camera.startPreview();
			}
		}
	}

	public Camera getCamera() {
		return camera;
	}

	/**
	 * @return The camera resolution chosen by the configuration manager.
	 */
	public Point getCameraResolution() {
		return configManager.getCameraResolution();
	}

	/**
	 * Tells if the camera driver is initialized.
	 *
	 * @return True if initialized, false otherwise.
	 */
	public synchronized boolean isOpen() {
		return camera != null;
	}

	/**
	 * Opens the camera driver and initializes the hardware parameters.
	 *
	 * @throws java.io.IOException Indicates the camera driver failed to open.
	 */
	public synchronized void openDriver() throws IOException {
		// Reuses an already open camera; opening twice would fail since the hardware allows one
		// owner.
		Camera theCamera = camera;
		if (theCamera == null) {
			// Opens the first back-facing camera; returns null on devices without one.
			theCamera = Camera.open();
			if (theCamera == null) {
				throw new IOException();
			}
			camera = theCamera;
		}

		// Resolution is computed once per manager, from the first camera opened.
		if (!configInitialized) {
			configInitialized = true;
			configManager.initFromCameraParameters(theCamera);
		}
		parameters = theCamera.getParameters();
		// Flattened copy lets the original settings be restored if the desired ones are rejected.
		String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save these, temporarily
		try {
			configManager.setDesiredCameraParameters(theCamera, false);
		} catch (RuntimeException re) {
			Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
			Log.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
			// Reset:
			if (parametersFlattened != null) {
				// Fresh parameters are taken and overwritten with the saved copy before safe mode
				// is applied.
				parameters = theCamera.getParameters();
				parameters.unflatten(parametersFlattened);
				try {
					theCamera.setParameters(parameters);
					// The second argument true asks for the minimal safe-mode configuration.
					configManager.setDesiredCameraParameters(theCamera, true);
				} catch (RuntimeException re2) {
					// Give up, no configuration applied
					Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
				}
			}
		}
		parameters = theCamera.getParameters();
	}

}
