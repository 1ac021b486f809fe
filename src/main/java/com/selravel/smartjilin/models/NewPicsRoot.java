/*
 * Carries a picture-group reply. count is read as given and not computed from body, which is null
 * when absent.
 */
package com.selravel.smartjilin.models;

import java.util.List;

/**
 * Picture-group reply: {result, count, body:[picture]}.
 */
public class NewPicsRoot {
    String result;
    int count;
    List<NewPicsData> body;

    public String getResult() {
        return result;
    }

    public int getCount() {
        return count;
    }

    public List<NewPicsData> getBody() {
        return body;
    }
}
