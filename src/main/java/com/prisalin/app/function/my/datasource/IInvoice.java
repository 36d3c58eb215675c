/*
 * Contract for the invoice requests. It covers getting an invoice URL, listing, creating and
 * deleting invoice titles, listing orders that can be invoiced, listing past invoice records and
 * their orders, and creating an invoice. Results arrive only through each method's callback, and
 * dispose releases the subscriptions.
 */
package com.prisalin.app.function.my.datasource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.my.net.InvoiceCreateReq;
import com.prisalin.app.function.my.net.InvoiceCreateRes;
import com.prisalin.app.function.my.net.InvoiceGetUrlReq;
import com.prisalin.app.function.my.net.InvoiceOrderReq;
import com.prisalin.app.function.my.net.InvoiceOrderRes;
import com.prisalin.app.function.my.net.InvoiceRecordOrderReq;
import com.prisalin.app.function.my.net.InvoiceRecordRes;
import com.prisalin.app.function.my.net.InvoiceTitleCreateReq;
import com.prisalin.app.function.my.net.InvoiceTitleDeleteReq;
import com.prisalin.app.function.my.net.InvoiceTitleReq;
import com.prisalin.app.function.my.net.InvoiceTitleRes;
import com.prisalin.app.function.my.net.InvoiceUrlRes;
import com.prisalin.app.function.send.data.IDispose;

/**
 * @description  发票接口
 */

public interface IInvoice extends IDispose {

    void getInvoiceUrl(InvoiceGetUrlReq invoiceGetUrlReq, RequestMultiplyCallback<InvoiceUrlRes> callback);

    void getInvoiceTitle(InvoiceTitleReq invoiceTitleReq, RequestMultiplyCallback<InvoiceTitleRes> callback);

    void getInvoiceOrder(InvoiceOrderReq invoiceOrderReq, RequestMultiplyCallback<InvoiceOrderRes> callback);

    /**
     * Takes the same InvoiceTitleReq type as getInvoiceTitle but answers with InvoiceRecordRes.
     */
    void getInvoiceRecord(InvoiceTitleReq invoiceTitleReq, RequestMultiplyCallback<InvoiceRecordRes> callback);

    /**
     * Answers with InvoiceOrderRes, the same result type as getInvoiceOrder.
     */
    void getInvoiceRecordOrder(InvoiceRecordOrderReq invoiceRecordOrderReq, RequestMultiplyCallback<InvoiceOrderRes> callback);

    /**
     * createInvoice, createInvoiceTitle and deleteInvoiceTitle all answer with InvoiceCreateRes.
     */
    void createInvoice(InvoiceCreateReq invoiceCreateReq, RequestMultiplyCallback<InvoiceCreateRes> callback);

    void createInvoiceTitle(InvoiceTitleCreateReq invoiceTitleCreateReq, RequestMultiplyCallback<InvoiceCreateRes> callback);

    void deleteInvoiceTitle(InvoiceTitleDeleteReq invoiceTitleDeleteReq, RequestMultiplyCallback<InvoiceCreateRes> callback);

    @Override
    void dispose();
}
