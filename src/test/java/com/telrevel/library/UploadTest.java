package com.telrevel.library;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.firestore.DocumentSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uploading notes and images from the upload menu.
 */
public class UploadTest extends AppTestSupport {
    /**
     * These are the bytes of the picked file, and every successful upload must store exactly
     * these.
     */
    private static final byte[] NOTES = "%PDF-1.4 notes".getBytes();
    private static final Uri PICKED = Uri.parse("content://picked/notes.pdf");

    /** The file picker's side: serves the picked file under a content URI, with its type. */
    public static class PickedFiles extends ContentProvider {
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the PDF type, whatever file is asked for.
            return "application/pdf";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Serves the same file for any URI, opened read-only whatever mode is requested.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No metadata rows are served, so the picked file is reached only through openFile.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void pickableFile() throws Exception {
        // A new file is made for each test and filled with NOTES.
        PickedFiles.file = folder.newFile("notes.pdf");
        Files.write(PickedFiles.file.toPath(), NOTES);
        // The authority "picked" matches the host of PICKED, so resolving that URI reaches this
        // provider.
        Robolectric.setupContentProvider(PickedFiles.class, "picked");
        // Signing in comes last; the upload screens read the signed-in name, as the image test
        // shows.
        signIn();
    }

    /**
     * Opens the upload menu, taps the given button and starts the screen from the intent it sent,
     * returning the live activity.
     */
    private static <T extends Activity> T fromUploadMenu(int button, Class<T> screen) {
        upload menu = start(upload.class);
        menu.findViewById(button).performClick();
        return start(screen, next(menu, screen));
    }

    private static void pick(Activity screen, int chooseButton) {
        screen.findViewById(chooseButton).performClick();
        // The chooser is started for a result, so it is read from the started-for-result list, and
        // it must be a GET_CONTENT request.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // Delivers RESULT_OK with PICKED as data to the screen's result handler, as the picker
        // would after a choice.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(PICKED));
    }

    private static void fill(NewNoteActivity screen) {
        ((EditText) screen.findViewById(R.id.edit_text_title)).setText("DBMS");
        ((EditText) screen.findViewById(R.id.edit_text_subject)).setText("Databases");
        ((EditText) screen.findViewById(R.id.edit_text_contributer)).setText("Ravi");
        ((Spinner) screen.findViewById(R.id.spinner_branch)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.spinner_sem)).setSelection(2);
        // Spinner selection callbacks are posted rather than called at once, so queued work is run
        // before the form is read.
        idle();
    }

    @Test
    public void aNoteIsStoredAndAddedToUploadsWaitingToBeShown() throws Exception {
        NewNoteActivity screen = fromUploadMenu(R.id.upload_button_pdf, NewNoteActivity.class);
        pick(screen, R.id.choose_file);
        fill(screen);
        ((RadioGroup) screen.findViewById(R.id.radioGroup)).check(R.id.radio_button_1);
        // radio_button_1 is checked just above, and the type is one of the required fields.
        screen.findViewById(R.id.button_upload).performClick();
        idle();

        // With title DBMS and both spinners at position 2, the note is stored under NOTES with the
        // name _CS03__NOTES_DBMS.PDF, which the database entry repeats.
        File stored = new File(storage, "NOTES/_CS03__NOTES_DBMS.PDF");
        assertArrayEquals(NOTES, Files.readAllBytes(stored.toPath()));
        List<DocumentSnapshot> uploads = stored("UPLOAD");
        assertEquals(1, uploads.size());
        Note note = uploads.get(0).toObject(Note.class);
        // The note is recorded with show -10, while an image below gets 1.
        assertEquals(-10, note.getShow());
        assertEquals("_CS03__NOTES_DBMS.PDF", note.getFilename());
        assertEquals("Databases", note.getSubject());
        // The timestamp field holds the stored file's URI.
        assertEquals(Uri.fromFile(stored).toString(), note.getTimestamp());
        // uploaded joins the file name, 1 and the signed-in user's name with underscores.
        assertEquals("_CS03__NOTES_DBMS.PDF_1_Asha", note.getUploaded());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sucessfully Uploaded"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_fileUploadedSucessfully_111).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.button_upload).getVisibility());
    }

