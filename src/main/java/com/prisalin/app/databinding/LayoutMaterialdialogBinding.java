/*
 * Binds the material dialog layout to typed fields for its three buttons, picture, title, message,
 * scroll container and nested LinearLayouts. inflate inflates the layout resource and passes the
 * root to bind, which resolves all eleven children by id in a fixed order and throws, naming the
 * id, on the first one it cannot find. A returned binding therefore has every field non-null; it
 * holds only final view references and no other state.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;

/**
 * Implements ViewBinding so generic code can reach the dialog's root LinearLayout through getRoot.
 */
public final class LayoutMaterialdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMidd;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ImageView ivMaterpic;

  @NonNull
  public final LinearLayout llButtonLayout;

  @NonNull
  public final LinearLayout llContentView;

  @NonNull
  public final LinearLayout llMaterialBackground;

  @NonNull
  public final LinearLayout llMessageContentView;

  @NonNull
  public final ScrollView svMessageContentRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so bind is the only caller; the four LinearLayout arguments are adjacent and
   * positional, so swapping two of them compiles but binds the wrong containers.
   */
  private LayoutMaterialdialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnMidd,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ImageView ivMaterpic,
      @NonNull LinearLayout llButtonLayout, @NonNull LinearLayout llContentView,
      @NonNull LinearLayout llMaterialBackground, @NonNull LinearLayout llMessageContentView,
      @NonNull ScrollView svMessageContentRoot, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMidd = btnMidd;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.ivMaterpic = ivMaterpic;
    this.llButtonLayout = llButtonLayout;
    this.llContentView = llContentView;
    this.llMaterialBackground = llMaterialBackground;
    this.llMessageContentView = llMessageContentView;
    this.svMessageContentRoot = svMessageContentRoot;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the returned view is the dialog's own root, which bind
    // needs; the parent, when given, only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.layout_materialdialog, parent, false);
    // A true attachToParent requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialdialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed null check breaks out to the error path, while success returns from
    // inside, so the throw below runs only for a missing view.
    missingId: {
      // Each id is stored before its lookup so that, after a break, it names the view that was
      // missing.
      id = R.id.btn_midd;
      Button btnMidd = ViewBindings.findChildViewById(rootView, id);
      if (btnMidd == null) {
        break missingId;
      }

      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.iv_materpic;
      ImageView ivMaterpic = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterpic == null) {
        break missingId;
      }

      // Resource ids are referenced exactly as declared in the layout, mixed case included, so
      // renaming one in the layout without updating this line stops compilation.
      id = R.id.ll_buttonLayout;
      LinearLayout llButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_contentView;
      LinearLayout llContentView = ViewBindings.findChildViewById(rootView, id);
      if (llContentView == null) {
        break missingId;
      }

      id = R.id.ll_material_background;
      LinearLayout llMaterialBackground = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialBackground == null) {
        break missingId;
      }

      id = R.id.ll_message_content_view;
      LinearLayout llMessageContentView = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContentView == null) {
        break missingId;
      }

      id = R.id.sv_message_content_root;
      ScrollView svMessageContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (svMessageContentRoot == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; if, for example, both btn_positive and
      // tv_title were missing, the error would name btn_positive, because it is checked first.
      return new LayoutMaterialdialogBinding((LinearLayout) rootView, btnMidd, btnNegative,
          btnPositive, ivMaterpic, llButtonLayout, llContentView, llMaterialBackground,
          llMessageContentView, svMessageContentRoot, tvMessage, tvTitle);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
