package com.selravel.smartjilin.model;

/**
 * 雾凇号矩阵分类（Api_DmWlPack_AllList）. Same shape as WlhPersonTypeBean: {"total":N,"rows":[{PACK_ID,
 * PACK_NAME, PACK_MS, ...}]}, so it is that bean under the name the matrix screens use;
 * WLHJZBean.RowsBean is WlhPersonTypeBean.RowsBean.
 */
public class WLHJZBean extends WlhPersonTypeBean {
}
