/*
 * Pairs a display title with a source string and a mutable selection flag, which starts false.
 */
package com.rallevio.dms.bean;

public class MyLiveList {

    private String source;
    private String title;
    private boolean select;

    /**
     * The argument order is title first, then source, the reverse of the field order.
     */
    public MyLiveList(String title, String source) {
        this.title = title;
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
