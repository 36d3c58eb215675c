/*
 * Shows one cell per picked photo Uri followed by an upload tile, up to five cells in all. Callers
 * add photos with addPhoto and read them with getList, and each photo cell's delete button removes
 * its entry and refreshes the list. The upload tile opens an IOSDialogFragment with this adapter
 * registered as its dismiss listener, and onDismiss keeps the path it receives for getPath.
 */
package com.prisalin.app.function.complaint.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prisalin.app.R;
import com.prisalin.app.common.ui.IOSDialogFragment;

import java.util.ArrayList;

public class PhotosAdapter extends BaseAdapter implements IOSDialogFragment.OnDismissListener {
    private Context context;
    private ArrayList<Uri> photoList = new ArrayList<Uri>();
    private RequestOptions glideOptions;
    private String selectedPath;

    public PhotosAdapter(Context context) {
        this.context = context;
        // Skipping the memory and disk caches makes every bind decode the Uri again, so a file
        // rewritten under the same Uri is not shown stale.
        glideOptions = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    public int getCount() {
        // The count is the number of photos plus one, capped at 5. With 2 photos the count is 3
        // and position 2 is the upload tile. With 5 photos the count stays 5, no position equals
        // the list size, and the upload tile disappears.
        return photoList.size() + 1 <= 5 ? photoList.size() + 1 : 5;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void addPhoto(Uri photo) {
        photoList.add(photo);
        notifyDataSetChanged();
    }

    private void removePhoto(int position,View view) {
        if (photoList.size() > 0) {
            photoList.remove(position);
            notifyDataSetChanged();
        }
    }

    public ArrayList<Uri> getList() {
        return photoList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // The slot right after the last photo is the upload tile. Views are built fresh on every
        // call and convertView is not reused.
        if (position == photoList.size()) {
            ImageView defPhoto = new ImageView(context);
            defPhoto.setImageResource(R.mipmap.icon_assess_upload);
            defPhoto.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            defPhoto.setOnClickListener(view1 -> {
                showPhotoPicker();
            });
            view = defPhoto;
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_photo, parent, false);
            Uri p = photoList.get(position);
            ImageView photoIV = (ImageView) view.findViewById(R.id.iv_photo);
            View deleteBtnIV = view.findViewById(R.id.iv_delete);
            // The lambda captures the position at bind time. notifyDataSetChanged in removePhoto
            // rebinds all cells, so later cells pick up their shifted positions.
            deleteBtnIV.setOnClickListener(view1 -> {
                removePhoto(position,view1);
            });
            Glide.with(context).load(p).apply(glideOptions).into(photoIV);
        }
        return view;
    }

    private void showPhotoPicker() {
        IOSDialogFragment iosDialogFragment = new IOSDialogFragment();
        Bundle bundle = new Bundle();
        ArrayList<String> items = new ArrayList<>();
        items.add("查看相册");
        items.add("拍照");
        bundle.putStringArrayList("list", items);
        iosDialogFragment.setArguments(bundle);
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        iosDialogFragment.show(((FragmentActivity)context).getSupportFragmentManager(), "ios");
        iosDialogFragment.setDismissListener(this);
    }

    @Override
    public void onDismiss(String path) {
        // Holds the last path handed back by the dialog, so getPath returns null until the first
        // dismissal.
        selectedPath = path;
    }

    public String getPath(){
        return selectedPath;
    }
}
