/*
 * Shows the account's mobile number and avatar and offers logout, a password change and a new
 * avatar. showDialog opens a bottom popup whose choices start the camera with request 1 or an
 * image picker with request 0. onActivityResult turns either result into a file path and passes
 * it, with accountId, to ClipActivity as request 2. When that returns, the avatar URL stored under
 * "face" is read again. Avatars load through Universal Image Loader with memory and disk caching.
 */
package com.prisalin.app;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.db.LocalDataStore;
import com.prisalin.app.common.UriUtils;
import com.prisalin.app.view.BottomPopupWindow;

import java.io.File;

public class MyAccountActivity extends ActivityBase {
	TextView accountText;
	String mobile;
	private ImageView headImage;
	String photoDir;
	String photoName;
	private String imagePath;
	private String accountId;

	@Override
	public void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.my_account);
		initView();
		// Taken from the starting intent's "mobile" extra rather than from LocalDataStore.
		mobile = getIntent().getStringExtra("mobile");
		accountText.setText(mobile);
		accountId = LocalDataStore.getInstance().getValue("accountId", "");
	}

	@Override
	protected void OnResume(){
		super.OnResume();
		String face = LocalDataStore.getInstance().getValue("face",
				"");
		// The stored avatar is loaded only when one exists and differs from the fixed picture URL;
		// otherwise the layout's own image stays.
		if (!face.equals("")&&!face.equals("http://member.courier.example/member_picture")) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.user)
					.showImageOnFail(R.drawable.user)
					.cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
					.build();
			ImageLoader.getInstance().displayImage(
					face, headImage, options);
		}
	}
	public void initView() {
		this.accountText = (TextView) this.findViewById(R.id.text_account);
		headImage = (ImageView) this.findViewById(R.id.head);
	}

	public void loginOut(View v) {
		// Dropping the stored accountId makes MessageActivity skip its first load and
		// ModifyActivity send an empty account id.
		LocalDataStore.getInstance().removeValue("accountId");
		finish();
	}

	public void toModify(View v) {
		Intent intent = new Intent();
		intent.setClass(this, ModifyActivity.class);
		startActivity(intent);
	}

	@Override
	public void doBack(View v) {
		// Goes back by starting IndividualActivity and then finishing this screen.
		Intent intent = new Intent();
		intent.setClass(this, IndividualActivity.class);
		startActivity(intent);
		finish();
	}

	public void showDialog(View v) {
		final BottomPopupWindow popupWindow = new BottomPopupWindow(this);
		popupWindow.showDownPopWindow(R.layout.send_popupwindow_choice);

		// 拍照载入图片
		TextView save = (TextView) popupWindow.findViewById(R.id.save);
		save.setText("\u62cd\u7167");
		save.setTextColor(Color.BLUE);

		// 外部选择图片
		TextView Nosave = (TextView) popupWindow.findViewById(R.id.nosave);
		Nosave.setText("\u4ece\u624b\u673a\u76f8\u518c\u9009\u62e9");
		Nosave.setTextColor(Color.BLUE);

		// 取消
		TextView cancleText = (TextView) popupWindow.findViewById(R.id.cancle);
		cancleText.setTextColor(Color.BLUE);

		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// The photo always goes to the same file in the external storage root, so each
				// capture replaces the last. The path is kept in fields because the camera result
				// carries no data and case 1 rebuilds it from them.
				photoDir = Environment.getExternalStorageDirectory().getPath() + "/";
				photoName = "jjust.jpg";
				Uri uri = Uri.fromFile(new File(photoDir + photoName));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				startActivityForResult(intent, 1);
				popupWindow.dismiss();
			}
		});

		// 更外部进行选择
		Nosave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Before KitKat the generic content picker is used; from KitKat on the document
				// picker with openable items is used. Both report back as request 0.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
					Intent i = new Intent(Intent.ACTION_GET_CONTENT);
					i.setType("image/*");
					startActivityForResult(i, 0);
				} else {
					Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType("image/*");
					startActivityForResult(intent, 0);

				}
				popupWindow.dismiss();
			}
		});

		cancleText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
        // Results other than RESULT_OK are ignored, and super.onActivityResult is reached only on
        // this path.
        if (resultCode == RESULT_OK) { 
            switch (requestCode) { 
            case 0: 
                if (data != null) { 
                    // 得到图片的全路径 
                    Uri uri = data.getData(); 

                    // Asks the returned uri for its file-system path through the DATA column; if
                    // that column gives null, UriUtils.getPath is tried instead.
                    Cursor cursor = this.managedQuery(uri, 
                            new String[] { MediaStore.Images.Media.DATA }, 
                            null, null, null); 
                    int index = cursor 
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA); 
                    cursor.moveToFirst(); 
                    imagePath = cursor.getString(index);

                    if (imagePath == null)
						imagePath = UriUtils.getPath(this, uri);
                    
                    Intent intent = new Intent(this, ClipActivity.class);
					intent.putExtra("path", imagePath);
					intent.putExtra("accountId", accountId);
					// ClipActivity is started for result 2, so its return lands in the case 2
					// branch below.
					startActivityForResult(intent, 2);
                    
                } else {
                    return;
                }

                break; 
            case 1: 
                // The camera intent gave no data, so the path comes from the fields set before it
                // started.
                imagePath = photoDir + photoName; 
                Uri uri = Uri.fromFile(new File(imagePath)); 

                Intent intent = new Intent(this, ClipActivity.class); 
                intent.putExtra("path", imagePath); 
                intent.putExtra("accountId", accountId);
                startActivityForResult(intent, 2); 
                break; 
            case 2:
				// 通知头像界面加载图片
				String picUrl = LocalDataStore.getInstance().getValue("face", "");
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.showImageOnLoading(R.drawable.user)
						.showImageOnFail(R.drawable.user).cacheInMemory(true)
						.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
						.build();

				// The avatar is reloaded here only when picUrl equals the fixed picture URL; any
				// other value leaves the image view unchanged.
				if (picUrl != null && picUrl.equals("http://member.courier.example/member_picture"))
					ImageLoader.getInstance().displayImage(picUrl, headImage,
							options);
				
                break; 
            } 

            super.onActivityResult(requestCode, resultCode, data); 
        } 
    }

}
