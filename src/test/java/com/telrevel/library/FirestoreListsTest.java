/*
 * Drives the Firestore-backed screens end to end. Each test seeds collections as JSON, signs in
 * where a drawer screen needs it, starts a screen, taps rows and checks the extras of the screen
 * that opens next. Together the tests cover the notes path from branch through semester and
 * subject to a note, and the question-paper path through the semester-group pickers into QPVIEWER.
 * They also cover the notice list and its detail screen, the first-year lists, and live updates as
 * documents are added and deleted.
 */
package com.telrevel.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lists that come from Firestore: notes, question papers and VTU notices.
 */
public class FirestoreListsTest extends AppTestSupport {
    /**
     * Fields of one listable note: the download URL sits in timestamp, which the lists send on as
     * the URL extra, and show 1 lets the note pass the show filter.
     */
    private static final String NOTE = "'title':'Stacks','contributer':'Asha','filename':'stacks.pdf','timestamp':'https://files.example/stacks.pdf','show':1";

    @Test
    public void notesGoFromBranchAndSemesterToSubjectToNote() throws Exception {
        // Of the three subject documents only two have show of 1 or more, so the list holds two
        // rows, with Discrete Mathematics first because its show of 1 sorts before 2.
        documents("{'SUBJECT/CS/3': {'ds': {'title':'Data Structures','subject':'CS_DS','show':2},"
                + " 'dm': {'title':'Discrete Mathematics','subject':'CS_DM','show':1},"
                + " 'old': {'title':'Old Syllabus','subject':'CS_OLD','show':0}},"
                + " 'CS_DS': {'n1': {" + NOTE + "}}}");
        signIn();
        notes_branchs branches = start(notes_branchs.class);
        RecyclerView list = branches.findViewById(R.id.recycler_view_branchs);
        // Rows 0 to 2 of the branch list open the first-year subject lists directly; row 4 opens
        // the Computer Science semester picker.
        String[] firstYear = {"MATHS", "CCYCLE", "PCYCLE"};
        for (int i = 0; i < firstYear.length; i++) {
            tap(list, i);
            assertEquals(firstYear[i], next(branches, Main3Activity.class).getStringExtra("PATH"));
        }
        tap(list, 4);
        // next only checks the started intent; start then builds that screen from the same intent,
        // so its extras arrive as they would in the app.
        Main7Activity_CS semesters = start(Main7Activity_CS.class, next(branches, Main7Activity_CS.class));
        tap((RecyclerView) semesters.findViewById(R.id.recycler_view_branchs), 0);

        Main3Activity subjects = start(Main3Activity.class, next(semesters, Main3Activity.class));
        RecyclerView rows = subjects.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Discrete Mathematics", texts(row(rows, 0).itemView).get(0));
        assertEquals("Data Structures", texts(row(rows, 1).itemView).get(0));
        // Row 1 is Data Structures, whose subject field names the collection that holds its notes.
        tap(rows, 1);

        Intent subject = next(subjects, Main4Activity.class);
        assertEquals("CS_DS", subject.getStringExtra("PATH"));
        Main4Activity notes = start(Main4Activity.class, subject);
        rows = notes.findViewById(R.id.recycler_view);
        // A note row shows exactly two visible texts: the title, then the contributor.
        assertEquals(Arrays.asList("Stacks", "Asha"), texts(row(rows, 0).itemView));
        tap(rows, 0);
        Intent note = next(notes, Main2Activity.class);
        assertEquals("stacks.pdf", note.getStringExtra("FILE_NAME"));
        assertEquals("https://files.example/stacks.pdf", note.getStringExtra("URL"));
    }

    @Test
    public void semesterTilesSendTheirSemester() {
        signIn();
        Main9Activity_EC ec = start(Main9Activity_EC.class);
        // Tile i sends semester i + 3, so tiles 0 to 5 give SUBJECT/EC/3 through SUBJECT/EC/8.
        for (int i = 0; i < 6; i++) {
            tap((RecyclerView) ec.findViewById(R.id.recycler_view_branchs), i);
            assertEquals("SUBJECT/EC/" + (i + 3), next(ec, Main3Activity.class).getStringExtra("PATH"));
        }
    }

    @Test
    public void questionPapersGoFromBranchAndSemestersToPaper() throws Exception {
        documents("{'YCS34': {'p': {'title':'December 2019','filename':'ycs34.pdf','timestamp':'https://files.example/ycs34.pdf','show':1}}}");
        signIn();
        questions_branchs_Year_Wise years = start(questions_branchs_Year_Wise.class);
        // Row 4 of the year-wise list is Computer Science; its first group tile adds suffix 34 to
        // prefix YCS, giving YCS34, the only collection seeded.
        tap((RecyclerView) years.findViewById(R.id.recycler_view_branchs), 4);
        Main303Activity cs = start(Main303Activity.class, next(years, Main303Activity.class));
        tap((RecyclerView) cs.findViewById(R.id.recycler_view_branchs), 0);

        Intent papers = next(cs, QPVIEWER.class);
        assertEquals("YCS34", papers.getStringExtra("PATH"));
        QPVIEWER viewer = start(QPVIEWER.class, papers);
        RecyclerView rows = viewer.findViewById(R.id.recycler_view);
        assertEquals("December 2019", texts(row(rows, 0).itemView).get(0));
        tap(rows, 0);
        Intent paper = next(viewer, PDFVIEWER_QUESTIONS.class);
        assertEquals("ycs34.pdf", paper.getStringExtra("FILE_NAME"));
        assertEquals("https://files.example/ycs34.pdf", paper.getStringExtra("URL"));
    }

