/*
 * Covers screens that only display content: the two web screens PESCE_WEB and WEBVIEW, the HTML
 * screen empty, the faculty and collegewebsites link lists, the upload menu and three layout-only
 * activities. Web screens receive their address in EXTRA_MESSAGE, built by page(). They are
 * checked through ShadowWebView, which records loads and back calls without a real browser.
 */
package com.telrevel.library;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens that show a page, a list of links or a menu of buttons.
 */
public class PlainScreensTest extends AppTestSupport {

    private static Intent page(Class<? extends Activity> screen, String url) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("EXTRA_MESSAGE", url);
    }

    @Test
    public void webScreensLoadTheirPageWalkBackAndRefresh() {
        PESCE_WEB web = start(PESCE_WEB.class, page(PESCE_WEB.class, "https://college.example/"));
        ShadowWebView browser = shadowOf((WebView) web.findViewById(R.id.webview2));
        assertEquals("https://college.example/", browser.getLastLoadedUrl());

        ((WebView) web.findViewById(R.id.webview2)).loadUrl("https://college.example/faculty");
        // The shadow reports no history by default, so canGoBack is set to let back go to the
        // previous page.
        browser.setCanGoBack(true);
        // onKeyDown returns true for back while the page has history, which consumes the key so
        // the activity does not close.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, browser.getGoBackInvocations());

        // Refresh reloads the address the screen was started with, not the page navigated to.
        shadowOf(web).clickMenuItem(R.id.activity_main_update_menu_item);
        assertEquals("https://college.example/", browser.getLastLoadedUrl());

        // WEBVIEW reloads its second address
        WEBVIEW second = start(WEBVIEW.class, page(WEBVIEW.class, "https://one.example/").putExtra("EXTRA_MESSAGE1", "https://two.example/"));
        ShadowWebView secondBrowser = shadowOf((WebView) second.findViewById(R.id.webview2));
        // On start, WEBVIEW loads EXTRA_MESSAGE, and only refresh uses EXTRA_MESSAGE1.
        assertEquals("https://one.example/", secondBrowser.getLastLoadedUrl());
        shadowOf(second).clickMenuItem(R.id.activity_main_update_menu_item);
        assertEquals("https://two.example/", secondBrowser.getLastLoadedUrl());
    }

    @Test
    public void emptyRendersItsHtmlWithTappableLinks() {
        empty screen = start(empty.class, new Intent(RuntimeEnvironment.getApplication(), empty.class)
                .putExtra("HTML", "<p>Results: <a href=\"https://results.example/\">results</a></p>"));
        TextView text = screen.findViewById(R.id.textView12_emptyActivity);
        // The HTML is rendered as styled text, so tags are gone and only the visible words remain;
        // trim drops the trailing space left by the paragraph.
        assertEquals("Results: results", text.getText().toString().trim());
        assertEquals("https://results.example/", text.getUrls()[0].getURL());
        // LinkMovementMethod is what makes the link spans react to taps.
        assertTrue(text.getMovementMethod() instanceof android.text.method.LinkMovementMethod);
    }

    @Test
    public void facultyAndCollegeListsOpenTheTappedEntry() {
        faculty departments = start(faculty.class);
        ListView list = departments.findViewById(R.id.faculty_listview);
        // The department list holds 11 entries; position 5 is the computer science department, and
        // tapping it opens that department's faculty page in PESCE_WEB.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("DEPARTMENT OF COMPUTER SCIENCE ENGINEERING", list.getAdapter().getItem(5));
        shadowOf(list).performItemClick(5);
        assertEquals("http://www.pescemandya.org/dep_of_cse_faculty.php",
                next(departments, PESCE_WEB.class).getStringExtra("EXTRA_MESSAGE"));

        collegewebsites colleges = start(collegewebsites.class);
        // collegewebsites reuses the same list view id, with its own 3 entries.
        list = colleges.findViewById(R.id.faculty_listview);
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);
        assertEquals("https://glug-pesce.github.io/", next(colleges, PESCE_WEB.class).getStringExtra("EXTRA_MESSAGE"));
    }

    @Test
    public void uploadMenuOpensEachUploadScreen() {
        upload menu = start(upload.class);
        menu.findViewById(R.id.upload_button_pdf).performClick();
        next(menu, NewNoteActivity.class);
        menu.findViewById(R.id.upload_button_images).performClick();
        next(menu, uploadImages.class);
        // The video button opens the same uploadImages screen as the images button.
        menu.findViewById(R.id.upload_button_vedio).performClick();
        next(menu, uploadImages.class);
    }

    @Test
    public void layoutOnlyScreensShowTheirLayout() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(Information.class, Main232Activity.class, troolpages.class)) {
            ViewGroup content = start(screen).findViewById(android.R.id.content);
            // Each of these screens only sets its layout, so the content frame holds exactly one
            // child, the layout's root.
            assertEquals(1, content.getChildCount());
        }
    }
}
