/*
 * A process-wide application object that holds the user session, cached server configuration and
 * the list of open activities. On creation it registers itself with AppContext, binds
 * ECServiceManager, picks a cache directory, stores the screen measurements in static fields and
 * reads the package version. Server configuration is written through save methods, which store it
 * as JSON in the "userinfo" preferences and keep a copy in memory. The getters return the memory
 * copy, or parse the stored JSON when that copy is null. Many public methods are aliases that
 * forward to the same few session fields.
 */
package com.dordebex.hbpay.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.AppContext;
import com.dordebex.hbpay.service.ECServiceManager;
import com.dordebex.hbpay.service.StartImageService;
import com.dordebex.hbpay.vo.AdvertVo;
import com.dordebex.hbpay.vo.FlowConfigVo;
import com.dordebex.hbpay.vo.ProductVo;
import com.dordebex.hbpay.vo.SaleVo;
import com.dordebex.hbpay.vo.SystemConfigVo;
import com.dordebex.hbpay.vo.VersionVo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ECApplication extends Application {
	final static String TAG = "ECApplication";
	private String userKey = "";
	private int currentTab = 0;
	private int level = 0;
	private int pageCount = 0;
	private boolean confirmed = false;
	private int retryCount = 0;
	/**
	 * Filled by ServiceConnectionImpl once the bound service connects; null until then.
	 */
	StartImageService serviceBinder;
	/**
	 * Holds the activities added by registerActivity, which exitApp finishes together.
	 */
	private List<Activity> activities = new ArrayList<Activity>();
	private static int screenWidth;
	private static int screenHeight;
	private static int layoutWidth;
	private static String cachePath;
	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private boolean initialized = false;
	private String versionName = "0";
	private int versionCode = 0;
	private int discountNumber = 0;
	private int messageNumber = 0;

	private SystemConfigVo systemInfo;

	private VersionVo versionInfo;

	private FlowConfigVo flowInfo;

	private List<AdvertVo> adverts;

	private List<SaleVo> sales;

	private List<ProductVo> products;

	/**
	 * 获取缓存目录
	 */
	public static String getCachePath(){
		return cachePath;
	}
	
	/**
	 * 获取屏幕的宽度
	 */
	public static int getScreenWidth(){
		return screenWidth;
	}
	
	public static int getLayoutWidth(){
		return layoutWidth;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		AppContext.getInstance().setApplication(this);
		// The connection callback writes serviceBinder back into this object, and BIND_AUTO_CREATE
		// starts the service if it is not running.
		this.bindService(new Intent(this,ECServiceManager.class), new ServiceConnectionImpl(this), Context.BIND_AUTO_CREATE);
		
		File cache = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			//sd卡挂载到手机，则放在sd卡目录下
			cache = new File (Environment.getExternalStorageDirectory() + "/.hbpay/");  
			// mkdir creates only this last folder and relies on the storage root already existing.
			if(!cache.exists())
			{
				cache.mkdir();
			}
		}else {
			cache = getApplicationContext().getCacheDir();
		}
		// Static, so the getter works without an instance; it holds the absolute path of the
		// chosen directory.
		cachePath = cache.getAbsolutePath();
		
		DisplayMetrics dm = new DisplayMetrics(); 
		WindowManager windowManager = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		// Buckets the width: below 480 gives 320, 480 to 719 gives 480, and 720 or more keeps 720,
		// so a 600-pixel screen yields 480.
		layoutWidth = 720;
		if(screenWidth<480){
			layoutWidth = 320;
		}
		if(screenWidth>=480 && screenWidth<720){
			layoutWidth = 480;
		}
		
		initPrefs();
		
		PackageManager pm = getPackageManager();
			PackageInfo pi;
			try {
				// A lookup failure is swallowed, leaving versionName as "0" and versionCode as 0.
				pi = pm.getPackageInfo(this.getPackageName(), 0);
				versionName = pi.versionName;
				versionCode = pi.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
			}
	}

	/**
	 * Opens the "userinfo" preferences only once but takes a fresh editor on every call, so each
	 * save works on its own editor.
	 */
	private void initPrefs() {
		if(prefs==null){
			prefs = getSharedPreferences("userinfo", Context.MODE_PRIVATE);
		}
		prefsEditor = prefs.edit();
	}
	
	private int getActivityCount(){
		return activities.size();
	}

	/**
	 * Finishes every registered activity, then ends the whole process with exit status 0.
	 */
	public void exitApp(){
		for(Activity activity : activities){
			activity.finish();
		}
		System.exit(0);
	}

	public void setCurrentTab(int i) {
		currentTab = i;
	}
	
	/**
	 * Duplicates are kept, and unregisterActivity removes one matching entry per call.
	 */
	public void registerActivity(Activity activity){
		activities.add(activity);
		Log.d(TAG,"Current Acitvity Size :" + getActivityCount());

	}
	
	/**
	 * Each save method follows one pattern: serialize to JSON, commit synchronously under its own
	 * key, then replace the in-memory copy so the getters skip the parse.
	 */
	public void saveFlowInfo(FlowConfigVo flow){
		initPrefs();
		prefsEditor.putString("flowInfo", JSON.toJSONString(flow));
		prefsEditor.commit();
		flowInfo = flow;
	}
	
	public void saveSystemInfo(SystemConfigVo sys){
		initPrefs();
		prefsEditor.putString("systemInfo", JSON.toJSONString(sys));
		prefsEditor.commit();
		systemInfo = sys;
	}
	
	public void saveVersionInfo(VersionVo vo){
		initPrefs();
		prefsEditor.putString("versionInfo", JSON.toJSONString(vo));
		prefsEditor.commit();
		versionInfo = vo;
	}
	
	public void setUserKey(String key){
		userKey = key;
	}
	
	public void saveProducts(List<ProductVo> pts){
		initPrefs();
		prefsEditor.putString("productInfo", JSON.toJSONString(pts));
		prefsEditor.commit();
		products = pts;
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed  = confirmed;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void markInitialized() {
		initialized = true;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void unregisterActivity(Activity activity){
		activities.remove(activity);
		Log.d(TAG,"Current Acitvity Size :" + getActivityCount());
	}

	public void saveAdverts(List<AdvertVo> ads) {
		initPrefs();
		prefsEditor.putString("advertInfo", JSON.toJSONString(ads));
		prefsEditor.commit();
		adverts = ads;
	}

	public String getUserKey() {
		return userKey;
	}

	public void setPageCount(int count) {
		pageCount = count;
	}
	
	public void saveSales(List<SaleVo> pts){
		initPrefs();
		prefsEditor.putString("saleInfo", JSON.toJSONString(pts));
		prefsEditor.commit();
		sales = pts;
	}

	public int getCurrentTab() {
		return currentTab;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public int getLevel() {
		return level;
	}

	public int getPageCount() {
		return pageCount;
	}

	public boolean isConfirmed() {
		return confirmed;
	}

	public int getRetryCount() {
		return retryCount;
	}

	public String getVersionName() {
		return versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}
	
	/**
	 * Each getter parses the stored JSON only while its field is null. When the key is absent the
	 * parser receives an empty string, and a null result is parsed again on the next call.
	 */
	public List<ProductVo> getProducts(){
		if(products==null){
			initPrefs();
			products = JSON.parseArray(prefs.getString("productInfo", ""), ProductVo.class);
		}
		return products;
	}
	
	public VersionVo getVersionInfo(){
		if(versionInfo==null){
			initPrefs();
			versionInfo = JSON.parseObject(prefs.getString("versionInfo", ""), VersionVo.class);
		}
		return versionInfo;
	}
	
	public FlowConfigVo getFlowInfo(){
		if(flowInfo==null){
			initPrefs();
			flowInfo = JSON.parseObject(prefs.getString("flowInfo", ""), FlowConfigVo.class);
		}
		return flowInfo;
	}
	
	public List<AdvertVo> getAdverts(){
		if(adverts==null){
			initPrefs();
			adverts = JSON.parseArray(prefs.getString("advertInfo", ""), AdvertVo.class);
		}
		return adverts;
	}
	
	public List<SaleVo> getSales(){
		if(sales==null){
			initPrefs();
			sales = JSON.parseArray(prefs.getString("saleInfo", ""), SaleVo.class);
		}
		return sales;
	}

	public SystemConfigVo getSystemInfo() {
		if(systemInfo==null){
			initPrefs();
			systemInfo = JSON.parseObject(prefs.getString("systemInfo", ""), SystemConfigVo.class);
		}
		return systemInfo;
	}

	/**
	 * 用户会话：登录名即手机号，initialized 表示已登录，confirmed 表示余额已查询，retryCount 为余额，level 为积分
	 */
	public void setLoginName(String loginName) {
		// Logging in stores the name as userKey and sets initialized, which both isLoggedIn and
		// isLogin report.
		setUserKey(loginName);
		markInitialized();
	}

	public String getPhoneNumber() {
		return getUserKey();
	}

	public boolean isLoggedIn() {
		return isInitialized();
	}

	public boolean isLogin() {
		return isLoggedIn();
	}

	/**
	 * Resets only the session fields; cached configuration, preferences and the activity list are
	 * left untouched.
	 */
	public void clearUserInfo() {
		userKey = "";
		initialized = false;
		confirmed = false;
		retryCount = 0;
		level = 0;
		discountNumber = 0;
		messageNumber = 0;
	}

	/**
	 * getBalance, getLeftMoney and getRetryCount all return the same field, and setLeftMoney is
	 * the matching setter.
	 */
	public int getBalance() {
		return getRetryCount();
	}

	public int getLeftMoney() {
		return getBalance();
	}

	public void setLeftMoney(int leftMoney) {
		setRetryCount(leftMoney);
	}

	public boolean isBalanceLoaded() {
		return isConfirmed();
	}

	/**
	 * setBalanceLoaded and setLoaded both end here, so all three set the same confirmed flag that
	 * isBalanceLoaded reads.
	 */
	public void setAccountLoaded(boolean loaded) {
		setConfirmed(loaded);
	}

	public void setBalanceLoaded(boolean loaded) {
		setAccountLoaded(loaded);
	}

	public void setLoaded(boolean loaded) {
		setAccountLoaded(loaded);
	}

	/**
	 * setCredits and setScore both write level, which getPoints and getLevel return.
	 */
	public void setScore(int score) {
		setLevel(score);
	}

	public void setCredits(int credits) {
		setScore(credits);
	}

	public int getPoints() {
		return getLevel();
	}

	/** 未读优惠数 */
	public void setDiscountNumber(int discountNumber) {
		this.discountNumber = discountNumber;
	}

	/**
	 * Both aliases write discountNumber, which is read back through getUnreadCount.
	 */
	public void setUnreadDiscountCount(int count) {
		setDiscountNumber(count);
	}

	public void setDiscountCount(int count) {
		setDiscountNumber(count);
	}

	public int getUnreadCount() {
		return discountNumber;
	}

	/** 未读消息数 */
	public void setMessageNumber(int messageNumber) {
		this.messageNumber = messageNumber;
	}

	/**
	 * Both aliases write messageNumber, which is read back through getTipCount.
	 */
	public void setUnreadChatCount(int count) {
		setMessageNumber(count);
	}

	public void setChatCount(int count) {
		setMessageNumber(count);
	}

	public int getTipCount() {
		return messageNumber;
	}

	/**
	 * Both return the versionCode read from the installed package in onCreate.
	 */
	public int getLocalVersionCode() {
		return getVersionCode();
	}

	public int getCurrentVersionCode() {
		return getVersionCode();
	}

	public VersionVo getLatestVersion() {
		return getVersionInfo();
	}

	/**
	 * 服务器上有更新的版本时返回其版本名，否则返回"0"
	 */
	public String getNewVersion() {
		// Compares codes, not names: with installed code 5, a stored code of 6 returns the stored
		// name, while a stored code of 5 or a missing record gives "0".
		VersionVo latest = getLatestVersion();
		if (latest != null && latest.getVersionCode() > versionCode) {
			return latest.getVersionName();
		}
		return "0";
	}

	public String getVersionTip() {
		return getNewVersion();
	}

	/**
	 * 启动配置的保存（WelcomeActivity 读取配置时调用）
	 */
	public void setVersion(VersionVo vo) {
		// Each set method forwards to the matching save method, so it also persists to
		// preferences.
		saveVersionInfo(vo);
	}

	public void setFlowConfig(FlowConfigVo flow) {
		saveFlowInfo(flow);
	}

	public void setSales(List<SaleVo> list) {
		saveSales(list);
	}

	public void setAdverts(List<AdvertVo> ads) {
		saveAdverts(ads);
	}

	public void setProducts(List<ProductVo> pts) {
		saveProducts(pts);
	}

	public FlowConfigVo getFlowPackageInfo() {
		return getFlowInfo();
	}

	public void setSystemConfig(SystemConfigVo sys) {
		saveSystemInfo(sys);
	}

	/**
	 * @return serviceBinder
	 */
	public StartImageService getServiceBinder() {
		// Callers must cope with null until onServiceConnected runs.
		return serviceBinder;
	}
}
