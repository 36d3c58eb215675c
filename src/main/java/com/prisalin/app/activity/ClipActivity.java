/*
 * Lets the user crop a local image and upload it as an account picture, returning the hosted image
 * URL to the calling activity. onCreate decodes the image named by the "path" extra, turns it
 * upright from its EXIF orientation and shows it in a crop layout. The clip button shows a loading
 * dialog and starts a worker thread. That thread crops, saves a PNG, Base64-encodes it and posts
 * it with accountId. It then finishes with RESULT_OK plus a "url" extra, or with -2. Worker
 * failures reach the UI thread through handler as what 0, which shows a toast.
 */
package com.prisalin.app.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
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

import com.prisalin.app.R;
import com.prisalin.app.service.GetResult;
import com.prisalin.app.util.ImageTools;
import com.prisalin.app.common.utils.LogUtils;
import com.prisalin.app.util.Urls;
import com.prisalin.app.view.ClipImageLayout;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class ClipActivity extends Activity implements View.OnClickListener
{
	/**
	 * Assigned only when decoding succeeds, and the buttons get their listeners in the same
	 * branch, so clipImg can run only after it holds a bitmap.
	 */
	private ClipImageLayout mClipImageLayout;
	/**
	 * Set from the "path" extra; clipImg declares its own local path for the saved PNG, which
	 * hides this field there.
	 */
	private String path ;
	/**
	 * Stays null unless the server reports result true; clipImg reads it after the upload to
	 * choose the result code.
	 */
	private String url;
	private Button clipButton;
	private Button cancelButton;
	private Dialog loadingDialog;
	private String accountId;
	/**
	 * One Message object is created here, and every failure branch of the upload thread sends it
	 * with what set to 0.
	 */
	private Message message;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clipimage);
		message = new Message();
		initDialog();
		path = getIntent().getStringExtra("path");
		accountId=getIntent().getStringExtra("accountId"); 
		
		// An empty path and a missing file both end in the toast below, with no bitmap in the
		// layout and no button listeners.
		if(!TextUtils.isEmpty(path)&&new File(path).exists())
		{
			// The decode is requested at 600 by 600, so the crop layout receives a bounded bitmap
			// rather than the full-size file.
			Bitmap bitmap =ImageTools.convertToBitmap(path, 600, 600);   				    
            if (bitmap==null)
            { 
            	Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
            } 
            else
            {  
               // The decoded bitmap has no orientation of its own, so the angle is read from the
               // file's EXIF data and applied here. For example, a photo tagged ROTATE_90 is
               // turned 90 degrees before display.
               int degree = readPictureDegree(new File(path).getAbsolutePath());
               bitmap=rotateBitmap(degree,bitmap);
    		   mClipImageLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
    		   mClipImageLayout.setBitmap(bitmap);
    		   
    		   clipButton = (Button) findViewById(R.id.id_action_clip);
    		   clipButton.setOnClickListener(this);
    		   cancelButton = (Button) findViewById(R.id.id_action_cancel);
    		   cancelButton.setOnClickListener(this);
            }

		}
		else
		{
			Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show(); 
		}
		
	}
	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			if (msg.what == 0)
			{
				Toast.makeText(getApplicationContext(), "图片加载失败", Toast.LENGTH_SHORT)
						.show();
			}
			
		}
	};
	/**
	 * Builds the non-cancelable upload dialog: it sets the tip text, starts the spinning animation
	 * and sizes the dialog_view layout to fill its parent. Being non-cancelable, back cannot close
	 * it while the upload runs.
	 */
	private void initDialog()
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.loading, null);

		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText("正在上传头像,请稍候");
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this,
				R.anim.load_animation);
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		loadingDialog = new Dialog(this, R.style.loading_dialog);
		loadingDialog.setCancelable(false);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
	}
	@Override
	public void onBackPressed()
	{
		Intent intent=new Intent();
		// -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a back
		// press or failed upload apart from the cancel button.
		setResult(-2, intent); 
		finish();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.id_action_clip:
			// Shown on the UI thread before the worker starts; the worker dismisses it when it
			// ends.
			loadingDialog.show();
			clipImg();
			break;
		case R.id.id_action_cancel:
			// No setResult here, so the caller receives the default RESULT_CANCELED.
			finish();
			break;
		default:
			break;
		}
	}

	private void clipImg()
	{
		// Cropping, file writing and the network call all run off the UI thread.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				// The same cropped bitmap is both saved to disk and Base64-encoded for the
				// request.
				Bitmap bitmap = mClipImageLayout.clip();
				String photoSavePath=Environment.getExternalStorageDirectory()+"/PrisaLin/";
				File imgDir=new File(photoSavePath);
				if(!imgDir.exists())
				{
				imgDir.mkdir();
				}
				// The file name is the current time in milliseconds, e.g. <millis>.png, under
				// /PrisaLin/ on external storage.
				String path=photoSavePath+System.currentTimeMillis()+".png";  
				ImageTools.savePhotoToSDCard(bitmap, path);  
				String base=ImageTools.bitmapToBase64(bitmap);
				try
				{
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("accountId", accountId);
					jsonObject.put("img", base);
					// The response is either Urls.Timeout or a JSON string.
					String respone = GetResult.getResult(Urls.UPDATEIMG_ACTION,
							jsonObject.toString(), Urls.VERSION2, "");
					// Null or empty responses, Urls.Timeout, a false result and any exception all
					// end in the same failure toast.
					if (null != respone && !"".equals(respone))
					{
						if (Urls.Timeout.equals(respone))
						{
							message.what = 0;
							handler.sendMessage(message);
						} else
						{
							JSONObject mResult = new JSONObject(respone);
							// Expects {"body":{"result":bool,"data":url}}; a missing key throws a
							// JSONException, which the catch below turns into the failure toast.
							JSONObject body = mResult.getJSONObject("body");
							if (body.getBoolean("result"))
							{
								url=body.getString("data");
							}
							else
							{
								message.what = 0;
								handler.sendMessage(message);
							}
						}
					}
					else
					{
						message.what = 0;
						handler.sendMessage(message);
					}

				}
				catch (Exception e)
				{
					LogUtils.e("上传头像发生错误", e);
					message.what = 0;
					handler.sendMessage(message);
				}
				// Runs after the try/catch whatever the outcome, so the dialog always closes
				// before the result is set.
				loadingDialog.dismiss();
				Intent intent=new Intent();
				// url stays null unless the server body reports result true. Every failure path
				// therefore returns -2, and only success returns RESULT_OK with the "url" extra.
				if(url==null)
				{
					setResult(-2, intent); 
				}
				else
				{
					intent.putExtra("url", url);
					setResult(RESULT_OK, intent); 
				}
				finish();
			}
		}).start();
	}
	/**
	 * Rotates the whole bitmap around the origin with filtering into a new bitmap. A 90-degree
	 * turn of a 400x600 image gives 600x400.
	 */
	Bitmap rotateBitmap(int angle, Bitmap bitmap)
	{
		// 旋转图片 动作
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// 创建新的图片
		return Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Maps the EXIF orientation tag to a clockwise angle of 0, 90, 180 or 270. Any other tag
	 * value, or an IOException reading the file, gives 0.
	 */
	public int readPictureDegree(String path)
	{
		int degree = 0;
		try
		{
			ExifInterface exifInterface = new ExifInterface(path);
			// A file without the tag reads as ORIENTATION_NORMAL, which falls through the switch
			// and yields 0.
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation)
			{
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
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return degree;
	}
}
