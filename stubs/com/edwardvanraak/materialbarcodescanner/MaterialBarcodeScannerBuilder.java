/* Stand-in for the MaterialBarcodeScanner library's scanner builder: the settings BaarCodeActivity fills in
   before it makes the scanner. */
package com.edwardvanraak.materialbarcodescanner;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.vision.barcode.BarcodeDetector;

/**
 * There are no with-setters or build() here, unlike the library's builder.
 */
public class MaterialBarcodeScannerBuilder {
    public Activity mActivity;
    public ViewGroup mRootView;
    public CameraSource mCameraSource;
    public BarcodeDetector mBarcodeDetector;
    public boolean mUsed;
    public int mFacing;
    public boolean mAutoFocusEnabled;
    public MaterialBarcodeScanner.OnResultListener onResultListener;
    public boolean mBleepEnabled;
    public boolean mFlashEnabled;
    public int mBarcodeFormats;
    public String mText;
}
