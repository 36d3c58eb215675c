/*
 * Binds the views of the activity_settting layout, whose root is a ScrollView, to typed final
 * fields so callers can reach them without their own findViewById calls. Callers either inflate
 * the layout through one of the two inflate overloads, which both end in bind, or hand an already
 * inflated root straight to bind. bind looks up twenty-five child views by ID in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws, naming the first missing
 * ID. The object holds nothing but these view references, set once in the private constructor and
 * never reassigned.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.button.IOSSwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySetttingBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.tv_about_yd.
   */
  @NonNull
  public final TextView aboutYdText;

  @NonNull
  public final View accountInfoLine;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView adviceText;

  @NonNull
  public final View areaLine;

  @NonNull
  public final TextView areaText;

  @NonNull
  public final TextView areaTitleText;

  /**
   * Bound from R.id.iv_head. It is a CircleImageView from the hdodenhof library, not a plain
   * ImageView, so the layout must declare that class under this ID.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView birthdayTitleText;

  @NonNull
  public final View headLine;

  @NonNull
  public final TextView headText;

  /**
   * Bound from R.id.tv_login_out.
   */
  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView newText;

  @NonNull
  public final TextView petNameText;

  @NonNull
  public final TextView petNameTitleText;

  @NonNull
  public final TextView realnameText;

  @NonNull
  public final TextView realnameTitleText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView sexTitleText;

  /**
   * Bound from R.id.iswitch, the first ID that bind checks.
   */
  @NonNull
  public final IOSSwitchButton switchButton;

  @NonNull
  public final TextView updateText;

  @NonNull
  public final View versionLine;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView wifiUpdateText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. The
   * parameter order differs from the field order, and most parameters share the type TextView.
   * Swapping two arguments in bind would still compile but would bind the wrong views, so keep the
   * call in bind aligned with this list.
   */
  private ActivitySetttingBinding(@NonNull ScrollView rootView,
      @NonNull IOSSwitchButton switchButton, @NonNull CircleImageView avatarImage,
      @NonNull View accountInfoLine, @NonNull View areaLine, @NonNull View headLine,
      @NonNull View versionLine, @NonNull TextView aboutYdText, @NonNull TextView accountText,
      @NonNull TextView adviceText, @NonNull TextView areaText, @NonNull TextView areaTitleText,
      @NonNull TextView birthdayText, @NonNull TextView birthdayTitleText,
      @NonNull TextView headText, @NonNull TextView logoutText, @NonNull TextView newText,
      @NonNull TextView petNameText, @NonNull TextView petNameTitleText,
      @NonNull TextView realnameText, @NonNull TextView realnameTitleText,
      @NonNull TextView sexText, @NonNull TextView sexTitleText, @NonNull TextView updateText,
      @NonNull TextView versionText, @NonNull TextView wifiUpdateText) {
    this.rootView = rootView;
    this.aboutYdText = aboutYdText;
    this.accountInfoLine = accountInfoLine;
    this.accountText = accountText;
    this.adviceText = adviceText;
    this.areaLine = areaLine;
    this.areaText = areaText;
    this.areaTitleText = areaTitleText;
    this.avatarImage = avatarImage;
    this.birthdayText = birthdayText;
    this.birthdayTitleText = birthdayTitleText;
    this.headLine = headLine;
    this.headText = headText;
    this.logoutText = logoutText;
    this.newText = newText;
    this.petNameText = petNameText;
    this.petNameTitleText = petNameTitleText;
    this.realnameText = realnameText;
    this.realnameTitleText = realnameTitleText;
    this.sexText = sexText;
    this.sexTitleText = sexTitleText;
    this.switchButton = switchButton;
    this.updateText = updateText;
    this.versionLine = versionLine;
    this.versionText = versionText;
    this.wifiUpdateText = wifiUpdateText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view that bind received, already cast to ScrollView there.
    return rootView;
  }

  @NonNull
  public static ActivitySetttingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetttingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment separate. With a
    // non-null parent, the inflater still builds the root's layout params from that parent, but
    // the view is added only when attachToParent is true. When attachToParent is true, parent must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_settting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All ID checks happen in bind, so a layout missing any required view fails at this call.
    return bind(root);
  }

  @NonNull
  public static ActivitySetttingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID whose lookup
    // returned null.
    int id;
    // Each lookup searches below rootView and either succeeds and moves on, or breaks out of this
    // block. The return at the end of the block is reached only when all twenty-five views were
    // found.
    missingId: {
      id = R.id.iswitch;
      IOSSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.line_account_info;
      View accountInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoLine == null) {
        break missingId;
      }

      id = R.id.line_area;
      View areaLine = ViewBindings.findChildViewById(rootView, id);
      if (areaLine == null) {
        break missingId;
      }

      id = R.id.line_head;
      View headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }

      id = R.id.line_version;
      View versionLine = ViewBindings.findChildViewById(rootView, id);
      if (versionLine == null) {
        break missingId;
      }

      id = R.id.tv_about_yd;
      TextView aboutYdText = ViewBindings.findChildViewById(rootView, id);
      if (aboutYdText == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.tv_advice;
      TextView adviceText = ViewBindings.findChildViewById(rootView, id);
      if (adviceText == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView areaTitleText = ViewBindings.findChildViewById(rootView, id);
      if (areaTitleText == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_birthday_title;
      TextView birthdayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTitleText == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView headText = ViewBindings.findChildViewById(rootView, id);
      if (headText == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView petNameText = ViewBindings.findChildViewById(rootView, id);
      if (petNameText == null) {
        break missingId;
      }

      id = R.id.tv_pet_name_title;
      TextView petNameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (petNameTitleText == null) {
        break missingId;
      }

      id = R.id.tv_realname;
      TextView realnameText = ViewBindings.findChildViewById(rootView, id);
      if (realnameText == null) {
        break missingId;
      }

      id = R.id.tv_realname_title;
      TextView realnameTitleText = ViewBindings.findChildViewById(rootView, id);
      if (realnameTitleText == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.tv_sex_title;
      TextView sexTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sexTitleText == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView updateText = ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.tv_wifi_update;
      TextView wifiUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (wifiUpdateText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type throws
      // ClassCastException here, even after every child lookup has passed.
      return new ActivitySetttingBinding((ScrollView) rootView, switchButton, avatarImage,
          accountInfoLine, areaLine, headLine, versionLine, aboutYdText, accountText, adviceText,
          areaText, areaTitleText, birthdayText, birthdayTitleText, headText, logoutText, newText,
          petNameText, petNameTitleText, realnameText, realnameTitleText, sexText, sexTitleText,
          updateText, versionText, wifiUpdateText);
    }
    // Example: if iswitch and iv_head are found but line_account_info is not, id still equals
    // R.id.line_account_info. getResourceName turns it into a name of the form package:type/entry,
    // and the exception message ends with that name. Only the first missing ID in check order is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
