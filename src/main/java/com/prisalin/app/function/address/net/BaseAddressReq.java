/*
 * Plain request holder, not derived from any base type, with an operation name and a code beside
 * the account pair and request time. Every field is a string and stays null until set.
 */
package com.prisalin.app.function.address.net;

public class BaseAddressReq
{
    private String code;
    private String accountId;
    private String accountSrc;
    private String reqTime;
    /**
     * A free-form string; the class does not restrict which operations are accepted.
     */
    private String operation;

    public String getAccountId()
    {
        return accountId;
    }

    public String getAccountSrc()
    {
        return accountSrc;
    }

    public String getCode()
    {
        return code;
    }

    public String getOperation()
    {
        return operation;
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

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setOperation(String operation)
    {
        this.operation = operation;
    }

    public void setReqTime(String reqTime)
    {
        this.reqTime = reqTime;
    }
}
