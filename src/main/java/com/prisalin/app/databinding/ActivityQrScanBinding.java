/*
 * Binds the four required child views of the activity_qr_scan layout, one of them a
 * DecoratedBarcodeView from the journeyapps barcode scanner library. inflate builds the tree and
 * hands it to bind. bind resolves each id in order and returns an immutable binding, or throws
 * when an id is absent.
 */
package com.prisalin.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.prisalin.app.R;

public final class ActivityQrScanBinding implements ViewBinding {
    /**
     * The tree's root, returned by getRoot(). bind requires it to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView backBtn;

    @NonNull
    public final DecoratedBarcodeView barcodeScannerView;

    @NonNull
    public final AppCompatImageView flightBtn;

    @NonNull
    public final AppCompatImageView imageBtn;

    /**
     * Reachable only from bind, which passes views already confirmed present.
     */
    private ActivityQrScanBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backBtn, @NonNull DecoratedBarcodeView barcodeScannerView,
            @NonNull AppCompatImageView flightBtn, @NonNull AppCompatImageView imageBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.barcodeScannerView = barcodeScannerView;
        this.flightBtn = flightBtn;
        this.imageBtn = imageBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQrScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. When attachToParent is true, addView
        // attaches it afterwards and needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQrScanBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        // A failed lookup breaks out with id still naming that view, so the exception after the
        // block always reports the first missing one.
        missingId: {
            id = R.id.backBtn;
            AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.barcodeScannerView;
            // The cast to DecoratedBarcodeView means the layout must declare that class, or a
            // subclass of it, under this id.
            DecoratedBarcodeView barcodeScannerView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScannerView == null) {
                break missingId;
            }

            id = R.id.flightBtn;
            AppCompatImageView flightBtn = ViewBindings.findChildViewById(rootView, id);
            if (flightBtn == null) {
                break missingId;
            }

            id = R.id.imageBtn;
            AppCompatImageView imageBtn = ViewBindings.findChildViewById(rootView, id);
            if (imageBtn == null) {
                break missingId;
            }

            // All four lookups have returned views.
            return new ActivityQrScanBinding((ConstraintLayout) rootView, backBtn,
                    barcodeScannerView, flightBtn, imageBtn);
        }
        // Turns the int id into its readable resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
