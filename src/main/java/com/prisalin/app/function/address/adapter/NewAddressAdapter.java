/*
 * Binds address entries to rows of a recycler list, showing name, phone, cleaned address text and
 * a default badge, plus a selection mark and a default switch depending on mode. Row taps, delete
 * taps and switch toggles go to an OnItemClick listener registered by the host. Edit taps open the
 * address edit screen directly. The checkable flag and setType are read at bind time, so they must
 * be set before rows are bound. The adapter also shows a small tip dialog that a one-second RxJava
 * timer closes; the timer is held in a CompositeDisposable that release() clears.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.address.activity.CreateOrUpdateAddressActivity;
import com.prisalin.app.function.address.activity.NewAddressBookActivity;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.bean.AddressInfo;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewAddressAdapter extends BaseRecyclerViewAdapter<AddressInfo, NewAddressAdapter.NewAddressViewHolder> {

    /**
     * Display mode read in bind: 0 shows the default-address title and switch, and any other value
     * hides them while keeping their space.
     */
    private int type;
    private String searchContent = "";
    /**
     * Receivers already chosen; a row shows as checked when one of them has the same id as the
     * row's address, and null leaves the check mark as it was.
     */
    private List<BatchOrderReceiver> selectedReceivers;
    private Context context;
    private OnItemClick itemClickListener;

    /**
     * Holds the pending auto-dismiss timer of showTipDialog so a new tip or release() can cancel
     * it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private NewAddressBookActivity activity;
    private String from;
    private boolean checkable;

    /**
     * The context must be a NewAddressBookActivity, because it is cast right here and any other
     * type throws ClassCastException; its class name later goes into the edit screen's "from"
     * extra.
     */
    public NewAddressAdapter(Context context, List<AddressInfo> data, boolean checkable, List<BatchOrderReceiver> selectedReceivers) {
        super(data);
        this.context = context;
        activity = (NewAddressBookActivity) context;
        this.checkable = checkable;
        this.selectedReceivers = selectedReceivers;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_address_list_new;
    }

    @Override
    protected NewAddressViewHolder createViewHolder(View view) {
        return new NewAddressViewHolder(view);
    }

    @Override
    protected void bindItem(NewAddressViewHolder viewHolder, AddressInfo data) {
        viewHolder.bind(data);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        itemClickListener = onItemClick;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void showSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public class NewAddressViewHolder extends ClickableViewHolder {
        private TextView nameView;
        private TextView phoneView;
        private TextView addressView;
        private TextView editView;
        private TextView deleteView;
        private ConstraintLayout rootLayout;
        private ImageView checkBox;
        private IOSSwitchButton switchButton;
        private TextView defaultTitleView;
        private TextView defaultView;

        private View.OnClickListener clickListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This can be NO_POSITION (-1) while a removal is animating, so such a click is
                // ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.ctl_root:
                        if (itemClickListener != null) {
                            if (checkable) {
                                // In checkable mode the listener gets the check state as currently
                                // shown, before any change, and is left to decide the new state
                                // and rebind.
                                itemClickListener.onItemChecked(position, checkBox.isSelected());
                            } else {
                                itemClickListener.onItemClick(position);
                            }
                        }
                        break;
                    case R.id.tv_edit:
                        // Editing bypasses the listener and opens the edit screen straight from
                        // the adapter.
                        goToModifyAddressActivity(getItem(position));
                        break;
                    case R.id.tv_delete:
                        if (itemClickListener != null) {
                            // Deletion is reported by address id rather than position, so the host
                            // removes by id.
                            itemClickListener.onDeleteUserAddres(getItem(position).id);
                        }
                        break;
                }
            }
        };
        //按钮状态改变事件
        private final IOSSwitchButton.OnStateChangedListener onStateChangedListener = new IOSSwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn(IOSSwitchButton view) {
                //设置是默认地址
                AddressInfo addressInfo = getItem(getAdapterPosition());
                if (itemClickListener != null) {
                    itemClickListener.onSetDefaultAddress(addressInfo.id);
                }
            }

            @Override
            public void toggleToOff(IOSSwitchButton view) {
                //取消默认地址
                AddressInfo addressInfo = getItem(getAdapterPosition());
                if (itemClickListener != null) {
                    itemClickListener.onCancelDefault(addressInfo.id);
                }
            }

        };

        /**
         * Sets the row's visibility and text from data on each bind, since holders are reused
         * across rows.
         */
        private void bind(AddressInfo data) {
            if (data == null) {
                return;
            }

            rootLayout.setTag(data);
            editView.setTag(data);
            deleteView.setTag(data);

            if (checkable) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // Linear scan per bind, comparing ids with equals, so data.getId() must not be null;
            // the first match ends the loop.
            if (selectedReceivers != null) {
                boolean selected = false;
                for (BatchOrderReceiver selectedReceiver : selectedReceivers) {
                    if (data.getId().equals(selectedReceiver.getId())) {
                        selected = true;
                        break;
                    }
                }
                checkBox.setSelected(selected);
            }

            if (type == 0) {
                defaultTitleView.setVisibility(View.VISIBLE);
                switchButton.setVisibility(View.VISIBLE);
            } else {
                defaultTitleView.setVisibility(View.INVISIBLE);
                switchButton.setVisibility(View.INVISIBLE);
            }

            // isDefault is a string flag where only the exact value "1" counts as default;
            // TextUtils.equals treats a null flag as not default.
            switchButton.setOpened(TextUtils.equals(data.isDefault, "1"));
            defaultView.setVisibility(TextUtils.equals(data.isDefault, "1") ? View.VISIBLE : View.GONE);

            nameView.setText(data.name);
            phoneView.setText(data.mobile);

            // Strips the "|nu" marker and all spaces from the region text, then appends the
            // detail; e.g. address "Guangdong Shenzhen|nu" with detail "Road 1" shows
            // "GuangdongShenzhenRoad 1", and address must not be null.
            String area = data.address;
            if (area.contains("|nu")) {
                area = area.replace("|nu", "");
            }

            if (area.contains(" ")) {
                area = area.replace(" ", "");
            }

            addressView.setText(String.format("%s%s", area, data.detailAddress));

            if (StringUtils.equals(data.isDefault, "1")) {
                defaultView.setVisibility(View.VISIBLE);
            } else {
                defaultView.setVisibility(View.GONE);
            }
        }

        /**
         * Looks up the child views once and attaches the shared listeners here, so bind only
         * updates content.
         */
        private NewAddressViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_show_name);
            phoneView = itemView.findViewById(R.id.tv_show_phone);
            addressView = itemView.findViewById(R.id.tv_show_address);
            editView = itemView.findViewById(R.id.tv_edit);
            deleteView = itemView.findViewById(R.id.tv_delete);
            rootLayout = itemView.findViewById(R.id.ctl_root);
            checkBox = itemView.findViewById(R.id.cb_check);

            switchButton = itemView.findViewById(R.id.sb);
            defaultTitleView = itemView.findViewById(R.id.set_default_title);
            defaultView = itemView.findViewById(R.id.tv_show_default);

            switchButton.setOnStateChangedListener(onStateChangedListener);

            editView.setOnClickListener(clickListener2);
            deleteView.setOnClickListener(clickListener2);
            rootLayout.setOnClickListener(clickListener2);
        }
    }

    //跳转到修改地址页面
    public void goToModifyAddressActivity(AddressInfo addressInfo) {
        Intent intent = new Intent(context, CreateOrUpdateAddressActivity.class);
        if ("S".equals(addressInfo.type)) {
            intent.putExtra("type", 2);
        } else {
            intent.putExtra("type", 3);
        }
        intent.putExtra("address", addressInfo);
        intent.putExtra("from", activity.getClass().getSimpleName());
        context.startActivity(intent);
    }

    /**
     * Callbacks to the host: taps and checks report the adapter position, while delete and default
     * changes report the address id.
     */
    public interface OnItemClick {
        void onItemClick(int position);

        void onDeleteUserAddres(String id);

        void onSetDefaultAddress(String id);

        void onCancelDefault(String id);

        void onItemChecked(int position, boolean checked);
    }

    /**
     * Shows the dialog before looking up its text view, because an AlertDialog installs its
     * content on show and findViewById would return null before that.
     */
    public void showTipDialog(final AlertDialog dialog, String text) {
        if (dialog == null) {
            return;
        }
        dialog.show();
        TextView tvContent = dialog.findViewById(R.id.tv_show_text);
        tvContent.setText(text);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window becomes a 100dp square with no background dimming and a rounded black
        // background.
        lp.width = ScreenUtil.dip2px(context, 100);
        lp.height = ScreenUtil.dip2px(context, 100);
        lp.dimAmount = 0f;
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.shape_black_corner_8);
        dialog.getWindow().setAttributes(lp);

        // 接收到新请求时先清空之前的延时关闭任务
        disposables.clear();

        // The timer waits off the main thread and dismisses on it; since earlier timers were just
        // cleared, only the latest call's dialog is closed by a timer, one second after that call.
        Disposable disposable = Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> dismissDialog(dialog, aLong));

        disposables.add(disposable);
    }

    private static void dismissDialog(final AlertDialog dialog, Long aLong) throws Exception {
        dialog.dismiss();
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * 释放
     */
    public void release() {
        disposables.clear();
    }
}
