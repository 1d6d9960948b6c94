/*
 * Handles a remote caller's pay request and returns the outcome as a JSON string. It refuses a
 * second request from a process that still has an open session, then validates the JSON fields. On
 * success it stores a PayRequest and shared objects in the StateStore cache, keyed by the calling
 * pid, and asks the registered callback to start the Plugin activity. It then blocks until
 * ResultHandler posts a result for that pid, or until the request times out. registerCallback must
 * run before pay, because pay calls startActivity on PayService.callback.
 */
package com.zenbevio.secure.customize.tc58.service;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import com.zenbevio.secure.customize.remote.PayCallback;
import com.zenbevio.secure.customize.remote.RemoteServiceStub;
import com.zenbevio.secure.customize.tc58.activity.Plugin;
import com.zenbevio.secure.customize.tc58.common.StateStore;
import com.zenbevio.secure.customize.tc58.domain.ErrorCode;
import com.zenbevio.secure.customize.tc58.domain.PayRequest;
import com.zenbevio.secure.customize.tc58.domain.PayResult;
import com.zenbevio.secure.customize.tc58.image.ActivityStack;
import com.zenbevio.secure.customize.tc58.image.CommonUtils;
import com.zenbevio.secure.customize.tc58.image.JsonUtils;
import com.zenbevio.secure.customize.tc58.image.PhoneUtil;

import java.util.Map;

import org.json.JSONObject;

final class PayBinder extends RemoteServiceStub {
	final PayService service;
	
	PayBinder(PayService service){
		this.service = service;
	}
	
	@Override
	public final void registerCallback(PayCallback cb){
		// The callback is one static slot shared by all callers, so each registration replaces the
		// previous one.
		PayService.callback = cb;
	}
	
	@Override
	public final void unregisterCallback(PayCallback cb){
		// Clears the slot whichever callback is passed in.
		PayService.callback = null;
	}
	
