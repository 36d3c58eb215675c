/*
 * Envelope for the new-version check sent through IWutong.updateVersion. The outer fields describe
 * the call (app id, action name, protocol version, request time), and DataBean carries the device
 * and build details. Every field starts null or 0 until the caller fills it.
 */
package com.prisalin.app.function.wutong.bean;

/**
 * @desc : 检测是否有新版本
 */
public class UpdateVersionReq {

    private String appid;
    private String action;
    private String version;
    /**
     * Stored as a long, while UpdateVersionRes keeps its res_time as a String.
     */
    private long req_time;
    private DataBean data;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getReq_time() {
        return req_time;
    }

    public void setReq_time(long req_time) {
        this.req_time = req_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Device and build payload; it matches the UploadDeviceInfoReq payload except that it has
     * versionCode in place of tags.
     */
    public static class DataBean {

        private String os;
        private String appKey;
        private String utdId;
        /**
         * A String here, whereas the reply's DataBean holds versionCode as an int, so the caller
         * converts between the two.
         */
        private String versionCode;

        public String getOs() {
            return os;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public String getUtdId() {
            return utdId;
        }

        public void setUtdId(String utdId) {
            this.utdId = utdId;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }
}
