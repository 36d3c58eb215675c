/*
 * Declares create, read, update and delete of preference records, plus fetching one record's
 * detail. Every method has the same asynchronous shape: a request object, a loading flag and a
 * callback typed to the matching response, with nothing returned. Each operation has its own
 * request and response pair instead of a shared result type.
 */
package com.prisalin.app.function.send.data;

import com.prisalin.app.common.architecture.http.basic.callback.RequestMultiplyCallback;
import com.prisalin.app.function.send.bean.AddPreferenceReq;
import com.prisalin.app.function.send.bean.AddPreferenceRes;
import com.prisalin.app.function.send.bean.DeletePreferenceReq;
import com.prisalin.app.function.send.bean.DeletePreferenceRes;
import com.prisalin.app.function.send.bean.GetPreferencesReq;
import com.prisalin.app.function.send.bean.GetPreferencesRes;
import com.prisalin.app.function.send.bean.PreferenceDetailReq;
import com.prisalin.app.function.send.bean.PreferenceDetailRes;
import com.prisalin.app.function.send.bean.UpdatePreferenceReq;
import com.prisalin.app.function.send.bean.UpdatePreferenceRes;

public interface IPreference extends IDispose {

    void getPreferenceList(GetPreferencesReq req, boolean loading, RequestMultiplyCallback<GetPreferencesRes> callback);

    void addPreference(AddPreferenceReq req, boolean loading, RequestMultiplyCallback<AddPreferenceRes> callback);

    void deletePreference(DeletePreferenceReq req, boolean loading, RequestMultiplyCallback<DeletePreferenceRes> callback);

    void getPreferenceDetail(PreferenceDetailReq req, boolean loading, RequestMultiplyCallback<PreferenceDetailRes> callback);

    void updatePreference(UpdatePreferenceReq req, boolean loading, RequestMultiplyCallback<UpdatePreferenceRes> callback);

    @Override
    void dispose();
}
