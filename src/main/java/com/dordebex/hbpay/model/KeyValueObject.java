package com.dordebex.hbpay.model;

/**
 * 键值对对象<br>
 * 
 */
public final class KeyValueObject {
	/**
	 * 键
	 */
	private String key;
	/**
	 * 值
	 */
	private String value;
	
	/**
	 * 取得键
	 * @return 键
	 */
	public final String getKey() {
		// May be null until setKey is called; no default is assigned.
		return key;
	}
	
	/**
	 * 设定键
	 * @param key 键
	 */
	public final void setKey(String key) {
		this.key = key;
	}
	
	/**
	 * 取得值
	 * @return 值
	 */
	public final String getValue() {
		return value;
	}
	
	/**
	 * 设置值
	 * @param value 值
	 */
	public final void setValue(String value) {
		this.value = value;
	}
}
