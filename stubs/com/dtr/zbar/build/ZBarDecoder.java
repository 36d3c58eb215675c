// Stand-in for the ZBar JNI decoder (com.dtr.zbar.build.ZBarDecoder, native, not served by the
// registry). Stand-in written from the app's calls: it decodes with ZXing core (served) instead.
package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

public class ZBarDecoder {
    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * Decodes the barcode or QR code in the given crop of a luminance (Y) plane of
     * width x height; null when none is found.
     */
    public String decodeCrop(byte[] data, int width, int height, int left, int top, int cropWidth,
            int cropHeight) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, left,
                    top, cropWidth, cropHeight, false);
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
