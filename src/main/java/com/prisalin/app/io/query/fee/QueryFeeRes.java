package com.prisalin.app.io.query.fee;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 运费查询返回bean
 */
public class QueryFeeRes extends ResponseBean<FeeInfoBean> {

}
