/*
 * Response with the sender and receiver details of a complained-about waybill:
 * GetComplainMailInfoResponse wraps the result flag and data, and GetComplainMailInfoResonseBean
 * holds both parties.
 */
package com.prisalin.app.io.complaint;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 投诉运单的收寄信息返回bean
 */
public class GetComplainMailInfoRes extends ResponseBean<GetComplainMailInfoRes.GetComplainMailInfoResponse> {
    /**
     * remark has no getter here; check isResult and that getData is not null before reading the
     * party fields.
     */
    public static class GetComplainMailInfoResponse {
        private boolean result;
        private String remark;
        private GetComplainMailInfoResonseBean data;

        public boolean isResult() {
            return result;
        }

        public GetComplainMailInfoResonseBean getData() {
            return data;
        }
    }

    /**
     * Sender and receiver fields mirror each other in the same order: name, contact way, city
     * name, area name and street address, with sen and rec prefixes on the city and area names.
     */
    public static class GetComplainMailInfoResonseBean {
        private String senderName;
        private String senderContactWay;
        /**
         * City and area arrive as names, not codes, unlike GetDefultPlaceResponseBean, which
         * carries province, city and area codes.
         */
        private String senCityName;
        private String senAreaName;
        private String senderAddress;
        private String receiverName;
        private String receiverContactWay;
        private String recCityName;
        private String recAreaName;
        private String receiverAddress;

        public String getSenderName() {
            return senderName;
        }

        public String getSenderContactWay() {
            return senderContactWay;
        }

        public String getSenCityName() {
            return senCityName;
        }

        public String getSenAreaName() {
            return senAreaName;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverContactWay() {
            return receiverContactWay;
        }

        public String getRecCityName() {
            return recCityName;
        }

        public String getRecAreaName() {
            return recAreaName;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }
    }
}
