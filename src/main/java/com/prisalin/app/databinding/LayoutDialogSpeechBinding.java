/*
 * Binds the speech dialog layout, whose ConstraintLayout root holds a finish-button text, a delete
 * icon, content and title texts, and a VoiceWaveView from an external library. inflate creates the
 * tree and calls bind. bind looks up all five children in order and constructs the binding only
 * when every one is present, so each public field is non-null for the life of the instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public final class LayoutDialogSpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the library's VoiceWaveView, so callers can use its own methods without casting.
   */
  @NonNull
  public final VoiceWaveView voiceWaveView;

  private LayoutDialogSpeechBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView finishBtn, @NonNull ImageView ivDelete, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.finishBtn = finishBtn;
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false and attaching is done by hand, so the returned root is always
    // the inflated layout itself rather than parent.
    View root = inflater.inflate(R.layout.layout_dialog_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogSpeechBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.finishBtn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voiceWaveView;
      // findChildViewById is generic, so the type comes from this assignment. A view with this id
      // that isn't a VoiceWaveView raises ClassCastException here rather than returning null.
      VoiceWaveView voiceWaveView = ViewBindings.findChildViewById(rootView, id);
      if (voiceWaveView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root is cast to ConstraintLayout to
      // match the return type of getRoot.
      return new LayoutDialogSpeechBinding((ConstraintLayout) rootView, finishBtn, ivDelete,
          tvContent, tvTitle, voiceWaveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
