package com.talvaria.scanner;

import android.database.Cursor;
import android.net.Uri;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H1ScratchTest {
    @Test
    public void t() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "my doc #1.PDF");
        java.nio.file.Files.write(f.toPath(), "abc".getBytes());
        Uri u = b.i.e.b_2.a(RuntimeEnvironment.getApplication(), "com.talvaria.scanner.provider", f);
        System.out.println("URI " + u + " type " + RuntimeEnvironment.getApplication().getContentResolver().getType(u));
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(u, null, null, null, null);
        c.moveToFirst();
        System.out.println("Q " + c.getString(0) + " " + c.getLong(1));
    }
}
