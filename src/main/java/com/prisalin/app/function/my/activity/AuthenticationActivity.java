/*
 * Builds an identity-verification form from three included rows that share child ids, so each
 * row's label and input are found through that row's own container view. The first row shows a
 * fixed, disabled ID-card type. The second takes a name of up to 20 characters, and the third an
 * ID number of up to 18 characters. Touching the left image of the title acts as a back press.
 */
package com.prisalin.app.function.my.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.activity.BaseActivity;

/**
 *  认证
 */
public class AuthenticationActivity extends BaseActivity {

	private TextView titleView;

	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.activity_authentication);
	}

	@Override
	protected void initView() {
		super.initView();
		titleView = (TextView) findViewById(R.id.tv_title);
		View view1 = this.findViewById(R.id.include_one);
		View view2 = this.findViewById(R.id.include_two);
		View view3 = this.findViewById(R.id.include_three);

		TextView textView1 = (TextView) view1.findViewById(R.id.tv_des);
		TextView textView2 = (TextView) view2.findViewById(R.id.tv_des);
		TextView textView3 = (TextView) view3.findViewById(R.id.tv_des);

		EditText editText1 = (EditText) view1.findViewById(R.id.edit_text);
		EditText editText2 = (EditText) view2.findViewById(R.id.edit_text);
		EditText editText3 = (EditText) view3.findViewById(R.id.edit_text);

		// 证件类型
		textView1.setText(getResources().getString(R.string.text_card_type));
		// 真实姓名
		textView2.setText(getResources().getString(R.string.text_real_name));
		// 证件号码
		textView3.setText(getResources().getString(R.string.text_card_number));

		// 证件类型
		editText1.setEnabled(false);
		editText1.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		editText1.setText(getResources().getString(R.string.text_id_card));

		// 真实姓名
		editText2.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		editText2.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				20) });

		// 证件号码
		editText3.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
		editText3.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				18) });
		// Only digits and uppercase X are accepted, so a lowercase x is dropped; the text input
		// type keeps a keyboard that can produce X.
		editText3.setKeyListener(new NumberKeyListener() {
			@Override
			protected char[] getAcceptedChars() {
				return new char[] { '1', '2', '3', '4', '5', '6', '7', '8', '9',
						'0', 'X' };
			}

			@Override
			public int getInputType() {
				return InputType.TYPE_CLASS_TEXT;
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Index 0 of getCompoundDrawables is the left drawable.
				Drawable drawable = titleView.getCompoundDrawables()[0];
				// 如果左边没有图片，不再处理
				if (drawable == null)
					return false;
				// 如果不是抬起事件，不再处理
				if (event.getAction() != MotionEvent.ACTION_UP)
					return false;
				// The hit area is the drawable width plus the left padding plus 10 pixels, e.g. a
				// width of 48 and padding of 16 accept x below 74. Returning true on a hit
				// consumes the touch.
				if (event.getX() < drawable.getIntrinsicWidth() + titleView
						.getPaddingLeft() + 10) {
					onBackPressed();
					return true;
				}
				return false;
			}
		});
	}
}
