/*
 * Reply to the device-info upload, with an outer status level and a BodyBean holding code, msg and
 * success. BodyBean.DataBean declares no fields, so no payload values are mapped from the reply's
 * data. Only the status fields of the two levels carry information, and callers have to check
 * both.
 */
package com.prisalin.app.function.wutong.bean;

/**
 * @desc : 上传设备信息
 */
public class UploadDeviceInfoRes {

    private String res_time;
    private String msg;
    private BodyBean body;
    /**
     * Outer flag, kept apart from BodyBean.success.
     */
    private boolean success;
    private String isCipher;
    private String errorcode;

    public String getRes_time() {
        return res_time;
    }

    public void setRes_time(String res_time) {
        this.res_time = res_time;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getIsCipher() {
        return isCipher;
    }

    public void setIsCipher(String isCipher) {
        this.isCipher = isCipher;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    public static class BodyBean {

        /**
         * Primitive, so it reads as 0 when the reply leaves it out.
         */
        private int code;
        private String msg;
        private DataBean data;
        private boolean success;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * Declares no fields, so any keys in the reply's data have nowhere to be stored here.
         */
        public static class DataBean {
        }
    }
}
