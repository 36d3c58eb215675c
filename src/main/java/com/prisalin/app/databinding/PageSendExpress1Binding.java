/*
 * Binds the page_send_express_1 layout, keeping typed references to twenty child views:
 * containers, images, BoldTextView labels and two Guidelines. inflate inflates the layout without
 * letting the inflater attach it, optionally adds the root to the parent itself, and hands the
 * root to bind; bind can also be called alone on an existing tree. bind runs all lookups inside
 * one labeled block, and any null result jumps to a single throw after the block that names the
 * failed ID. A binding therefore exists only when every lookup has returned a view.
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

public final class PageSendExpress1Binding implements ViewBinding {
  /**
   * The root bind was given, cast to ConstraintLayout; getRoot returns this object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aiAnalyzeContainer;

  @NonNull
  public final ConstraintLayout bigPackageContainer;

  @NonNull
  public final ImageView fragmentSendExpressIvScanSend;

  @NonNull
  public final BoldTextView fragmentSendExpressTvScanSend;

  /**
   * glEnd and glStart are required just like the visible views: bind throws if either ID is
   * absent.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ConstraintLayout internationalContainer;

  @NonNull
  public final ImageView ivAnalyze;

  @NonNull
  public final ImageView ivBatchSend;

  @NonNull
  public final ImageView ivBigPackage;

  @NonNull
  public final ImageView ivInternational;

  @NonNull
  public final ImageView ivTemplateSend;

  @NonNull
  public final ConstraintLayout multiSendContainer;

  @NonNull
  public final ConstraintLayout scanSendContainer;

  @NonNull
  public final ConstraintLayout templateSendContainer;

  @NonNull
  public final BoldTextView tvAnalyzeSend;

  @NonNull
  public final BoldTextView tvBatchSend;

  @NonNull
  public final BoldTextView tvBigPackage;

  @NonNull
  public final BoldTextView tvInternational;

  @NonNull
  public final BoldTextView tvTemplateSend;

  /**
   * Private; only bind constructs instances, and it reaches this call only when all twenty lookups
   * returned non-null.
   */
  private PageSendExpress1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiAnalyzeContainer, @NonNull ConstraintLayout bigPackageContainer,
      @NonNull ImageView fragmentSendExpressIvScanSend,
      @NonNull BoldTextView fragmentSendExpressTvScanSend, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ConstraintLayout internationalContainer,
      @NonNull ImageView ivAnalyze, @NonNull ImageView ivBatchSend, @NonNull ImageView ivBigPackage,
      @NonNull ImageView ivInternational, @NonNull ImageView ivTemplateSend,
      @NonNull ConstraintLayout multiSendContainer, @NonNull ConstraintLayout scanSendContainer,
      @NonNull ConstraintLayout templateSendContainer, @NonNull BoldTextView tvAnalyzeSend,
      @NonNull BoldTextView tvBatchSend, @NonNull BoldTextView tvBigPackage,
      @NonNull BoldTextView tvInternational, @NonNull BoldTextView tvTemplateSend) {
    this.rootView = rootView;
    this.aiAnalyzeContainer = aiAnalyzeContainer;
    this.bigPackageContainer = bigPackageContainer;
    this.fragmentSendExpressIvScanSend = fragmentSendExpressIvScanSend;
    this.fragmentSendExpressTvScanSend = fragmentSendExpressTvScanSend;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.internationalContainer = internationalContainer;
    this.ivAnalyze = ivAnalyze;
    this.ivBatchSend = ivBatchSend;
    this.ivBigPackage = ivBigPackage;
    this.ivInternational = ivInternational;
    this.ivTemplateSend = ivTemplateSend;
    this.multiSendContainer = multiSendContainer;
    this.scanSendContainer = scanSendContainer;
    this.templateSendContainer = templateSendContainer;
    this.tvAnalyzeSend = tvAnalyzeSend;
    this.tvBatchSend = tvBatchSend;
    this.tvBigPackage = tvBigPackage;
    this.tvInternational = tvInternational;
    this.tvTemplateSend = tvTemplateSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSendExpress1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSendExpress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; the parent is still
    // passed so its layout params type is used for the root.
    View root = inflater.inflate(R.layout.page_send_express_1, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a bind failure leaves it attached.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout; child IDs are searched only among
   * rootView's descendants, and each lookup returns null outright if rootView is not a ViewGroup.
   */
  @NonNull
  public static PageSendExpress1Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // The success path returns from inside the block, so code after it runs only through a break,
    // and id then still holds the value set just before the failed lookup.
    missingId: {
      id = R.id.aiAnalyzeContainer;
      // The result type is inferred from the variable, so a view of another class under this ID
      // throws ClassCastException here instead of breaking out.
      ConstraintLayout aiAnalyzeContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiAnalyzeContainer == null) {
        break missingId;
      }

      id = R.id.bigPackageContainer;
      ConstraintLayout bigPackageContainer = ViewBindings.findChildViewById(rootView, id);
      if (bigPackageContainer == null) {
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

      id = R.id.internationalContainer;
      ConstraintLayout internationalContainer = ViewBindings.findChildViewById(rootView, id);
      if (internationalContainer == null) {
        break missingId;
      }

      id = R.id.iv_analyze;
      ImageView ivAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyze == null) {
        break missingId;
      }

      id = R.id.iv_batch_send;
      ImageView ivBatchSend = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchSend == null) {
        break missingId;
      }

      id = R.id.iv_big_package;
      ImageView ivBigPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPackage == null) {
        break missingId;
      }

      id = R.id.iv_international;
      ImageView ivInternational = ViewBindings.findChildViewById(rootView, id);
      if (ivInternational == null) {
        break missingId;
      }

      // Checks run in this order, so with iv_template_send and tv_template_send both absent the
      // message names iv_template_send.
      id = R.id.iv_template_send;
      ImageView ivTemplateSend = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplateSend == null) {
        break missingId;
      }

      id = R.id.multiSendContainer;
      ConstraintLayout multiSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (multiSendContainer == null) {
        break missingId;
      }

      id = R.id.scanSendContainer;
      ConstraintLayout scanSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanSendContainer == null) {
        break missingId;
      }

      id = R.id.templateSendContainer;
      ConstraintLayout templateSendContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateSendContainer == null) {
        break missingId;
      }

      id = R.id.tv_analyze_send;
      BoldTextView tvAnalyzeSend = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyzeSend == null) {
        break missingId;
      }

      id = R.id.tv_batch_send;
      BoldTextView tvBatchSend = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchSend == null) {
        break missingId;
      }

      id = R.id.tv_big_package;
      BoldTextView tvBigPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvBigPackage == null) {
        break missingId;
      }

      id = R.id.tv_international;
      BoldTextView tvInternational = ViewBindings.findChildViewById(rootView, id);
      if (tvInternational == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty views are present.
      id = R.id.tv_template_send;
      BoldTextView tvTemplateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateSend == null) {
        break missingId;
      }

      // The root cast runs only here, after every child was found, so a missing child is always
      // reported before a wrong root type.
      return new PageSendExpress1Binding((ConstraintLayout) rootView, aiAnalyzeContainer,
          bigPackageContainer, fragmentSendExpressIvScanSend, fragmentSendExpressTvScanSend, glEnd,
          glStart, internationalContainer, ivAnalyze, ivBatchSend, ivBigPackage, ivInternational,
          ivTemplateSend, multiSendContainer, scanSendContainer, templateSendContainer,
          tvAnalyzeSend, tvBatchSend, tvBigPackage, tvInternational, tvTemplateSend);
    }
    // Reached only by a break; getResourceName turns the int ID into a name of the form
    // package:id/entry, so an absent end guideline gives one ending in id/gl_end.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
