package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of a local news page: {"result":"success","bannerLists":[…],"ad":[…],"lists":[news items]}.
 */
public class NewsLocalBean {
    private String result;
    private List<BannerListsBean> bannerLists;
    private List<AdBean> ad;
    private List<ListsBean> lists;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<BannerListsBean> getBannerLists() {
        return bannerLists;
    }

    public void setBannerLists(List<BannerListsBean> bannerLists) {
        this.bannerLists = bannerLists;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class BannerListsBean {
        private String id;
        private String title;
        private String picurl;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class AdBean {
        private String title;
        private String pic_url;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public static class ListsBean {
        private String id;
        private String title;
        private String description;
        private String picurl;
        private String url;
        private String style;
        private String atlas;
        private String createtime;
        private List<ImgthumbBean> imgthumb;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getAtlas() {
            return atlas;
        }

        public void setAtlas(String atlas) {
            this.atlas = atlas;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public List<ImgthumbBean> getImgthumb() {
            return imgthumb;
        }

        public void setImgthumb(List<ImgthumbBean> imgthumb) {
            this.imgthumb = imgthumb;
        }

        public static class ImgthumbBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
