/*
 * Shows a drop-down list of devices below an anchor view, fetched 20 per page with pull-to-refresh
 * and load-more, and reports the chosen entry's mac and position to a listener. The constructor
 * builds the popup and sends the first page request at once. The list's first entry is a local
 * placeholder with an empty mac. The query gets the shared datas list and the handler; on message
 * what 1 the handler decides whether another page may exist, resizes the list container and stops
 * the refresh, loading and overlay indicators. show() toggles the popup, and the arrow icon and
 * label colour follow its open or closed state.
 */
package com.zalnovex.view;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.MactotalData;
import com.zalnovex.toole.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class DevicesPopupWindow {
	private PopupWindow popup;

	private RelativeLayout rlData ;
	private LinearLayout loadingbg ;
	private ListPopupListener popupListener = null ;
	private XSwipeRefreshLayout refreshLayout;
	private TextView textView ;
	private ImageView iconView ;
	private String equipmentTypes = "" ;
	private int height = 0 ;
	/**
	 * Only read in this class; at 1 the ic_arrow_* icons are used, otherwise the ic_black_* ones.
	 */
	private int arrow = 1 ;
	/**
	 * One-based page number sent as pageNo; refresh resets it to 1 and load-more advances it.
	 */
	private int page = 1;
	/**
	 * Set by the handler after each response; load-more checks it before requesting another page.
	 */
	private boolean isLoad = true ;
	private String mac = "" ;
	/**
	 * Shared by the adapter, the query call and the handler; index 0 holds the placeholder added
	 * before each first-page request.
	 */
	private List<MactotalData.Bean> datas = new ArrayList<>() ;
	private BaseRecyclerAdapter adapter = null ;
	private Context context ;
	private View parent ;
	
	public DevicesPopupWindow(Context context, View parent,int height,String mac,String equipmentTypes,TextView textView,ImageView iconView) {
		this.context = context;
		this.parent= parent ;
		this.textView = textView ;
		this.iconView = iconView ;
		this.mac = mac ;
		this.equipmentTypes = equipmentTypes ;
		this.height = height ;
		initMuenPopupMenu();
	}
	
	/**
	 * 获取数据
	 */
	private void getDatas(boolean isClear) {
		if(isClear){
			loadingbg.setVisibility(View.VISIBLE);
		}
		if(adapter != null ){
			adapter.notifyDataSetChanged();
		}
		String Code = StaticDatas.ProjectCode;
		if(Code == null ){
			loadingbg.setVisibility(View.GONE);
			return ;
		}
		FormBody.Builder formBuilder=new FormBody.Builder();
		formBuilder.add("projectCode",Code);
		formBuilder.add("pageNo",""+page);
		formBuilder.add("pageSize","20");
		formBuilder.add("equipmentTypes",equipmentTypes);
		// The form's mac field is sent empty; the mac given to this window goes separately as the
		// first argument of the query call.
		formBuilder.add("mac","");
		formBuilder.add("Content-Type","application/json");
		IntefaceManager.sendQueryMacList(mac,formBuilder,datas,handler)  ;
	}
	
	/**
	 * 初始化popupwindow
	 */
	private void initMuenPopupMenu() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View train_popu = inflater.inflate(R.layout.pop_devices, null);

		rlData = (RelativeLayout) train_popu.findViewById(R.id.rlData) ;
		loadingbg = (LinearLayout) train_popu.findViewById(R.id.loadingbg);
		refreshLayout  = (XSwipeRefreshLayout)(train_popu.findViewById(R.id.refreshLayout));
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		refreshLayout.setOnRefreshListener(onRefresh);
		refreshLayout.setOnLoadListener(onLoad);
		// The spinner is on before the first request, and the handler turns it off when a response
		// arrives.
		refreshLayout.setRefreshing(true);

		RecyclerView  rvList = (RecyclerView) train_popu.findViewById(R.id.rvList);
		Map<Integer, Integer> idData = new HashMap<>();
		idData.put(R.layout.item_devices_popup, 1);

		adapter = new BaseRecyclerAdapter(context, datas, idData);
		rvList.setAdapter(adapter);
		rvList.setLayoutManager(new LinearLayoutManager(context));
		adapter.setOnItemClickLitenter(itemClickLitener);
		rvList.setFocusable(false);

		if(datas == null ){
			datas = new ArrayList<>() ;
		}

		// Placeholder labelled with s_type_tag1 and an empty mac, so choosing it reports an empty
		// mac; it is hidden when this window was given a non-empty mac.
		MactotalData.Bean bean = new MactotalData.Bean() ;
		bean.setName(context.getString(R.string.s_type_tag1));
		bean.setMac("");
		bean.setNameMac(context.getString(R.string.s_type_tag1));

		if(mac != null && mac.length() >= 1  ){
			bean.setVisibility(View.GONE);
		}else{
			bean.setVisibility(View.VISIBLE);
		}
		datas.add(bean);
		getDatas(false);

		// Focusable, full width and the height given to the constructor; touches outside close it
		// and the dismiss listener restores the anchor's look.
		popup = new PopupWindow(train_popu, ViewGroup.LayoutParams.MATCH_PARENT,height, true);
		popup.setOutsideTouchable(true);
		popup.setTouchable(true);
		popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (arrow == 1) {
					iconView.setImageResource(R.drawable.ic_arrow_lower);
				} else {
					iconView.setImageResource(R.drawable.ic_black_lower);
				}
				textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
			}
		});

		View llDismiss =  train_popu.findViewById(R.id.llDismiss);
		llDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (arrow == 1) {
					iconView.setImageResource(R.drawable.ic_arrow_lower);
				} else {
					iconView.setImageResource(R.drawable.ic_black_lower);
				}
				textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
				popup.dismiss();
			}
		});
	}

	/**
	 * Made with the no-argument constructor, so it runs on the looper of the thread that builds
	 * the window.
	 */
	Handler handler  = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				// The placeholder counts toward the size: on page 1, 20 results give 21 entries,
				// more than 1×20, so load-more stays enabled; 15 results give 16, and load-more
				// stops.
				if(datas != null && datas.size() > (page*20) ){
					isLoad = true ;
				}else{
					isLoad = false;
				}
				ViewGroup.LayoutParams lp = rlData.getLayoutParams();
				// More than 5 entries caps the container at dp_260 so the list scrolls; 5 or fewer
				// get dp_50 each, for example 3 entries give 3×dp_50.
				if(datas != null && datas.size() > 5 ){
					lp.height = (int)context.getResources().getDimension(R.dimen.dp_260);
				}else if(datas != null && datas.size() <= 5 ){
					lp.height = (int)context.getResources().getDimension(R.dimen.dp_50)* datas.size();
				}else{
					lp.height = 0 ;
				}
				if(adapter != null ){
					adapter.notifyDataSetChanged();
				}
				rlData.setLayoutParams(lp);
				refreshLayout.setRefreshing(false);
				refreshLayout.setLoading(false);
				loadingbg.setVisibility(View.GONE);
			}
		}
	};

	/**
	 * Starts over from page 1 and re-adds the placeholder so index 0 is again the same entry as
	 * after construction.
	 */
	SwipeRefreshLayout.OnRefreshListener onRefresh = new  SwipeRefreshLayout.OnRefreshListener(){
		@Override
		public void onRefresh() {
			page = 1 ;
			if(datas != null ){
				datas.clear();
			}
			if(adapter != null ){
				adapter.notifyDataSetChanged();
			}

			MactotalData.Bean bean = new MactotalData.Bean() ;
			bean.setName(context.getString(R.string.s_type_tag1));
			bean.setMac("");
			bean.setNameMac(context.getString(R.string.s_type_tag1));
			if(mac != null && mac.length() >= 1  ){
				bean.setVisibility(View.GONE);
			}else{
				bean.setVisibility(View.VISIBLE);
			}
			datas.add(bean);
			getDatas(false);
		}
	};

	XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener(){
		@Override
		public void onLoad() {
			// If the last response showed no further page, only the loading indicator is cleared
			// and no request is made.
			if(isLoad){
				++page;
				getDatas(false);
			}else{
				refreshLayout.setLoading(false);
			}
		}
	};

	RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {
		@Override
		public void rvOnItemClick(View parent, int i) {
			L.i("rvOnItemClick=====>"+i);
			if(datas != null && datas.size() > 0 ){
				String mac = datas.get(i).getMac() ;
				textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
				if(popupListener != null ){
					popupListener.onPopupListener(mac,i);
				}
			}
			popup.dismiss();
		}
	};

	/**
	 * 显示popupwindow
	 */
	public void show() {
		if (popup == null)
			return;
		if (popup.isShowing()) {
			// 隐藏窗口，如果设置了点击窗口外小时即不需要此方式隐藏
			if (arrow == 1) {
				iconView.setImageResource(R.drawable.ic_arrow_lower);
			} else {
				iconView.setImageResource(R.drawable.ic_black_lower);
			}
			textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
			popup.dismiss();
		} else {
			// 显示窗口
			if (arrow == 1) {
				iconView.setImageResource(R.drawable.ic_arrow_upper);
			} else {
				iconView.setImageResource(R.drawable.ic_black_upper);
			}
			textView.setTextColor(context.getResources().getColor(R.color.tab_select));
			// The showAsDropDown overload that takes a gravity exists only from API 19, so older
			// devices use the three-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				popup.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
			} else {
				popup.showAsDropDown(parent, 0, 0);
			}
		}
	}

	public void setListPopupListener(ListPopupListener popupListener){
		this.popupListener = popupListener ;
	}

}
