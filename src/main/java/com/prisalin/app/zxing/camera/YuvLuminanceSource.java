/*
 * Exposes one rectangle of a planar YUV frame to ZXing as luminance data by wrapping a
 * PlanarYUVLuminanceSource over the same array and forwarding every row and matrix read to it.
 */
package com.prisalin.app.zxing.camera;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * YUV 图像（Y 平面在前）中一个矩形区域的亮度数据
 */
public class YuvLuminanceSource extends LuminanceSource {

    private final PlanarYUVLuminanceSource source;

    public YuvLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        // The final false asks for no horizontal flip, so rows come out in the frame's own
        // left-to-right order.
        source = new PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, left, top, width, height, false);
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        return source.getRow(y, row);
    }

    @Override
    public byte[] getMatrix() {
        return source.getMatrix();
    }
}
