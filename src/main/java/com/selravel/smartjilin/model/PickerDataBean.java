package com.selravel.smartjilin.model;

/**
 * One row of the option pickers on the message-board form (region, problem type).
 * The picker shows toString(), which is the name.
 */
public class PickerDataBean {
    private int id;
    private String name;
    private String code;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }
}
