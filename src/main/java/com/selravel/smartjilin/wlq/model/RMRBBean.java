/*
 * Holds a response shaped like the class comment's sample. At the top level it has tm, token,
 * recomandStatus and show_style, plus a StyleBean of sixteen text settings and a list of
 * ResultListBean items, each with its own TagsBean list. Every value is a mutable field with a
 * getter and setter and no validation, defaults or copying. Readers must therefore expect null
 * strings and lists, and zero numbers, for anything never set.
 */
package com.selravel.smartjilin.wlq.model;

import java.util.List;

public class RMRBBean {

    /**
     * token : <token>
     * tm : 1530669006162
     * recomandStatus : 1
     * result_list : [{...}] 见 ResultListBean
     * style : {"tt_font":"tt_font","pt_color":"pt_color","source_font":"source_font","author_color":"author_color","pt_size":"pt_size","source_size":"source_size","pic":"pic","top":"top","line_spacing":"line_spacing","tt_size":"tt_size","down":"down","tt_color":"tt_color","author_font":"author_font","author_size":"author_size","pt_font":"pt_font","source_color":"source_color"}
     * show_style : AD
     */

    private long tm;
    private String token;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from a received 0.
     */
    private int recomandStatus;
    /**
     * Null until setStyle is called, so callers must check it before reading any style setting.
     */
    private StyleBean style;
    /**
     * Free text with no allowed set of values enforced here; the sample carries AD.
     */
    private String show_style;
    /**
     * Ordered list of items, null if never set. The getter returns the stored list itself rather
     * than a copy.
     */
    private List<ResultListBean> result_list;

    public String getShow_style() {
        return show_style;
    }

    public void setShow_style(String show_style) {
        this.show_style = show_style;
    }

    /**
     * A long is needed because values like the sample's 1530669006162 exceed the int maximum of
     * 2147483647. It returns 0 if never set.
     */
    public long getTm() {
        return tm;
    }

