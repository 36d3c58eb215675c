/*
 * Exposes the address requests to the UI as long-lived LiveData fields. Each action method calls
 * the matching repo method and observes the one-shot holder it returns, using mLifecycleOwner from
 * the base class. It then copies whatever value that holder emits into the field for that action.
 * The UI observes those fields through the getters. Because the fields outlive single requests,
 * one UI observer sees the results of repeated calls in turn, with null meaning a failed request.
 * The repo is built once in the constructor, and dispose passes shutdown down to it.
 */
package com.prisalin.app.function.address.viewmodels;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.common.net.RequestBean;
import com.prisalin.app.function.address.dataresource.AboutAddressDataResource;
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
import com.prisalin.app.function.address.repo.AboutAddressRepo;

/**
 * 地址有关viewmodel层
 */
public class AboutAddressViewModel extends BaseViewModel {

    /**
     * Each field below receives results from exactly one action method. All are created eagerly,
     * so getters never return null and the UI can start observing before the first request. This
     * field is fed only by cancelDefaultAddress; setDefaultAddress writes to its own field of the
     * same type.
     */
    private MutableLiveData<UserAddressRes> cancelLiveData = new MutableLiveData<>();
    private MutableLiveData<DefaultAddressRes> defaultAddressSignLiveData = new MutableLiveData<>();
    /**
     * Save and update results go to separate fields even though they share a type. An observer of
     * one never sees the other's result.
     */
    private MutableLiveData<SaveUpdateUserAddressRes> saveAddressLiveData = new MutableLiveData<>();
    private MutableLiveData<SaveUpdateUserAddressRes> updateAddressLiveData = new MutableLiveData<>();
    /**
     * Fed by queryAddressListSign, whose repo counterpart is named queryUserAddressListSign.
     */
    private MutableLiveData<QueryUserAddressListRes> queryAddressListSignLiveData = new MutableLiveData<>();
    private MutableLiveData<QuickSearchAddressRes> quickSearchAddressLiveData = new MutableLiveData<>();
    private MutableLiveData<QuickSearchIndexRes> quickSearchIndexLiveData = new MutableLiveData<>();
    private MutableLiveData<UserAddressRes> setDefaultAddressLiveData = new MutableLiveData<>();
    private MutableLiveData<GetCodeByCountyCodeRes> getCodeLiveData = new MutableLiveData<>();
    private MutableLiveData<AnalysisAdressRes> analysisAddressLiveData = new MutableLiveData<>();
    /**
     * Fed by searchAddressDetail, not by searchAddressByPCB, which writes to
     * searchAddressByPcbLiveData.
     */
    private MutableLiveData<SearchAddressDetailRes> searchAddressLiveData = new MutableLiveData<>();
    private MutableLiveData<SearchAddressLocationRes> searchAddressLocationLiveData = new MutableLiveData<>();
    private MutableLiveData<OCRRes.Response> ocrLiveData = new MutableLiveData<>();

    /**
     * Single and batch deletes also use separate fields of the same type. A screen must observe
     * the one matching the method it called.
     */
    private MutableLiveData<DeleteAddressRes> batchDeleteAddressLiveData = new MutableLiveData<>();
    private MutableLiveData<DeleteAddressRes> deleteAddressLiveData = new MutableLiveData<>();
    private MutableLiveData<SearchAddressRes> searchAddressByPcbLiveData = new MutableLiveData<>();

    /**
     * Set once in the constructor and never replaced, so every request and dispose use the same
     * repo and data source.
     */
    private AboutAddressRepo aboutAddressRepo;

    public AboutAddressViewModel() {
        super();

        // The data source receives this view model. The repo then holds that data source, so all
        // requests created here share it.
        aboutAddressRepo = new AboutAddressRepo(new AboutAddressDataResource(this));
    }

