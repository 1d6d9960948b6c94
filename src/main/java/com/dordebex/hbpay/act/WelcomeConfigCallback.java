/*
 * Stores the startup configuration reply in WelcomeActivity's configStore and then continues
 * startup. fastjson parses the same JSON text several times into the version, flow and system
 * config objects. org.json reads the nested marketing, sales and product lists as text for
 * fastjson, plus the message and discount counts. Once storing ends, the main screen opens only if
 * WelcomeActivity.isStartupReady agrees.
 */
package com.dordebex.hbpay.act;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dordebex.hbpay.ResponseCallback;
import com.dordebex.hbpay.util.CommonUtils;
import com.dordebex.hbpay.vo.AdvertVo;
import com.dordebex.hbpay.vo.FlowConfigVo;
import com.dordebex.hbpay.vo.ProductVo;
import com.dordebex.hbpay.vo.ResponseErrorVo;
import com.dordebex.hbpay.vo.SaleVo;
import com.dordebex.hbpay.vo.SystemConfigVo;
import com.dordebex.hbpay.vo.VersionVo;

import org.json.JSONObject;

import java.util.Iterator;

final class WelcomeConfigCallback
  implements ResponseCallback
{
  final WelcomeActivity activity;

  WelcomeConfigCallback(WelcomeActivity paramWelcomeActivity)
  {
    this.activity = paramWelcomeActivity;
  }

  public final void onError(ResponseErrorVo paramResponseErrorVo) {
    Toast.makeText(this.activity, paramResponseErrorVo.getRespInfo(), Toast.LENGTH_SHORT).show();
  }

  public final void onSuccess(Object paramObject) {
    String str = (String)paramObject;
    // An exception at any step stops the remaining assignments but is caught here, so the startup
    // check below still runs with whatever was already stored.
    try {
      JSONObject localJSONObject1 = new JSONObject(str);
     this.activity.configStore.setVersion((VersionVo)JSON.parseObject(str, VersionVo.class));
     this.activity.configStore.setFlowConfig((FlowConfigVo)JSON.parseObject(str, FlowConfigVo.class));
      
      String str0 = localJSONObject1.getString("listMarketing");
     this.activity.configStore.setSales(JSON.parseArray(str0, SaleVo.class));
      Iterator localIterator1 = this.activity.configStore.getSales().iterator();
      while (localIterator1.hasNext()) {
        // Each sale is tagged by its content: content that CommonUtils.isNumeric accepts gets the
        // type "number", and anything else gets "string".
        SaleVo localSaleVo = (SaleVo)localIterator1.next();
        if (CommonUtils.getInstance().isNumeric(localSaleVo.getContent()))
          localSaleVo.setContentType("number");
        else {
          localSaleVo.setContentType("string");
        }
      }
      String str1 = localJSONObject1.getString("SalesInfo");
     this.activity.configStore.setAdverts(JSON.parseArray(str1, AdvertVo.class));

      String str2 = localJSONObject1.getString("ProductInfo");
     this.activity.configStore.setProducts(JSON.parseArray(str2, ProductVo.class));
      
     // getInt throws when MessageNumber is missing or not a number, which skips every later
     // setter, including the system config.
     this.activity.configStore.setMessageNumber(localJSONObject1.getInt("MessageNumber"));
      
     this.activity.configStore.setDiscountNumber(localJSONObject1.getInt("DiscountNumber"));
      
     this.activity.configStore.setSystemConfig((SystemConfigVo)JSON.parseObject(str, SystemConfigVo.class));
    }
    catch (Exception localException)
    {
    }
      if (WelcomeActivity.isStartupReady(activity))
      {
    	  this.activity.getLoader().loadStartImage();
    	  WelcomeActivity.goToMain(activity);
      }
  }
}
