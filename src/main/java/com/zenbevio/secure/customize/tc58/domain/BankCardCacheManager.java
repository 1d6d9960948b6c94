/*
 * Process-wide singleton that keeps a bank list, parsed from a JSON config, in memory and persists
 * it as a JSON string in the private SharedPreferences file "BankCardCache" under a key the caller
 * chooses. checkNeedupdateCache parses incoming JSON and compares its version with the one already
 * in memory. When they differ it writes the new data; either way it reloads from storage, so the
 * in-memory list always reflects what was stored. The getters read the loaded list and fall back
 * to empty values while nothing is loaded. A separate static table maps bank codes to logo names
 * with no dependence on the cache.
 */
package com.zenbevio.secure.customize.tc58.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zenbevio.secure.customize.tc58.image.LoaderConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡名称、本地缓存
 *
 */
	
public class BankCardCacheManager {
	
	/**
	 * Filled once by the static block below. Keys are eight-character bank codes and values are
	 * logo names; it is only read afterwards.
	 */
	private static final Map<String, String> BankCardIconMap = new HashMap<String, String>();
	/**
	 * Null until loadCache finds a stored entry. loadCache resets it to null when the key has no
	 * stored string, but leaves the previous value in place when the stored string fails to parse.
	 */
	private BankCardCacheList mBankCardList;
	
	private static BankCardCacheManager instance;
	private static final String TAG = "BankCardCacheManager";
	private static final String SHAREDPREFERENCES_TAG = "BankCardCache";
	
	private Context mContext = null;
	
	private BankCardCacheManager(Context context) {
		mContext = context;
	}
	
	/**
	 * Synchronized so concurrent first calls cannot create two instances. Only the Context from
	 * the first call is kept; contexts passed later are ignored.
	 */
	public static synchronized BankCardCacheManager get(Context context) {
		if (instance == null) {
			instance = new BankCardCacheManager(context);
		}
		return instance;
	}
	
	/**
	 * 判断是否需要更新，需要更新则写入本地缓存，然后从本地加载
	 */
	public void checkNeedupdateCache(String cachekey, JSONObject jsonCache) {
		// A null JSON does nothing, and whatever is already loaded stays.
		if (jsonCache != null) {
			if (LoaderConfig.enabledFlag) {
				Log.d(TAG, "checkNeedupdateCache : " + cachekey);
				Log.d(TAG, "checkNeedupdateCache : "
						+ jsonCache.toString());
			}
			BankCardCacheList bankList = BankCardCacheList.formJson(jsonCache);
			// The comparison is against the in-memory version, not the stored one. With nothing
			// loaded, getCacheVersion gives "0.0", while formJson defaults a missing bank_version
			// to "0". A first call in a fresh process therefore writes unless the incoming version
			// is exactly "0.0". Example: loaded "2.1" and incoming "2.2" differ, so the data is
			// written and then reloaded.
			if (!getCacheVersion().equals(bankList.bank_version)) {
				updateCache(cachekey, bankList);
				loadCache(cachekey);
			} else {
				// Same version: nothing is written, but the list is still reloaded from storage
				// under this key.
				loadCache(cachekey);
			}
		}
	}
	
	/**
	 * 获取缓存版本
	 */
	public String getCacheVersion() {
		return mBankCardList != null ? mBankCardList.bank_version : "0.0";
	}
	
	/**
	 * 支持的信用卡列表
	 */
	public List<BankCardItem> getCreditList() {
		// Returns the cached list object itself, so changes callers make to it alter the loaded
		// data. While nothing is loaded, each call returns a new empty list.
		return mBankCardList != null ? mBankCardList.credit_banklist : new ArrayList<BankCardItem>();
	}
	
	/**
	 * 支持的借记卡列表
	 */
	public List<BankCardItem> getDebitList() {
		return mBankCardList != null ? mBankCardList.debit_banklist : new ArrayList<BankCardItem>();
	}
	
	/**
	 * 获取logo的md5值
	 */
	public String getIconMD5(String bankcode, String cardType) {
		// cardType must be non-null once a list is loaded, since the lookup calls equals on it.
		return mBankCardList != null ? mBankCardList.getIconMD5(bankcode, cardType) : "";
	}
	
