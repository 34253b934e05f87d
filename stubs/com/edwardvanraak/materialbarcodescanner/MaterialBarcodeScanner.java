/* Stand-in for the MaterialBarcodeScanner library's scanner: starting it gives the camera source's frame to the
   detector and hands a barcode found to the result listener. */
package com.edwardvanraak.materialbarcodescanner;

import com.google.android.gms.vision.barcode.Barcode;

public class MaterialBarcodeScanner {
    public final MaterialBarcodeScannerBuilder mMaterialBarcodeScannerBuilder;
    public OnResultListener onResultListener;

    public MaterialBarcodeScanner(MaterialBarcodeScannerBuilder builder) {
        mMaterialBarcodeScannerBuilder = builder;
    }

    public void setOnResultListener(OnResultListener listener) {
        onResultListener = listener;
    }

    /** Starts the scan: one frame from the camera source; a barcode found goes to the listener. */
    public void startScan() {
        // The library opens a scanning screen and reports later; here the listener runs within
        // startScan, or never.
        Barcode barcode = mMaterialBarcodeScannerBuilder.mCameraSource.takeFrame();
        if (barcode != null) {
            onResultListener.onResult(barcode);
        }
    }

    /** The result listener: receives the barcode read. */
    public static class OnResultListener {
        public void onResult(Barcode barcode) {
        }
    }
}
