/*
 * Shows the signed-in user's messages in three tabs: parcel "W", activity "A" and broadcast "NC".
 * Each tab is a paged list fetched with Retrofit using the account id of the stored user. On
 * opening, the screen asks which kinds have unread messages and fills red badges for the activity
 * and broadcast tabs. It also marks parcel messages read and loads page 1 of the selected type.
 * Tab clicks, pull-to-refresh and load-more all go through loadMessages, which reads the shared
 * msgType and currentPage fields, so callers set those first. Item taps, deletes and the
 * notification prompt all act on the messages list that the adapter also holds.
 */
package com.prisalin.app.function.home.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.umeng.analytics.MobclickAgent;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.prisalin.app.R;
import com.prisalin.app.common.manager.ActivityStartManger;
import com.prisalin.app.common.manager.SPManager;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.utils.AppUtils;
import com.prisalin.app.common.utils.PackageUtils;
import com.prisalin.app.function.home.DeleteMessageListener;
import com.prisalin.app.function.home.adapter.MessageAdapter;
import com.prisalin.app.function.home.bean.MessageListReq;
import com.prisalin.app.function.home.bean.MessageListRes;
import com.prisalin.app.function.home.bean.UnReadMessageReq;
import com.prisalin.app.function.home.bean.UnReadMessageRes;
import com.prisalin.app.function.home.event.HomeMsgEvent;
import com.prisalin.app.function.home.net.DeleteMsgReq;
import com.prisalin.app.function.home.net.DeleteMsgRes;
import com.prisalin.app.function.home.net.MessageReadReq;
import com.prisalin.app.function.home.net.MessageReadRes;
import com.prisalin.app.function.home.net.manager.RetrofitClient;
import com.prisalin.app.function.my.bean.UserInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * Description:消息中心页面
 * </p>
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener, DeleteMessageListener {

    /**
     * List view with pull-to-refresh and load-more; its callbacks go to loadMoreListener, and
     * setPullLoadMoreCompleted must be called after each request to end the spinner.
     */
    private PullLoadMoreRecyclerView recycleMessage;

    private TextView tabParcel;
    private TextView tabActivity;
    private TextView tabBroadcast;

    /**
     * Unread badges for the activity and broadcast tabs; they are filled by the badge loaders and
     * hidden by the matching mark-read call on HTTP 200, and the parcel tab has none.
     */
    private TextView activityBadge;
    private TextView broadcastBadge;

    private RelativeLayout nullLayout;

    private MessageAdapter messageAdapter;

    private UserInfo currentUser;

    /**
     * Made visible in onResume whenever system notifications are off for the app, and hidden by
     * the close icon until the next resume checks again.
     */
    private View notificationLayout;//通知提示布局

    /**
     * The same list object is passed to MessageAdapter, so it is changed in place (clear, addAll,
     * remove) and the adapter is notified afterwards; replacing the reference would leave the
     * adapter on the old list.
     */
    List<MessageListRes.DataBean.ListBean> messages = new ArrayList<MessageListRes.DataBean.ListBean>();

    /**
     * One-based page sent by loadMessages; tab switches and refresh set it to 1, loadMore
     * increments it, and the badge loaders also reset it when passed 1.
     */
    private int currentPage = 1;
    private int tabPage = 1;
    /**
     * Holds "W", "A" or "NC" as set by the tab clicks; it also tells the server which type a
     * deleted message belongs to.
     */
    private String msgType = "W";//当前消息类型
    /**
     * True when the last page returned at least pageSize items; for example 10 items against 10
     * gives true and 7 gives false, after which loadMore does nothing.
     */
    private boolean hasMore = true;
    /**
     * Only compared with the returned list size; each request sends the literal 10, which is the
     * same value.
     */
    private int pageSize = 10;

    /**
     * The user is read here, before any request is built, because every request takes
     * currentUser.accountId; a stored user is therefore a precondition for this screen.
     */
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.activity_message_center);
        currentUser = SPManager.getInstance().getUser();

    }

    /**
     * The top-right item is given "全部已读" text and an icon; its clicks reach onClick, where the
     * R.id.right case runs markAllRead.
     */
    @Override
    protected void initActionBar() {
        super.initActionBar();
        setActionBar(R.layout.common_top_bar);
        setTopTitleAndLeftAndRight(getResources().getString(R.string.message_center));
        mTopTitleText.setTextColor(getResources().getColor(R.color.bg_black));
        setTopLeftImage(R.mipmap.icon_navigation_back);
        setTopRightImage(R.mipmap.icon_msg_all_read);
        setTopRightText("全部已读");
        mTopRightText.setTextColor(getResources().getColor(R.color.bg_black));
    }

    @Override
    protected void initView() {
        super.initView();
        recycleMessage = findViewById(R.id.recycle_message);
        tabParcel = findViewById(R.id.tv_tab_parcel);
        tabActivity = findViewById(R.id.tv_tab_activity);
        tabBroadcast = findViewById(R.id.tv_tab_broadcast);
        activityBadge = findViewById(R.id.view_activity);
        broadcastBadge = findViewById(R.id.view_broadcast);
        nullLayout = findViewById(R.id.rl_null);


        notificationLayout = findViewById(R.id.cl_notification);
        ImageView iconClose = findViewById(R.id.iv_close);
        TextView openButton = findViewById(R.id.tv_open);

        mTopRight.setOnClickListener(this);

        // The parcel tab starts selected to match the initial msgType "W".
        tabParcel.setSelected(true);
        tabParcel.setOnClickListener(this);
        tabActivity.setOnClickListener(this);
        tabBroadcast.setOnClickListener(this);
        iconClose.setOnClickListener(this);
        openButton.setOnClickListener(this);

        recycleMessage.setLinearLayout();
        // The adapter gets the messages list itself, not a copy, so the later in-place updates
        // show up after notify calls.
        messageAdapter = new MessageAdapter(mContext, messages);
        recycleMessage.setAdapter(messageAdapter);
        recycleMessage.setColorSchemeResources(R.color.yellow_ffbf00);
        recycleMessage.setOnPullLoadMoreListener(loadMoreListener);
        // The adapter calls back onDelete with the row position when a message is deleted.
        messageAdapter.setDeleteMessageListener(this);

        // Routes a tapped row by its msgType and statusType; for example an "S" message with
        // status "unpay" opens payment for its orderId, while "assigned" or "got" opens the order
        // map detail.
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                MessageListRes.DataBean.ListBean data = messages.get(position);

                if ("S".equals(data.getMsgType()) && "unpay".equals(data.getStatusType())) {

                    ActivityStartManger.goToPayInfoActivity(mContext, data.getOrderId());
                } else
                    if ("S".equals(data.getMsgType()) && ("a".equals(data.getStatusType()) || "assigned".equals(data.getStatusType()))) {
                    //快递员已接单
                    ActivityStartManger.goToOrderMapDetailSignedActivity(mContext, data.getOrderId(), data.getMailNo(), false);
                } else if (data.getMsgType().equals("S") && "got".equals(data.getStatusType())) {

                    //已取件
                    ActivityStartManger.goToOrderMapDetailSignedActivity(mContext, data.getOrderId(), data.getMailNo(), false);
                } else if ("A".equals(data.getMsgType())) {//跳到H5页面
                    // Activity messages open their url in the web page screen with the message
                    // title as heading.
                    ActivityStartManger.goToBannerHtmlActivity(mContext, data.getUrl(), data.getTitle());
                } else if ("BS".equals(data.getMsgType())) {//客户订单
                    ActivityStartManger.goToMyOrderList(mContext);
                } else if ("NC".equals(data.getMsgType())) {//广播消息不做任何处理

                } else {
                    // Any other message, including an "S" whose status is none of those above,
                    // opens the order map detail with its orderId and mailNo.
                    ActivityStartManger.goToOrderMapDetailSignedActivity(mContext, data.getOrderId(), data.getMailNo(), false);
                }


            }
        });


        // Parcel is the tab shown first, so its messages are marked read at once; both calls are
        // asynchronous and their responses may arrive in either order.
        queryUnread();
        markParcelRead();


        loadMessages();

        // Posted with no payload each time this screen sets up its views, for any subscriber that
        // reacts to the message center opening.
        EventBus.getDefault().post(new HomeMsgEvent());
    }

    /**
     * 全部已读
     */
    private void markAllRead() {
        markParcelRead();
        markActivityRead();
        markBroadcastRead();
    }

    /**
     * Marks every "NC" message read; a failure is ignored and the badge stays visible.
     */
    private void markBroadcastRead() {
        MessageReadReq messageReadReq = new MessageReadReq();
        messageReadReq.setAccountId(currentUser.accountId);
        messageReadReq.setAccountSrc("ydapp");
        messageReadReq.setAppVersion("V" + PackageUtils.getVersionName());
        messageReadReq.setMsgType("NC");
        messageReadReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        // Each mark-read call builds the same fields and differs only in msgType.
        Call<MessageReadRes> mandatoryUpdateCall = RetrofitClient.getInstance().getApi(null).setMsgRead(messageReadReq);
        mandatoryUpdateCall.enqueue(new Callback<MessageReadRes>() {
            @Override
            public void onResponse(Call<MessageReadRes> call, Response<MessageReadRes> response) {
                // Only the HTTP status is checked, not the response body.
                if (response.code() == 200) {
                    broadcastBadge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MessageReadRes> call, Throwable t) {

            }
        });

    }

    /**
     * Same request as the broadcast version with msgType "A"; on HTTP 200 it hides the activity
     * badge.
     */
    private void markActivityRead() {
        MessageReadReq messageReadReq = new MessageReadReq();
        messageReadReq.setAccountId(currentUser.accountId);
        messageReadReq.setAccountSrc("ydapp");
        messageReadReq.setAppVersion("V" + PackageUtils.getVersionName());
        messageReadReq.setMsgType("A");
        messageReadReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        Call<MessageReadRes> mandatoryUpdateCall = RetrofitClient.getInstance().getApi(null).setMsgRead(messageReadReq);
        mandatoryUpdateCall.enqueue(new Callback<MessageReadRes>() {
            @Override
            public void onResponse(Call<MessageReadRes> call, Response<MessageReadRes> response) {
                if (response.code() == 200) {
                    activityBadge.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<MessageReadRes> call, Throwable t) {

            }
        });
    }

    /**
     * Parcel messages have no badge, so the result of this call is only logged.
     */
    private void markParcelRead() {
        MessageReadReq messageReadReq = new MessageReadReq();
        messageReadReq.setAccountId(currentUser.accountId);
        messageReadReq.setAccountSrc("ydapp");
        messageReadReq.setAppVersion("V" + PackageUtils.getVersionName());
        messageReadReq.setMsgType("W");
        messageReadReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        Call<MessageReadRes> mandatoryUpdateCall = RetrofitClient.getInstance().getApi(null).setMsgRead(messageReadReq);
        mandatoryUpdateCall.enqueue(new Callback<MessageReadRes>() {
            @Override
            public void onResponse(Call<MessageReadRes> call, Response<MessageReadRes> response) {

                Log.e("Zxp", "" + response.code());
            }

            @Override
            public void onFailure(Call<MessageReadRes> call, Throwable t) {

            }
        });

    }

    /**
     * Pull-down refresh: resetting to page 1 makes loadMessages replace the list instead of
     * appending to it.
     */
    private void refreshData() {
        currentPage = 1;
        loadMessages();
    }


    /**
     * Fetches page 1 of "A" messages only to read its record value for the badge. Passing 1 also
     * resets the shared currentPage used by loadMessages.
     */
    private void loadActivityBadge(int page) {
        if (page == 1) currentPage = 1;
        MessageListReq messageListReq = new MessageListReq();
        messageListReq.setAccountId(currentUser.accountId);
        messageListReq.setAccountSrc("ydapp");
        messageListReq.setAppVersion("V" + PackageUtils.getVersionName());
        messageListReq.setCurrentPage(currentPage);
        messageListReq.setMsgType("A");
        messageListReq.setPageSize(10);
        messageListReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        Call<MessageListRes> mandatoryUpdateCall = RetrofitClient.getInstance().getApi(null).QuerySystemMsg(messageListReq);
        mandatoryUpdateCall.enqueue(new Callback<MessageListRes>() {
            @Override
            public void onResponse(Call<MessageListRes> call, Response<MessageListRes> response) {

                if (response.code() == 200) {
                    MessageListRes data = response.body();
                    // A missing body or data leaves the badge as it was.
                    if (data == null || data.getData() == null) return;
                    MessageListRes.DataBean dataBean = data.getData();

                    activityBadge.setVisibility(View.VISIBLE);
                    activityBadge.setText(String.valueOf(dataBean.getRecord()));
                    // Two or more digits need the wider background; for example a record of 9 uses
                    // round_red and 12 uses round_red_long.
                    if (dataBean.getRecord() >= 10) {
                        activityBadge.setBackground(getResources().getDrawable(R.drawable.round_red_long));
                    } else {
                        activityBadge.setBackground(getResources().getDrawable(R.drawable.round_red));

                    }
                }
            }

            @Override
            public void onFailure(Call<MessageListRes> call, Throwable t) {
                Log.e("tag", "error:" + t.getMessage());
            }
        });
    }

    /**
     * Fetches one page of the current msgType at currentPage. Both fields are read when the
     * request is built, so a tab switch made before the response arrives does not change what this
     * request asked for.
     */
    private void loadMessages() {

        MessageListReq messageListReq = new MessageListReq();
        messageListReq.setAccountId(currentUser.accountId);
        messageListReq.setAccountSrc("ydapp");
        messageListReq.setAppVersion("V" + PackageUtils.getVersionName());
        messageListReq.setCurrentPage(currentPage);
        messageListReq.setMsgType(msgType);
        messageListReq.setPageSize(10);
        messageListReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        Call<MessageListRes> mandatoryUpdateCall = RetrofitClient.getInstance().getApi(null).QuerySystemMsg(messageListReq);
        mandatoryUpdateCall.enqueue(new Callback<MessageListRes>() {
            @Override
            public void onResponse(Call<MessageListRes> call, Response<MessageListRes> response) {

                // Ended first so the refresh or load-more indicator stops even on a non-200
                // response.
                recycleMessage.setPullLoadMoreCompleted();

                if (response.code() == 200) {
                    MessageListRes data = response.body();
                    MessageListRes.DataBean dataBean = data.getData();
                    if (dataBean == null) return;
                    if (dataBean.getList() != null) {
                        // A full page means there may be more; a short page turns load-more off in
                        // the view.
                        hasMore = dataBean.getList().size() >= pageSize;
                        recycleMessage.setHasMore(hasMore);

                    }
                    // Decided from the server's record value, not from the list size; for example
                    // a record of 3 shows the footer and 12 hides it.
                    if (dataBean.getRecord() <= 4) {//消息不多于4条时显示footer
                        messageAdapter.setFooter(true);

                    } else {
                        messageAdapter.setFooter(false);
                    }
                    // Page 1 replaces the list and later pages append to it. The tab switches
                    // reset currentPage, so a newly opened tab starts from page 1.
                    if (currentPage == 1) {
                        messages.clear();
                        if (dataBean.getList() != null) messages.addAll(dataBean.getList());
                    } else if (currentPage > 1) {
                        if (dataBean.getList() != null) messages.addAll(dataBean.getList());

                    }
                    messageAdapter.notifyDataSetChanged();

                }
                // Runs for every response, including non-200 ones, and reflects whatever the list
                // holds at that moment.
                if (messages.size() > 0) {
                    recycleMessage.setVisibility(View.VISIBLE);
                    nullLayout.setVisibility(View.GONE);
                } else {
                    recycleMessage.setVisibility(View.GONE);
                    nullLayout.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void onFailure(Call<MessageListRes> call, Throwable t) {
                // The held list is kept but hidden behind the empty layout, including on a failed
                // load-more after earlier pages loaded.
                Log.e("tag", "error:" + t.getMessage());
                recycleMessage.setPullLoadMoreCompleted();
                recycleMessage.setVisibility(View.GONE);
                nullLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same as loadActivityBadge but for "NC" messages; the record value is shown on the broadcast
     * badge with the same one-digit or wider background rule.
     */
    private void loadBroadcastBadge(int page) {
        if (page == 1) currentPage = 1;
        MessageListReq messageListReq = new MessageListReq();
        messageListReq.setAccountId(currentUser.accountId);
        messageListReq.setAccountSrc("ydapp");
        messageListReq.setAppVersion("V" + PackageUtils.getVersionName());
        messageListReq.setCurrentPage(currentPage);
        messageListReq.setMsgType("NC");//广播消息
        messageListReq.setPageSize(10);
        messageListReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        Call<MessageListRes> mandatoryUpdateCall = RetrofitClient.getInstance().getApi(null).QuerySystemMsg(messageListReq);
        mandatoryUpdateCall.enqueue(new Callback<MessageListRes>() {
            @Override
            public void onResponse(Call<MessageListRes> call, Response<MessageListRes> response) {
                if (response.code() == 200) {
                    MessageListRes data = response.body();
                    if (data == null || data.getData() == null) return;
                    MessageListRes.DataBean dataBean = data.getData();
                    broadcastBadge.setVisibility(View.VISIBLE);
                    broadcastBadge.setText(String.valueOf(dataBean.getRecord()));
                    if (dataBean.getRecord() >= 10) {
                        broadcastBadge.setBackground(getResources().getDrawable(R.drawable.round_red_long));
                    } else {
                        broadcastBadge.setBackground(getResources().getDrawable(R.drawable.round_red));
                    }

                }
            }

            @Override
            public void onFailure(Call<MessageListRes> call, Throwable t) {
                Log.e("tag", "error:" + t.getMessage());
            }
        });
    }

    /**
     * Asks which types have unread messages; only the isExistA and isExistNC flags are read, and
     * each true flag starts the matching badge load. A null body or data, or a failure, leaves
     * both badges unchanged.
     */
    private void queryUnread() {
        final UnReadMessageReq unReadMessageReq = new UnReadMessageReq();
        unReadMessageReq.setAccountId(currentUser.accountId);
        unReadMessageReq.setAccountSrc("ydapp");
        unReadMessageReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        unReadMessageReq.setAppVersion("V" + PackageUtils.getVersionName());
        Call<UnReadMessageRes> mandatoryUpdateCall = RetrofitClient.getInstance().getApi(null).QueryUnreadMsg(unReadMessageReq);
        mandatoryUpdateCall.enqueue(new Callback<UnReadMessageRes>() {
            @Override
            public void onResponse(Call<UnReadMessageRes> call, Response<UnReadMessageRes> response) {
                if (response.body() != null) {
                    UnReadMessageRes.DataBean data = response.body().getData();
                    if (data != null) {
                        if (data.isIsExistA()) {
                            loadActivityBadge(1);
                        }
                        if (data.isIsExistNC()) {
                            loadBroadcastBadge(1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UnReadMessageRes> call, Throwable t) {

            }
        });
    }

    /**
     * The page is advanced before the request, so after a full page 2 the next request asks for
     * page 3; with hasMore false nothing is sent.
     */
    private void loadMore() {
        if (hasMore) {
            currentPage++;
            loadMessages();
        }
    }

    /**
     * Connects the list view's pull-down and scroll-end gestures to refreshData and loadMore.
     */
    private PullLoadMoreRecyclerView.PullLoadMoreListener loadMoreListener = new PullLoadMoreRecyclerView.PullLoadMoreListener() {
        @Override
        public void onRefresh() {
            refreshData();
        }

        @Override
        public void onLoadMore() {
            loadMore();
        }
    };

    /**
     * Each tab case selects one tab and clears the other two, sets msgType, resets to page 1,
     * reloads, and marks that type read; the reload and the mark-read request run independently.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right:
                markAllRead();
                break;
            case R.id.tv_tab_parcel:
                tabParcel.setSelected(true);
                tabActivity.setSelected(false);
                tabBroadcast.setSelected(false);
                msgType = "W";//包裹类型
                currentPage = 1;
                loadMessages();
                markParcelRead();
                break;
            case R.id.tv_tab_activity:
                tabActivity.setSelected(true);
                tabParcel.setSelected(false);
                tabBroadcast.setSelected(false);
                msgType = "A";//活动类型
                currentPage = 1;
                loadMessages();
                markActivityRead();
                break;
            case R.id.tv_tab_broadcast:
                tabBroadcast.setSelected(true);
                tabActivity.setSelected(false);
                tabParcel.setSelected(false);
                msgType = "NC";//广播类型
                tabPage = 1;
                currentPage = 1;
                loadMessages();
                markBroadcastRead();
                break;
            // Hides the prompt only until the next onResume checks notification permission again.
            case R.id.iv_close:
                notificationLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_open:
                //去设置开启通知
                AppUtils.goToNotification(this);
                break;
        }

    }

    /**
     * The position comes from the adapter row; the request carries that message's id and the
     * current tab's msgType. The list changes only after the server answers.
     */
    @Override
    public void onDelete(int position) {
        MessageListRes.DataBean.ListBean data = messages.get(position);

        final DeleteMsgReq deleteMsgReq = new DeleteMsgReq();
        deleteMsgReq.setAccountId(currentUser.accountId);
        deleteMsgReq.setAccountSrc("ydapp");
        deleteMsgReq.setAppVersion("V" + PackageUtils.getVersionName());
        deleteMsgReq.setReqTime(String.valueOf(System.currentTimeMillis()));
        deleteMsgReq.setMsgId(data.getMsgId());
        deleteMsgReq.setMsgType(msgType);
        Call<DeleteMsgRes> mandatoryUpdateCall = RetrofitClient.getInstance().getApi(null).deleteMessage(deleteMsgReq);
        mandatoryUpdateCall.enqueue(new Callback<DeleteMsgRes>() {
            @Override
            public void onResponse(Call<DeleteMsgRes> call, Response<DeleteMsgRes> response) {
                if (response.code() == 200) {
                    Toast.makeText(MessageCenterActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    // Reads the size before the removal below; for example 4 held items turn the
                    // footer on, and 3 remain after removal.
                    if (messages.size() <= 4) {
                        messageAdapter.setFooter(true);

                    } else {
                        messageAdapter.setFooter(false);
                    }
                    // Removes the entry at the position captured when delete was tapped;
                    // notifyItemRangeChanged then rebinds the rows after it so their positions
                    // match the shortened list.
                    messages.remove(position);
                    messageAdapter.notifyItemRemoved(position);
                    messageAdapter.notifyItemRangeChanged(position, messageAdapter.getItemCount());

                }
            }

            // A failed delete leaves the message in the list with no message to the user.
            @Override
            public void onFailure(Call<DeleteMsgRes> call, Throwable t) {

            }
        });


    }

    /**
     * 统一在友盟消息分析统计 - onPause() 和 onResume() 方法中加入统计代码
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 统一在友盟消息分析统计 - onPause() 和 onResume() 方法中加入统计代码
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so after the user returns from notification settings opened by
        // tv_open, the prompt hides once notifications are enabled.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {

            notificationLayout.setVisibility(View.GONE);
        } else {
            //去开启
            notificationLayout.setVisibility(View.VISIBLE);

        }
        MobclickAgent.onResume(this);
    }
}
