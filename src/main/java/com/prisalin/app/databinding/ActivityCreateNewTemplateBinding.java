/*
 * Binds the activity_create_new_template layout, whose root is a LinearLayout, to forty typed
 * fields so callers reach its views without their own id lookups. Either inflate overload builds
 * the tree and passes the root to bind. bind resolves each child id in a fixed sequence and stops
 * at the first one that finds nothing, throwing a NullPointerException that names that id.
 * Otherwise it hands the root and all forty views to the private constructor. The fields are final
 * and assigned once, so inflating again yields a new, separate binding rather than updating this
 * one.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

public final class ActivityCreateNewTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed by the cast in bind, so a layout whose top element is
   * not a LinearLayout makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Many field names here differ from the ids they are read from; this one comes from
   * activity_new_send_express_iv_extend_price. To learn which layout element a field holds, follow
   * its id in bind rather than its name.
   */
  @NonNull
  public final ImageView extendIcon;

  @NonNull
  public final TextView extraValueServiceText;

  @NonNull
  public final TextView finalPricePromptingText;

  @NonNull
  public final TextView payMethodText;

  @NonNull
  public final TextView evaluateText;

  @NonNull
  public final TextView evaluateValueText;

  /**
   * Typed TextView even though its id is btn_confirm. findChildViewById takes its type from the
   * assignment, so the element must be a TextView or subclass, or the cast throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final TextView confirm;

  /**
   * Unlike confirm, this field is typed Button, so the element under btn_realName must be a Button
   * or subclass.
   */
  @NonNull
  public final Button realNameButton;

  /**
   * The five ConstraintLayout containers that follow come from ids with cl_ and cv_ prefixes.
   * Changes made through these fields act on the live views in the tree returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final ConstraintLayout bindCourierLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout realNameLayout;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references in the layout.
   */
  @NonNull
  public final Group payDesGroup;

  /**
   * Typed as the project's IOSSwitchButton, so the element under iswitch must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final IOSSwitchButton switchButton;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView addressIcon1;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final ImageView changeIcon;

  @NonNull
  public final ImageView closeRealIcon;

  @NonNull
  public final ImageView courierIcon;

  /**
   * Both goto fields are ConstraintLayout instances even though their ids start with iv_. Their
   * type comes from the layout element, not the id.
   */
  @NonNull
  public final ConstraintLayout gotoReceiverLayout;

  @NonNull
  public final ConstraintLayout gotoSenderLayout;

  /**
   * Typed as plain View and bound to iv_line, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineIcon;

  @NonNull
  public final TextView addressBookText;

  @NonNull
  public final TextView addressBookText1;

  @NonNull
  public final TextView courierNameText;

  @NonNull
  public final TextView goodsTypeText;

  @NonNull
  public final TextView hdCodeText;

  @NonNull
  public final TextView inputReceiverText;

  @NonNull
  public final TextView inputSenderText;

  @NonNull
  public final TextView payDesText;

  @NonNull
  public final TextView receiverPhoneText;

  @NonNull
  public final TextView sendText;

  @NonNull
  public final TextView senderPhoneText;

  /**
   * These five line fields are plain View references, bound in order to v_line_ho1, v_line_ho2,
   * v_line_horizontal, v_vertical_line1 and v_vertical_line2.
   */
  @NonNull
  public final View horizontalLineHo1;

  @NonNull
  public final View horizontalLineHo2;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  /**
   * Private, so a binding is made only through bind. The forty-one parameters must line up one to
   * one with the argument list at the end of bind; many share the type TextView or View, so a
   * swapped pair would still compile.
   */
  private ActivityCreateNewTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView extendIcon, @NonNull TextView extraValueServiceText,
      @NonNull TextView finalPricePromptingText, @NonNull TextView payMethodText,
      @NonNull TextView evaluateText, @NonNull TextView evaluateValueText,
      @NonNull TextView confirm, @NonNull Button realNameButton,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout addressLayout,
      @NonNull ConstraintLayout bindCourierLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout realNameLayout, @NonNull Group payDesGroup,
      @NonNull IOSSwitchButton switchButton, @NonNull ImageView addressIcon,
      @NonNull ImageView addressIcon1, @NonNull ImageView callIcon, @NonNull ImageView changeIcon,
      @NonNull ImageView closeRealIcon, @NonNull ImageView courierIcon,
      @NonNull ConstraintLayout gotoReceiverLayout, @NonNull ConstraintLayout gotoSenderLayout,
      @NonNull View lineIcon, @NonNull TextView addressBookText,
      @NonNull TextView addressBookText1, @NonNull TextView courierNameText,
      @NonNull TextView goodsTypeText, @NonNull TextView hdCodeText,
      @NonNull TextView inputReceiverText, @NonNull TextView inputSenderText,
      @NonNull TextView payDesText, @NonNull TextView receiverPhoneText,
      @NonNull TextView sendText, @NonNull TextView senderPhoneText,
      @NonNull View horizontalLineHo1, @NonNull View horizontalLineHo2,
      @NonNull View horizontalLine, @NonNull View verticalLine1, @NonNull View verticalLine2) {
    this.rootView = rootView;
    this.extendIcon = extendIcon;
    this.extraValueServiceText = extraValueServiceText;
    this.finalPricePromptingText = finalPricePromptingText;
    this.payMethodText = payMethodText;
    this.evaluateText = evaluateText;
    this.evaluateValueText = evaluateValueText;
    this.confirm = confirm;
    this.realNameButton = realNameButton;
    this.bottomLayout = bottomLayout;
    this.addressLayout = addressLayout;
    this.bindCourierLayout = bindCourierLayout;
    this.contentLayout = contentLayout;
    this.realNameLayout = realNameLayout;
    this.payDesGroup = payDesGroup;
    this.switchButton = switchButton;
    this.addressIcon = addressIcon;
    this.addressIcon1 = addressIcon1;
    this.callIcon = callIcon;
    this.changeIcon = changeIcon;
    this.closeRealIcon = closeRealIcon;
    this.courierIcon = courierIcon;
    this.gotoReceiverLayout = gotoReceiverLayout;
    this.gotoSenderLayout = gotoSenderLayout;
    this.lineIcon = lineIcon;
    this.addressBookText = addressBookText;
    this.addressBookText1 = addressBookText1;
    this.courierNameText = courierNameText;
    this.goodsTypeText = goodsTypeText;
    this.hdCodeText = hdCodeText;
    this.inputReceiverText = inputReceiverText;
    this.inputSenderText = inputSenderText;
    this.payDesText = payDesText;
    this.receiverPhoneText = receiverPhoneText;
    this.sendText = sendText;
    this.senderPhoneText = senderPhoneText;
    this.horizontalLineHo1 = horizontalLineHo1;
    this.horizontalLineHo2 = horizontalLineHo2;
    this.horizontalLine = horizontalLine;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, for example to hand to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNewTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the root element are not applied until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns the inflated
    // root rather than parent and bind receives the element it expects. The add is then done by
    // hand.
    View root = inflater.inflate(R.layout.activity_create_new_template, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewTemplateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the forty steps assigns the next id before its lookup, so a break leaves id holding
    // exactly the id that failed. Presence is tested in the order written, so only the first
    // absent id is reported even when later ones are also missing.
    missingId: {
      id = R.id.activity_new_send_express_iv_extend_price;
      // Lookups search rootView's child views; a null result means no child in the tree carries
      // this id.
      ImageView extendIcon = ViewBindings.findChildViewById(rootView, id);
      if (extendIcon == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_extra_value_service;
      TextView extraValueServiceText = ViewBindings.findChildViewById(rootView, id);
      if (extraValueServiceText == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_final_price_prompting;
      TextView finalPricePromptingText = ViewBindings.findChildViewById(rootView, id);
      if (finalPricePromptingText == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_pay_method;
      TextView payMethodText = ViewBindings.findChildViewById(rootView, id);
      if (payMethodText == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_text_evaluate_price;
      TextView evaluateText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.activity_new_send_express_tv_value_evaluate_price;
      TextView evaluateValueText = ViewBindings.findChildViewById(rootView, id);
      if (evaluateValueText == null) {
        break missingId;
      }

      // Worked case: if the six lookups before this one succeed but the layout has no btn_confirm,
      // id equals R.id.btn_confirm when the break fires. The message then names that resource
      // rather than any of the six ids already found.
      id = R.id.btn_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.btn_realName;
      Button realNameButton = ViewBindings.findChildViewById(rootView, id);
      if (realNameButton == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cv_address;
      ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.cv_bind_courier;
      ConstraintLayout bindCourierLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindCourierLayout == null) {
        break missingId;
      }

      id = R.id.cv_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cv_realname;
      ConstraintLayout realNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (realNameLayout == null) {
        break missingId;
      }

      id = R.id.group_pay_des;
      // Group extends View through ConstraintHelper, which is why the generic lookup can return it
      // like any other child.
      Group payDesGroup = ViewBindings.findChildViewById(rootView, id);
      if (payDesGroup == null) {
        break missingId;
      }

      id = R.id.iswitch;
      IOSSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.iv_address;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.iv_address1;
      ImageView addressIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.iv_change;
      ImageView changeIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeIcon == null) {
        break missingId;
      }

      id = R.id.iv_close_real;
      ImageView closeRealIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeRealIcon == null) {
        break missingId;
      }

      id = R.id.iv_courier;
      ImageView courierIcon = ViewBindings.findChildViewById(rootView, id);
      if (courierIcon == null) {
        break missingId;
      }

      id = R.id.iv_goto_receiver;
      // The id says iv_ but the assigned type is ConstraintLayout. If the layout element were an
      // ImageView, this assignment would throw ClassCastException rather than break to missingId.
      ConstraintLayout gotoReceiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotoReceiverLayout == null) {
        break missingId;
      }

      id = R.id.iv_goto_sender;
      ConstraintLayout gotoSenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (gotoSenderLayout == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View lineIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.tv_address_book;
      TextView addressBookText = ViewBindings.findChildViewById(rootView, id);
      if (addressBookText == null) {
        break missingId;
      }

      id = R.id.tv_address_book1;
      TextView addressBookText1 = ViewBindings.findChildViewById(rootView, id);
      if (addressBookText1 == null) {
        break missingId;
      }

      id = R.id.tv_courier_name;
      TextView courierNameText = ViewBindings.findChildViewById(rootView, id);
      if (courierNameText == null) {
        break missingId;
      }

      id = R.id.tv_goods_type;
      TextView goodsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeText == null) {
        break missingId;
      }

      id = R.id.tv_hd_code;
      TextView hdCodeText = ViewBindings.findChildViewById(rootView, id);
      if (hdCodeText == null) {
        break missingId;
      }

      id = R.id.tv_input_receiver;
      TextView inputReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (inputReceiverText == null) {
        break missingId;
      }

      id = R.id.tv_input_sender;
      TextView inputSenderText = ViewBindings.findChildViewById(rootView, id);
      if (inputSenderText == null) {
        break missingId;
      }

      id = R.id.tv_pay_des;
      TextView payDesText = ViewBindings.findChildViewById(rootView, id);
      if (payDesText == null) {
        break missingId;
      }

      id = R.id.tv_receiver_phone;
      TextView receiverPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.tv_sender_phone;
      TextView senderPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (senderPhoneText == null) {
        break missingId;
      }

      id = R.id.v_line_ho1;
      View horizontalLineHo1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineHo1 == null) {
        break missingId;
      }

      id = R.id.v_line_ho2;
      View horizontalLineHo2 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLineHo2 == null) {
        break missingId;
      }

      id = R.id.v_line_horizontal;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.v_vertical_line1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      // This is the last check; reaching the return below means all forty lookups produced
      // non-null views.
      id = R.id.v_vertical_line2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order. When adding a view, put its
      // lookup, argument, parameter and field in the same relative place, because neighbours of
      // the same type, such as the run of TextViews, would otherwise be swapped without a compile
      // error.
      return new ActivityCreateNewTemplateBinding((LinearLayout) rootView, extendIcon,
          extraValueServiceText, finalPricePromptingText, payMethodText, evaluateText,
          evaluateValueText, confirm, realNameButton, bottomLayout, addressLayout,
          bindCourierLayout, contentLayout, realNameLayout, payDesGroup, switchButton, addressIcon,
          addressIcon1, callIcon, changeIcon, closeRealIcon, courierIcon, gotoReceiverLayout,
          gotoSenderLayout, lineIcon, addressBookText, addressBookText1, courierNameText,
          goodsTypeText, hdCodeText, inputReceiverText, inputSenderText, payDesText,
          receiverPhoneText, sendText, senderPhoneText, horizontalLineHo1, horizontalLineHo2,
          horizontalLine, verticalLine1, verticalLine2);
    }
    // getResourceName gives the full package:type/entry name of id, so the message shows the exact
    // element to check in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as NullPointerException, while a wrong root or child type surfaces
    // earlier as ClassCastException. Code that inflates this layout can see either.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
