/*
 * Shows one picture for editing, lets the user try OpenCV filters and a brightness and contrast
 * colour matrix on it, and hands the result back through SharedCache. onCreate loads the OpenCV
 * native code, reads the picture from SharedCache.deleteIcon into originalBitmap and shows a
 * histogram-stretched preview. It then starts LoadFiltersTask to build eleven 120x120 thumbnails
 * into the RecyclerView. Tapping a thumbnail runs ApplyFilterTask, which maps the same index onto
 * a full-size filter. Done writes the chosen bitmap, with any colour filter drawn into it, to
 * SharedCache.shareIcon and sets RESULT_OK.
 */
package com.talvaria.scanner.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;

import com.talvaria.scanner.R;

import app.documents.FileAdapter;
import app.model.SharedCache;
import app.model.Thumbnail;

import org.opencv.android.AsyncServiceHelper;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.core.MatOfInt;

import java.util.ArrayList;
import java.util.StringTokenizer;

import org.opencv.android.StaticHelper;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class EffectActivity extends AppCompatActivity implements FileAdapter.OnItemSelectedListener {
    public ImageView imageView;
    /**
     * originalBitmap is the full-size source and thumbnail its small copy for the filter strip.
     * filteredBitmap holds the last full-size filter result, or null when none applies; Done and
     * ApplyFilterTask both fall back to the source in that case.
     */
    public Bitmap originalBitmap,thumbnail,filteredBitmap;
    /**
     * Created only when openCvLoaderCallback receives status 0.
     */
    public Mat previewMat;
    public RecyclerView recyclerView;
    public SeekBar brightnessBar,contrastBar;
    public TextView countText;
    public TextView resetButton;
    /**
     * Rebuilt by each LoadFiltersTask run; the index of each entry is the filter number
     * ApplyFilterTask switches on.
     */
    public ArrayList<Thumbnail> filterItems;
    public ProgressDialog progressDialog;
    public ImageView backButton,alignButton,doneButton;
    public RelativeLayout filterLayout,brightLayout;
    /**
     * True while the brightness panel is showing instead of the filter strip.
     */
    public boolean filterVisible = false;

    /**
     * The black-and-white variants differ only in the threshold type passed to Imgproc.a (0 binary
     * here, 1 inverted in applyInvertedBwFilter). x is passed straight through, and every caller
     * uses an odd value.
     */
    public static Bitmap applyBwFilter(Bitmap originalBitmap, int x) {
        // Works on a new Mat, so the passed bitmap is only read, and returns a new ARGB_8888
        // bitmap. The other static filters follow the same pattern.
        Mat mat = new Mat();
        Utils.bitmapToMat(originalBitmap, mat);
        Imgproc.cvtColor_1(mat.nativeObj, mat.nativeObj, 7);
        // OpenCV's adaptiveThreshold compares each pixel with a value computed over its x-by-x
        // block minus the constant 10, and writes 255 or 0. The block size must be odd and above
        // 1, so 9 looks at a small neighbourhood and 99 at a much wider one.
        Imgproc.adaptiveThreshold(mat, mat, 255.0d, 0, 0, x, 10.0d);
        // matToBitmap needs a bitmap of exactly the Mat's size, hence the cols and rows taken from
        // the converted Mat.
        Bitmap bwBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bwBitmap);
        return bwBitmap;
    }


    public static Bitmap applyInvertedBwFilter(Bitmap originalBitmap, int x) {
        Mat mat = new Mat();
        Utils.bitmapToMat(originalBitmap, mat);
        Imgproc.cvtColor_1(mat.nativeObj, mat.nativeObj, 7);
        // Same as applyBwFilter except that the threshold type is 1, inverted.
        Imgproc.adaptiveThreshold(mat, mat, 255.0d, 0, 1, x, 10.0d);
        Bitmap bwBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bwBitmap);
        return bwBitmap;
    }

    /**
     * Runs only the colour conversion with code 7, the same first step that applyBwFilter,
     * applyInvertedBwFilter and applyMagicFilter start with, then copies the result back into a
     * bitmap.
     */
    public static  Bitmap toGrayscale(Bitmap originalBitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(originalBitmap, mat);
        Imgproc.cvtColor_1(mat.nativeObj, mat.nativeObj, 7);
        Bitmap greyFilter = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, greyFilter);
        return greyFilter;
    }

    /**
     * onPreExecute runs on the UI thread to show the dialog, scale the thumbnail and reset the
     * list. doInBackground fills the list off the UI thread, and onPostExecute hands the list to a
     * new FileAdapter.
     */
    public class LoadFiltersTask extends AsyncTask {
        @Override
        public Object doInBackground(Object... voids) {
            // If originalBitmap was null in onPreExecute, no thumbnail is made, nothing is added
            // and the strip is shown empty.
            if (filterItems != null && thumbnail != null) {
                String str = "None";
                // The eleven entries must stay in this order: None is 0, Auto 1, Magic 2, Grey
                // Scale 3 and B & w1 to B & w7 are 4 to 10, matching the cases in ApplyFilterTask.
                // Adding or moving an entry here needs the same change in that switch.
                filterItems.add(new Thumbnail(str, thumbnail, false));
                String str2 = "Auto";
                filterItems.add(new Thumbnail(str2, applyAutoContrast(thumbnail), false));
                String str4 = "Magic";
                filterItems.add(new Thumbnail(str4, applyMagicFilter(thumbnail), false));
                String str5 = "Grey Scale";
                filterItems.add(new Thumbnail(str5, toGrayscale(thumbnail), false));
                String str6 = "B & w1";
                filterItems.add(new Thumbnail(str6, applyBwFilter(thumbnail, 9), false));
                String str7 = "B & w2";
                filterItems.add(new Thumbnail(str7, applyBwFilter(thumbnail, 19), false));
                String str8 = "B & w3";
                filterItems.add(new Thumbnail(str8, applyBwFilter(thumbnail, 29), false));
                String str9 = "B & w4";
                filterItems.add(new Thumbnail(str9, applyBwFilter(thumbnail, 39), false));
                String str10 = "B & w5";
                filterItems.add(new Thumbnail(str10, applyBwFilter(thumbnail, 99), false));
                String str11 = "B & w6";
                filterItems.add(new Thumbnail(str11, applyInvertedBwFilter(thumbnail, 29), false));
                String str12 = "B & w7";
                filterItems.add(new Thumbnail(str12, applyInvertedBwFilter(thumbnail, 69), false));

            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(EffectActivity.this);
            progressDialog.setMessage("Please wait");
            progressDialog.setTitle("Loading....");
            // Not cancelable, so the screen stays blocked until every thumbnail has been built.
            progressDialog.setCancelable(false);
            progressDialog.show();
            if (originalBitmap != null) {
                // createScaledBitmap forces 120x120 regardless of aspect ratio. All eleven
                // previews are computed on this small copy rather than the full picture.
                thumbnail = Bitmap.createScaledBitmap(originalBitmap, 120, 120, false);

            }
            // A fresh list on each run, so entries never pile up if the task is started again.
            filterItems = new ArrayList<>();
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Runs on the UI thread after doInBackground returns, which is why the RecyclerView is
            // touched only here.
            progressDialog.dismiss();
            FileAdapter filterAdapter = new FileAdapter(EffectActivity.this, filterItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(0, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(filterAdapter);
        }
    }



    /**
     * Stretches contrast so that half a percent of pixels at each end of the grey histogram is
     * clipped. The gain and offset come from the grey copy but are applied to the colour Mat. If
     * the histogram step throws, fixed values are used instead.
     */
    public static Bitmap applyAutoContrast(Bitmap originalBitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(originalBitmap, mat);
        Pair alphaBeta;
        try {
            Mat gray = new Mat();
            Imgproc.cvtColor_1(mat.nativeObj, gray.nativeObj, 7);
            ArrayList<Mat> images = new ArrayList<>();
            Mat hist = new Mat();
            MatOfFloat ranges = new MatOfFloat(0.0f, 256.0f);
            MatOfInt histSize = new MatOfInt(256);
            images.add(gray);
            // hist ends up as a 256x1 Mat of pixel counts per grey level, read one bin at a time
            // below.
            Imgproc.calcHist(images, new MatOfInt(0), new Mat(), hist, histSize, ranges);
            // cumulative histogram
            float[] accumulator = new float[256];
            accumulator[0] = (float) hist.get(0, 0)[0];
            for (int i = 1; i < 256; i++) {
                accumulator[i] = (float) (accumulator[i - 1] + hist.get(i, 0)[0]);
            }
            // maximum is the pixel count. A 120x120 thumbnail gives 14400, so clip_hist_percent is
            // 72.
            float maximum = accumulator[255];
            String maximumText = "maximum " + maximum;
            // clip half a percent of the pixels at each end of the histogram
            double clip_hist_percent = maximum / 100.0d / 2.0d;
            String clipText = "clip_hist_percent " + clip_hist_percent;
            int start = 0;
            // start stops at the first level whose running count reaches the clip value.
            while (accumulator[start] < clip_hist_percent) {
                start++;
            }
            int end = 255;
            // end stops at the last level whose running count is still below maximum minus clip,
            // 14328 in the example. If at least that many pixels sit at level 0, end runs below 0
            // and the array access throws, which the catch turns into the fallback.
            while (accumulator[end] >= maximum - clip_hist_percent) {
                end--;
            }
            // Maps start to 0 and end to 255. With start 20 and end 235, alpha is 255/215, about
            // 1.19, and beta about -23.7, so level 20 becomes 0 and 235 becomes 255.
            float alpha = 255.0f / (end - start);
            float beta = (-start) * alpha;
            String alphaText = "alpha " + alpha;
            String betaText = "beta " + beta;
            alphaBeta = new Pair<>(alpha, beta);
        } catch (Exception e) {
            e.printStackTrace();
            alphaBeta = null;
        }
        // Fallback gain and offset: a pixel of 100 becomes 100*1.9-80 = 110.
        float alpha = 1.9f, beta = -80f;
        if (alphaBeta != null) {
            alpha = (Float) alphaBeta.first;
            beta = (Float) alphaBeta.second;
        }
        // convertTo with type -1 keeps the Mat's 8-bit type, so results outside 0..255 are
        // saturated. It is applied to every channel of the colour Mat, not to the grey copy.
        Mat.n_convertTo(mat.nativeObj, mat.nativeObj, -1, (double) alpha, (double) beta);
        Bitmap autoContrastBitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, autoContrastBitmap);
        return autoContrastBitmap;
    }

    public static Bitmap applyMagicFilter(Bitmap originalBitmap) {
        Mat mat = new Mat();
        Utils.bitmapToMat(originalBitmap, mat);
        Imgproc.cvtColor_1(mat.nativeObj, mat.nativeObj, 7);
        // A median blur with aperture 5 removes speckle before the 15x15 morphology step that
        // produces mat2.
        Imgproc.medianBlur_0(mat.nativeObj, mat.nativeObj, 5);
        Mat mat2 = new Mat();
        Mat mat3 = new Mat(Imgproc.getStructuringElement_1(0, 15.0d, 15.0d));
        Imgproc.morphologyEx_1(mat.nativeObj, mat2.nativeObj, 3, mat3.nativeObj, -1.0d, -1.0d, 1);
        Mat mat4 = new Mat(new Size(Mat.n_size(mat2.nativeObj)), CvType.CV_8UC1);
        // divide computes mat*255/mat2 per pixel with saturation, where mat2 is the per-pixel
        // divisor. A pixel of 100 over 200 gives 127.5, stored as 128, and OpenCV writes 0 where
        // mat2 is 0.
        Core.divide_1(mat.nativeObj, mat2.nativeObj, mat4.nativeObj, 255.0d);
        Bitmap magicBitmap = Bitmap.createBitmap(mat4.cols(), mat4.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat4, magicBitmap);
        return magicBitmap;
    }

    /**
     * Full-size counterpart of LoadFiltersTask. It runs the filter chosen by index on
     * originalBitmap and shows the result.
     */
    public class ApplyFilterTask extends AsyncTask {
        @Override
        public Object doInBackground(Object[] objects) {
            // objects must really be an Integer[], as onItemSelected passes. A position outside
            // 0..10 matches no case and leaves filteredBitmap null.
            switch (((Integer[]) objects)[0]) {
                case 0:
                    // None reuses the source bitmap object itself, not a copy.
                    filteredBitmap = originalBitmap;
                    break;

                case 1:
                    Bitmap autoContrastBitmap = applyAutoContrast(originalBitmap);
                    filteredBitmap = autoContrastBitmap;
                    break;
                case 2:
                    Bitmap magicBitmap = applyMagicFilter(originalBitmap);
                    filteredBitmap = magicBitmap;
                    break;
                case 3:
                    Bitmap greyBitmap = toGrayscale(originalBitmap);
                    filteredBitmap = greyBitmap;
                    break;
                case 4:
                    Bitmap bwBitmap1 = applyBwFilter(originalBitmap, 9);
                    filteredBitmap = bwBitmap1;
                    break;
                case 5:
                    Bitmap bwBitmap2 = applyBwFilter(originalBitmap, 19);
                    filteredBitmap = bwBitmap2;
                    break;
                case 6:
                    Bitmap bwBitmap3 = applyBwFilter(originalBitmap, 29);
                    filteredBitmap = bwBitmap3;
                    break;
                case 7:
                    Bitmap bwBitmap4 = applyBwFilter(originalBitmap, 39);
                    filteredBitmap = bwBitmap4;
                    break;
                case 8:
                    Bitmap bwBitmap5 = applyBwFilter(originalBitmap, 99);
                    filteredBitmap = bwBitmap5;
                    break;
                case 9:
                    Bitmap bwBitmap6 = applyInvertedBwFilter(originalBitmap, 29);
                    filteredBitmap = bwBitmap6;
                    break;
                case 10:
                    Bitmap bwBitmap7 = applyInvertedBwFilter(originalBitmap, 69);
                    filteredBitmap = bwBitmap7;
                    break;
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Cleared before the work starts so that onPostExecute can tell when no case stored a
            // result.
            filteredBitmap = null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The ImageView keeps its colour filter, so the current brightness and contrast carry
            // over to the new picture.
            if (filteredBitmap != null) {
                imageView.setImageBitmap(filteredBitmap);
            } else {
                imageView.setImageBitmap(originalBitmap);
            }

        }
    }

    @Override

    public void onBackPressed() {
        BackPressHandler.handle();
        // RESULT_CANCELED lets the caller tell a back press apart from Done.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before findById, and findById before any listener below uses
        // the views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        findById();


        // The native OpenCV code has to be loaded before the first Mat is created below.
        loadOpenCV();
        // The picture is taken from the static SharedCache.deleteIcon. It must be set before this
        // screen starts, because bitmapToMat reads it straight away.
        originalBitmap = SharedCache.deleteIcon;
        Mat mat1 = new Mat();
        Utils.bitmapToMat(originalBitmap, mat1);
        Pair alphaBeta;
        // Same histogram stretch as applyAutoContrast, run on the full-size picture. Its result is
        // only displayed and is not stored in filteredBitmap.
        try {
            Mat gray = new Mat();
            Imgproc.cvtColor_1(mat1.nativeObj, gray.nativeObj, 7);
            ArrayList<Mat> images = new ArrayList<>();
            Mat hist = new Mat();
            MatOfFloat ranges = new MatOfFloat(0.0f, 256.0f);
            MatOfInt histSize = new MatOfInt(256);
            images.add(gray);
            Imgproc.calcHist(images, new MatOfInt(0), new Mat(), hist, histSize, ranges);
            // cumulative histogram
            float[] accumulator = new float[256];
            accumulator[0] = (float) hist.get(0, 0)[0];
            for (int i = 1; i < 256; i++) {
                accumulator[i] = (float) (accumulator[i - 1] + hist.get(i, 0)[0]);
            }
            float maximum = accumulator[255];
            String maximumText = "maximum " + maximum;
            // clip half a percent of the pixels at each end of the histogram
            double clip_hist_percent = maximum / 100.0d / 2.0d;
            String clipText = "clip_hist_percent " + clip_hist_percent;
            int start = 0;
            while (accumulator[start] < clip_hist_percent) {
                start++;
            }
            int end = 255;
            while (accumulator[end] >= maximum - clip_hist_percent) {
                end--;
            }
            float alpha = 255.0f / (end - start);
            float beta = (-start) * alpha;
            String alphaText = "alpha " + alpha;
            String betaText = "beta " + beta;
            alphaBeta = new Pair<>(alpha, beta);
        } catch (Exception e) {
            e.printStackTrace();
            alphaBeta = null;
        }
        float alpha=1.9f, beta=-80f;
        if (alphaBeta != null) {
            alpha = (Float) alphaBeta.first;
            beta = (Float) alphaBeta.second;
        }

        Mat.n_convertTo(mat1.nativeObj, mat1.nativeObj, -1, (double) (alpha), (double) (beta));
        Bitmap autoContrastBitmap1 = Bitmap.createBitmap(mat1.cols(), mat1.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat1, autoContrastBitmap1);

        imageView.setImageBitmap(autoContrastBitmap1);

        // The thumbnails are built in the background while the stretched preview is already on
        // screen.
        new LoadFiltersTask().execute(new Void[0]);
        // The listeners are attached afterwards, so these initial values apply no colour filter.
        contrastBar.setMax(150);
        // setMax comes first because setProgress clamps to the current maximum, which defaults to
        // 100.
        contrastBar.setProgress(150);
        brightnessBar.setMax(150);
        brightnessBar.setProgress(150);


        this.contrastBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Passes both bars' current values, so moving one bar keeps the other bar's effect.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyBrightnessContrast(imageView, brightnessBar.getProgress(), (float) progress);
                countText.setText("Contrast" + "  " + progress);



            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        this.brightnessBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                applyBrightnessContrast(imageView, progress, (float) contrastBar.getProgress());
                countText.setText("Brightness" + "  " + progress);



            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });


        resetButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // Shows the stored source, not the stretched preview from onCreate, and drops the
                // chosen filter. The seek bars keep their positions, so the next drag reapplies
                // them.
                imageView.setImageBitmap(SharedCache.deleteIcon);
                imageView.clearColorFilter();
                filteredBitmap = null;

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the default RESULT_CANCELED, the same result
                // a back press gives.
                finish();
            }
        });

        alignButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap swaps which of the two layouts is visible and flips filterVisible to
                // match.
                if(filterVisible == false) {
                    filterLayout.setVisibility(View.GONE);
                    brightLayout.setVisibility(View.VISIBLE);
                    filterVisible = true;
                }
                else if(filterVisible){
                    filterLayout.setVisibility(View.VISIBLE);
                    brightLayout.setVisibility(View.GONE);
                    filterVisible = false;
                }
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no filter selected, the untouched source is returned.
                SharedCache.shareIcon = filteredBitmap == null ? SharedCache.deleteIcon : filteredBitmap;
                // The brightness and contrast set on the preview are drawn into the picture too.
                if (imageView.getColorFilter() != null) {
                    Bitmap adjusted = Bitmap.createBitmap(SharedCache.shareIcon.getWidth(), SharedCache.shareIcon.getHeight(), Bitmap.Config.ARGB_8888);
                    Paint paint = new Paint();
                    paint.setColorFilter(imageView.getColorFilter());
                    // Drawn at 0,0 into a bitmap of the same size, so only colours change, not
                    // size or position.
                    new Canvas(adjusted).drawBitmap(SharedCache.shareIcon, 0, 0, paint);
                    SharedCache.shareIcon = adjusted;
                }
                setResult(RESULT_OK);
                EffectActivity.this.finish();
            }
        });



    }



    /**
     * Each lookup returns null if the id is missing from activity_main2, which would show up later
     * as a NullPointerException in onCreate.
     */
    private void findById(){
        imageView = findViewById(R.id.image_view);
        brightnessBar = findViewById(R.id.sb_value);
        resetButton = findViewById(R.id.reset_image);
        countText = findViewById(R.id.count_txt);
        contrastBar = findViewById(R.id.contrs_value);
        recyclerView = findViewById(R.id.recycle_view);
        backButton = findViewById(R.id.back_btn);
        alignButton = findViewById(R.id.align_btn);
        filterLayout = findViewById(R.id.filter_temp);
        brightLayout = findViewById(R.id.bright_temp);
        doneButton = findViewById(R.id.done_btn);
    }




    /**
     * Builds a 4x5 colour matrix that multiplies R, G and B by brightness/100 and adds
     * contrast-150 to each, leaving alpha alone; results are clamped to 0..255. At 150 and 150 the
     * scale is 1.5 and the offset 0, so a value of 100 shows as 150. With brightness 100 and
     * contrast 120, 200 becomes 200*1.0-30 = 170.
     */
    public static void applyBrightnessContrast(ImageView iv, float brightness, float contrast) {
        brightness = (brightness / 100.0f);
        contrast -= 150.0f;
        if (iv != null) {
            iv.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{brightness, 0.0f, 0.0f, 0.0f, (float) contrast, 0.0f, brightness, 0.0f, 0.0f, (float) contrast, 0.0f, 0.0f, brightness, 0.0f, (float) contrast, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f})));
        }
    }

    @Override
    public void onItemSelected(int position) {
        // Each tap starts a new task. position is the adapter index, which matches the switch in
        // ApplyFilterTask.
        new ApplyFilterTask().execute(new Integer[]{Integer.valueOf(position)});
    }



    /**
     * Status 0 is the value loadOpenCV passes after a successful local load; any other status goes
     * to BaseLoaderCallback's own handling.
     */
    public BaseLoaderCallback openCvLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            if (status == 0) {
                previewMat = new Mat();
            } else {
                super.onManagerConnected(status);

            }

        }
    };

    private void loadOpenCV() {
        boolean initDebug;
        String libs = "";
        try {
            // A missing opencv_info library is not treated as an error. The catch leaves libs
            // empty, so the single default library is tried instead.
            System.loadLibrary("opencv_info");
            libs = StaticHelper.getLibraryList();
        } catch (UnsatisfiedLinkError e) {

        }
        String message = "Library list: \"" + libs + "\"";
        if (libs != null && libs.length() != 0) {

            // Parse libraries names from config.
            StringTokenizer splitter = new StringTokenizer(libs, ";");
            initDebug = true;

            while (splitter.hasMoreTokens()) {
                initDebug = initDebug & StaticHelper.loadLibrary(splitter.nextToken());
            }
        } else { // If config contains empty list, just try to load default "opencv_java" library.
            initDebug = StaticHelper.loadLibrary("opencv_java3");
        }

        if (initDebug) {
            String separator = System.getProperty("line.separator");
            for (String line : Core.getBuildInformation().split(separator)) {
            }
        }
        if (!initDebug) {
            // When local loading fails, the OpenCV engine service is bound. If binding is refused,
            // the connection is released and AsyncServiceHelper's install path is taken with the
            // same callback.
            AsyncServiceHelper serviceHelper = new AsyncServiceHelper("3.0.0", this, openCvLoaderCallback);
            Intent intent = new Intent("org.opencv.engine.BIND");
            intent.setPackage("org.opencv.engine");
            if (!bindService(intent, serviceHelper.mServiceConnection, BIND_AUTO_CREATE)) {
                unbindService(serviceHelper.mServiceConnection);
                AsyncServiceHelper.InstallService(this, openCvLoaderCallback);
            }
        } else {
            // After a successful local load, the callback is invoked directly and synchronously
            // with status 0.
            openCvLoaderCallback.onManagerConnected(0);
        }
    }



}
