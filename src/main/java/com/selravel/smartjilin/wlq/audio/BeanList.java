/*
 * Holds one parsed audio list answer: a status flag and the tracks, each track a set of strings
 * read through getters only. DialogList starts its adapter with a fresh empty instance, and the
 * page later hands in a filled one.
 */
package com.selravel.smartjilin.wlq.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频列表: {"status":true,"rows":[{"id","title","description","miaoshu","editor","from","view","style",
 * "url","video","video_pic"}]}. video is the audio file, video_pic its cover; style tells how a tap on the
 * row opens it.
 */
public class BeanList {
    /**
     * Defaults to false when never set.
     */
    private boolean status;
    /**
     * Starts as an empty list, so a BeanList made with new, as DialogList's adapter gets, has zero
     * rows rather than null.
     */
    private List<RowsBean> rows = new ArrayList<RowsBean>();

    public boolean isStatus() {
        return status;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One track. Every field is a string, id and view included, so numeric use needs parsing.
     */
    public static class RowsBean {
        private String id;
        private String title;
        private String description;
        private String miaoshu;
        private String editor;
        private String from;
        private String view;
        private String style;
        private String url;
        private String video;
        private String video_pic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getMiaoshu() {
            return miaoshu;
        }

        public String getEditor() {
            return editor;
        }

        public String getFrom() {
            return from;
        }

        public String getView() {
            return view;
        }

        public String getStyle() {
            return style;
        }

        public String getUrl() {
            return url;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_pic() {
            return video_pic;
        }
    }
}
