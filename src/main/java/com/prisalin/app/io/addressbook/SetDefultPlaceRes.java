package com.prisalin.app.io.addressbook;

import com.prisalin.app.common.net.ResponseBean;

/**
 * 要素控件设置默认地址返回bean
 */
public class SetDefultPlaceRes extends ResponseBean<SetDefultPlaceInfoBean> {

}
