/*
 * Builds a map marker view by inflating the map_marker layout into this LinearLayout and filling
 * in its icon, title, optional content line and point image. The five-argument constructor stores
 * the values before inflating, because initViews reads those fields. The attribute constructors
 * set none of them, so they show empty text and a hidden content line, and pass resource id 0 to
 * both images. setPointDrawable can later swap only the point image, using the reference that
 * initViews keeps.
 */
package com.prisalin.app.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;

/**
 * 高德地图专用的标记
 */
public class AMapMarker extends LinearLayout {

    /**
     * 标记布局View
     */
    private View markerView;
    /**
     * 标题
     */
    private String title;
    /**
     * 内容
     */
    private String content;
    /**
     * 标记图标
     */
    private int markerIcon;
    /**
     * 点图标
     */
    private int pointDrawable;

    /**
     * Kept from initViews so setPointDrawable can change the point image after construction.
     */
    private ImageView pointImage;


    public AMapMarker(Context context, String title, String content, int markerIcon, int pointDrawable) {
        super(context);

        this.title = title;
        this.content = content;
        this.markerIcon = markerIcon;
        this.pointDrawable = pointDrawable;

        markerView = LayoutInflater.from(context).inflate(R.layout.map_marker, this);
        initViews();
    }

    public AMapMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerView = View.inflate(context, R.layout.map_marker, this);
        initViews();
    }

    public AMapMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        markerView = View.inflate(context, R.layout.map_marker, this);
        initViews();
    }

    /**
     * 布局
     */
    private void initViews() {
        pointImage = markerView.findViewById(R.id.iv_point);
        ImageView markerIconView = markerView.findViewById(R.id.iv_marker);
        markerIconView.setImageResource(markerIcon);

        TextView titleView = markerView.findViewById(R.id.tv_title);
        titleView.setText(title);

        TextView contentView = markerView.findViewById(R.id.tv_content);
        // A null content hides the content line with GONE, so it takes no space; an empty string
        // would still be shown.
        if (content == null) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(content);
        }

        setPointDrawable(pointDrawable);
    }

    /**
     * 设置点图标
     *
     * @param pointDrawable 点图标资源
     */
    public void setPointDrawable(int pointDrawable) {
        pointImage.setImageResource(pointDrawable);
    }
}
