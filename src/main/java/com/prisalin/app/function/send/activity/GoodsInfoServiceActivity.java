/*
 * Edits the goods details and service options for one receiver of a batch order and hands them
 * back to the caller as an activity result. init reads the item position and the receiver.
 * initView fills a grid with the GoodsType descriptions and restores the four switches from
 * boolean extras. It also prefills the remark, the weight, the chosen type and the free-text type
 * from the receiver. Tapping a grid cell sets selectedIndex, which the inner adapter reads to
 * highlight that cell. The last description is the entry that reveals the free-text field. Confirm
 * packs every value into a result intent, tagged with the item position.
 */
package com.prisalin.app.function.send.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.prisalin.app.R;
import com.prisalin.app.common.config.constant.IntentConstant;
import com.prisalin.app.common.config.enumeration.GoodsType;
import com.prisalin.app.common.ui.activity.BaseActivity;
import com.prisalin.app.common.ui.adapter.BaseListViewAdapter;
import com.prisalin.app.common.ui.widget.CustomGridView;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.function.send.bean.BatchOrderReceiver;
import com.prisalin.app.function.send.watcher.WeightWatcher;

import java.math.BigDecimal;
import java.util.List;

/**
 * 物品信息和服务
 */
public class GoodsInfoServiceActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	private IOSSwitchButton invisibleSwitch;
	
	/**
	 * 物品种类
	 */
	private IOSSwitchButton typeSwitch;
	
	/**
	 * 重量预估
	 */
	private IOSSwitchButton weightSwitch;
	
	/**
	 * 备注
	 */
	private IOSSwitchButton remarkSwitch;
	
	private GoodsTypeAdapter typeAdapter;
	
	/**
	 * Index of the chosen description, or -1 until a type is restored from the receiver or tapped.
	 * The code enables the confirm view only in the two places that also set this index.
	 */
	private int selectedIndex = -1;
	
	private EditText otherTypeEdit;
	
	private EditText remarkEdit;
	
	private EditText weightEdit;
	
	private View confirmView;
	
	private List<String> descriptions;
	
	/**
	 * Index of this receiver in the caller's list, defaulting to 0. Confirm returns it as
	 * "item_position" so the caller knows which row to update.
	 */
	private int position;
	
	private BatchOrderReceiver receiver;
	
	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.layout_goods_info_service);
		position = getIntent().getIntExtra("position",0);
		// initView dereferences the receiver without a null check, so this extra is required.
		receiver = getIntent().getParcelableExtra("extra_receive_address_info");
	}
	
	@Override
	protected void initActionBar() {
		super.initActionBar();
		setActionBar(R.layout.common_top_bar);
		setTopTitleAndLeft("物品信息和服务");
		setTopLeftImage(R.mipmap.icon_navigation_back);
	}
	
	@Override
	protected void initView() {
		invisibleSwitch = findViewById(R.id.switch_invisible_sheet);
		typeSwitch = findViewById(R.id.switch_goods_type);
		weightSwitch = findViewById(R.id.switch_goods_weight);
		remarkSwitch = findViewById(R.id.switch_remark);
		CustomGridView gridView = findViewById(R.id.rv_goods_type);
		otherTypeEdit = findViewById(R.id.et_other_type);
		remarkEdit = findViewById(R.id.et_remark);
		typeAdapter = new GoodsTypeAdapter(this);
		descriptions = GoodsType.getDesList();
		typeAdapter.setData(descriptions);
		gridView.setAdapter(typeAdapter);
		gridView.setOnItemClickListener(this);
		mTopLeft.setOnClickListener(this);
		weightEdit = findViewById(R.id.et_weight);
		weightEdit.addTextChangedListener(new WeightWatcher(weightEdit));
		findViewById(R.id.iv_add_weight).setOnClickListener(this);
		findViewById(R.id.iv_reduce_weight).setOnClickListener(this);
		confirmView = findViewById(R.id.tv_confirm);
		confirmView.setOnClickListener(this);
		
		
		// When an extra is missing, the invisible switch defaults to off and the other three
		// default to on. The invisible flag arrives as a boolean but is returned as the string "1"
		// or "0".
		invisibleSwitch.setOpened(getIntent().getBooleanExtra("invisible", false));
		typeSwitch.setOpened(getIntent().getBooleanExtra("same_type", true));
		weightSwitch.setOpened(getIntent().getBooleanExtra("same_weight", true));
		remarkSwitch.setOpened(getIntent().getBooleanExtra("same_remark", true));
		if (!TextUtils.isEmpty(receiver.getRemark())){
			remarkEdit.setText(receiver.getRemark());
		}
        if(!TextUtils.isEmpty(receiver.getReceiver().getWeight())){
            weightEdit.setText(receiver.getReceiver().getWeight());
        }

        // Maps the receiver's special code to its description and looks up its grid index. indexOf
        // gives -1 if that description is not in the list.
        if(receiver.getReceiver().getSpecial() != null){
            selectedIndex = descriptions.indexOf(
                    GoodsType.getTypeByCode(receiver.getReceiver().getSpecial()).getDes()
            );
            confirmView.setEnabled(true);
            confirmView.setSelected(true);
        }

        // The first item's name is restored into the free-text field, and the field is shown, only
        // when the special code is "13" and there is at least one item.
        if("13".equals(receiver.getReceiver().getSpecial()) &&
                receiver.getReceiver().getItems() != null && receiver.getReceiver().getItems().size() > 0){
            otherTypeEdit.setText(receiver.getReceiver().getItems().get(0).getName());
            otherTypeEdit.setVisibility(View.VISIBLE);
        }

		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.left:
				onBackPressed();
				break;
			case R.id.iv_add_weight:
                // An empty field counts as zero and decimal values keep their fraction. The
                // minus button stops at zero.
                String s = weightEdit.getText().toString().trim();
                // For example, "2.5" becomes "3.5", and an empty field becomes "1".
                weightEdit.setText(parseWeight(s).add(BigDecimal.ONE).toPlainString());
				break;
			case R.id.iv_reduce_weight:
				s = weightEdit.getText().toString().trim();
                // For example, "0.4" minus one is -0.6, which max raises to 0, so the field shows
                // "0".
                weightEdit.setText(parseWeight(s).subtract(BigDecimal.ONE).max(BigDecimal.ZERO).toPlainString());
				break;
			case R.id.tv_confirm:
				Intent intent = new Intent();
				intent.putExtra("invisible", invisibleSwitch.isOpened() ? "1" : "0");
				intent.putExtra("same_type", typeSwitch.isOpened());
				intent.putExtra("same_weight", weightSwitch.isOpened());
				intent.putExtra("same_remark", remarkSwitch.isOpened());
				intent.putExtra("weight", weightEdit.getText().toString().trim());
				intent.putExtra("remark", remarkEdit.getText().toString().trim());
                // For any index except the last, the description itself is sent. For the last
                // entry, the typed text is sent, or the fixed label when the text is blank.
                if(selectedIndex != descriptions.size() - 1){
                    intent.putExtra("type", descriptions.get(selectedIndex));
                } else {
                    String text = otherTypeEdit.getText().toString().trim();
                    intent.putExtra("type", StringUtils.isEmpty(text) ? "其他" : text);
                }
				intent.putExtra("item_position", position);
				// The caller tells this result apart by the RESULT_CHOOSE_GOODS code. The
				// "item_position" extra says which receiver to update.
				setResult(IntentConstant.RESULT_CHOOSE_GOODS, intent);
				finish();
				break;
		}
	}
	
	/**
	 * Any empty or unparsable text, such as "abc", counts as zero, so the plus and minus buttons
	 * never throw on bad input.
	 */
	private BigDecimal parseWeight(String s) {
		try {
			return TextUtils.isEmpty(s) ? BigDecimal.ZERO : new BigDecimal(s);
		} catch (NumberFormatException e) {
			return BigDecimal.ZERO;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Redrawing the whole grid moves the highlight, because getView compares each position
		// with this index.
		selectedIndex = position;
		typeAdapter.notifyDataSetChanged();
		confirmView.setEnabled(true);
		confirmView.setSelected(true);
		// Only the last description shows the free-text field. Picking any other type hides it
		// again but keeps the text typed into it.
		if (position == descriptions.size() - 1)
		{
			otherTypeEdit.setVisibility(View.VISIBLE);
		}
		else
		{
			otherTypeEdit.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Inner class, so getView can read the enclosing activity's selectedIndex to mark the chosen
	 * cell as selected.
	 */
	private class GoodsTypeAdapter extends BaseListViewAdapter<String> {
		
		GoodsTypeAdapter(Context context) {
			super(context);
		}
		
		@Override
		protected View getView(int position, View convertView, ViewGroup parent, ViewHolder holder) {
			TextView type = (TextView)holder.findView(convertView, R.id.tv_complain_type);
			type.setText(getItem(position));
			if (position == selectedIndex)
			{
				type.setSelected(true);
			}
			else
			{
				type.setSelected(false);
			}
			return convertView;
		}
		
		@Override
		protected int getLayoutId() {
			return R.layout.item_pop_goods_type;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);    //统计时长
	}
	
	
}
