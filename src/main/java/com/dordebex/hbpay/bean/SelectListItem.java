package com.dordebex.hbpay.bean;

import java.io.Serializable;

/**
 * Select-list item held by JSONResult.
 */
public class SelectListItem implements Serializable {

	private static final long serialVersionUID = -3905474326474432127L;
}
