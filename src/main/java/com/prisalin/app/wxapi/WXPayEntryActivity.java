/*
 * Receives WeChat SDK callbacks after a payment. The SDK reads the launching intent in onCreate,
 * or a redelivered one in onNewIntent, and calls onResp. For a pay response the activity finishes
 * and posts a PayResult on the EventBus default bus.
 */
package com.prisalin.app.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.prisalin.app.R;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.model.PayResult;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler
{


	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_result);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the latest delivered intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}


	@Override
	public void onReq(BaseReq req)
	{
	}

	@Override
	public void onResp(BaseResp resp)
	{
		// 5: WeChat pay response type
		if (resp.getType() == 5)
		{
			finish();
			// An empty errStr is replaced by the fixed failure text whatever the errCode is.
			// Success is decided only by errCode.
			String err = StringUtils.isEmpty(resp.errStr) ? "支付失败" : resp.errStr;
			// errCode 0 is the only success value. The first argument is empty and the last is
			// null.
			PayResult result = new PayResult("", resp.errCode == 0, err, null);
			EventBus.getDefault().post(result);
		}
	}


}
