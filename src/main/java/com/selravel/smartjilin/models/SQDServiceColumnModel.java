/*
 * Holds one service column as six strings. Two accessor pairs exist for column_name
 * (getColumn_name and getColumnname) and two for type_id (getType_id and getTypeid), and each pair
 * reads and writes the same field. equals and hashCode use only id and column_name. So columns
 * that differ only in icon, type_id, groupid or url count as equal in sets and maps.
 */
package com.selravel.smartjilin.models;

public class SQDServiceColumnModel {

    String id;
    String column_name;
    String icon;
    String type_id;
    String groupid;
    String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getColumnname() {
        return column_name;
    }

    /**
     * Writes column_name, the same field that setColumn_name writes, so whichever setter runs last
     * decides the value.
     */
    public void setColumnname(String columnname) {
        this.column_name = columnname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTypeid() {
        return type_id;
    }

    public void setTypeid(String typeid) {
        this.type_id = typeid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        // instanceof is false for null, so equals(null) returns false; an instance of a subclass
        // also passes this test.
        if (o instanceof SQDServiceColumnModel) {
            SQDServiceColumnModel p = (SQDServiceColumnModel) o;
            // Each field check is null-safe: two null ids match, while a null and a non-null id do
            // not. For example, id "7" with column_name "Bus" equals any other column with "7" and
            // "Bus", whatever its url or icon.
            if ((p.id == null ? id == null : p.id.equals(id))
                    && (p.column_name == null ? column_name == null : p.column_name.equals(column_name))) {
                result = true;
            }
        }
        return result;
    }


    /**
     * Uses id and column_name, the fields compared by equals; a null field counts as 0. For example, id
     * "1" (hash 49) and column_name "a" (hash 97) give 49*29+97 = 1518; larger values wrap in int.
     */
    @Override
    public int hashCode() {
        int result = getId() == null ? 0 : getId().hashCode();
        result = result * 29 + (getColumn_name() == null ? 0 : getColumn_name().hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Prints all six fields wrapped in quotes; a field that is null shows as 'null'.
        return "SQDServiceColumnModel{" +
                "id='" + id + '\'' +
                ", column_name='" + column_name + '\'' +
                ", icon='" + icon + '\'' +
                ", type_id='" + type_id + '\'' +
                ", groupid='" + groupid + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