	public String getLogoByCode(String bankcode) {
		// Unknown or null codes give "" rather than null.
		return BankCardIconMap.containsKey(bankcode) ? BankCardIconMap.get(bankcode) : "";
	}
	
	public String getLogoUrlByCode(String bankcode) {
		// Plain concatenation with no separator added, e.g. url_download "base/" and code
		// "01020000" give "base/01020000".
		return mBankCardList != null ? mBankCardList.url_download + bankcode : "";
	}
	/**
	 * 加载缓存
	 */
	public synchronized void loadCache(String cachekey) {
		SharedPreferences sp = mContext.getSharedPreferences(
				BankCardCacheManager.SHAREDPREFERENCES_TAG,
				Context.MODE_PRIVATE);
		// A missing key reads as "", which clears the loaded list.
		String jsonStr = sp.getString(cachekey, "");
		if (TextUtils.isEmpty(jsonStr)) {
			mBankCardList = null;
		} else {
			JSONObject obj = null;
			try {
				obj = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
				obj = null;
			}
			// Parse failure is only printed; the list loaded before is kept.
			if (obj != null)
				mBankCardList = BankCardCacheList.formJson(obj);
		}
	}
	
	/**
	 * 更新缓存
	 */
	public synchronized void updateCache(String cachekey, BankCardCacheList file) {
		SharedPreferences sp = mContext.getSharedPreferences(
				BankCardCacheManager.SHAREDPREFERENCES_TAG,
				Context.MODE_PRIVATE);
		// toJson does not write card_type; formJson restores it on load from the list each item
		// sits in.
		String json = file.toJson();
		// commit writes to disk synchronously before returning; its success flag is not checked.
		sp.edit().putString(cachekey, json).commit();
	}
	
	static {
		BankCardIconMap.put("01020000", "sp_b_icbc");
		BankCardIconMap.put("01050000", "sp_b_ccb");
		BankCardIconMap.put("01040000", "sp_b_boc");
		BankCardIconMap.put("03080000", "sp_b_cmb");
		BankCardIconMap.put("03010000", "sp_b_comm");
		BankCardIconMap.put("01030000", "sp_b_abc");
		BankCardIconMap.put("03050000", "sp_b_cmbc");
		BankCardIconMap.put("03100000", "sp_b_spdb");
		BankCardIconMap.put("03060000", "sp_b_gdb");
		BankCardIconMap.put("03030000", "sp_b_cebb");
		BankCardIconMap.put("03090000", "sp_b_cib");
		BankCardIconMap.put("03020000", "sp_b_citic");
		BankCardIconMap.put("01000000", "sp_b_psbc");
		BankCardIconMap.put("04031000", "sp_b_bj");
		BankCardIconMap.put("04012900", "sp_b_sh");
		BankCardIconMap.put("03040000", "sp_b_hx");
		BankCardIconMap.put("03070000", "sp_b_spa");
		BankCardIconMap.put("04403600", "sp_b_whccb");
		BankCardIconMap.put("05083000", "sp_b_js");
		BankCardIconMap.put("04263380", "sp_b_jh");
		BankCardIconMap.put("04243010", "sp_b_njcb");
		BankCardIconMap.put("04083320", "sp_b_nb");
		BankCardIconMap.put("04123330", "sp_b_wzcb");
	}

	/**
	 * 从json数据中加载配置信息
	 *
	 */
	public static class BankCardCacheList {

		/**
		 * Prefix that getLogoUrlByCode joins directly to a bank code.
		 */
		public String url_download;
		/**
		 * Starts at "0.0", but formJson replaces it with "0" when the JSON has no bank_version.
		 */
		public String bank_version = "0.0";
		public List<BankCardItem> debit_banklist;
		public List<BankCardItem> credit_banklist;

