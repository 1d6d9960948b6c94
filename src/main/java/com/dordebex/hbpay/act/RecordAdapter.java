/*
 * Adapts RecordActivity's records list of OrderInfo to list rows. The count, items and ids all
 * read that shared list directly, and the position serves as the id. Each row reuses a
 * RecordViewHolder kept in the view's tag and picks an icon from the order id code and the remark.
 * It then fills in the phone, account, unit price, amount, product name and a success or failure
 * label.
 */
package com.dordebex.hbpay.act;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.core.OrderInfo;

public final class RecordAdapter extends BaseAdapter
{
  final RecordActivity activity;

  public RecordAdapter(RecordActivity paramRecordActivity) {
    this.activity = paramRecordActivity;
  }

  public final int getCount()
  {
    return this.activity.records.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.activity.records.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Ids are just positions, so an item's id changes when rows shift.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    RecordViewHolder localRecordViewHolder;
    // A new row is inflated only when no view is recycled. Its child views are looked up once and
    // cached in the holder stored as the view's tag, so recycled rows skip findViewById.
    if (paramView == null)
    {
      localRecordViewHolder = new RecordViewHolder(this.activity);
      paramView = View.inflate(this.activity.getApplicationContext(), R.layout.rechargelist_item_2, null);
      localRecordViewHolder.icon = ((ImageView)paramView.findViewById(R.id.img_ScenicIcon));
      localRecordViewHolder.name = ((TextView)paramView.findViewById(R.id.tvRechargeTime));
      localRecordViewHolder.account = ((TextView)paramView.findViewById(R.id.tvRechargeNumber));
      localRecordViewHolder.status = ((TextView)paramView.findViewById(R.id.tvRechargeResult));
      localRecordViewHolder.unitPrice = ((TextView)paramView.findViewById(R.id.tvParvalue));
      localRecordViewHolder.amount = ((TextView)paramView.findViewById(R.id.tvOrderAmount));
      localRecordViewHolder.label = ((TextView)paramView.findViewById(R.id.tvRechargeType));
      localRecordViewHolder.noteLayout = ((LinearLayout)paramView.findViewById(R.id.ll_qhyby_type));

      paramView.setTag(localRecordViewHolder);
    }else{
    	localRecordViewHolder = (RecordViewHolder)paramView.getTag();
    }
    // The data comes straight from the activity's list; getOrderId and getRemark must not return
    // null, since equals is called on both.
    OrderInfo localRecord = (OrderInfo)this.activity.records.get(paramInt);
    String str1 = localRecord.getOrderId();
    String str2 = localRecord.getRemark();
    // The note row is hidden first on every bind, so a recycled row that once showed a 104 note
    // does not keep it for another type.
    localRecordViewHolder.noteLayout.setVisibility(View.GONE);
    // the type code picks the icon; status "0" means the record succeeded
    if(str1.equals("100")){
      // For example, id "101" with remark "0" gets vcoins_small, and with any other remark
      // vcoins_small_2.
      if(str2.equals("0"))          	  localRecordViewHolder.icon.setImageResource(R.drawable.qzccoins_small);
      else          localRecordViewHolder.icon.setImageResource(R.drawable.qzccoins_small_2);
    }else if(str1.equals("101")){
        if(str2.equals("0"))          	  localRecordViewHolder.icon.setImageResource(R.drawable.vcoins_small);
        else          localRecordViewHolder.icon.setImageResource(R.drawable.vcoins_small_2);
    }else if(str1.equals("102")){
        if(str2.equals("0"))          	  localRecordViewHolder.icon.setImageResource(R.drawable.tcoins_small);
        else          localRecordViewHolder.icon.setImageResource(R.drawable.tcoins_small_2);
    }else if(str1.equals("103")){
        if(str2.equals("0"))          	  localRecordViewHolder.icon.setImageResource(R.drawable.qbycoins_small);
        else          localRecordViewHolder.icon.setImageResource(R.drawable.qbycoins_small_2);
    }else if(str1.equals("104")){
        if(str2.equals("0"))          	  localRecordViewHolder.icon.setImageResource(R.drawable.qcoins_small);
        else          localRecordViewHolder.icon.setImageResource(R.drawable.qcoins_small_2);
        // Only code 104 shows the note row; its text view is looked up on every bind rather than
        // cached at inflation.
        localRecordViewHolder.noteLayout.setVisibility(View.VISIBLE);
        localRecordViewHolder.noteText = ((TextView)paramView.findViewById(R.id.tvQhybyType));
        localRecordViewHolder.noteText.setText(localRecord.getNote());
    }else if(str1.equals("105")){
        if(str2.equals("0"))          	  localRecordViewHolder.icon.setImageResource(R.drawable.flow_small);
        else          localRecordViewHolder.icon.setImageResource(R.drawable.flow_small_2);
    }else if(str1.equals("106")){
      if(str2.equals("0"))          	  localRecordViewHolder.icon.setImageResource(R.drawable.bill_small);
      else          localRecordViewHolder.icon.setImageResource(R.drawable.bill_small_2);
    }
    // Any order id outside "100" to "106" skips every icon branch and leaves the icon the view
    // already showed. The product name is shown with a colon after it.
    localRecordViewHolder.label.setText(new StringBuilder(String.valueOf(localRecord.getProductName())).append(":").toString());
    localRecordViewHolder.name.setText(localRecord.getPhone());
    localRecordViewHolder.unitPrice.setText(new StringBuilder(String.valueOf(localRecord.getUnitPrice())).toString());
    // The status label uses the same remark test as the icon: "0" reads as success, and any other
    // remark as failure.
    if (str2.equals("0"))
    	localRecordViewHolder.status.setText("成功");
    else
    	localRecordViewHolder.status.setText("失败");
    localRecordViewHolder.account.setText(localRecord.getAccount());
    localRecordViewHolder.amount.setText(new StringBuilder(String.valueOf(localRecord.getAmount())).toString());
    return paramView;
  }
}
