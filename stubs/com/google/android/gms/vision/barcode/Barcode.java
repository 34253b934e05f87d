/* Stand-in for Google's barcode (com.google.android.gms.vision.barcode.Barcode): carries the text read. */
package com.google.android.gms.vision.barcode;

/**
 * Only displayValue here; the library's Barcode also carries rawValue, format and corner points.
 */
public class Barcode {
    public final String displayValue;

    public Barcode(String text) {
        displayValue = text;
    }
}
