/*
 * Relays fee and service checks from the repository into four long-lived LiveData fields that the
 * UI observes through getters. Each request method observes the repository's new result LiveData
 * with mLifecycleOwner and copies every value across. Only the insurance path changes the payload:
 * it writes the caller's original value onto the response body before publishing. dispose forwards
 * to the repository.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.send.bean.CollectServiceReq;
import com.prisalin.app.function.send.bean.InsurancePriceReq;
import com.prisalin.app.function.send.bean.PhonixCommonRes;
import com.prisalin.app.function.send.data.dataresource.AboutFeeDataResource;
import com.prisalin.app.function.send.data.repo.AboutFeeRepo;
import com.prisalin.app.model.BodyVerifyRes;
import com.prisalin.app.model.CodFeeBean;
import com.prisalin.app.model.SignReturnOpenBean;
import com.prisalin.app.model.VerifyData;
import com.prisalin.app.model.VerifyReq;

public class AboutFeeViewModel extends BaseViewModel {
    /**
     * Built as a field initializer with a data resource that holds this view model; it is final,
     * so one repository serves every request until dispose.
     */
    private final AboutFeeRepo repo = new AboutFeeRepo(new AboutFeeDataResource(this));

    private final MutableLiveData<PhonixCommonRes> insuranceLiveData;

    private final MutableLiveData<PhonixCommonRes> collectServiceLiveData;

    private final MutableLiveData<BodyVerifyRes<CodFeeBean>> codFeeLiveData;

    private final MutableLiveData<BodyVerifyRes<SignReturnOpenBean>> signReturnLiveData;

    {
        // All four fields are final and assigned only here, so the getters always return the same
        // instances to observers.
        insuranceLiveData = new MutableLiveData<>();
        collectServiceLiveData = new MutableLiveData<>();
        codFeeLiveData = new MutableLiveData<>();
        signReturnLiveData = new MutableLiveData<>();
    }

    public void dispose() {
        repo.dispose();
    }

    public MutableLiveData<BodyVerifyRes<CodFeeBean>> getCodFeeLiveData() {
        return codFeeLiveData;
    }

    /**
     * The BodyVerifyRes result is passed through unchanged, null included.
     */
    public void getCodServiceFee(VerifyReq<VerifyData> body, boolean isShow) {
        repo.getCodServiceFee(body, isShow)
                .observe(mLifecycleOwner, new Observer<BodyVerifyRes<CodFeeBean>>() {
                    @Override
                    public void onChanged(@Nullable BodyVerifyRes<CodFeeBean> codFeeBean) {
                        codFeeLiveData.setValue(codFeeBean);
                    }
                });
    }

    public MutableLiveData<PhonixCommonRes> getCollectServiceLiveData() {
        return collectServiceLiveData;
    }

    public MutableLiveData<PhonixCommonRes> getInsuranceLiveData() {
        return insuranceLiveData;
    }

    /**
     * oriValue is captured by the observer and written onto the response body, so observers
     * receive the input value together with the quote. For example, a call with oriValue "500"
     * publishes a body whose setOriValue received "500". When the response or its body is null,
     * the value is published without that step.
     */
    public void getInsurancePrice(InsurancePriceReq body, final String oriValue, boolean isShow) {
        repo.getInsurancePrice(body, isShow)
                .observe(mLifecycleOwner, new Observer<PhonixCommonRes>() {
                    @Override
                    public void onChanged(@Nullable PhonixCommonRes insuranceRes) {
                        if (insuranceRes != null && insuranceRes.getBody() != null) {
                            insuranceRes.getBody().setOriValue(oriValue);
                        }
                        insuranceLiveData.setValue(insuranceRes);
                    }
                });
    }

    /**
     * Exposes signReturnLiveData, which only validSignReturnService fills.
     */
    public MutableLiveData<BodyVerifyRes<SignReturnOpenBean>> getmSignReturnLiveData() {
        return signReturnLiveData;
    }

    /**
     * Uses the same PhonixCommonRes type as the insurance path but writes to a separate LiveData,
     * so the two results never overwrite each other.
     */
    public void validCollectService(CollectServiceReq body, boolean isShow) {
        repo.validCollectService(body, isShow)
                .observe(mLifecycleOwner, new Observer<PhonixCommonRes>() {
                    @Override
                    public void onChanged(@Nullable PhonixCommonRes collectServiceRes) {
                        collectServiceLiveData.setValue(collectServiceRes);
                    }
                });
    }

    /**
     * Each call adds another observer that stays until mLifecycleOwner is destroyed.
     */
    public void validSignReturnService(VerifyReq<VerifyData> body, boolean isShow) {
        repo.validSignReturnService(body, isShow)
                .observe(mLifecycleOwner, new Observer<BodyVerifyRes<SignReturnOpenBean>>() {
                    @Override
                    public void onChanged(@Nullable BodyVerifyRes<SignReturnOpenBean> signReturnOpenBean) {
                        signReturnLiveData.setValue(signReturnOpenBean);
                    }
                });

    }
}
