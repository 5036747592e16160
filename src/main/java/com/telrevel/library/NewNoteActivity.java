/*
 * Collects a file from the device plus its title, subject, contributor, branch, semester and type,
 * uploads the file to Firebase Storage under NOTES/, and records its details in the Firestore
 * UPLOAD collection. The spinners and radio group only store short codes in fields, and nothing
 * reads them until the upload button calls saveNote, which will not start a second upload while
 * one is running. uploadFile builds the stored name from those codes, starts the storage upload,
 * chains a download-URL request onto it, and adds a Note document only after that succeeds. A
 * separate success listener on the same upload reads the stored size.
 */
package com.telrevel.library;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.UploadTask;

import java.util.Date;

public class NewNoteActivity extends AppCompatActivity {
    private Button mButtonChooseImage;
    RadioGroup radioGroup;
    EditText editText_title;
    EditText editText_subject;
    EditText editText_contributer;
    Spinner spinner_branch;
    Spinner spinner_sem;
    Button button_upload;
    /**
     * The index of each label here is the position the branch listener maps to a two-letter code,
     * so reordering the labels changes the codes.
     */
    public String[] branch = {"AUTOMOBILE ENGINEERING","CIVIL ENGINEERING","COMPUTER SCIENCE ENGINEERING","ELECTRICAL ENGINEERING","ELECTRONICS AND COMMUNICATION ENGINEERING","INFORMATION SCIENCE ENGINEERING","MECHANICAL ENGINEERING","OTHERS"};
    /**
     * Labels are only for display; the listener maps position 0 to "01" through position 7 to
     * "08".
     */
    public String[] semister = {" 1  ( FIRST )"," 2  ( SECOND )"," 3   ( THIRD )"," 4  ( FOURTH )"," 5  ( FIFTH )"," 6  ( SIXTH )"," 7  ( SEVENTH )"," 8  ( EIGHTH )"};
    ProgressBar mProgressBar;
    String select_branch;
    String select_sem;
    /**
     * Stays null until a radio button is checked, which blocks uploadFile with "All Fields
     * Required".
     */
    String select_type;
    long size;
    int size_int;
    TextView uploaded_sucessfullyl;
    public String url;
    private Uri mImageUri;

    private StorageReference mStorageRef;
    private FirebaseStorage storage;

    /**
     * Holds the most recent upload, so saveNote can tell whether a transfer is still running.
     */
    StorageTask mUploadTask;

