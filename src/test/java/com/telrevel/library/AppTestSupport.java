/*
 * Base for Robolectric tests that gives each test its own Firestore documents and Storage folder
 * inside a JUnit temporary folder, registers the Picasso content provider, and drives screens the
 * way a user would. A test writes its documents first, then opens a screen with start, which also
 * drains the main looper so pending query results reach the lists. row lays a RecyclerView out at
 * 1080 by 1920 so that its holders exist, and tap and next check which screen a click opened.
 * stored reads a collection once through a snapshot listener.
 */
package com.telrevel.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh Firestore and Storage for each test, the Picasso provider that the
 * host creates, and ways to start screens and tap their rows as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    File storage;

    @Before
    public void freshServices() throws IOException {
        // Every test starts with no collections; a test that calls documents again points the
        // property at a newer file.
        documents("{}");
        storage = folder.newFolder("storage");
        System.setProperty(FirebaseStorage.FOLDER_PROPERTY, storage.getPath());
        // The authority string joins the application id with the Picasso package name.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.telrevel.library.com.squareup.picasso");
    }

    /** Gives the Firestore stand-in these documents: {"collection": {"id": {fields}}}. */
    void documents(String json) throws IOException {
        File file = folder.newFile();
        // Single quotes become double quotes so tests can write JSON inside Java strings without
        // escaping; as a result, a value that itself contains a single quote cannot be written
        // this way.
        Files.write(file.toPath(), json.replace('\'', '"').getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseFirestore.DOCUMENTS_PROPERTY, file.getPath());
    }

    /** What the login screen stores, which every drawer screen reads. */
    static void signIn() {
        new DatabaseHelper(RuntimeEnvironment.getApplication()).insertData("Asha", "asha@example.com");
    }

    static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup runs the activity through create, start and resume, so Main4Activity's
        // startListening has already run by the time this returns.
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The next screen the activity started, which must be the given one. */
    static Intent next(Activity activity, Class<? extends Activity> expected) {
        idle();
        // getNextStartedActivity consumes the intent, so each call sees the next start in order,
        // and a second next call for the same tap fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Without an exact measure and layout the RecyclerView creates no holders, and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder;
    }

    static void tap(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
    }

    /** The texts that a row or screen shows, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden or gone views and everything beneath them are skipped, so only what a user would
        // see is reported.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The documents of a collection as they are now. */
    static List<DocumentSnapshot> stored(String collection) {
        final List<DocumentSnapshot> documents = new ArrayList<>();
        ListenerRegistration registration = FirebaseFirestore.getInstance().collection(collection)
                .addSnapshotListener(MetadataChanges.EXCLUDE, new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
                        // The first event after registering lists every existing document as an
                        // added change, which is how the current contents are collected.
                        for (DocumentChange change : value.getDocumentChanges(MetadataChanges.EXCLUDE)) {
                            documents.add(change.getDocument());
                        }
                    }
                });
        idle();
        // The listener is removed after a single idle, so later writes do not add to the returned
        // list.
        registration.remove();
        return documents;
    }
}
