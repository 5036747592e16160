/*
 * Holds one information entry: 17 string fields and two ints, each with a matching getter and
 * setter, plus a no-argument constructor. InformationAdapter receives these objects from its
 * Firestore snapshots, uses Type to choose a row layout, and logs show. The same names are used as
 * intent extra keys by InformationDisplay, which gives several fields specific meanings.
 */
package com.telrevel.library;

public class InformationNote {
    /**
     * An empty string, "null" or "NULL" counts as absent in InformationDisplay. There,
     * ImportantLink2 is a YouTube video id, ImportantLink4 is a code "01" or "02", and for "02"
     * ImportantLink3 and Link3info act as payment amount and description.
     */
    private String Title,info,info2,PublishedDate,ExpireDate,PhotoUrl,PhotoUri_Intent,PhotoUrl2,PhotoUri_Intent2,VedioUrl,ImportantLink1,ImportantLink2,ImportantLink3,ImportantLink4,Link1info,Link2info,Link3info;
    /**
     * Type 1 gives a text-only row in InformationAdapter; show is only logged there.
     */
    private int show,Type;


    /**
     * Leaves every string null and both ints 0 until the setters fill them, which is what
     * bean-style object mapping needs.
     */
    public InformationNote() {
    }

    /**
     * The info-text parameters come before the importantLink parameters, unlike the field order.
     * All are Strings, so the compiler will not catch a swapped argument.
     */
    public InformationNote(String title,String info,String info2, String publishedDate, String expireDate, String photoUrl, String photoUri_Intent, String photoUrl2, String photoUri_Intent2, String vedioUrl, String Link1info,String Link2info,String Link3info,String importantLink1, String importantLink2, String importantLink3, String importantLink4, int show, int type) {
        Title = title;
        this.info= info;
        this.info2= info2;
        PublishedDate = publishedDate;
        ExpireDate = expireDate;
        PhotoUrl = photoUrl;
        PhotoUri_Intent = photoUri_Intent;
        PhotoUrl2 = photoUrl2;
        PhotoUri_Intent2 = photoUri_Intent2;
        VedioUrl = vedioUrl;
        this.Link1info=Link1info;
        this.Link2info=Link2info;
        this.Link3info=Link3info;
        ImportantLink1 = importantLink1;
        ImportantLink2 = importantLink2;
        ImportantLink3 = importantLink3;
        ImportantLink4 = importantLink4;
        this.show = show;
        // References are stored as given, with no validation or null handling.
        Type = type;
    }

    public String getTitle() {
        return Title;
    }
    public String getLink1info() {
        return Link1info;
    }

    public String getLink2info() {
        return Link2info;
    }

    public String getLink3info() {
        return Link3info;
    }

    /**
     * The getter and setter keep the capitalised field Type paired under the name "type".
     */
    public int getType() {
        return Type;
    }

    public String getInfo() {
        return info;
    }

    public String getPhotoUrl2() {
        return PhotoUrl2;
    }

    public String getInfo2() {
        return info2;
    }

    public String getPhotoUri_Intent2() {
        return PhotoUri_Intent2;
    }

    public String getPublishedDate() {
        return PublishedDate;
    }

    /**
     * The expiry date is kept as plain text; nothing here parses or compares it.
     */
    public String getExpireDate() {
        return ExpireDate;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public String getPhotoUri_Intent() {
        return PhotoUri_Intent;
    }

    /**
     * The embedded video in InformationDisplay comes from ImportantLink2, not from this value.
     */
    public String getVedioUrl() {
        return VedioUrl;
    }

    public String getImportantLink1() {
        return ImportantLink1;
    }

    public String getImportantLink2() {
        return ImportantLink2;
    }

    public String getImportantLink3() {
        return ImportantLink3;
    }

    public String getImportantLink4() {
        return ImportantLink4;
    }

    /**
     * show has no effect inside this class; it is only passed through its getter and setter.
     */
    public int getShow() {
        return show;
    }
    public void setTitle(String title) {
        Title = title;
    }

    public void setInfo(String info) {
        this.info= info;
    }

    public void setInfo2(String info2) {
        this.info2= info2;
    }

    public void setPublishedDate(String publishedDate) {
        PublishedDate = publishedDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public void setPhotoUri_Intent(String photoUri_Intent) {
        PhotoUri_Intent = photoUri_Intent;
    }

    public void setPhotoUrl2(String photoUrl2) {
        PhotoUrl2 = photoUrl2;
    }

    public void setPhotoUri_Intent2(String photoUri_Intent2) {
        PhotoUri_Intent2 = photoUri_Intent2;
    }

    /**
     * The misspelt property name must match everywhere it is read, including the VedioUrl extra
     * key.
     */
    public void setVedioUrl(String vedioUrl) {
        VedioUrl = vedioUrl;
    }

    public void setLink1info(String Link1info) {
        this.Link1info= Link1info;
    }

    public void setLink2info(String Link2info) {
        this.Link2info= Link2info;
    }

    public void setLink3info(String Link3info) {
        this.Link3info= Link3info;
    }

    public void setImportantLink1(String importantLink1) {
        ImportantLink1 = importantLink1;
    }

    public void setImportantLink2(String importantLink2) {
        ImportantLink2 = importantLink2;
    }

    public void setImportantLink3(String importantLink3) {
        ImportantLink3 = importantLink3;
    }

    public void setImportantLink4(String importantLink4) {
        ImportantLink4 = importantLink4;
    }

    public void setShow(int show) {
        this.show = show;
    }

    /**
     * Setting Type to 1 makes InformationAdapter hide the row image; any other value shows it.
     */
    public void setType(int type) {
        Type = type;
    }
}
