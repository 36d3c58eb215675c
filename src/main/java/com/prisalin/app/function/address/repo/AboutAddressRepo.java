/*
 * Turns each address-related remote call into a LiveData result. Every public request method
 * follows one pattern. It creates a fresh MutableLiveData and hands the request, the
 * loading-dialog flag and a RequestMultiplyCallback to the data source held by the base class. It
 * then returns the holder at once, before any answer has arrived. The callback later writes the
 * response on success or null on failure, so callers learn the outcome only through that single
 * value. Apart from the shared data source, which dispose passes its shutdown to, no state is kept
 * between calls.
 */
package com.prisalin.app.function.address.repo;

import androidx.lifecycle.MutableLiveData;

import com.prisalin.app.common.architecture.http.basic.BaseRepo;
import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.architecture.http.basic.exception.BaseException;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.address.dataresource.IAboutAddress;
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

/**
 * 地址有关数据仓库
 *
 */
public class AboutAddressRepo extends BaseRepo<IAboutAddress> {

    /**
     * The data source passed here becomes mRemoteDataSource in the base class. Every request
     * method below, and dispose, go through that one instance, so it has to be non-null before the
     * first request.
     */
    public AboutAddressRepo(IAboutAddress remoteDataSource) {
        super(remoteDataSource);
    }

