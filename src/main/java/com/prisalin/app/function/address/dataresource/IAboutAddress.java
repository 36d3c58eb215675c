/*
 * Declares the address operations a remote data source offers: parsing, searching, listing,
 * saving, updating, deleting and default-address handling, plus one recognition call on a generic
 * RequestBean. Each method takes a typed request, the isBaseWutongReq flag and a
 * RequestMultiplyCallback typed to its response, and returns void, so every result arrives only
 * through the callback. The interface extends IDispose and redeclares dispose, so code holding
 * this type can tear the data source down without knowing the implementing class. Argument order
 * is not uniform: getDeafultAddressSign and queryUserAddressListSign take the callback before the
 * flag, while all the other methods take the flag first.
 */
package com.prisalin.app.function.address.dataresource;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.common.net.RequestBean;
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
import com.prisalin.app.function.send.data.IDispose;

/**
 * Method names such as cancelDeafultAddress and getDeafultAddressSign must be used exactly as
 * spelled, because the implementation overrides them by these names.
 */
public interface IAboutAddress extends IDispose {


    /**
     * 解析地址
     *
     * @param simpleReq
     */
    void analysisAddress(AnalysisAdressReq simpleReq, boolean isBaseWutongReq, RequestMultiplyCallback<AnalysisAdressRes> _commonCallBack);

    /**
     * 批量删除地址
     *
     * @param simpleReq
     */
    void batchDeleteAddress(DeleteAddressReq simpleReq, boolean isBaseWutongReq, RequestMultiplyCallback<DeleteAddressRes> _commonCallBack);

    /**
     * 取消默认地址
     *
     * @param simpleReq
     */
    void cancelDeafultAddress(UserAddressReq simpleReq, boolean isBaseWutongReq, RequestMultiplyCallback<UserAddressRes> _commonCallBack);

    /**
     * 删除地址
     *
     * @param simpleReq
     */
    void deleteAddress(DeleteAddressReq simpleReq, boolean isBaseWutongReq, RequestMultiplyCallback<DeleteAddressRes> _commonCallBack);

    /**
     * In AboutAddressDataResource this disposes the CompositeDisposable filled by addDisposable,
     * and a guard there makes a second call do nothing.
     */
    @Override
    void dispose();

    /**
     * 获取区域代码
     *
     * @param simpleReq
     */
    void getCodeByCountyCode(GetCodeByCountyCodeReq simpleReq, boolean isBaseWutongReq, RequestMultiplyCallback<GetCodeByCountyCodeRes> _commonCallBack);

    /**
     * 获取默认地址
     *
     * @param simpleReq
     */
    void getDeafultAddressSign(SimpleReq simpleReq, RequestMultiplyCallback<DefaultAddressRes> _commonCallBack, boolean isBaseWutongReq);

    /**
     * 查询用户地址列表
     *
     * @param simpleReq
     */
    void queryUserAddressListSign(QueryUserAddressListReq simpleReq, RequestMultiplyCallback<QueryUserAddressListRes> _commonCallBack, boolean isBaseWutongReq);

    /**
     * 快速搜索地址
     *
     * @param quickSearchAddressReq
     */
    void quickSearchAddress(QuickSearchAddressReq quickSearchAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<QuickSearchAddressRes> _commonCallBack);

    /**
     * 快速搜索索引
     *
     * @param quickSearchIndexReq
     */
    void quickSearchIndex(QuickSearchIndexReq quickSearchIndexReq, boolean isBaseWutongReq, RequestMultiplyCallback<QuickSearchIndexRes> _commonCallBack);

    /**
     * 保存用户地址
     *
     * @param saveUpdateUserAddressReq
     */
    void saveUserAddress(SaveUpdateUserAddressReq saveUpdateUserAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<SaveUpdateUserAddressRes> _commonCallBack);

    /**
     * 搜索地址
     *
     * @param searchAddressReq
     */
    void searchAddressByPCB(SearchAddressReq searchAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<SearchAddressRes> _commonCallBack);

    /**
     * 查询地址详情
     *
     * @param searchAddressDetailReq
     */
    void searchAddressDetail(SearchAddressDetailReq searchAddressDetailReq, boolean isBaseWutongReq, RequestMultiplyCallback<SearchAddressDetailRes> _commonCallBack);

    /**
     * 查询地址位置
     *
     * @param searchAddressDetailReq
     */
    void searchAddressLocation(SearchAddressDetailReq searchAddressDetailReq, boolean isBaseWutongReq, RequestMultiplyCallback<SearchAddressLocationRes> _commonCallBack);

    /**
     * 设置默认地址
     *
     * @param quickSearchAddressReq
     */
    void setDefaultAddress(UserAddressReq quickSearchAddressReq, boolean isBaseWutongReq, RequestMultiplyCallback<UserAddressRes> _commonCallBack);

    /**
     * 修改用户地址
     *
     * @param updateUserAddreq
     */
    void updateUserAddress(SaveUpdateUserAddressReq updateUserAddreq, boolean isBaseWutongReq, RequestMultiplyCallback<SaveUpdateUserAddressRes> _commonCallBack);

    /**
     * OCR识别
     *
     * @param requestBean
     * @param isBaseWutongReq
     * @param _commonCallBack
     */
    void OCR(RequestBean requestBean, boolean isBaseWutongReq, RequestMultiplyCallback<OCRRes.Response> _commonCallBack);
}
