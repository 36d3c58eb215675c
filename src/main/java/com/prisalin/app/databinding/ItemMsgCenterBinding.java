/*
 * Holds typed references to the views of one item_msg_center row: a ConstraintLayout with an icon,
 * title, time, content text, a reminder view and a bottom line. inflate builds the view tree and
 * hands it to bind. bind looks up each child id in turn and either returns a binding or throws an
 * error naming the first id it could not find. The fields are final, so the references stay fixed
 * for the life of the binding.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemMsgCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is the same object as root, because bind casts the root view once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final View reminderView;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final View bottomLine;

  private ItemMsgCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatImageView iconImage, @NonNull View reminderView,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull View bottomLine) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.reminderView = reminderView;
    this.timeText = timeText;
    this.titleText = titleText;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater only borrows parent's layout parameters. Adding the view is
    // done here, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgCenterBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any missing-child report.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.content;
      // The lookup's generic type follows the assignment, so a view of another class under
      // R.id.content throws ClassCastException rather than the missing-view error.
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.reminder;
      View reminderView = ViewBindings.findChildViewById(rootView, id);
      if (reminderView == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This id is looked up last, so a missing view2 is reported only when all five earlier
      // children exist.
      id = R.id.view2;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new ItemMsgCenterBinding((ConstraintLayout) rootView, contentLayout, contentText,
          iconImage, reminderView, timeText, titleText, bottomLine);
    }
    // For example, if content and icon exist but reminder does not, id holds R.id.reminder at the
    // break. The message then ends with that entry's resource name, even if time, title or view2
    // are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
