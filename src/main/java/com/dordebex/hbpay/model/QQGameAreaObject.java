package com.dordebex.hbpay.model;

import java.io.Serializable;

/**
 * Serializable holder for one QQ game area. All codes and the network type are kept as plain
 * Strings.
 */
public class QQGameAreaObject implements Serializable{

	private static final long serialVersionUID = 6310416808165639048L;
	//QQ游戏代码
	private String gameCode;
	//QQ游戏大区代码
	private String areaCode;
	//QQ游戏大区名称
	private String areaName;
	//QQ游戏网络类型
	private String netWork;
	
	public String getAreaCode() {
		return areaCode;
	}
	public String getAreaName() {
		return areaName;
	}
	public String getGameCode() {
		return gameCode;
	}
	public String getNetWork() {
		return netWork;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setGameCode(String gameCode) {
		this.gameCode = gameCode;
	}
	public void setNetWork(String netWork) {
		this.netWork = netWork;
	}
	
	
}
