/*
 * Shows the logged-in user's top-up records page by page in a list with a load-more footer.
 * onCreate builds the empty list and adapter, then asks for page 1. Each loadRecords call shows a
 * loading dialog, locks the footer button and posts the phone number with the page index;
 * RecordListCallback, built with this activity, receives the reply. The footer button asks for the
 * next page only while currentPage is below pageCount.
 */
package com.dordebex.hbpay.act;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dordebex.hbpay.BaseActivity;
import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.AppConfig;
import com.dordebex.hbpay.core.DialogUtil;
import com.dordebex.hbpay.core.HttpHelper;
import com.dordebex.hbpay.core.OrderInfo;
import com.dordebex.hbpay.util.ActivityHolder;
import com.dordebex.hbpay.util.KeyboardUtil;
import com.dordebex.hbpay.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录页面
 */
public class RecordActivity extends BaseActivity {

    ListView recordList = null;
    LinearLayout contentLayout;
    List<OrderInfo> records = null;
    BaseAdapter recordAdapter = null;
    /**
     * Both start at 1, so load-more does nothing until pageCount is raised above currentPage;
     * nothing in this class changes pageCount.
     */
    int pageCount = 1;
    int currentPage = 1;
    Button loadMoreButton;
    private View footerView;
    View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_record_layout);
        ActivityHolder.setActivity(this);
        setCustomTitle(true);
        if (hasCustomTitle()) {
            showBackButton();
            setTitleMode(0);
            showTitleText();
            setTitleText("充值记录");
        }
        recordList = (ListView) findViewById(R.id.record_list);
        // On a fresh activity footerView is always null here. The footer is added before
        // setAdapter, and its button starts hidden.
        if (footerView == null) {
            footerView = View.inflate(this,R.layout.user_record_list_footer,null);
            loadMoreButton = (Button) footerView.findViewById(R.id.load_more_btn);
            loadMoreButton.setVisibility(View.GONE);
            recordList.addFooterView(footerView);
        }
        contentLayout = (LinearLayout) findViewById(R.id.user_main_layout);
        emptyView = findViewById(R.id.emptyMsg);
        records = new ArrayList<OrderInfo>();
        recordAdapter = new RecordAdapter(this);
        recordList.setAdapter(recordAdapter);
        // Requests page 1 directly; currentPage already holds 1.
        loadRecords(1);
    }

    /*
     * 大部分程序将在viewOnClick中用switch语句处理不同按钮的动作
     */
    public boolean viewOnClick(View v) {
        int id = v.getId();
        KeyboardUtil.hideKeyboard(this, v);
        switch (id) {
            case R.id.load_more_btn: {
                // 加载更多
                if (currentPage < pageCount) {
                    currentPage += 1;
                    loadRecords(currentPage);
                }
                break;
            }
            default:
                break;
        }
        // Always returns true, whatever view was clicked.
        return true;
    }


    /*
    * 按后退键方法
    */
    @Override
    public void onBackPressed() {
        finish();
    }

    /*
 * 加载查询记录
 */
    private void loadRecords(int pageIndex) {
        DialogUtil.showLoading(this);
        // The null check covers the case where the footer button does not exist yet. The button is
        // left disabled with the loading text; this method does not re-enable it.
        if (loadMoreButton != null) {
            loadMoreButton.setEnabled(false);
            loadMoreButton.setText("正在加载...");
        }
        Map<String, Object> param = new HashMap<String, Object>();
        // The login name saved in preferences serves as the account's phone number in this
        // request.
        param.put("PhoneNumber", PrefsUtil.getPref(this,"loginName"));
        param.put("PageIndex",pageIndex);//页数
        HttpHelper.postXml(AppConfig.getInstance().getBaseUrl()+"trade/simpleList",param,new RecordListCallback(this));
    }
}
