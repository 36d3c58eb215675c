/*
 * Drives the invoice screens: creating, deleting and listing invoice titles, creating invoices,
 * and fetching invoice URLs, records and orders all go through InvoiceRepo. Each request method
 * subscribes to the repo's LiveData with the inherited mLifecycleOwner. It forwards every value
 * through postValue into a MutableLiveData field exposed by a getter. A setter can swap every
 * field, the repo included, so the order of setter and request calls decides which instance
 * receives results.
 */
package com.prisalin.app.function.my.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.my.datasource.InvoiceDataResource;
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
import com.prisalin.app.function.my.repo.InvoiceRepo;

public class InvoiceViewModel extends BaseViewModel {
    /**
     * Not final: setInvoiceRepo can replace it. Requests issued afterwards use the new repo, while
     * observers already added to the old repo's streams stay in place.
     */
    private InvoiceRepo repo;
    /**
     * Several streams share InvoiceCreateRes, but each operation has its own field, so a
     * title-creation result is never seen by observers of the delete or invoice-creation streams.
     */
    private MutableLiveData<InvoiceCreateRes> createTitleLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceTitleRes> titleLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceCreateRes> deleteInvoiceTitleLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceCreateRes> createInvoiceLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceUrlRes> invoiceUrlLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceOrderRes> invoiceRecordOrderLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceRecordRes> invoiceRecordLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceOrderRes> invoiceOrderLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceCreateRes> recreateInvoiceLiveData = new MutableLiveData<>();
    private MutableLiveData<InvoiceCreateRes> updateTitleLiveData = new MutableLiveData<>();

    public InvoiceViewModel() {
        // The data resource receives this view model at construction; a repo passed to
        // setInvoiceRepo later replaces this one.
        repo = new InvoiceRepo(new InvoiceDataResource(this));
    }

    public void createInvoice(InvoiceCreateReq req) {
        // The method reference binds to whichever createInvoiceLiveData instance exists when this
        // line runs. Replacing the field with setCreateInvoiceLiveData afterwards does not
        // redirect this observer, which keeps posting to the old instance.
        repo.createInvoice(req).observe(mLifecycleOwner, createInvoiceLiveData::postValue);
    }

    public void createInvoiceTitle(InvoiceTitleCreateReq req) {
        repo.createInvoiceTitle(req).observe(mLifecycleOwner, createTitleLiveData::postValue);
    }

    public void deleteInvoiceTitle(InvoiceTitleDeleteReq req) {
        repo.deleteInvoiceTitle(req)
                .observe(mLifecycleOwner, deleteInvoiceTitleLiveData::postValue);
    }

    public MutableLiveData<InvoiceCreateRes> getCreateInvoiceLiveData() {
        return createInvoiceLiveData;
    }

    public MutableLiveData<InvoiceCreateRes> getCreateTitleLiveData() {
        return createTitleLiveData;
    }

    public MutableLiveData<InvoiceCreateRes> getDeleteInvoiceTitleLiveData() {
        return deleteInvoiceTitleLiveData;
    }

    public void getInvoiceOrder(InvoiceOrderReq req) {
        // getInvoiceOrder and getInvoiceRecordOrder both yield InvoiceOrderRes but post to
        // separate streams, so their results never mix.
        repo.getInvoiceOrder(req).observe(mLifecycleOwner, invoiceOrderLiveData::postValue);
    }

    public MutableLiveData<InvoiceOrderRes> getInvoiceOrderLiveData() {
        return invoiceOrderLiveData;
    }

    public void getInvoiceRecord(InvoiceTitleReq req) {
        repo.getInvoiceRecord(req).observe(mLifecycleOwner, invoiceRecordLiveData::postValue);
    }

    public MutableLiveData<InvoiceRecordRes> getInvoiceRecordLiveData() {
        return invoiceRecordLiveData;
    }

