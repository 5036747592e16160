/*
 * Drives the sign-in screen, the home screen's tile grid, its navigation drawer, options menu,
 * back handling and connectivity snackbar under Robolectric, and asserts on the intents each
 * action starts. Navigation cases are table driven. Each row pairs a tile title or drawer item id
 * with the activity class it must start and the extra it must carry. That extra is read from PATH
 * when present and otherwise from EXTRA_MESSAGE, and null means neither is set. Most tests call
 * signIn() before starting page3, and each started screen is checked through the intent its
 * predecessor sent.
 */
package com.telrevel.library;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in, the home screen's tiles, the drawer and the options menu.
 */
public class HomeTest extends AppTestSupport {

    @Test
    public void signInStoresTheUserAndOpensHomeWithThemInTheDrawer() {
        // Home is opened once before any sign-in, so the empty header proves that the name shown
        // later comes from signing in and not from layout text.
        View blank = start(page3.class).navigationView.getHeaderView(0);
        assertEquals("", ((TextView) blank.findViewById(R.id.nav_head_name)).getText().toString());

        // The name is padded with spaces to show that sign-in trims it before it is stored and
        // shown.
        loginactivity2 login = start(loginactivity2.class);
        ((EditText) login.findViewById(R.id.userName_loginActivity)).setText(" Asha ");
        ((EditText) login.findViewById(R.id.eMail_loginactivity)).setText("asha@example.com");
        login.findViewById(R.id.loginbtn_loginactivity).performClick();

        // Home is started from the very intent the login button sent, so anything that intent
        // carries reaches it.
        page3 home = start(page3.class, next(login, page3.class));
        View header = home.navigationView.getHeaderView(0);
        assertEquals("Asha", ((TextView) header.findViewById(R.id.nav_head_name)).getText().toString());
        assertEquals("asha@example.com", ((TextView) header.findViewById(R.id.nav_head_email)).getText().toString());
    }

    @Test
    public void signInRefusesAnEmptyName() {
        loginactivity2 login = start(loginactivity2.class);
        EditText name = login.findViewById(R.id.userName_loginActivity);
        ((EditText) login.findViewById(R.id.eMail_loginactivity)).setText("asha@example.com");
        login.findViewById(R.id.loginbtn_loginactivity).performClick();

        // An empty name is refused in three ways: an error on the field, no screen started, and no
        // row written to the database.
        assertEquals("Please enter a username", name.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, new DatabaseHelper(login).getAllData().getCount());
    }

