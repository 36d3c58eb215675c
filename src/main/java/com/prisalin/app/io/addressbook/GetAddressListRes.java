/*
 * Describes the reply to an address-list query as three nested holders. GetAddressListRes passes
 * GetAddressListResponse to ResponseBean as its type argument. That envelope carries a code, a
 * remark, a result flag and a GetAddressListResponseBean, which in turn carries the AddressBean
 * entries and paging counters. A caller reads down the chain from envelope to data to list, and
 * any link can be null because nothing here creates the nested objects. Every member is a plain
 * get/set pair with no checks and no derived values.
 */
package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

/**
 * 通迅录列表返回bean
 */
public class GetAddressListRes extends ResponseBean<GetAddressListRes.GetAddressListResponse> {

    /**
     * Envelope of the reply. Until its setters run, a fresh instance has null code, remark and
     * data and a result of false, so callers should look at result and data before reading further
     * down.
     */
    public static final class GetAddressListResponse {

        //响应代码
        private String code;
        /**
         * Stays null until setData is called. getData returns the same object that was stored, so
         * changes made through it are seen by the envelope.
         */
        private GetAddressListResponseBean data;
        //返回信息描述
        private String remark;
        /**
         * Held apart from code; nothing in this class ties the flag to any particular code value.
         */
        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public GetAddressListResponseBean getData() {
            return data;
        }

        public void setData(GetAddressListResponseBean data) {
            this.data = data;
        }
    }

    /**
     * One page of entries. The four int counters start at 0 and are stored as given. Nothing
     * checks that currentPage lies within pageCount or that the list size matches pageSize.
     */
    public static final class GetAddressListResponseBean {
        /**
         * 地址列表
         */
        private List<AddressBean> list;

        private int record;
        private int pageSize;
        private int pageCount;
        private int currentPage;

        /**
         * Returns the stored list itself, or null if it was never set, so callers that iterate
         * over it need a null check first.
         */
        public List<AddressBean> getList() {
            return list;
        }

        public void setList(List<AddressBean> list) {
            this.list = list;
        }

        public int getRecord() {
            return record;
        }

        public void setRecord(int record) {
            this.record = record;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
    /**
     * One address entry. Each field and its accessors share the same upper-case, underscore
     * spelling, for example RS_ID with getRS_ID and setRS_ID, so keep them in step when renaming.
     */
    public final static class AddressBean {

        private String RS_ID;
        private String ACCOUNT_ID;
        private String FRIEND_ID;
        private String CUSTOMER_NAME;
        private String PROVINCE_CODE;
        private String CITY_CODE;
        private String AREA_CODE;
        private String POSTCODE;
        private String ADDRESS;
        private String MOBILE;
        private String PHONE;
        /**
         * IS_DEFAULT is a String, while IS_DELETE and IS_PUBLISH below are ints. An unset
         * IS_DEFAULT therefore reads as null, but the two int flags read as 0.
         */
        private String IS_DEFAULT;
        /**
         * Kept as an unparsed String; no date conversion happens in this class.
         */
        private String UPDATE_TM;
        private String RS_TYPE;
        private int IS_DELETE;
        private int IS_PUBLISH;

        public String getRS_ID() {
            return RS_ID;
        }

        public void setRS_ID(String RS_ID) {
            this.RS_ID = RS_ID;
        }

        public String getACCOUNT_ID() {
            return ACCOUNT_ID;
        }

        public void setACCOUNT_ID(String ACCOUNT_ID) {
            this.ACCOUNT_ID = ACCOUNT_ID;
        }

        public String getFRIEND_ID() {
            return FRIEND_ID;
        }

        public void setFRIEND_ID(String FRIEND_ID) {
            this.FRIEND_ID = FRIEND_ID;
        }

        public String getCUSTOMER_NAME() {
            return CUSTOMER_NAME;
        }

        public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
            this.CUSTOMER_NAME = CUSTOMER_NAME;
        }

        public String getPROVINCE_CODE() {
            return PROVINCE_CODE;
        }

        public void setPROVINCE_CODE(String PROVINCE_CODE) {
            this.PROVINCE_CODE = PROVINCE_CODE;
        }

        public String getCITY_CODE() {
            return CITY_CODE;
        }

        public void setCITY_CODE(String CITY_CODE) {
            this.CITY_CODE = CITY_CODE;
        }

        public String getAREA_CODE() {
            return AREA_CODE;
        }

        public void setAREA_CODE(String AREA_CODE) {
            this.AREA_CODE = AREA_CODE;
        }

        public String getPOSTCODE() {
            return POSTCODE;
        }

        public void setPOSTCODE(String POSTCODE) {
            this.POSTCODE = POSTCODE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getIS_DEFAULT() {
            return IS_DEFAULT;
        }

        public void setIS_DEFAULT(String IS_DEFAULT) {
            this.IS_DEFAULT = IS_DEFAULT;
        }

        public String getUPDATE_TM() {
            return UPDATE_TM;
        }

        public void setUPDATE_TM(String UPDATE_TM) {
            this.UPDATE_TM = UPDATE_TM;
        }

        public String getRS_TYPE() {
            return RS_TYPE;
        }

        public void setRS_TYPE(String RS_TYPE) {
            this.RS_TYPE = RS_TYPE;
        }

        public int getIS_DELETE() {
            return IS_DELETE;
        }

        public void setIS_DELETE(int IS_DELETE) {
            this.IS_DELETE = IS_DELETE;
        }

        public int getIS_PUBLISH() {
            return IS_PUBLISH;
        }

        public void setIS_PUBLISH(int IS_PUBLISH) {
            this.IS_PUBLISH = IS_PUBLISH;
        }
    }
}
