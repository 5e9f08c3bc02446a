/*
 * Plain data holder for one video entry in a column listing: id, sort number, title, thumbnail,
 * length, add time and two HD fields, each with a getter and setter and no other logic.
 */
package com.selrotia.jplayercore.bean;

public class VideoSummary {
    private int v_id;//视频id
    private int list_sort;//默认排序号
    private String title;//视频标题
    private String img;//视频缩略图
    private String v_time;//视频时间长度
    private String v_add_time;//视频添加时间
    private String v_hd;
    /**
     * Values are only stored and returned here; nothing in this class reads or checks them.
     */
    private String hd[];

    public String getV_add_time() {
        return v_add_time;
    }

    public void setV_add_time(String v_add_time) {
        this.v_add_time = v_add_time;
    }

    public int getV_id() {
        return v_id;
    }

    public void setV_id(int vId) {
        v_id = vId;
    }

    public int getList_sort() {
        return list_sort;
    }

    public void setList_sort(int listSort) {
        list_sort = listSort;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getV_time() {
        return v_time;
    }

    public void setV_time(String vTime) {
        v_time = vTime;
    }

    public String getV_hd() {
        return v_hd;
    }

    public void setV_hd(String v_hd) {
        this.v_hd = v_hd;
    }

    /**
     * The same array reference is handed out and taken in, so a caller changing elements of the
     * returned array changes this object's state.
     */
    public String[] getHd() {
        return hd;
    }

    public void setHd(String[] hd) {
        this.hd = hd;
    }

}
