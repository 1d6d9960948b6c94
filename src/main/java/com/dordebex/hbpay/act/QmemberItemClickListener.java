/*
 * Applies a member type picked from the list to QmemberActivity. The chosen QQMemberObject sets
 * the button text, the orange color, memberType and memberTypeName; the pay button state is then
 * refreshed and the current month option is selected again.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.widget.AdapterView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.model.QQMemberObject;

/**
 * 会员类型列表的点击监听器
 */
final class QmemberItemClickListener implements AdapterView.OnItemClickListener {

    final QmemberActivity activity;

    QmemberItemClickListener(QmemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QQMemberObject qmo = (QQMemberObject) activity.memberAdapter.getItem(position);
        activity.memberTypeButton.setText(qmo.getQqMemberTitle());
        activity.memberTypeButton.setTextColor(activity.getResources().getColor(R.color.orange));
        activity.memberType = qmo.getQqMemberType();
        activity.memberTypeName = qmo.getQqMemberTitle();
        activity.updatePayButtonState();
        
        // monthCode "01", "02" and "03" map to option1Layout, option2Layout and option3Layout; any
        // other value selects nothing, and a null monthCode would throw.
        if (activity.monthCode.equalsIgnoreCase("01")) {
            activity.selectMonth(activity.option1Layout);
        }
        if (activity.monthCode.equalsIgnoreCase("02")) {
            activity.selectMonth(activity.option2Layout);
        }
        if (activity.monthCode.equalsIgnoreCase("03")) {
            activity.selectMonth(activity.option3Layout);
        }
    }
}
