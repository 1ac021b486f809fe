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

    public List<BannerListsBean> getBannerLists() {
        return bannerLists;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class BannerListsBean {
        private String id;
        private String title;
        private String picurl;
        private String url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class AdBean {
        private String title;
        private String pic_url;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getUrl() {
            return url;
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

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPicurl() {
            return picurl;
        }

        public String getUrl() {
            return url;
        }

        public String getStyle() {
            return style;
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

        public List<ImgthumbBean> getImgthumb() {
            return imgthumb;
        }

        public static class ImgthumbBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
