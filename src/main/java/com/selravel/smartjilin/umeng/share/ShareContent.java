/*
 * Mutable holder of one share's strings, which the sharing screens fill in and pass to
 * ShareUtilsNew. Every field starts empty except the news ID, which starts at "0".
 */
package com.selravel.smartjilin.umeng.share;

import java.io.Serializable;

public class ShareContent implements Serializable {

    public String UmengURL = "";
    public String UMengContent = "";
    public String UMengTitle = "";
    public String UMengIMG = "";
    public String UMengVideo = "";
    public String UMengMusic = "";
    public String UMengType = "";
    /**
     * PushNewsActivity overwrites this only when it finds an ID that is non-empty and not "0".
     */
    public String UMengNewsID = "0";


    /**
     * Restores every field to its initial value, so one instance can be reused.
     */
    public void clearShare() {
        UmengURL = "";
        UMengContent = "";
        UMengTitle = "";
        UMengIMG = "";
        UMengVideo = "";
        UMengMusic = "";
        UMengType = "";
        UMengNewsID = "0";
    }

    @Override
    public String toString() {
        String s1 = "UmengURL=" + this.UmengURL + "\n";

        String s2 = "UMengContent=" + this.UMengContent + "\n";

        String s3 = "UMengTitle=" + this.UMengTitle + "\n";

        String s4 = "UMengIMGURL=" + this.UMengIMG + "\n";

        String s5 = "UMengVideo=" + this.UMengVideo + "\n";

        String s6 = "UMengMusic=" + this.UMengMusic + "\n";

        String s7 = "UMengType=" + this.UMengType + "\n";

        String s8 = "UMengNewsID=" + this.UMengNewsID + "\n";

        return s1 + s2 + s3 + s4 + s5 + s6 + s7 + s8;
    }
}
