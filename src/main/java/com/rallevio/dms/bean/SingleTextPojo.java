/*
 * Pairs a display string with an arbitrary object.
 */
package com.rallevio.dms.bean;

/**
 * 单一文本值与对象的组合。
 * 字段只有2个，show_text和pojo对象
 */
public class SingleTextPojo {
    private String show_text = "";
    /**
     * Both fields start non-null under the no-argument constructor, but the two-argument
     * constructor and the setters store whatever is passed, null included.
     */
    private Object pojo = new Object();

    public SingleTextPojo(){}

    public SingleTextPojo(String show_text,Object pojo){
        this.show_text = show_text;
        this.pojo = pojo;
    }

    public String getShow_text() {
        return show_text;
    }

    public void setShow_text(String show_text) {
        this.show_text = show_text;
    }

    public Object getPojo() {
        return pojo;
    }

    public void setPojo(Object pojo) {
        this.pojo = pojo;
    }
}
