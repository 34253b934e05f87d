/* Stand-in for Google Mobile Vision's TextBlock (com.google.android.gms.vision.text.TextBlock, not served
   on Maven Central): one block of text read, its lines joined by newlines. */
package com.google.android.gms.vision.text;

/**
 * Only the text here; the library's TextBlock also gives its lines and bounding box.
 */
public class TextBlock {
    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
