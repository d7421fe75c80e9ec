/*
 * Lets the user pick a group in a two-pane popup: the left list holds group types fetched when the
 * window is built, and the right tree holds the nodes of the selected type. The handler takes both
 * responses. Message 1 puts a synthetic "全部" entry with id "-100" first in the left list and adds
 * a matching root node. Message 2 carries a GroupList whose nodes initData and getGroupTag flatten
 * into nodeDatas. Choosing a tree node turns the selection into a group id and a node id, passes
 * them with leftGroupId and the position to the listener, and closes the popup. Both adapters get
 * this window and the shared lists.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.GroupLeftPopupAdapter;
import com.zalnovex.adapter.GroupRightPopupAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.interfaces.ListPopupFourListener;
import com.zalnovex.interfaces.OnTreeNodeClickListener;
import com.zalnovex.model.ChildrenData;
import com.zalnovex.model.GroupList;
import com.zalnovex.model.NodeData;

import java.util.ArrayList;
import java.util.List;

public class GroupPopupWindow {
    /**
     * Label of the last chosen left entry; starts as "全部".
     */
    public String  name ="全部";
    public boolean isSelect = true ;
    public String groupId = "";
    private String nodeId = "";
    /**
     * Id of the selected left entry; "-100" is the id of the synthetic "全部" entry and is also the
     * start state.
     */
    public String leftGroupId = "-100";
    public String selectGroupId = "";
    private LinearLayout loadingbg ;
    private PopupWindow popup;
    private ListPopupFourListener popupListener = null ;
    private TextView textView ;
    private ImageView iconView ;
    private int height = 0 ;
    private int arrow =  1;
    public List<GroupList> datas =  new ArrayList<>();
    private GroupLeftPopupAdapter lAdapter ;
    private GroupRightPopupAdapter rAdapter ;
    private GroupList data = null;
    /**
     * Depth-first flattening of the current type's node tree, shared with the right adapter;
     * initData rebuilds it with the "全部" root first.
     */
    public List<NodeData> nodeDatas = new ArrayList<>();
    private Context context ;
    private View parent ;
    
    public GroupPopupWindow(Context context, View parent, int height, String selectGroupId,
                            String groupId, String nodeId, TextView textView,
                            ImageView iconView) {
		this.context = context;
		this.parent= parent ;
		this.selectGroupId = selectGroupId;
		this.nodeId = nodeId ;
		this.groupId = groupId;
		this.textView = textView ;
		this.iconView = iconView ;
		this.height = height ;
		initMuenPopupMenu();
	}
	
	/**
	 * 获取左边数据
	 */
	private void getDatas() {
		// Hands the shared left list and the handler to the group-list request.
		IntefaceManager.sendGroupPopupList(datas,handler)  ;
	}

	/**
	 * 获取数据
	 * @param groupId
	 */
	private void getTypeDatas(String groupId) {
		// The overlay shown here is hidden by initData once message 2 arrives.
		loadingbg.setVisibility(View.VISIBLE);
		IntefaceManager.sendQueryPopupGroup(groupId,handler) ;
	}
	
	/**
	 * 初始化popupwindow
	 */
	private void initMuenPopupMenu() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View train_popu = inflater.inflate(R.layout.pop_group, null);
		 
		ListView lvList = (ListView) train_popu.findViewById(R.id.lvList);
		lvList.setOnItemClickListener(leftItemListener);
		RecyclerView rvList = (RecyclerView) train_popu.findViewById(R.id.rvList);
		loadingbg = (LinearLayout) train_popu.findViewById(R.id.loadingbg);

		getDatas();
      // The overlay is hidden right after the left-list request is sent, so that first load runs
      // without it.
      loadingbg.setVisibility(View.GONE);
		lAdapter = new GroupLeftPopupAdapter(this,context,datas);
		lvList.setAdapter(lAdapter);
			// The right adapter gets the shared nodeDatas list and this window.
			rAdapter = new GroupRightPopupAdapter(rvList,context,this,nodeDatas,0,
				R.mipmap.ic_arrow_bottom,R.mipmap.ic_arrow_right);
			rvList.setLayoutManager(new LinearLayoutManager(context));
			rvList.setAdapter(rAdapter);
			rAdapter.setTreeItemClickListener(threeListener);

		popup = new PopupWindow(train_popu,ViewGroup.LayoutParams.MATCH_PARENT,height, true);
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
	 * 处理
	 */
	Handler handler  = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 1){
				// The synthetic entry goes to index 0 so the left list starts with "全部". Its root
				// node uses the four-argument NodeData form with -1, the same form initData uses
				// for nodes without children.
				GroupList data = new GroupList();
				data.setId("-100");
				data.setType("全部");
				datas.add(0,data);
				nodeDatas.add(new NodeData("-100","0","全部",-1));
				rAdapter.addDataAll(nodeDatas,0);
				if(lAdapter != null ){
					lAdapter.notifyDataSetChanged();
				}
				if(rAdapter != null ){
					rAdapter.notifyDataSetChanged();
				}
			}else if(msg.what == 2){
				// A null payload keeps the tree data from the earlier selection, and initData
				// still rebuilds the list from it.
				if(msg.obj !=null){
					data = (GroupList)msg.obj ;
				}
				initData() ;
			}
		}
	};

	/**
	 * Rebuilds nodeDatas from data: a "全部" root whose id is the current leftGroupId, then each
	 * top-level node followed by its descendants. Nodes with children use the three-argument
	 * NodeData form and are recursed into; the rest get -1. For example, A with children B (no
	 * children) and C (child D) gives 全部, A, B, C, D. With data null only the root remains.
	 */
	private void initData() {
		if(nodeDatas != null ){
			nodeDatas.clear();
		}
		nodeDatas.add(new NodeData(""+leftGroupId,"0","全部",-1));
		if(data != null && data.getNodes() != null  ){
			for(int i =0 ; i<data.getNodes().size(); i++){
				GroupList.Node node = data.getNodes().get(i) ;
				if(node.getChildren() != null && node.getChildren().size() > 0 ){
					nodeDatas.add(new NodeData(""+node.getId(),node.getParentId(),node.getName()));
					getGroupTag(node.getChildren());
				}else{
					nodeDatas.add(new NodeData(""+node.getId(),node.getParentId(),node.getName(),-1));
				}
			}
		}
		loadingbg.setVisibility(View.GONE);
		rAdapter.addDataAll(nodeDatas,0);
		if(rAdapter != null ){
			rAdapter.notifyDataSetChanged();
		}
		if(lAdapter != null ){
			lAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Recursion goes as deep as the child tree; each level appends in list order, keeping the
	 * depth-first order that initData starts.
	 */
	private void getGroupTag(List<ChildrenData> childrens) {
		if(childrens != null && childrens.size() > 0 ){
			for(int i =0 ; i<childrens.size(); i++){
				ChildrenData children = childrens.get(i) ;
				if(children.getChildren() != null && children.getChildren().size() > 0 ){
					nodeDatas.add(new NodeData(""+children.getId(),children.getParentId(),children.getName()));
					getGroupTag(children.getChildren());
				}else{
					nodeDatas.add(new NodeData(""+children.getId(),children.getParentId(),children.getName(),-1));
				}
			}
		}
	}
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
			// The gravity overload of showAsDropDown exists only from API 19.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				popup.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
			} else {
				popup.showAsDropDown(parent, 0, 0);
			}
		}
	}

	private AdapterView.OnItemClickListener leftItemListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Picking the synthetic "-100" entry clears the tree data and rebuilds locally without
			// a request; any other entry starts a request for that group's nodes.
			name = datas.get(position).getType();
			String id_group = datas.get(position).getId() ;
			leftGroupId = id_group ;
			if(lAdapter != null ){
				lAdapter.notifyDataSetChanged();
			}
			if(name !=null && name.equals("全部") && id_group.equals("-100")){
				data = null ;
				initData();
			}else{
				getTypeDatas(id_group) ;
			}
		}
	};

	OnTreeNodeClickListener threeListener = new OnTreeNodeClickListener() {
		@Override
		public void onSwitchListener(NodeData data, int position, boolean isShow) {
			// Finds the root by its label. Under the synthetic left entry, choosing the root
			// empties both ids. Under a real left group, groupId becomes that group's id and
			// nodeId the comma-joined ids of all top-level nodes: nodes 7 and 9 give "7,9". If
			// there are no top-level nodes, nodeId is the left group id.
			if(data.getName().equals("全部") ){
				if(leftGroupId != null && leftGroupId.equals("-100") && data.getId().equals("-100")){
					groupId = "" ;
					nodeId = "" ;
				}else {
					nodeId = "" ;
					if(GroupPopupWindow.this.data != null
							&& GroupPopupWindow.this.data.getNodes() != null
							&& GroupPopupWindow.this.data.getNodes().size() > 0){
						// join the ids of all top-level nodes
						for(int g = 0 ; g<GroupPopupWindow.this.data.getNodes().size() ; g++){
							// The first id is written without a leading comma; each later id is
							// appended after one.
							if(nodeId != null && nodeId.length() >= 1){
								nodeId = nodeId +","+GroupPopupWindow.this.data.getNodes().get(g).getId()  ;
							}else{
								nodeId = GroupPopupWindow.this.data.getNodes().get(g).getId() ;
							}
						}
					}else{
						nodeId = leftGroupId ;
					}
					groupId = leftGroupId ;
				}
			}else{
				// Any other node sets both ids to that node's own id.
				groupId = data.getId() ;
				nodeId =  data.getId() ;
			}
			if(popupListener != null ){
				popupListener.onPopupListener(leftGroupId,groupId,nodeId,position);
			}
			// Closes even when no listener is set.
			popup.dismiss();
		}

		@Override
		public void onClickListener(NodeData data, int position) {

		}
	};


	/**
	 * Replaces any earlier listener; only one is kept.
	 */
	public void setListPopupListener(ListPopupFourListener popupListener){
		this.popupListener = popupListener ;
	}
}
