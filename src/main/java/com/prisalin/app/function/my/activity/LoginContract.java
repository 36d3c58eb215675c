/*
 * Declares the login screen's view and presenter pair: the presenter reads mobile and password
 * from the view, runs the login, then asks the view to go home.
 */
package com.prisalin.app.function.my.activity;

import com.prisalin.app.common.ui.mvp.BaseIPresent;
import com.prisalin.app.common.ui.mvp.BaseIView;

public interface LoginContract {
    interface View extends BaseIView{
        String getPassword();
        String getUserMobile();
        void setUsername(String userMobile);
        void setPassword(String pwd);
        void goToHome();
    }

    interface Present extends BaseIPresent {
        @Override
        void attach(Object view);
        @Override
        void detach();
        void loginTask();
    }
}
