/* Stand-in for Google's barcode detector: hands the frame's pixels on to ZXing, which reads QR codes and the common bar codes. */
package com.google.android.gms.vision.barcode;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import d.f.b.a.j.k.h5;

public class BarcodeDetector {
    public BarcodeDetector(h5 nativeDetector, Object unused) {
    }

    /** The barcode in the frame, or null when it holds none. */
    public Barcode detect(Bitmap frame) {
        // One code or null here; the library's detect takes a Frame and returns a SparseArray of
        // every barcode found.
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new Barcode(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText());
        } catch (ReaderException e) {
            return null;
        }
    }
}
