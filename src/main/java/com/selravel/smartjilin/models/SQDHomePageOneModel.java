/*
 * Holds one post as public fields, each paired with a getter and a setter, so callers can reach
 * the same value either way. The text fields start as null and ID starts at 0 until something sets
 * them.
 */
package com.selravel.smartjilin.models;

public class SQDHomePageOneModel {

    /**
     * ID keeps its upper-case spelling: its accessors are getID and setID, and setID takes a
     * lower-case parameter named id.
     */
    public int ID;

    public String item_small_pic;

    public String post_cart;

    public String post_content;

    public String post_date;

    public String post_excerpt;

    public String post_hd;

    public String post_link;

    public String post_title;

    public int getID() {
        return ID;
    }

    public void setID(int id) {
        this.ID = id;
    }

    public String getItem_small_pic() {
        return item_small_pic;
    }

    public void setItem_small_pic(String item_small_pic) {
        this.item_small_pic = item_small_pic;
    }

    public String getPost_cart() {
        return post_cart;
    }

    public void setPost_cart(String post_cart) {
        this.post_cart = post_cart;
    }

    /**
     * The accessor order differs from the field order: the date pair comes before the content
     * pair, although content is declared first.
     */
    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public String getPost_content() {
        return post_content;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public String getPost_excerpt() {
        return post_excerpt;
    }

    public void setPost_excerpt(String post_excerpt) {
        this.post_excerpt = post_excerpt;
    }

    public String getPost_hd() {
        return post_hd;
    }

    public void setPost_hd(String post_hd) {
        this.post_hd = post_hd;
    }

    public String getPost_link() {
        return post_link;
    }

    public void setPost_link(String post_link) {
        this.post_link = post_link;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }
}
