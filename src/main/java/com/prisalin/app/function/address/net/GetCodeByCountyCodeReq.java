/*
 * Holds one county code in a nested DataBean. The outer class binds BaseVerifyReq to String, and
 * the code stays null until set.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyReq;

public class GetCodeByCountyCodeReq extends BaseVerifyReq<String>
{
    public static class DataBean
    {
        private String countyCode;

        public String getCountyCode()
        {
            return countyCode;
        }

        public void setCountyCode(String countyCode)
        {
            this.countyCode = countyCode;
        }
    }
}
