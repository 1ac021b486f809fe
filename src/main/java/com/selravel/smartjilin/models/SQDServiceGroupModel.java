/*
 * Holds a group's name and id; the name accessors are named getGroupname and setGroupname,
 * although the field is group_name.
 */
package com.selravel.smartjilin.models;

public class SQDServiceGroupModel {
    String group_name;
    String id;


    public String getGroupname() {
        return group_name;
    }

    public void setGroupname(String groupname) {
        this.group_name = groupname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
