/*
 * Reply to the new-version check, nested in three levels. The outer level has its own success
 * flag, msg and errorcode. BodyBean repeats success and msg and adds an int code.
 * BodyBean.DataBean describes the offered build: names, int version code, download URL, comment
 * and several server-defined int settings. A caller has to read both success flags and null-check
 * body and data, because a field absent from the payload stays null or, for the primitive fields,
 * false or 0.
 */
package com.prisalin.app.function.wutong.bean;

/**
 * @desc : 检测是否有新版本
 */
public class UpdateVersionRes {

    private String msg;
    private String isCipher;
    /**
     * Kept as a String, unlike the long req_time of the request.
     */
    private String res_time;
    /**
     * Outer-level flag; it is separate from BodyBean.success, and the two can differ.
     */
    private boolean success;
    private BodyBean body;
    private String errorcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getIsCipher() {
        return isCipher;
    }

    public void setIsCipher(String isCipher) {
        this.isCipher = isCipher;
    }

    public String getRes_time() {
        return res_time;
    }

    public void setRes_time(String res_time) {
        this.res_time = res_time;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public String getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(String errorcode) {
        this.errorcode = errorcode;
    }

    /**
     * Inner result block that carries its own status next to the outer one.
     */
    public static class BodyBean {

        private String msg;
        private DataBean data;
        private boolean success;
        /**
         * An int, so it reads as 0 when the reply omits it.
         */
        private int code;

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

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        /**
         * Details of the offered build; it stays null when the body has no data.
         */
        public static class DataBean {

            private String publishName;
            private String versionName;
            /**
             * Primitive field, so an absent value shows as 0 rather than null.
             */
            private int appRegionnameId;
            private String codeKey;
            /**
             * An int here while the request sends versionCode as a String, so any comparison
             * against the installed build needs a conversion on one side.
             */
            private int versionCode;
            /**
             * Meaning of each value is set by the server; nothing here interprets it.
             */
            private int strategy;
            /**
             * May be null, so callers must check it before starting any download.
             */
            private String packageUrl;
            private String versionComment;
            private String codeVal;
            /**
             * An int rather than a boolean, so 0 is both the default and a real value; the code
             * here gives no meaning to any value.
             */
            private int forceUpdate;

            public String getPublishName() {
                return publishName;
            }

            public void setPublishName(String publishName) {
                this.publishName = publishName;
            }

            public String getVersionName() {
                return versionName;
            }

            public void setVersionName(String versionName) {
                this.versionName = versionName;
            }

            public int getAppRegionnameId() {
                return appRegionnameId;
            }

            public void setAppRegionnameId(int appRegionnameId) {
                this.appRegionnameId = appRegionnameId;
            }

            public String getCodeKey() {
                return codeKey;
            }

            public void setCodeKey(String codeKey) {
                this.codeKey = codeKey;
            }

            public int getVersionCode() {
                return versionCode;
            }

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }

            public int getStrategy() {
                return strategy;
            }

            public void setStrategy(int strategy) {
                this.strategy = strategy;
            }

            public String getPackageUrl() {
                return packageUrl;
            }

            public void setPackageUrl(String packageUrl) {
                this.packageUrl = packageUrl;
            }

            public String getVersionComment() {
                return versionComment;
            }

            public void setVersionComment(String versionComment) {
                this.versionComment = versionComment;
            }

            public String getCodeVal() {
                return codeVal;
            }

            public void setCodeVal(String codeVal) {
                this.codeVal = codeVal;
            }

            public int getForceUpdate() {
                return forceUpdate;
            }

            public void setForceUpdate(int forceUpdate) {
                this.forceUpdate = forceUpdate;
            }
        }
    }
}
