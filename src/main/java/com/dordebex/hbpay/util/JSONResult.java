/*
 * Serializable holder for a list of SelectListItem with a version and an update time.
 */
package com.dordebex.hbpay.util;

import com.dordebex.hbpay.bean.SelectListItem;

import java.io.Serializable;
import java.util.List;

public class JSONResult implements Serializable {

	private static final long serialVersionUID = 7801158396507026450L;
	private List<SelectListItem> result;
	/**
	 * Version and update time default to zero rather than null, so getters return a value before
	 * any setter runs.
	 */
	private Long version = Long.valueOf(0L);
	private Integer updateTime = Integer.valueOf(0);

	public List<SelectListItem> getResult() {
		return this.result;
	}

	public Integer getUpdateTime() {
		return this.updateTime;
	}

	public Long getVersion() {
		return this.version;
	}

	public void setResult(List<SelectListItem> result) {
		this.result = result;
	}

	public void setUpdateTime(Integer updateTime) {
		this.updateTime = updateTime;
	}

	public void setVersion(Long version) {
		this.version = version;
	}
}
