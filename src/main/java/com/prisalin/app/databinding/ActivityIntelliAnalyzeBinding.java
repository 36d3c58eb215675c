/*
 * Binds the views of the activity_intelli_analyze layout to typed final fields, so callers reach
 * them without repeated id lookups. A caller either uses one of the inflate overloads, which end
 * in bind, or passes an already inflated root straight to bind. bind looks up each required child
 * by id in a fixed order and builds the instance only when all of them are found. If one is
 * absent, it throws naming the first absent id. An instance holds view references only and has no
 * mutable state of its own.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * The constructor is private and only bind calls it, after every lookup has returned non-null, so
 * each public field can be used without a null check.
 */
public final class ActivityIntelliAnalyzeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires; it is the very view
   * handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText etAnalyze;

  @NonNull
  public final ImageView ivCloseImage;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShowImage;

  @NonNull
  public final RelativeLayout rlShowSelectImage;

  @NonNull
  public final TextView tvAddPrompting;

  @NonNull
  public final TextView tvAddReceiver;

  @NonNull
  public final TextView tvAnalyze;

  @NonNull
  public final TextView tvClearContent;

  /**
   * Stores the references exactly as given; no checks are needed here because bind has already
   * rejected any null lookup.
   */
  private ActivityIntelliAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull EditText etAnalyze, @NonNull ImageView ivCloseImage,
      @NonNull ImageView ivMic, @NonNull ImageView ivPic, @NonNull ImageView ivShowImage,
      @NonNull RelativeLayout rlShowSelectImage, @NonNull TextView tvAddPrompting,
      @NonNull TextView tvAddReceiver, @NonNull TextView tvAnalyze, @NonNull TextView tvClearContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etAnalyze = etAnalyze;
    this.ivCloseImage = ivCloseImage;
    this.ivMic = ivMic;
    this.ivPic = ivPic;
    this.ivShowImage = ivShowImage;
    this.rlShowSelectImage = rlShowSelectImage;
    this.tvAddPrompting = tvAddPrompting;
    this.tvAddReceiver = tvAddReceiver;
    this.tvAnalyze = tvAnalyze;
    this.tvClearContent = tvClearContent;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntelliAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntelliAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // still returning the layout's own root rather than parent, which is what bind expects;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_intelli_analyze, parent, false);
    // parent is dereferenced only on this branch, so it may be null only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntelliAnalyzeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Each step assigns id before searching, so after a break id still holds the one that failed:
    // if card is found but et_analyze is not, control leaves with id equal to R.id.et_analyze, and
    // no later lookup runs.
    missingId: {
      id = R.id.card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_analyze;
      EditText etAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (etAnalyze == null) {
        break missingId;
      }

      id = R.id.iv_close_image;
      ImageView ivCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_show_image;
      ImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.rl_show_select_image;
      RelativeLayout rlShowSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (rlShowSelectImage == null) {
        break missingId;
      }

      id = R.id.tv_add_prompting;
      TextView tvAddPrompting = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPrompting == null) {
        break missingId;
      }

      id = R.id.tv_add_receiver;
      TextView tvAddReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReceiver == null) {
        break missingId;
      }

      id = R.id.tv_analyze;
      TextView tvAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyze == null) {
        break missingId;
      }

      id = R.id.tv_clear_content;
      TextView tvClearContent = ViewBindings.findChildViewById(rootView, id);
      if (tvClearContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityIntelliAnalyzeBinding((ConstraintLayout) rootView, cardView, etAnalyze,
          ivCloseImage, ivMic, ivPic, ivShowImage, rlShowSelectImage, tvAddPrompting, tvAddReceiver,
          tvAnalyze, tvClearContent);
    }
    // getResourceName yields the full package, type and entry name, so the message points at the
    // exact id in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
