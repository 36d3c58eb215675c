/*
 * Manages saved order templates through OrderTemplateRepo (create, list, update, delete one,
 * delete several, delete all) and also fetches an order estimate. Every request method observes
 * the repository result with mLifecycleOwner from BaseViewModel. Each emitted value, null
 * included, is copied into its own LiveData, which screens reach through the getters. Five
 * operations share the CommonRes type but write to five separate holders, so an observer can tell
 * which operation a CommonRes answers. None of these methods takes a loading flag, and dispose
 * hands cleanup to the repository.
 */
package com.prisalin.app.function.send.data.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prisalin.app.common.architecture.viewmodel.base.BaseViewModel;
import com.prisalin.app.function.send.bean.BatchDeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.CommonRes;
import com.prisalin.app.function.send.bean.CreateOrderTemplateReq;
import com.prisalin.app.function.send.bean.DeleteOrderTemplateReq;
import com.prisalin.app.function.send.bean.OrderEstimateReq;
import com.prisalin.app.function.send.bean.OrderTemplateListReq;
import com.prisalin.app.function.send.bean.OrderTemplateListRes;
import com.prisalin.app.function.send.bean.UpdateOrderTemplateReq;
import com.prisalin.app.function.send.data.dataresource.OrderTemplateDataResource;
import com.prisalin.app.function.send.data.repo.OrderTemplateRepo;
import com.prisalin.app.function.send.net.CommonReq;

import okhttp3.ResponseBody;

public class OrderTemplateViewModel extends BaseViewModel {

    /**
     * Built once in the constructor around an OrderTemplateDataResource that receives this view
     * model.
     */
    private final OrderTemplateRepo orderTemplateRepo;

    /**
     * Filled by createOrderTemplate, although the field name does not mention creation.
     */
    private final MutableLiveData<CommonRes> orderTemplateLiveData = new MutableLiveData<>();
    private final MutableLiveData<OrderTemplateListRes> orderTemplateListLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommonRes> deleteOrderTemplateLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommonRes> batchDeleteOrderTemplateLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommonRes> deleteAllOrderTemplateLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommonRes> updateOrderTemplateLiveData = new MutableLiveData<>();
    /**
     * Holds the raw OkHttp ResponseBody instead of a parsed bean. An OkHttp body is a one-shot
     * stream, so only one observer should read it, and that reader is responsible for parsing it.
     */
    private final MutableLiveData<ResponseBody> orderEstimateLiveData = new MutableLiveData<>();

    public OrderTemplateViewModel() {
        orderTemplateRepo = new OrderTemplateRepo(new OrderTemplateDataResource(this));
    }

    /**
     * Results go to batchDeleteOrderTemplateLiveData, which is kept apart from the single-delete
     * and delete-all holders.
     */
    public void batchDelOrderTemplate(BatchDeleteOrderTemplateReq request) {
        orderTemplateRepo.batchDelOrderTemplate(request).observe(mLifecycleOwner, new Observer<CommonRes>() {
            @Override
            public void onChanged(@Nullable CommonRes res) {
                batchDeleteOrderTemplateLiveData.setValue(res);
            }
        });
    }

    public void createOrderTemplate(CreateOrderTemplateReq request) {
        orderTemplateRepo.createOrderTemplate(request).observe(mLifecycleOwner, new Observer<CommonRes>() {
            @Override
            public void onChanged(@Nullable CommonRes res) {
                orderTemplateLiveData.setValue(res);
            }
        });
    }

    /**
     * Takes the generic CommonReq rather than a template-specific request. The answer goes to
     * deleteAllOrderTemplateLiveData.
     */
    public void delAllOrderTemplate(CommonReq request) {
        orderTemplateRepo.delAllOrderTemplate(request).observe(mLifecycleOwner, new Observer<CommonRes>() {
            @Override
            public void onChanged(@Nullable CommonRes res) {
                deleteAllOrderTemplateLiveData.setValue(res);
            }
        });
    }

    /**
     * A single-template delete publishes only to deleteOrderTemplateLiveData. The template list
     * holder is not refreshed here.
     */
    public void deleteOrderTemplate(DeleteOrderTemplateReq request) {
        orderTemplateRepo.deleteOrderTemplate(request).observe(mLifecycleOwner, new Observer<CommonRes>() {
            @Override
            public void onChanged(@Nullable CommonRes res) {
                deleteOrderTemplateLiveData.setValue(res);
            }
        });
    }

    /**
     * Delegates to the repository. The LiveData fields keep their last values after this call.
     */
    public void dispose(){
        orderTemplateRepo.dispose();
    }

    public MutableLiveData<CommonRes> getBatchDeleteOrderTemplateLiveData() {
        return batchDeleteOrderTemplateLiveData;
    }

    public MutableLiveData<CommonRes> getDeleteAllOrderTemplateLiveData() {
        return deleteAllOrderTemplateLiveData;
    }

    public MutableLiveData<CommonRes> getDeleteOrderTemplateLiveData() {
        return deleteOrderTemplateLiveData;
    }

    /**
     * The estimate body is passed through untouched, so parsing and closing it fall to whoever
     * observes orderEstimateLiveData.
     */
    public void getOrderEstimate(OrderEstimateReq request) {
        orderTemplateRepo.getOrderEstimate(request).observe(mLifecycleOwner, new Observer<ResponseBody>() {
            @Override
            public void onChanged(@Nullable ResponseBody res) {
                orderEstimateLiveData.setValue(res);
            }
        });
    }

    public MutableLiveData<ResponseBody> getOrderEstimateLiveData() {
        return orderEstimateLiveData;
    }

    /**
     * orderTemplateListLiveData keeps only the latest list. A refresh after create, update or
     * delete must be requested by the caller, because nothing here chains one.
     */
    public void getOrderTemplateList(OrderTemplateListReq request) {
        orderTemplateRepo.getOrderTemplateList(request).observe(mLifecycleOwner, new Observer<OrderTemplateListRes>() {
            @Override
            public void onChanged(@Nullable OrderTemplateListRes res) {
                orderTemplateListLiveData.setValue(res);
            }
        });
    }

    public MutableLiveData<OrderTemplateListRes> getOrderTemplateListLiveData() {
        return orderTemplateListLiveData;
    }

    /**
     * This is the holder that createOrderTemplate fills, despite its getter naming no operation.
     */
    public MutableLiveData<CommonRes> getOrderTemplateLiveData() {
        return orderTemplateLiveData;
    }

    public MutableLiveData<CommonRes> getUpdateOrderTemplateLiveData() {
        return updateOrderTemplateLiveData;
    }

    /**
     * Update results go to updateOrderTemplateLiveData alone, so an update never changes what the
     * create holder shows.
     */
    public void updateOrderTemplate(UpdateOrderTemplateReq request) {
        orderTemplateRepo.updateOrderTemplate(request).observe(mLifecycleOwner, new Observer<CommonRes>() {
            @Override
            public void onChanged(@Nullable CommonRes res) {
                updateOrderTemplateLiveData.setValue(res);
            }
        });
    }
}
