/*
 * Maps an analysis reply carried inside ResponseBean. Response holds a code, a remark, a result
 * flag and a DataBean with counts and a list of parsed address entries. The nested DataBean and
 * AllAddrListBean carry the same fields as their counterparts in AnalysisAdressRes, but the outer
 * wrapper differs: code and remark are untyped, there is no message, and a boolean result sits
 * beside them. All classes are mutable beans without checks, so null objects, null lists and zero
 * counts must be handled by the reader.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.ResponseBean;

import java.util.List;

public class AnalysisRes extends ResponseBean<AnalysisRes.Response>
{
    public static class Response
    {
        /**
         * Typed Object, so the value is kept in whatever form it was set; test it with instanceof
         * or String.valueOf rather than casting to one type.
         */
        private Object code;
        private Object remark;
        /**
         * Primitive boolean, so an unset result reads false and cannot be told apart from an
         * explicit false.
         */
        private boolean result;
        private DataBean data;

        public Object getCode()
        {
            return code;
        }

        public Object getRemark()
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

        public void setCode(Object code)
        {
            this.code = code;
        }

        public void setRemark(Object remark)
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

        public static class DataBean
        {
            /**
             * The counts are stored independently of allAddrList; nothing here makes allAddr equal
             * to the list size or to succeAddr plus errorAddr.
             */
            private int allAddr;
            private int errorAddr;
            private int succeAddr;
            /**
             * May be null. The setter stores the caller's list reference, so later changes to that
             * list show through getAllAddrList.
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

            /**
             * One parsed entry. Unlike its counterpart in AnalysisAdressRes it has no toString
             * override, so printing it yields the default class-and-hash form from Object.
             */
            public static class AllAddrListBean
            {
                private String receiverProvince;
                private String receiverCity;
                private String receiverArea;
                private String receiverAddress;
                /**
                 * The receiver contact fields are plain strings, and no format check is made on
                 * the mobile value.
                 */
                private String receiverName;
                private String receiverMobile;
                private String receiverGoods;

                private String countyId;
                /**
                 * The accessor names isIsErrorAdr and setIsErrorAdr give the bean property name
                 * isErrorAdr, the same as the field.
                 */
                private boolean isErrorAdr;
                /**
                 * A wildcard list, so elements are readable only as Object and only null can be
                 * added through this reference.
                 */
                private List<?> errorTags;

                public String getCountyId()
                {
                    return countyId;
                }

                public void setCountyId(String countyId)
                {
                    this.countyId = countyId;
                }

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
            }
        }
    }
}
