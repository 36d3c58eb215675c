/*
 * Retrofit interface that fetches any URL as a streamed body, so the whole file is not buffered in
 * memory.
 */
package com.prisalin.app.common.architecture.http.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

}
