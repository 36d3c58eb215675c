/*
 * Collects the settings of a tag-input dialog through chained setters, then builds and shows it
 * once from the inner Builder. Builder's constructor reads every stored field, loads the
 * dialog_template_tag layout into an AlertDialog window, and wires the title, content, input
 * field, clear icon and two buttons. The outer class and Builder share the alertDialog field:
 * Builder creates it and dismiss() closes it. Setters only store values, so they must run before
 * show(); changes made afterwards never reach the visible dialog. The positive button hands the
 * trimmed input to OnGetTagListener, and a TextWatcher reports each trimmed edit and toggles the
 * clear icon.
 */
package com.prisalin.app.common.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.prisalin.app.R;
import com.prisalin.app.common.utils.ScreenUtil;
import com.prisalin.app.common.utils.StringUtils;
import com.prisalin.app.common.utils.UIUtils;

/**
 * 通用的对话框(标签输入)
 *
 */

public class TemplateDialog {
    /**
     * Used to create the AlertDialog, resolve colour resources and convert dp sizes; kept for the
     * life of this object.
     */
    private final Context context;

    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private String title, content, input, positiveButtonText, negativeButtonText;
    /**
     * Colour resource ids resolved with ContextCompat.getColor, not ARGB values; the default 0
     * keeps the layout's own colour.
     */
    private int positiveButtonColor, negativeButtonColor;
    private OnGetTagListener positiveListener;
    private View.OnClickListener negativeListener;
    private DialogInterface.OnDismissListener dismissListener;
    private OnClearListener clearListener;
    private OnTextChangedListener textChangedListener;

    /**
     * Created by Builder on the first show() and null until then.
     */
    private AlertDialog alertDialog;
    /**
     * Non-null once show() has run, and used as the "already shown" flag by dismiss() and both
     * show() overloads.
     */
    private Builder dialogBuilder;

    public TemplateDialog(Context context) {
        this.context = context;
    }

    /**
     * Does nothing before the first show(), because alertDialog only exists from then on.
     */
    public void dismiss() {
        if (dialogBuilder != null) {
            alertDialog.dismiss();
        }
    }

    public TemplateDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TemplateDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public TemplateDialog setClearListener(OnClearListener clearListener) {
        this.clearListener = clearListener;
        return this;
    }

    public TemplateDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public TemplateDialog setInput(String input) {
        this.input = input;
        return this;
    }

    public TemplateDialog setNegativeButton(String negativeButtonText, View.OnClickListener negativeListener) {
        this.negativeButtonText = negativeButtonText;
        this.negativeListener = negativeListener;
        return this;
    }

    /**
     * The colour takes effect only if negativeButtonText is non-empty, because Builder applies it
     * inside that branch.
     */
    public TemplateDialog setNegativeButton(String negativeButtonText, int negativeButtonColor, View.OnClickListener negativeListener) {
        this.negativeButtonText = negativeButtonText;
        this.negativeListener = negativeListener;
        this.negativeButtonColor = negativeButtonColor;
        return this;
    }

    public TemplateDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public TemplateDialog setPositiveButton(String positiveButtonText, TemplateDialog.OnGetTagListener positiveListener) {
        this.positiveButtonText = positiveButtonText;
        this.positiveListener = positiveListener;
        return this;
    }

    /**
     * As with the negative button, the colour is applied only when positiveButtonText is
     * non-empty.
     */
    public TemplateDialog setPositiveButton(String positiveButtonText, int positiveButtonColor, OnGetTagListener positiveListener) {
        this.positiveButtonText = positiveButtonText;
        this.positiveListener = positiveListener;
        this.positiveButtonColor = positiveButtonColor;
        return this;
    }

    public TemplateDialog setTextChangedListener(OnTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
        return this;
    }

    public TemplateDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Builds and shows the dialog on the first call only; later calls do nothing, even after
     * dismiss(), because dialogBuilder stays set. isClickSystemApp selects the application-overlay
     * window type.
     */
    public void show(boolean isClickSystemApp) {
        if (dialogBuilder == null) {
            dialogBuilder = new Builder(isClickSystemApp);
        }
    }

    /**
     * The cancel button is hidden after the Builder constructor has already shown the dialog, so
     * it disappears right after the first frame.
     */
    public void show(boolean isClickSystemApp, boolean showCancel) {
        if (dialogBuilder == null) {
            dialogBuilder = new Builder(isClickSystemApp);
            if (!showCancel) {
                dialogBuilder.hideCancelButton();
            }
        }
    }

    /**
     * Holds the views found in the shown window. Its constructor does all the building, and its
     * set methods write straight to the views rather than to the outer fields.
     */
    private class Builder {
        private TextView tvCancel, tvConfirm, tvContent;
        private final EditText etInput;
        private final ImageView ivClean;
        private TextView tvTitle;

