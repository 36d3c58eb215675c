/*
 * Maps the reply to an address analysis as three nested beans. BodyBean carries a numeric code, a
 * message and a DataBean. DataBean carries three address counters and the list of parsed entries.
 * Each AllAddrListBean is one parsed receiver with province, city, area, detail address, county
 * id, contact fields, goods text, an error flag and error tags. All of it is plain mutable state
 * with no checks, so readers must handle null objects and lists themselves, and only the entry
 * bean overrides toString.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.function.send.bean.BaseVerifyRes;

import java.util.List;

/**
 * Binds BaseVerifyRes to BodyBean, and that type argument is the only link between the base class
 * and the nested beans below.
 */
public class AnalysisAdressRes extends BaseVerifyRes<AnalysisAdressRes.BodyBean>
{
    public static class BodyBean
    {
        /**
         * Kept as a primitive int, so a reply without a code reads as 0, the same as an explicit
         * zero.
         */
        private int code;
        /**
         * Null when the reply carries no data object, so check it before calling
         * getData().getAllAddrList().
         */
        private DataBean data;
        private String message;

        public int getCode()
        {
            return code;
        }

        public DataBean getData()
        {
            return data;
        }

        public String getMessage()
        {
            return message;
        }

        public void setCode(int code)
        {
            this.code = code;
        }

        public void setData(DataBean data)
        {
            this.data = data;
        }

        public void setMessage(String message)
        {
            this.message = message;
        }

        public static class DataBean
        {
            /**
             * The three counters are stored as given and never reconciled with each other or with
             * allAddrList, and an int that was never set reads 0.
             */
            private int allAddr;
            private int errorAddr;
            private int succeAddr;
            /**
             * May be null rather than empty, so iterate only after a null check. The setter keeps
             * the caller's list reference, so a caller that later changes that list also changes
             * what this bean returns.
             */
            private List<AllAddrListBean> allAddrList;

            public int getAllAddr()
            {
                return allAddr;
            }

            public int getErrorAddr()
            {
                return errorAddr;
            }

            public int getSucceAddr()
            {
                return succeAddr;
            }

            public List<AllAddrListBean> getAllAddrList()
            {
                return allAddrList;
            }

            public void setAllAddr(int allAddr)
            {
                this.allAddr = allAddr;
            }

            public void setErrorAddr(int errorAddr)
            {
                this.errorAddr = errorAddr;
            }

            public void setSucceAddr(int succeAddr)
            {
                this.succeAddr = succeAddr;
            }

            public void setAllAddrList(List<AllAddrListBean> allAddrList)
            {
                this.allAddrList = allAddrList;
            }

            public static class AllAddrListBean
            {
                private String receiverProvince;
                private String receiverCity;
                private String receiverArea;
                private String receiverAddress;
                /**
                 * A county identifier string held alongside the text address fields; the bean does
                 * not check that it matches province, city or area.
                 */
                private String countyId;
                private String receiverName;
                private String receiverMobile;
                private String receiverGoods;
                /**
                 * The accessors are named isIsErrorAdr and setIsErrorAdr, so JavaBeans
                 * introspection derives the property name isErrorAdr from both, matching the
                 * field; renaming either accessor changes that name.
                 */
                private boolean isErrorAdr;
                /**
                 * Declared List<?>, so elements can be read only as Object and nothing but null
                 * can be added through this reference.
                 */
                private List<?> errorTags;

                public String getReceiverProvince()
                {
                    return receiverProvince;
                }

                public String getReceiverCity()
                {
                    return receiverCity;
                }

                public String getReceiverArea()
                {
                    return receiverArea;
                }

                public String getReceiverAddress()
                {
                    return receiverAddress;
                }

                public String getCountyId()
                {
                    return countyId;
                }

                public String getReceiverName()
                {
                    return receiverName;
                }

                public String getReceiverMobile()
                {
                    return receiverMobile;
                }

                public String getReceiverGoods()
                {
                    return receiverGoods;
                }

                public boolean isIsErrorAdr()
                {
                    return isErrorAdr;
                }

                public List<?> getErrorTags()
                {
                    return errorTags;
                }

                public void setReceiverProvince(String receiverProvince)
                {
                    this.receiverProvince = receiverProvince;
                }

                public void setReceiverCity(String receiverCity)
                {
                    this.receiverCity = receiverCity;
                }

                public void setReceiverArea(String receiverArea)
                {
                    this.receiverArea = receiverArea;
                }

                public void setReceiverAddress(String receiverAddress)
                {
                    this.receiverAddress = receiverAddress;
                }

                public void setCountyId(String countyId)
                {
                    this.countyId = countyId;
                }

                public void setReceiverName(String receiverName)
                {
                    this.receiverName = receiverName;
                }

                public void setReceiverMobile(String receiverMobile)
                {
                    this.receiverMobile = receiverMobile;
                }

                public void setReceiverGoods(String receiverGoods)
                {
                    this.receiverGoods = receiverGoods;
                }

                public void setIsErrorAdr(boolean isErrorAdr)
                {
                    this.isErrorAdr = isErrorAdr;
                }

                public void setErrorTags(List<?> errorTags)
                {
                    this.errorTags = errorTags;
                }

                /**
                 * Builds one line containing every field. Strings are wrapped in single quotes, so
                 * a null shows as 'null', while the flag and the tag list are unquoted. The list
                 * prints in List.toString form, for example errorTags=[] when empty and
                 * errorTags=null when unset.
                 */
                @Override
                public String toString()
                {
                    return "AllAddrListBean{" + "receiverProvince='" + receiverProvince
                            + '\'' + ", receiverCity='" + receiverCity + '\''
                            + ", receiverArea='" + receiverArea + '\''
                            + ", receiverAddress='" + receiverAddress + '\''
                            + ", countyId='" + countyId + '\''
                            + ", receiverName='" + receiverName + '\''
                            + ", receiverMobile='" + receiverMobile + '\''
                            + ", receiverGoods='" + receiverGoods + '\''
                            + ", isErrorAdr=" + isErrorAdr + ", errorTags="
                            + errorTags + '}';
                }
            }
        }
    }
}