    /**
     * Request code that onActivityResult matches to recognise the file picker's result.
     */
    private static final int PICK_IMAGE_REQUEST = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_note);
        storage = FirebaseStorage.getInstance();
        mStorageRef = storage.getReference();

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close);
        setTitle("Upload Notes");
        editText_contributer = findViewById(R.id.edit_text_contributer);
        editText_subject = findViewById(R.id.edit_text_subject);
        editText_title = findViewById(R.id.edit_text_title);
        spinner_branch = findViewById(R.id.spinner_branch);
        spinner_sem = findViewById(R.id.spinner_sem);
        radioGroup = findViewById(R.id.radioGroup);
        mProgressBar = findViewById(R.id.progress_bar);
        mButtonChooseImage = findViewById(R.id.choose_file);
        button_upload = findViewById(R.id.button_upload);
        uploaded_sucessfullyl = findViewById(R.id.textView_fileUploadedSucessfully_111);
        // Hidden until the Firestore record is written, when it is shown in place of the upload
        // button.
        uploaded_sucessfullyl.setVisibility(View.INVISIBLE);


        ArrayAdapter<String> adapterBranch = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item,branch);
        spinner_branch.setAdapter(adapterBranch);

        ArrayAdapter<String> adapterSem = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item,semister);
        spinner_sem.setAdapter(adapterSem);


        spinner_branch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the branch position into the code used in the file name. For example,
                // position 2 gives "CS", and position 7 ("OTHERS") gives "OT".
                switch (position){
                    case 0 :select_branch = "AU";
                        break;
                    case 1 :select_branch = "CV";
                        break;
                    case 2 :select_branch = "CS";
                        break;
                    case 3 :select_branch = "EE";
                        break;
                    case 4 :select_branch="EC" ;
                        break;
                    case 5 :select_branch="IS";
                        break;
                    case 6 :select_branch="ME" ;
                        break;
                    case 7 :select_branch="OT" ;
                        break;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner_sem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the semester as two digits, so position 2 gives "03" and a CS note gets
                // the prefix "CS03".
                switch (position){
                    case 0 :select_sem = "01";
                        break;
                    case 1 :select_sem = "02";
                        break;
                    case 2 :select_sem = "03";
                        break;
                    case 3 :select_sem = "04";
                        break;
                    case 4 :select_sem ="05" ;
                        break;
                    case 5 :select_sem ="06";
                        break;
                    case 6 :select_sem="07" ;
                        break;
                    case 7 :select_sem="08" ;
                        break;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group,@IdRes int checkedId) {
                // The type is stored with a leading underscore. "_OT" also changes how uploadFile
                // builds the prefix.
                switch (checkedId){
                    case R.id.radio_button_1 : select_type="_NOTES";
                        break;
                    case R.id.radio_button_2 : select_type="_QP";
                        break;
                    case R.id.radio_button_3 : select_type="_OT";
                        break;
                }
            }
        });

        mButtonChooseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openFileChooser();
            }
        });

        button_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNote();
            }
        });
    }
    private void saveNote(){
        // A running upload is reported with a toast and not restarted. A finished, failed or
        // missing task lets a new upload begin.
        if (mUploadTask != null && mUploadTask.isInProgress()) {
            Toast.makeText(getApplicationContext(), "Upload in progress", Toast.LENGTH_LONG).show();
        } else {
            uploadFile();
        }


    }
    private void openFileChooser() {
        Intent intent = new Intent();
        // The wildcard type lets the picker offer any kind of file, not only images.
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keeps only a successful pick that returns a content URI; a cancelled pick leaves any
        // earlier choice in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            mImageUri = data.getData();

        }
    }
    public void uploadFile() {
        String title = editText_title.getText().toString();
        String subject = editText_subject.getText().toString();
        String contributer = editText_contributer.getText().toString();

        // The checks run in order (file, then title and subject, then branch and semester, then
        // type), and each failure shows its own toast and uploads nothing.
        if (mImageUri != null) {
            if( !title.isEmpty() && !subject.isEmpty()){
                if (select_branch  !=null && select_sem  !=null){
                    if (select_type  !=null){

                        String temp_path;
                        // For the "_OT" type, the type itself replaces the branch and semester
                        // prefix, so those selections do not appear in the name.
                        if(select_type.equals("_OT")){
                            temp_path = select_type;
                        }else {
                            temp_path = select_branch+select_sem;
                        }



                        String extension = getFileExtension(mImageUri);
                        String aphostrophe = "_";
                        // Example: branch CS, semester 03, type _NOTES, title DBMS and a PDF give
                        // "_CS03__NOTES_DBMS.PDF". With type _OT the name starts "__OT__OT_".
                        String filename = (aphostrophe + temp_path + aphostrophe + select_type + aphostrophe  + title  +  "." + extension).toUpperCase();

                         DatabaseHelper databaseHelper  = new DatabaseHelper(this);
                         // Reads the first row of the local SQLite data through DatabaseHelper;
                         // moveToFirst comes before any getString so that column reads have a row.
                         Cursor res = databaseHelper.getAllData();
                          res.moveToFirst();


 // Combines the file name with columns 0 and 1 of that first row; this string is stored in the
 // Note as the uploader field.
 String uploaded = filename +"_"+ res.getString(0)+"_"+ res.getString(1);
 Log.d("sqlite1",res.getString(1)+res.getString(2));
                        res.close();
                        databaseHelper.close();
                        // The upload time is stored as Date.toString text in the device's default
                        // time zone, not as a Firestore timestamp.
                        String datetime = new Date().toString();

 // The file name is the only key under NOTES/, so a second upload with the same codes, title and
 // extension goes to the same storage path.
 final StorageReference fileReference = mStorageRef.child("NOTES/"
                                    + filename);
                            mUploadTask = fileReference.putFile(mImageUri)
                                    .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                                        @Override
                                        public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                                            // Percentage of bytes sent: 512 of 2048 bytes gives
                                            // 25.0, shown as 25 on the progress bar.
                                            double progress = (100.0 * taskSnapshot.getBytesTransferred())
                                                    / taskSnapshot.getTotalByteCount();
                                            mProgressBar.setProgress((int) progress);
                                        }
                                    });
                            final CollectionReference dbNotes = FirebaseFirestore.getInstance().collection("UPLOAD");

                            // The download URL can be requested only once the upload has finished.
                            // This continuation passes an upload failure on as an exception, so
                            // the completion listener sees an unsuccessful task and writes
                            // nothing.
                            Task<Uri> uriTask = mUploadTask.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                                @Override
                                public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {

                                    if (!task.isSuccessful()) {
                                        throw task.getException();
                                    }


                                    return fileReference.getDownloadUrl();
                                }
                            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                                @Override
                                public void onComplete(@NonNull Task<Uri> task) {


                                    // Runs on the main thread after the URL request ends; a
                                    // failure at either step skips the Firestore write and the
                                    // toast.
                                    if (task.isSuccessful()) {


                                        Uri downloadUri = task.getResult();
                                        url = downloadUri.toString();

                                        // Passes the fields gathered above, the download URL, the
                                        // time text, the uploader string, size_int and -10 to
                                        // Note, in the order its constructor expects.
                                        dbNotes.add(new Note(title, subject, contributer, filename, url, datetime ,uploaded,size_int,-10))
                                                .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                                    @Override
                                                    public void onSuccess(DocumentReference documentReference) {

                                                        // Only a confirmed Firestore write hides the upload
                                                        // button, so no second record is sent from this
                                                        // screen after that.
                                                        uploaded_sucessfullyl.setVisibility(View.VISIBLE);
                                                        button_upload.setVisibility(View.INVISIBLE);

                                                    }
                                                });
                                                // Shown once the download URL is known, without
                                                // waiting for the Firestore write.
                                                Toast.makeText(getApplicationContext(), "Sucessfully Uploaded.. It will take 4-5 days to appear in the application..", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }) ;
                            // A second listener on the same upload task; it receives the storage
                            // metadata after the upload succeeds.
                            mUploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                                    size = taskSnapshot.getMetadata().getSizeBytes();
                                    // The limit 800*1024*1024 is 838,860,800 bytes; a larger
                                    // stored file is deleted from storage after upload.
                                    if (size>800*1024*1024){
                                        fileReference.delete();
                                    }
                                    // Whole mebibytes, rounded down: 5,242,880 bytes gives 5, and
                                    // anything under 1,048,576 bytes gives 0.
                                    size_int = (int) (size/(1024 * 1024));

                                }
                            });
                    }else {
                        Toast.makeText(this, "All Fields  Required", Toast.LENGTH_LONG).show();
                    }

                }else {
                    Toast.makeText(this, "All Fields  Required", Toast.LENGTH_LONG).show();
                }
            }else {
                Toast.makeText(this, "Title and Subject are Required", Toast.LENGTH_LONG).show();
            }

        }else {
            Toast.makeText(this, "No file selected", Toast.LENGTH_SHORT).show();

        }


    }




    private String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The extension comes from the MIME type the content resolver reports, so for a PDF URI it
        // is "pdf".
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }
}
