/*
 * Binds the page_send_express_2 layout, keeping typed references to fourteen child views: six
 * containers, three image and BoldTextView pairs, and two Guidelines. inflate inflates without
 * letting the inflater attach, adds the root to the parent itself when asked, and then calls bind.
 * bind looks each ID up in a fixed order inside one labeled block; a null result breaks to a
 * single throw naming that ID, so a built binding holds no null views.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisalin.app.R;
import com.prisalin.app.common.ui.widget.BoldTextView;

public final class PageSendExpress2Binding implements ViewBinding {
  /**
   * Root handed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coldChainContainer;

  /**
   * cur4Container, cur5Container and cur6Container are required like the rest: bind throws if any
   * of their IDs is absent.
   */
  @NonNull
  public final ConstraintLayout cur4Container;

  @NonNull
  public final ConstraintLayout cur5Container;

  @NonNull
  public final ConstraintLayout cur6Container;

  @NonNull
  public final ConstraintLayout donationSendContainer;

  @NonNull
  public final ConstraintLayout fastSendContainer;

  @NonNull
  public final ImageView fragmentSendExpressIvScanSend;

  @NonNull
  public final BoldTextView fragmentSendExpressTvScanSend;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivBatchSend;

  @NonNull
  public final ImageView ivTemplateSend;

  @NonNull
  public final BoldTextView tvBatchSend;

  @NonNull
  public final BoldTextView tvTemplateSend;

  /**
   * Private; bind calls it only after all fourteen lookups have returned views.
   */
  private PageSendExpress2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coldChainContainer, @NonNull ConstraintLayout cur4Container,
      @NonNull ConstraintLayout cur5Container, @NonNull ConstraintLayout cur6Container,
      @NonNull ConstraintLayout donationSendContainer, @NonNull ConstraintLayout fastSendContainer,
      @NonNull ImageView fragmentSendExpressIvScanSend,
      @NonNull BoldTextView fragmentSendExpressTvScanSend, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView ivBatchSend,
      @NonNull ImageView ivTemplateSend, @NonNull BoldTextView tvBatchSend,
      @NonNull BoldTextView tvTemplateSend) {
    this.rootView = rootView;
    this.coldChainContainer = coldChainContainer;
    this.cur4Container = cur4Container;
    this.cur5Container = cur5Container;
    this.cur6Container = cur6Container;
    this.donationSendContainer = donationSendContainer;
    this.fastSendContainer = fastSendContainer;
    this.fragmentSendExpressIvScanSend = fragmentSendExpressIvScanSend;
    this.fragmentSendExpressTvScanSend = fragmentSendExpressTvScanSend;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivBatchSend = ivBatchSend;
    this.ivTemplateSend = ivTemplateSend;
    this.tvBatchSend = tvBatchSend;
    this.tvTemplateSend = tvTemplateSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSendExpress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSendExpress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done below so this call
    // returns the inflated root, not the parent.
    View root = inflater.inflate(R.layout.page_send_express_2, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child ID throws with the root already attached.
    return bind(root);
  }

  /**
   * Accepts an existing tree as well, provided its root is a ConstraintLayout and the fourteen IDs
   * sit below that root.
   */
  @NonNull
  public static PageSendExpress2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // A return from inside the block skips the throw, so the code after the block runs only
    // through a break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.coldChainContainer;
      // The cast to the variable's type is implicit, so a different view class under this ID
      // throws ClassCastException rather than breaking out.
      ConstraintLayout coldChainContainer = ViewBindings.findChildViewById(rootView, id);
      if (coldChainContainer == null) {
        break missingId;
      }

      id = R.id.cur4Container;
      ConstraintLayout cur4Container = ViewBindings.findChildViewById(rootView, id);
      if (cur4Container == null) {
        break missingId;
      }

      id = R.id.cur5Container;
      ConstraintLayout cur5Container = ViewBindings.findChildViewById(rootView, id);
      if (cur5Container == null) {
        break missingId;
      }

      // Order decides the message: if cur5Container and cur6Container were both absent,
      // cur5Container would be named.
      id = R.id.cur6Container;
      ConstraintLayout cur6Container = ViewBindings.findChildViewById(rootView, id);
      if (cur6Container == null) {
        break missingId;
      }

      id = R.id.donationSendContainer;
      ConstraintLayout donationSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (donationSendContainer == null) {
        break missingId;
      }

      id = R.id.fastSendContainer;
      ConstraintLayout fastSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (fastSendContainer == null) {
        break missingId;
      }

      id = R.id.fragment_send_express_iv_scan_send;
      ImageView fragmentSendExpressIvScanSend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendExpressIvScanSend == null) {
        break missingId;
      }

      id = R.id.fragment_send_express_tv_scan_send;
      BoldTextView fragmentSendExpressTvScanSend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendExpressTvScanSend == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = ViewBindings.findChildViewById(rootView, id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.iv_batch_send;
      ImageView ivBatchSend = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchSend == null) {
        break missingId;
      }

      id = R.id.iv_template_send;
      ImageView ivTemplateSend = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateSend == null) {
        break missingId;
      }

      id = R.id.tv_batch_send;
      BoldTextView tvBatchSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSend == null) {
        break missingId;
      }

      // Final lookup; passing it means every view the constructor needs is present.
      id = R.id.tv_template_send;
      BoldTextView tvTemplateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSend == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type.
      return new PageSendExpress2Binding((ConstraintLayout) rootView, coldChainContainer,
          cur4Container, cur5Container, cur6Container, donationSendContainer, fastSendContainer,
          fragmentSendExpressIvScanSend, fragmentSendExpressTvScanSend, glEnd, glStart, ivBatchSend,
          ivTemplateSend, tvBatchSend, tvTemplateSend);
    }
    // getResourceName gives package:id/entry, so an absent gl_start yields a message ending in
    // id/gl_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
