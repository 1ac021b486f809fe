package com.example.moduletools.banner;

/**
 * 轮播图数据
 * imageUrl is the full image address, title the caption, viewType the kind of item (1 image,
 * 2 text, 3 video) and isShowTitle the server's flag: the caption shows only when it is "0".
 */
public class BannerDataBean {
    public String imageUrl;
    public String title;
    private String isShowTitle;

    public BannerDataBean(String imageUrl, String title, int viewType, String isShowTitle) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.isShowTitle = isShowTitle;
    }

    public String getIsShowTitle() {
        return isShowTitle;
    }
}
