/*
 * Command a ViewModel sends to its page: the action code is fixed at construction, and the message
 * stays null until set.
 */
package com.prisalin.app.common.architecture.event;

/**
 * ViewModel 发给页面的动作：1 显示加载，2 隐藏加载，3 提示，4 关闭页面，5 设置成功结果
 */
public class BaseActionEvent {

    /**
     * Codes run from 1 to 5 with no zero, so an action of 0 matches none of them.
     */
    public static final int SHOW_LOADING_DIALOG = 1;
    public static final int DISMISS_LOADING_DIALOG = 2;
    public static final int SHOW_TOAST = 3;
    public static final int FINISH = 4;
    public static final int FINISH_WITH_RESULT_OK = 5;

    private final int action;

    private String message;

    public BaseActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
