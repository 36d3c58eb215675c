/*
 * Maps a paged address-list reply carried inside ResponseBean. Response holds a string code, a
 * remark, a result flag and a DataBean. DataBean holds paging numbers and a list of ListBean rows,
 * and each ListBean is one stored address row with upper-case field names. DataBean and ListBean
 * are nested directly in the outer class rather than inside Response, so other code refers to them
 * as GetAddressListRes.DataBean and GetAddressListRes.ListBean. The beans only store what they are
 * given and check nothing.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

public class GetAddressListRes extends ResponseBean<GetAddressListRes.Response>
{
    public static class Response
    {
        /**
         * Code and remark are strings here, unlike the Object-typed ones in AnalysisRes and
         * GetCodeByCountyRes, so a caller can compare them with equals directly but must still
         * guard against null.
         */
        private String code;
        private String remark;
        /**
         * Primitive boolean, so a reply without this flag reads false.
         */
        private boolean result;
        private DataBean data;

        public String getCode()
        {
            return code;
        }

        public String getRemark()
        {
            return remark;
        }

        public boolean isResult()
        {
            return result;
        }

        public DataBean getData()
        {
            return data;
        }

        public void setCode(String code)
        {
            this.code = code;
        }

        public void setRemark(String remark)
        {
            this.remark = remark;
        }

        public void setResult(boolean result)
        {
            this.result = result;
        }

        public void setData(DataBean data)
        {
            this.data = data;
        }
    }

    public static class DataBean
    {
        /**
         * Paging numbers are stored as received and not cross-checked. A missing value reads 0, so
         * a pageSize of 0 must be guarded before anything divides by it.
         */
        private int currentPage;
        private int pageSize;
        private int pageCount;
        private int record;
        /**
         * May be null as well as empty, and the setter keeps the caller's list reference rather
         * than a copy.
         */
        private List<ListBean> list;

        public int getCurrentPage()
        {
            return currentPage;
        }

        public int getPageSize()
        {
            return pageSize;
        }

        public int getPageCount()
        {
            return pageCount;
        }

        public int getRecord()
        {
            return record;
        }

        public List<ListBean> getList()
        {
            return list;
        }

        public void setCurrentPage(int currentPage)
        {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize)
        {
            this.pageSize = pageSize;
        }

        public void setPageCount(int pageCount)
        {
            this.pageCount = pageCount;
        }

        public void setRecord(int record)
        {
            this.record = record;
        }

        public void setList(List<ListBean> list)
        {
            this.list = list;
        }
    }

    /**
     * Fields use upper snake case and the accessors repeat that spelling, for example
     * getIS_PUBLISH. Because the first two letters after get are capitals, JavaBeans introspection
     * keeps the property name IS_PUBLISH unchanged, so renaming a field or accessor changes the
     * visible property name.
     */
    public static class ListBean
    {
        /**
         * IS_PUBLISH and IS_DELETE are ints that read 0 when unset, while IS_DEFAULT below is a
         * String, so the three flags must be tested in different ways.
         */
        private int IS_PUBLISH;
        private String FRIEND_ID;
        /**
         * Identifier and code fields such as COUNTRY_ID, CITY_CODE, AREA_CODE and PROVINCE_CODE
         * are plain strings, and nothing here checks that they agree with each other.
         */
        private String COUNTRY_ID;
        private String RS_ID;
        private int IS_DELETE;
        private String RS_TYPE;
        private String CITY_CODE;
        private String CUSTOMER_NAME;
        private String ADDRESS;
        private String AREA_CODE;
        private String PROVINCE_CODE;
        /**
         * Kept as an unparsed string, so any date handling is left to the reader.
         */
        private String UPDATE_TM;
        /**
         * A String rather than a boolean or int, so comparing it needs equals and a null check.
         */
        private String IS_DEFAULT;
        private String POSTCODE;
        /**
         * MOBILE and PHONE are separate fields, and either may be null independently.
         */
        private String MOBILE;
        private String ACCOUNT_ID;
        private String PHONE;

        public int getIS_PUBLISH()
        {
            return IS_PUBLISH;
        }

        public String getFRIEND_ID()
        {
            return FRIEND_ID;
        }

        public String getCOUNTRY_ID()
        {
            return COUNTRY_ID;
        }

        public String getRS_ID()
        {
            return RS_ID;
        }

        public int getIS_DELETE()
        {
            return IS_DELETE;
        }

        public String getRS_TYPE()
        {
            return RS_TYPE;
        }

        public String getCITY_CODE()
        {
            return CITY_CODE;
        }

        public String getCUSTOMER_NAME()
        {
            return CUSTOMER_NAME;
        }

        public String getADDRESS()
        {
            return ADDRESS;
        }

        public String getAREA_CODE()
        {
            return AREA_CODE;
        }

        public String getPROVINCE_CODE()
        {
            return PROVINCE_CODE;
        }

        public String getUPDATE_TM()
        {
            return UPDATE_TM;
        }

        public String getIS_DEFAULT()
        {
            return IS_DEFAULT;
        }

        public String getPOSTCODE()
        {
            return POSTCODE;
        }

        public String getMOBILE()
        {
            return MOBILE;
        }

        public String getACCOUNT_ID()
        {
            return ACCOUNT_ID;
        }

        public String getPHONE()
        {
            return PHONE;
        }

        public void setIS_PUBLISH(int IS_PUBLISH)
        {
            this.IS_PUBLISH = IS_PUBLISH;
        }

        public void setFRIEND_ID(String FRIEND_ID)
        {
            this.FRIEND_ID = FRIEND_ID;
        }

        public void setCOUNTRY_ID(String COUNTRY_ID)
        {
            this.COUNTRY_ID = COUNTRY_ID;
        }

        public void setRS_ID(String RS_ID)
        {
            this.RS_ID = RS_ID;
        }

        public void setIS_DELETE(int IS_DELETE)
        {
            this.IS_DELETE = IS_DELETE;
        }

        public void setRS_TYPE(String RS_TYPE)
        {
            this.RS_TYPE = RS_TYPE;
        }

        public void setCITY_CODE(String CITY_CODE)
        {
            this.CITY_CODE = CITY_CODE;
        }

        public void setCUSTOMER_NAME(String CUSTOMER_NAME)
        {
            this.CUSTOMER_NAME = CUSTOMER_NAME;
        }

        public void setADDRESS(String ADDRESS)
        {
            this.ADDRESS = ADDRESS;
        }

        public void setAREA_CODE(String AREA_CODE)
        {
            this.AREA_CODE = AREA_CODE;
        }

        public void setPROVINCE_CODE(String PROVINCE_CODE)
        {
            this.PROVINCE_CODE = PROVINCE_CODE;
        }

        public void setUPDATE_TM(String UPDATE_TM)
        {
            this.UPDATE_TM = UPDATE_TM;
        }

        public void setIS_DEFAULT(String IS_DEFAULT)
        {
            this.IS_DEFAULT = IS_DEFAULT;
        }

        public void setPOSTCODE(String POSTCODE)
        {
            this.POSTCODE = POSTCODE;
        }

        public void setMOBILE(String MOBILE)
        {
            this.MOBILE = MOBILE;
        }

        public void setACCOUNT_ID(String ACCOUNT_ID)
        {
            this.ACCOUNT_ID = ACCOUNT_ID;
        }

        public void setPHONE(String PHONE)
        {
            this.PHONE = PHONE;
        }
    }
}
