/*
 * Serializable record of one channel: id, display name, order, selection state, url and a few
 * extra strings. equals and hashCode use only id and type_name. Two channels with the same id and
 * name but a different url or order therefore count as equal, for example in a HashSet or in a
 * list's contains and remove.
 */
package com.selravel.smartjilin.models;

import java.io.Serializable;

public class ChannelData implements Serializable {

	/**
	 * Kept fixed so that serialized instances stay readable by this class as long as the value
	 * does not change.
	 */
	private static final long serialVersionUID = -6465237897027410019L;
	public String url = "";
	public Integer selected;
	public Integer orderId;
	public String type_name;
	public String id;
	private String take = "";
	private String order_num = "";
	private String type_type;


	public ChannelData() {
	}

	/**
	 * The parameters order_id and selected_id fill orderId and selected; type_type is left null.
	 */
	public ChannelData(String id, String type_name, Integer order_id,
			Integer selected_id, String url, String take, String order_num) {
		this.id = id;
		this.type_name = type_name;
		this.orderId = order_id;
		this.selected = selected_id;
		this.url = url;
		this.take = take;
		this.order_num = order_num;
	}

	public String gettype_type() {
		return type_type;
	}

	public void settype_type(String type_type) {
		this.type_type = type_type;
	}

	public String getId() {
		return id;
	}

	public String getType_name() {
		return type_name;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}

	public int getOrderId() {
		return orderId;
	}

	public Integer getSelected() {
		return selected;
	}

	public void setId(String id) {
		this.id = id;
	}
	

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setSelected(Integer selected) {
		this.selected = selected;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		// Lists only url, selected, orderId, type_name and id; take, order_num and type_type are
		// left out.
		return "ChannelData{" + "url='" + url + '\'' + ", selected="
				+ selected + ", orderId=" + orderId + ", type_name='"
				+ type_name + '\'' + ", id='" + id + '\'' + '}';
	}

	@Override
	public boolean equals(Object other) {
		boolean sameClassType = other instanceof ChannelData;
		if (sameClassType) {
			ChannelData otherChannelData = (ChannelData) other;
			return (getId().equals(otherChannelData.getId()) && getType_name()
					.equals(otherChannelData.getType_name()));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, with null hashing as 0, so equal objects share a
		// hash: the result is 31 * hash(id) + hash(type_name).
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (type_name != null ? type_name.hashCode() : 0);
		return result;
	}

	public String getOrder_num() {
		return order_num;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public String getTake() {
		return take;
	}

	public void setTake(String take) {
		this.take = take;
	}
}