    public void setTm(long tm) {
        this.tm = tm;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getRecomandStatus() {
        return recomandStatus;
    }

    public void setRecomandStatus(int recomandStatus) {
        this.recomandStatus = recomandStatus;
    }

    public StyleBean getStyle() {
        return style;
    }

    public void setStyle(StyleBean style) {
        this.style = style;
    }

    public List<ResultListBean> getResult_list() {
        return result_list;
    }

    public void setResult_list(List<ResultListBean> result_list) {
        this.result_list = result_list;
    }

    /**
     * Sixteen settings, each held as a String with no parsing. Values that look numeric stay text
     * and must be parsed by whoever reads them. In the sample, every value simply repeats its own
     * key name.
     */
    public static class StyleBean {
        /**
         * tt_font : tt_font
         * pt_color : pt_color
         * source_font : source_font
         * author_color : author_color
         * pt_size : pt_size
         * source_size : source_size
         * pic : pic
         * top : top
         * line_spacing : line_spacing
         * tt_size : tt_size
         * down : down
         * tt_color : tt_color
         * author_font : author_font
         * author_size : author_size
         * pt_font : pt_font
         * source_color : source_color
         */

        private String tt_font;
        private String pt_color;
        private String source_font;
        private String author_color;
        private String pt_size;
        private String source_size;
        private String pic;
        private String top;
        private String line_spacing;
        private String tt_size;
        private String down;
        private String tt_color;
        private String author_font;
        private String author_size;
        private String pt_font;
        private String source_color;

        /**
         * The getter and setter pairs follow a different order from the field declarations, so
         * find a setting by its name, not by its position.
         */
        public String getTt_font() {
            return tt_font;
        }

        public void setTt_font(String tt_font) {
            this.tt_font = tt_font;
        }

        public String getTt_size() {
            return tt_size;
        }

        public void setTt_size(String tt_size) {
            this.tt_size = tt_size;
        }

        public String getTt_color() {
            return tt_color;
        }

        public void setTt_color(String tt_color) {
            this.tt_color = tt_color;
        }

        public String getLine_spacing() {
            return line_spacing;
        }

        public void setLine_spacing(String line_spacing) {
            this.line_spacing = line_spacing;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPt_font() {
            return pt_font;
        }

        public void setPt_font(String pt_font) {
            this.pt_font = pt_font;
        }

        public String getPt_size() {
            return pt_size;
        }

        public void setPt_size(String pt_size) {
            this.pt_size = pt_size;
        }

        public String getPt_color() {
            return pt_color;
        }

        public void setPt_color(String pt_color) {
            this.pt_color = pt_color;
        }

        public String getSource_font() {
            return source_font;
        }

        public void setSource_font(String source_font) {
            this.source_font = source_font;
        }

        public String getSource_size() {
            return source_size;
        }

        public void setSource_size(String source_size) {
            this.source_size = source_size;
        }

        public String getSource_color() {
            return source_color;
        }

        public void setSource_color(String source_color) {
            this.source_color = source_color;
        }

        public String getAuthor_font() {
            return author_font;
        }

        public void setAuthor_font(String author_font) {
            this.author_font = author_font;
        }

        public String getAuthor_size() {
            return author_size;
        }

        public void setAuthor_size(String author_size) {
            this.author_size = author_size;
        }

        public String getAuthor_color() {
            return author_color;
        }

        public void setAuthor_color(String author_color) {
            this.author_color = author_color;
        }

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public String getDown() {
            return down;
        }

        public void setDown(String down) {
            this.down = down;
        }
    }

    /**
     * One recommended item. Identifiers, URLs and createTime are kept as text, while rec_time and
     * is_clk are numbers, and pictures, tags and keywords are lists.
     */
    public static class ResultListBean {
        /**
         * itemId : 517000021
         * title : 客户端前首页测试
         * clickUrl : https://app.rmrb.com.cn/p/517000021?cb=channel&cbid=39&to=member&cbpos=6
         * originalUrl : https://app.rmrb.com.cn/p/517000021
         * ShareURL : https://app.rmrb.com.cn/p/c/517000021
         * rec_time : 1530669006162
         * req_info : 0#0
         * createTime : 2018-07-04 00:00:00
         * media : 人民日报客户端
         * is_clk : 0
         * reason : 猜您热点
         * picList : ["..."]
         * tags : [{"tag_id":414,"tag_name":"阅兵"},{"tag_id":72716,"tag_name":"西山热力发电一厂"},{"tag_id":74441,"tag_name":"储罐"}]
         * filter_keywords : ["标题党","软色情"]
         */
        private String itemId;
        private String title;
        private String clickUrl;
        private String originalUrl;
        /**
         * Spelled with capitals to match the sample key ShareURL exactly, unlike the keys around
         * it; the getter and setter keep the same spelling.
         */
        private String ShareURL;
        /**
         * A long for the same reason as tm: the sample value 1530669006162 is beyond the int
         * range.
         */
        private long rec_time;
        private String req_info;
        /**
         * Stored as raw text; nothing here parses it into a date or checks its format.
         */
        private String createTime;
        private String media;
        /**
         * A primitive int, so an item without this value reads as 0.
         */
        private int is_clk;
        private String reason;
        /**
         * Entries are plain strings. The list stays null until set, and nothing here substitutes
         * an empty list.
         */
        private List<String> picList;
        private List<TagsBean> tags;
        /**
         * A null list and an empty list are different states here, since no default list is
         * created.
         */
        private List<String> filter_keywords;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public String getShareURL() {
            return ShareURL;
        }

        public void setShareURL(String ShareURL) {
            this.ShareURL = ShareURL;
        }

        public long getRec_time() {
            return rec_time;
        }

        public void setRec_time(long rec_time) {
            this.rec_time = rec_time;
        }

        public String getReq_info() {
            return req_info;
        }

        public void setReq_info(String req_info) {
            this.req_info = req_info;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMedia() {
            return media;
        }

        public void setMedia(String media) {
            this.media = media;
        }

        public int getIs_clk() {
            return is_clk;
        }

        public void setIs_clk(int is_clk) {
            this.is_clk = is_clk;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Returns the stored list object itself, so a caller that adds or removes entries changes
         * this item.
         */
        public List<String> getPicList() {
            return picList;
        }

        public void setPicList(List<String> picList) {
            this.picList = picList;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public List<String> getFilter_keywords() {
            return filter_keywords;
        }

        public void setFilter_keywords(List<String> filter_keywords) {
            this.filter_keywords = filter_keywords;
        }

        /**
         * Pairs an int id with its name. Sample ids such as 74441 fit well within the int range.
         */
        public static class TagsBean {
            /**
             * tag_id : 414
             * tag_name : 阅兵
             */

            private int tag_id;
            private String tag_name;

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }
        }
    }
}
