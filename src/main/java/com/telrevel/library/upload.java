/*
 * Upload menu screen whose three buttons each open another activity: the notes button opens
 * NewNoteActivity, and the images and video buttons both open uploadImages. onCreate registers the
 * activity itself as the click listener for all three buttons, and onClick tells them apart by
 * view id. The chooser and upload guard follow the same request-code and in-progress pattern as
 * uploadImages.
 */
package com.telrevel.library;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.storage.UploadTask;

public class upload extends AppCompatActivity implements View.OnClickListener{
    Button btn_notes,btn_photos,btn_videos;
    private  static final int PICK_IMAGE_REQUEST = 100;
    Uri mImageUri;
    UploadTask mUploadTask;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Upload");
        setContentView(R.layout.activity_upload);

        btn_notes = findViewById(R.id.upload_button_pdf);
        btn_photos = findViewById(R.id.upload_button_images);
        btn_videos = findViewById(R.id.upload_button_vedio);
        btn_videos.setOnClickListener(this);
        btn_notes.setOnClickListener(this);
        btn_photos.setOnClickListener(this);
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

        // The result is kept only for this screen's request code, with RESULT_OK and a non-null
        // Uri. A cancelled pick leaves any earlier mImageUri in place.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data !=null && data.getData() != null){
            mImageUri = data.getData();
        }
    }

    private void saveNote(){
        // A tap while an earlier upload task is still running shows a toast instead of starting a
        // second upload.
        if (mUploadTask != null && mUploadTask.isInProgress()){
            Toast.makeText(getApplicationContext(),"Upload in progress",Toast.LENGTH_LONG).show();
        }else {
            uploadFile();
        }
    }
    private void uploadFile(){

    }
    @Override
    public void onClick(View v) {
        // The images and video buttons share one target, so both open uploadImages.
        switch (v.getId()){
            case R.id.upload_button_pdf:
                startActivity(new Intent(getApplicationContext(),NewNoteActivity.class));
                break;
            case R.id.upload_button_images:
                startActivity(new Intent(getApplicationContext(),uploadImages.class));
                break;
            case R.id.upload_button_vedio:
                startActivity(new Intent(getApplicationContext(),uploadImages.class));
                break;
        }
    }
}
