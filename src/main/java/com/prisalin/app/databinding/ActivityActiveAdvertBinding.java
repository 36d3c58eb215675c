/*
 * Binds a RelativeLayout-rooted layout with an image, a text view and a plain View. Both inflate
 * overloads end in bind, which requires all three children to be present and otherwise throws,
 * naming the first one missing.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

public final class ActivityActiveAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivActiveAdvert;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final View vAd;

  private ActivityActiveAdvertBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivActiveAdvert, @NonNull TextView tvCountDown, @NonNull View vAd) {
    this.rootView = rootView;
    this.ivActiveAdvert = ivActiveAdvert;
    this.tvCountDown = tvCountDown;
    this.vAd = vAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_active_advert, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveAdvertBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id and throws.
    int id;
    missingId: {
      // Checked in the order image, text, view; if iv_active_advert is missing, the other two are
      // never looked up.
      id = R.id.iv_active_advert;
      ImageView ivActiveAdvert = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveAdvert == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.v_ad;
      View vAd = ViewBindings.findChildViewById(rootView, id);
      if (vAd == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a RelativeLayout, even if all
      // three children were found.
      return new ActivityActiveAdvertBinding((RelativeLayout) rootView, ivActiveAdvert, tvCountDown,
          vAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id holds the last assigned id, the one whose lookup failed, so the message names that view's
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