    @Test
    public void questionBankListsOpenEachBranchsSemesterGroups() {
        signIn();
        questions_branchs_Year_Wise years = start(questions_branchs_Year_Wise.class);
        RecyclerView list = years.findViewById(R.id.recycler_view_branchs);
        // Rows 0 and 1 are first-year entries: row 0 opens a subject list and row 1 opens a paper
        // list directly. The branch pickers start at row 2.
        tap(list, 0);
        assertEquals("MATHSQB", next(years, Main3Activity.class).getStringExtra("PATH"));
        tap(list, 1);
        assertEquals("FIRSTQBYEARWISE", next(years, QPVIEWER.class).getStringExtra("PATH"));
        // Each pair is the picker a row opens and the prefix that picker puts before 34, 56 and
        // 78, in row order starting from row 2.
        Object[][] yearWise = {{Main301Activity.class, "YAU"}, {Main302Activity.class, "YCV"}, {Main303Activity.class, "YCS"},
                {Main304Activity.class, "YEE"}, {Main305Activity.class, "YEC"}, {Main306Activity.class, "YIS"},
                {Main307Activity.class, "YME"}, {Main308Activity.class, "YOT"}};
        assertOpensGroups(years, list, 2, yearWise);

        questions_branchs subjects = start(questions_branchs.class);
        list = subjects.findViewById(R.id.recycler_view_branchs);
        // In the subject-wise list row 1 is the first-year entry; row 0 is not checked here.
        tap(list, 1);
        assertEquals("FIRSTQBSUBWISE", next(subjects, Main3Activity.class).getStringExtra("PATH"));
        Object[][] subjectWise = {{Main310Activity.class, "SCV"}, {Main311Activity.class, "SCS"}, {Main313Activity.class, "SEC"},
                {Main315Activity.class, "SME"}, {Main316Activity.class, "SOT"}};
        assertOpensGroups(subjects, list, 2, subjectWise);
    }

    @SuppressWarnings("unchecked")
    private static void assertOpensGroups(Activity branches, RecyclerView list, int first, Object[][] expected) {
        for (int i = 0; i < expected.length; i++) {
            tap(list, first + i);
            Class<? extends Activity> picker = (Class<? extends Activity>) expected[i][0];
            Activity groups = start(picker, next(branches, picker));
            String[] suffixes = {"34", "56", "78"};
            for (int group = 0; group < suffixes.length; group++) {
                tap((RecyclerView) groups.findViewById(R.id.recycler_view_branchs), group);
                assertEquals(expected[i][1] + suffixes[group], next(groups, QPVIEWER.class).getStringExtra("PATH"));
            }
        }
    }

