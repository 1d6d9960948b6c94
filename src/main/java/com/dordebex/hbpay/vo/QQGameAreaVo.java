/*
 * Serializable bean naming one game area: a game code, the area's own code and name, a remark and
 * a network string, all unchecked.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class QQGameAreaVo implements Serializable {

	private static final long serialVersionUID = -676635317880505601L;
	/**
	 * QQGameConfigVo keeps a list of these objects, each carrying its own game code.
	 */
	private String gameCode;
	private String areaCode;
	private String areaName;
    private String remark;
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

	public String getRemark() {
		return remark;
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

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
