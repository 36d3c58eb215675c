/*
 * Request body for an app update check. AppUpdateReq sets its nested Request as the RequestBean
 * type argument, and Request holds two strings with no defaults or checks.
 */
package com.prisalin.app.function.home.net;

import com.prisalin.app.common.net.RequestBean;

public class AppUpdateReq extends RequestBean<AppUpdateReq.Request> {

    public static class Request {

        /** 操作系统*/
        private String os;
        /** 版本号*/
        private String versionCode;

        public String getOs() {
            return os;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }

}
