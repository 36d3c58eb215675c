/*
 * Builds member menu cards on top of BaseRecyclerViewAdapter: it supplies the item layout, the
 * clickable view id and holder creation, and hands each GrowthGrade to MenuViewHolder.bind.
 * "tiyanka" entries get one fixed super-VIP style, while "member" entries are styled by their
 * level through bindLevelStyle. bind changes nothing for entries of any other menu type.
 */
package com.prisalin.app.function.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.UIUtils;
import com.prisalin.app.function.address.adapter.sup.BaseRecyclerViewAdapter;
import com.prisalin.app.function.address.adapter.sup.ClickableViewHolder;
import com.prisalin.app.function.my.bean.GetMemberRes;

import java.util.List;

public class MyMenuAdapter
  extends BaseRecyclerViewAdapter<GetMemberRes.BodyBean.DataBean.GrowthGrade, MyMenuAdapter.MenuViewHolder>
{
  /**
   * Used for reading colors and drawables and for converting dp margins to pixels.
   */
  private final Context context;

  public MyMenuAdapter(Context context, List<GetMemberRes.BodyBean.DataBean.GrowthGrade> list)
  {
    super(list);
    this.context = context;
  }

  @Override
  protected void bindViewHolder(MenuViewHolder menuViewHolder, GetMemberRes.BodyBean.DataBean.GrowthGrade growthGrade) { menuViewHolder.bind(growthGrade); }

  @Override
  protected MenuViewHolder createViewHolder(View view) { return new MenuViewHolder(view); }

  /**
   * The base class is given this id as the clickable view, and it is the same root that the holder
   * restyles.
   */
  @Override
  protected int getClickableViewId() { return R.id.cl_root; }

  @Override
  protected int getItemLayoutId(int viewType) { return R.layout.item_my_menu; }

  public class MenuViewHolder extends ClickableViewHolder
  {
    private final TextView titleView;
    private final TextView subTitleView;
    private final TextView buttonView;
    private final ConstraintLayout rootView;

    public MenuViewHolder(View view)
    {
      super(view);
      this.titleView = ((TextView)view.findViewById(R.id.tv_title));
      this.subTitleView = ((TextView)view.findViewById(R.id.tv_sub_title));
      this.buttonView = ((TextView)view.findViewById(R.id.tv_btn));
      this.rootView = ((ConstraintLayout)view.findViewById(R.id.cl_root));
    }

    private void bindLevelStyle(GetMemberRes.BodyBean.DataBean.GrowthGrade growthGrade)
    {
      Context ctx = this.itemView.getContext();
      // Levels 1-4 map to silver, gold, platinum and diamond; anything else falls back to silver
      int level = (growthGrade.getLevel() > 0) && (growthGrade.getLevel() < 5) ? growthGrade.getLevel() - 1 : 0;

      // bindLevelStyle is only called from bind for "member" entries, so in practice this title
      // comes from getGradeName.
      this.titleView.setText("tiyanka".equals(growthGrade.getMenuType()) ? ctx.getString(R.string.super_vip) : growthGrade.getGradeName());

      // These four arrays run in the same order, silver, gold, platinum and diamond, and all are
      // read with the same level index.
      int[] buttonTextColors = new int[] { R.color.btnVipSilver, R.color.btnVipGold, R.color.btnVipPlatinum, R.color.btnVipDiamond };
      int[] buttonBackgrounds = new int[] { R.drawable.shape_level_silver_tv_bg_radius_12, R.drawable.shape_level_gold_tv_bg_radius_12, R.drawable.shape_level_platinum_tv_bg_radius_12, R.drawable.shape_level_diamond_tv_bg_radius_12 };

      int[] rootBackgrounds = new int[] { R.drawable.shape_level_silver_radius_8, R.drawable.shape_level_gold_radius_8, R.drawable.shape_level_platinum_radius_8, R.drawable.shape_level_diamond_radius_8 };
      this.rootView.setBackgroundResource(rootBackgrounds[level]);

      int[] titleColors = new int[] { R.color.textVipSilver, R.color.textVipGold, R.color.textVipPlatinum, R.color.textVipDiamond };
      this.titleView.setTextColor(MyMenuAdapter.this.context.getResources().getColor(titleColors[level]));

      this.buttonView.setText("tiyanka".equals(growthGrade.getMenuType()) ? R.string.view_now : R.string.more_interests);
      this.buttonView.setBackgroundResource(buttonBackgrounds[level]);
      this.buttonView.setTextColor(UIUtils.getColor(buttonTextColors[level]));
      // Hides the subtitle that a "tiyanka" bind may have made visible on this reused holder.
      this.subTitleView.setVisibility(View.GONE);
    }

    public void bind(GetMemberRes.BodyBean.DataBean.GrowthGrade growthGrade)
    {
      // The item's own layout params are changed in place by the margin setters below.
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)this.itemView.getLayoutParams();

      // "tiyanka" entries use fixed super-VIP text, colors and backgrounds whatever their level.
      if ("tiyanka".equals(growthGrade.getMenuType()))
      {
        this.titleView.setText(R.string.super_vip);
        this.titleView.setTextColor(MyMenuAdapter.this.context.getResources().getColor(R.color.text_tiyanka_color));

        this.subTitleView.setText(R.string.vip_rights);
        this.subTitleView.setTextColor(MyMenuAdapter.this.context.getResources().getColor(R.color.text_quanyi_color));

        this.subTitleView.setVisibility(View.VISIBLE);
        this.buttonView.setText(R.string.view_now);
        this.buttonView.setBackground(MyMenuAdapter.this.context.getResources().getDrawable(R.drawable.shape_tiyanka_radius_14));

        this.buttonView.setTextColor(MyMenuAdapter.this.context.getResources().getColor(R.color.text_tiyanka_chakan_color));
        this.rootView.setBackground(MyMenuAdapter.this.context.getResources().getDrawable(R.mipmap.icon_tiyanka_bg));

        // A 14dp start margin and no end margin, compared with 10dp and 14dp for "member" cards.
        params.setMarginStart(ScreenUtil.dip2px(MyMenuAdapter.this.context, 14.0F));
        params.setMarginEnd(ScreenUtil.dip2px(MyMenuAdapter.this.context, 0.0F));
      }
      else
      {

        // Other menu types fall through with no changes, so a reused holder keeps whatever style
        // it had before.
        if ("member".equals(growthGrade.getMenuType()))
        {
          params.setMarginStart(ScreenUtil.dip2px(MyMenuAdapter.this.context, 10.0F));
          params.setMarginEnd(ScreenUtil.dip2px(MyMenuAdapter.this.context, 14.0F));

          bindLevelStyle(growthGrade);
        }
      }
    }
  }
}
