/*
 * Response holder with a status envelope (code, message, remark) and a DataBean of three boolean
 * flags. toString prints the envelope and, through the DataBean's own toString, the flags.
 */
package com.prisalin.app.function.home.bean;

/**
 * 查询未读消息  res
 */
public class UnReadMessageRes {

    /**
     * code : 200
     * message : 成功
     * remark : 成功
     * data : {"isExistW":true,"isExistA":true,"isExistNC":false}
     */

    private int code;
    private String message;
    private String remark;
    /**
     * data stays null until setData is called, so getData() may return null. The three flags
     * inside DataBean default to false when absent.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getRemark() {
        return remark;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "UnReadMessageRes{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", remark='" + remark + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Under JavaBeans naming, isIsExistA with setIsExistA describes a property named isExistA,
     * which matches the field and the sample key. Renaming the getter to isExistA() would change
     * the derived property name to existA, and the same holds for the W and NC pairs.
     */
    public static class DataBean {
        /**
         * isExistW : true
         * isExistA : true  H5 A类消息
         * isExistNC : false H5 非c类消息
         */

        private boolean isExistW; //原生新消息
        private boolean isExistA;//H5 A类消息
        private boolean isExistNC;//H5 非c类消息

        public boolean isIsExistA() {
            return isExistA;
        }

        public boolean isIsExistNC() {
            return isExistNC;
        }

        public boolean isIsExistW() {
            return isExistW;
        }

        public void setIsExistA(boolean isExistA) {
            this.isExistA = isExistA;
        }

        public void setIsExistNC(boolean isExistNC) {
            this.isExistNC = isExistNC;
        }

        public void setIsExistW(boolean isExistW) {
            this.isExistW = isExistW;
        }

        @Override
        public String toString() {
            // Booleans print unquoted as true or false, and the field order matches the sample
            // data object above.
            return "DataBean{" +
                    "isExistW=" + isExistW +
                    ", isExistA=" + isExistA +
                    ", isExistNC=" + isExistNC +
                    '}';
        }
    }
}
