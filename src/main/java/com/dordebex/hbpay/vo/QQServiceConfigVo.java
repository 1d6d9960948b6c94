/*
 * Serializable configuration bean for a service: a valid flag, prompt, service phone and refuse
 * tip strings, and a list of QQServiceObject entries.
 */
package com.dordebex.hbpay.vo;

import com.dordebex.hbpay.model.QQServiceObject;

import java.io.Serializable;
import java.util.List;

public class QQServiceConfigVo implements Serializable{

	private static final long serialVersionUID = 1857585834410259990L;
	private boolean valid;
	private String prompt;
	private String servicePhone;
	private String refuseTip;
	/**
	 * Stored and returned as the same list reference and null until set; its elements must be
	 * serializable too for this object to serialize.
	 */
	private List<QQServiceObject> qqServiceList;
	
	
	public String getPrompt() {
		return prompt;
	}
	public List<QQServiceObject> getQqServiceList() {
		return qqServiceList;
	}
	public String getRefuseTip() {
		return refuseTip;
	}
	public String getServicePhone() {
		return servicePhone;
	}
	public boolean isValid() {
		return valid;
	}
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	public void setQqServiceList(List<QQServiceObject> qqServiceList) {
		this.qqServiceList = qqServiceList;
	}
	public void setRefuseTip(String refuseTip) {
		this.refuseTip = refuseTip;
	}
	public void setServicePhone(String servicePhone) {
		this.servicePhone = servicePhone;
	}
	public void setValid(boolean valid) {
		this.valid = valid;
	}

	
	
}
