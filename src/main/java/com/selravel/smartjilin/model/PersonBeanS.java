/*
 * Wraps one page of online duty members. total is taken from the reply and is not derived from
 * rows, so the two need not agree, and both fields are public.
 */
package com.selravel.smartjilin.model;

import java.util.List;

/**
 * 在线值班人员列表（Api_Member_GetOnlineList），data = {"total":N,"rows":[PersonBean...]}.
 */
public class PersonBeanS {
    public int total;
    public List<PersonBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PersonBean> getRows() {
        return rows;
    }

    public void setRows(List<PersonBean> rows) {
        this.rows = rows;
    }
}
