// Stand-in for the barteksc PDF viewer's DefaultScrollHandle: the stand-in PDFView draws no pages,
// so there is nothing to scroll.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
