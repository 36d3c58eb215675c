/*
 * Keeps only the url and the listener. Starting the activity is left to the listener, so the
 * caller decides how the Intent is launched.
 */
package com.prisalin.app.common.span;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.prisalin.app.function.my.activity.TipsActivity;

/**
 * 文字中的网页链接：点击时生成打开该网页的 Intent（协议页 TipsActivity，extra "url"、"title"），
 * 交给 OnLinkClickListener 去启动；没有监听时点击无效果
 */
public class UrlLinkSpan extends ClickableSpan {

    private final String url;
    private final OnLinkClickListener listener;

    public UrlLinkSpan(String url, OnLinkClickListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // Without a listener, no Intent is built at all.
        if (listener == null) {
            return;
        }
        Intent intent = new Intent(widget.getContext(), TipsActivity.class);
        intent.putExtra("url", url);
        // 标题取被点击的链接文字，如《隐私政策》
        if (widget instanceof TextView && ((TextView) widget).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) widget).getText();
            // Both calls return -1 when this span is not attached to the text. The check below
            // skips that case, and the Intent then has no title.
            int start = text.getSpanStart(this);
            int end = text.getSpanEnd(this);
            if (start >= 0 && end > start) {
                intent.putExtra("title", text.subSequence(start, end).toString());
            }
        }
        listener.onLinkClick(intent);
    }

    public interface OnLinkClickListener {
        void onLinkClick(Intent intent);
    }
}
