/*
 * Joins strings through a StringBuilder: withSuffix seeds one with start and appends the suffix,
 * e.g. "scan" and ".pdf" give "scan.pdf".
 */
package app.util;

public class TextFormatter {

    /**
     * A builder holding the given text, for callers to append to.
     */
    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }

    public static String withSuffix(String text, String suffix) {
        return start(text).append(suffix).toString();
    }
}
