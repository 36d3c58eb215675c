/*
 * Binds the pop_choose_time layout: a ConstraintLayout root with an ImageView, two RecyclerView
 * lists and three text views. The one-argument inflate delegates with no parent; the
 * three-argument form inflates, optionally attaches, and both finish in bind. bind fetches the six
 * children in declaration order into locals and passes them to the private constructor, which
 * stores them in public final fields. If any lookup returns null, no binding is made and a
 * NullPointerException names the missing id.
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

public final class PopChooseTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * dayList and timeList share the RecyclerView type, so they are told apart only by their ids,
   * rv_day and rv_time.
   */
  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final RecyclerView timeList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  private PopChooseTimeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon,
      @NonNull RecyclerView dayList, @NonNull RecyclerView timeList, @NonNull TextView cancelText,
      @NonNull TextView confirmText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.dayList = dayList;
    this.timeList = timeList;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for its layout parameters while attaching is deferred to the flag below;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChooseTimeBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it identifies the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rv_day;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.rv_time;
      RecyclerView timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopChooseTimeBinding((ConstraintLayout) rootView, closeIcon, dayList, timeList,
          cancelText, confirmText, titleText);
    }
    // getResourceName resolves the failed id to its full resource name, which concat appends to
    // the fixed prefix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
