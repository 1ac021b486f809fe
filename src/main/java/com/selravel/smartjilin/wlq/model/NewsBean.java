/*
 * Holds the parsed news list answer: a boolean result and news items. HomePageBean's headline and
 * NewsLocalBean's lists subclass the item type, so a change to its fields reaches those answers
 * too.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of a news list page: {"result":true,"lists":[news items]}. atlas picks the row layout
 * ("0" one picture, "1" three, "2" two, "3" four); imgthumb holds the pictures of the multi-picture rows.
 */
public class NewsBean {
    private boolean result;
    private List<ListsBean> lists;

    public boolean isResult() {
        return result;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public static class ListsBean {
        private String id;
        private String title;
        private String description;
        private String picurl;
        private String url;
        private String style;
        /**
         * Text, not a number, so compare it with equals.
         */
        private String atlas;
        private String createtime;
        /**
         * Null unless filled; a one-picture row reads picurl instead.
         */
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

        /**
         * The item's only setter, so code can change the row layout after parsing.
         */
        public void setAtlas(String atlas) {
            this.atlas = atlas;
        }

        public String getCreatetime() {
            return createtime;
        }

        public List<ImgthumbBean> getImgthumb() {
            return imgthumb;
        }

        /**
         * One picture, wrapped in an object holding only its url.
         */
        public static class ImgthumbBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
