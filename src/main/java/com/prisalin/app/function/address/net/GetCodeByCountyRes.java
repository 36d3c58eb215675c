/*
 * Maps the reply to a county-code lookup inside ResponseBean. Response holds an untyped code and
 * remark, a result flag and a DataBean with province, city and county ids as strings. The beans
 * only store values, so a null data object or a null id must be handled by the reader.
 */
package com.prisalin.app.function.address.net;

import com.prisalin.app.common.net.ResponseBean;

public class GetCodeByCountyRes extends ResponseBean<GetCodeByCountyRes.Response>
{
    public static class Response
    {
        /**
         * Object-typed, so the value is kept as it was set; test it with instanceof or
         * String.valueOf rather than a cast.
         */
        private Object code;
        private Object remark;
        /**
         * Unset reads false, the same as an explicit false.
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
             * The three ids are independent strings, and nothing checks that they nest.
             */
            private String cityId;
            private String provinceId;
            private String countyId;

            public String getCityId()
            {
                return cityId;
            }

            public String getProvinceId()
            {
                return provinceId;
            }

            public String getCountyId()
            {
                return countyId;
            }

            public void setCityId(String cityId)
            {
                this.cityId = cityId;
            }

            public void setProvinceId(String provinceId)
            {
                this.provinceId = provinceId;
            }

            public void setCountyId(String countyId)
            {
                this.countyId = countyId;
            }
        }
    }
}
