/*
 * Stand-in for android-pdf-viewer's PDFView (a renderer whose served fork needs Android-only
 * native code). It draws no pages: load() counts them with PDFBox and reports the count to the
 * load and page-change listeners, as the viewer does once a document is open on its first page.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PDFView extends RelativeLayout {
    private static final String TAG = PDFView.class.getSimpleName();

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(final File file) {
        return new Configurator(new Source() {
            @Override
            public PDDocument open() throws IOException {
                return Loader.loadPDF(file);
            }
        });
    }

    public Configurator fromBytes(final byte[] bytes) {
        return new Configurator(new Source() {
            @Override
            public PDDocument open() throws IOException {
                if (bytes == null) {
                    throw new IOException("No PDF bytes");
                }
                return Loader.loadPDF(bytes);
            }
        });
    }

    public Configurator fromStream(final InputStream stream) {
        return new Configurator(new Source() {
            @Override
            public PDDocument open() throws IOException {
                if (stream == null) {
                    throw new IOException("No PDF stream");
                }
                return Loader.loadPDF(new RandomAccessReadBuffer(stream));
            }
        });
    }

    private interface Source {
        PDDocument open() throws IOException;
    }

    public class Configurator {
        private final Source source;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(Source source) {
            this.source = source;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /**
         * The handle is dropped in this stub, unlike android-pdf-viewer, which attaches it to the
         * view for scrolling through pages.
         */
        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        /** A document that cannot be read is logged and reported to no listener. */
        public void load() {
            // The stub opens and counts the document on the calling thread, so both listeners have
            // run before load() returns. android-pdf-viewer instead decodes in the background and
            // reports later.
            int pages;
            try (PDDocument document = source.open()) {
                pages = document.getNumberOfPages();
            } catch (IOException e) {
                Log.e(TAG, "load pdf error", e);
                return;
            }
            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pages);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(0, pages);
            }
        }
    }
}
