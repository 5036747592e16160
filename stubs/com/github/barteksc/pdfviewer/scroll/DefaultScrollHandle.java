/*
 * Stand-in for android-pdf-viewer's DefaultScrollHandle (see PDFView): with no pages drawn there
 * is nothing to scroll.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
