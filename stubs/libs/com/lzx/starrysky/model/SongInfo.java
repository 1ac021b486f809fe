/**
 * Stand-in for StarrySky (com.lzx.starrysky): one track of a play list.
 */
package com.lzx.starrysky.model;

public class SongInfo {

    private String songId = "";
    private String songName = "";
    private String artist = "";
    private String songCover = "";
    private String songUrl = "";

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    /** Address of the cover image. */
    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    /** Address (or path) of the audio. */
    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }
}