    @Test
    public void everyHomeTileShowsItsNameAndImageAndOpensItsScreen() {
        signIn();
        page3 home = start(page3.class);
        RecyclerView tiles = home.findViewById(R.id.recycler_view_branchs1);
        // Rows give the title, the screen to start and the expected extra, in the same order as
        // the adapter's positions.
        Object[][] expected = {
                {"Notes", notes_branchs.class, null},
                {"VTU Web", VTUWEBVIEW.class, null},
                {"Question Bank (Subject Wise)", questions_branchs.class, null},
                {"Question Bank (Year Wise)", questions_branchs_Year_Wise.class, null},
                {"Placement Material", Main3Activity.class, "PLACEMENT"},
                {"syllabus", Main3Activity.class, "SYLLABUS"},
                {"Gallery", PESCE_WEB.class, "https://vtu-library.example/index.php/vtu-gallery/"},
                {"Videos", PESCE_WEB.class, "https://vtu-library.example/index.php/videos/"},
                {"Colleges", PESCE_WEB.class, "https://engineering.careers360.com/colleges/list-of-engineering-colleges-in-karnataka"},
                {"Upload", upload.class, null},
                {"Donate", donate.class, null},
                {"About Us", PESCE_WEB.class, "https://vtu-library.example/index.php/about-app/"},
        };
        // The count check comes first, so a tile added without a table row fails here rather than
        // going untested.
        assertEquals(expected.length, tiles.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            View tile = row(tiles, i).itemView;
            assertEquals(expected[i][0], texts(tile).get(0));
            assertNotNull(((ImageView) tile.findViewById(R.id.branch_item_image)).getDrawable());
            // Each click is followed at once by next(), so every intent is matched to the tile
            // that started it.
            tile.performClick();
            @SuppressWarnings("unchecked")
            Intent intent = next(home, (Class<? extends android.app.Activity>) expected[i][1]);
            // Some screens take their argument as PATH and the web screens as EXTRA_MESSAGE; a
            // row's null matches a screen started with neither.
            String extra = intent.hasExtra("PATH") ? intent.getStringExtra("PATH") : intent.getStringExtra("EXTRA_MESSAGE");
            assertEquals(expected[i][2], extra);
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        signIn();
        page3 home = start(page3.class);
        Object[][] expected = {
                {R.id.nav_home, page3.class, null},
                {R.id.nav_notes, notes_branchs.class, null},
                {R.id.nav_questions, questions_branchs.class, null},
                {R.id.nav_questions_YEARWISE, questions_branchs_Year_Wise.class, null},
                {R.id.nav_library_syllabus, Main3Activity.class, "SYLLABUS"},
                {R.id.nav_placement, Main3Activity.class, "PLACEMENT"},
                {R.id.nav_web, VTUWEBVIEW.class, null},
                {R.id.nav_about_app, PESCE_WEB.class, "https://app-site.example/index.php/about-app/"},
                {R.id.nav_college_website, PESCE_WEB.class, "https://engineering.careers360.com/colleges/list-of-engineering-colleges-in-karnataka"},
                {R.id.nav_gallery, PESCE_WEB.class, "https://app-site.example/index.php/vtu-gallery/"},
                {R.id.nav_vedios, PESCE_WEB.class, "https://app-site.example/index.php/videos/"},
                {R.id.nav_upload, upload.class, null},
        };
        for (Object[] item : expected) {
            // performIdentifierAction fires the drawer's item-selected handling as a tap would,
            // without opening the drawer.
            home.navigationView.getMenu().performIdentifierAction((Integer) item[0], 0);
            @SuppressWarnings("unchecked")
            Intent intent = next(home, (Class<? extends android.app.Activity>) item[1]);
            String extra = intent.hasExtra("PATH") ? intent.getStringExtra("PATH") : intent.getStringExtra("EXTRA_MESSAGE");
            assertEquals(item[2], extra);
        }

        // Support opens the HTML screen with a feedback form link inside its HTML extra.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_support, 0);
        assertTrue(next(home, empty.class).getStringExtra("HTML").contains("https://forms.example/feedback"));
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_imp_links, 0);
        // Important links is actually started, so the test can check that the rendered text keeps
        // clickable URL spans.
        empty links = start(empty.class, next(home, empty.class));
        TextView html = links.findViewById(R.id.textView12_emptyActivity);
        assertTrue(html.getText().toString().contains("VTU Results:"));
        assertTrue(html.getUrls().length > 0);

        home.navigationView.getMenu().performIdentifierAction(R.id.nav_vtu_result, 0);
        // The results item leaves the app with a plain ACTION_VIEW intent to the results site
        // instead of opening an in-app screen.
        Intent result = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, result.getAction());
        assertEquals("https://results.vtu.ac.in/", result.getDataString());

        // The drawer's share item and the options menu's settings item must both start the same
        // share chooser.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertShares(home);
        shadowOf(home).clickMenuItem(R.id.action_settings);
        assertShares(home);
    }

    /**
     * Share goes through a chooser, and the wrapped send intent's text must carry a store link
     * with this app's package id.
     */
    private static void assertShares(page3 home) {
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.telrevel.library"));
    }

    @Test
    public void backTwiceLeavesHome() {
        signIn();
        page3 home = start(page3.class);
        // The first back press only warns with a toast and keeps the activity alive.
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // The second press finishes home and starts the launcher's home screen, so the app is left
        // rather than returning to the screen below.
        assertTrue(home.isFinishing());
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void noInternetShowsTheRedSnackbarUntilTheNetworkReturns() {
        signIn();
        page3 home = start(page3.class);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        View screen = home.getWindow().getDecorView();

        // A null active network is how the connectivity service reports no connection, and the
        // broadcast makes the screen check again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(texts(screen).contains("No Internet Connection"));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The main looper is advanced two seconds of clock so that delayed work, such as the
        // snackbar hiding, has run before the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(texts(screen).contains("No Internet Connection"));
    }
}
