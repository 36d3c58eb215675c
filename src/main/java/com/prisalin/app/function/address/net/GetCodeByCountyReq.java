/*
 * Wraps a single county code in a final Request body for RequestBean; GetCodeByCountyCodeReq's
 * DataBean carries the same field.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

public class GetCodeByCountyReq extends RequestBean<GetCodeByCountyReq.Request>
{
    public static final class Request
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
