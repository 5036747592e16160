/*
 * One-method completion callback; InformationAdapter implements it with an empty body.
 */
package com.telrevel.library;

public interface DownloadCallBack {
    void onDownloadComplete();
}
