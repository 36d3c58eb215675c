/*
 * Base repository; subclasses use the data source passed at construction.
 */
package com.prisalin.app.common.architecture.http.basic;

/**
 * Repository 基类，持有远程数据源
 */
public class BaseRepo<T> {

    protected T mRemoteDataSource;

    public BaseRepo(T remoteDataSource) {
        mRemoteDataSource = remoteDataSource;
    }
}
