/*
 * Keeps process-wide static lists of bank codes under maintenance, one for debit and one for
 * credit. init fills them from JSON, and isSuspend looks codes up in them.
 */
package com.zenbevio.secure.customize.tc58.domain;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankCardSuspend {
	public static String memo;
	public static List<String> debit_suspend_banklist;
	public static List<String> credit_suspend_banklist;
	
	/**
	 * 初始化维护银行列表
	 */
	public static void init(JSONObject obj) {
		try {
			if (obj != null) {
				JSONArray jsonD = obj.optJSONArray("debit_suspend_banklist");
				JSONArray jsonC = obj.optJSONArray("credit_suspend_banklist");
				// debit
				debit_suspend_banklist = new ArrayList<String>();
				if (jsonD != null) {
					for (int i = 0; i < jsonD.length(); i++) {
						debit_suspend_banklist.add(jsonD.getString(i));
					}
				}
				// credit
				credit_suspend_banklist = new ArrayList<String>();
				if (jsonC != null) {
					for (int i = 0; i < jsonC.length(); i++) {
						credit_suspend_banklist.add(jsonC.getString(i));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * 判断银行是否已经处于维护状态
	 */
	public static boolean isSuspend(String bankcode, String type) {
		// "0" checks debit and "1" checks credit; any other type, or a call before init, returns
		// false. Matching uses equals on the whole code.
		if (type.equals("0")) {
			return debit_suspend_banklist != null && debit_suspend_banklist.indexOf(bankcode) != -1;
		} else if (type.equals("1")) {
			return credit_suspend_banklist != null && credit_suspend_banklist.indexOf(bankcode) != -1;
		}
		return false;
	}
}