	@Override
	public final String pay(String info) throws RemoteException {
		String retString = null;		
		Context context = service.getApplicationContext();
		// The calling process id is the key for every session and result entry of this request.
		int pid = getCallingPid();
		Object object = PayService.getSession(String.valueOf(pid));
		int sessionPid = 0;
		if(object!=null){
			sessionPid = (Integer) object;
		}
		// A session entry under the pid holds the pid itself only while a pay from that process is
		// open, so a match means a duplicate. With no entry, sessionPid stays 0.
		if(pid == sessionPid){
			retString = JsonUtils.toJsonString(new PayResult(
					ErrorCode.DUPLICATE_ORDER.getRetCode(),
					ErrorCode.DUPLICATE_ORDER.getRetMsg()));
		}else{
			JSONObject jsonObject = JsonUtils.parseJson(info);
			String sign_type = JsonUtils.optString(jsonObject, "sign_type");
			String sign =  JsonUtils.optString(jsonObject, "sign");
			String oid_partner =  JsonUtils.optString(jsonObject, "oid_partner");
			String busi_partner =  JsonUtils.optString(jsonObject, "busi_partner");
			String no_order =  JsonUtils.optString(jsonObject, "no_order");
			String dt_order = JsonUtils.optString(jsonObject, "dt_order");
			String money_order =  JsonUtils.optString(jsonObject, "money_order");
			String notify_url =  JsonUtils.optString(jsonObject, "notify_url");
			String name_goods =  JsonUtils.optString(jsonObject, "name_goods");
			String info_order = JsonUtils.optString(jsonObject, "info_order");
			String oid_userno =  JsonUtils.optString(jsonObject, "oid_userno");

			//参数校验
			PayResult payResult = null;
			// Checks run in order and only the first failure is reported. Lengths are measured
			// after trimming, so a 17-character oid_partner fails and " " plus 18 characters
			// passes. oid_userno is not checked.
			if(CommonUtils.isEmpty(sign_type)){
				payResult = PayService.invalidParamResult("签名方式sign_type格式不正确");
			}else if(CommonUtils.isEmpty(sign)){
				payResult = PayService.invalidParamResult("商户签名sign格式不正确");
			}else if(CommonUtils.isEmpty(oid_partner) 
					|| oid_partner.trim().length() != 18){
				payResult = PayService.invalidParamResult("商户编号oid_partner格式不正确");
			}else if(CommonUtils.isEmpty(busi_partner) 
					|| busi_partner.trim().length() != 6){
				payResult = PayService.invalidParamResult("商户业务类型busi_partner格式不正确");
			}else if(CommonUtils.isEmpty(no_order) 
					|| no_order.trim().length() > 32){
				payResult = PayService.invalidParamResult("商户唯一订单号no_order格式不正确");
			}else if(!PhoneUtil.isValidDateTime(dt_order)){
				payResult = PayService.invalidParamResult("商户订单时间dt_order格式不正确");
			}else if(CommonUtils.isEmpty(money_order) 
					|| money_order.trim().length() > 16){
				payResult = PayService.invalidParamResult("交易金额money_order格式不正确");
			}else if(CommonUtils.isEmpty(notify_url) 
					|| notify_url.trim().length() > 64){
				payResult = PayService.invalidParamResult("服务器异步通知地址notify_url格式不正确");
			}else if(!CommonUtils.isEmpty(name_goods) 
					&& !PhoneUtil.isPhoneNumber(name_goods)){
				payResult = PayService.invalidParamResult("商品名称(充值号码)name_goods格式不正确");
			}else if(!CommonUtils.isEmpty(info_order) 
					&& info_order.trim().length() > 255){
				payResult = PayService.invalidParamResult("订单信息(充值面额)info_order格式不正确");
			}
			
			
			if(payResult==null){
				PayRequest payRequest=new PayRequest();
				payRequest.setPartner_sign_type(sign_type);
				payRequest.setPartner_sign(sign);
				payRequest.setOid_partner(oid_partner);
				payRequest.setBusi_partner(busi_partner);
				payRequest.setNo_order(no_order);
				payRequest.setDt_order(dt_order);
				payRequest.setName_goods(name_goods);
				payRequest.setMoney_order(money_order);
				payRequest.setInfo_order(info_order);
				payRequest.setNotify_url(notify_url);
				payRequest.setOid_userno(oid_userno);
				// Elapsed realtime is used so the one-hour timeout below is not shifted by
				// wall-clock changes.
				payRequest.setPay_timestamp(SystemClock.elapsedRealtime());
				// Marks the pid as busy for the duplicate check above.
				PayService.putSession(String.valueOf(pid),pid);
				PayService.putSession(pid+"_Handler",PayService.handler);
				PayService.putSession(pid+"_PayRequest",payRequest);
				PayService.putSession(pid+"_isloading",PayService.callback);
				//启动支付界面
				PayService.callback.startActivity(context.getPackageName(), 
						Plugin.class.getName(), pid, null);
				//监控服务器结果
				String result = null;
				// Polls every 500 ms until ResultHandler stores a result for this pid in
				// sessionData. After 3600000 ms (one hour) from the request, it makes a timeout
				// result and closes all activities. The binder thread stays blocked the whole
				// time.
				for(;;){
					result = (String) PayService.sessionData.get(String.valueOf(pid)); 
					Object request = PayService.getSession(pid+"_PayRequest");
					PayRequest payRequest2 = null;
					if(request != null){
						payRequest2 = (PayRequest) request;
					}
					long timeout =3600000L;
					if (SystemClock.elapsedRealtime() - payRequest2.getPay_timestamp() > timeout) {
						result = JsonUtils.toJsonString(new PayResult(
								ErrorCode.PAY_TIMEOUT.getRetCode(), 
								ErrorCode.PAY_TIMEOUT.getRetMsg()));
						ActivityStack.closeAll();
					}
					if(result != null || "".equals(result)){
						break;
					}else{
						try {Thread.sleep(500);} catch (InterruptedException e) {e.printStackTrace();}
					}
				}
				// Removing the result and the pid entry lets the same process start another
				// payment. The PayRequest and Handler entries are cleared too.
				PayService.sessionData.remove(String.valueOf(pid));
				//释放session
				Map<String, Object> map = StateStore.getCache();
				map.remove(String.valueOf(pid));
				map.remove(pid+"_PayRequest");
				map.remove(pid+"_Handler");
				StateStore.setCache(map);
				retString = result;
			}else{
				retString = JsonUtils.toJsonString(payResult);
			}
		}
		return retString;
	}
	
	@Override
	public final String request(String requestMessage){
		// request and getInfo always return null.
		return null;
	}
		
	@Override
	public final String getInfo(){
		return null;
	}
}