    @Test
    public void aNoteNeedsAFileATitleASubjectAndAType() {
        NewNoteActivity screen = fromUploadMenu(R.id.upload_button_pdf, NewNoteActivity.class);
        fill(screen);
        // Checks run in order: the file first, then title and subject, then the type, and each
        // failure shows its own toast.
        screen.findViewById(R.id.button_upload).performClick();
        assertEquals("No file selected", ShadowToast.getTextOfLatestToast());

        pick(screen, R.id.choose_file);
        ((EditText) screen.findViewById(R.id.edit_text_title)).setText("");
        screen.findViewById(R.id.button_upload).performClick();
        // An empty title and an empty subject give the same message.
        assertEquals("Title and Subject are Required", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_text_title)).setText("DBMS");
        ((EditText) screen.findViewById(R.id.edit_text_subject)).setText("");
        screen.findViewById(R.id.button_upload).performClick();
        assertEquals("Title and Subject are Required", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_text_subject)).setText("Databases");
        screen.findViewById(R.id.button_upload).performClick();
        idle();
        // With file, title and subject set but no radio button checked, the type check fails, and
        // nothing reaches storage or the UPLOAD collection.
        assertEquals("All Fields  Required", ShadowToast.getTextOfLatestToast());
        assertEquals(0, storage.list().length);
        assertEquals(0, stored("UPLOAD").size());
    }

    @Test
    public void anImageIsStoredAndAddedToTheGalleryUploads() throws Exception {
        uploadImages screen = fromUploadMenu(R.id.upload_button_images, uploadImages.class);
        // The contributor name is filled in from the signed-in user.
        assertEquals("Asha", ((TextView) screen.findViewById(R.id.activity_image_name)).getText().toString());
        pick(screen, R.id.imageactivity_chose_file);
        ((EditText) screen.findViewById(R.id.editText_description_1111)).setText("Fest");
        screen.findViewById(R.id.imageactivity_submit).performClick();
        // A second tap while the first upload runs is refused with a toast, and only one file is
        // stored.
        screen.findViewById(R.id.imageactivity_submit).performClick();
        assertEquals("Upload in progress", ShadowToast.getTextOfLatestToast());
        idle();

        File[] stored = new File(storage, "UPLOAD_IMAGES").listFiles();
        assertEquals(1, stored.length);
        // The stored name ends with the description, name and email, upper-cased and joined by
        // underscores, then .PDF; its start varies, so only the end is checked.
        assertTrue(stored[0].getName().endsWith("_FEST_ASHA_ASHA@EXAMPLE.COM.PDF"));
        assertArrayEquals(NOTES, Files.readAllBytes(stored[0].toPath()));
        List<DocumentSnapshot> uploads = stored("UPLOAD_IMAGES");
        assertEquals(1, uploads.size());
        Note image = uploads.get(0).toObject(Note.class);
        // Images are recorded with show 1 and the signed-in user as contributor.
        assertEquals(1, image.getShow());
        assertEquals("Asha", image.getContributer());
        assertEquals(stored[0].getName(), image.getFilename());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_fileUploadedSucessfully_111).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.imageactivity_submit).getVisibility());
    }

    @Test
    public void anImageNeedsADescription() {
        uploadImages screen = fromUploadMenu(R.id.upload_button_images, uploadImages.class);
        pick(screen, R.id.imageactivity_chose_file);
        // With a file picked but no description, submit only shows a toast and stores nothing.
        screen.findViewById(R.id.imageactivity_submit).performClick();
        assertEquals("Enter the Description", ShadowToast.getTextOfLatestToast());
        assertEquals(0, storage.list().length);
    }
}
