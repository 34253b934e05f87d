/*
 * Lets the user place signature images over a page image and export the result. The page image
 * comes from the "img" intent extra and is shown with Glide; each added image becomes an
 * ImageItemView inside contentLayout, either from the signature screen (request code 2) or from
 * the gallery (code 3). Saving hides the item handles, takes contentLayout's drawing cache as a
 * bitmap, and asks for a name in a dialog that writes a PDF or JPG into Downloads/CamScan.
 * hideControls also runs 12 seconds after each resume.
 */
package com.talvaria.scanner.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;

import com.talvaria.scanner.R;

import app.model.SharedCache;
import app.view.ImageItemView;
import app.view.TextItemView;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AddSignatureActivity extends AppCompatActivity {
   /**
    * Static, so shared by every instance of this activity, and emptied when it is destroyed. Image
    * items go in signatureViews and text items in otherSignatureViews, matching the casts in
    * hideControls.
    */
   public static ArrayList<View> signatureViews = new ArrayList<>();
   public static ArrayList<View> otherSignatureViews = new ArrayList<>();
   public Button cancelButton;
   public CardView galleryButton;
   /**
    * Taken from the "img" extra and only handed to Glide for the preview.
    */
   public String imagePath;
   public EditText nameInput;
   public Button pdfButton;
   public ImageView previewImage;
   public CardView signatureButton;
   /**
    * Last bitmap read from a gallery pick; each pick replaces it.
    */
   public Bitmap signatureBitmap;
   public Button jpgButton;
   public RelativeLayout contentLayout;
   /**
    * Created on every showSaveDialog call; the button handlers dismiss whichever dialog was
    * created last.
    */
   public AlertDialog folderDialog;
   public File folder;
   public ImageView saveButton;
   /**
    * The most recently added item; onCreate gives it an initial view that is neither listed nor
    * added to the layout.
    */
   public ImageItemView currentSignature;


   /**
    * Writes the bitmap as a single-page A4 PDF with 35-point margins to
    * Downloads/CamScan/<fileName>_DOC.pdf, so the name "invoice" gives invoice_DOC.pdf, replacing
    * any existing file of that name. IO and document errors are only printed, so the user then
    * sees no toast and the drawing cache is left enabled.
    */
   public final void saveAsPdf(Bitmap bitmap, String fileName) {
      try {
         String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "CamScan";
         new File(path).mkdirs();
         Date date = new Date();
         String timeStr = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);
         File pdfFile = new File(folder + "/" + timeStr + ".pdf");
         String filename = fileName + "_DOC.pdf";
         File dir = new File(path, filename);
         // createNewFile runs only when the file is missing; when it exists, the FileOutputStream
         // below truncates it.
         if (!dir.exists())
            dir.createNewFile();
         Document document = new Document(PageSize.A4, 35, 35, 35, 35);
         FileOutputStream stream = new FileOutputStream(dir.getAbsoluteFile());
         PdfWriter writer = PdfWriter.getInstance(document, stream);
         document.open();
         ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
         // iText needs encoded image bytes, so the bitmap is JPEG-compressed at quality 100 into
         // memory first.
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArray);
         Image image = Image.getInstance(byteArray.toByteArray());
         image.scaleToFitLineWhenOverflow = true;
         // Scales the image to fit within the A4 page size while keeping its aspect ratio.
         image.scaleToFit(PageSize.A4);
         image.alignment = 5;
         image.border = 14;
         image.border = R.color.white;
         document.add(image);
         document.close();
         // Turned off only after the PDF is written, because the bitmap being saved is the cache
         // taken by the save handler.
         contentLayout.setDrawingCacheEnabled(false);
         Toast.makeText(AddSignatureActivity.this, "Save PDF_IDFile Sucessfully", Toast.LENGTH_SHORT).show();
      } catch (IOException e) {
         e.printStackTrace();
      } catch (DocumentException e) {
         e.printStackTrace();
      }
   }

   /**
    * Static so it can run without an instance; null entries are skipped and empty lists do
    * nothing. It runs before every capture, before opening either picker, and 12 seconds after
    * each resume.
    */
   public static void hideControls() {
      for (int i = 0; i < signatureViews.size(); i++) {
         if (signatureViews.get(i) != null) {
            ((ImageItemView) signatureViews.get(i)).setControlItemsHidden(true);
         }
      }
      for (int i = 0; i < otherSignatureViews.size(); i++) {
         if (otherSignatureViews.get(i) != null) {
            ((TextItemView) otherSignatureViews.get(i)).setControlItemsHidden(true);
         }
      }
   }

   /**
    * Builds a name dialog for the captured bitmap. Both save buttons require a non-empty name,
    * otherwise they set an error on the field and leave the dialog open; on success the dialog
    * closes before the file is written.
    */
   public void showSaveDialog(final Bitmap bitmap) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      LayoutInflater inflater = getLayoutInflater();
      View dialogView = inflater.inflate(R.layout.folder_box, null);
      nameInput = (EditText) dialogView.findViewById(R.id.text_id);
      pdfButton = (Button) dialogView.findViewById(R.id.pdf_btn);
      jpgButton = (Button) dialogView.findViewById(R.id.jpg_btn);
      cancelButton = (Button) dialogView.findViewById(R.id.cancle_btn);
      pdfButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            String fileName = nameInput.getText().toString();
            // isEmpty only rejects "", so a name made of spaces passes and becomes part of the
            // file name.
            if (fileName.isEmpty()) {
               nameInput.setError("Please enter name");
            } else {
               folderDialog.dismiss();
               saveAsPdf(bitmap, fileName);
            }
         }
      });
      jpgButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            String fileName = nameInput.getText().toString();
            if (fileName.isEmpty()) {
               nameInput.setError("Please enter name");
            } else {
               folderDialog.dismiss();
               saveAsJpg(bitmap, fileName);
            }
         }
      });
      cancelButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            folderDialog.dismiss();
         }
      });
      builder.setView(dialogView);
      // Stored in the field before show, so the click handlers, which can only run once the dialog
      // is visible, can dismiss it.
      folderDialog = builder.create();
      folderDialog.getWindow().setBackgroundDrawableResource(R.drawable.dailog_design);
      folderDialog.show();
   }

   /**
    * Writes Downloads/CamScan/<fileName>.jpg at JPEG quality 100, replacing any file with that
    * name; on an exception only the stack trace is printed and no toast appears.
    */
   public void saveAsJpg(Bitmap bitmap, String fileName) {
      FileOutputStream outputStream;
      try {
         String outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "CamScan";
         File outputDir = new File(outputPath);
         outputDir.mkdirs();
         File imageFile = new File(outputDir, fileName + ".jpg");
         outputStream = new FileOutputStream(imageFile);
         bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
         outputStream.flush();
         outputStream.close();
         contentLayout.setDrawingCacheEnabled(false);
         Toast.makeText(this, "Save ID Sucessfully", Toast.LENGTH_SHORT).show();
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public final void pickImage(int requestCode) {
      //  pick image from gallary
      Intent intent = new Intent();
      intent.setType("image/*");
      intent.setAction("android.intent.action.GET_CONTENT");
      startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);

   }

   /**
    * Code 2 takes its bitmap from SharedCache.renameIcon, and code 3 reads the picked
    * URI. Each success adds a new ImageItemView to signatureViews and to contentLayout.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // The returned Intent is not read here; the signature screen must have stored its bitmap in
      // SharedCache.renameIcon before returning RESULT_OK.
      if (requestCode == 2 && resultCode == RESULT_OK) {
         currentSignature = new ImageItemView(this);
         signatureViews.add(currentSignature);
         currentSignature.setImageBitmap(SharedCache.renameIcon);
         contentLayout.addView(currentSignature);
      }
      if (requestCode == 3 && resultCode == RESULT_OK) {

         try {
            // If decoding fails, the IOException is printed and no item is added, so
            // signatureViews stays unchanged.
            signatureBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
            currentSignature = new ImageItemView(this);
            signatureViews.add(currentSignature);
            currentSignature.setImageBitmap(signatureBitmap);
            contentLayout.addView(currentSignature);

         } catch (IOException e) {
            e.printStackTrace();
         }
      }
   }

   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      setContentView(R.layout.activity_add_signature);
      previewImage = (ImageView) findViewById(R.id.image_view);
      signatureButton = (CardView) findViewById(R.id.signnature_btn);
      saveButton = (ImageView) findViewById(R.id.save_btn);
      galleryButton = (CardView) findViewById(R.id.gall_btn);
      contentLayout = (RelativeLayout) findViewById(R.id.rel_m);
      imagePath = getIntent().getStringExtra("img");
      Glide.with(this).load(imagePath).into(previewImage);
      signatureButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            hideControls();
            // Request code 2 selects the SharedCache branch of onActivityResult.
            startActivityForResult(new Intent(getApplicationContext(), Signnature_type_Activity.class), 2);

         }
      });
      currentSignature = new ImageItemView(this);
      galleryButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            hideControls();
            // Code 3 selects the URI-decoding branch of onActivityResult.
            pickImage(3);
         }
      });
      saveButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            // The handles are hidden first, so the page is captured without them. The cache must
            // be enabled before getDrawingCache. It stays enabled until a save completes.
            hideControls();
            contentLayout.setDrawingCacheEnabled(true);
            Bitmap drawingCache = contentLayout.getDrawingCache();
            showSaveDialog(drawingCache);
         }
      });
   }

   public void onResume() {
      super.onResume();
      // A new Handler on the main thread hides the handles after 12000 ms; each resume posts
      // another Runnable, and none is removed when the screen pauses.
      new Handler().postDelayed(new Runnable() {

         public void run() {
            hideControls();
         }
      }, 12000);
   }

   public void onDestroy() {
      super.onDestroy();
      // The items belong to this screen, so they are dropped with it.
      signatureViews.clear();
      otherSignatureViews.clear();
   }


}
