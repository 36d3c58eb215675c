/*
 * Contract the repository uses for the remote data source: two asynchronous requests that report
 * through RequestMultiplyCallback, each with a flag for showing a loading dialog, plus dispose to
 * release pending work.
 */
package com.prisalin.app.function.queryban.net;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.queryban.bean.ContraBandReq;
import com.prisalin.app.function.queryban.bean.ContraBandRes;
import com.prisalin.app.function.queryban.bean.ContrabandCountryReq;
import com.prisalin.app.function.queryban.bean.ContrabandCountryRes;
import com.prisalin.app.function.send.data.IDispose;

public interface IContraBand extends IDispose {

    @Override
    void dispose();

    void getContraband(ContraBandReq req, boolean isNeedLoadingDialog, RequestMultiplyCallback<ContraBandRes> callback);

    void getContrabandCountrys(ContrabandCountryReq req, boolean isNeedLoadingDialog, RequestMultiplyCallback<ContrabandCountryRes> callback);
}
