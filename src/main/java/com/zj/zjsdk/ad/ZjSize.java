package com.zj.zjsdk.ad;

/**
 * 模板渲染大小
 */
public class ZjSize {
    private int height;
    private int width;

    /**
     * 模板渲染大小
     * @param width 宽
     * @param height 高
     */
    public ZjSize(int width, int height) {
        this.height = height;
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
