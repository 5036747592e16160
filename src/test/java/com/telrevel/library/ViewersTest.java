/*
 * Runs the two paper viewers, Main2Activity and PDFVIEWER_QUESTIONS, which share layout ids,
 * through the same cases. A downloaded file opens in the PDF view, while a missing one loads its
 * URL in the web view. No network raises an alert and a snackbar, and leaving shows an ad picked
 * by a stored mode and loop counter. Real PDFs built with PDFBox are also served from a local
 * HttpServer to the two PDF-from-URL screens, and a last test checks that home clears the download
 * folder. downloads(), pdf() and paper() build the folder, the file bytes and the intent each case
 * uses.
 */
package com.telrevel.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The note and paper viewers, the PDF-from-URL screens, the exit ad and the download folder.
 */
public class ViewersTest extends AppTestSupport {
    /**
     * Order matters: the ad test pairs each viewer with the preference file at the same index.
     */
    private static final List<Class<? extends Activity>> VIEWERS = Arrays.asList(Main2Activity.class, PDFVIEWER_QUESTIONS.class);
    /**
     * Class names serve as log tags, and a shown ad is counted as one log entry under its tag.
     */
    private static final String FACEBOOK = com.facebook.ads.InterstitialAd.class.getName();
    private static final String ADMOB = com.google.android.gms.ads.InterstitialAd.class.getName();

    private static File downloads() {
        // This is the folder the viewers search for FILE_NAME; mkdirs creates it so a test can
        // write a file before starting a viewer.
        File folder = new File(Environment.getExternalStorageDirectory(), "Documents/gt/1/9/4/aaa/qw1/paper/2/5/10004/698");
        folder.mkdirs();
        return folder;
    }

