/*
 * Response for a name search: datas holds NameListResponseBean entries with branchId, name and
 * address but no coordinates, unlike NetworkPointBean; branchId is what NetworkDetailRequestBean
 * takes to fetch one point's details.
 */
package com.prisalin.app.io.location;

import com.prisalin.app.common.net.ResponseBean;
import java.util.List;

/**
 * 按名称查询网点返回bean
 */
public class NameListRes extends ResponseBean<NameListRes.NameListResponse> {
    public static class NameListResponse {
        private List<NameListResponseBean> datas;

        public List<NameListResponseBean> getDatas() {
            return datas;
        }
    }

    public static class NameListResponseBean {
        private String branchId;
        private String name;
        private String address;

        public String getBranchId() {
            return branchId;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }
}
