/*
 * Shows the saved files of Downloads/CamScan in a RecyclerView. The adapter starts empty in
 * onCreate and is refilled in onResume from documents(). That method sorts the folder's files with
 * FileTimeComparator and keeps only .pdf and .jpg names, tagging each with type 0 for PDF and 1
 * for JPG.
 */
package com.talvaria.scanner.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.scanner.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.FileTimeComparator;
import app.ads.MyDocumentAdListener;
import app.ads.MyDocumentFailedAdListener;
import app.documents.DocumentAdapter;
import app.model.DocumentItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the PDFs and JPGs saved in Downloads/CamScan, oldest first; each row's menu acts on its file.
 */
public class MyDocumentActivity extends AdScreenActivity {
    public DocumentAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_document);
        loadNativeAd(new MyDocumentAdListener(this), new MyDocumentFailedAdListener(this));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView list = findViewById(R.id.recycle_view);
        list.setLayoutManager(new LinearLayoutManager(1, false));
        // Starts with an empty list; onResume, which always follows onCreate, supplies the files.
        adapter = new DocumentAdapter(this, new ArrayList<DocumentItem>());
        list.setAdapter(adapter);
    }

    // Lists again each time the screen comes to the front, so files saved meanwhile show up.
    @Override
    public void onResume() {
        super.onResume();
        adapter.updateItems(documents());
    }

    public ArrayList<DocumentItem> documents() {
        ArrayList<DocumentItem> items = new ArrayList<>();
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CamScan").listFiles();
        // listFiles returns null when the folder does not exist yet or cannot be read, which gives
        // an empty list.
        if (files == null) {
            return items;
        }
        // Sorting happens before filtering, so the kept files stay in comparator order.
        Arrays.sort(files, new FileTimeComparator(this));
        for (File file : files) {
            String name = file.getName();
            // Lower-casing makes the extension test case-insensitive, so "SCAN.PDF" is kept as a
            // PDF.
            String lowerName = name.toLowerCase();
            if (lowerName.endsWith(".pdf") || lowerName.endsWith(".jpg")) {
                // The file name is both the first and the third DocumentItem argument; the last
                // argument is 0 for .pdf and 1 for .jpg.
                items.add(new DocumentItem(name, file.getPath(), name, lowerName.endsWith(".pdf") ? 0 : 1));
            }
        }
        return items;
    }

    /**
     * Binds a loaded ad into this screen's ad view through bindAd.
     */
    public void bindNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        bindAd(nativeAd, adView);
    }
}
