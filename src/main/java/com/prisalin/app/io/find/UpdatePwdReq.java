/*
 * Password change request fixed at construction; the argument order puts newPassword before
 * oldPassword, so swapping the two compiles silently and sends them the wrong way round.
 */
package com.prisalin.app.io.find;

import com.prisalin.app.common.net.RequestBean;

/**
 * 修改密码请求bean
 */
public class UpdatePwdReq extends RequestBean<UpdatePwdReq.UpdatePwdRequest> {
    public static class UpdatePwdRequest {
        private String accountId;
        private String newPassword;
        private String oldPassword;

        public UpdatePwdRequest(String accountId, String newPassword, String oldPassword) {
            this.accountId = accountId;
            this.newPassword = newPassword;
            this.oldPassword = oldPassword;
        }
    }
}
