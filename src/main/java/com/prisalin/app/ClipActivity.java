/*
 * Loads the picture named by the "path" extra, turns it upright from its EXIF orientation and
 * hands it to ClipImageLayout for cropping. Pressing clip shows a non-cancelable dialog, saves the
 * crop as a PNG and uploads it in base64 as a "C040" request. The reply handler matches the
 * request id, stores the returned URL under "face" in LocalDataStore and finishes with the result.
 * Cancel closes the screen without setting a result, so the caller gets the default
 * RESULT_CANCELED.
 */
package com.prisalin.app;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.user.UpdateFaceReq;
import com.prisalin.app.io.user.UpdateFaceReq.UpdateFaceRequest;
import com.prisalin.app.io.user.UpdateFaceRes.UpdateFaceResponse;
import com.prisalin.app.util.ImageTools;
import com.prisalin.app.view.ClipImageLayout;

import java.io.File;
import java.io.IOException;

/**
 * Crops a picture at path and uploads it as the account face. It returns RESULT_OK with "url" on
 * success, and -2 when nothing was saved.
 */
public class ClipActivity extends ActivityBase implements View.OnClickListener {
	private ClipImageLayout clipLayout;
	private int requestId;
	private String accountId;
	private String path;
	private Button clipButton;
	private Button cancelButton;
	private Dialog loadingDialog;

	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.activity_clipimage);
		initLoadingDialog();
		path = this.getIntent().getStringExtra("path");
		accountId = this.getIntent().getStringExtra("accountId");
		// On a missing path or file the screen stays open with only a toast; the crop layout and
		// buttons are never wired up.
		if (TextUtils.isEmpty(path) || !(new File(path).exists())) {
			Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();

		} else {
			Bitmap bitmap = ImageTools.convertToBitmap(path, 600, 600);
			if (bitmap != null) {
				// Orientation is read from the original file because the decoded bitmap carries no
				// EXIF data; for example, ROTATE_90 gives 90 and the image is turned clockwise.
				bitmap = rotateBitmap(readPictureDegree(new File(path)
						.getAbsolutePath()), bitmap);

				clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
				clipLayout.setBitmap(bitmap);
				clipButton = (Button) findViewById(R.id.id_action_clip);
				clipButton.setOnClickListener(this);
				cancelButton = (Button) findViewById(R.id.id_action_cancel);
				cancelButton.setOnClickListener(this);

			} else {
				Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Built once in OnCreate; onClick shows it and OnTrigger dismisses it on the matching reply.
	 */
	private void initLoadingDialog(){
		View  view = LayoutInflater.from(this).inflate(R.layout.loading, null);
		LinearLayout dialogView = (LinearLayout)view.findViewById(R.id.dialog_view);
		ImageView img = (ImageView)view.findViewById(R.id.img);
		TextView tipTextView = (TextView)view.findViewById(R.id.tipTextView);	//提示文字
		tipTextView.setText("正在上传头像,请稍候");
		Animation animationRotate=AnimationUtils.loadAnimation(this,R.anim.load_animation);
		img.startAnimation(animationRotate);
		//dialog参数设置
		loadingDialog = new Dialog(this,R.style.loading_dialog);  //创建自定义样式dialog
		loadingDialog.setCancelable(false);  //设置按返回键不可以取消
		loadingDialog.setContentView(dialogView,
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT));  //设置布局

	}

	@Override
	public void onBackPressed() {
		// Back reports -2, the same code as an upload that returned no URL.
		setResult( -2, new Intent());
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.id_action_cancel:
			finish();
			break;
		case R.id.id_action_clip:
			loadingDialog.show();
			uploadClip();
			break;
		}
	}

	private void uploadClip() {
		Bitmap clipBitmap = clipLayout.clip(); // 裁切后的图片
		// A copy of each crop is written under PrisaLin on external storage, named by the current
		// millis, for example 1700000000000.png.
		String picDir = Environment.getExternalStorageDirectory() + "/PrisaLin/";
		File dir = new File(picDir);
		if (!dir.exists()) {
			// mkdir creates only the last directory level.
			dir.mkdir();
		}

		// The saved PNG and the uploaded base64 text both come from the same cropped bitmap.
		ImageTools.savePhotoToSDCard(clipBitmap, picDir
				+ System.currentTimeMillis() + ".png");
		String image = ImageTools.bitmapToBase64(clipBitmap);
		UpdateFaceReq re = new UpdateFaceReq();
		re.setData(new UpdateFaceRequest(accountId, image));
		// The id is kept so OnTrigger handles only this upload's reply.
		requestId = RequestManager.getCaller().call("C040", re, false);
	}

	@Override
	public void OnTrigger(int triggerId, TriggerEvent event) {
		switch (triggerId) {
		case RequestManager.TRIGGER_RESPONSE:
			ResponseWrapper res = (ResponseWrapper) event.getObjParam();
			if (requestId == res.getReqID()) {
				loadingDialog.dismiss();
				// On a missing or failed response the screen finishes without setting a result.
				if (res.getParam() == null || !res.getParam().isSuccess()) {
					showToast(Messages.REQUEST_FAILED, 1);
					finish();
				} else {
					UpdateFaceResponse dr = (UpdateFaceResponse) res
							.getParam().getBody();
					String url = null;
					// When the server's result flag is false, url stays null and the caller
					// receives -2.
					if (dr.isResult()) {
						url = dr.getData();
					} else {
						showToast("图片加载失败",1);
					}
					Intent result = new Intent();
					if (url == null) {
						setResult(-2, result);
					} else {
						// The new URL is stored before returning, so anything that reads "face"
						// later sees it.
						LocalDataStore.getInstance().setValue("face", url);
						result.putExtra("url", url);
						setResult(RESULT_OK, result);
					}
					finish();
				}
			}
			break;
		}
	}

	/**
	 * 旋转Bitmap
	 * 
	 * @param rotateDegree 旋转角度
	 * @param bitmap 原图
	 * @return 旋转后的图片
	 */
	Bitmap rotateBitmap(int rotateDegree, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// For 90 or 270 degrees the new bitmap swaps width and height; passing true filters the
		// result.
		matrix.postRotate((float) rotateDegree);
		return Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Returns 0 for normal, mirrored or other orientations, and for a file it cannot read, since
	 * the IOException is caught.
	 */
	public int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

}