    /**
     * 解析地址
     *
     * @param addressReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<AnalysisAdressRes> analysisAddress(AnalysisAdressReq addressReq, boolean loadDialog) {
        // A new holder per call keeps the results of repeated or overlapping requests apart.
        // Nothing here caches or reuses a holder from an earlier call.
        MutableLiveData<AnalysisAdressRes> liveData = new MutableLiveData<>();
        // The request runs through a callback, so the method returns the holder before either
        // callback fires. A caller that reads getValue right after the call sees null, not the
        // parsed address.
        mRemoteDataSource.analysisAddress(addressReq, loadDialog, new RequestMultiplyCallback<AnalysisAdressRes>() {
            @Override
            public void onFail(BaseException e) {
                // Failure is reported only as a null value, and the exception is dropped here, so
                // observers get no error detail. setValue must run on the main thread, so the data
                // source has to deliver these callbacks there.
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(AnalysisAdressRes analysisAddressRes) {
                // setValue notifies active observers immediately. An observer attached after this
                // point still receives this latest value when it becomes active.
                liveData.setValue(analysisAddressRes);
            }
        });
        // The holder is still empty here and fills when one of the two callbacks above runs.
        return liveData;
    }

    /**
     * 地址批量删除
     *
     * @param req
     * @param loarDiaLog
     * @return
     */
    public MutableLiveData<DeleteAddressRes> batchDeleteAddress(DeleteAddressReq req, boolean loarDiaLog) {
        MutableLiveData<DeleteAddressRes> liveData = new MutableLiveData<>();
        // Batch and single delete share DeleteAddressReq and DeleteAddressRes. They differ only in
        // which data-source method is called, so the request decides the scope, not the types.
        mRemoteDataSource.batchDeleteAddress(req, loarDiaLog, new RequestMultiplyCallback<DeleteAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(DeleteAddressRes deleteAddressRes) {
                liveData.setValue(deleteAddressRes);
            }
        });
        return liveData;
    }

    /**
     * 取消默认地址
     *
     * @param userAddressReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<UserAddressRes> cancelDefaultAddress(UserAddressReq userAddressReq, boolean loadDialog) {
        MutableLiveData<UserAddressRes> liveData = new MutableLiveData<>();
        // The data-source method is spelled cancelDeafultAddress, unlike this method's name. As
        // elsewhere, a failure leaves null in the holder.
        mRemoteDataSource.cancelDeafultAddress(userAddressReq, loadDialog, new RequestMultiplyCallback<UserAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(UserAddressRes userAddressRes) {
                liveData.setValue(userAddressRes);
            }
        });
        return liveData;
    }

    /**
     * 删除地址
     *
     * @param deleteAddressReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<DeleteAddressRes> deleteAddress(DeleteAddressReq deleteAddressReq, boolean loadDialog) {
        MutableLiveData<DeleteAddressRes> liveData = new MutableLiveData<>();
        // Takes the same request type as batchDeleteAddress. Callers pick the endpoint by choosing
        // this method or that one.
        mRemoteDataSource.deleteAddress(deleteAddressReq, loadDialog, new RequestMultiplyCallback<DeleteAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(DeleteAddressRes deleteAddressRes) {
                liveData.setValue(deleteAddressRes);
            }
        });
        return liveData;
    }

    /**
     * Only delegates to the data source. Holders already returned are not cleared, so their
     * observers keep the last value they received.
     */
    public void dispose() {
        mRemoteDataSource.dispose();
    }

    /**
     * 根据县区编码查询省市区编码信息
     *
     * @param getCodeByCountyCodeReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<GetCodeByCountyCodeRes> getCodeByCountyCode(GetCodeByCountyCodeReq getCodeByCountyCodeReq,
                                                                       boolean loadDialog) {
        MutableLiveData<GetCodeByCountyCodeRes> liveData = new MutableLiveData<>();
        // Wrapped over several lines but the same flow: the response on success, null on failure.
        mRemoteDataSource.getCodeByCountyCode(getCodeByCountyCodeReq, loadDialog,
                new RequestMultiplyCallback<GetCodeByCountyCodeRes>() {
                    @Override
                    public void onFail(BaseException e) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onSuccess(GetCodeByCountyCodeRes response) {
                        liveData.setValue(response);
                    }
                });
        return liveData;
    }

    /**
     * 查询默认地址标识
     *
     * @param simpleReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<DefaultAddressRes> getDeafultAddressSign(SimpleReq simpleReq, boolean loadDialog) {
        MutableLiveData<DefaultAddressRes> liveData = new MutableLiveData<>();
        // The argument order differs here: the callback comes before loadDialog, following this
        // data-source method's parameter list rather than the order the other methods use.
        mRemoteDataSource.getDeafultAddressSign(simpleReq, new RequestMultiplyCallback<DefaultAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(DefaultAddressRes defaultAddressRes) {
                liveData.setValue(defaultAddressRes);
            }
        }, loadDialog);
        return liveData;
    }

    /**
     * ocr识别
     *
     * @param bean
     * @param loadDialog
     * @return
     */
    public MutableLiveData<OCRRes.Response> ocr(RequestBean bean, boolean loadDialog) {
        MutableLiveData<OCRRes.Response> liveData = new MutableLiveData<>();
        // Calls the data source's OCR method with a generic RequestBean instead of a dedicated
        // request class. The holder carries the nested OCRRes.Response type.
        mRemoteDataSource.OCR(bean, loadDialog, new RequestMultiplyCallback<OCRRes.Response>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(OCRRes.Response response) {
                liveData.setValue(response);
            }
        });
        return liveData;
    }

    /**
     * 查询用户地址列表
     *
     * @param queryUserAddressListReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<QueryUserAddressListRes> queryUserAddressListSign(QueryUserAddressListReq queryUserAddressListReq,
                                                                             boolean loadDialog) {
        MutableLiveData<QueryUserAddressListRes> liveData = new MutableLiveData<>();
        // As in getDeafultAddressSign, the callback is passed before loadDialog. Swapping them
        // back would not match this data-source method.
        mRemoteDataSource.queryUserAddressListSign(queryUserAddressListReq, new RequestMultiplyCallback<QueryUserAddressListRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(QueryUserAddressListRes response) {
                liveData.setValue(response);
            }
        }, loadDialog);
        return liveData;
    }

    /**
     * 快速搜索地址
     *
     * @param quickSearchAddressReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<QuickSearchAddressRes> quickSearchAddress(QuickSearchAddressReq quickSearchAddressReq, boolean loadDialog) {
        MutableLiveData<QuickSearchAddressRes> liveData = new MutableLiveData<>();
        // Quick address search and quick index search are independent calls with their own request
        // and response types. Neither uses the other's result here.
        mRemoteDataSource.quickSearchAddress(quickSearchAddressReq, loadDialog, new RequestMultiplyCallback<QuickSearchAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(QuickSearchAddressRes quickSearchAddressRes) {
                liveData.setValue(quickSearchAddressRes);
            }
        });
        return liveData;
    }

    /**
     * 快速搜索地址索引
     *
     * @param quickSearchIndexReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<QuickSearchIndexRes> quickSearchIndex(QuickSearchIndexReq quickSearchIndexReq, boolean loadDialog) {
        MutableLiveData<QuickSearchIndexRes> liveData = new MutableLiveData<>();
        // Same one-shot pattern. Each call yields at most the single value written by whichever
        // callback fires.
        mRemoteDataSource.quickSearchIndex(quickSearchIndexReq, loadDialog, new RequestMultiplyCallback<QuickSearchIndexRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(QuickSearchIndexRes quickSearchIndexRes) {
                liveData.setValue(quickSearchIndexRes);
            }
        });
        return liveData;
    }

    /**
     * 保存用户地址
     *
     * @param saveUpdateUserAddressReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<SaveUpdateUserAddressRes> saveUserAddress(SaveUpdateUserAddressReq saveUpdateUserAddressReq,
                                                                     boolean loadDialog) {
        MutableLiveData<SaveUpdateUserAddressRes> liveData = new MutableLiveData<>();
        // Save and update share SaveUpdateUserAddressReq and SaveUpdateUserAddressRes. Only the
        // data-source method called differs, so a caller must pick the right repo method for the
        // same request object.
        mRemoteDataSource.saveUserAddress(saveUpdateUserAddressReq, loadDialog, new RequestMultiplyCallback<SaveUpdateUserAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(SaveUpdateUserAddressRes saveUpdateUserAddressRes) {
                liveData.setValue(saveUpdateUserAddressRes);
            }
        });
        return liveData;
    }

    /**
     * 根据PCB搜索地址
     *
     * @param searchAddressReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<SearchAddressRes> searchAddressByPCB(SearchAddressReq searchAddressReq, boolean loadDialog) {
        MutableLiveData<SearchAddressRes> liveData = new MutableLiveData<>();
        // The request goes to the data source unchanged. The result is either the SearchAddressRes
        // or null.
        mRemoteDataSource.searchAddressByPCB(searchAddressReq, loadDialog, new RequestMultiplyCallback<SearchAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(SearchAddressRes searchAddressRes) {
                liveData.setValue(searchAddressRes);
            }
        });
        return liveData;
    }

    /**
     * 查询地址详情信息
     *
     * @param searchAddressDetailReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<SearchAddressDetailRes> searchAddressDetail(SearchAddressDetailReq searchAddressDetailReq, boolean loadDialog) {
        MutableLiveData<SearchAddressDetailRes> liveData = new MutableLiveData<>();
        // searchAddressDetail and searchAddressLocation take the same SearchAddressDetailReq. They
        // call different data-source methods and return different response types.
        mRemoteDataSource.searchAddressDetail(searchAddressDetailReq, loadDialog, new RequestMultiplyCallback<SearchAddressDetailRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(SearchAddressDetailRes searchAddressDetailRes) {
                liveData.setValue(searchAddressDetailRes);
            }
        });
        return liveData;
    }

    /**
     * 查询地址位置信息
     *
     * @param searchAddressDetailReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<SearchAddressLocationRes> searchAddressLocation(SearchAddressDetailReq searchAddressDetailReq, boolean loadDialog) {
        MutableLiveData<SearchAddressLocationRes> liveData = new MutableLiveData<>();
        // The location lookup reuses the detail request type. A null value again means the call
        // failed.
        mRemoteDataSource.searchAddressLocation(searchAddressDetailReq, loadDialog, new RequestMultiplyCallback<SearchAddressLocationRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(SearchAddressLocationRes searchAddressLocationRes) {
                liveData.setValue(searchAddressLocationRes);
            }
        });
        return liveData;
    }

    /**
     * 设置为默认地址
     *
     * @param userAddressReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<UserAddressRes> setDefaultAddress(UserAddressReq userAddressReq, boolean loadDialog) {
        MutableLiveData<UserAddressRes> liveData = new MutableLiveData<>();
        // Mirrors cancelDefaultAddress: same request and response types, but a different
        // data-source method.
        mRemoteDataSource.setDefaultAddress(userAddressReq, loadDialog, new RequestMultiplyCallback<UserAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(UserAddressRes userAddressRes) {
                liveData.setValue(userAddressRes);
            }
        });
        return liveData;
    }

    /**
     * 修改用户地址信息
     *
     * @param saveUpdateUserAddressReq
     * @param loadDialog
     * @return
     */
    public MutableLiveData<SaveUpdateUserAddressRes> updateUserAddress(SaveUpdateUserAddressReq saveUpdateUserAddressReq,
                                                                       boolean loadDialog) {
        MutableLiveData<SaveUpdateUserAddressRes> liveData = new MutableLiveData<>();
        // Same types as saveUserAddress. A null value means failure, and any existing result in
        // other holders is unaffected.
        mRemoteDataSource.updateUserAddress(saveUpdateUserAddressReq, loadDialog, new RequestMultiplyCallback<SaveUpdateUserAddressRes>() {
            @Override
            public void onFail(BaseException e) {
                liveData.setValue(null);
            }

            @Override
            public void onSuccess(SaveUpdateUserAddressRes saveUpdateUserAddressRes) {
                liveData.setValue(saveUpdateUserAddressRes);
            }
        });
        return liveData;
    }
}