    /**
     * 解析地址
     *
     * @param addressReq
     * @param loadDialog
     */
    public void analysisAddress(AnalysisAdressReq addressReq, boolean loadDialog) {
        // The repo returns a new holder for each call, so each call registers one more observer
        // with mLifecycleOwner. LiveData removes that observer when the owner is destroyed.
        // observe must be called on the main thread, and while the owner is not at least started,
        // the result waits instead of being delivered.
        aboutAddressRepo.analysisAddress(addressReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<AnalysisAdressRes>() {
                    @Override
                    public void onChanged(@Nullable AnalysisAdressRes analysisAdressRes) {
                        // Copies the result, or null on failure, into the shared field. If call A
                        // is made before call B but B answers first, the field holds B's result
                        // and then A's. It ends with the last response to arrive, not the last one
                        // requested.
                        analysisAddressLiveData.setValue(analysisAdressRes);
                    }
                });
    }

    /**
     * 地址批量删除
     *
     * @param req
     * @param loadDialog
     */
    public void batchDeleteAddress(DeleteAddressReq req, boolean loadDialog) {
        aboutAddressRepo.batchDeleteAddress(req, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<DeleteAddressRes>() {
                    @Override
                    public void onChanged(@Nullable DeleteAddressRes res) {
                        // A null here means the batch delete failed. The UI cannot tell which
                        // items were affected from this field alone.
                        batchDeleteAddressLiveData.setValue(res);
                    }
                });
    }

    /**
     * 取消默认地址
     *
     * @param userAddressReq
     * @param loadDialog
     */
    public void cancelDefaultAddress(UserAddressReq userAddressReq, boolean loadDialog) {
        aboutAddressRepo.cancelDefaultAddress(userAddressReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<UserAddressRes>() {
                    @Override
                    public void onChanged(@Nullable UserAddressRes userAddressRes) {
                        // Only cancelDefaultAddress writes here. setDefaultAddress results go to
                        // setDefaultAddressLiveData.
                        cancelLiveData.setValue(userAddressRes);
                    }
                });
    }

    /**
     * 删除地址
     *
     * @param deleteAddressReq
     * @param loadDialog
     */
    public void deleteAddress(DeleteAddressReq deleteAddressReq, boolean loadDialog) {
        aboutAddressRepo.deleteAddress(deleteAddressReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<DeleteAddressRes>() {
                    @Override
                    public void onChanged(@Nullable DeleteAddressRes deleteAddressRes) {
                        // Single-delete results land here, separate from
                        // batchDeleteAddressLiveData.
                        deleteAddressLiveData.setValue(deleteAddressRes);
                    }
                });
    }

    public void dispose() {
        // Only delegates. It neither clears the fields nor removes observers that earlier calls
        // registered.
        aboutAddressRepo.dispose();
    }

    /**
     * Getters return the mutable holders themselves, the same instance on every call, so a caller
     * can also set or reset their values.
     */
    public MutableLiveData<AnalysisAdressRes> getAnalysisAddressLiveData() {
        return analysisAddressLiveData;
    }

    public MutableLiveData<DeleteAddressRes> getBatchDeleteAddressLiveData() {
        return batchDeleteAddressLiveData;
    }

    public MutableLiveData<UserAddressRes> getCancelLiveData() {
        return cancelLiveData;
    }

    /**
     * 根据县区编码查询省市区编码信息
     *
     * @param getCodeByCountyCodeReq
     * @param loadDialog
     */
    public void getCodeByCountyCode(GetCodeByCountyCodeReq getCodeByCountyCodeReq, boolean loadDialog) {
        aboutAddressRepo.getCodeByCountyCode(getCodeByCountyCodeReq, loadDialog)
                .observe(mLifecycleOwner, new Observer<GetCodeByCountyCodeRes>() {
                    @Override
                    public void onChanged(@Nullable GetCodeByCountyCodeRes response) {
                        getCodeLiveData.setValue(response);
                    }
                });
    }

    /**
     * 查询默认地址标识
     *
     * @param response
     * @param loadDialog
     */
    public void getDeafultAddressSign(SimpleReq response, boolean loadDialog) {
        // The parameter named response is the SimpleReq request sent to the repo, not a result.
        aboutAddressRepo.getDeafultAddressSign(response, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<DefaultAddressRes>() {
                    @Override
                    public void onChanged(@Nullable DefaultAddressRes defaultAddressRes) {
                        defaultAddressSignLiveData.setValue(defaultAddressRes);
                    }
                });
    }

