/*
 * Fills in a top bar inside the given LinearLayout by looking up its child views by id on each
 * call and setting text, images and visibility. Each setter stores the view it finds in a public
 * field and does nothing when the id is not in the layout. setTopTitle writes the title and hides
 * the side areas it already knows, and the combined variants call it first and then show the left
 * and/or right areas again; the left variant also puts the left arrow image in place.
 */
package com.prisalin.app.common.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisalin.app.R;

public class ActionBarManager {
    public TextView leftText;
    public TextView rightText;
    public ImageView leftImage;
    public ImageView rightImage;
    public ImageView titleImage;
    public View leftView;
    public View rightView;
    public TextView titleText;
    public View titleView;
    public LinearLayout parentLayout;

    /**
     * All later lookups search only inside this layout.
     */
    public ActionBarManager(LinearLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    /**
     * The view is looked up again on every call, so it follows the current contents of
     * parentLayout.
     */
    public void setTopLeftImage(int drawableId) {
        leftImage = parentLayout.findViewById(R.id.iv_left);
        if (leftImage != null) {
            leftImage.setImageResource(drawableId);
            leftImage.setVisibility(View.VISIBLE);
        }
    }

    public void setTopLeftText(String text) {
        leftText = parentLayout.findViewById(R.id.tv_left);
        if (leftText != null) {
            leftText.setText(text);
            leftText.setVisibility(View.VISIBLE);
        }
    }

    public void setTopRightImage(int drawableId) {
        rightImage = parentLayout.findViewById(R.id.iv_right);
        if (rightImage != null) {
            rightImage.setImageResource(drawableId);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    public void setTopRightText(String text) {
        rightText = parentLayout.findViewById(R.id.tv_right);
        if (rightText != null) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Trace: on the first call leftView is still null, so only the right area is hidden; leftView
     * is assigned after that check, so on later calls both the left and right areas are hidden.
     */
    public void setTopTitle(String title) {
        titleView = parentLayout.findViewById(R.id.title);
        if (titleView != null) {
            titleText = titleView.findViewById(R.id.tv_title);
            if (titleText != null) {
                titleText.setText(title);
            }
        }
        rightView = parentLayout.findViewById(R.id.right);
        if (leftView != null) {
            leftView.setVisibility(View.INVISIBLE);
        }
        leftView = parentLayout.findViewById(R.id.left);
        if (rightView != null) {
            rightView.setVisibility(View.INVISIBLE);
        }
    }

    public void setTopTitleAndLeft(String title) {
        // Must come first: setTopTitle assigns leftView, which the visibility change below depends
        // on.
        setTopTitle(title);
        if (leftView != null) {
            leftView.setVisibility(View.VISIBLE);
        }
        // Besides the title, this puts the common left arrow image in the left slot and makes it
        // visible.
        setTopLeftImage(R.drawable.common_leftarrow);
    }

    public void setTopTitleAndRight(String title) {
        setTopTitle(title);
        if (rightView != null) {
            rightView.setVisibility(View.VISIBLE);
        }
    }

    public void setTopTitleAndLeftAndRight(String title) {
        setTopTitleAndLeft(title);
        // rightView was already looked up by setTopTitle; it is looked up again here before being
        // shown.
        rightView = parentLayout.findViewById(R.id.right);
        if (rightView != null) {
            rightView.setVisibility(View.VISIBLE);
        }
    }

    public void setTopTitleImage(int drawableId) {
        titleImage = parentLayout.findViewById(R.id.iv_title);
        if (titleImage != null) {
            titleImage.setImageResource(drawableId);
            titleImage.setVisibility(View.VISIBLE);
        }
    }
}
