/*
 * Handles the server reply that lists flow packages for RechargeFlowActivity. A null parse or a
 * login reply sends the user to login, and a failure reply shows its message. A success reply is
 * read as JSON: its "item" array becomes FlowPackageObject entries, shown in the loading dialog's
 * list with the current selection marked. packageLoaded becomes true only after every entry has
 * been read; a JSON error hides the dialog and sets it false.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.ListView;

import com.dordebex.hbpay.adapter.FlowPackageAdapter;
import com.dordebex.hbpay.bean.JSONResponse;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.TextCallback;
import com.dordebex.hbpay.model.FlowPackageObject;
import com.dordebex.hbpay.util.JsonResponseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FlowPackageListCallback implements TextCallback {
    final RechargeFlowActivity activity;

    FlowPackageListCallback(RechargeFlowActivity comp) {
        super();
        activity = comp;
    }

    @Override
    public final void onSuccess(String response) {
        String msgobj="json:" + response;
        JSONResponse jsonresponse = JsonResponseParser.parseJson(response);
        if(jsonresponse == null || jsonresponse.isLogin()) {
            activity.goLogin();
            return;
        }
        if(!jsonresponse.isSuccess()) {
            DialogUtil.showToast(jsonresponse.getRespInfo());
            return;
        }
        try {
            // The raw text is parsed again as a JSONObject because the package entries are read
            // straight from its "item" array.
            JSONObject jsonobject = new JSONObject(response);
            JSONArray jsonarray = jsonobject.getJSONArray("item");
            // The scroll area is hidden while the custom area and the list are shown.
            activity.loadingDialog.setScrollVisibility(View.GONE);
            activity.loadingDialog.setCustomVisibility(View.VISIBLE);
            activity.loadingDialog.setListVisibility(View.VISIBLE);
            ListView listview = activity.loadingDialog.getListView();
            // The adapter is created, given the selected package and attached to the list before
            // any entries are added to it.
            activity.packageAdapter = new FlowPackageAdapter(activity, listview, activity);
            activity.packageAdapter.setSelected(activity.selectedPackage);
            listview.setAdapter(activity.packageAdapter);
            FlowPackageAdapter flowpackageadapter = activity.packageAdapter;
            flowpackageadapter.clearPackages();
            int j = 0;
            // Items are added in reverse order of the server list
            do {
                if(j >= jsonarray.length())
                    break;
                // Example with three entries: j = 0, 1, 2 reads indexes 2, 1, 0.
                JSONObject jsonobject1 = (JSONObject)jsonarray.opt(-1 + jsonarray.length() - j);
                FlowPackageObject flowpackageobject = new FlowPackageObject();
                // getString throws JSONException when a key is missing; entries added before that
                // point stay in the adapter that is already attached.
                flowpackageobject.setPackageCode(jsonobject1.getString("code"));
                flowpackageobject.setPackageName(jsonobject1.getString("name"));
                flowpackageobject.setPackagePrice(jsonobject1.getString("price"));
                flowpackageobject.setPackageSize(jsonobject1.getString("size"));
                flowpackageobject.setPackageSprice(jsonobject1.getString("sprice"));
                FlowPackageAdapter flowpackageadapter1 = activity.packageAdapter;
                flowpackageadapter1.addPackage(flowpackageobject);
                j++;
            } while(true);
            activity.packageLoaded = true;
            return;
        }
        catch(JSONException jsonexception) {
            activity.loadingDialog.hide();
            DialogUtil.showError("Jsons parse error !");
            activity.packageLoaded = false;
            jsonexception.printStackTrace();
        }
    }

    @Override
    public final void onError(String errMsg) {
        activity.loadingDialog.hide();
        DialogUtil.showError(errMsg);
    }

}
