/*
 * Plain holder pairing the account id, account source and request time with one rsId, all as
 * strings that stay null until set. It extends nothing and checks nothing.
 */
package com.prisalin.app.function.address.net;

public class DefaultAddressReq
{
    private String accountId;
    private String accountSrc;
    private String reqTime;
    /**
     * The only identifier besides the account fields; an unset value stays null.
     */
    private String rsId;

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

    public String getRsId()
    {
        return rsId;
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

    public void setRsId(String rsId)
    {
        this.rsId = rsId;
    }
}
