/*
 * Shows a paged list of discount offers fetched from the server; unlike the chat list, the request
 * carries no phone number. onCreateView binds the views, sets an item click listener, clears the
 * unread discount count and refreshes the left badge on MainActivity, then sends the first page
 * request with DiscountLoadCallback. A pull at the top calls handleTouch, which sends a request
 * with the same page fields and DiscountLoadMoreCallback. The handler, adapter, list and empty
 * view fields are package-private.
 */
package com.dordebex.hbpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordebex.hbpay.R;
import com.dordebex.hbpay.act.MainActivity;
import com.dordebex.hbpay.adapter.DiscountAdapter;
import com.dordebex.hbpay.response.DiscountParser;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.DynamicListView;
import com.dordebex.hbpay.widget.ExpandablePullListener;

import java.util.HashMap;

public class DiscountFragment extends Fragment implements View.OnClickListener, ExpandablePullListener {

    Context                         context;
    /**
     * Set to 1 and 5 in onCreateView. Nothing in this class advances pageIndex, so each pull sends
     * PageIndex 1 with PageSize 5.
     */
    int                             pageIndex,pageSize;

    /**
     * Created with this fragment at construction time, before onCreateView binds any views.
     */
    Handler                         handler         = new DiscountMessageHandler(this);
    DiscountAdapter                listAdapter;   
    private MainActivity            activity;
    View                            emptyView; 
    DynamicListView                 listView;
    
    private View                    rootView;
    
    private TextView                subtitleView;
    private TextView                titleView;
    private ImageView               iconView;
    
    @Override
	public void onClick(View v) {
		
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        // onCreateView still runs on each view recreation, so the request and badge reset repeat
        // even though the instance is retained.
        setRetainInstance(true);        
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discount, null);
        
        context = getActivity();
        // Assumes the host is MainActivity; any other host throws ClassCastException here.
        activity = (MainActivity) getActivity();    
        
        subtitleView = (TextView) rootView.findViewById(R.id.row2);
        titleView = (TextView) rootView.findViewById(R.id.row1);
        iconView = (ImageView) rootView.findViewById(R.id.imageView);
        listView = (DynamicListView) rootView.findViewById(R.id.discountList);
        emptyView = rootView.findViewById(R.id.empty);
		
        // Item taps go to DiscountItemClickListener, which is given this fragment.
        listView.setOnItemClickListener(new DiscountItemClickListener(this));
        
        subtitleView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        
        titleView.setText("优惠");
        
        pageIndex = 1;        
        pageSize = 5;
                
        // The count is zeroed before the badge refresh so the badge reflects the cleared count.
        activity.app.setUnreadDiscountCount(0);
        activity.refreshLeftBadge();
        
        // The initial state shows the empty view and hides the list until a response is handled.
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        
        HashMap<String,String> fields = new HashMap<String,String>();        
        fields.put("PageSize", Integer.toString(pageSize));
        fields.put("PageIndex", Integer.toString(pageIndex));
        
        RequestConfig config = new RequestConfig(R.string.url_Discount, context, fields, new DiscountParser());
        
        // The list is reset and the pull listener is registered before the first request is sent.
        listView.reset();
        listView.setPullListener(this);
        activity.sendRequest(config, new DiscountLoadCallback(this));
        
        return rootView;
    }
    
    @Override
    public final boolean handleTouch(boolean scrollTop) {
    	
    	// Only a pull at the top sends a request; the method returns false either way.
    	if (scrollTop) {    		
    		HashMap<String,String> fields = new HashMap<String,String>();        
            fields.put("PageSize", Integer.toString(pageSize));
            fields.put("PageIndex", Integer.toString(pageIndex));
            
            RequestConfig config = new RequestConfig(R.string.url_Discount, context, fields, new DiscountParser());
                        
            activity.sendRequest(config, new DiscountLoadMoreCallback(this));
    	}
    	
    	return false;    	
    }
    
}
