/* Stand-in for Google Mobile Vision's TextRecognizer (com.google.android.gms.vision.text.TextRecognizer,
   not served on Maven Central): hands the frame, written as a PNG file, on to Debian's tesseract
   (packages tesseract-ocr, tesseract-ocr-eng); each paragraph it reads is a TextBlock. */
package com.google.android.gms.vision.text;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {
    /** The blocks of text in the frame, keyed 0, 1, ... in reading order; none for a picture without text. */
    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        try {
            File picture = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Here an outside tesseract process reads a PNG file of the frame, and detect blocks
            // until that process ends; the library's recognizer needs no outside program or
            // temporary file.
            Process tesseract = new ProcessBuilder("tesseract", picture.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            tesseract.waitFor();
            picture.delete();
            for (String paragraph : text.split("\\n\\s*\\n")) {
                if (!paragraph.trim().isEmpty()) {
                    blocks.put(blocks.size(), new TextBlock(paragraph.trim()));
                }
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("tesseract could not read the frame", e);
        }
        return blocks;
    }

    public static class Builder {
        public Builder(android.content.Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
