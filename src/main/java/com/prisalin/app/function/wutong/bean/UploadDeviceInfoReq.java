/*
 * Envelope for the device-info upload sent through IWutong.uploadDeviceInfo. The outer fields name
 * the call and its time, and DataBean carries the device details plus a caller-typed tags value.
 * Every field starts null or 0 until set.
 */
package com.prisalin.app.function.wutong.bean;

/**
 * @desc : 上传设备信息
 */
public class UploadDeviceInfoReq {

    private String appid;
    private String action;
    private String version;
    private DataBean data;
    /**
     * Stored as a long, like the req_time of UpdateVersionReq.
     */
    private long req_time;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getReq_time() {
        return req_time;
    }

    public void setReq_time(long req_time) {
        this.req_time = req_time;
    }

    /**
     * Generic so the caller chooses the shape of tags; used raw, tags is typed as Object.
     */
    public static class DataBean<T>{

        private String os;
        private String appKey;
        private String utdId;
        /**
         * Holds whatever object the caller supplies, with no check on its type.
         */
        private T tags;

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

        public T getTags() {
            return tags;
        }

        public void setTags(T tags) {
            this.tags = tags;
        }

    }
}
