/*
 * Carries a single integer balance, leftMoney, as a serializable value object with plain get and
 * set access.
 */
package com.dordebex.hbpay.vo;

import java.io.Serializable;

public class AccountVo implements Serializable{

	private static final long serialVersionUID = -2256255853500656293L;
	private int leftMoney;

	public int getLeftMoney() {
		return leftMoney;
	}

	public void setLeftMoney(int leftMoney) {
		this.leftMoney = leftMoney;
	}
	
	
}
