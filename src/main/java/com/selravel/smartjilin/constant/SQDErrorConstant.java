/*
 * Maps server error codes, held as strings, to message texts. errorhm is filled once, when the
 * class initializes. getErrorString reads it and substitutes a generic unknown-error text when a
 * code has no usable entry.
 */
package com.selravel.smartjilin.constant;

import java.util.HashMap;

public class SQDErrorConstant {
	/**
	 * Matches the code as an exact string key, so "0202" or " 202" miss. For example, "404" and
	 * "4004" have no entry, so get returns null and the fallback text is returned. A null code
	 * also falls back unless a null key is added.
	 */
	public static String getErrorString(String code){
		String data = errorhm.get(code);
		if(data == null || "".equals(data))
			data = "未知错误";

		return data;
	}

	/**
	 * Double-brace initialization: an anonymous HashMap subclass whose initializer block calls put
	 * for each pair. The field is public and not final, so any code can add entries, replace them
	 * or swap out the map.
	 */
	public static HashMap<String, String> errorhm = new HashMap<String, String>(){
		private static final long serialVersionUID = 1L;

		{
		//数据库相关   返回错误码1**
		put("100","入库操作失败");
		put("101","数据为空");
		put("102","修改数据库失败");

		//用户和登陆相关   返回错误码2**
		put("200","未登录状态取数据");
		put("201","其他状态");
		put("202","本日已经签到");
		put("203","签到失败");
		put("204","用户被禁用");
		put("205","不能绑定自己的邀请码");
		put("206","该手机号已被绑定");
		put("207","该收藏已存在");
		put("208","该线路数据整合中");
		put("209","该手机账号已注册");
		put("210","该手机号码未注册");
		put("211","支付参数缺失");
		put("212","参数缺失");
		put("213","签名错误");
		put("214","确认订单失败");
		put("215","确认订单成功");
		put("216","内容为空");
		put("217","订单系统下单失败");
		put("218","下单失败");
		put("219","该手机不合法或暂不支持");

		//潮汐相关 返回错误码23X
		put("230","潮汐波动数据未获取到");
		put("231","海滨潮汐数据未获取到");
		put("232","潮汐波动与海滨潮汐数据均为获取到");

		//APP登录相关接口错误码
		put("400","验证码错误");
		put("401","用户名或者密码不正确");
		put("402","未知错误，请重试");
		put("403","错误次数过多");
		put("405","获取内容失败");
		put("406","用户名密码为空");
		put("407","用户名不存在");
		put("408","参数缺失");
		put("409","未登录");
		put("410","没有权限");
		put("411","用户被禁用");

		//文件上传相关
		put("420","上传文件超过php.ini允许的大小");
		put("421","超过表单允许的大小");
		put("422","图片只有部分被上传。");
		put("423","请选择图片。");
		put("424","找不到临时目录");
		put("425","写文件到硬盘出错。");
		put("426","File upload stopped by extension");

		put("430","没有上传的文件！");
		put("431","非法图像文件！");
		put("432","未知上传错误！");
		put("433","非法上传文件！");
		put("434","上传文件大小不符！");
		put("435","上传文件MIME类型不允许！");
		put("436","上传文件后缀不允许");
		put("437","文件只有部分被上传！");
		put("438","文件命名规则错误！");

		//公告相关
		put("450","结束时间小于当前时间");
		put("451","已删除");
		put("452","未审核");
		put("453","结束时间小于开始时间");
		put("454","公告时间冲突");

		put("470","参数错误");
		put("471","同名记录已存在");
		put("472","上级菜单不存在");
		put("473","记录未找到");
		put("474","记录未修改");
		put("475","兑换码已兑换");

		//号牌查询相关
		put("4000", "提交数据不完整");
		put("4001", "数据查询服务器出错");
		put("4002", "暂时只能查询山东青岛号牌信息");
		put("4003", "号牌格式不正确");
		put("4005", "号牌号码、号牌种类、识别号不匹配");
	}};
}
