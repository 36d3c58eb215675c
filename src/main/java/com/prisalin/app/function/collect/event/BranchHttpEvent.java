package com.prisalin.app.function.collect.event;

/**
 * 描述：网点收藏
 */
public class BranchHttpEvent {
}
