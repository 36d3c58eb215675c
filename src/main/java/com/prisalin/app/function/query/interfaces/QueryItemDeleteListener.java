/*
 * Callback for a tap on a query history row's delete icon, passing that row's position.
 */
package com.prisalin.app.function.query.interfaces;

/**
 * 查询历史点击删除图标监听
 */

public interface QueryItemDeleteListener {

    void onDelete(int pos);
}