    public void getInvoiceRecordOrder(InvoiceRecordOrderReq req) {
        repo.getInvoiceRecordOrder(req).observe(mLifecycleOwner, invoiceRecordOrderLiveData::postValue);
    }

    public MutableLiveData<InvoiceOrderRes> getInvoiceRecordOrderLiveData() {
        return invoiceRecordOrderLiveData;
    }

    /**
     * Exposes the repo itself; requests made through it directly deliver nothing to the LiveData
     * fields here.
     */
    public InvoiceRepo getInvoiceRepo() {
        return repo;
    }

    public void getInvoiceTitle(InvoiceTitleReq req) {

        // Results land in titleLiveData, the stream returned by getTitleLiveData.
        repo.getInvoiceTitle(req).observe(mLifecycleOwner, titleLiveData::postValue);
    }

    public void getInvoiceUrl(InvoiceGetUrlReq req) {
        repo.getInvoiceUrl(req).observe(mLifecycleOwner, invoiceUrlLiveData::postValue);
    }

    public MutableLiveData<InvoiceUrlRes> getInvoiceUrlLiveData() {
        return invoiceUrlLiveData;
    }

    public MutableLiveData<InvoiceCreateRes> getRecreateInvoiceLiveData() {
        return recreateInvoiceLiveData;
    }

    public MutableLiveData<InvoiceTitleRes> getTitleLiveData() {
        return titleLiveData;
    }

    public MutableLiveData<InvoiceCreateRes> getUpdateTitleLiveData() {
        return updateTitleLiveData;
    }

    /**
     * Setters replace only the field, and UI observers attached to the previous instance stay on
     * it. Example: observe getCreateInvoiceLiveData(), call setCreateInvoiceLiveData(x), then call
     * createInvoice. The result goes to x, and the observed instance gets nothing new.
     */
    public void setCreateInvoiceLiveData(MutableLiveData<InvoiceCreateRes> createInvoiceLiveData) {
        this.createInvoiceLiveData = createInvoiceLiveData;
    }

    public void setCreateTitleLiveData(MutableLiveData<InvoiceCreateRes> createTitleLiveData) {
        this.createTitleLiveData = createTitleLiveData;
    }

    public void setDeleteInvoiceTitleLiveData(MutableLiveData<InvoiceCreateRes> deleteInvoiceTitleLiveData) {
        this.deleteInvoiceTitleLiveData = deleteInvoiceTitleLiveData;
    }

    public void setInvoiceOrderLiveData(MutableLiveData<InvoiceOrderRes> invoiceOrderLiveData) {
        this.invoiceOrderLiveData = invoiceOrderLiveData;
    }

    public void setInvoiceRecordLiveData(MutableLiveData<InvoiceRecordRes> invoiceRecordLiveData) {
        this.invoiceRecordLiveData = invoiceRecordLiveData;
    }

    public void setInvoiceRecordOrderLiveData(MutableLiveData<InvoiceOrderRes> invoiceRecordOrderLiveData) {
        this.invoiceRecordOrderLiveData = invoiceRecordOrderLiveData;
    }

    /**
     * Only requests made after this call reach the new repo.
     */
    public void setInvoiceRepo(InvoiceRepo repo) {
        this.repo = repo;
    }

    public void setInvoiceUrlLiveData(MutableLiveData<InvoiceUrlRes> invoiceUrlLiveData) {
        this.invoiceUrlLiveData = invoiceUrlLiveData;
    }

    public void setRecreateInvoiceLiveData(MutableLiveData<InvoiceCreateRes> recreateInvoiceLiveData) {
        this.recreateInvoiceLiveData = recreateInvoiceLiveData;
    }

    public void setTitleLiveData(MutableLiveData<InvoiceTitleRes> titleLiveData) {
        this.titleLiveData = titleLiveData;
    }

    public void setUpdateTitleLiveData(MutableLiveData<InvoiceCreateRes> updateTitleLiveData) {
        this.updateTitleLiveData = updateTitleLiveData;
    }
}
