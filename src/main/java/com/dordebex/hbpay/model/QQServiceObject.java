package com.dordebex.hbpay.model;

import java.io.Serializable;

/**
 * Serializable holder for one QQ service. Price and unit stay Strings, and iconUrl is stored
 * unchecked.
 */
public class QQServiceObject implements Serializable{

	private static final long serialVersionUID = -1619469528350013149L;
	//QQ 服务代码
	private String serviceCode;
	//QQ 服务名称
	private String serviceName;
	//单位价格
	private String unitPrice;
	//单位
	private String unitMoney;
	//图标
	private String iconUrl;
	
	public String getIconUrl() {
		return iconUrl;
	}
	public String getServiceCode() {
		return serviceCode;
	}
	public String getServiceName() {
		return serviceName;
	}
	public String getUnitMoney() {
		return unitMoney;
	}
	public String getUnitPrice() {
		return unitPrice;
	}
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
	public void setUnitMoney(String unitMoney) {
		this.unitMoney = unitMoney;
	}
	public void setUnitPrice(String unitPrice) {
		this.unitPrice = unitPrice;
	}
	
	
}
