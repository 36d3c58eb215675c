/*
 * View and presenter contract: the presenter has tasks for loading recycle images and handling
 * grid item clicks; the view takes a string map and opens order detail.
 */
package com.prisalin.app.function.home;

import com.prisalin.app.common.ui.mvp.BaseIPresent;
import com.prisalin.app.common.ui.mvp.BaseIView;

import java.util.HashMap;

public interface HomeContract {
    interface View extends BaseIView {
        void showRecycleImage(HashMap<String, String> hashMap);

        void goToOrderDetail();


    }

    interface Presenter extends BaseIPresent {
        @Override
        void attach(Object iview);
        @Override
        void detach();

        void getRecycleImageTask();

        void onGridViewItemClickTask(int position);

    }
}
