/*
 * Fetches an order list through a repository and publishes it through LiveData, tagging the
 * response body with the keyword the caller supplied. Both getOrderList overloads end in the
 * three-argument form. That form observes the repository result with mLifecycleOwner and sets
 * orderListLiveData.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.send.bean.OrderListReq;
import com.prisalin.app.function.send.bean.OrderListRes;
import com.prisalin.app.function.send.data.dataresource.GetMailDataResource;
import com.prisalin.app.function.send.data.repo.GetMailRepo;

public class GetMailViewModel extends BaseViewModel {

    private final MutableLiveData<OrderListRes> orderListLiveData = new MutableLiveData<>();

    private GetMailRepo mailRepo;

    public GetMailViewModel() {
        mailRepo = new GetMailRepo(new GetMailDataResource(this));
    }

    public void dispose(){
        mailRepo.dispose();
    }

    public void getOrderList(OrderListReq request, boolean isShowLoading) {
        // Passes a null keyword, so a response body from this form has its keyword set to null.
        this.getOrderList(request, null, isShowLoading);

    }

    public MutableLiveData<OrderListRes> getOrderListLiveData() {
        return orderListLiveData;
    }

    /**
     * keyWords is not sent to the repository; it is only attached to the response afterwards. For
     * example, getOrderList(req, "shoes", true) yields a body whose keyword is "shoes". A null
     * response, or one without a body, skips the tagging and is still published.
     */
    public void getOrderList(OrderListReq request, String keyWords, boolean isShowLoading) {
        mailRepo.getOrderList(request, isShowLoading).observe(mLifecycleOwner, new Observer<OrderListRes>() {
            @Override
            public void onChanged(@Nullable OrderListRes res) {
                if (res != null) {
                    if (res.getBody() != null) {
                        res.getBody().setKeyword(keyWords);
                    }
                }
                orderListLiveData.setValue(res);
            }
        });
    }
}
