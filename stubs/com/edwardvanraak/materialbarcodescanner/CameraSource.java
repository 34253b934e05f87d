/* Stand-in for the MaterialBarcodeScanner library's camera source: the camera is a device, so its frame is the
   picture file named by the system property scanner.camera.image. */
package com.edwardvanraak.materialbarcodescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public class CameraSource {
    public Context mContext;
    public int mFacing;
    public String mFlashMode;
    public String mFocusMode;
    public FrameProcessingRunnable mFrameProcessor;

    public CameraSource(Object unused) {
    }

    /** Takes a frame and gives it to the frame processor: the barcode found, or null (no setting, no file). */
    public Barcode takeFrame() {
        String path = System.getProperty("scanner.camera.image");
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        // One frame is taken per call, on the calling thread, whereas the library streams preview
        // frames to the detector on its own thread.
        return frame == null ? null : mFrameProcessor.process(frame);
    }

    /** Frame processor: gives each frame to the detector. */
    public class FrameProcessingRunnable {
        public final BarcodeDetector mDetector;

        public FrameProcessingRunnable(BarcodeDetector detector) {
            mDetector = detector;
        }

        public Barcode process(Bitmap frame) {
            return mDetector.detect(frame);
        }
    }
}
