/*
 * Static fields shared by the whole process: icon bitmaps, two strings that start as "0", and
 * three lists that start empty. Any class can read or change them without locking.
 */
package app.model;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class SharedCache {
    public static Bitmap deleteIcon;
    public static Bitmap folderIcon;
    public static Bitmap jpgIcon;
    public static String lastFolder = "0";
    public static String lastSort = "0";
    public static Bitmap pdfIcon;
    public static Bitmap renameIcon;
    public static Bitmap shareIcon;
    public static ArrayList<String> filePaths = new ArrayList<>();
    public static ArrayList<Bitmap> thumbnails = new ArrayList<>();
    public static ArrayList<Bitmap> previewImages = new ArrayList<>();
}
