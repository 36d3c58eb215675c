// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer); the served fork renders through
// the native pdfium library, which cannot load on a JVM. Stand-in written from the app's calls:
// the view keeps the document it was given and renders nothing.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PDFView extends RelativeLayout {
    private byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public class Configurator {
        private final byte[] bytes;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public void load() {
            document = bytes;
            invalidate();
        }
    }
}
