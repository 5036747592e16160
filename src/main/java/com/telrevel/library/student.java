/*
 * Holds one student record: name, id and usn are private with no accessors, while timestamp and
 * data are visible within the package.
 */
package com.telrevel.library;

public class student {

    String timestamp,data;
    private String name,id,usn;

    public student(String name,String id,String usn,String timestamp,String data) {
        this.name = name;
        this.id = id;
        this.usn = usn;
        this.timestamp = timestamp;
        this.data = data;
    }


}
