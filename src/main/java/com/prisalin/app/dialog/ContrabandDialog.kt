/*
 * Shows a fixed HTML page as a full-width sheet pinned to the bottom of the screen, with two
 * buttons that both close it. The binding is the state the callbacks share. onCreateView inflates
 * it and keeps it in a field, and onViewCreated then reads that field to load the page and attach
 * the click listeners. The window is styled separately in onStart, because the dialog's window is
 * shown and ready only at that point. The order that matters is that onCreateView runs before
 * onViewCreated, which the fragment lifecycle guarantees; otherwise the lateinit field would not
 * yet be assigned.
 */
package com.prisalin.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.prisalin.app.R
import com.prisalin.app.databinding.DialogContrabandBinding

/**
 * Takes no arguments and returns no result: dismissing is the only outcome the caller can observe.
 * The page comes from the content property, so every instance shows the same text. Recreation
 * after a configuration change rebuilds the view and reloads the page from that same string, so no
 * view state needs to be saved.
 */
class ContrabandDialog: DialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated. Reading it before onCreateView has run
     * throws UninitializedPropertyAccessException, so any new code that uses it must run at or
     * after view creation. If the view is recreated, a later onCreateView overwrites it with the
     * new binding.
     */
    private lateinit var binding: DialogContrabandBinding
    /**
     * Makes the dialog's window a bottom sheet: it spans the full width, is as tall as its
     * content, slides with the AnimBottom style and draws no background of its own. It quietly
     * does nothing if the fragment is not attached or the dialog has no window. In that case the
     * dialog keeps the platform's default centred, framed look, and no error is raised.
     */
    private fun initWindow() {
        // The only caller in this file is onStart, where the fragment is attached and activity is
        // non-null. This guard therefore matters only if the method is called from somewhere else,
        // for example from a callback that fires after the fragment is detached.
        if (activity == null) {
            return
        }
        // dialog is null when the fragment is used as a plain embedded fragment (showsDialog
        // false). A dialog can also lack a window before it is created. Either way the method
        // stops here instead of throwing.
        val window = dialog?.window ?: return
        // getAttributes hands back the window's own LayoutParams object. The edits below change
        // its fields, but the window applies them only once they are written back at the
        // assignment further down.
        val wlp = window.attributes
        // With MATCH_PARENT the sheet spans the whole screen width instead of the narrower default
        // width of a dialog.
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // WRAP_CONTENT makes the height follow the inflated layout. For example, a 300px-tall
        // layout gives a 300px sheet, and a layout taller than the screen is limited to the
        // screen's height.
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Gravity.BOTTOM pins the sheet to the bottom edge. Together with the full width, this
        // makes it look like a bottom sheet and not a centred dialog.
        wlp.gravity = Gravity.BOTTOM
        // If a soft keyboard opens, ADJUST_PAN shifts the window so the focused view stays
        // visible, rather than resizing the sheet.
        wlp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        // The enter and exit animations come from this style resource, so changing the style
        // changes how the sheet appears and leaves without any change here.
        wlp.windowAnimations = R.style.AnimBottom
        // Writing the params back through the setter is what makes the window apply the new width,
        // height, gravity, input mode and animation. If this line is removed, the edits above have
        // no effect.
        window.attributes = wlp
        // Replaces the dialog's default framed background with a transparent one. The only visible
        // background is then whatever the inflated layout draws, and its shape, such as rounded
        // top corners, is not hidden by a rectangular frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Returns the root of the inflated binding. DialogFragment installs that view as the dialog's
     * content, so the layout's root becomes everything the sheet shows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment, not the inflater, adds the root to its
        // host. For a dialog, container is usually null. Attaching here would add the view twice.
        binding=DialogContrabandBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Runs every time the fragment starts, including when it returns from the background. The
     * window settings are therefore applied again on each start, and anything else that changes
     * the window between starts is overwritten.
     */
    override fun onStart() {
        // DialogFragment.onStart shows the dialog, so the window exists and is attached before
        // initWindow changes it. Calling initWindow before this line could find no window and
        // return early.
        super.onStart()
        initWindow()
    }

    /**
     * Runs right after onCreateView, so binding is assigned by now. If the view is recreated, the
     * page is loaded again from the same string and the listeners are attached again to the new
     * buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadDataWithBaseURL takes the markup as given. In contrast, loadData treats the data as
        // a URL, so a '#' or '%' in the page could be misread. With a null base URL, the page has
        // no origin from which relative links or resources could load. The UTF-8 argument must
        // match the charset in the page's meta tag. The null history URL leaves no entry for the
        // back history.
        binding.contentView.loadDataWithBaseURL(null,content,"text/html","UTF-8",null)
        // The acknowledge button only dismisses. It records no consent and sends nothing back to
        // the caller, so a caller that needs to know the user tapped it must add its own callback.
        binding.knowButton.setOnClickListener {
            dismiss()
        }
        // The close button behaves exactly like the acknowledge button. Both call dismiss, which
        // removes the fragment and closes the dialog, so neither button can be told apart once the
        // sheet is gone.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Static HTML page shown in the WebView. The body has zero left and right padding and margin
     * so the text lines up with the dialog edges. Headings use 14px bold text and entries use 13px
     * text. The empty divs holding a br separate the sections. The last div holds a run of
     * non-breaking spaces, which gives the page some trailing space at the bottom. Keep the
     * charset meta and the encoding argument to loadDataWithBaseURL both set to UTF-8, or the non-ASCII text
     * may render wrongly.
     */
    val content="<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
            "<!DOCTYPE html\n" +
            "    PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n" +
            "<html>\n" +
            "\n" +
            "<head>\n" +
            "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
            "    <meta name=\"updated\" content=\"2022-02-08 07:11:07 +0000\" />\n" +
            "    <title>\u4e92\u5bc4\u8fdd\u7981\u7269\u54c1</title>\n" +
            "</head>\n" +
            "\n" +
            "<body style=\"padding-left: 0px; margin-left: 0px;padding-right: 0px;margin-right: 0px;\">\n" +
            "    <div style=\"padding-top: 12px;\"><span style=\"font-weight: bold;\">\n" +
            "            <font style=\"font-size: 14px;\">\u4e00\u3001\u67aa\u652f\uff08\u542b\u4eff\u5236\u54c1\u3001\u4e3b\u8981\u96f6\u90e8\u4ef6\uff09\u5f39\u836f</font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px;\">1\uff0e\u67aa\u652f\uff08\u542b\u4eff\u5236\u54c1\u3001\u4e3b\u8981\u96f6\u90e8\u4ef6\uff09\uff1a\u5982\u624b\u67aa\u3001\u6b65\u67aa\u3001\u51b2\u950b\u67aa\u3001\u9632\u66b4\u67aa\u3001\u6c14\u67aa\u3001\u730e\u67aa\u3001\u8fd0\u52a8\u67aa\u3001\u9ebb\u9189\u6ce8\u5c04\u67aa\u3001\u94a2\u73e0\u67aa\u3001\u50ac\u6cea\u67aa\u7b49\u3002</span></div>\n" +
            "    <div><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">2\uff0e\u5f39\u836f\uff08\u542b\u4eff\u5236\u54c1\uff09\uff1a\u5982\u5b50\u5f39\u3001\u70b8\u5f39\u3001\u624b\u69b4\u5f39\u3001\u706b\u7bad\u5f39\u3001\u7167\u660e\u5f39\u3001\u71c3\u70e7\u5f39\u3001\u70df\u5e55\uff08\u96fe\uff09\u5f39\u3001\u4fe1\u53f7\u5f39\u3001\u50ac\u6cea\u5f39\u3001\u6bd2\u6c14\u5f39\u3001\u5730\u96f7\u3001\u624b\u96f7\u3001\u70ae\u5f39\u3001\u706b\u836f\u7b49\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u4e8c\u3001\u7ba1\u5236\u5668\u5177</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">1\uff0e\u7ba1\u5236\u5200\u5177\uff1a\u5982\u5315\u9996\u3001\u4e09\u68f1\u522e\u5200\u3001\u5e26\u6709\u81ea\u9501\u88c5\u7f6e\u7684\u5f39\u7c27\u5200\uff08\u8df3\u5200\uff09\u3001\u5176\u4ed6\u76f8\u7c7b\u4f3c\u7684\u5355\u5203\u3001\u53cc\u5203\u3001\u4e09\u68f1\u5c16\u5200\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">2\uff0e\u5176\u4ed6\uff1a\u5982\u5f29\u3001\u50ac\u6cea\u5668\u3001\u50ac\u6cea\u67aa\u3001\u7535\u51fb\u5668\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u4e09\u3001\u7206\u70b8\u7269\u54c1</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">1\uff0e\u7206\u7834\u5668\u6750\uff1a\u5982\u70b8\u836f\u3001\u96f7\u7ba1\u3001\u5bfc\u706b\u7d22\u3001\u5bfc\u7206\u7d22\u3001\u7206\u7834\u5242\u7b49\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">2\uff0e\u70df\u82b1\u7206\u7af9\uff1a\u5982\u70df\u82b1\u3001\u97ad\u70ae\u3001\u6454\u70ae\u3001\u62c9\u70ae\u3001\u7838\u70ae\u3001\u5f69\u836f\u5f39\u7b49\u70df\u82b1\u7206\u7af9\u53ca\u9ed1\u706b\u836f\u3001\u70df\u706b\u836f\u3001\u53d1\u4ee4\u7eb8\u3001\u5f15\u706b\u7ebf\u7b49\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">3\uff0e\u5176\u4ed6\uff1a\u5982\u63a8\u8fdb\u5242\u3001\u53d1\u5c04\u836f\u3001\u785d\u5316\u68c9\u3001\u7535\u70b9\u706b\u5934\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u56db\u3001\u538b\u7f29\u548c\u6db2\u5316\u6c14\u4f53\u53ca\u5176\u5bb9\u5668</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">1\uff0e\u6613\u71c3\u6c14\u4f53\uff1a\u5982\u6c22\u6c14\u3001\u7532\u70f7\u3001\u4e59\u70f7\u3001\u4e01\u70f7\u3001\u5929\u7136\u6c14\u3001\u6db2\u5316\u77f3\u6cb9\u6c14\u3001\u4e59\u70ef\u3001\u4e19\u70ef\u3001\u4e59\u7094\u3001\u6253\u706b\u673a\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">2\uff0e\u6709\u6bd2\u6c14\u4f53\uff1a\u5982\u4e00\u6c27\u5316\u78b3\u3001\u4e00\u6c27\u5316\u6c2e\u3001\u6c2f\u6c14\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">3\uff0e\u6613\u7206\u6216\u8005\u7a92\u606f\u3001\u52a9\u71c3\u6c14\u4f53\uff1a\u5982\u538b\u7f29\u6c27\u6c14\u3001\u6c2e\u6c14\u3001\u6c26\u6c14\u3001\u6c16\u6c14\u3001\u6c14\u96fe\u5242\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u4e94\u3001\u6613\u71c3\u6db2\u4f53</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u6c7d\u6cb9\u3001\u67f4\u6cb9\u3001\u7164\u6cb9\u3001\u6850\u6cb9\u3001\u4e19\u916e\u3001\u4e59\u919a\u3001\u6cb9\u6f06\u3001\u751f\u6f06\u3001\u82ef\u3001\u9152\u7cbe\u3001\u677e\u9999\u6cb9\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u516d\u3001\u6613\u71c3\u56fa\u4f53\u3001\u81ea\u71c3\u7269\u8d28\u3001\u9047\u6c34\u6613\u71c3\u7269\u8d28</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">1\uff0e\u6613\u71c3\u56fa\u4f53\uff1a\u5982\u7ea2\u78f7\u3001\u786b\u78fa\u3001\u94dd\u7c89\u3001\u95ea\u5149\u7c89\u3001\u56fa\u4f53\u9152\u7cbe\u3001\u706b\u67f4\u3001\u6d3b\u6027\u70ad\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">2\uff0e\u81ea\u71c3\u7269\u8d28\uff1a\u5982\u9ec4\u78f7\u3001\u767d\u78f7\u3001\u785d\u5316\u7ea4\u7ef4\uff08\u542b\u80f6\u7247\uff09\u3001\u949b\u7c89\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">3\uff0e\u9047\u6c34\u6613\u71c3\u7269\u8d28\uff1a\u5982\u91d1\u5c5e\u94a0\u3001\u94be\u3001\u9502\u3001\u950c\u7c89\u3001\u9541\u7c89\u3001\u78b3\u5316\u9499\uff08\u7535\u77f3\uff09\u3001\u6c30\u5316\u94a0\u3001\u6c30\u5316\u94be\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u4e03\u3001\u6c27\u5316\u5242\u548c\u8fc7\u6c27\u5316\u7269</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u9ad8\u9530\u9178\u76d0\u3001\u9ad8\u6c2f\u9178\u76d0\u3001\u6c27\u5316\u6c22\u3001\u8fc7\u6c27\u5316\u94a0\u3001\u8fc7\u6c27\u5316\u94be\u3001\u8fc7\u6c27\u5316\u94c5\u3001\u6c2f\u9178\u76d0\u3001\u6eb4\u9178\u76d0\u3001\u785d\u9178\u76d0\u3001\u53cc\u6c27\u6c34\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u516b\u3001\u6bd2\u6027\u7269\u8d28</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u7837\u3001\u7812\u971c\u3001\u6c5e\u5316\u7269\u3001\u94ca\u5316\u7269\u3001\u6c30\u5316\u7269\u3001\u7852\u7c89\u3001\u82ef\u915a\u3001\u6c5e\u3001\u5267\u6bd2\u519c\u836f\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u4e5d\u3001\u751f\u5316\u5236\u54c1\u3001\u4f20\u67d3\u6027\u3001\u611f\u67d3\u6027\u7269\u8d28</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u75c5\u83cc\u3001\u70ad\u75bd\u3001\u5bc4\u751f\u866b\u3001\u6392\u6cc4\u7269\u3001\u533b\u7597\u5e9f\u5f03\u7269\u3001\u5c38\u9aa8\u3001\u52a8\u7269\u5668\u5b98\u3001\u80a2\u4f53\u3001\u672a\u7ecf\u785d\u5236\u7684\u517d\u76ae\u3001\u672a\u7ecf\u836f\u5236\u7684\u517d\u9aa8\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u5341\u3001\u653e\u5c04\u6027\u7269\u8d28</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u94c0\u3001\u94b4\u3001\u956d\u3001\u949a\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u5341\u4e00\u3001\u8150\u8680\u6027\u7269\u8d28</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u786b\u9178\u3001\u785d\u9178\u3001\u76d0\u9178\u3001\u84c4\u7535\u6c60\u3001\u6c22\u6c27\u5316\u94a0\u3001\u6c22\u6c27\u5316\u94be\u7b49\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u5341\u4e8c\u3001\u6bd2\u54c1\u53ca\u5438\u6bd2\u5de5\u5177\u3001\u975e\u6b63\u5f53\u7528\u9014\u9ebb\u9189\u836f\u54c1\u548c\u7cbe\u795e\u836f\u54c1\u3001\u975e\u6b63\u5f53\u7528\u9014\u7684\u6613\u5236\u6bd2\u5316\u5b66\u54c1</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">1\uff0e\u6bd2\u54c1\u3001\u9ebb\u9189\u836f\u54c1\u548c\u7cbe\u795e\u836f\u54c1\uff1a\u5982\u9e26\u7247\uff08\u5305\u62ec\u7f42\u7c9f\u58f3\u3001\u82b1\u3001\u82de\u3001\u53f6\uff09\u3001\u5417\u5561\u3001\u6d77\u6d1b\u56e0\u3001\u53ef\u5361\u56e0\u3001\u5927\u9ebb\u3001\u7532\u57fa\u82ef\u4e19\u80fa\uff08\u51b0\u6bd2\uff09\u3001\u6c2f\u80fa\u916e\u3001\u7532\u5361\u897f\u916e\u3001\u82ef\u4e19\u80fa\u3001\u5b89\u94a0\u5496\u7b49\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">2\uff0e\u6613\u5236\u6bd2\u5316\u5b66\u54c1\uff1a\u5982\u80e1\u6912\u919b\u3001\u9ec4\u6a1f\u7d20\u3001\u9ec4\u6a1f\u6cb9\u3001\u9ebb\u9ec4\u7d20\u3001\u4f2a\u9ebb\u9ec4\u7d20\u3001\u7f9f\u4e9a\u80fa\u3001\u90bb\u916e\u3001\u82ef\u4e59\u9178\u3001\u6eb4\u4ee3\u82ef\u4e19\u916e\u3001\u918b\u9178\u9150\u3001\u7532\u82ef\u3001\u4e19\u916e\u7b49\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">3\uff0e\u5438\u6bd2\u5de5\u5177\uff1a\u5982\u51b0\u58f6\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u5341\u4e09\u3001\u975e\u6cd5\u51fa\u7248\u7269\u3001\u5370\u5237\u54c1\u3001\u97f3\u50cf\u5236\u54c1\u7b49\u5ba3\u4f20\u54c1</b></font>\n" +
            "        </span><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\" />\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u542b\u6709\u53cd\u52a8\u3001\u717d\u52a8\u6c11\u65cf\u4ec7\u6068\u3001\u7834\u574f\u56fd\u5bb6\u7edf\u4e00\u3001\u7834\u574f\u793e\u4f1a\u7a33\u5b9a\u3001\u5ba3\u626c\u90aa\u6559\u3001\u5b97\u6559\u6781\u7aef\u601d\u60f3\u3001\u6deb\u79fd\u7b49\u5185\u5bb9\u7684\u56fe\u4e66\u3001\u520a\u7269\u3001\u56fe\u7247\u3001\u7167\u7247\u3001\u97f3\u50cf\u5236\u54c1\u7b49\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u5341\u56db\u3001\u95f4\u8c0d\u4e13\u7528\u5668\u6750</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u6697\u85cf\u5f0f\u7a83\u542c\u5668\u6750\u3001\u7a83\u7167\u5668\u6750\u3001\u7a81\u53d1\u5f0f\u6536\u53d1\u62a5\u673a\u3001\u4e00\u6b21\u6027\u5bc6\u7801\u672c\u3001\u5bc6\u5199\u5de5\u5177\u3001\u7528\u4e8e\u83b7\u53d6\u60c5\u62a5\u7684\u7535\u5b50\u76d1\u542c\u548c\u622a\u6536\u5668\u6750\u7b49\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u5341\u4e94\u3001\u975e\u6cd5\u4f2a\u9020\u7269\u54c1</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u4f2a\u9020\u6216\u8005\u53d8\u9020\u7684\u8d27\u5e01\u3001\u8bc1\u4ef6\u3001\u516c\u7ae0\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u5341\u516d\u3001\u4fb5\u72af\u77e5\u8bc6\u4ea7\u6743\u548c\u5047\u5192\u4f2a\u52a3\u7269\u54c1</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">1\uff0e\u4fb5\u72af\u77e5\u8bc6\u4ea7\u6743\uff1a\u5982\u4fb5\u72af\u4e13\u5229\u6743\u3001\u5546\u6807\u6743\u3001\u8457\u4f5c\u6743\u7684\u56fe\u4e66\u3001\u97f3\u50cf\u5236\u54c1\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">2\uff0e\u5047\u5192\u4f2a\u52a3\uff1a\u5982\u5047\u5192\u4f2a\u52a3\u7684\u98df\u54c1\u3001\u836f\u54c1\u3001\u513f\u7ae5\u7528\u54c1\u3001\u7535\u5b50\u4ea7\u54c1\u3001\u5316\u5986\u54c1\u3001\u7eba\u7ec7\u54c1\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u5341\u4e03\u3001\u6fd2\u5371\u91ce\u751f\u52a8\u7269\u53ca\u5176\u5236\u54c1</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u8c61\u7259\u3001\u864e\u9aa8\u3001\u7280\u725b\u89d2\u53ca\u5176\u5236\u54c1\u7b49\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\">\n" +
            "            <font style=\"font-size: 14px;\"><b>\u5341\u516b\u3001\u7981\u6b62\u8fdb\u51fa\u5883\u7269\u54c1</b></font>\n" +
            "        </span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u5982\u6709\u788d\u4eba\u755c\u5065\u5eb7\u7684\u3001\u6765\u81ea\u75ab\u533a\u7684\u4ee5\u53ca\u5176\u4ed6\u80fd\u4f20\u64ad\u75be\u75c5\u7684\u98df\u54c1\u3001\u836f\u54c1\u6216\u8005\u5176\u4ed6\u7269\u54c1\uff1b\u5185\u5bb9\u6d89\u53ca\u56fd\u5bb6\u79d8\u5bc6\u7684\u6587\u4ef6\u3001\u8d44\u6599\u53ca\u5176\u4ed6\u7269\u54c1\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u5341\u4e5d\u3001\u7279\u6b8a\u7269\u54c1</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">1\uff0e\u6d3b\u4f53\u52a8\u7269\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">2\uff0e\u73b0\u91d1\u548c\u8d27\u5e01\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">3\uff0e\u56fd\u5bb6\u673a\u5173\u516c\u6587\u3002</span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"color: rgb(0, 0, 0);\"><b>\n" +
            "                <font style=\"font-size: 14px;\">\u4e8c\u5341\u3001\u5176\u4ed6\u7269\u54c1</font>\n" +
            "            </b></span></div>\n" +
            "    <div style=\"margin-top: 8px;\"><span\n" +
            "            style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u300a\u5371\u9669\u5316\u5b66\u54c1\u76ee\u5f55\u300b\u300a\u6c11\u7528\u7206\u70b8\u7269\u54c1\u54c1\u540d\u8868\u300b\u300a\u6613\u5236\u7206\u5371\u9669\u5316\u5b66\u54c1\u540d\u5f55\u300b\u300a\u6613\u5236\u6bd2\u5316\u5b66\u54c1\u7684\u5206\u7c7b\u548c\u54c1\u79cd\u76ee\u5f55\u300b\u300a\u4e2d\u534e\u4eba\u6c11\u5171\u548c\u56fd\u7981\u6b62\u8fdb\u51fa\u5883\u7269\u54c1\u8868\u300b\u8f7d\u660e\u7684\u7269\u54c1\u548c\u300a\u4eba\u95f4\u4f20\u67d3\u7684\u75c5\u539f\u5fae\u751f\u7269\u540d\u5f55\u300b\u8f7d\u660e\u7684\u7b2c\u4e00\u3001\u4e8c\u7c7b\u75c5\u539f\u5fae\u751f\u7269\u7b49\uff0c\u4ee5\u53ca\u6cd5\u5f8b\u3001\u884c\u653f\u6cd5\u89c4\u3001\u56fd\u52a1\u9662\u548c\u56fd\u52a1\u9662\u6709\u5173\u90e8\u95e8\u89c4\u5b9a\u7981\u6b62\u5bc4\u9012\u7684\u5176\u4ed6\u7269\u54c1\u3002</span>\n" +
            "    </div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\"><br /></span></div>\n" +
            "    <div><span style=\"font-size: 13px; color: rgb(0, 0, 0);\">\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0\u00a0</span></div>\n" +
            "</body>\n" +
            "\n" +
            "</html>"
}
