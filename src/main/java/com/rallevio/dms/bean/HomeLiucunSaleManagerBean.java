/*
 * Holds one salesperson's row as a flat object: name, total and four level counts as Strings, plus
 * saleMan and an int sort. toString renders the row for logging.
 */
package com.rallevio.dms.bean;

public class HomeLiucunSaleManagerBean {
    /**
     * h_level : 0
     * a_level : 0
     * b_level : 0
     * c_level : 0
     */
    private String name;
    /**
     * total is stored independently of the four level fields; nothing here checks that they add
     * up.
     */
    private String total;
    /**
     * Level counts are text, so ordering them as strings puts "10" before "9"; compare them
     * numerically only after parsing.
     */
    private String h_level;
    private String a_level;
    private String b_level;
    private String c_level;

    //销售顾问排名的索引
    private String saleMan;
    /**
     * An int that defaults to 0 when unset. toString does not print it, so logged rows do not show
     * it.
     */
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSaleMan() {
        return saleMan;
    }

    public void setSaleMan(String saleMan) {
        this.saleMan = saleMan;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getH_level() {
        return h_level;
    }

    public void setH_level(String h_level) {
        this.h_level = h_level;
    }

    public String getA_level() {
        return a_level;
    }

    public void setA_level(String a_level) {
        this.a_level = a_level;
    }

    public String getB_level() {
        return b_level;
    }

    public void setB_level(String b_level) {
        this.b_level = b_level;
    }

    public String getC_level() {
        return c_level;
    }

    public void setC_level(String c_level) {
        this.c_level = c_level;
    }

    @Override
    public String toString() {
        // Wraps each String value in single quotes, so a null field prints as 'null'.
        return "HomeLiucunSaleManagerBean{" +
                "name='" + name + '\'' +
                ", total='" + total + '\'' +
                ", h_level='" + h_level + '\'' +
                ", a_level='" + a_level + '\'' +
                ", b_level='" + b_level + '\'' +
                ", c_level='" + c_level + '\'' +
                ", saleMan='" + saleMan + '\'' +
                '}';
    }
}
