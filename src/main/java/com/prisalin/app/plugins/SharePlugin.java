/*
 * Opens the OnekeyShare share dialog, filling its title, links, image, text and site from string
 * resources through the static Urls.context. The action and arguments are never read.
 */
package com.prisalin.app.plugins;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.prisalin.app.R;
import com.prisalin.app.util.Urls;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class SharePlugin extends CordovaPlugin {
	/**
	 * Keeps the latest callback, replaced on every call.
	 */
	public CallbackContext callbackContext;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		this.callbackContext=callbackContext;
		final OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(Urls.context.getString(R.string.share));
		// titleUrl是标题的网络链接
		oks.setTitleUrl(Urls.context.getString(R.string.share_title_url));
		// imageUrl是分享图片的地址
		oks.setImageUrl(Urls.context.getString(R.string.share_img_path));

		// text是分享文本
		oks.setText(Urls.context.getString(R.string.share_content));
		// url是分享的链接
		oks.setUrl(Urls.context.getString(R.string.share_site_url));
		// site是分享此内容的网站名称
		oks.setSite(Urls.context.getString(R.string.share_site));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(Urls.context.getString(R.string.share_site_url));

		// 启动分享GUI
		oks.show(Urls.context);
		
		// Success is sent right after the dialog is shown, so it only means the dialog was opened,
		// not that anything was shared.
		callbackContext.success("");
		return true;
	}

}
