/*
 * Screen that turns a camera shot or a gallery image into a straightened, filtered JPG. Both
 * picture sources lead to straighten, whose result is stored in SharedCache.deleteIcon before
 * EffectActivity starts with request 3. When that returns OK, save writes SharedCache.shareIcon as
 * a timestamped JPG and opens ImageDetailsActivity on it. DocumentScanner does the corner
 * detection and the perspective warp. Any result other than OK is ignored.
 */
package com.talvaria.scanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.ScanDocumentAdListener;
import app.ads.ScanDocumentFailedAdListener;
import app.model.SharedCache;
import app.scan.DocumentScanner;
import org.opencv.core.Point;
import org.opencv.core.MatOfPoint2f;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a picture from the camera (1) or the gallery (2), straightens the document found in it,
 * lets EffectActivity (3) filter it and saves the result as a JPG in Downloads/CamScan.
 */
public class ScanDocumentActivity extends AdScreenActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_document);
        loadNativeAd(new ScanDocumentAdListener(this), new ScanDocumentFailedAdListener(this));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.camera_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_IMAGE_CAPTURE without an output URI returns only a small bitmap in the
                // "data" extra, which is what request 1 reads below.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            }
        });
        findViewById(R.id.gallery_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 2);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled step, including backing out of EffectActivity, ends the flow without saving.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // Request 3 is the return from EffectActivity: the bitmap held in
            // SharedCache.shareIcon is saved, and no new picture is processed.
            if (requestCode == 3) {
                save(SharedCache.shareIcon);
                return;
            }
            // Camera results carry the bitmap itself; gallery results carry a URI to decode.
            Bitmap picture = requestCode == 1 ? (Bitmap) data.getParcelableExtra("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            // The straightened picture is handed on through the static SharedCache.deleteIcon
            // field, not through the intent.
            SharedCache.deleteIcon = straighten(picture);
            // Starting for result with code 3 brings control back here for the save step.
            startActivityForResult(new Intent(this, EffectActivity.class), 3);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The document found in the picture, warped upright to its four corners; the whole picture
     * when none is found.
     */
    public static Bitmap straighten(Bitmap picture) {
        DocumentScanner scanner = new DocumentScanner();
        MatOfPoint2f quad = scanner.detectDocument(picture);
        if (quad == null) {
            return picture;
        }
        // Corners are passed in the order toArray gives them; DocumentScannerTest shows that
        // warpToQuad re-sorts them by position itself.
        Point[] corners = quad.toArray();
        return scanner.warpToQuad(picture, (float) corners[0].x, (float) corners[0].y, (float) corners[1].x, (float) corners[1].y,
                (float) corners[2].x, (float) corners[2].y, (float) corners[3].x, (float) corners[3].y);
    }

    /**
     * Writes the picture as Downloads/CamScan/<timestamp>.jpg and opens its details.
     */
    public void save(Bitmap picture) throws IOException {
        // The same CamScan folder that MyDocumentActivity lists and Id_CardActivity writes to.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CamScan");
        folder.mkdirs();
        // The millisecond timestamp gives each save its own name, so earlier scans are kept.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        startActivity(new Intent(this, ImageDetailsActivity.class)
                .putExtra("img", Uri.fromFile(file).toString()).putExtra("name", file.getName()));
    }

    /**
     * Binds a loaded ad into this screen's ad view through bindAd.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        bindAd(nativeAd, adView);
    }
}
