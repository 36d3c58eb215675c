package com.prisalin.app.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计工具类
 * 友盟统计
 */
public class StatisticUtil {
    /**
     * onEvent
     * @param ctx Context
     * @param eventID 事件ID
     * @param label 标签
     */
    public static void onEvent(Context ctx,String eventID,String label){
        // An empty label sends the event with no label at all rather than with an empty one.
        if (StringUtils.isEmpty(label)) {
            //没有 label
            MobclickAgent.onEvent(ctx, eventID);
        } else {
            //有 label
            MobclickAgent.onEvent(ctx,eventID, label);
        }
    }

    /**
     * onEvent
     * @param ctx Context
     * @param eventID String
     */
    public static void onEvent(Context ctx,String eventID){
        MobclickAgent.onEvent(ctx, eventID);
    }

}
