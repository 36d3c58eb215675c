/*
 * Declares two lifecycle calls: init to set up resources, release to free them.
 */
package com.prisalin.app.function.home.jsCallCommand;

public interface IManager {
    void init();//命令初始化
    void release();//命令资源回收
}
