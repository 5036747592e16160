/*
 * Uploads one user-chosen file to Firebase Storage and records it as a Note in the Firestore
 * collection "UPLOAD_IMAGES". onCreate reads the user's name and email from the first row of the
 * local DatabaseHelper. The choose button runs the picker, and onActivityResult stores the chosen
 * Uri in mImageUri. Submit goes through saveNote to uploadFile, which checks the input, names the
 * object and starts the upload with progress reporting. That upload is chained to a download-URL
 * fetch and then the Firestore write. A separate success listener on the same upload task records
 * the size in size_int, which the Note reads.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.Date;

public class uploadImages extends AppCompatActivity {
    /**
     * Static, so each new instance of this activity replaces the shared helper, and other classes
     * can reach it through the class.
     */
    public static DatabaseHelper myDB;
    Button choosefile,submit;
    EditText editText_title;
    TextView name,uploaded_sucessfullyl;
    private StorageReference mStorageRef;
    private FirebaseStorage storage;
    /**
     * The request code passed to the picker; onActivityResult accepts only results carrying it.
     */
    private  static final int PICK_IMAGE_REQUEST = 100;
    private Uri mImageUri;
    String str_name, str_email;
    private String url;
    UploadTask mUploadTask;
    ProgressBar mProgressBar;
    /**
     * Whole megabytes of the finished upload, written by the upload success listener and read when
     * the Note is built.
     */
    private int size_int;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_images);

        editText_title = findViewById(R.id.editText_description_1111);
        name = findViewById(R.id.activity_image_name);
        submit = findViewById(R.id.imageactivity_submit);
        choosefile = findViewById(R.id.imageactivity_chose_file);
        uploaded_sucessfullyl = findViewById(R.id.textView_fileUploadedSucessfully_111);
        // Kept hidden until the Firestore write for the upload succeeds.
        uploaded_sucessfullyl.setVisibility(View.INVISIBLE);

        myDB = new DatabaseHelper(this);
        mProgressBar = findViewById(R.id.progress_bar_imageactivity);
        // Uses the first local row, where column 1 is the name and column 2 the email. With no
        // rows the name stays blank.
        Cursor res = myDB.getAllData();
        if (res.moveToFirst()) {
            Log.d("sqlite1",""+res.getString(1)+res.getString(2));
            name.setText(res.getString(1));
            str_name = res.getString(1);
            str_email = res.getString(2);
        }
        res.close();

        // Root Storage reference; uploadFile makes a child path under it for each upload.
        storage = FirebaseStorage.getInstance();
        mStorageRef = storage.getReference();

        choosefile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFileChooser();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNote();
            }
        });
    }

    private void openFileChooser(){
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent,PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results from a cancelled or empty pick are ignored, so an earlier selection stays in
        // mImageUri.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data !=null && data.getData() != null){
            mImageUri = data.getData();
        }
    }
    private void saveNote(){
        // A second tap on submit while mUploadTask is running shows a toast instead of starting a
        // parallel upload.
        if (mUploadTask != null && mUploadTask.isInProgress()){
            Toast.makeText(getApplicationContext(),"Upload in progress",Toast.LENGTH_LONG).show();
        }else {
            uploadFile();
        }
    }
    public void uploadFile(){
        final String title = editText_title.getText().toString();
        // The file is checked before the title, so with neither set the user sees only "No file
        // selected".
        if (mImageUri !=null){
            if (!title.isEmpty()){
                // Taken once at submit and used both in the object name and as the time stored in
                // the Note, so the two match.
                final String time =  new Date().toString();
                String fileex = getFileExtension(mImageUri);
                // Gives "<Date.toString()>_<title>_<name>_<email>.<ext>" in upper case, so title
                // "Notes" with a PDF ends in "_NOTES_<NAME>_<EMAIL>.PDF". The date part holds spaces
                // and colons, and an unknown type yields ".NULL".
                final String file_name=  (time+"_"+title+"_"+str_name+"_"+str_email+"."+fileex).toUpperCase();
                Long size_long = new File(mImageUri.getPath()).length()/1024;
                String size_final = String.valueOf(size_long);
                Integer.parseInt(size_final);
                // Stores the object under the "UPLOAD_IMAGES/" folder of the default bucket, using
                // the upper-case name built above.
                final StorageReference fileReference = mStorageRef.child("UPLOAD_IMAGES/"+file_name);
                mUploadTask = fileReference.putFile(mImageUri)
                        .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                            @Override
                            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {

                                // Double arithmetic keeps the fraction, so 512 of 2048 bytes gives
                                // 25.0, shown as 25 percent.
                                double progress = (100.0*taskSnapshot.getBytesTransferred())/taskSnapshot.getTotalByteCount();
                                mProgressBar.setProgress((int)progress);

                            }
                        });
                // Chains a second task onto the upload, so the download URL is requested only
                // after the upload finishes.
                mUploadTask.continueWithTask(new Continuation<UploadTask.TaskSnapshot, Task<Uri>>() {
                    @Override
                    public Task<Uri> then(@NonNull Task<UploadTask.TaskSnapshot> task) throws Exception {
                        if (!task.isSuccessful()){
                            // Rethrowing makes the chained task fail with the upload's own
                            // exception, so onComplete sees an unsuccessful task and skips the
                            // Firestore write.
                            throw task.getException();
                        }

                        return fileReference.getDownloadUrl();
                    }
                }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                    @Override
                    public void onComplete(@NonNull Task<Uri> task) {
                        // On failure nothing is shown and submit stays visible, so the user can
                        // tap it again.
                        if (task.isSuccessful()){
                            Uri downloadUri = task.getResult();
                            url = downloadUri.toString();
                            FirebaseFirestore.getInstance().collection("UPLOAD_IMAGES")
                                    .add(new Note(title,"",str_name,file_name,url,time,file_name,size_int,1))
                                    .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                        @Override
                                        public void onSuccess(DocumentReference documentReference) {

                                            // Shown only after Firestore confirms the write.
                                            uploaded_sucessfullyl.setVisibility(View.VISIBLE);
                                            submit.setVisibility(View.INVISIBLE);
                                        }
                                    });


                            // These run as soon as the URL is fetched, without waiting for the
                            // Firestore write, so submit is hidden even if that write later fails.
                            Toast.makeText(getApplicationContext(),"Sucessfully Uploaded",Toast.LENGTH_LONG).show();
                            submit.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                // Registered on the same upload task and independent of the continuation chain, so
                // it runs on upload success whatever the URL fetch does.
                mUploadTask.addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        Long size_long_sucess = taskSnapshot.getMetadata().getSizeBytes();
                        // 200*1024*1024*4 is 838,860,800 bytes, which fits in an int. Larger
                        // objects get a delete request that is not awaited and does not stop the
                        // chain above.
                        if (size_long_sucess > (200*1024*1024*4)){//800MB
                            fileReference.delete();
                        }
                        // Integer division truncates to whole megabytes, so 5,500,000 bytes
                        // becomes 5.
                        size_int =(int) (size_long_sucess/(1024*1024));

                    }
                });
            }else {
                Toast.makeText(this, "Enter the Description", Toast.LENGTH_LONG).show();
            }

        }
        else {
            Toast.makeText(this, "No file selected", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Looks up the content resolver's MIME type for the Uri and maps it to an extension, so
     * "application/pdf" gives "pdf". It returns null when either lookup has no answer.
     */
    private String getFileExtension(Uri uri) {
        ContentResolver cR = getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getExtensionFromMimeType(cR.getType(uri));
    }

}
