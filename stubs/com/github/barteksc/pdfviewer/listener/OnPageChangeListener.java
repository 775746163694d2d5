// Stand-in for the barteksc PDF viewer's OnPageChangeListener (no registry here serves that library).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
