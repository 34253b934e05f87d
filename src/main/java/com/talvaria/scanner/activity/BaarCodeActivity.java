/*
 * Scans a QR code or bar code and shows the decoded text in a dialog with a copy option. Each
 * click on the start area fills a MaterialBarcodeScannerBuilder's fields directly, repeats the
 * builder's own checks, creates the BarcodeDetector and CameraSource itself, and then starts the
 * scanner. The result listener stores the Barcode and passes its displayValue to showScanResult.
 * Back finishes the screen, and the help button opens Intro_Duc_Activity.
 */
package com.talvaria.scanner.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.talvaria.scanner.R;

import com.edwardvanraak.materialbarcodescanner.CameraSource;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScanner;
import com.edwardvanraak.materialbarcodescanner.MaterialBarcodeScannerBuilder;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import d.f.b.a.j.k.h5;
import d.f.b.a.j.k.o3;

public class BaarCodeActivity extends AppCompatActivity {
   public RelativeLayout startBarcodeLayout;
   /**
    * Last barcode delivered by the scanner, stored before its result dialog appears.
    */
   public Barcode scanner;
   /**
    * Assigned in showScanResult before show; the dialog's button handlers read this field to
    * dismiss it.
    */
   public AlertDialog resultDialog;
   public ImageView backButton;
   public ImageView howToUseButton;


   /**
    * Shows the scanned text in a dialog. A null text shows as "null" because of the string
    * concatenation. Copy puts the text on the clipboard under the label "label" and closes the
    * dialog.
    */
   public void showScanResult(final String text) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      LayoutInflater inflater = getLayoutInflater();
      View dialogView = inflater.inflate(R.layout.scan_result, null);
      TextView resultText = (TextView) dialogView.findViewById(R.id.text_id);
      Button copyButton = (Button) dialogView.findViewById(R.id.copy);
      Button cancelButton = (Button) dialogView.findViewById(R.id.cancel_btn);
      resultText.setText("" + text);
      copyButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // Reads the text back from the view, so the copied string is what was displayed,
            // including "null" for a null result.
            String scannedText = resultText.getText().toString();
            resultDialog.dismiss();
            ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", scannedText));
         }
      });
      cancelButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            resultDialog.dismiss();
         }
      });
      // Sets the inflated layout as the dialog's custom content directly on the builder's params,
      // with no layout resource id and no custom spacing.
      AlertController.AlertParams alertParams = builder.P;
      alertParams.mView = dialogView;
      alertParams.mViewLayoutResId = 0;
      alertParams.mViewSpacingSpecified = false;
      resultDialog = builder.create();
      // Valid only after create(), which builds the window; the custom drawable replaces the
      // default dialog background.
      resultDialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
      resultDialog.show();
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_baar_code);
      // Must follow setContentView, since banner_container is looked up in that layout.
      d.i.a.k.b(this).a((ViewGroup) findViewById(R.id.banner_container), d.i.a.k.F, d.i.a.k.K);
      startBarcodeLayout = (RelativeLayout) findViewById(R.id.start_barcode);
      backButton = (ImageView) findViewById(R.id.back_btn);
      howToUseButton = (ImageView) findViewById(R.id.how_to_use);
      // Reads a QR code or bar code on click

      startBarcodeLayout.setOnClickListener(new View.OnClickListener() {
         // A fresh builder is made on every click because the mUsed flag below rejects reuse of a
         // builder.
         public void onClick(View view) {
            MaterialBarcodeScannerBuilder scannerBuilder = new MaterialBarcodeScannerBuilder();
            Activity activity = BaarCodeActivity.this;
            scannerBuilder.mRootView = (ViewGroup) activity.findViewById(android.R.id.content);
            scannerBuilder.mActivity = activity;
            scannerBuilder.mAutoFocusEnabled = true;
            scannerBuilder.mBleepEnabled = true;
            // Only 0 and 1 pass the facing check further down; any other value throws
            // IllegalArgumentException.
            scannerBuilder.mFacing = 0;
            scannerBuilder.mText = "Scanning...";
            scannerBuilder.onResultListener = new MaterialBarcodeScanner.OnResultListener() {
               public void onResult(Barcode barcode) {
                  BaarCodeActivity.this.scanner = barcode;
                  showScanResult(barcode.displayValue);
               }
            };
            // Both checks run before mUsed is set, so a rejected builder is not marked as used.
            if (scannerBuilder.mUsed) {
               throw new RuntimeException("You must not reuse a MaterialBarcodeScanner builder");
            }
            if (scannerBuilder.mActivity == null) {
               throw new RuntimeException("Please pass an activity to the MaterialBarcodeScannerBuilder");
            }
            scannerBuilder.mUsed = true;
            // mAutoFocusEnabled is set to true above, so focus is always "continuous-picture".
            String focusMode = scannerBuilder.mAutoFocusEnabled ? "continuous-picture" : "fixed";
            Activity scannerActivity = scannerBuilder.mActivity;
            o3 detectorOptions = new o3();
            // mBarcodeFormats is not set in this handler, so the detector gets the builder's
            // default value.
            detectorOptions.b = scannerBuilder.mBarcodeFormats;
            h5 nativeDetector = new h5(scannerActivity, detectorOptions);
            // Stays null; it is the flash mode used when mFlashEnabled is off, which this handler
            // never turns on.
            String flashMode = null;
            scannerBuilder.mBarcodeDetector = new BarcodeDetector(nativeDetector, null);
            Activity context = scannerBuilder.mActivity;
            BarcodeDetector detector = scannerBuilder.mBarcodeDetector;
            CameraSource cameraSource = new CameraSource(null);
            // Neither check below can fail here: mActivity was checked non-null above and the
            // detector was just constructed.
            if (context == null) {
               throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
               throw new IllegalArgumentException("No detector supplied.");
            }
            cameraSource.mContext = context;
            int facing = scannerBuilder.mFacing;
            if (facing != 0 && facing != 1) {
               throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            cameraSource.mFacing = facing;
            // Flash is "torch" only when mFlashEnabled is set; otherwise flashMode stays null.
            cameraSource.mFlashMode = scannerBuilder.mFlashEnabled ? "torch" : flashMode;
            cameraSource.mFocusMode = focusMode;
            // Bound to this cameraSource and given the detector built above.
            cameraSource.mFrameProcessor = cameraSource.new FrameProcessingRunnable(detector);
            scannerBuilder.mCameraSource = cameraSource;
            // Created only after every builder field, including mCameraSource, has been set; the
            // result listener is then attached to the scanner itself.
            MaterialBarcodeScanner barcodeScanner = new MaterialBarcodeScanner(scannerBuilder);
            barcodeScanner.setOnResultListener(scannerBuilder.onResultListener);
            // Starts scanning; a decoded result comes back through onResult and opens the result
            // dialog.
            barcodeScanner.startScan();

         }
      });
      backButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // Closes this screen and returns to the previous one.
            finish();
         }
      });
      howToUseButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            startActivity(new Intent(getApplicationContext(), Intro_Duc_Activity.class));
         }
      });
   }


}
