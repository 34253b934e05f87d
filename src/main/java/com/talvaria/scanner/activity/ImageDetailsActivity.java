/*
 * Shows one image handed over by the launching intent and lets the user export it as a single-page
 * A4 PDF, while also requesting a native ad. onCreate fires the ad request first, then reads the
 * "img" and "name" extras, previews the image with Glide and wires the buttons. The PDF button
 * decodes the image into a Bitmap through the content resolver and passes it to savePdf, which
 * writes into the public Downloads folder. populateNativeAdView copies a loaded ad's assets into a
 * UnifiedNativeAdView, hiding the views for assets the ad lacks.
 */
package com.talvaria.scanner.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.admanager.AdsManager;
import app.ads.ImageDetailsAdListener;
import app.ads.ImageDetailsFailedAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdLoader;
import d.f.b.a.j.a.bk2;
import d.f.b.a.j.a.db;
import d.f.b.a.j.a.el2;
import d.f.b.a.j.a.f5;
import d.f.b.a.j.a.q5;
import d.f.b.a.j.a.sl2;
import d.f.b.a.j.a.w2;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageDetailsActivity extends AppCompatActivity {
    public Button pdfButton;
    public ImageView backButton;
    public UnifiedNativeAd nativeAd;
    public String storagePath;
    public Intent intent;
    public ImageView imagePreview;
    /**
     * Set in onCreate: imageUrl from the "img" extra, used as a URI for both the preview and the
     * PDF decode, and imageName from "name", used as the title and as the PDF file name stem.
     */
    public String imageUrl,imageName;
    public TextView titleView;


    /**
     * Embeds mBitmap as the only page of an A4 PDF at Downloads/CamScan/<name>_DOC.pdf and shows a
     * toast on success. For example, name "Receipt" gives Downloads/CamScan/Receipt_DOC.pdf, and a
     * null name gives null_DOC.pdf through string concatenation. IO and iText errors are only
     * printed, so the caller gets no result either way.
     */
    public final void savePdf(Bitmap mBitmap, String name) {
        try {
            File file;
            File root;
            root = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "CamScan" );// Path + folder name
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String timeStamp = dateFormat.format(date);
            File sdCardDirectory = new File(storagePath+"/"+timeStamp+".pdf");
            name = name + "_DOC.pdf";
            file =  new File ( root, name );
            // The CamScan folder is made if it does not exist yet.
            root.mkdirs();
            if (!file.exists()) {
                file.createNewFile();
            }
            Document document = new Document(PageSize.A4,35,35,35,35);
            // The writer has to be registered before open() so that everything added afterwards
            // goes to this stream. FileOutputStream truncates an existing file, so a second export
            // under the same name replaces the first.
            PdfWriter.getInstance(document, new FileOutputStream(file.getAbsoluteFile()));
            document.open();
            //mBitmap is the bitmap object
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            Image image = Image.getInstance(byteArrayOutputStream.toByteArray());
            image.scaleToFitLineWhenOverflow = true;
            // scaleToFit keeps the aspect ratio within 595 x 842 points, so a 1190 x 842 bitmap
            // becomes 595 x 421 (factor 0.5). The overflow flag above lets iText shrink it again
            // when it is wider than the space between the margins.
            image.scaleToFit(PageSize.A4);
            image.alignment = 5;
            image.border = 14;
            image.border = R.color.white;
            document.add(image);
            // close() finishes the PDF structure and closes the stream through the writer; without
            // it the file is left incomplete.
            document.close();
            Toast.makeText(getApplicationContext(),"Save PDF_ID"+"File Sucessfully",Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }catch (DocumentException e){
            e.printStackTrace();
        }
    }
    /**
     * The ad loader builder gets three registrations: the loaded-ad listener, options with muted
     * video, and the failed-ad listener. Each is in its own try, so a RemoteException in one is
     * logged and the rest still run. The request is sent before any view is looked up, and results
     * arrive later through those listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);
        // Build the native ad loader and request an ad
        String adUnitId = AdsManager.nativeAdId;
        d.f.b.a.f.q.l.a(this, "context cannot be null");
        sl2 adLoaderBuilder = el2.j.b.a(this, adUnitId, new db());
        ImageDetailsAdListener adLoadedListener = new ImageDetailsAdListener(this);
        try {
            // Each setup step logs its own failure and the rest of onCreate continues.
            adLoaderBuilder.a(new q5(adLoadedListener));
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.c("Failed to add google native ad listener", e);
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.startMuted = true;
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.videoOptions = videoOptions;
        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new w2(nativeAdOptions));
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.c("Failed to specify native ad options", e);
        }
        ImageDetailsFailedAdListener adListener = new ImageDetailsFailedAdListener(this);
        try {
            adLoaderBuilder.a(new bk2(adListener));
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.c("Failed to set AdListener.", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.P0());
        } catch (RemoteException e) {
            d.f.b.a.f.q.l.b("Failed to build AdLoader.", e);
            adLoader = null;
        }
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.a.d.add("TEST_DEVICE_ID_PLACEHOLDER");
        adLoader.loadAd(new AdRequest(adRequestBuilder));

        imagePreview = findViewById(R.id.imag_btn);
        pdfButton = findViewById(R.id.pdf_btn);
        titleView = findViewById(R.id.title_n);
        backButton = findViewById(R.id.back_btn);
        intent = getIntent();
        imageUrl = intent.getStringExtra("img");
        imageName = intent.getStringExtra("name");
        // Appending to a StringBuilder turns a null name into the text null instead of throwing.
        titleView.setText(new StringBuilder().append("").append(imageName).toString());
        // Glide loads asynchronously, so the preview can appear after onCreate returns.
        Glide.with(this).load(imageUrl).into(imagePreview);

        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The full image is decoded again on every tap, so imageUrl must be a URI the
                    // content resolver can open. An unreadable URI lands in the IOException
                    // branch, and no PDF is written.
                    Bitmap mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver() , Uri.parse(imageUrl));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                    savePdf(mBitmap,imageName);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            finish();
            }
        });
    }
    /**
     * Registers each asset view with adView and fills it from nativeAd, then calls setNativeAd
     * once every asset is set. The casts require the layout to provide a TextView headline, body,
     * price and store, a Button call to action, an ImageView icon and a RatingBar. A missing text
     * asset or rating uses INVISIBLE, which keeps its space, while a missing icon uses GONE, which
     * closes up the layout.
     */
    public final void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        // Registering the MediaView lets the SDK draw the ad's main image or video into it; it is
        // not filled by hand below.
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));

        // Set the headline of the ad
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // These assets aren't guaranteed to be in every native ad, so it's important to check
        // before trying to display them
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (((f5) nativeAd).c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ((f5) nativeAd).c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the native ad.
        VideoController videoController = nativeAd.getVideoController();

        // Set video callbacks only when the controller reports video content.
        if (videoController.hasVideoContent()) {
            // onVideoEnd is empty, so the end of a video changes nothing on screen.
            videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                }
            });
        }
    }
}
