/*
 * Shows a paged list of chat messages for the user's phone number. onCreateView binds the header
 * and list views, clears the unread chat count on the host MainActivity and refreshes its badge,
 * then sends the first page request with ChatLoadCallback. A pull at the top of the list calls
 * handleTouch, which sends the same request again with ChatRefreshCallback. The handler, adapter,
 * list and empty view fields are package-private, so other classes in this package can reach them.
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
import com.dordebex.hbpay.adapter.ChatAdapter;
import com.dordebex.hbpay.response.ChatListParser;
import com.dordebex.hbpay.vo.RequestConfig;
import com.dordebex.hbpay.widget.DynamicListView;
import com.dordebex.hbpay.widget.ExpandablePullListener;

import java.util.HashMap;

public class ChatFragment extends Fragment implements View.OnClickListener, ExpandablePullListener {

    Context                         context;
    /**
     * Set to 1 and 10 in onCreateView and never changed in this class, so a refresh from
     * handleTouch asks for the same first page.
     */
    int                             pageIndex,pageSize;

    /**
     * Created with this fragment when the instance is constructed, before any view exists.
     */
    Handler                         handler         = new ChatMessageHandler(this);
    ChatAdapter                     listAdapter;   
    DynamicListView                 listView;
    private MainActivity            activity;
    View                            emptyView; 
    private String                  phoneNumber;
    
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
        // The retained instance keeps its fields across configuration changes, but onCreateView
        // still runs again, which rebinds the views and resends the first request.
        setRetainInstance(true);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, null);
        
        context = getActivity();
        // Assumes the host is MainActivity; any other host throws ClassCastException here.
        activity = (MainActivity) getActivity();    
        
        subtitleView = (TextView) rootView.findViewById(R.id.row2);
        titleView = (TextView) rootView.findViewById(R.id.row1);
        iconView = (ImageView) rootView.findViewById(R.id.imageView);
        listView = (DynamicListView) rootView.findViewById(R.id.list);
        emptyView = rootView.findViewById(R.id.empty);
		
		                
        subtitleView.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        
        titleView.setText("消息");
        
        pageIndex = 1;        
        pageSize = 10;
                
        // The count is zeroed first so that the badge refresh that follows shows it as cleared.
        activity.app.setUnreadChatCount(0);
        activity.refreshRightBadge();
        
        phoneNumber = activity.app.getPhoneNumber();
            
        // The initial state is the empty view shown and the list hidden, before any response
        // arrives.
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        
        HashMap<String,String> fields = new HashMap<String,String>();        
        fields.put("PhoneNumber", phoneNumber);
        fields.put("PageSize", Integer.toString(pageSize));
        fields.put("PageIndex", Integer.toString(pageIndex));
        
        RequestConfig config = new RequestConfig(R.string.url_Chat, context, fields, new ChatListParser());
        
        // The list is reset and this fragment is registered as its pull listener before the
        // request goes out.
        listView.reset();
        listView.setPullListener(this);
        activity.sendRequest(config, new ChatLoadCallback(this));
        
        return rootView;
    }
    
    @Override
    public final boolean handleTouch(boolean scrollTop) {
    	
    	// Only a pull at the top starts a request; any other pull does nothing.
    	if (scrollTop) {
    		
    		HashMap<String,String> fields = new HashMap<String,String>();        
            fields.put("PhoneNumber", phoneNumber);
            fields.put("PageSize", Integer.toString(pageSize));
            fields.put("PageIndex", Integer.toString(pageIndex));
            
            RequestConfig config = new RequestConfig(R.string.url_Chat, context, fields, new ChatListParser());
            
            activity.sendRequest(config, new ChatRefreshCallback(this));
    	}
    	
    	// Returns false on both paths.
    	return false;    	
    }
    
}
