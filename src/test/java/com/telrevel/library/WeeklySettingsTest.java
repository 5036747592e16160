/*
 * Runs Robolectric tests on the settings documents read by the home screen, the navigation drawer
 * and the two PDF viewers, and checks that a document is not re-read within the same week. The
 * first test serves a navigation document and follows the update dialogs and the gallery links. It
 * then changes the document and expects the old gallery link to remain. The second test starts the
 * viewers with no document, then with ad settings, then with a partial document after clearing the
 * stored save time. After each run it checks what the shared preference files hold.
 */
package com.telrevel.library;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings documents that home, the drawer and the viewers fetch at most once a week.
 */
public class WeeklySettingsTest extends AppTestSupport {
    /**
     * Navigation settings in the single-quoted form passed to documents(). The first test replaces
     * the GALLERY marker in the gallery URL, so a refetched value can be told apart from a cached
     * one.
     */
    private static final String NAVIGATION = "{'navigation': {'1': {'gallery':'https://gallery.example/GALLERY',"
            + "'vedio':'https://videos.example/','collegewebsite':'https://colleges.example/','vturesult':'https://results.example/',"
            + "'importantlinks':'<p>links</p>','support':'<p>support</p>','aboutus':'https://about.example/',"
            + "'update':2,'updatestring':'https://update.example/app','updatephoto':1,'updatephotostring':'https://img.example/offer.png'}}}";

    /**
     * Taps the seventh item (index 6) of the home grid and returns the EXTRA_MESSAGE of the
     * PESCE_WEB activity that the tap starts.
     */
    private static String galleryTile(page3 home) {
        tap((RecyclerView) home.findViewById(R.id.recycler_view_branchs1), 6);
        return next(home, PESCE_WEB.class).getStringExtra("EXTRA_MESSAGE");
    }

    /**
     * Does the same as galleryTile, but through the gallery item of the drawer menu; the test
     * passes a notes_branchs here.
     */
    private static String galleryItem(navigation_activity screen) {
        screen.navigationView.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        return next(screen, PESCE_WEB.class).getStringExtra("EXTRA_MESSAGE");
    }

    @Test
    public void homeAndDrawerTakeTheWeeklyLinksAndHomeOffersTheUpdateAndPhoto() throws Exception {
        documents(NAVIGATION);
        signIn();
        page3 home = start(page3.class);
        // Runs seven seconds of main-looper time so the home screen's delayed work has shown the
        // update dialog that is read at index 0 below.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));

        AlertDialog update = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("https://update.example/app", shadowOf(home).getNextStartedActivity().getDataString());
        // The dialog shown after the update button holds the offer image. Clicking the image opens
        // the update URL, not the image's own updatephotostring.
        Dialog photo = ShadowDialog.getLatestDialog();
        photo.findViewById(R.id.custum_dilog123_imgview).performClick();
        assertEquals("https://update.example/app", shadowOf(home).getNextStartedActivity().getDataString());

        assertEquals("https://gallery.example/GALLERY", galleryTile(start(page3.class)));
        start(notes_branchs.class);
        assertEquals("https://gallery.example/GALLERY", galleryItem(start(notes_branchs.class)));

        // within the week a changed document is not fetched again
        documents(NAVIGATION.replace("GALLERY", "CHANGED"));
        // The link still ends in GALLERY, not CHANGED, so home and drawer both read the value
        // stored on the first fetch.
        assertEquals("https://gallery.example/GALLERY", galleryTile(start(page3.class)));
        start(notes_branchs.class);
        assertEquals("https://gallery.example/GALLERY", galleryItem(start(notes_branchs.class)));
    }

    @Test
    public void viewersTakeTheirAdSettingsAndMissingDocumentsChangeNothing() throws Exception {
        signIn();
        Context app = RuntimeEnvironment.getApplication();
        Intent paper = new Intent(app, Main2Activity.class).putExtra("URL", "https://files.example/a.pdf");
        start(page3.class);
        start(Main2Activity.class, paper);
        // With no document served, neither preference file gains a key, so a missing document
        // leaves stored values as they were.
        assertFalse(app.getSharedPreferences("com.pesce_mandya.firestore002.values", 0).contains("gallery"));
        assertFalse(app.getSharedPreferences("com.pesce_mandya.firestore002.values1", 0).contains("addisplay"));

        documents("{'notebook123': {'mainpage': {'Interstitial1':'unit-1','Interstitial2':'unit-2','Interstitial13':'unit-3',"
                + "'Rewarded1':'reward-1','Rewarded2':'reward-2','appid':'app-1','addisplay':5,'addisplay1':6}}}");
        start(Main2Activity.class, paper);
        start(PDFVIEWER_QUESTIONS.class, new Intent(paper).setClass(app, PDFVIEWER_QUESTIONS.class));
        SharedPreferences notes = app.getSharedPreferences("com.pesce_mandya.firestore002.values1", 0);
        assertEquals(5, notes.getLong("addisplay", 0));
        // The document's Interstitial13 field is expected under the key Interstitial3.
        assertEquals("unit-3", notes.getString("Interstitial3", null));
        SharedPreferences papers = app.getSharedPreferences("com.pesce_mandya.firestore002.values2", 0);
        assertEquals(6, papers.getLong("addisplay1", 0));
        assertEquals("app-1", papers.getString("appid", null));

        // a document without the ad mode keeps the mode already stored
        documents("{'notebook123': {'mainpage': {'appid':'app-2'}}}");
        // Clearing last_save in both files lets the viewers fetch again inside the week; without
        // this, appid would stay app-1 and the app-2 check below would fail.
        notes.edit().remove("last_save").commit();
        papers.edit().remove("last_save").commit();
        start(Main2Activity.class, paper);
        start(PDFVIEWER_QUESTIONS.class, new Intent(paper).setClass(app, PDFVIEWER_QUESTIONS.class));
        assertEquals(5, notes.getLong("addisplay", 0));
        assertEquals(6, papers.getLong("addisplay1", 0));
        assertEquals("app-2", papers.getString("appid", null));
    }
}