    /**
     * This getter's name spells Livedata, unlike the field; it returns defaultAddressSignLiveData.
     */
    public MutableLiveData<DefaultAddressRes> getDefaultAddressSignLivedata() {
        return defaultAddressSignLiveData;
    }

    /**
     * Returns deleteAddressLiveData despite the shorter getter name.
     */
    public MutableLiveData<DeleteAddressRes> getDeleteAddressData() {
        return deleteAddressLiveData;
    }

    public MutableLiveData<GetCodeByCountyCodeRes> getGetCodeLiveData() {
        return getCodeLiveData;
    }

    public MutableLiveData<OCRRes.Response> getOcrLiveData() {
        return ocrLiveData;
    }

    public MutableLiveData<QueryUserAddressListRes> getQueryAddressListSignLiveData() {
        return queryAddressListSignLiveData;
    }

    public MutableLiveData<QuickSearchAddressRes> getQuickSearchAddressLiveData() {
        return quickSearchAddressLiveData;
    }

    public MutableLiveData<QuickSearchIndexRes> getQuickSearchIndexLiveData() {
        return quickSearchIndexLiveData;
    }

    public MutableLiveData<SaveUpdateUserAddressRes> getSaveAddressLiveData() {
        return saveAddressLiveData;
    }

    public MutableLiveData<SearchAddressRes> getSearchAddressByPcbLiveData() {
        return searchAddressByPcbLiveData;
    }

    public MutableLiveData<SearchAddressDetailRes> getSearchAddressLiveData() {
        return searchAddressLiveData;
    }

    public MutableLiveData<UserAddressRes> getSetDefaultAddressLiveData() {
        return setDefaultAddressLiveData;
    }

    public MutableLiveData<SaveUpdateUserAddressRes> getUpdateAddressLiveData() {
        return updateAddressLiveData;
    }

    /**
     * The getter name carries an m prefix that the field lacks; it returns
     * searchAddressLocationLiveData.
     */
    public MutableLiveData<SearchAddressLocationRes> getmSearchAddressLocationLiveData() {
        return searchAddressLocationLiveData;
    }

    /**
     * ocr识别
     *
     * @param bean
     * @param loadDialog
     */
    public void ocr(RequestBean bean, boolean loadDialog) {
        aboutAddressRepo.ocr(bean, loadDialog)
                .observe(mLifecycleOwner, new Observer<OCRRes.Response>() {
                    @Override
                    public void onChanged(@Nullable OCRRes.Response response) {
                        // Holds the nested OCRRes.Response, or null when recognition failed.
                        ocrLiveData.setValue(response);
                    }
                });
    }

    /**
     * 查询用户地址列表
     *
     * @param queryUserAddressListReq
     * @param loadDialog
     */
    public void queryAddressListSign(QueryUserAddressListReq queryUserAddressListReq, boolean loadDialog) {
        aboutAddressRepo.queryUserAddressListSign(queryUserAddressListReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<QueryUserAddressListRes>() {
                    @Override
                    public void onChanged(@Nullable QueryUserAddressListRes queryUserAddressListRes) {
                        // Repeated list queries overwrite this value, so the observer always
                        // receives the newest arrived list.
                        queryAddressListSignLiveData.setValue(queryUserAddressListRes);
                    }
                });
    }

    /**
     * 快速搜索地址
     *
     * @param quickSearchAddressReq
     * @param loadDialog
     */
    public void quickSearchAddress(QuickSearchAddressReq quickSearchAddressReq, boolean loadDialog) {
        aboutAddressRepo.quickSearchAddress(quickSearchAddressReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<QuickSearchAddressRes>() {
                    @Override
                    public void onChanged(@Nullable QuickSearchAddressRes quickSearchAddressRes) {
                        // Quick address search and quick index search feed separate fields, so
                        // their results never mix.
                        quickSearchAddressLiveData.setValue(quickSearchAddressRes);
                    }
                });
    }