    /**
     * Builds a PDF with the given number of blank pages and returns it as bytes.
     */
    private static byte[] pdf(int pages) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) {
                document.addPage(new PDPage());
            }
            document.save(out);
            return out.toByteArray();
        }
    }

    private static Intent paper(Class<? extends Activity> viewer, String file) {
        // FILE_NAME is looked up in the download folder, and URL is both the fallback and the
        // refresh address.
        return new Intent(RuntimeEnvironment.getApplication(), viewer).putExtra("FILE_NAME", file).putExtra("URL", "https://files.example/" + file);
    }

    @Test
    public void aDownloadedPaperOpensInThePdfViewAndRefreshLoadsItsUrl() throws Exception {
        java.nio.file.Files.write(new File(downloads(), "dbms.pdf").toPath(), pdf(3));
        for (Class<? extends Activity> viewer : VIEWERS) {
            Activity screen = start(viewer, paper(viewer, "dbms.pdf"));
            WebView web = screen.findViewById(R.id.webview2_main2activity);
            // With a 3-page file the title reads " 1 / 3", leading space included, and the PDF
            // view replaces the web view.
            assertEquals(" 1 / 3", screen.getTitle().toString());
            assertEquals(View.GONE, web.getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.pdfview).getVisibility());

            // Refresh swaps back to the web view and loads URL even though the file is on disk.
            shadowOf(screen).clickMenuItem(R.id.activity_main_update_menu_item);
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.pdfview).getVisibility());
            assertEquals("https://files.example/dbms.pdf", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void aPaperNotDownloadedLoadsItsUrlInTheWebView() {
        for (Class<? extends Activity> viewer : VIEWERS) {
            Activity screen = start(viewer, paper(viewer, "absent.pdf"));
            WebView web = screen.findViewById(R.id.webview2_main2activity);
            assertEquals(View.VISIBLE, web.getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.pdfview).getVisibility());
            assertEquals("https://files.example/absent.pdf", shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void withNoNetworkTheViewersShowAnAlertAndTheRedSnackbar() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network is set before any viewer starts, so each one starts offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (Class<? extends Activity> viewer : VIEWERS) {
            Activity screen = start(viewer, paper(viewer, "absent.pdf"));
            screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            idle();
            // The alert dialog and the snackbar carry different texts, and the snackbar's text has
            // two lines.
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please connect to Internet"));
            assertTrue(texts(screen.getWindow().getDecorView()).contains("No Internet connection\nPlease connect to Internet\n"));
        }
    }

    @Test
    public void pdfFromUrlScreensLoadTheServedPdfAndHideTheirBar() throws Exception {
        final byte[] served = pdf(2);
        // Port 0 asks for any free port, which is read back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/notes.pdf", exchange -> {
            exchange.sendResponseHeaders(200, served.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(served);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/notes.pdf";
            for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(pdfviewer2.class, pdfviewer3_1st_year.class)) {
                Activity viewer = start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_MESSAGE", url));
                View bar = viewer.findViewById(R.id.progressBar);
                // The download runs off the main thread, so the test sleeps and drains the main
                // looper up to 100 times, about 5 seconds, until the bar hides.
                for (int wait = 0; wait < 100 && bar.getVisibility() == View.VISIBLE; wait++) {
                    Thread.sleep(50);
                    idle();
                }
                assertEquals(View.GONE, bar.getVisibility());
            }
            for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(pdfviewer2.class, pdfviewer3_1st_year.class)) {
                // Clearing toasts first keeps an earlier toast from ending the wait early.
                ShadowToast.reset();
                // No context matches the missing path, so the server answers 404, and the screen
                // must report the failure and hide its bar.
                Activity viewer = start(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_MESSAGE", url.replace("notes", "missing")));
                for (int wait = 0; wait < 100 && ShadowToast.getTextOfLatestToast() == null; wait++) {
                    Thread.sleep(50);
                    idle();
                }
                assertEquals("Unable to load the PDF", ShadowToast.getTextOfLatestToast());
                assertEquals(View.GONE, viewer.findViewById(R.id.progressBar).getVisibility());
            }
        } finally {
            // Stopped in finally so that a failed assertion does not leave the port bound.
            server.stop(0);
        }
    }

    @Test
    public void leavingAViewerShowsTheAdItsModeAndLoopCounterPick() {
        // mode, loop counter before, ad shown, loop counter after
        Object[][] cases = {
                {0L, 1, null, 1},
                {2L, 1, FACEBOOK, 1},
                {4L, 4, FACEBOOK, 1}, {4L, 1, ADMOB, 2},
                {5L, 3, FACEBOOK, 1}, {5L, 4, ADMOB, 5},
                {6L, 2, FACEBOOK, 1}, {6L, 3, ADMOB, 4},
                {20L, 1, FACEBOOK, 1},
        };
        // Cases give the mode, the loop before, the expected ad (null for none) and the loop
        // after. For example, mode 4 with loop 1 shows ADMOB and raises loop to 2, while loop 4
        // shows FACEBOOK and resets loop to 1. Each viewer reads its own preference file and key,
        // paired by index with VIEWERS.
        String[][] settings = {{"com.pesce_mandya.firestore002.values1", "addisplay"}, {"com.pesce_mandya.firestore002.values2", "addisplay1"}};
        for (int v = 0; v < VIEWERS.size(); v++) {
            SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences(settings[v][0], 0);
            for (Object[] c : cases) {
                // commit writes at once, so the viewer reads this case's values when it starts.
                preferences.edit().putLong(settings[v][1], (Long) c[0]).putInt("loop", (Integer) c[1]).commit();
                // Logs are cleared for each case so the counts below see only this viewer's exit.
                ShadowLog.clear();
                ActivityController<? extends Activity> viewer = Robolectric.buildActivity(VIEWERS.get(v), paper(VIEWERS.get(v), "absent.pdf")).setup();
                // Finishing and destroying the activity runs the leaving path that shows the ad.
                viewer.get().finish();
                viewer.destroy();
                String mode = VIEWERS.get(v).getSimpleName() + " mode " + c[0] + " loop " + c[1];
                // Reference comparison works because c[2] holds the same constant strings.
                assertEquals(mode, c[2] == FACEBOOK ? 1 : 0, ShadowLog.getLogsForTag(FACEBOOK).size());
                assertEquals(mode, c[2] == ADMOB ? 1 : 0, ShadowLog.getLogsForTag(ADMOB).size());
                // A missing loop value reads as 1.
                assertEquals(mode, c[3], preferences.getInt("loop", 1));
            }
        }
    }

    @Test
    public void homeClearsTheDownloadFolderEvery15Days() throws Exception {
        signIn();
        File old = new File(downloads(), "old.pdf");
        java.nio.file.Files.write(old.toPath(), pdf(1));
        // The first start of home deletes the stale file.
        start(page3.class);
        assertFalse(old.exists());

        java.nio.file.Files.write(old.toPath(), pdf(1));
        // A second start right away keeps the new file, so clearing waits for its 15-day interval
        // from the first.
        start(page3.class);
        assertTrue(old.exists());
    }
}