		/**
		 * 根据cardType类型，获取dc对应类型的icon_md5
		 * @param dc 银行编号
		 * @param cardType 卡类型，1：信用卡；0：借记卡
		 */
		public String getIconMD5(String dc, String cardType) {
			// "1" searches the credit list and "0" the debit list; any other value, or no code
			// match, returns "". The first item with an equal code wins.
			if (cardType.equals("1")) {
				if (credit_banklist != null) {
					for (int i = 0; i < credit_banklist.size(); i++) {
						BankCardItem item = credit_banklist.get(i);
						if (item.getCode().equals(dc)) {
							return item.icon_md5;
						}
					}
				}
			} else if (cardType.equals("0")) {
				if (debit_banklist != null) {
					for (int i = 0; i < debit_banklist.size(); i++) {
						BankCardItem item = debit_banklist.get(i);
						if (item.getCode().equals(dc)) {
							return item.icon_md5;
						}
					}
				}
			}
			return "";
		}
		/**
		 * 从json数据中读取配置信息
		 */
		public static BankCardCacheList formJson(JSONObject json) {
			BankCardCacheList file = new BankCardCacheList();
			try {
				if (json != null) {
					// formJson never returns null: a null json yields an object with version "0.0"
					// and both lists null.
					file.bank_version = json.optString("bank_version", "0");
					
					BankCardItem item;
					JSONObject jsonObject;
					JSONArray jsonArray;
					// For a non-null json, both lists are always created, and stay empty when
					// their array is absent.
					file.debit_banklist = new ArrayList<BankCardItem>();
					jsonArray = json.optJSONArray("debit_banklist");
					if (jsonArray != null) {
						final int length = jsonArray.length();
		                for (int i = 0; i < length; i++){
		                    // getJSONObject throws if an element is not an object. The catch below
		                    // then returns what was read so far, with the credit list and
		                    // url_download possibly still unset.
		                    jsonObject = jsonArray.getJSONObject(i);
		                    item = new BankCardItem();
		                    if (jsonObject != null) {
		                    	item.bankcode = jsonObject.optString("bankcode", "");
		                    	item.bankname = jsonObject.optString("bankname", "");
		                    	item.icon_md5 = jsonObject.optString("icon_md5", "");
		                    	// The card type comes from which array the item was in, not from
		                    	// the JSON item.
		                    	item.card_type = "0";
		                    }
		                    file.debit_banklist.add(item);
		                }
					}
	                file.credit_banklist = new ArrayList<BankCardItem>();
	                jsonArray = json.optJSONArray("credit_banklist");
					if (jsonArray != null) {
						final int length = jsonArray.length();
		                for (int i = 0; i < length; i++){
		                    jsonObject = jsonArray.getJSONObject(i);
		                    item = new BankCardItem();
		                    if (jsonObject != null) {
		                    	item.bankcode = jsonObject.optString("bankcode", "");
		                    	item.bankname = jsonObject.optString("bankname", "");
		                    	item.icon_md5 = jsonObject.optString("icon_md5", "");
		                    	item.card_type = "1";
		                    }
		                    file.credit_banklist.add(item);
		                }
					}
					file.url_download = json.optString("url_download", "");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return file;
		}
		
			/**
			 * 转换成json数据
			 */
	        public String toJson() {
	                JSONObject json = new JSONObject();
	                try {
	                	// With org.json, putting a null value leaves the key out, so a null
	                	// url_download reads back as "" through formJson.
	                	json.put("url_download", url_download);
						json.put("bank_version", bank_version);
					
						BankCardItem bankCardItem;
						JSONObject jsonObject;
						JSONArray jsonArr;
						// Arrays are written even for null lists, so a round trip through formJson
						// yields empty lists, not null ones.
						jsonArr = new JSONArray();
						if (debit_banklist != null) {
							for (int i = 0; i < debit_banklist.size(); i++) {
								bankCardItem = debit_banklist.get(i);
								jsonObject = new JSONObject();
								jsonObject.put("bankcode", bankCardItem.bankcode);
								jsonObject.put("bankname", bankCardItem.bankname);
								jsonObject.put("icon_md5", bankCardItem.icon_md5);
								jsonArr.put(jsonObject);
							}
						}
						json.put("debit_banklist", jsonArr);	
						jsonArr = new JSONArray();
						if (credit_banklist != null) {
							for (int i = 0; i < credit_banklist.size(); i++) {
								bankCardItem = credit_banklist.get(i);
								jsonObject = new JSONObject();
								jsonObject.put("bankcode", bankCardItem.bankcode);
								jsonObject.put("bankname", bankCardItem.bankname);
								jsonObject.put("icon_md5", bankCardItem.icon_md5);
								jsonArr.put(jsonObject);
							}	
						}
						json.put("credit_banklist", jsonArr);
					} catch (JSONException e) {
						e.printStackTrace();
					}
	                return json.toString();
	        }
	}

}
