/*
 * Implements IAboutAddress by building one ApiService request per address operation and handing
 * it, with the caller's callback, to the inherited execute or executeNoLoading. Each method gets
 * the service from getService, using a base URL read from Config and the caller's isBaseWutongReq
 * flag unchanged. Results reach the caller only through the RequestMultiplyCallback; no method
 * here returns or stores a response. Subscriptions given to addDisposable pile up in one shared
 * CompositeDisposable until dispose releases them all at once.
 */
package com.prisalin.app.function.address.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.datasource.base.BaseRemoteDataSource;
import com.prisalin.app.common.architecture.http.service.ApiService;
import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.config.Config;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.common.utils.RequestBeanUtils;
import com.prisalin.app.function.address.net.AnalysisAdressReq;
import com.prisalin.app.function.address.net.AnalysisAdressRes;
import com.prisalin.app.function.address.net.DefaultAddressRes;
import com.prisalin.app.function.address.net.DeleteAddressReq;
import com.prisalin.app.function.address.net.DeleteAddressRes;
import com.prisalin.app.function.address.net.GetCodeByCountyCodeReq;
import com.prisalin.app.function.address.net.GetCodeByCountyCodeRes;
import com.prisalin.app.function.address.net.OCRRes;
import com.prisalin.app.function.address.net.QueryUserAddressListReq;
import com.prisalin.app.function.address.net.QueryUserAddressListRes;
import com.prisalin.app.function.address.net.QuickSearchAddressReq;
import com.prisalin.app.function.address.net.QuickSearchAddressRes;
import com.prisalin.app.function.address.net.QuickSearchIndexReq;
import com.prisalin.app.function.address.net.QuickSearchIndexRes;
import com.prisalin.app.function.address.net.SaveUpdateUserAddressReq;
import com.prisalin.app.function.address.net.SaveUpdateUserAddressRes;
import com.prisalin.app.function.address.net.SearchAddressDetailReq;
import com.prisalin.app.function.address.net.SearchAddressDetailRes;
import com.prisalin.app.function.address.net.SearchAddressLocationRes;
import com.prisalin.app.function.address.net.SearchAddressReq;
import com.prisalin.app.function.address.net.SearchAddressRes;
import com.prisalin.app.function.address.net.SimpleReq;
import com.prisalin.app.function.address.net.UserAddressReq;
import com.prisalin.app.function.address.net.UserAddressRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class AboutAddressDataResource extends BaseRemoteDataSource implements IAboutAddress {
    /**
     * Holds every subscription passed to addDisposable; after dispose has run, RxJava's
     * CompositeDisposable disposes any later addition at once instead of keeping it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Hands the view model to BaseRemoteDataSource, the class that getService, execute and
     * executeNoLoading come from.
     */
    public AboutAddressDataResource(BaseViewModel baseViewModel) {
        super(baseViewModel);
    }

    @Override
    public void OCR(RequestBean requestBean, boolean isBaseWutongReq, RequestMultiplyCallback<OCRRes.Response> requestCallback) {
        // The request bean and the isBaseWutongReq flag are turned into a String-to-String map,
        // and ApiService.ocr receives that map rather than the bean itself.
        HashMap<String, String> _map = RequestBeanUtils.createRequestData(requestBean, isBaseWutongReq);
        // Only this call reads the "base_url" config key and passes true as the last execute
        // argument; every other method here reads "config_wutong_url" and passes false.
        execute(
                getService(
                        ApiService.class,
                        Config.getConfig("base_url"),
                        isBaseWutongReq)
                        .ocr(_map),
                requestCallback,
                true);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Once dispose has been called, a subscription added here is disposed immediately instead
        // of being kept.
        disposables.add(disposable);
    }

    @Override
    public void analysisAddress(AnalysisAdressReq analysisAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<AnalysisAdressRes> requestCallback) {
        // Unlike OCR, the typed request object goes to ApiService as it is, with no conversion to
        // a map.
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .analyseAddress(analysisAddressReq),
                requestCallback,false);
    }

    @Override
    public void batchDeleteAddress(DeleteAddressReq deleteAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<DeleteAddressRes> requestCallback) {
        // Takes the same request and response types as deleteAddress; the two differ only in the
        // ApiService method they call.
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .batchDeleteAddress(deleteAddressReq),
                requestCallback,false);
    }

    @Override
    public void cancelDeafultAddress(UserAddressReq userAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<UserAddressRes> requestCallback) {
        // Shares UserAddressReq and UserAddressRes with setDefaultAddress; only the endpoint
        // differs.
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .cancelDefaultAddress(userAddressReq),
                requestCallback,false);
    }

    @Override
    public void deleteAddress(DeleteAddressReq deleteAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<DeleteAddressRes> requestCallback) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .deleteAddress(deleteAddressReq),
                requestCallback,false);
    }

    @Override
    public void dispose() {
        // The guard skips a repeated dispose; after the first call the composite stays disposed
        // and cannot hold new subscriptions.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void getCodeByCountyCode(GetCodeByCountyCodeReq getCodeByCountyCodeReq, boolean isBaseWutongReq, RequestMultiplyCallback<GetCodeByCountyCodeRes> requestCallback) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .getCodeByCountyCode(getCodeByCountyCodeReq),
                requestCallback,false);
    }

    @Override
    public void getDeafultAddressSign(SimpleReq simpleReq, RequestMultiplyCallback<DefaultAddressRes> _commonCallBack, boolean isBaseWutongReq) {
        // Here and in queryUserAddressListSign the callback comes before isBaseWutongReq, as the
        // interface declares, so argument order must follow that and not the order used elsewhere.
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .getDefaultAddressSign(simpleReq),
                _commonCallBack,false);
    }

    @Override
    public void queryUserAddressListSign(QueryUserAddressListReq simpleReq, RequestMultiplyCallback<QueryUserAddressListRes> _commonCallBack, boolean isBaseWutongReq) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .queryUserAddressListSign(simpleReq),
                _commonCallBack,false);
    }

    @Override
    public void quickSearchAddress(QuickSearchAddressReq quickSearchAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<QuickSearchAddressRes> requestCallback) {
        // The only method that sends its request through executeNoLoading rather than execute;
        // URL, flag and the false argument match the other calls.
        executeNoLoading(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .quickSearchAddress(quickSearchAddressReq),
                requestCallback,false);
    }

    @Override
    public void quickSearchIndex(QuickSearchIndexReq quickSearchIndexReq, boolean isBaseWutongReq, RequestMultiplyCallback<QuickSearchIndexRes> requestCallback) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .quickSearchIndex(quickSearchIndexReq),
                requestCallback,false);
    }

    @Override
    public void saveUserAddress(SaveUpdateUserAddressReq saveUpdateUserAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<SaveUpdateUserAddressRes> requestCallback) {
        // Save and update use the same SaveUpdateUserAddressReq and SaveUpdateUserAddressRes
        // types; the ApiService method alone decides which operation runs.
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .saveUserAddress(saveUpdateUserAddressReq),
                requestCallback,false);
    }

    @Override
    public void searchAddressByPCB(SearchAddressReq searchAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<SearchAddressRes> requestCallback) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .searchAddressByPCB(searchAddressReq),
                requestCallback,false);
    }

    @Override
    public void searchAddressDetail(SearchAddressDetailReq searchAddressDetailReq, boolean isBaseWutongReq, RequestMultiplyCallback<SearchAddressDetailRes> requestCallback) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .searchAddressDetail(searchAddressDetailReq),
                requestCallback,false);
    }

    /**
     * Reuses SearchAddressDetailReq from searchAddressDetail, but its callback is typed to
     * SearchAddressLocationRes.
     */
    @Override
    public void searchAddressLocation(SearchAddressDetailReq searchAddressDetailReq, boolean isBaseWutongReq, RequestMultiplyCallback<SearchAddressLocationRes> requestCallback) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .searchAddressLocation(searchAddressDetailReq),
                requestCallback,false);
    }

    @Override
    public void setDefaultAddress(UserAddressReq userAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<UserAddressRes> requestCallback) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .setDefaultAddress(userAddressReq),
                requestCallback,false);
    }

    @Override
    public void updateUserAddress(SaveUpdateUserAddressReq saveUpdateUserAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<SaveUpdateUserAddressRes> requestCallback) {
        execute(getService(ApiService.class, Config.getConfig("config_wutong_url"), isBaseWutongReq)
                        .updateUserAddress(saveUpdateUserAddressReq),
                requestCallback,false);
    }
}
