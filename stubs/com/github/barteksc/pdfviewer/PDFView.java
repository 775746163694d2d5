// Stand-in for the barteksc PDF viewer's PDFView (no registry here serves that library, and a
// renderer is not rebuilt): it opens the bundled document, counts its pages, names the document it
// holds as its content description and starts on page 0. Night mode shows as a dark background.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNightMode(false);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public void setNightMode(boolean nightMode) {
        setBackgroundColor(nightMode ? Color.BLACK : Color.WHITE);
    }

    public class Configurator {

        private final String assetName;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public void load() {
            String document;
            try (InputStream in = getContext().getAssets().open(assetName)) {
                document = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot open " + assetName, e);
            }
            int pageCount = 0;
            Matcher page = PAGE.matcher(document);
            while (page.find()) {
                pageCount++;
            }
            setContentDescription(assetName);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(0, pageCount);
            }
        }
    }
}
