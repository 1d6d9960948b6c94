/*
 * Serializable configuration bean for game top-ups: a valid flag, unit price and unit money
 * strings, a prompt, a service phone, refuse and pay tips, an openAid string and a list of
 * QQGameAreaVo areas.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;
import java.util.List;

public class QQGameConfigVo implements Serializable {
	private static final long serialVersionUID = 1857585834410259990L;
	/**
	 * Read through isValid, the boolean getter form, and false until set.
	 */
	private boolean valid;
	private String unitPrice;
	private String unitMoney;
	private String prompt;
	private String servicePhone;
	private String refuseTip;
	private String payTip;
	private String openAid;
	/**
	 * The list is stored and returned as the same reference, so changes made through the getter's
	 * result show up in this object; it stays null until set.
	 */
	private List<QQGameAreaVo> qqGameAreaList;
	
	public String getOpenAid() {
		return openAid;
	}
	public String getPayTip() {
		return payTip;
	}
	public String getPrompt() {
		return prompt;
	}
	public List<QQGameAreaVo> getQqGameAreaList() {
		return qqGameAreaList;
	}
	public String getRefuseTip() {
		return refuseTip;
	}
	public String getServicePhone() {
		return servicePhone;
	}
	public String getUnitMoney() {
		return unitMoney;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public boolean isValid() {
		return valid;
	}
	public void setOpenAid(String openAid) {
		this.openAid = openAid;
	}
	public void setPayTip(String payTip) {
		this.payTip = payTip;
	}
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	public void setQqGameAreaList(List<QQGameAreaVo> qqGameAreaList) {
		this.qqGameAreaList = qqGameAreaList;
	}
	public void setRefuseTip(String refuseTip) {
		this.refuseTip = refuseTip;
	}
	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
	public void setUnitMoney(String unitMoney) {
		this.unitMoney = unitMoney;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	public void setValid(boolean valid) {
		this.valid = valid;
	}
}
