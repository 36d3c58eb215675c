/*
 * Password change response; besides result and remark it carries errorcode, a separate String code
 * beside the remark text that the other responses here lack.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 修改密码返回bean
 */
public class UpdatePwdRes extends ResponseBean<UpdatePwdRes.UpdatePwdResponse> {
    public static class UpdatePwdResponse {
        private boolean result;
        private String remark;
        private String errorcode;

        public boolean isResult() {
            return result;
        }

        public String getRemark() {
            return remark;
        }

        public String getErrorcode() {
            return errorcode;
        }
    }
}
