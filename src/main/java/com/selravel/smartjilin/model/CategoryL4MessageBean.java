package com.selravel.smartjilin.model;

/**
 * 留言板第四级问题类型，由上级页面以 CHILDREN_JSON（[{"code":"..","id":5,"name":".."}]）传入。
 * id is kept as text: the picker turns it back into a number with Integer.valueOf.
 */
public class CategoryL4MessageBean {
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
