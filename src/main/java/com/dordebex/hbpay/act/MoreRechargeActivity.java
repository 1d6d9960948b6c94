/*
 * Shows a grid of extra recharge products, with a titled header and a menu image on the right of
 * the title. The product list is fixed in code: two entries, each a name and an icon, handed to
 * MoreRechargeAdapter. The grid shows four columns with small side padding and no selection
 * highlight, and taps go to MoreRechargeItemClickListener, which receives this activity.
 */
package com.dordebex.hbpay.act;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.GridView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.ShareActivity;
import com.dordebex.hbpay.adapter.MoreRechargeAdapter;
import com.dordebex.hbpay.model.MoreRechargeObject;

import java.util.ArrayList;

public class MoreRechargeActivity extends ShareActivity
{
    // 选项框
    private GridView rechargeGrid;
    
    private MoreRechargeAdapter rechargeAdapter;
    
    private ArrayList<MoreRechargeObject> rechargeItems;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.morerecharge_activity_layout);
        this.setCustomTitle(true);
        if (this.hasTitleBar())
        {
            this.initTitleBar();
            this.setTitleLeftVisibility(0);
            this.initTitleText();
            this.setTitleText("更多充值");
            this.showTitleRight();
            this.setTitleRightImage(R.drawable.nav_icon_menu_bg);
        }
        
        rechargeGrid = (GridView) findViewById(R.id.togethertheme_grid_view);
        
        // 初始化信息
        rechargeItems = new ArrayList<MoreRechargeObject>();
        
        // 添加模块
        MoreRechargeObject b = new MoreRechargeObject();
        b.setName("淘米币");
        b.setIcon(R.drawable.taomibi_icon);
        rechargeItems.add(b);
        MoreRechargeObject d = new MoreRechargeObject();
        d.setName("齐顺K币");
        d.setIcon(R.drawable.kdou_icon);
        rechargeItems.add(d);
        
        // View控件配置
        // 水平方向间隔控制
        rechargeGrid.setPadding(10, 0, 10, 0);
        // 设置显示的列数
        rechargeGrid.setNumColumns(4);
        // The adapter is built after the list is filled, so it sees both entries from the start.
        rechargeAdapter = new MoreRechargeAdapter(this, rechargeItems);
        rechargeGrid.setAdapter(rechargeAdapter);
        rechargeAdapter.notifyDataSetChanged();
        // 去掉背景色
        rechargeGrid.setSelector(new ColorDrawable(0));
        
        rechargeGrid.setOnItemClickListener(new MoreRechargeItemClickListener(
                this));
    }
}
