/*
 * Holds a path, title and subtitle in public fields; only the subtitle has a getter.
 */
package app.model;

public class FileInfo {
    public String path;
    public String title;
    public String subtitle;

    public String getSubtitle() {
        return this.subtitle;
    }
}
