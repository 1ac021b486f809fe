/*
 * Holds the parsed home page answer as six sections, each a nested type whose result is a string,
 * not a boolean. ad, column, headline and notice carry lists, while hdcenter and complaint carry a
 * single entry. Each section field is null unless filled, so check a getter's result before
 * reading its fields. RLocalData keeps the column, hdcenter and complaint sections for other
 * screens.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

/**
 * Answer of the home page: one section per key, each with its own "result" ("success" when the
 * section came). hdcenter and complaint are single entries (name, url, status "1" = on).
 */
public class HomePageBean {
    private AdBean ad;
    private ColumnBean column;
    private HeadlineBean headline;
    private NoticeBean notice;
    private HdcenterBean hdcenter;
    private ComplaintBean complaint;

    public AdBean getAd() {
        return ad;
    }

    public ColumnBean getColumn() {
        return column;
    }

    public HeadlineBean getHeadline() {
        return headline;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public HdcenterBean getHdcenter() {
        return hdcenter;
    }

    public ComplaintBean getComplaint() {
        return complaint;
    }

    public static class AdBean {
        /**
         * Compare as text; unlike NewsBean's result, this is not a boolean.
         */
        private String result;
        /**
         * Null unless filled.
         */
        private List<ListsBean> lists;

        public String getResult() {
            return result;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String title;
            /**
             * Named picurl here, while the ad entries of NewsLocalBean and ADBean use pic_url.
             */
            private String picurl;
            private String url;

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
    }

    public static class ColumnBean {
        private String result;
        private List<ListsBean> lists;

        public String getResult() {
            return result;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        /**
         * ColumnBean is the only section with setters, so its list and items can be changed after
         * parsing; RLocalData.sColumnBean holds one such instance.
         */
        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        public static class ListsBean {
            private String id;
            private String columnname;
            private String icon;
            private String url;
            /**
             * typeid and groupurl have setters but no getters in this class.
             */
            private String typeid;
            private String groupurl;
            private String different;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getColumnname() {
                return columnname;
            }

            public void setColumnname(String columnname) {
                this.columnname = columnname;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public void setGroupurl(String groupurl) {
                this.groupurl = groupurl;
            }

            /**
             * Lowercase getter name, and no setter for this field.
             */
            public String getdifferent() {
                return different;
            }
        }
    }

    public static class HeadlineBean {
        private String result;
        private String name;
        private List<ListsBean> lists;

        public String getResult() {
            return result;
        }

        public String getName() {
            return name;
        }

        /**
         * The items subclass NewsBean.ListsBean, so code written for news rows, atlas and imgthumb
         * included, can take them.
         */
        public List<ListsBean> getLists() {
            return lists;
        }

        /** A news item, shaped as the news list's. */
        public static class ListsBean extends NewsBean.ListsBean {
        }
    }

    /**
     * Same entry fields as the standalone NoticeBean, but a separate type with a string result.
     */
    public static class NoticeBean {
        private String result;
        private List<ListsBean> lists;

        public String getResult() {
            return result;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * Same fields as ComplaintBean; RLocalData.sHDCenterBean keeps the entry from the home page
     * answer.
     */
    public static class HdcenterBean {
        private String name;
        /**
         * Text, so compare with equals rather than as a number.
         */
        private String status;
        private String url;

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * RLocalData.sComplaintBean keeps the entry from the home page answer.
     */
    public static class ComplaintBean {
        private String name;
        private String status;
        private String url;

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }
    }
}
