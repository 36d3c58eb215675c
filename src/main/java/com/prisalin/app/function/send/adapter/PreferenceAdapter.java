/*
 * Shows delivery-preference records as list rows, each with a combined address, the workday and
 * weekend handling choice, and an optional contact line, and forwards edit and delete taps to a
 * listener by row position. The adapter gives its base class the row layout, a holder factory and
 * a binding hook, and each holder's bind fills one row from one record. The click listener is held
 * in an adapter field and read only at tap time, so setting it after rows exist still takes
 * effect.
 */
package com.prisalin.app.function.send.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.bean.GetPreferencesRes;

import java.util.List;

public class PreferenceAdapter extends BaseRecyclerViewAdapter<GetPreferencesRes.BodyBean.DataBean,
        PreferenceAdapter.PreferenceViewHolder> {

    private final Context context;
    /**
     * May stay null; while it is, edit and delete taps do nothing.
     */
    private OnPreferenceClickListener preferenceClickListener;

    public PreferenceAdapter(Context context, List<GetPreferencesRes.BodyBean.DataBean> dataList) {
        super(dataList);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_preference;
    }

    @Override
    protected void bindItem(PreferenceViewHolder holder, GetPreferencesRes.BodyBean.DataBean item) {
        holder.bind(item);
    }

    @Override
    protected PreferenceViewHolder createViewHolder(View view) {
        return new PreferenceViewHolder(view);
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        this.preferenceClickListener = listener;
    }

    public class PreferenceViewHolder extends ClickableViewHolder {

        private final TextView tvAddress;
        private final TextView tvWorkdaySet;
        private final TextView tvWeekendSet;
        private final TextView tvContact;
        private final TextView tvEdit;
        private final TextView tvDelete;
        private final View lineView;

        public PreferenceViewHolder(View view) {
            super(view);
            tvAddress = view.findViewById(R.id.tv_address);
            tvWorkdaySet = view.findViewById(R.id.tv_workday_set);
            tvWeekendSet = view.findViewById(R.id.tv_weekend_set);
            tvContact = view.findViewById(R.id.tv_contact);
            tvEdit = view.findViewById(R.id.tv_edit);
            tvDelete = view.findViewById(R.id.tv_delete);
            lineView = view.findViewById(R.id.line_4);

            // One listener serves both buttons and picks the callback by view id, so each holder
            // builds only one instance.
            View.OnClickListener listener = v -> {
                // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed or laid out; it is passed on unchanged.
                int position = getAdapterPosition();
                switch (v.getId()) {
                    case R.id.tv_edit:
                        if (preferenceClickListener != null) {
                            preferenceClickListener.onEdit(position);
                        }
                        break;

                    case R.id.tv_delete:
                        if (preferenceClickListener != null) {
                            preferenceClickListener.onDelete(position);
                        }
                        break;
                }
            };

            tvEdit.setOnClickListener(listener);
            tvDelete.setOnClickListener(listener);
        }

        public void bind(GetPreferencesRes.BodyBean.DataBean item) {
            if (item == null) {
                return;
            }
            // The four parts are joined with no separator, and String.format prints a null part as
            // the text "null".
            tvAddress.setText(String.format("%s%s%s%s", item.getProvince(),
                    item.getCity(), item.getCounty(), item.getAddress()));

            // Codes "0", "1" and "2" pick a label; any other value, including null, leaves the
            // text as it already was.
            if (TextUtils.equals("0", item.getWorkSet())) {
                tvWorkdaySet.setText(R.string.putin_cabinet);
            } else if (TextUtils.equals("1", item.getWorkSet())) {
                tvWorkdaySet.setText(R.string.putin_dealership);
            } else if (TextUtils.equals("2", item.getWorkSet())) {
                tvWorkdaySet.setText(R.string.putin_door);
            }

            if (TextUtils.equals("0", item.getRestSet())) {
                tvWeekendSet.setText(R.string.putin_cabinet);
            } else if (TextUtils.equals("1", item.getRestSet())) {
                tvWeekendSet.setText(R.string.putin_dealership);
            } else if (TextUtils.equals("2", item.getRestSet())) {
                tvWeekendSet.setText(R.string.putin_door);
            }

            // The contact line and its divider are hidden only when needContact is exactly "0";
            // null or any other value shows them.
            tvContact.setVisibility("0".equals(item.getNeedContact()) ? View.GONE : View.VISIBLE);
            lineView.setVisibility("0".equals(item.getNeedContact()) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Both callbacks receive the adapter position read when the button was tapped.
     */
    public interface OnPreferenceClickListener {
        void onEdit(int position);

        void onDelete(int position);
    }
}
