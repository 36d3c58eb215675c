/*
 * Collects a start place, a destination and a weight, sends them as a fee query, and shows the
 * amount that comes back. The place labels can be preset from the "send" and "recei" extras, or
 * filled from PlaceChoiceActivity, which is started with request code 0 for start and 1 for
 * destination. onActivityResult writes a returned "place" into the matching label when the result
 * code is 1. query validates the input and sends request C012, keeping its id, and OnTrigger
 * matches responses against that id before reading the fee.
 */
package com.prisalin.app;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.io.query.fee.FeeInfoBean;
import com.prisalin.app.io.query.fee.QueryFeeReq;
import com.prisalin.app.io.query.fee.QueryFeeRes;

public class QueryFeeActivity extends ActivityBase implements
		OnClickListener {
	private RelativeLayout startLayout;
	private RelativeLayout arrivedLayout;
	private EditText weightInput;
	private Button queryButton;
	private LinearLayout backLayout;
	private TextView startText;
	private TextView arrivedText;
	private LinearLayout resultLayout;
	private TextView feeText;
	private Button sendButton;
	/**
	 * Caller tag; when the send button is tapped, "main" also opens SendActivity.
	 */
	private String from;
	/**
	 * Id of the latest fee request; responses with other ids are ignored.
	 */
	private int requestId;
	@Override
	protected void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		setContentView(R.layout.query);
		bindViews();
		Intent intent = getIntent();
		from = intent.getStringExtra("from");
		// Both labels are preset and turned black only when the "send" extra is present.
		if (getIntent().getStringExtra("send") != null) {
			startText.setText(getIntent().getStringExtra("send"));
			arrivedText.setText(getIntent().getStringExtra("recei"));
			startText.setTextColor(Color.BLACK);
			arrivedText.setTextColor(Color.BLACK);
		}

	}

	private void bindViews() {
		startLayout = (RelativeLayout) findViewById(R.id.start);
		arrivedLayout = (RelativeLayout) findViewById(R.id.arrived);
		weightInput = (EditText) findViewById(R.id.weight);
		queryButton = (Button) findViewById(R.id.query);
		backLayout = (LinearLayout) findViewById(R.id.back);
		startText = (TextView) findViewById(R.id.start_tex);
		arrivedText = (TextView) findViewById(R.id.arrived_tex);
		resultLayout = (LinearLayout) findViewById(R.id.query_result);
		feeText = (TextView) findViewById(R.id.query_fee);
		sendButton = (Button) findViewById(R.id.send);

		sendButton.setOnClickListener(this);
		queryButton.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		startLayout.setOnClickListener(this);
		arrivedLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.start:
				startActivityForResult(
						new Intent(this, PlaceChoiceActivity.class)
								.putExtra("kind", "start")
								.putExtra("from", "query"),
						0);
				break;
			case R.id.arrived:
				startActivityForResult(
						new Intent(this, PlaceChoiceActivity.class)
								.putExtra("kind", "arrived")
								.putExtra("from", "query"),
						1);

				break;
			case R.id.query:
				query();
				break;
			// Closes this screen in every case; only a "main" caller opens the send screen first.
			case R.id.send:
				if (from.equals("main"))
					startActivity(new Intent(this, SendActivity.class));
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 fills a label, and requestCode picks which one: 0 for start, 1 for
		// destination.
		if (resultCode == 1) {
			String place = data.getStringExtra("place");
			switch (requestCode) {
				case 0:
					startText.setTextColor(Color.BLACK);
					startText.setText(place);
					break;
				case 1:
					arrivedText.setTextColor(Color.BLACK);
					arrivedText.setText(place);
					break;

				default:
					break;
			}

		}

	}

	/**
	 * Hides the keyboard, then sends only if validate passes. The label texts go out as the start
	 * and end cities, with type "1".
	 */
	void query() {
		hideKeyBoard();
		String start = startText.getText().toString();
		String arrived = arrivedText.getText().toString();
		String weight = weightInput.getText().toString();
		if (validate(start, arrived, weight)) {

			QueryFeeReq req = new QueryFeeReq();
			QueryFeeReq.QueryFeeBean queryFeeBean = new QueryFeeReq.QueryFeeBean();
			queryFeeBean.setStartCity(start);
			queryFeeBean.setEndCity(arrived);
			queryFeeBean.setWeight(weight);
			queryFeeBean.setType("1");
			req.setData(queryFeeBean);
			requestId = RequestManager.getCaller()
					.call("C012", req, false);

		}

	}

	/**
	 * Checks in order and shows a toast only for the first failure: the start label still equals
	 * its prompt string, then the destination label does, then the weight is empty. The weight is
	 * checked only for emptiness, not as a number.
	 */
	private boolean validate(String start, String arrived, String weight) {
		boolean validate = false;
		if (start.equals("请选择始发地")) {
			showToast("请选择始发地", 2);

		} else {
			if (arrived.equals("请选择目的地")) {
				showToast("请选择目的地", 2);
			} else {
				if (weight.equals("")) {
					showToast("请填写重量", 2);
				} else {

					validate = true;
				}
			}

		}
		return validate;
	}

	@Override
	public void OnTrigger(int triggerType, TriggerEvent event) {
		super.OnTrigger(triggerType, event);
		// Responses whose id differs from requestId fall through both branches and are ignored.
		ResponseWrapper wrapper = (ResponseWrapper) event.getObjParam();
		// A missing or failed response to the current request shows the network toast.
		if (requestId == wrapper.getReqID()
				&& (wrapper.getParam() == null || !wrapper.getParam().isSuccess())) {
			showToast("网络故障", 2);
		} else {
			if (requestId == wrapper.getReqID()) {
				if (wrapper.getParam() != null
						&& wrapper.getParam().isSuccess()) {
					QueryFeeRes res = (QueryFeeRes) wrapper.getParam();
					FeeInfoBean fee = res.getBody();
					// The body's result flag decides between showing the amount from getData and a
					// failure toast.
					if (fee.getResult()) {
						resultLayout.setVisibility(View.VISIBLE);
						feeText.setText("运费金额："
								+ fee.getData() + "元人民币");
					} else {
						showToast("查询失败", 2);
					}

				} else {
					showToast("查询失败", 2);
				}
			}
		}

	}

}
