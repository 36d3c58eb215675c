package com.prisalin.app.function.address.event;

/**
 * 功    能：登陆成功后更新地址数据
 */
@SuppressWarnings("unused")
public class ReloadAddressInfoFromLoginEvent {
}
