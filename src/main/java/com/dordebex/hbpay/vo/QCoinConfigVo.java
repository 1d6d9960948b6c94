/*
 * Serializable bean holding one prompt string.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class QCoinConfigVo implements Serializable {

	private static final long serialVersionUID = -8529874836232118065L;
	private String qbPrompt;
	

	/**
	 * JavaBeans introspection derives the property name QBPrompt from this getter, not qbPrompt.
	 */
	public String getQBPrompt() {
		return qbPrompt;
	}

	public void setQBPrompt(String qbPrompt) {
		this.qbPrompt = qbPrompt;
	}

}
