/*
 * Binds one item_msg_list row: a LinearLayoutCompat root holding a title, time, content text, a
 * divider, a more text and three groups, each with its own title and content text. inflate creates
 * the tree, and bind resolves all fourteen child ids in the order written before the private
 * constructor stores them in final fields. The first absent id stops the lookup and becomes the
 * message of a NullPointerException. A binding therefore either has every reference or is not
 * created at all.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ItemMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  /**
   * This is the same object as root, because bind casts the root view once and passes it for both
   * parameters.
   */
  @NonNull
  public final LinearLayoutCompat listLayout;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final View dividerView;

  /**
   * Each group and its paired title and content texts are found separately by id from the root, so
   * a caller can hide a whole group or change its texts without walking the group's children.
   */
  @NonNull
  public final LinearLayoutCompat groupOne;

  @NonNull
  public final LinearLayoutCompat groupThree;

  @NonNull
  public final LinearLayoutCompat groupTwo;

  /**
   * This is a plain TextView, while contentText and titleText are AppCompatTextView. The declared
   * type decides the cast applied after lookup, so the layout must use a matching class at each
   * id.
   */
  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView oneContentText;

  @NonNull
  public final TextView oneTitleText;

  @NonNull
  public final TextView threeContentText;

  @NonNull
  public final TextView threeTitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView twoContentText;

  @NonNull
  public final TextView twoTitleText;

  /**
   * The constructor is private, so instances come only from bind with every view already checked
   * to be non-null.
   */
  private ItemMsgListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat listLayout, @NonNull AppCompatTextView contentText,
      @NonNull View dividerView, @NonNull LinearLayoutCompat groupOne,
      @NonNull LinearLayoutCompat groupThree, @NonNull LinearLayoutCompat groupTwo,
      @NonNull TextView moreText, @NonNull TextView oneContentText, @NonNull TextView oneTitleText,
      @NonNull TextView threeContentText, @NonNull TextView threeTitleText,
      @NonNull TextView timeText, @NonNull AppCompatTextView titleText,
      @NonNull TextView twoContentText, @NonNull TextView twoTitleText) {
    this.root = rootView;
    this.listLayout = listLayout;
    this.contentText = contentText;
    this.dividerView = dividerView;
    this.groupOne = groupOne;
    this.groupThree = groupThree;
    this.groupTwo = groupTwo;
    this.moreText = moreText;
    this.oneContentText = oneContentText;
    this.oneTitleText = oneTitleText;
    this.threeContentText = threeContentText;
    this.threeTitleText = threeTitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.twoContentText = twoContentText;
    this.twoTitleText = twoTitleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows parent's layout parameters without attaching. The add below happens
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to report it.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayoutCompat throws ClassCastException
      // before any child lookup runs.
      LinearLayoutCompat listLayout = (LinearLayoutCompat) rootView;

      id = R.id.content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.group_one;
      LinearLayoutCompat groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      // The lookups go group_one, group_three, group_two rather than in numeric order. If
      // group_two and group_three are both missing, the message names group_three.
      id = R.id.group_three;
      LinearLayoutCompat groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.group_two;
      LinearLayoutCompat groupTwo = ViewBindings.findChildViewById(rootView, id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.one_content;
      TextView oneContentText = ViewBindings.findChildViewById(rootView, id);
      if (oneContentText == null) {
        break missingId;
      }

      id = R.id.one_title;
      TextView oneTitleText = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleText == null) {
        break missingId;
      }

      id = R.id.three_content;
      TextView threeContentText = ViewBindings.findChildViewById(rootView, id);
      if (threeContentText == null) {
        break missingId;
      }

      id = R.id.three_title;
      TextView threeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (threeTitleText == null) {
        break missingId;
      }

      // R.id.time and R.id.title are also looked up by ItemMsgCenterBinding. Each search is
      // limited to this row's rootView, so only views inside this row can match.
      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.two_content;
      TextView twoContentText = ViewBindings.findChildViewById(rootView, id);
      if (twoContentText == null) {
        break missingId;
      }

      id = R.id.two_title;
      TextView twoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (twoTitleText == null) {
        break missingId;
      }

      return new ItemMsgListBinding((LinearLayoutCompat) rootView, listLayout, contentText,
          dividerView, groupOne, groupThree, groupTwo, moreText, oneContentText, oneTitleText,
          threeContentText, threeTitleText, timeText, titleText, twoContentText, twoTitleText);
    }
    // For example, if content and divider exist but group_one is absent, id holds R.id.group_one
    // at the break. The thrown message then ends with that entry's name, even if later ids are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