    @Test
    public void noticesListAtMost75HighestFirstAndOpenWithEveryField() throws Exception {
        // One full notice with show 100 and type 2, followed by 80 plain ones with show 1 to 80,
        // makes 81 documents in all.
        StringBuilder notices = new StringBuilder("{'VTUWEB': {'full': {'title':'Fee notice','info':'Pay the fees',"
                + "'info2':'<b>Last date</b> 30 June','publishedDate':'01-06-2026','expireDate':'30-06-2026',"
                + "'photoUrl':'https://img.example/fee.png','photoUri_Intent':'https://vtu.example/fee',"
                + "'photoUrl2':'null','photoUri_Intent2':'null','vedioUrl':'null',"
                + "'link1info':'Circular','link2info':'','link3info':'Exam fee',"
                + "'importantLink1':'https://vtu.example/circular.pdf','importantLink2':'abc123',"
                + "'importantLink3':'250','importantLink4':'02','show':100,'type':2}");
        for (int i = 1; i <= 80; i++) {
            notices.append(",'n").append(i).append("': {'title':'Notice ").append(i).append("','info':'text','show':").append(i).append(",'type':1}");
        }
        documents(notices.append("}}").toString());
        VTUWEBVIEW screen = start(VTUWEBVIEW.class);
        RecyclerView rows = screen.findViewById(R.id.recycler_view_webview);
        // Only 75 of the 81 are listed, and row 1 is Notice 80, so the list orders by show from
        // highest and stops at 75.
        assertEquals(75, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(rows, 0).itemView.findViewById(R.id.InfoItem_image).getVisibility());
        assertEquals(Arrays.asList("Notice 80", "text"), texts(row(rows, 1).itemView));
        // Row 0, the show-100 notice that has a photo, shows its image; row 1 hides it.
        assertEquals(View.GONE, row(rows, 1).itemView.findViewById(R.id.InfoItem_image).getVisibility());
        tap(rows, 0);

        InformationDisplay notice = start(InformationDisplay.class, next(screen, InformationDisplay.class));
        assertEquals("Fee notice", ((TextView) notice.findViewById(R.id.InfoDisp_title)).getText().toString());
        assertEquals("01-06-2026", ((TextView) notice.findViewById(R.id.InfoDisp_PublishedDate)).getText().toString());
        // The info2 markup is rendered, so only its text remains.
        assertEquals("Last date 30 June", ((TextView) notice.findViewById(R.id.InfoDisp_info2)).getText().toString());
        assertEquals(View.GONE, notice.findViewById(R.id.InfoDisp_photo2).getVisibility());
        // importantLink2 is placed into a video embed address that is loaded into the WebView.
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.videoWebView)).getLastLoadData().data
                .contains("https://www.youtube.com/embed/abc123"));
        notice.findViewById(R.id.InfoDisp_photo).performClick();
        assertEquals("https://vtu.example/fee", shadowOf(notice).getNextStartedActivity().getDataString());
        notice.findViewById(R.id.InfoDisp_link1).performClick();
        assertEquals("https://vtu.example/circular.pdf", shadowOf(notice).getNextStartedActivity().getDataString());
        // With importantLink4 set to 02, the donate button opens the payment screen with
        // importantLink3 as AMOUNT and link3info as DESCRIPTION.
        notice.findViewById(R.id.Donate_InformationDisplay).performClick();
        Intent pay = next(notice, razropaydonate.class);
        assertEquals("250", pay.getStringExtra("AMOUNT"));
        assertEquals("Exam fee", pay.getStringExtra("DESCRIPTION"));

        // The same notice with ImportantLink4 set to 01 opens payment_info instead, and with 03
        // the donate button is gone.
        Intent plain = new Intent(notice.getIntent()).putExtra("ImportantLink4", "01");
        InformationDisplay donation = start(InformationDisplay.class, plain);
        donation.findViewById(R.id.Donate_InformationDisplay).performClick();
        next(donation, payment_info.class);
        Intent none = new Intent(notice.getIntent()).putExtra("ImportantLink4", "03");
        assertEquals(View.GONE, start(InformationDisplay.class, none).findViewById(R.id.Donate_InformationDisplay).getVisibility());
    }

    @Test
    public void firstYearListsOpenTheirNotesAndTheUploadScreen() throws Exception {
        documents("{'MATHS1': {'m': {" + NOTE.replace("Stacks", "Calculus") + "}},"
                + " 'PHYSICS': {'p': {" + NOTE.replace("Stacks", "Optics") + "}},"
                + " 'CHEMISTRY': {'c': {" + NOTE.replace("Stacks", "Polymers") + "}}}");
        // Each first-year screen lists its own collection, so the seeded title differs per screen
        // while the file name stays that of NOTE.
        Object[][] lists = {{mathsfirstyear.class, "Calculus"}, {Main5Activity.class, "Optics"}};
        for (Object[] list : lists) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<? extends Activity>) list[0]);
            RecyclerView rows = screen.findViewById(R.id.recycler_view);
            assertEquals(list[1], texts(row(rows, 0).itemView).get(0));
            tap(rows, 0);
            assertEquals("stacks.pdf", next(screen, Main2Activity.class).getStringExtra("FILE_NAME"));
            // Each of these screens has an add button that opens NewNoteActivity.
            screen.findViewById(R.id.button_add_note).performClick();
            next(screen, NewNoteActivity.class);
        }
        // An intent with no extras exercises the fallback collection.
        Main4Activity chemistry = start(Main4Activity.class, new Intent(RuntimeEnvironment.getApplication(), Main4Activity.class));
        assertEquals("Polymers", texts(row((RecyclerView) chemistry.findViewById(R.id.recycler_view), 0).itemView).get(0));
    }

    @Test
    public void listsFollowDocumentsAddedAndDeleted() throws Exception {
        documents("{'PHYSICS': {'p': {" + NOTE + "}}}");
        Main5Activity physics = start(Main5Activity.class);
        RecyclerView rows = physics.findViewById(R.id.recycler_view);
        // The added note has show 2, so it sorts after the seeded show-1 note and becomes row 1.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("PHYSICS")
                .add(new Note("Optics", "", "Ravi", "optics.pdf", "https://files.example/optics.pdf", "", "", 0, 2));
        idle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Optics", texts(row(rows, 1).itemView).get(0));

        ((NoteAdapter) rows.getAdapter()).getSnapshots().getSnapshot(0).getReference().delete();
        // After row 0's document is deleted, the live query drops it and Optics moves up to row 0.
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Optics", texts(row(rows, 0).itemView).get(0));
    }
}
