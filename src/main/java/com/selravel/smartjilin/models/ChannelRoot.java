package com.selravel.smartjilin.models;

import java.util.List;

/**
 * News channel list as the server sends it and as it is saved in preferences: {result, data:[channel]}.
 */
public class ChannelRoot {
    String result;
    List<ChannelData> data;

    public void setResult(String result) {
        this.result = result;
    }

    public List<ChannelData> getData() {
        return data;
    }

    public void setData(List<ChannelData> data) {
        this.data = data;
    }
}
