/*
 * Runs a chat-style feedback screen. Each submitted text is shown at once as a user bubble and
 * sent as a single-item C022 request. A positive result flag in the reply appends a reply bubble
 * with fixed thank-you text. The suggestions list is shared by the submit handler, the reply
 * handler and FeedBackTalkAdapter, which picks a bubble layout from each entry's type: "S" for
 * user text and "R" for a reply.
 */
package com.prisalin.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prisalin.app.base.ActivityBase;
import com.prisalin.app.base.event.TriggerEvent;
import com.prisalin.app.base.net.request.RequestManager;
import com.prisalin.app.base.net.response.ResponseWrapper;
import com.prisalin.app.common.Messages;
import com.prisalin.app.io.complaint.SuggestComplainReq;
import com.prisalin.app.io.complaint.SuggestComplainRes;
import com.prisalin.app.view.dialog.MessageDialogs;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户意见反馈页面
 *
 */
public class FeedBackActivity extends ActivityBase {

	EditText contentEdit;

	private Button submitButton;

	private ListView listView;

	Context context;

	/**
	 * Overwritten by each submit, so only the reply to the newest submission is handled.
	 */
	int requestId;
	FeedBackTalkAdapter adapter;

	/**
	 * Entries of type S hold the user's text. Entries of type R hold no text, because the adapter
	 * shows fixed wording for them.
	 */
	List<SuggestComplainReq.SuggestBean> suggestions = new ArrayList<SuggestComplainReq.SuggestBean>();

	String content;
	@Override
	public void OnCreate(Bundle savedInstanceState) {
		super.OnCreate(savedInstanceState);
		context = FeedBackActivity.this;
		setContentView(R.layout.feedback);
		initView();
	}

	public void initView() {
		contentEdit = (EditText) findViewById(R.id.et_feedback);
		listView = (ListView) findViewById(R.id.lv_feedback);
		submitButton = (Button) findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SuggestComplainReq.SuggestBean suggest = new SuggestComplainReq.SuggestBean();
				// Type S tells the adapter to draw this entry as the user's bubble.
				suggest.setSuggestType("S");
				content = contentEdit.getText().toString();
				suggest.setSuggestDesc(content);
				// The entry is added to the list and shown before sending; only this entry goes in the request.
				suggestions.add(suggest);
				adapter.notifyDataSetChanged();
				List<SuggestComplainReq.SuggestBean> toSend = new ArrayList<SuggestComplainReq.SuggestBean>();
				toSend.add(suggest);
				SuggestComplainReq suggestComplainReq = new SuggestComplainReq();
				suggestComplainReq.setData(new SuggestComplainReq.SuggestComplainRequest(toSend));

				// The reply arrives later through OnTrigger and is matched against this id.
				requestId = RequestManager.getCaller().call("C022", suggestComplainReq,
						true);
			}
		});

		adapter = new FeedBackTalkAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	public void OnTrigger(int eventType, TriggerEvent event) {
		switch (eventType) {
			case RequestManager.TRIGGER_RESPONSE:
				ResponseWrapper wrapper = (ResponseWrapper) event.getObjParam();
				// A response without a payload shows a generic error, whichever request it belongs
				// to.
				if (wrapper.getParam() != null) {
					if (requestId == wrapper.getReqID()) {
						if (wrapper.getParam() != null && wrapper.getParam().isSuccess()) {
							SuggestComplainRes res = (SuggestComplainRes) wrapper.getParam();
							if(res.isSuccess()){
								// The result flag is read from the server reply.
								SuggestComplainRes.SuggestComplainResponse responseXiaoIContent = res.getBody();
								if (responseXiaoIContent.isResult()) {
									SuggestComplainReq.SuggestBean suggest = new SuggestComplainReq.SuggestBean();
									// Reply entries carry only their type; the adapter supplies
									// the displayed text.
									suggest.setSuggestType("R");
									suggestions.add(suggest);
									adapter.notifyDataSetChanged();
									// Scrolls to the newly added reply at the end of the list.
									listView.setSelection(listView.getCount() - 1);
								} else {
									MessageDialogs.
											showErrorMessage(this, "意见发送失败！");
								}
							}
							MessageDialogs.dismiss();
						} else {
							MessageDialogs.dismiss();
							showToast(Messages.REQUEST_FAILED, 1);
						}
					}
				} else {
					MessageDialogs.dismiss();
					MessageDialogs.showErrorMessage(
							context, "操作不成功，请稍后再试!");
				}
				break;

			// Any event type other than a response closes the dialog and reports a failed send.
			default:
				MessageDialogs.dismiss();
				MessageDialogs.showErrorMessage(
						FeedBackActivity.this, "意见发送失败！");
				break;
		}
	}

class FeedBackTalkAdapter extends BaseAdapter{
		private FeedBackTalkAdapter() {
		}
		/**
		 * Reads the activity's suggestions list directly, so calling notifyDataSetChanged after
		 * each add refreshes the rows.
		 */
		@Override
		public int getCount() {
			return suggestions.size();
		}
		@Override
		public Object getItem(int position) {
			return suggestions.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(suggestions.get(position).getSuggestType() == "S") {
				// A new view is inflated on each call instead of reusing convertView, so a
				// recycled row of the other layout is never filled in.
				convertView = View.inflate(context,R.layout.user_talk, null);
				TextView contentText = (TextView)convertView.findViewById(R.id.tv_user_talk_content);
				contentText.setText(suggestions.get(position).getSuggestDesc());

			}else if(suggestions.get(position).getSuggestType() == "R"){
				convertView = View.inflate(context, R.layout.other_talk, null);
				TextView otherContentText = (TextView)convertView.findViewById(R.id.tv_other_talk_content);
				otherContentText.setText("感谢您选择我们的业务并给予反馈,我们将改善我们的服务,给您提供更好的体验");
			}
			// An entry whose type matches neither S nor R returns convertView as it was passed in.
			return convertView;
		}
	}
}
