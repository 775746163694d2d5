package com.branolia.jaikalki.ncert9mathsolution.Adapter;

/**
 * One entry of the chapter list: its row title and subtitle, and cNUM, the entry number that
 * AllDataShow receives as the "Type" extra.
 */
public class TopicHolder {

    private String title, subtitle, cNUM;

    public TopicHolder(String title, String subtitle, String cNUM) {
        this.title = title;
        this.subtitle = subtitle;
        this.cNUM = cNUM;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getcNUM() {
        return cNUM;
    }
}
