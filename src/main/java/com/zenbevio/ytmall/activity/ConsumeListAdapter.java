/*
 * Feeds the recharge history to an ExpandableListView: the outer list holds one group per header,
 * and each inner list holds that group's YtConsumeInfo records. Group rows show a year-and-month
 * header, taken from the first record's order time, plus an open or closed icon. Child rows show
 * the phone, the amount, a trimmed time and a coloured status. Both kinds of row reuse recycled
 * views through holder objects kept as view tags.
 */
package com.zenbevio.ytmall.activity;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbevio.secure.customize.tc58.R;
import com.zenbevio.ytmall.domain.YtConsumeInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

final class ConsumeListAdapter extends BaseExpandableListAdapter {

  LayoutInflater inflater;

  private List<List<YtConsumeInfo>> groups;

  public ConsumeListAdapter(LayoutInflater inflater, List<List<YtConsumeInfo>> groups) {
    this.inflater = inflater;
    this.groups = groups;
  }

  @Override
  public final Object getChild(int groupPosition, int childPosition) {
    return ((List<?>) this.groups.get(groupPosition)).get(childPosition);
  }

  @Override
  public final long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
      View resultView, ViewGroup viewGroup) {
    ConsumeItemHolder holder = null;
    // A null resultView means there is nothing to recycle, so a row is inflated and its holder
    // built once and stored as the tag; otherwise the tag set here is read back.
    if (resultView == null) {
      resultView = this.inflater.inflate(R.layout.yt_consume_item, null);
      holder = new ConsumeItemHolder();
      holder.phone = ((TextView) resultView.findViewById(R.id.yt_phone));
      holder.money = ((TextView) resultView.findViewById(R.id.yt_money));
      holder.time = ((TextView) resultView.findViewById(R.id.yt_time));
      holder.status = ((TextView) resultView.findViewById(R.id.yt_status));

      resultView.setTag(holder);
    } else {
      holder = (ConsumeItemHolder) resultView.getTag();
    }
    holder.phone.setText(this.groups.get(groupPosition).get(childPosition).getMb_cust());
    // The amount is wrapped in font tags so Html.fromHtml colours the number and the currency unit
    // differently.
    holder.money.setText(Html.fromHtml(
        "<font color='#fb7300'>" + this.groups.get(groupPosition).get(childPosition).getMoney_order()
            + "</font><font color='#b4bec3'>元</font>"));
    String time = this.groups.get(groupPosition).get(childPosition).getDt_order();
    // The last two characters of the order time are dropped; a value shorter than two characters
    // throws.
    holder.time.setText(time.subSequence(0, time.length() - 2));
    String status = this.groups.get(groupPosition).get(childPosition).getSta_order();
    // Five status codes map to a label and a colour; any other code sets nothing, so a recycled
    // row keeps its previous label and colour.
    if (status.equals("0")) {
      holder.status.setText("充值成功");
      holder.status.setTextColor(Color.parseColor("#999999"));
    } else if (status.equals("1")) {
      holder.status.setText("等待付款");
      holder.status.setTextColor(Color.parseColor("#fb7300"));
    } else if (status.equals("2")) {
      holder.status.setText("等待发货");
      holder.status.setTextColor(Color.parseColor("#2dbe00"));
    } else if (status.equals("5")) {
      holder.status.setText("已退款");
      holder.status.setTextColor(Color.parseColor("#999999"));
    } else if (status.equals("9")) {
      holder.status.setText("交易关闭");
      holder.status.setTextColor(Color.parseColor("#999999"));
    }
    return resultView;
  }

  @Override
  public final int getChildrenCount(int groupPosition) {
    return ((List<?>) this.groups.get(groupPosition)).size();
  }

  @Override
  public final Object getGroup(int groupPosition) {
    return ((List<?>) this.groups.get(groupPosition));
  }

  @Override
  public final int getGroupCount() {
    return this.groups.size();
  }

  @Override
  public final long getGroupId(int groupPosition) {

    return groupPosition;
  }

  @Override
  public final View getGroupView(int groupPosition, boolean isExpanded, View resultView,
      ViewGroup viewGroup) {
    GroupHolder groupHolder = null;
    if (resultView == null) {
      resultView = this.inflater.inflate(R.layout.yt_consume_group, null);
      groupHolder = new GroupHolder();
      groupHolder.month = ((TextView) resultView.findViewById(R.id.yt_month));
      groupHolder.expandIcon = ((ImageView) resultView.findViewById(R.id.yt_expanded));

      resultView.setTag(groupHolder);
    } else {
      groupHolder = (GroupHolder) resultView.getTag();
    }
    // The first record's time must match this pattern, and every group needs at least one record
    // or get(0) throws.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    try {
      Date date = formatter.parse(this.groups.get(groupPosition).get(0).getDt_order());
      // getYear counts from 1900, so a year after 1999 gives three digits, and dropping the first
      // leaves the two-digit year; getMonth is zero-based, hence the +1.
      String string = String.valueOf(date.getYear()).substring(1);
      groupHolder.month.setText(string + "年" + (date.getMonth() + 1) + "月充值记录");
    } catch (ParseException e) {
      // On a parse failure the header text is left as it was, so a recycled view keeps its old
      // month.
      e.printStackTrace();
    }
    if (isExpanded == true) {
      groupHolder.expandIcon.setImageResource(R.drawable.yt_expanded_open);
    } else {
      groupHolder.expandIcon.setImageResource(R.drawable.yt_expanded_default);
    }
    return resultView;
  }

  @Override
  public final boolean hasStableIds() {
    return true;
  }

  @Override
  public final boolean isChildSelectable(int groupPosition, int childPosition) {
    return true;
  }

}
