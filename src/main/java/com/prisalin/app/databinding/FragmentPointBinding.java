/*
 * Gives typed references to the twenty-eight named child views of the fragment_point layout and to
 * its ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind checks
 * each child ID in turn, in the order the fields are declared, and returns a filled binding only
 * when all of them are present; otherwise it throws with the first missing resource name. Holders
 * read the public final fields directly, and getRoot returns the root that was passed to bind.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class FragmentPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final ConstraintLayout clExchangeRecord;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivRecept;

  @NonNull
  public final ImageView ivRegister;

  @NonNull
  public final ImageView ivSend;

  /**
   * Declared as the plain RecyclerView type, so any RecyclerView subclass placed at this ID
   * satisfies the lookup.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMission;

  @NonNull
  public final TextView tvMissionNum;

  @NonNull
  public final TextView tvMyPoint;

  @NonNull
  public final TextView tvNoLogin;

  @NonNull
  public final TextView tvPointNum;

  @NonNull
  public final TextView tvRealnameComplete;

  @NonNull
  public final TextView tvRealnameDes;

  @NonNull
  public final TextView tvReceptComplete;

  @NonNull
  public final TextView tvRegisterComplete;

  @NonNull
  public final TextView tvRegisterDes;

  @NonNull
  public final TextView tvSendComplete;

  @NonNull
  public final TextView tvSendDes;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four line fields use the base View type, so bind accepts whatever widget class the layout
   * puts at these IDs.
   */
  @NonNull
  public final View vLineMission;

  @NonNull
  public final View vLineRecept;

  @NonNull
  public final View vLineRegister;

  @NonNull
  public final View vLineSend;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so none of the
   * twenty-eight fields holds null.
   */
  private FragmentPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendar, @NonNull ConstraintLayout clExchangeRecord,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivRealName, @NonNull ImageView ivRecept, @NonNull ImageView ivRegister,
      @NonNull ImageView ivSend, @NonNull RecyclerView rv, @NonNull TextView tvMission,
      @NonNull TextView tvMissionNum, @NonNull TextView tvMyPoint, @NonNull TextView tvNoLogin,
      @NonNull TextView tvPointNum, @NonNull TextView tvRealnameComplete,
      @NonNull TextView tvRealnameDes, @NonNull TextView tvReceptComplete,
      @NonNull TextView tvRegisterComplete, @NonNull TextView tvRegisterDes,
      @NonNull TextView tvSendComplete, @NonNull TextView tvSendDes, @NonNull TextView tvSign,
      @NonNull TextView tvSignDes, @NonNull TextView tvTitle, @NonNull View vLineMission,
      @NonNull View vLineRecept, @NonNull View vLineRegister, @NonNull View vLineSend) {
    this.rootView = rootView;
    this.clCalendar = clCalendar;
    this.clExchangeRecord = clExchangeRecord;
    this.clTop = clTop;
    this.ivCalendar = ivCalendar;
    this.ivRealName = ivRealName;
    this.ivRecept = ivRecept;
    this.ivRegister = ivRegister;
    this.ivSend = ivSend;
    this.rv = rv;
    this.tvMission = tvMission;
    this.tvMissionNum = tvMissionNum;
    this.tvMyPoint = tvMyPoint;
    this.tvNoLogin = tvNoLogin;
    this.tvPointNum = tvPointNum;
    this.tvRealnameComplete = tvRealnameComplete;
    this.tvRealnameDes = tvRealnameDes;
    this.tvReceptComplete = tvReceptComplete;
    this.tvRegisterComplete = tvRegisterComplete;
    this.tvRegisterDes = tvRegisterDes;
    this.tvSendComplete = tvSendComplete;
    this.tvSendDes = tvSendDes;
    this.tvSign = tvSign;
    this.tvSignDes = tvSignDes;
    this.tvTitle = tvTitle;
    this.vLineMission = vLineMission;
    this.vLineRecept = vLineRecept;
    this.vLineRegister = vLineRegister;
    this.vLineSend = vLineSend;
  }

  /**
   * Returns the ConstraintLayout passed to bind, which is the root of the whole fragment_point
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root's XML layout params are therefore not
    // resolved against any parent, and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_point, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs a non-null parent in that case.
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, since the child lookups do not depend
    // on the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPointBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break exits the block it still holds the ID that could not
    // be found.
    int id;
    // A break from inside this labeled block skips the constructor call below and falls through to
    // building the exception.
    missingId: {
      id = R.id.cl_calendar;
      // findChildViewById yields null when the ID is absent, and each null check here stops the
      // sequence at the first gap.
      ConstraintLayout clCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clCalendar == null) {
        break missingId;
      }

      id = R.id.cl_exchange_record;
      ConstraintLayout clExchangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeRecord == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_recept;
      ImageView ivRecept = ViewBindings.findChildViewById(rootView, id);
      if (ivRecept == null) {
        break missingId;
      }

      id = R.id.iv_register;
      ImageView ivRegister = ViewBindings.findChildViewById(rootView, id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_mission;
      TextView tvMission = ViewBindings.findChildViewById(rootView, id);
      if (tvMission == null) {
        break missingId;
      }

      id = R.id.tv_mission_num;
      TextView tvMissionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionNum == null) {
        break missingId;
      }

      id = R.id.tv_my_point;
      TextView tvMyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPoint == null) {
        break missingId;
      }

      id = R.id.tv_no_login;
      TextView tvNoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLogin == null) {
        break missingId;
      }

      id = R.id.tv_point_num;
      TextView tvPointNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNum == null) {
        break missingId;
      }

      id = R.id.tv_realname_complete;
      TextView tvRealnameComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvRealnameComplete == null) {
        break missingId;
      }

      id = R.id.tv_realname_des;
      TextView tvRealnameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRealnameDes == null) {
        break missingId;
      }

      id = R.id.tv_recept_complete;
      TextView tvReceptComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptComplete == null) {
        break missingId;
      }

      id = R.id.tv_register_complete;
      TextView tvRegisterComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterComplete == null) {
        break missingId;
      }

      id = R.id.tv_register_des;
      TextView tvRegisterDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterDes == null) {
        break missingId;
      }

      id = R.id.tv_send_complete;
      TextView tvSendComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvSendComplete == null) {
        break missingId;
      }

      id = R.id.tv_send_des;
      TextView tvSendDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDes == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_des;
      TextView tvSignDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The line views are checked last, so one of them is reported only when all twenty-four
      // earlier views were found.
      id = R.id.v_line_mission;
      View vLineMission = ViewBindings.findChildViewById(rootView, id);
      if (vLineMission == null) {
        break missingId;
      }

      id = R.id.v_line_recept;
      View vLineRecept = ViewBindings.findChildViewById(rootView, id);
      if (vLineRecept == null) {
        break missingId;
      }

      id = R.id.v_line_register;
      View vLineRegister = ViewBindings.findChildViewById(rootView, id);
      if (vLineRegister == null) {
        break missingId;
      }

      id = R.id.v_line_send;
      View vLineSend = ViewBindings.findChildViewById(rootView, id);
      if (vLineSend == null) {
        break missingId;
      }

      // Reached only when all twenty-eight checks have passed; the cast requires the layout root
      // itself to be a ConstraintLayout.
      return new FragmentPointBinding((ConstraintLayout) rootView, clCalendar, clExchangeRecord,
          clTop, ivCalendar, ivRealName, ivRecept, ivRegister, ivSend, rv, tvMission, tvMissionNum,
          tvMyPoint, tvNoLogin, tvPointNum, tvRealnameComplete, tvRealnameDes, tvReceptComplete,
          tvRegisterComplete, tvRegisterDes, tvSendComplete, tvSendDes, tvSign, tvSignDes, tvTitle,
          vLineMission, vLineRecept, vLineRegister, vLineSend);
    }
    // Lookups run in declaration order and stop at the first miss. If both tv_sign and v_line_send
    // were absent, the message would name only tv_sign, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers handling this failure must catch that
    // type; the text is the fixed prefix followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