    /**
     * 快速搜索地址索引
     *
     * @param quickSearchIndexReq
     * @param loadDialog
     */
    public void quickSearchIndex(QuickSearchIndexReq quickSearchIndexReq, boolean loadDialog) {
        aboutAddressRepo.quickSearchIndex(quickSearchIndexReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<QuickSearchIndexRes>() {
                    @Override
                    public void onChanged(@Nullable QuickSearchIndexRes quickSearchIndexRes) {
                        quickSearchIndexLiveData.setValue(quickSearchIndexRes);
                    }
                });
    }

    /**
     * 保存用户地址
     *
     * @param saveUpdateUserAddressReq
     * @param loadDialog
     */
    public void saveUserAddress(SaveUpdateUserAddressReq saveUpdateUserAddressReq, boolean loadDialog) {
        aboutAddressRepo.saveUserAddress(saveUpdateUserAddressReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<SaveUpdateUserAddressRes>() {
                    @Override
                    public void onChanged(@Nullable SaveUpdateUserAddressRes addressRes) {
                        // Receives only save results. Update results go to updateAddressLiveData.
                        saveAddressLiveData.setValue(addressRes);
                    }
                });
    }

    /**
     * 根据PCB搜地址
     *
     * @param searchAddressReq
     * @param loadDialog
     */
    public void searchAddressByPCB(SearchAddressReq searchAddressReq, boolean loadDialog) {
        aboutAddressRepo.searchAddressByPCB(searchAddressReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<SearchAddressRes>() {
                    @Override
                    public void onChanged(@Nullable SearchAddressRes searchAddressRes) {
                        // Fed by the PCB search, kept apart from the detail search field.
                        searchAddressByPcbLiveData.setValue(searchAddressRes);
                    }
                });
    }

    /**
     * 查询地址详情信息
     *
     * @param searchAddressDetailReq
     * @param loadDialog
     */
    public void searchAddressDetail(SearchAddressDetailReq searchAddressDetailReq, boolean loadDialog) {
        aboutAddressRepo.searchAddressDetail(searchAddressDetailReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<SearchAddressDetailRes>() {
                    @Override
                    public void onChanged(@Nullable SearchAddressDetailRes searchAddressDetailRes) {
                        searchAddressLiveData.setValue(searchAddressDetailRes);
                    }
                });
    }

    /**
     * 查询详细地址的位置信息
     *
     * @param searchAddressDetailReq
     * @param loadDialog
     */
    public void searchAddressLocation(SearchAddressDetailReq searchAddressDetailReq, boolean loadDialog) {
        aboutAddressRepo.searchAddressLocation(searchAddressDetailReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<SearchAddressLocationRes>() {
                    @Override
                    public void onChanged(@Nullable SearchAddressLocationRes searchAddressLocationRes) {
                        // Location results share the request type with the detail search but land
                        // in their own field.
                        searchAddressLocationLiveData.setValue(searchAddressLocationRes);
                    }
                });
    }

    /**
     * 设置默认地址
     *
     * @param userAddressReq
     * @param loadDialog
     */
    public void setDefaultAddress(UserAddressReq userAddressReq, boolean loadDialog) {
        aboutAddressRepo.setDefaultAddress(userAddressReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<UserAddressRes>() {
                    @Override
                    public void onChanged(@Nullable UserAddressRes userAddressRes) {
                        // Counterpart to cancelDefaultAddress, with its own field so the two
                        // outcomes are not confused.
                        setDefaultAddressLiveData.setValue(userAddressRes);
                    }
                });
    }

    /**
     * 修改用户地址信息
     *
     * @param saveUpdateUserAddressReq
     * @param loadDialog
     */
    public void updateUserAddress(SaveUpdateUserAddressReq saveUpdateUserAddressReq, boolean loadDialog) {
        aboutAddressRepo.updateUserAddress(saveUpdateUserAddressReq, loadDialog)
                .observe(this.mLifecycleOwner, new Observer<SaveUpdateUserAddressRes>() {
                    @Override
                    public void onChanged(@Nullable SaveUpdateUserAddressRes saveUpdateUserAddressReq) {
                        // The observer parameter named saveUpdateUserAddressReq holds the
                        // response, not the request.
                        updateAddressLiveData.setValue(saveUpdateUserAddressReq);
                    }
                });
    }
}
