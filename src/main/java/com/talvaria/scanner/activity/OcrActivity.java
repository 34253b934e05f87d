package com.talvaria.scanner.activity;

import android.os.Bundle;
import android.view.View;

import b.b.k.l;

import com.talvaria.scanner.R;

public class OcrActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
