/*
 * Plain request holder with only the account id, account source and request time, all strings. It
 * extends nothing, checks nothing, and each field stays null until set.
 */
package com.prisalin.app.function.address.net;

public class GetVipInfoReq
{
    private String accountId;
    private String accountSrc;
    private String reqTime;

    public String getAccountId()
    {
        return accountId;
    }

    public String getAccountSrc()
    {
        return accountSrc;
    }

    public String getReqTime()
    {
        return reqTime;
    }

    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }

    public void setAccountSrc(String accountSrc)
    {
        this.accountSrc = accountSrc;
    }

    public void setReqTime(String reqTime)
    {
        this.reqTime = reqTime;
    }
}
