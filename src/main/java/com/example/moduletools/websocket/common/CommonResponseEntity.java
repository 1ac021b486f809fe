package com.example.moduletools.websocket.common;

/**
 * 直播间长连接消息
 * The JSON the live-room socket pushes: {"data":{"zt":"1002","txt":"…"}}. zt is the kind of
 * notice (1000 comments, 1001 shop, 1002 red packet, 1003 reports); txt carries its payload (for
 * 1002 the red-packet settings as a JSON string). Field and getter names follow the JSON keys
 * that fastjson maps on parsing.
 */
public class CommonResponseEntity {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CommonResponseEntity{" +
                "data=" + data +
                '}';
    }

    public static class Data {
        private String zt;
        private String txt;

        public String getZt() {
            return zt;
        }

        public void setZt(String zt) {
            this.zt = zt;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        @Override
        public String toString() {
            return "Data{zt='" + zt + "', txt='" + txt + "'}";
        }
    }
}
