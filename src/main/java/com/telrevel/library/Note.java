package com.telrevel.library;

/**
 * Firestore document model of one uploaded file. Its getters set the field names used when
 * reading and writing.
 */
public class Note {
    private String title,subject,contributer,filename,timestamp,datetime,uploaded;
    /**
     * show decides whether and where a list shows the note: lists only take show of 1 or more, in
     * ascending order, so a new upload with show -10 waits until it is raised.
     */
    private int size,show;

    /**
     * Firestore needs this no-argument constructor to build objects from documents.
     */
    public Note() {
    }

    /**
     * timestamp holds the file's download URL, which every list sends on as the "URL" extra.
     */
    public Note(String title, String subject, String contributer, String filename, String timestamp, String datetime, String uploaded, int size, int show) {
        this.title = title;
        this.subject = subject;
        this.contributer = contributer;
        this.filename = filename;
        this.timestamp = timestamp;
        this.datetime = datetime;
        this.uploaded = uploaded;
        this.size = size;
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    /**
     * In a list of subjects this is the name of the collection that holds the subject's notes.
     */
    public String getSubject() {
        return subject;
    }

    public String getContributer() {
        return contributer;
    }

    public String getFilename() {
        return filename;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getUploaded() {
        return uploaded;
    }

    public int getSize() {
        return size;
    }

    public int getShow() {
        return show;
    }
}
