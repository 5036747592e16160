/*
 * Stand-in for Firebase Storage's UploadTask (see FirebaseStorage): reads the picked file through
 * the content resolver and writes it to the reference's file, reporting progress and then the
 * stored size.
 */
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike Firebase Storage, the whole upload runs on the main thread after the source has been read
 * fully into memory. Progress counts only the bytes written, in CHUNK-sized steps, and a failure
 * is the raw IOException, not a StorageException.
 */
public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final int CHUNK = 256 * 1024;
    private final StorageReference reference;
    private final Uri uri;

    UploadTask(StorageReference reference, Uri uri) {
        this.reference = reference;
        this.uri = uri;
    }

    @Override
    public UploadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        super.addOnProgressListener(listener);
        return this;
    }

    void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                upload();
            }
        });
    }

    private void upload() {
        byte[] data;
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[CHUNK];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            data = bytes.toByteArray();
            reference.file().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(reference.file())) {
                for (int written = 0; written < data.length; ) {
                    int n = Math.min(CHUNK, data.length - written);
                    out.write(data, written, n);
                    written += n;
                    progress(new TaskSnapshot(written, data.length, null));
                }
            }
        } catch (IOException e) {
            fail(e);
            return;
        }
        succeed(new TaskSnapshot(data.length, data.length, new StorageMetadata(reference.file().length())));
    }

    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;
        private final StorageMetadata metadata;

        TaskSnapshot(long bytesTransferred, long totalByteCount, StorageMetadata metadata) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
            this.metadata = metadata;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }

        /** The stored file's metadata, once the upload has finished. */
        public StorageMetadata getMetadata() {
            return metadata;
        }
    }
}
