/*
 * Adapts the IInvoice data source's callback calls into LiveData for the invoice screens. Each
 * method creates its own MutableLiveData, starts one request and returns the LiveData before the
 * reply arrives. Later it sets either the parsed reply or null. Nothing is shared between calls,
 * so observers must attach to the LiveData of the call they made.
 */
package com.prisalin.app.function.my.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.function.my.datasource.IInvoice;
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

/**
 * Repository for e-invoices: orders, records, titles, issuing and the invoice URL. Each call
 * returns a LiveData that gets the reply, or null when the request fails.
 */
public class InvoiceRepo extends BaseRepo<IInvoice> {

    public InvoiceRepo(IInvoice dataSource) {
        super(dataSource);
    }

    /**
     * Issues an invoice. Its reply type, InvoiceCreateRes, is reused for creating and deleting
     * titles below.
     */
    public MutableLiveData<InvoiceCreateRes> createInvoice(InvoiceCreateReq req) {
        MutableLiveData<InvoiceCreateRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.createInvoice(req, new RequestMultiplyCallback<InvoiceCreateRes>() {
            @Override
            public void onFail(BaseException e) {
                // The BaseException is not passed on, so a failed request and a null reply look
                // the same to observers.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(InvoiceCreateRes response) {
                // setValue needs the main thread, so the data source must deliver this callback
                // there or LiveData throws.
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Shares InvoiceCreateRes with createInvoice, so the same reply handling fits both.
     */
    public MutableLiveData<InvoiceCreateRes> createInvoiceTitle(InvoiceTitleCreateReq req) {
        MutableLiveData<InvoiceCreateRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.createInvoiceTitle(req, new RequestMultiplyCallback<InvoiceCreateRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(InvoiceCreateRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Deleting a title also answers with InvoiceCreateRes.
     */
    public MutableLiveData<InvoiceCreateRes> deleteInvoiceTitle(InvoiceTitleDeleteReq req) {
        MutableLiveData<InvoiceCreateRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.deleteInvoiceTitle(req, new RequestMultiplyCallback<InvoiceCreateRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(InvoiceCreateRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Lists orders and answers with InvoiceOrderRes, the same type that getInvoiceRecordOrder
     * returns.
     */
    public MutableLiveData<InvoiceOrderRes> getInvoiceOrder(InvoiceOrderReq req) {
        MutableLiveData<InvoiceOrderRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getInvoiceOrder(req, new RequestMultiplyCallback<InvoiceOrderRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(InvoiceOrderRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Takes an InvoiceTitleReq, the same request type as getInvoiceTitle, but asks for the invoice
     * records.
     */
    public MutableLiveData<InvoiceRecordRes> getInvoiceRecord(InvoiceTitleReq req) {
        MutableLiveData<InvoiceRecordRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getInvoiceRecord(req, new RequestMultiplyCallback<InvoiceRecordRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(InvoiceRecordRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Lists the orders behind an invoice record and answers with InvoiceOrderRes, the same type as
     * getInvoiceOrder.
     */
    public MutableLiveData<InvoiceOrderRes> getInvoiceRecordOrder(InvoiceRecordOrderReq req) {
        MutableLiveData<InvoiceOrderRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getInvoiceRecordOrder(req, new RequestMultiplyCallback<InvoiceOrderRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(InvoiceOrderRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * Same pattern, giving the saved titles as InvoiceTitleRes, or null on failure.
     */
    public MutableLiveData<InvoiceTitleRes> getInvoiceTitle(InvoiceTitleReq req) {
        MutableLiveData<InvoiceTitleRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getInvoiceTitle(req, new RequestMultiplyCallback<InvoiceTitleRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(InvoiceTitleRes response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * The reply is InvoiceUrlRes, and the URL sits in its BodyBean's DataBean, where either level
     * can be null.
     */
    public MutableLiveData<InvoiceUrlRes> getInvoiceUrl(InvoiceGetUrlReq req) {
        MutableLiveData<InvoiceUrlRes> liveData = new MutableLiveData<>();
        mRemoteDataSource.getInvoiceUrl(req, new RequestMultiplyCallback<InvoiceUrlRes>() {
            @Override
            public void onFail(BaseException e) {
                // On failure observers get null instead of an InvoiceUrlRes, so check for null
                // before reading the URL.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(InvoiceUrlRes response) {
                liveData.setValue(response);
            }
        });
        // Returned at once; the value is set later by the callback.
        return liveData;
    }
}
