/*
 * Tests the "My documents" list and each row's menu. Before every test, Downloads/CamScan gets a
 * PDF and a JPG with fixed modification times, and the activity is built and resumed. Helpers find
 * the rows inside the recycler view, open a row's menu dialog through its next_item button, and
 * type into the rename dialog. Each file holds "content of <name>", so intents can be checked by
 * reading the file they point to. The last two tests run the same menu through DocumentListAdapter
 * and FileListAdapter placed in lists built by the test.
 */
package com.talvaria.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvaria.scanner.activity.AddSignatureActivity;
import com.talvaria.scanner.activity.ImageDetailsActivity;
import com.talvaria.scanner.activity.MyDocumentActivity;

import app.documents.DocumentListAdapter;
import app.documents.FileListAdapter;
import app.model.FileInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My documents with a PDF and a JPG in Downloads/CamScan: the list and each row's menu. */
@RunWith(RobolectricTestRunner.class)
public class MyDocumentsTest {
    /**
     * JUnit makes a new instance for each test, so these fields are set fresh by start() every
     * time.
     */
    File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CamScan");
    File pdf;
    File jpg;
    ActivityController<MyDocumentActivity> screen;
    MyDocumentActivity activity;

    @Before
    public void start() throws IOException {
        dir.mkdirs();
        // Modification times are milliseconds since the epoch; the PDF is older, so it is listed
        // first.
        pdf = file("scan.pdf", 1_600_000_000_000L);
        jpg = file("photo.jpg", 1_700_000_000_000L);
        screen = Robolectric.buildActivity(MyDocumentActivity.class).setup();
        activity = screen.get();
    }

    File file(String name, long time) throws IOException {
        // The content names the file, so a URI read later shows which file it points to.
        File file = Files.write(new File(dir, name).toPath(), ("content of " + name).getBytes()).toFile();
        file.setLastModified(time);
        return file;
    }

    /** The rows a list shows (in its scroller). */
    static ViewGroup rows(View list) {
        // Descends two levels, through the list's first child and that child's first child, to
        // reach the group holding the rows.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(0);
    }

    ViewGroup rows() {
        return rows(activity.findViewById(R.id.recycle_view));
    }

    String text(int row, int id) {
        return ((TextView) rows().getChildAt(row).findViewById(id)).getText().toString();
    }

    String title(int row) {
        return text(row, R.id.main_title);
    }

