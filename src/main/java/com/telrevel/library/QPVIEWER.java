package com.telrevel.library;

/**
 * Lists the question papers of the collection named by the "PATH" extra and opens the tapped one
 * in PDFVIEWER_QUESTIONS.
 */
public class QPVIEWER extends Main4Activity {
    public QPVIEWER() {
        viewer = PDFVIEWER_QUESTIONS.class;
    }
}
