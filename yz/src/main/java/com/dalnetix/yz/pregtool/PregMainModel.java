/*
 * Plain holder for one tool-list row: an image resource id, a title and a description, filled by
 * PregMainActivity and read back by PregreMainAdapter.
 */
package com.dalnetix.yz.pregtool;

public class PregMainModel {

    /**
     * Despite the name, this holds an int resource id that the adapter passes to setImageResource.
     */
    private int BImageName;
    private String Btitle;

    private String BDestile;

    public int getBImageName() {
        return BImageName;
    }

    public void setBImageName(int BImageName) {
        this.BImageName = BImageName;
    }

    public String getBtitle() {
        return Btitle;
    }

    public void setBtitle(String btitle) {
        Btitle = btitle;
    }

    public String getBDestile() {
        return BDestile;
    }

    public void setBDestile(String BDestile) {
        this.BDestile = BDestile;
    }

}