        public Builder(boolean isClickSystemApp) {
            // The window type is set before show() adds the window; TYPE_APPLICATION_OVERLAY needs
            // the draw-over-other-apps permission.
            alertDialog = new AlertDialog.Builder(context).create();
            if (isClickSystemApp) {
                alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            }
            alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // This must come after setCanceledOnTouchOutside.
            // Dialog.setCanceledOnTouchOutside(true) also makes the dialog cancelable, which would
            // override cancelable=false if the order were reversed.
            alertDialog.setCancelable(cancelable);
            // show() runs before setContentView, so the custom layout replaces the content
            // AlertDialog installs when first shown; the window.findViewById calls below depend on
            // that layout.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            View viewTemplateTag = UIUtils.inflate(R.layout.dialog_template_tag);
            viewTemplateTag.setFocusable(true);
            viewTemplateTag.setFocusableInTouchMode(true);
            window.setContentView(viewTemplateTag);
            // AlertDialog windows carry these flags when their default content has no text editor.
            // Clearing them lets the EditText take focus and raise the soft keyboard, which
            // SOFT_INPUT_STATE_VISIBLE then asks to show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            WindowManager.LayoutParams params = window.getAttributes();
            // Fixed 280 by 170 dp box, passed through ScreenUtil.dip2px before setAttributes.
            params.width = ScreenUtil.dip2px(context, 280);
            params.height = ScreenUtil.dip2px(context, 170);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.drawable.shape_white_corner_8);
            tvTitle = window.findViewById(R.id.tvTitle);
            tvCancel = window.findViewById(R.id.tv_cancel);
            tvConfirm = window.findViewById(R.id.tv_confirm);
            tvContent = window.findViewById(R.id.tv_content);
            etInput = window.findViewById(R.id.et_tag);
            ivClean = window.findViewById(R.id.iv_clean);
            // The watcher is attached before setInput below, so a preset input already passes
            // through it: the text listener receives it and the clear icon becomes visible.
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Both the listener and the icon use the trimmed text. For example, "  ab "
                    // reports "ab" and shows the icon, while "   " reports "" and hides it.
                    if (textChangedListener != null) {
                        textChangedListener.onTextChanged(s.toString().trim());
                    }
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        ivClean.setVisibility(View.GONE);
                    } else {
                        ivClean.setVisibility(View.VISIBLE);
                    }
                }
            });
            //重置对话框内容
            if (title != null) {
                setTitle(title);
            }
            if (content != null) {
                setContent(content);
            }
            if (input != null) {
                setInput(input);
            }
            // A null or empty label leaves the layout's button text and attaches no click handler.
            if (!StringUtils.isEmpty(positiveButtonText)) {
                setPositiveButton(positiveButtonText, positiveListener);
                if (positiveButtonColor != 0 && tvConfirm != null) {
                    tvConfirm.setTextColor(ContextCompat.getColor(context, positiveButtonColor));
                }
            }
            if (!StringUtils.isEmpty(negativeButtonText)) {
                setNegativeButton(negativeButtonText, negativeListener);
                if (negativeButtonColor != 0 && tvCancel != null) {
                    tvCancel.setTextColor(ContextCompat.getColor(context, negativeButtonColor));
                }
            }
            if (dismissListener != null) {
                alertDialog.setOnDismissListener(dismissListener);
            }
            // The clear icon always gets a click handler that empties the field; onClear is
            // called only when a listener was set.
            setClearListener(clearListener);
        }

        /**
         * Called by show(isClickSystemApp, false) right after construction.
         */
        void hideCancelButton() {
            tvCancel.setVisibility(View.GONE);
        }

        public void setCanOutsideTouch(boolean b) {
            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(b);
            }
        }

        /**
         * etInput.setText("") fires the TextWatcher first, which reports "" to the text listener
         * and hides the icon; onClear runs after that.
         */
        public void setClearListener(OnClearListener clearListener) {
            if (etInput == null) {
                return;
            }
            ivClean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etInput.setText("");
                    if (clearListener != null) {
                        clearListener.onClear();
                    }
                }
            });
        }

        /**
         * Besides setting the text, this forces tvContent visible, so the view is only shown when
         * content was given.
         */
        public void setContent(String text) {
            if (tvContent != null) {
                tvContent.setText(text);
                tvContent.setVisibility(View.VISIBLE);
            }
        }

        public void setInput(String text) {
            if (etInput != null) {
                etInput.setText(text);
            }
        }

        /**
         * The listener is a plain View click handler; nothing here dismisses the dialog.
         */
        public void setNegativeButton(String text, View.OnClickListener listener) {
            if (tvCancel != null) {
                tvCancel.setText(text);
                tvCancel.setOnClickListener(listener);
            }
        }

        /**
         * The click only reports the trimmed input; the dialog stays open unless the listener
         * calls dismiss(). A null listener leaves the button with no effect.
         */
        public void setPositiveButton(String text, OnGetTagListener listener) {
            if (tvConfirm != null) {
                tvConfirm.setText(text);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onGet(etInput.getText().toString().trim());
                        }
                    }
                });
            }
        }

        public void setTitle(String text) {
            if (tvTitle != null) {
                tvTitle.setText(text);
            }
        }
    }

    /**
     * Called after the clear icon has already emptied the input.
     */
    public interface OnClearListener {
        void onClear();
    }

    /**
     * Receives the input with leading and trailing whitespace removed, possibly an empty string.
     */
    public interface OnGetTagListener {
        void onGet(String tag);
    }

    /**
     * Called after every edit with the trimmed text, including when a preset input is applied
     * during show().
     */
    public interface OnTextChangedListener {
        void onTextChanged(String text);
    }
}
