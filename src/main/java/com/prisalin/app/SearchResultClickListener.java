/*
 * Tapping a found branch returns its branch ID to the calling screen and closes the search.
 */
package com.prisalin.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.prisalin.app.io.location.NameListRes;

/**
 * 点搜索结果：把网点ID（"id"）带回网点地图并关闭
 */
class SearchResultClickListener implements AdapterView.OnItemClickListener {

    private final LocationSearchActivity activity;

    SearchResultClickListener(LocationSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the list to be backed by SearchResultAdapter's bean type.
        NameListRes.NameListResponseBean bean = (NameListRes.NameListResponseBean) parent.getItemAtPosition(position);
        // The caller gets RESULT_OK and reads the branch ID from the "id" extra.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("id", bean.getBranchId()));
        activity.finish();
    }
}
