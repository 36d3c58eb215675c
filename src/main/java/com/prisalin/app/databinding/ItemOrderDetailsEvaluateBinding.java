/*
 * Binds the item_order_details_evaluate layout to typed fields. The layout is a ConstraintLayout
 * root with a nested ConstraintLayout, dividers, images, a RecyclerView, text views and an
 * included view wrapped in PopBindYwyBinding. The inflate overloads build the tree and pass its
 * root to bind. Bind finds each child by id in a fixed order, wraps the included view through
 * PopBindYwyBinding.bind, and creates the instance only once every lookup has succeeded; the first
 * id not found is reported in a thrown NullPointerException.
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

public final class ItemOrderDetailsEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout showYwyInfoLayout;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView expressIv;

  /**
   * Nested binding for the view with id pop_bind_ywy; that view's children are reached through
   * this object.
   */
  @NonNull
  public final PopBindYwyBinding popBindYwy;

  @NonNull
  public final RecyclerView menuRv;

  /**
   * Declared as ImageView though found under tv_contact; the view at that id must be an ImageView
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView contactIv;

  @NonNull
  public final TextView reorderTv;

  @NonNull
  public final TextView serviceEvaluationTv;

  @NonNull
  public final TextView showYwyNameTv;

  @NonNull
  public final TextView ywyDistanceTv;

  @NonNull
  public final TextView ywyJobTv;

  /**
   * Filled from the view whose id is view.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private so only bind creates instances, once all lookups have returned non-null views.
   */
  private ItemOrderDetailsEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout showYwyInfoLayout, @NonNull View divider2,
      @NonNull ImageView expressIv, @NonNull PopBindYwyBinding popBindYwy,
      @NonNull RecyclerView menuRv, @NonNull ImageView contactIv, @NonNull TextView reorderTv,
      @NonNull TextView serviceEvaluationTv, @NonNull TextView showYwyNameTv,
      @NonNull TextView ywyDistanceTv, @NonNull TextView ywyJobTv, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.showYwyInfoLayout = showYwyInfoLayout;
    this.divider2 = divider2;
    this.expressIv = expressIv;
    this.popBindYwy = popBindYwy;
    this.menuRv = menuRv;
    this.contactIv = contactIv;
    this.reorderTv = reorderTv;
    this.serviceEvaluationTv = serviceEvaluationTv;
    this.showYwyNameTv = showYwyNameTv;
    this.ywyDistanceTv = ywyDistanceTv;
    this.ywyJobTv = ywyJobTv;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailsEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_order_details_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailsEvaluateBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.cl_show_ywy_info;
      ConstraintLayout showYwyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (showYwyInfoLayout == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_express;
      ImageView expressIv = ViewBindings.findChildViewById(rootView, id);
      if (expressIv == null) {
        break missingId;
      }

      id = R.id.pop_bind_ywy;
      // Looked up as a plain View because it is wrapped by the nested binding at the next step
      // instead of being stored directly.
      View popBindYwy = ViewBindings.findChildViewById(rootView, id);
      if (popBindYwy == null) {
        break missingId;
      }
      // Runs only when pop_bind_ywy exists; a missing include breaks out before this call.
      PopBindYwyBinding binding_popBindYwy = PopBindYwyBinding.bind(popBindYwy);

      id = R.id.rv_menu;
      RecyclerView menuRv = ViewBindings.findChildViewById(rootView, id);
      if (menuRv == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      ImageView contactIv = ViewBindings.findChildViewById(rootView, id);
      if (contactIv == null) {
        break missingId;
      }

      id = R.id.tv_reorder;
      TextView reorderTv = ViewBindings.findChildViewById(rootView, id);
      if (reorderTv == null) {
        break missingId;
      }

      id = R.id.tv_service_evaluation;
      TextView serviceEvaluationTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceEvaluationTv == null) {
        break missingId;
      }

      id = R.id.tv_show_ywy_name;
      TextView showYwyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (showYwyNameTv == null) {
        break missingId;
      }

      id = R.id.tv_ywy_distance;
      TextView ywyDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (ywyDistanceTv == null) {
        break missingId;
      }

      id = R.id.tv_ywy_job;
      TextView ywyJobTv = ViewBindings.findChildViewById(rootView, id);
      if (ywyJobTv == null) {
        break missingId;
      }

      id = R.id.view;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // shows up as ClassCastException rather than as a missing-id error.
      return new ItemOrderDetailsEvaluateBinding((ConstraintLayout) rootView, showYwyInfoLayout,
          divider2, expressIv, binding_popBindYwy, menuRv, contactIv, reorderTv, serviceEvaluationTv,
          showYwyNameTv, ywyDistanceTv, ywyJobTv, viewDivider);
    }
    // For example, if tv_ywy_job is absent, id holds R.id.tv_ywy_job here and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