    /** Opens the menu of row i of the list and taps one of its buttons. */
    static void tap(View list, int i, int button) {
        // next_item opens the row's menu dialog, which is then the latest dialog, and the button
        // is tapped inside it.
        rows(list).getChildAt(i).findViewById(R.id.next_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    void tap(int i, int button) {
        tap(activity.findViewById(R.id.recycle_view), i, button);
    }

    static Dialog rename(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_value)).setText(name);
        dialog.findViewById(R.id.save_name).performClick();
        return dialog;
    }

    Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    String read(Uri uri) throws IOException {
        // Reads through the ContentResolver, so whatever kind of URI the intent carries can be
        // opened.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return new String(in.readAllBytes());
        }
    }

    @Test
    public void listsPdfsAndJpgsOldestFirstAndAgainOnReturn() throws IOException {
        assertEquals("SCAN.PDF", title(0));
        assertEquals("PHOTO.JPG", title(1));
        long t = pdf.lastModified();
        // The second line is the date as "dd MMMM yyyy", a comma, then the 12-hour time
        // upper-cased (for example "03:40 PM").
        assertEquals(new SimpleDateFormat("dd MMMM yyyy").format(t) + "," + new SimpleDateFormat("hh:mm a").format(t).toUpperCase(),
                text(0, R.id.descrip));
        // notes.txt must not appear. new.pdf and OLD.PDF are newer than both seeded files, so they
        // land at rows 2 and 3.
        file("notes.txt", 1_800_000_000_000L);
        file("new.pdf", 1_800_000_000_000L);
        file("OLD.PDF", 1_900_000_000_000L);
        // Pausing and resuming makes the screen build its list again from the folder.
        screen.pause().resume();
        assertEquals("NEW.PDF", title(2));
        assertEquals("OLD.PDF", title(3));
        // Four rows: the two seeded files and the two new PDFs; the text file is left out.
        assertEquals(4, rows().getChildCount());
    }

    @Test
    public void pdfViewGivesAViewerTheFile() throws IOException {
        tap(0, R.id.view_btn);
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("content of scan.pdf", read(view.getData()));
    }

    @Test
    public void pdfShareOffersTheFile() throws IOException {
        tap(0, R.id.share_btn);
        // The started intent is a chooser, and the ACTION_SEND intent sits inside it under
        // EXTRA_INTENT.
        Intent send = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content of scan.pdf", read(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void pdfRenameRenamesFileAndRow() {
        tap(0, R.id.rename_btn);
        // Only the base name is typed; the ".pdf" extension is kept.
        rename("report");
        assertTrue(new File(dir, "report.pdf").exists());
        assertFalse(pdf.exists());
        assertEquals("REPORT.PDF", title(0));
    }

    @Test
    public void jpgRenameRenamesFileAndRow() {
        tap(1, R.id.rename_btn);
        rename("holiday");
        assertTrue(new File(dir, "holiday.jpg").exists());
        assertEquals("HOLIDAY.JPG", title(1));
    }

    static void assertRefused(Dialog dialog, String error) {
        assertEquals(error, ((EditText) dialog.findViewById(R.id.edit_value)).getError().toString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void emptyOrTakenNameIsRefused() throws IOException {
        // Its time falls between the two seeded files, so scan.pdf stays at row 0 and is the one
        // renamed.
        file("report.pdf", 1_650_000_000_000L);
        tap(0, R.id.rename_btn);
        // A single space counts as empty.
        assertRefused(rename(" "), "Please enter name");
        assertRefused(rename("report"), "Name already exists");
        assertTrue(pdf.exists());
        // The refused rename leaves both files as they were, and report.pdf keeps its own content.
        assertEquals("content of report.pdf", new String(Files.readAllBytes(new File(dir, "report.pdf").toPath())));
    }

    @Test
    public void deleteAsksThenRemovesFileAndRow() {
        tap(0, R.id.del_btn);
        // Delete first asks for confirmation in a second dialog; only its delete button removes
        // the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.delet_file).performClick();
        assertFalse(pdf.exists());
        assertEquals("PHOTO.JPG", title(0));
        assertEquals(1, rows().getChildCount());
    }

    @Test
    public void cancelClosesTheMenu() {
        tap(0, R.id.cancel_btn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void jpgViewOpensImageDetails() {
        tap(1, R.id.view_btn);
        Intent intent = started();
        assertEquals(ImageDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file://" + jpg.getPath(), intent.getStringExtra("img"));
    }

    @Test
    public void addSignatureOpensTheSignatureScreenOnThePicture() {
        tap(1, R.id.add_signature);
        Intent intent = started();
        assertEquals(AddSignatureActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("file://" + jpg.getPath(), intent.getStringExtra("img"));
        // Starting the signature screen also closes the row's menu.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    RecyclerView list(RecyclerView.Adapter adapter) {
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(1, false));
        list.setAdapter(adapter);
        return list;
    }

    ArrayList<FileInfo> infos(File file) {
        FileInfo info = new FileInfo();
        // title holds the bare name and subtitle the full path; no other field is set.
        info.title = file.getName();
        info.subtitle = file.getPath();
        ArrayList<FileInfo> infos = new ArrayList<>();
        infos.add(info);
        return infos;
    }

    @Test
    public void documentListAdapterMenuRenamesInTheSameFolder() throws IOException {
        file("taken.pdf", 1_650_000_000_000L);
        tap(list(new DocumentListAdapter(activity, infos(pdf))), 0, R.id.rename_btn);
        // The name taken in the same folder is refused, and a second attempt in the same dialog
        // with a free name succeeds.
        assertRefused(rename("taken"), "Name already exists");
        rename("report");
        assertTrue(new File(dir, "report.pdf").exists());
    }

    @Test
    public void fileListAdapterMenuRenamesInTheSameFolder() {
        tap(list(new FileListAdapter(activity, infos(jpg))), 0, R.id.rename_btn);
        rename("holiday");
        assertTrue(new File(dir, "holiday.jpg").exists());
        // A new list is built for the signature action, from the same FileInfo the rename started
        // with.
        tap(list(new FileListAdapter(activity, infos(jpg))), 0, R.id.add_signature);
        assertEquals(AddSignatureActivity.class.getName(), started().getComponent().getClassName());
    }
}
