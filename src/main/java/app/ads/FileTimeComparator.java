/*
 * Orders files by last-modified time, oldest first; the activity passed to the constructor is
 * neither stored nor used.
 */
package app.ads;

import com.talvaria.scanner.activity.MyDocumentActivity;

import java.io.File;
import java.util.Comparator;

public class FileTimeComparator implements Comparator<File> {
    @Override
    public int compare(File firstFile, File secondFile) {
        return Long.compare(firstFile.lastModified(), secondFile.lastModified());
    }

    public FileTimeComparator(MyDocumentActivity activity) {
    }
}
