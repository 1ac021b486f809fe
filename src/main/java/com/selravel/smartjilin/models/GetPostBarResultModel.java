/*
 * Holds one post-bar list response: result and errcode status strings, the page number, a
 * GongGaoModel, the regular and top post lists, a nickname, a photo and a type message. Every
 * field starts null and has plain getters and setters. toString prints all of them, nesting the
 * lists' and models' own toString output.
 */
package com.selravel.smartjilin.models;

import java.util.ArrayList;

public class GetPostBarResultModel {
	/**
	 * result, errcode and pagenum are kept as text, so callers compare strings rather than
	 * numbers.
	 */
	String result;
	String errcode;
	String pagenum;
	
	GongGaoModel gonggao;
	/**
	 * data and topdatalist share one item type but are separate lists, and toString prints them
	 * separately.
	 */
	ArrayList<PostBarListItemModel> data;
	ArrayList<PostBarListItemModel> topdatalist;

	String nickname;
	String photo;
	PostBarListItemTypeMessage type_message;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getErrcode() {
		return errcode;
	}

	public void setErrcode(String errcode) {
		this.errcode = errcode;
	}

	public String getPagenum() {
		return pagenum;
	}

	public void setPagenum(String pagenum) {
		this.pagenum = pagenum;
	}

	public GongGaoModel getGonggao() {
		return gonggao;
	}

	public void setGonggao(GongGaoModel gonggao) {
		this.gonggao = gonggao;
	}

	public ArrayList<PostBarListItemModel> getData() {
		return data;
	}

	public void setData(ArrayList<PostBarListItemModel> data) {
		this.data = data;
	}

	public ArrayList<PostBarListItemModel> getTopdatalist() {
		return topdatalist;
	}

	public void setTopdatalist(ArrayList<PostBarListItemModel> topdatalist) {
		this.topdatalist = topdatalist;
	}

	public PostBarListItemTypeMessage getType_message() {
		return type_message;
	}

	public void setType_message(PostBarListItemTypeMessage type_message) {
		this.type_message = type_message;
	}

	@Override
	public String toString() {
		return "GetPostBarResultModel{" +
				"result='" + result + '\'' +
				", errcode='" + errcode + '\'' +
				", pagenum='" + pagenum + '\'' +
				", gonggao=" + gonggao +
				", data=" + data +
				", topdatalist=" + topdatalist +
				", nickname='" + nickname + '\'' +
				", photo='" + photo + '\'' +
				", type_message=" + type_message +
				'}';
	}
}
