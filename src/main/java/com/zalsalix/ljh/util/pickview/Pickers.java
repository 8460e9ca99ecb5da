/*
 * Holds one picker row: a display text plus optional id and short-code strings, and it is
 * serializable.
 */
package com.zalsalix.ljh.util.pickview;

import java.io.Serializable;

public class Pickers implements Serializable {

    /**
     * Fixed version id, so serialized instances stay compatible while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String showConetnt;

    private String showId;

    private String showSimpCode;

    public String getShowSimpCode() {
        return showSimpCode;
    }

    public String getShowConetnt() {
        return showConetnt;
    }


    public String getShowId() {
        return showId;
    }


    public Pickers(String showConetnt, String showId, String showSimpCode) {
        this.showConetnt = showConetnt;
        this.showId = showId;
        this.showSimpCode = showSimpCode;
    }

    public Pickers(String showConetnt, String showId) {
        this.showConetnt = showConetnt;
        this.showId = showId;
    }

    /**
     * Sets only the text, so new Pickers("A").getShowId() and getShowSimpCode() both return null.
     */
    public Pickers(String showConetnt) {
        this.showConetnt = showConetnt;
    }

    public Pickers() {

    }
}
