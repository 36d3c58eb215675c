package com.prisalin.app.function.my.interfaces;

/**
 * 帮助界面点击监听
 */
public interface HelpClickListener {
    /**
     * 左侧列表点击回调
     *
     * @param position 选中列表对应位置
     */
    void onTitleClick(int position);

    /**
     * 问题回调
     *
     * @param classifyId   问题所属便签id
     * @param qiteId 问题id
     * @param title  问题标题
     */
    void onQuestionClick(String classifyId, String qiteId, String title);

}
