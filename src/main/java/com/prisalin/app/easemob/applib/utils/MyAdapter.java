/*
 * Supplies chat rows to a list from a list of EMMessage objects. A message whose sender equals the
 * given name uses the user layout, and every other message uses the other-party layout. The user's
 * avatar is downloaded lazily from a URL, and the owning screen is told through the handler. The
 * other party's avatar is supplied from outside with setKheader(). Message text is cut out of the
 * body's string form.
 */
package com.prisalin.app.easemob.applib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.prisalin.app.R;
import com.prisalin.app.util.GetHeaderImage;
import com.prisalin.app.view.RoundImage;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends BaseAdapter {
	private List<EMMessage> list = new ArrayList<EMMessage>();
	private Context context;
	private String name;
	private ImageView user;
	private ImageView other;
	private TextView textView;
	private Bitmap uheader,kheader;
	private String uheaderurl;
	/**
	 * Lock object that guards the uheader check before a download is started.
	 */
	private Object obj = new Object();
	private Handler handler;
	public MyAdapter(List<EMMessage> list, Context context,String name,String url,Handler handler) {
		this.context = context;
		this.list = list;
		this.name=name;
		this.uheaderurl=url;
		this.handler=handler;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		EMMessage message = list.get(arg0);
		View view = null;
		Log.i("TAG", "usename"+name);

		// A new view is inflated for every row and the recycled view arg1 is ignored. The shared
		// widget fields are only scratch references for this call.
		if (message.getFrom().equals(name)) {
			view = View.inflate(context, R.layout.user_talk, null);
			textView = (TextView) view.findViewById(R.id.user_talk_content);
			user = (RoundImage) view.findViewById(R.id.roundImage1);
			synchronized (obj) {
				if(uheader==null){
					if(uheaderurl!=null&&!"".equals(uheaderurl)){
						// Until the download finishes, the row keeps the layout's default image.
						// The callback stores the bitmap and sends message 5 so the owner can
						// refresh, and later getView calls then show it.
						GetHeaderImage.downloadImg(uheaderurl, new GetHeaderImage.ImgCallback() {
							
							@Override
							public void getImage(Bitmap bitmap) {
								uheader=bitmap;
								handler.sendEmptyMessage(5);
							}
						});
					}	
				}else{
					user.setImageBitmap(uheader);	
				}
			}
		} else{
			view = View.inflate(context, R.layout.other_talk, null);
			textView = (TextView) view.findViewById(R.id.other_talk_content);
			other = (RoundImage) view.findViewById(R.id.roundImage2);
			if(kheader!=null){
				other.setImageBitmap(kheader);
			}
		}
			String txt = message.getBody().toString();
			// Drops the first five characters and the last one. For example, a body string of
			// length 10 keeps indices 5 to 8. A body string shorter than 6 characters throws
			// StringIndexOutOfBoundsException.
			txt = txt.substring(5, txt.length() - 1);
			textView.setText(txt);
		return view;
	}
	public  Bitmap getKheader() {
		return kheader;
	}
	public void setKheader(Bitmap kheader) {
		this.kheader = kheader;
	}
	
}
