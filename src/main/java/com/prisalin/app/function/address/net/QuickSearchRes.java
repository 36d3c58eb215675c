/*
 * Models a nested reply. Response carries code, remark and a result flag plus a DataBeanX, which
 * has its own result flag and a DataBean holding paging counters and a list of ListBean records.
 * Reading a record walks Response.getData(), then DataBeanX.getData(), then DataBean.getList(),
 * and each level is null until its setter runs, so every step needs a null check. Every class is a
 * mutable holder with plain getters and setters that neither derives nor checks any value, and the
 * outer class extends ResponseBean parameterized with Response.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

public class QuickSearchRes extends ResponseBean<QuickSearchRes.Response> {

    /**
     * Response's result flag is separate from the one in DataBeanX, and nothing here keeps the two
     * in step, so a caller deciding on success must choose which flag, or both, to test.
     */
    public static class Response {

        /**
         * code and remark are typed Object, so a stored value comes back with no conversion. A
         * caller that wants text must check or cast it, and an unset value stays null.
         */
        private Object code;
        private DataBeanX data;
        private Object remark;
        /**
         * A primitive boolean defaults to false, so a Response whose result was never set reads as
         * false rather than as unknown.
         */
        private boolean result;

        public Object getCode() {
            return code;
        }

        public DataBeanX getData() {
            return data;
        }

        public Object getRemark() {
            return remark;
        }

        public boolean isResult() {
            return result;
        }

        public void setCode(Object code) {
            this.code = code;
        }

        public void setData(DataBeanX data) {
            this.data = data;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setResult(boolean result) {
            this.result = result;
        }

        public static class DataBeanX {

            /**
             * data is null on a new DataBeanX. When the outer Response has no data,
             * Response.getData().getData() throws a NullPointerException before this level is ever
             * reached.
             */
            private DataBean data;
            private boolean result;

            public DataBean getData() {
                return data;
            }

            public boolean isResult() {
                return result;
            }

            public void setData(DataBean data) {
                this.data = data;
            }

            public void setResult(boolean result) {
                this.result = result;
            }

            /**
             * The four paging counters are primitive ints, so an absent value reads as 0 and
             * cannot be told apart from a real zero. For example, both an empty result and a
             * missing count give getRecord() == 0.
             */
            public static class DataBean {

                private int current_page;
                private int page_count;
                private int page_size;
                private int record;
                /**
                 * list is null, not empty, until setList runs, so iterating getList() on a fresh
                 * DataBean throws a NullPointerException unless it is checked first.
                 */
                private List<ListBean> list;

                /**
                 * Accessors keep their fields' underscore names, such as getCurrent_page, so
                 * JavaBeans introspection reports properties named current_page and page_count.
                 * Renaming a field or accessor changes that property name.
                 */
                public int getCurrent_page() {
                    return current_page;
                }

                public List<ListBean> getList() {
                    return list;
                }

                public int getPage_count() {
                    return page_count;
                }

                public int getPage_size() {
                    return page_size;
                }

                public int getRecord() {
                    return record;
                }

                public void setCurrent_page(int current_page) {
                    this.current_page = current_page;
                }

                public void setList(List<ListBean> list) {
                    this.list = list;
                }

                public void setPage_count(int page_count) {
                    this.page_count = page_count;
                }

                public void setPage_size(int page_size) {
                    this.page_size = page_size;
                }

                public void setRecord(int record) {
                    this.record = record;
                }

                /**
                 * Each ListBean is one list entry with eighteen fields spelled in upper case with
                 * underscores. Because the first two letters after get or set are capitals,
                 * JavaBeans introspection keeps each property name exactly as written; for
                 * example, getACCOUNT_ID gives the property ACCOUNT_ID.
                 */
                public static class ListBean {

                    private String ACCOUNT_ID;
                    private String ADDRESS;
                    private String AREA_CODE;
                    private String CITY_CODE;
                    private String CITY_NAME;
                    private String COMPANY_NAME;
                    private String COUNTRY_ID;
                    private String COUNTY_NAME;
                    private String CUSTOMER_NAME;
                    /**
                     * IS_DEFAULT is a String while IS_DELETE and IS_PUBLISH are ints, so an unset
                     * IS_DEFAULT is null and the other two are 0. Code comparing these flags must
                     * handle the two types separately.
                     */
                    private String IS_DEFAULT;
                    private int IS_DELETE;
                    private int IS_PUBLISH;
                    private String MOBILE;
                    private String PROVINCE_CODE;
                    private String PROVINCE_NAME;
                    private String RS_ID;
                    private String RS_TYPE;
                    /**
                     * UPDATE_TM and the code fields are kept as raw Strings. Nothing here parses
                     * or validates them, so any format check falls to the caller.
                     */
                    private String UPDATE_TM;

                    public String getACCOUNT_ID() {
                        return ACCOUNT_ID;
                    }

                    public String getADDRESS() {
                        return ADDRESS;
                    }

                    public String getAREA_CODE() {
                        return AREA_CODE;
                    }

                    public String getCITY_CODE() {
                        return CITY_CODE;
                    }

                    public String getCITY_NAME() {
                        return CITY_NAME;
                    }

                    public String getCOMPANY_NAME() {
                        return COMPANY_NAME;
                    }

                    public String getCOUNTRY_ID() {
                        return COUNTRY_ID;
                    }

                    public String getCOUNTY_NAME() {
                        return COUNTY_NAME;
                    }

                    public String getCUSTOMER_NAME() {
                        return CUSTOMER_NAME;
                    }

                    public String getIS_DEFAULT() {
                        return IS_DEFAULT;
                    }

                    public int getIS_DELETE() {
                        return IS_DELETE;
                    }

                    public int getIS_PUBLISH() {
                        return IS_PUBLISH;
                    }

                    public String getMOBILE() {
                        return MOBILE;
                    }

                    public String getPROVINCE_CODE() {
                        return PROVINCE_CODE;
                    }

                    public String getPROVINCE_NAME() {
                        return PROVINCE_NAME;
                    }

                    public String getRS_ID() {
                        return RS_ID;
                    }

                    public String getRS_TYPE() {
                        return RS_TYPE;
                    }

                    public String getUPDATE_TM() {
                        return UPDATE_TM;
                    }

                    public void setACCOUNT_ID(String ACCOUNT_ID) {
                        this.ACCOUNT_ID = ACCOUNT_ID;
                    }

                    public void setADDRESS(String ADDRESS) {
                        this.ADDRESS = ADDRESS;
                    }

                    public void setAREA_CODE(String AREA_CODE) {
                        this.AREA_CODE = AREA_CODE;
                    }

                    public void setCITY_CODE(String CITY_CODE) {
                        this.CITY_CODE = CITY_CODE;
                    }

                    public void setCITY_NAME(String CITY_NAME) {
                        this.CITY_NAME = CITY_NAME;
                    }

                    public void setCOMPANY_NAME(String COMPANY_NAME) {
                        this.COMPANY_NAME = COMPANY_NAME;
                    }

                    public void setCOUNTRY_ID(String COUNTRY_ID) {
                        this.COUNTRY_ID = COUNTRY_ID;
                    }

                    public void setCOUNTY_NAME(String COUNTY_NAME) {
                        this.COUNTY_NAME = COUNTY_NAME;
                    }

                    public void setCUSTOMER_NAME(String CUSTOMER_NAME) {
                        this.CUSTOMER_NAME = CUSTOMER_NAME;
                    }

                    public void setIS_DEFAULT(String IS_DEFAULT) {
                        this.IS_DEFAULT = IS_DEFAULT;
                    }

                    public void setIS_DELETE(int IS_DELETE) {
                        this.IS_DELETE = IS_DELETE;
                    }

                    public void setIS_PUBLISH(int IS_PUBLISH) {
                        this.IS_PUBLISH = IS_PUBLISH;
                    }

                    public void setMOBILE(String MOBILE) {
                        this.MOBILE = MOBILE;
                    }

                    public void setPROVINCE_CODE(String PROVINCE_CODE) {
                        this.PROVINCE_CODE = PROVINCE_CODE;
                    }

                    public void setPROVINCE_NAME(String PROVINCE_NAME) {
                        this.PROVINCE_NAME = PROVINCE_NAME;
                    }

                    public void setRS_ID(String RS_ID) {
                        this.RS_ID = RS_ID;
                    }

                    public void setRS_TYPE(String RS_TYPE) {
                        this.RS_TYPE = RS_TYPE;
                    }

                    public void setUPDATE_TM(String UPDATE_TM) {
                        this.UPDATE_TM = UPDATE_TM;
                    }
                }
            }
        }
    }
}
