/*
 * Holds typed references to seventeen child views of the activity_prisalin_vip layout, whose root
 * is a ScrollView. The inflate overloads build that layout and pass its root to bind, which looks
 * up each child by ID in a fixed order and builds the holder only when every lookup succeeds. The
 * first ID that resolves to no view stops the search and is reported by resource name in a
 * NullPointerException, so removing or renaming any of these IDs in the layout fails at bind time
 * rather than later at use.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * VIP 页面
 */
public final class ActivityPrisalinVipBinding implements ViewBinding {
  /**
   * The layout's root, typed as ScrollView because bind casts the given root to that type; any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final TextView tvGotTwoHour;

  @NonNull
  public final TextView tvGotoSend;

  @NonNull
  public final TextView tvInsuranceDes;

  @NonNull
  public final TextView tvInsuranceNoFee;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvSendNoFee;

  @NonNull
  public final TextView tvSendNum;

  @NonNull
  public final TextView tvSendTitle;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View vLine1;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view,
   * which is what the NonNull annotations on the fields rely on.
   */
  private ActivityPrisalinVipBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clTop,
      @NonNull ImageView ivCrown, @NonNull RecyclerView rvRating, @NonNull TextView tvGotTwoHour,
      @NonNull TextView tvGotoSend, @NonNull TextView tvInsuranceDes,
      @NonNull TextView tvInsuranceNoFee, @NonNull TextView tvIntroTitle,
      @NonNull TextView tvNumber, @NonNull TextView tvOne, @NonNull TextView tvSendNoFee,
      @NonNull TextView tvSendNum, @NonNull TextView tvSendTitle, @NonNull TextView tvSpecial,
      @NonNull TextView tvTitle, @NonNull TextView tvTwo, @NonNull View vLine1) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivCrown = ivCrown;
    this.rvRating = rvRating;
    this.tvGotTwoHour = tvGotTwoHour;
    this.tvGotoSend = tvGotoSend;
    this.tvInsuranceDes = tvInsuranceDes;
    this.tvInsuranceNoFee = tvInsuranceNoFee;
    this.tvIntroTitle = tvIntroTitle;
    this.tvNumber = tvNumber;
    this.tvOne = tvOne;
    this.tvSendNoFee = tvSendNoFee;
    this.tvSendNum = tvSendNum;
    this.tvSendTitle = tvSendTitle;
    this.tvSpecial = tvSpecial;
    this.tvTitle = tvTitle;
    this.tvTwo = tvTwo;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrisalinVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrisalinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prisalin_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrisalinVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block that gives every missing-view case one shared exit; code after it runs only
    // through a break, because the success path returns inside.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.rv_rating;
      RecyclerView rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.tv_got_two_hour;
      TextView tvGotTwoHour = ViewBindings.findChildViewById(rootView, id);
      if (tvGotTwoHour == null) {
        break missingId;
      }

      id = R.id.tv_goto_send;
      TextView tvGotoSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoSend == null) {
        break missingId;
      }

      id = R.id.tv_insurance_des;
      TextView tvInsuranceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDes == null) {
        break missingId;
      }

      id = R.id.tv_insurance_no_fee;
      TextView tvInsuranceNoFee = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceNoFee == null) {
        break missingId;
      }

      id = R.id.tv_intro_title;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_send_no_fee;
      TextView tvSendNoFee = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNoFee == null) {
        break missingId;
      }

      id = R.id.tv_send_num;
      TextView tvSendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNum == null) {
        break missingId;
      }

      id = R.id.tv_send_title;
      TextView tvSendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTitle == null) {
        break missingId;
      }

      id = R.id.tv_special;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups succeed, so a wrong root type shows up
      // as a ClassCastException only when every child is present.
      return new ActivityPrisalinVipBinding((ScrollView) rootView, clTop, ivCrown, rvRating,
          tvGotTwoHour, tvGotoSend, tvInsuranceDes, tvInsuranceNoFee, tvIntroTitle, tvNumber,
          tvOne, tvSendNoFee, tvSendNum, tvSendTitle, tvSpecial, tvTitle, tvTwo, vLine1);
    }
    // Turns the numeric ID into its full resource name for the error text; getResourceName itself
    // throws if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
