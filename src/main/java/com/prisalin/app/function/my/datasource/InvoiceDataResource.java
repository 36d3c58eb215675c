/*
 * Remote data source that carries out every invoice request declared by IInvoice. Each of the
 * eight methods builds an ApiService on the "config_wutong_url" entry from Config with the
 * two-argument getService, so no isToken flag is passed. It calls the ApiService method of the
 * same name and passes that call, the caller's callback and false to execute. Subscriptions
 * registered through addDisposable are held in one composite and released by dispose.
 */
package com.prisalin.app.function.my.datasource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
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

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * @description  发票相关接口
 */

public class InvoiceDataResource extends BaseRemoteDataSource implements IInvoice {

    /**
     * Each instance has one composite; dispose below ends it, and after that RxJava disposes
     * anything added at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public InvoiceDataResource(BaseViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The InvoiceUrlRes result is delivered only through callback; the method itself returns
     * nothing.
     */
    @Override
    public void getInvoiceUrl(InvoiceGetUrlReq invoiceGetUrlReq, RequestMultiplyCallback<InvoiceUrlRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"));
        execute(apiService.getInvoiceUrl(invoiceGetUrlReq), callback, false);
    }

    @Override
    public void getInvoiceTitle(InvoiceTitleReq invoiceTitleReq, RequestMultiplyCallback<InvoiceTitleRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"));
        execute(apiService.getInvoiceTitle(invoiceTitleReq), callback, false);
    }

    @Override
    public void getInvoiceOrder(InvoiceOrderReq invoiceOrderReq, RequestMultiplyCallback<InvoiceOrderRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"));
        execute(apiService.getInvoiceOrder(invoiceOrderReq), callback, false);
    }

    /**
     * Sends an InvoiceTitleReq, the same request type that getInvoiceTitle uses, but calls the
     * invoice-record endpoint and answers with InvoiceRecordRes.
     */
    @Override
    public void getInvoiceRecord(InvoiceTitleReq invoiceTitleReq, RequestMultiplyCallback<InvoiceRecordRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"));
        execute(apiService.getInvoiceRecord(invoiceTitleReq), callback, false);
    }

    /**
     * Shares InvoiceOrderRes with getInvoiceOrder, so a callback written for one of these order
     * lists has the right type for the other.
     */
    @Override
    public void getInvoiceRecordOrder(InvoiceRecordOrderReq invoiceRecordOrderReq, RequestMultiplyCallback<InvoiceOrderRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"));
        execute(apiService.getInvoiceRecordOrder(invoiceRecordOrderReq), callback, false);
    }

    @Override
    public void createInvoice(InvoiceCreateReq invoiceCreateReq, RequestMultiplyCallback<InvoiceCreateRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"));
        execute(apiService.createInvoice(invoiceCreateReq), callback, false);
    }

    /**
     * Creating and deleting a title both answer with InvoiceCreateRes, as createInvoice does.
     */
    @Override
    public void createInvoiceTitle(InvoiceTitleCreateReq invoiceTitleCreateReq, RequestMultiplyCallback<InvoiceCreateRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"));
        execute(apiService.createInvoiceTitle(invoiceTitleCreateReq), callback, false);
    }
    @Override
    public void deleteInvoiceTitle(InvoiceTitleDeleteReq invoiceTitleDeleteReq, RequestMultiplyCallback<InvoiceCreateRes> callback) {
        ApiService apiService = getService(ApiService.class, Config.getConfig("config_wutong_url"));
        execute(apiService.deleteInvoiceTitle(invoiceTitleDeleteReq), callback, false);
    }

    @Override
    public void dispose() {
        if (!disposables.isDisposed()) {
            // dispose() closes the composite for good: later addDisposable calls dispose what they
            // receive at once, so this instance is not meant to start new requests afterwards.
            disposables.dispose();
        }
    }

}
