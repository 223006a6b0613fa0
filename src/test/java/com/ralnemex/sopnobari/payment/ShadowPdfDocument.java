package com.ralnemex.sopnobari.payment;

import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Robolectric has no PDF writer behind PdfDocument's natives; this one keeps the pages' sizes and writes them as
 * a plain PDF of empty pages, enough for the statement's file to be written and opened.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    private static final StringBuilder pages = new StringBuilder();
    private static int count;

    @Implementation
    protected long nativeCreateDocument() {
        pages.setLength(0);
        count = 0;
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long doc, int width, int height, int left, int top, int right, int bottom) {
        pages.append(String.format("%d 0 obj <</Type/Page/Parent 2 0 R/MediaBox[0 0 %d %d]>> endobj\n", 3 + count++, width, height));
        return 1;
    }

    @Implementation
    protected void nativeFinishPage(long doc) {
    }

    @Implementation
    protected void nativeWriteTo(long doc, OutputStream out, byte[] chunk) throws IOException {
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < count; i++) {
            kids.append(3 + i).append(" 0 R ");
        }
        out.write(("%PDF-1.4\n1 0 obj <</Type/Catalog/Pages 2 0 R>> endobj\n2 0 obj <</Type/Pages/Kids[" + kids
                + "]/Count " + count + ">> endobj\n" + pages + "trailer <</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long doc) {
    }
}
