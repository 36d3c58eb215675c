/*
 * Shows address search results as rows of name, mobile number and address. Every occurrence of the
 * current search text in the name or mobile is wrapped in a colored font tag and rendered through
 * Html.fromHtml. showSearchContent sets the text that each later bind reads, so rows pick up a new
 * search only when they are bound again.
 */
package com.prisalin.app.function.address.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prisalin.app.R;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.send.bean.AddressInfo;

import java.util.List;
import java.util.regex.Pattern;

public class CreateSearchAddressAdapter extends BaseRecyclerViewAdapter<AddressInfo, CreateSearchAddressAdapter.CreateSearchAddressViewHolder> {

    //搜索内容
    private String searchContent;

    private Context context;


    public CreateSearchAddressAdapter(Context context, List<AddressInfo> data) {
        super(data);
        this.context = context;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_create_search_address;
    }


    @Override
    protected void bindViewHolder(CreateSearchAddressViewHolder holder, AddressInfo item) {
        holder.bind(item);
    }


    @Override
    protected int getClickViewId() {
        // The row's root layout, cl_root, is the click target handed to the base adapter.
        return R.id.cl_root;
    }


    @Override
    protected CreateSearchAddressViewHolder createViewHolder(View itemView) {
        return new CreateSearchAddressViewHolder(itemView);
    }

    public void showSearchContent(String searchContent) {
        // This only stores the text, without redrawing the list, so the caller refreshes the
        // adapter to apply it.
        this.searchContent = searchContent;
    }

    public class CreateSearchAddressViewHolder extends ClickableViewHolder {
        private TextView mobileView;
        private TextView nameView;
        private TextView addressView;

        public CreateSearchAddressViewHolder(View itemView) {
            super(itemView);
            mobileView = itemView.findViewById(R.id.tv_phone);
            nameView = itemView.findViewById(R.id.tv_name);
            addressView = itemView.findViewById(R.id.tv_address);
        }

        public void bind(AddressInfo item) {
            if (item == null) {
                return;
            }
            // The plain name and mobile are set first, so they stay unhighlighted when the search
            // text is empty or does not occur in them.
            nameView.setText(item.name);
            mobileView.setText(item.mobile);
            if (!TextUtils.isEmpty(searchContent)) {
                //匹配姓名
                if (item.name.contains(searchContent)) {
                    // Quoting the search text makes regex characters in it match literally.
                    // The limit -1 keeps trailing empty strings, so "abb" split on "b" gives
                    // ["a","",""] and the loop marks every match, those at the end included.
                    String[] names = item.name.split(Pattern.quote(searchContent), -1);
                    StringBuilder nameResult = new StringBuilder();
                    // The loop adds a highlighted copy of the search text after every part except
                    // the last. For "13800138000" and "138", the parts "", "00" and "000" rebuild
                    // the number with both matches tagged.
                    for (int i = 0; i < names.length; i++) {
                        if (i != names.length - 1) {
                            nameResult.append(names[i]);
                            nameResult.append("<font color='#FFBF00' size='5'><midden>")
                                    .append(searchContent)
                                    .append("</smmiddenall></font>");

                        } else {
                            nameResult.append(names[i]);
                        }
                    }
                    nameView.setText(Html.fromHtml(nameResult.toString()));
                }
                //匹配手机号
                if (item.mobile.contains(searchContent)) {
                    // The mobile is split the same way as the name, with a quoted pattern and
                    // limit -1, so matches at the end of the number are kept too.
                    String[] mobilArr = item.mobile.split(Pattern.quote(searchContent), -1);
                    StringBuilder mobileResult = new StringBuilder();
                    for (int i = 0; i < mobilArr.length; i++) {
                        if (i != mobilArr.length - 1) {
                            mobileResult.append(mobilArr[i]);
                            mobileResult.append("<font color='#FFBF00' size='5'><midden>")
                                    .append(searchContent)
                                    .append("</midden></font>");

                        } else {
                            mobileResult.append(mobilArr[i]);
                        }
                    }
                    mobileView.setText(Html.fromHtml(mobileResult.toString()));
                }
            } else {
                // The black text color is set only when there is no search text; bound rows with a
                // search leave the text color unchanged.
                nameView.setTextColor(ContextCompat.getColor(context, R.color.bg_black));
                mobileView.setTextColor(ContextCompat.getColor(context, R.color.bg_black));
            }
            // Every "|nu" marker and every space is removed from the region part before the detail
            // address is appended with no separator. A null detail address is written as "null" by
            // String.format.
            String address = item.address.contains("|nu") ? item.address.replace("|nu", "") : item.address;
            address = address.replace(" ", "");
            addressView.setText(String.format("%s%s", address, item.detailAddress));
        }
    }
}
