/*
 * Plain holder whose fields mirror the raw push message JSON. Field names match the JSON keys one
 * for one, including the underscored ones. Body and Extra hold the nested "body" and "extra"
 * objects. Every field stays null until set, so readers must check the nested objects before use.
 */
package com.selravel.smartjilin.umeng.push;

/**
 * 友盟推送消息（原始 JSON）：{"display_type":"notification","body":{"title":"..","text":"..",
 * "after_open":"..","activity":".."},"extra":{"news":"<详情页地址>"},"msg_id":".."}.
 * PushNewsActivity opens extra.news and shares it with body.title / body.text.
 */
public class UMMsgBean {
    /**
     * The kind of message, such as "notification" in the sample above.
     */
    private String display_type;
    private String msg_id;
    /**
     * Title and text of the notification, which PushNewsActivity uses when sharing.
     */
    private Body body;
    /**
     * Carries the page address in news; without it, UmApp leaves the notification to the SDK's
     * default handling.
     */
    private Extra extra;

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public static class Body {
        private String title;
        private String text;
        /**
         * after_open and activity come straight from the message body and are only stored here.
         */
        private String after_open;
        private String activity;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getAfter_open() {
            return after_open;
        }

        public void setAfter_open(String after_open) {
            this.after_open = after_open;
        }

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }
    }

    public static class Extra {
        /**
         * 新闻详情页地址
         */
        private String news;

        public String getNews() {
            return news;
        }

        public void setNews(String news) {
            this.news = news;
        }
    }
}
