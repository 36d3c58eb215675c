/*
 * Chat screen between the current user and one courier over the Easemob chat SDK. onCreate takes
 * the user name, password, courier id and header URL from the launching Intent and starts a worker
 * thread that registers, then logs in; a successful login posts message 3, whose handler case
 * binds the views and opens the conversation. That step starts two threads fetching the courier's
 * profile and rating, which come back through the handler, while a receiver registered in onStart
 * appends incoming messages from that courier. Views and the adapter stay null until case 3 has
 * run.
 */
package com.prisalin.app.chatuidm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.easemob.chat.OnNotificationClickListener;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.BaseApplication;
import com.prisalin.app.activity.ShowActivity;
import com.prisalin.app.easemob.applib.utils.MyAdapter;
import com.prisalin.app.util.GetHeaderImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContectCourierActivity extends Activity implements View.OnClickListener{
	private TextView courierName;//快递员姓名
	private RatingBar evluateStar;//快递员的评价星级
	private TextView evluateText;//总分
	private TextView callCourier;//联系快递员
	private ListView listView;//聊天界面
	private EditText editText;//编辑消息
	private Button button;//发送
	private ImageView kheader;
	private Bitmap kheader_bitmap;
	/**
	 * Stays null until the profile reply arrives; onClick checks it before dialing.
	 */
	private String courierPhone;
	/**
	 * onCreate overwrites both from the Intent extras; username then holds the courier id, used as
	 * the conversation key, the message recipient and the filter for incoming broadcasts.
	 */
	String username = "aaaa";
	String pwd = "";
	private String name; //当前用户
	private EMConversation conversation;//会话
	private List<EMMessage> list;//聊天内容
	private MyAdapter adapter;
	private String uheaderUrl;
	private NewMessageBroadcastReceiver receiver;
/**
 * Cleared when the login progress dialog is cancelled, so the login callbacks then return without
 * acting on the result.
 */
private boolean progressShow;
	/**
	 * Created while the activity is constructed on the main thread, so its cases run there and may
	 * touch views; worker threads and SDK callbacks post here instead of updating the UI directly.
	 * The same handler is also passed to MyAdapter.
	 */
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(android.os.Message msg) {
			int id = msg.what;
			switch (id) {
			case 1:
				JSONObject obj = (JSONObject)msg.obj;
				setCourierInfo(obj);
				break;
			case 2:
				JSONObject obj1 = (JSONObject) msg.obj;
				setEvaluate(obj1);
				break;
			case 3:
				initCom();
				break;
			// No break here: after the header bitmap is shown, control falls into case 5 so the
			// chat list is redrawn with the new courier image.
			case 4:
				kheader.setImageBitmap(kheader_bitmap);
				adapter.setKheader(kheader_bitmap);
			case 5:
				adapter.notifyDataSetChanged();
				break;
			// Shows the text as a dialog title, then falls into default, which does nothing.
			case 6:
				String mg = (String)msg.obj;
				showAlert(mg);
			default:
				break;
			}
		};
		
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// getStringExtra returns null for a missing extra; these values go unchanged into
		// registration and login.
		name = intent.getStringExtra("name");
		pwd = intent.getStringExtra("password");
		
		username = intent.getStringExtra("courier");
		uheaderUrl = intent.getStringExtra("headerurl");
		// Registration starts on its own thread while the layout is set here; the views are not
		// looked up until login has succeeded.
		registerAndLogin();
		setContentView(R.layout.contact_courier);
		

	}
	
	/**
	 * 设置快递员的基本信息
	 * @param obj
	 */
	private void setCourierInfo(JSONObject obj) {
		
		try {
			// If any of the three keys is missing, getString throws and the remaining steps are
			// skipped, so the name is not shown and only the toast appears.
			String name = obj.getString("emp_name");
			courierPhone = obj.getString("phone");
			String headerurl = obj.getString("emp_header_img");
			//链接图片,设置图片
			getImage(headerurl);
			courierName.setText(name);
		} catch (JSONException e) {
			Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
		}
	}
	
	private void showAlert(String msg) {
		// The positive button closes the whole activity, not only the dialog.
		new AlertDialog.Builder(this).setTitle(msg).setView(new EditText(this)).setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				finish();

			}
		}).show();
	}

	/**
	 * 设置快递员评价
	 * @param obj
	 */
	private void setEvaluate(JSONObject obj) {
		try {
			String totle_scode = obj.getString("total_acore");
			String people = obj.getString("peoples");
			// The score string sets the star rating and is reused in the label; for total_acore
			// "4.5" and peoples "12" the bar shows 4.5 stars and the text reads 4.5总分(12人已评).
			evluateStar.setRating(Float.parseFloat(totle_scode));
			evluateText.setText(totle_scode+"总分("+people+"人已评)");
		} catch (JSONException e) {
			Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
		}
		
	}
	private void initCom() {
		
		kheader = (ImageView)findViewById(R.id.header);
		courierName = (TextView)findViewById(R.id.courier_name);
		evluateStar = (RatingBar)findViewById(R.id.total_acore);
		evluateText = (TextView)findViewById(R.id.total_acore_text);
		callCourier = (TextView)findViewById(R.id.contect_courier);
		TextView  back = (TextView)findViewById(R.id.backtext);
		back.setOnClickListener(this);
		listView = (ListView)findViewById(R.id.chat_list);
		editText = (EditText)findViewById(R.id.chat_input);
		button = (Button)findViewById(R.id.submit);
		button.setOnClickListener(this);
		callCourier.setOnClickListener(this);
		listView.setDivider(null);
		
		// The conversation is keyed by the courier id, and the adapter is given the list returned
		// by getAllMessages.
		conversation = EMChatManager.getInstance().getConversation(username);
		list = new ArrayList<EMMessage>();
		 list=conversation.getAllMessages();//所有的聊天内容
		adapter = new MyAdapter(list,this,name,uheaderUrl,handler);
		listView.setAdapter(adapter);
		// Profile and rating are fetched only now, after the views exist, because their handler
		// cases write into these views.
		getEvaluateInfo(username);
		
	}

	/**
	 * 进入聊天
	 */
	private void enterChat() {
		// Posted as message 3 so that initCom runs on the handler's thread whatever thread calls
		// enterChat.
		Message msg = Message.obtain();
		msg.what = 3;
		handler.sendMessage(msg);//运行页面
		EMChatOptions options=EMChatManager.getInstance().getChatOptions();
		// Tapping a chat notification opens ShowActivity with the sender's id as userId.
		options.setOnNotificationClickListener(new OnNotificationClickListener() {

			@Override
			public Intent onNotificationClick(EMMessage message) {
				Intent intent = new Intent(BaseApplication.applicationContext, ShowActivity.class);
				intent.putExtra("userId", message.getFrom());
				intent.putExtra("chatType", ShowActivity.class);
				return intent;
			}
		});
	}
	@Override
	public void onClick(View arg0) {
		int id = arg0.getId();
		switch (id) {
		case R.id.backtext:
			finish();
			break;
		case R.id.contect_courier:
			// Guarded because courierPhone stays null until the profile reply sets it.
			if (courierPhone != null && !"".equals(courierPhone)) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+courierPhone));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
				startActivity(intent);
			}else{
				Toast.makeText(getApplicationContext(), "number error", Toast.LENGTH_SHORT).show();
			}
			// Runs in both branches, so the chat screen closes whether or not the dialer was
			// opened.
			finish();
			break;
		case R.id.submit:
			
			
			SendChat(editText.getText().toString());
			break;
		default:
			break;
		}
		
	}
	public void SendChat(String content){
		// Empty input sends nothing; whitespace-only text is still sent.
		if(content.length()>0){
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
			TextMessageBody txtBody = new TextMessageBody(content);
			message.addBody(txtBody);
		
			// The recipient is the courier id, and the message joins the local conversation before
			// the send result is known.
			message.setReceipt(username);
			conversation.addMessage(message);
		
			setResult(RESULT_OK);

			// The list refresh and input clearing happen only on success and are moved to the UI
			// thread; on failure only a log line is written and the typed text remains.
			EMChatManager.getInstance().sendMessage(message,new EMCallBack(){

				@Override
				public void onError(int arg0, String arg1) {
					Log.i("TAG", "发送失败");
				}

				@Override
				public void onProgress(int arg0, String arg1) {
					
				}

				@Override
				public void onSuccess() {
					Log.i("TAG", "发送成功");
					
					ContectCourierActivity.this.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							adapter.notifyDataSetChanged();
							editText.setText("");
						}
					});
				}
			});
		}
	}
	/**
	 * The receiver is registered in onStart, replacing any earlier one, and the last one is
	 * unregistered in onDestroy.
	 */
	@Override  
    protected void onStart() {  
        super.onStart();  
        // 注册接收消息广播  
        if (receiver != null) {
        	unregisterReceiver(receiver);
        }
        receiver = new NewMessageBroadcastReceiver();  
        IntentFilter filter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());  
       
        registerReceiver(receiver, filter);  
        EMChat.getInstance().setAppInited();  
    }  
      
      
    @Override  
    protected void onDestroy() {  
        super.onDestroy();  
        unregisterReceiver(receiver);  
    }
	class NewMessageBroadcastReceiver extends BroadcastReceiver {  
		  
        @Override  
        public void onReceive(Context context, Intent intent) {  
        	String txt = null;
        	Log.i("TAG", "BroadcastReceiver");
            // 消息id  
            String msgId = intent.getStringExtra("msgid");  
            // 发消息的人的username(userid)  
            String msgFrom = intent.getStringExtra("from");  
            // 消息类型，文本，图片，语音消息等,这里返回的值为msg.type.ordinal()。  
            // 所以消息type实际为是enum类型  
            int msgType = intent.getIntExtra("type", 1);  
            Log.i("TAG","new message id:" + msgId + " from:" + msgFrom + " type:" + msgType);  
            // Only messages from this courier are shown here; a broadcast with no sender also
            // returns.
            if (msgFrom == null || !msgFrom.equals(username)) {
            	return;
            }
            // Both are null until initCom has run, so messages arriving during registration and
            // login are not added here.
            if (conversation == null || adapter == null) {
            	return;
            }
              
            // 更方便的方法是通过msgId直接获取整个message  
            EMMessage message = EMChatManager.getInstance().getMessage(msgId);  
            // The full message is looked up by the broadcast's msgid and appended to the
            // conversation, and the redraw is posted to the UI thread.
            MessageBody a =  message.getBody();  
            conversation.addMessage(message);
            txt = a.toString();  
            txt = txt.substring(5, txt.length()-1);  
            ContectCourierActivity.this.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
           
        }  
    }
	
	
	
	
	
	/**
	 * createAccountOnServer blocks on the server, so registration runs on a new thread rather than
	 * the main thread.
	 */
	public void registerAndLogin(){
		new Thread(){
			public void run() {
				regist();
			};
		}.start();
	
	}
	protected void regist() {
		// Resource strings are read up front so the runnables below can use them; st6 is only
		// logged.
		final String st6 = getResources().getString(R.string.Registered_successfully);
		final String st7 = getResources().getString(R.string.network_anomalies);
		final String st8 =getResources().getString(R.string.User_already_exists);
		final String st9 = getResources().getString(
				R.string.registration_failed_without_permission);
		final String st10 = getResources().getString(R.string.Registration_failed);
		try {
				// Blocks until the server answers; success and every error are handed to the UI
				// thread, where login builds its dialog.
				EMChatManager.getInstance().createAccountOnServer(name, pwd);
				runOnUiThread(new Runnable() {
				public void run() {
							// Skips login when the activity is already closing.
							if (!ContectCourierActivity.this.isFinishing()) {
							BaseApplication.getInstance().setUserName(name);
							Log.i("TAG",st6);
							login();
							}
						}
				});
		} catch (final EaseMobException e) {
			runOnUiThread(new Runnable() {
				public void run() {
						int errorCode=e.getErrorCode();
							// Only the -1015 branch continues to login; every other code ends with
							// a toast, leaving the screen without a chat.
							if(errorCode==-1001){
								// 网络异常
								Toast.makeText(getApplicationContext(), st7, Toast.LENGTH_SHORT).show();
								
							}else if(errorCode==-1015){
								// 用户已存在
								Log.e(">>>>>>>>>>>><<<<<<<<<<", "注册过的，直接登录");
								login();
								
							}else if(errorCode==-1021){
								// 没有注册权限
								Toast.makeText(getApplicationContext(), st9, Toast.LENGTH_SHORT).show();
								
							}else{
							
								Toast.makeText(getApplicationContext(), st10 + e.getMessage(), Toast.LENGTH_SHORT).show();
							}
						}
				});
		}
	}

	/**
	 * 登录
	 */
	protected void login() {
		// Set for each login attempt; cancelling the dialog clears it so a later SDK reply is
		// ignored.
		progressShow=true;
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setCanceledOnTouchOutside(false);
		pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				progressShow = false;
			}
		});
		pd.setMessage(getString(R.string.Is_landing));
		pd.show();
		final long start = System.currentTimeMillis();
		// 调用sdk登陆方法登陆聊天服务器
		EMChatManager.getInstance().login(name, pwd, new EMCallBack() {

			@Override
			public void onSuccess() {
				// After the dialog was cancelled the success is ignored and the chat never opens.
				if (!progressShow) {
					return;
				}
				// 登陆成功，跳转界面
				BaseApplication.getInstance().setUserName(name);
				// Credentials are kept in the application object once the server accepts them.
				BaseApplication.getInstance().setPassword(pwd);
				ContectCourierActivity.this.runOnUiThread(new Runnable() {
					public void run() {
						pd.setMessage(getString(R.string.list_is_for));
					}
				});
				// Loading runs before enterChat so initCom finds conversations already loaded; if
				// it throws, the dialog is closed and the chat is not opened.
				try {
					// ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
					EMGroupManager.getInstance().loadAllGroups();
					EMChatManager.getInstance().loadAllConversations();
				} catch (Exception e) {
					e.printStackTrace();
					ContectCourierActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							Toast.makeText(getApplicationContext(), R.string.login_failure_failed, Toast.LENGTH_LONG).show();
						}
					});
					return;
				}
				if (!ContectCourierActivity.this.isFinishing())
					pd.dismiss();
				Log.i("TAG", "登陆成功");
				// 进入聊天
				enterChat();
			}

			@Override
			public void onProgress(int progress, String status) {
			}

			@Override
			public void onError(final int code, final String message) {
				// Errors are ignored after a cancel; otherwise the dialog is closed and the SDK
				// message is appended to the failure text.
				if(!progressShow)return;
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						pd.dismiss();
						Toast.makeText(getApplicationContext(), getString(R.string.Login_failed)+message, Toast.LENGTH_SHORT).show();
					}
				});
			}
			
		});
		
	}
	/**
	 * The two requests run on separate threads, so messages 1 and 2 may arrive in either order;
	 * each is posted only when both success and body.result are true, and any other reply is
	 * dropped without notice.
	 */
	private void getEvaluateInfo(final String id) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					// A failed request makes getBasicInfo return its own request object, which has
					// no "success" key, so getBoolean throws and the toast below appears.
					JSONObject obj = GetCourierInfo.getBasicInfo(id);
					if (obj.getBoolean("success")) {
						obj = obj.getJSONObject("body");
						if (obj.getBoolean("result")) {
							Message msg = Message.obtain();
							msg.what = 1;
							msg.obj = obj;
							handler.sendMessage(msg);
						}
					}
				
				} catch (JSONException e) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					JSONObject obj = GetCourierInfo.getEvaluate(id);
					if (obj.getBoolean("success")) {
						obj = obj.getJSONObject("body");
						if (obj.getBoolean("result")) {
							Message msg = Message.obtain();
							msg.what = 2;
							msg.obj = obj;
							handler.sendMessage(msg);
						}
					}
				
				} catch (JSONException e) {
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}).start();
	}
	
	/**
	 * The bitmap is stored in kheader_bitmap and applied through message 4, so the view and
	 * adapter are updated on the handler's thread whichever thread runs the callback.
	 */
	private void getImage(String uri) {
		GetHeaderImage.downloadImg(uri, new GetHeaderImage.ImgCallback() {
			
			@Override
			public void getImage(Bitmap bitmap) {
				kheader_bitmap = bitmap;
				handler.sendEmptyMessage(4);
			}
		});
	}
}
