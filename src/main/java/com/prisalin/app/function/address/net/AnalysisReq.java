/*
 * Wraps a three-field request body in RequestBean: a batch flag, a save flag and receiver text,
 * all strings set by callers.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.RequestBean;

public class AnalysisReq extends RequestBean<AnalysisReq.Request>
{
    /**
     * Declared final, so it cannot be subclassed; the two flags are held as strings rather than
     * booleans, exactly as set.
     */
    public static final class Request
    {
        private String batchFlag;
        private String isSave;
        private String receiverInfo;


        public String getBatchFlag()
        {
            return batchFlag;
        }

        public String getIsSave()
        {
            return isSave;
        }

        public String getReceiverInfo()
        {
            return receiverInfo;
        }

        public void setBatchFlag(String batchFlag)
        {
            this.batchFlag = batchFlag;
        }

        public void setIsSave(String isSave)
        {
            this.isSave = isSave;
        }

        public void setReceiverInfo(String receiverInfo)
        {
            this.receiverInfo = receiverInfo;
        }
    }
}
