/*
 * Data holder for the downloaded service directory, with one getter and setter per field. Every
 * field starts non-null: coreservice as the JSON text "{}" and the rest as empty strings. The
 * setters take any value, so null can still be stored.
 */
package com.dalvidex.ehealth_lib.model;

/**
 * 服务目录（downloadMainifest）：接口地址、各接口路径（coreservice为 apiKey→路径 的JSON）与H5地址
 */
public class HSPSService {
    private String serverurl = "";
    /**
     * Kept as raw JSON text rather than a map, so readers must parse it themselves; the default
     * "{}" parses as an empty object.
     */
    private String coreservice = "{}";
    private String mhos = "";
    private String showreport = "";
    private String showpacsreport = "";
    private String showphysicalreport = "";
    private String imgupload = "";
    private String commonimgupload = "";
    private String imageview = "";
    private String commonimageview = "";

    public String getServerurl() {
        return serverurl;
    }

    public void setServerurl(String serverurl) {
        this.serverurl = serverurl;
    }

    public String getCoreservice() {
        return coreservice;
    }

    public void setCoreservice(String coreservice) {
        // No check here: null or malformed JSON replaces the default, and the problem surfaces
        // only when a reader parses the text.
        this.coreservice = coreservice;
    }

    public String getMhos() {
        return mhos;
    }

    public void setMhos(String mhos) {
        this.mhos = mhos;
    }

    public String getShowreport() {
        return showreport;
    }

    public void setShowreport(String showreport) {
        this.showreport = showreport;
    }

    public String getShowpacsreport() {
        return showpacsreport;
    }

    public void setShowpacsreport(String showpacsreport) {
        this.showpacsreport = showpacsreport;
    }

    public String getShowphysicalreport() {
        return showphysicalreport;
    }

    public void setShowphysicalreport(String showphysicalreport) {
        this.showphysicalreport = showphysicalreport;
    }

    public String getImgupload() {
        return imgupload;
    }

    public void setImgupload(String imgupload) {
        this.imgupload = imgupload;
    }

    public String getCommonimgupload() {
        return commonimgupload;
    }

    public void setCommonimgupload(String commonimgupload) {
        this.commonimgupload = commonimgupload;
    }

    public String getImageview() {
        return imageview;
    }

    public void setImageview(String imageview) {
        this.imageview = imageview;
    }

    public String getCommonimageview() {
        return commonimageview;
    }

    public void setCommonimageview(String commonimageview) {
        this.commonimageview = commonimageview;
    }
}
