/*
 * Shows one group's details in two tabs: a summary tab with the group's type, status and
 * description, and a tree tab where the user walks from top-level nodes down through nested child
 * areas, seeing each level's children, devices and attributes. Data comes first from the GroupList
 * passed in the intent and then from a query whose reply reaches handlerMessage, which stores it
 * in the data field and calls init to redraw. The fields isGroup, isFirst and selectNode decide
 * what init draws, so click handlers set them before calling it. A horizontal breadcrumb list,
 * groupIdDatas, records the path walked, and hashDatas keeps a snapshot per visited id so a
 * breadcrumb click can restore that level. The lists bound to the four adapters are changed in
 * place and then followed by notifyDataSetChanged.
 */
package com.zalnovex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnovex.activity.databinding.ActGroupDetailsBinding;
import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.ChildrenData;
import com.zalnovex.model.GroupIdData;
import com.zalnovex.model.GroupList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Receives query replies through HandlerUtil.OnReceiveMessage; the handler built in onCreate is
 * given this activity as its receiver.
 */
public class GroupDetailsActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    //数据
    private ActGroupDetailsBinding _Binding;
    private String groupId="";//分组ID
    private BaseRecyclerAdapter oneNodeAdapter,deviceAdapter,groupIdAdapter,areaAdapter;
    /**
     * Index into data.getNodes() of the top-level node shown in the tree tab; set by nodeLitener
     * and reset to 0 on refresh.
     */
    private int selectNode=0;
    /**
     * True while the tree tab shows the top-level node list, false once a node has been opened;
     * init and groupAction both branch on it.
     */
    private boolean isFirst=true;
    private GroupList data;
    private List<GroupList.Node> oneNodeDatas=new ArrayList<>();
    /**
     * Breadcrumb entries; index 0 is always the root entry with id "0", and later entries are the
     * node and the child areas walked into, in order.
     */
    private List<GroupIdData> groupIdDatas=new ArrayList<>();
    /**
     * Snapshot of each visited level keyed by its id, read by groupIdLitener to redraw that level;
     * init stores the opened node and areaLitener stores each child area opened.
     */
    private HashMap<String,ChildrenData> hashDatas=new HashMap<>();
    private List<ChildrenData> areaDetailDatas=new ArrayList<>();
    /**
     * Child areas of the level currently shown; replaced whenever a node, breadcrumb or area is
     * opened.
     */
    private List<ChildrenData> areaDatas=new ArrayList<>();
    /**
     * Devices of the level currently shown; refilled alongside areaDatas.
     */
    private List<GroupList.Node.Devices> deviceDatas=new ArrayList<>();

    private HandlerUtil.HandlerMessage handler;
    private Dialog dialog=null;
    /**
     * True when the summary tab is active; init then fills only type, status and description and
     * skips the tree.
     */
    public boolean isGroup=true;
    @Override
    public void handlerMessage(Message msg) {
        // Only what == 1 is handled; its obj becomes the new GroupList, and a null obj leaves data
        // null so init draws nothing.
        switch (msg.what){
            case 1:
                data=null;
                if(msg.obj!=null){
                    data=(GroupList)msg.obj;
                }
                init();
                break;
        }
    }

    /**
     * Starts the group query for groupId; the result is applied later through handler and
     * handlerMessage, not on return.
     */
    private void getDatas(boolean isLoding) {
        //获取分组详情
        IntefaceManager.sendQueryGroup(groupId,handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_group_details);
        // groupId drives the remote query, while the serialized GroupList lets the summary draw
        // before that query returns.
        groupId=getIntent().getStringExtra("groupId");
        data=(GroupList)getIntent().getSerializableExtra("GroupList");

        handler=new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // This local shadows the data field, which still holds the GroupList read above; it only
        // seeds the breadcrumb root.
        GroupIdData data=new GroupIdData();
        data.setId("0");
        data.setName("一级分组列表");
        data.setSelect(true);
        groupIdDatas.add(data);

        // Runs before any adapter exists, which is why init null-checks them; with isGroup true it
        // only fills the summary from the intent's GroupList.
        init();

        //一级分组
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(R.layout.item_group_one_details, 1);
        _Binding.rvOneGroupList.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter gets the list it displays; later code changes the lists passed here and
        // then calls notifyDataSetChanged on the matching adapter.
        oneNodeAdapter = new BaseRecyclerAdapter(this, oneNodeDatas, map);
        _Binding.rvOneGroupList.setAdapter(oneNodeAdapter);
        oneNodeAdapter.setOnItemClickLitenter(nodeLitener);
        _Binding.rvOneGroupList.setFocusable(false);

        //顶部滑动分组
        HashMap<Integer, Integer> map1 = new HashMap<>();
        map1.put(R.layout.item_group_top_details, 1);
        // Breadcrumb row, laid out horizontally.
        _Binding.rvGroupList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupIdAdapter = new BaseRecyclerAdapter(this, groupIdDatas, map1);
        _Binding.rvGroupList.setAdapter(groupIdAdapter);
        groupIdAdapter.setOnItemClickLitenter(groupIdLitener);
        _Binding.rvGroupList.setFocusable(false);

        //区域列表
        HashMap<Integer, Integer> map2 = new HashMap<>();
        map2.put(R.layout.item_group_area_details, 1);
        _Binding.rvArea.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new BaseRecyclerAdapter(this, areaDatas, map2);
        _Binding.rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickLitenter(areaLitener);
        _Binding.rvArea.setFocusable(false);

        //设备列表
        HashMap<Integer, Integer> map3 = new HashMap<>();
        map3.put(R.layout.item_group_mac_details, 1);
        _Binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new BaseRecyclerAdapter(this, deviceDatas, map3);
        _Binding.rvDevice.setAdapter(deviceAdapter);
        // Device rows get no click listener here.
        _Binding.rvDevice.setFocusable(false);

        // Fetches fresh data even though the intent already supplied a GroupList.
        getDatas(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a shared static flag; it is cleared first so the reset and
        // refetch run once per raised flag rather than on every resume.
        if(StaticDatas.isRefresh){
            StaticDatas.isRefresh=false;
            // Every list is emptied and its adapter notified so no rows of the old tree stay
            // visible while the refetch is pending.
            if(oneNodeDatas!=null)oneNodeDatas.clear();
            if(oneNodeAdapter!=null)oneNodeAdapter.notifyDataSetChanged();
            if(deviceDatas!=null)deviceDatas.clear();
            if(deviceAdapter!=null)deviceAdapter.notifyDataSetChanged();
            if(groupIdDatas!=null)groupIdDatas.clear();
            if(groupIdAdapter!=null)groupIdAdapter.notifyDataSetChanged();
            if(areaDatas!=null)areaDatas.clear();
            if(areaAdapter!=null)areaAdapter.notifyDataSetChanged();

            // The breadcrumb must regain its root entry, since index 0 is assumed by
            // groupIdLitener.
            GroupIdData data=new GroupIdData();
            data.setId("0");
            data.setName("一级分组列表");
            data.setSelect(true);
            groupIdDatas.add(data);

            selectNode=0;
            isFirst=true;
            // Restores the summary tab styling, the same as groupAction with tag "1": highlight
            // color on the first tab's text and underline, grey text and a white underline on the
            // second.
            _Binding.tvFacts.setTextColor(0xFF1C57FF);
            _Binding.vLine1.setBackgroundColor(0xFF1C57FF);
            _Binding.tvContent.setTextColor(0xFF999999);
            _Binding.vLine2.setBackgroundColor(0xFFffffff);
            _Binding.llTag1.setVisibility(View.VISIBLE);
            _Binding.rvGroupList.setVisibility(View.GONE);
            _Binding.stvContent.setVisibility(View.GONE);
            _Binding.rvOneGroupList.setVisibility(View.GONE);

            // With isGroup true, the init call triggered by the reply fills the summary tab.
            isGroup=true;
            getDatas(true);
        }
    }

    private void init(){
        // Any exception while drawing is caught and ignored, leaving the views as far as the
        // update got.
        try{
            if(data!=null){
                if(isGroup){
                    _Binding.tvTypeName.setText(data.getType());
                    // The toggle is selected exactly when status is 1.
                    _Binding.btnType.setSelected(data.getStatus()==1?true:false);
                    _Binding.tvFzms.setText(data.getDescription());
                }else{
                    // Opened node: draws the node at selectNode, e.g. selectNode 2 draws the third
                    // top-level node; an index past the end ends up in the catch below.
                    if(!isFirst){
                        GroupList.Node node=data.getNodes().get(selectNode);
                        List<GroupList.Node.Attributes> list2=node.getAttributes();
                        areaDatas.clear();
                        if(areaDatas!=null&&node!=null&&node.getChildren()!=null&&node.getChildren().size()>0){
                            areaDatas.addAll(node.getChildren());
                        }
                        if(areaAdapter!=null) areaAdapter.notifyDataSetChanged();
                        // The area header shows only when at least one child area exists; the
                        // device header below follows the same rule.
                        if(areaDatas!=null&&areaDatas.size()>=1){
                            _Binding.tvAreaList.setVisibility(View.VISIBLE);
                        }else _Binding.tvAreaList.setVisibility(View.GONE);

                        deviceDatas.clear();
                        if(deviceDatas!=null&&node!=null&&node.getDevices()!=null&&node.getDevices().size()>0){
                            deviceDatas.addAll(node.getDevices());
                        }
                        if(deviceAdapter!=null) deviceAdapter.notifyDataSetChanged();
                        if(deviceDatas!=null&&deviceDatas.size()>=1){
                            _Binding.tvDeviceList.setVisibility(View.VISIBLE);
                        }else _Binding.tvDeviceList.setVisibility(View.GONE);

                        if(groupIdAdapter!=null)groupIdAdapter.notifyDataSetChanged();
                        if(node!=null){
                            GroupIdData idData=new GroupIdData();
                            idData.setId(node.getId());
                            idData.setName(node.getName());
                            idData.setParentId(node.getParentId());
                            idData.setSelect(true);

                            // Snapshot keyed by the node's real id (its own id field is "0") so a
                            // later breadcrumb click on this node finds its children, devices and
                            // attributes in hashDatas.
                            ChildrenData data1=new ChildrenData();
                            data1.setId("0");
                            data1.setChildren(node.getChildren());
                            data1.setName(node.getName());
                            data1.setDevices(node.getDevices());
                            data1.setAttributes(node.getAttributes());
                            hashDatas.put(node.getId(),data1);

                            if(node.getChildren()!=null&&node.getChildren().size()>0){}
                        }
                        _Binding.tvGroupName.setText(node.getName());
                        // Maps attribute names onto four text fields; unknown names are ignored,
                        // and a field whose attribute is absent keeps the text from the level
                        // shown before.
                        if(list2!=null&&list2.size()>0){
                            for(GroupList.Node.Attributes attributes:list2){
                                String attributeName=attributes.getAttributeName();
                                switch (attributeName){
                                    case "area":
                                        _Binding.tvArea.setText(attributes.getAttributeValue());
                                        break;
                                    case "people":
                                        _Binding.tvNumber.setText(attributes.getAttributeValue());
                                        break;
                                    case "longitude":
                                        _Binding.tvLongitude.setText(attributes.getAttributeValue());
                                        break;
                                    case "latitude":
                                        _Binding.tvLatitude.setText(attributes.getAttributeValue());
                                        break;
                                }
                            }
                        }
                    }else{
                        // Top-level view: oneNodeDatas is replaced by all nodes of data, and
                        // nodeLitener's click positions index into this list.
                        if(oneNodeDatas!=null)oneNodeDatas.clear();
                        oneNodeDatas.addAll(data.getNodes());
                        if(oneNodeAdapter!=null) oneNodeAdapter.notifyDataSetChanged();
                    }
                }
            }
        }catch(Exception ex){}
    }

    private void getGroupTag(List<ChildrenData> list){
        if(list!=null&&list.size()>0){
            GroupIdData data=new GroupIdData();
            data.setId(list.get(0).getId());
            data.setName(list.get(0).getName());
            data.setParentId(list.get(0).getParentId());
            if(list.get(0).getChildren()!=null&&list.get(0).getChildren().size()>0){
                getGroupTag(list.get(0).getChildren());
                hashDatas.put(list.get(0).getId(),list.get(0).getChildren().get(0));
            }
        }
    }

    //一级组
    @SuppressLint("SetTextI18n")
    RvOnItemClickLitener nodeLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            if(oneNodeDatas!=null&&oneNodeDatas.size()>selectNode){
                // selectNode and isFirst must be set before init, which reads them to draw this
                // node; the crumb is appended first so init's notify on groupIdAdapter shows it.
                selectNode=position;
                isFirst=false;
                GroupIdData data=new GroupIdData();
                data.setId(oneNodeDatas.get(position).getId());
                data.setName(oneNodeDatas.get(position).getName());
                data.setParentId(oneNodeDatas.get(position).getParentId());
                groupIdDatas.add(data);
                init();

                // Switches the tree tab from the top-level list to the breadcrumb and detail
                // content.
                _Binding.rvOneGroupList.setVisibility(View.GONE);
                _Binding.llTag1.setVisibility(View.GONE);
                _Binding.rvGroupList.setVisibility(View.VISIBLE);
                _Binding.stvContent.setVisibility(View.VISIBLE);
            }
        }
    };

    //顶部选择分组
    @SuppressLint("SetTextI18n")
    RvOnItemClickLitener groupIdLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            try {
                // Root crumb: drops every other crumb and returns to the top-level list, which
                // still holds the nodes init put there earlier.
                if(position==0){
                    groupIdDatas.clear();
                    if(groupIdAdapter!=null)groupIdAdapter.notifyDataSetChanged();
                    GroupIdData data=new GroupIdData();
                    data.setId("0");
                    data.setName("一级分组列表");
                    data.setSelect(true);
                    groupIdDatas.add(data);
                    isFirst=true;
                    if(groupIdAdapter!=null)groupIdAdapter.notifyDataSetChanged();
                    _Binding.rvOneGroupList.setVisibility(View.VISIBLE);
                    _Binding.llTag1.setVisibility(View.GONE);
                    _Binding.stvContent.setVisibility(View.GONE);
                }else{
                    if(groupIdDatas!=null){
                        // Trims crumbs after the clicked one, walking from the end and stopping at
                        // index position; e.g. with four crumbs (0 to 3) and position 1, indices 3
                        // and 2 are removed and the loop breaks at 1.
                        for(int i=groupIdDatas.size()-1;i>0;i--){
                            if(position<i){
                                groupIdDatas.remove(i);
                                groupIdAdapter.notifyDataSetChanged();
                            }else break;
                        }
                        // The clicked crumb, now last, gets select false, the same value
                        // areaLitener gives a newly opened crumb.
                        groupIdDatas.get(position).setSelect(false);
                        groupIdAdapter.notifyDataSetChanged();

                        String groupId="0";
                        if(position>0){
                            groupId=groupIdDatas.get(position).getId();
                        }

                        // Redraws from the snapshot stored when this level was opened; without a
                        // snapshot nothing below is redrawn.
                        ChildrenData data1=hashDatas.get(groupId);
                        areaDatas.clear();
                        if(data1!=null){
                            if(areaDatas!=null&&data1.getChildren()!=null&&data1.getChildren().size()>0){
                                areaDatas.addAll(data1.getChildren());
                            }
                            if(areaAdapter!=null)areaAdapter.notifyDataSetChanged();
                            if(areaDatas!=null&&areaDatas.size()>=1){
                                _Binding.tvAreaList.setVisibility(View.VISIBLE);
                            }else _Binding.tvAreaList.setVisibility(View.GONE);

                            deviceDatas.clear();
                            if(deviceDatas!=null&&data1.getDevices()!=null&&data1.getDevices().size()>0){
                                deviceDatas.addAll(data1.getDevices());
                            }
                            if(deviceAdapter!=null)deviceAdapter.notifyDataSetChanged();
                            if(deviceDatas!=null&&deviceDatas.size()>=1){
                                _Binding.tvDeviceList.setVisibility(View.VISIBLE);
                            }else _Binding.tvDeviceList.setVisibility(View.GONE);

                            // Attribute names map onto fields with the same rules as in init.
                            List<GroupList.Node.Attributes> list2=data1.getAttributes();
                            _Binding.tvGroupName.setText(data1.getName());
                            if(list2!=null&&list2.size()>0){
                                for(GroupList.Node.Attributes attributes:list2){
                                    String attributeName=attributes.getAttributeName();
                                    switch (attributeName){
                                        case "area":
                                            _Binding.tvArea.setText(attributes.getAttributeValue());
                                            break;
                                        case "people":
                                            _Binding.tvNumber.setText(attributes.getAttributeValue());
                                            break;
                                        case "longitude":
                                            _Binding.tvLongitude.setText(attributes.getAttributeValue());
                                            break;
                                        case "latitude":
                                            _Binding.tvLatitude.setText(attributes.getAttributeValue());
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {}
        }
    };

    //区域列表
    @SuppressLint("SetTextI18n")
    RvOnItemClickLitener areaLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            // Needs a non-empty area list, and position must index into it.
            if(areaDatas!=null&&areaDatas.size()>0){
                // The crumb that was current gets select true before the clicked area is appended
                // as the new last crumb with select false.
                groupIdDatas.get(groupIdDatas.size()-1).setSelect(true);
                if(groupIdAdapter!=null)groupIdAdapter.notifyDataSetChanged();

                GroupIdData data=new GroupIdData();
                data.setId(areaDatas.get(position).getId());
                data.setName(areaDatas.get(position).getName());
                data.setParentId(areaDatas.get(position).getParentId());
                data.setSelect(false);
                groupIdDatas.add(data);
                if(groupIdAdapter!=null)groupIdAdapter.notifyDataSetChanged();

                // Storing the area itself under its id lets groupIdLitener return to it later.
                hashDatas.put(areaDatas.get(position).getId(),areaDatas.get(position));

                // data1 keeps the clicked area so it stays reachable after areaDatas is refilled
                // at the end.
                ChildrenData data1=areaDatas.get(position);
                if(data1!=null){
                    deviceDatas.clear();
                    if(deviceAdapter!=null)deviceAdapter.notifyDataSetChanged();
                    if(deviceDatas!=null&&data1.getDevices()!=null&&data1.getDevices().size()>0){
                        deviceDatas.addAll(data1.getDevices());
                    }
                    if(deviceAdapter!=null)deviceAdapter.notifyDataSetChanged();
                    if(deviceDatas!=null&&deviceDatas.size()>=1){
                        _Binding.tvDeviceList.setVisibility(View.VISIBLE);
                    }else _Binding.tvDeviceList.setVisibility(View.GONE);

                    List<GroupList.Node.Attributes> list2=data1.getAttributes();
                    // Name and attributes follow the same rules as in init; fields whose attribute
                    // is absent keep earlier text.
                    _Binding.tvGroupName.setText(data1.getName());
                    if(list2!=null&&list2.size()>0){
                        for(GroupList.Node.Attributes attributes:list2){
                            String attributeName=attributes.getAttributeName();
                            switch (attributeName){
                                case "area":
                                    _Binding.tvArea.setText(attributes.getAttributeValue());
                                    break;
                                case "people":
                                    _Binding.tvNumber.setText(attributes.getAttributeValue());
                                    break;
                                case "longitude":
                                    _Binding.tvLongitude.setText(attributes.getAttributeValue());
                                    break;
                                case "latitude":
                                    _Binding.tvLatitude.setText(attributes.getAttributeValue());
                                    break;
                            }
                        }
                    }

                    // Done last: the area's own children become the next list, so every earlier
                    // read of areaDatas.get(position) still saw the clicked area.
                    areaDatas.clear();
                    if(areaAdapter!=null)areaAdapter.notifyDataSetChanged();
                    if(areaDatas!=null&&data1.getChildren()!=null&&data1.getChildren().size()>0){
                        areaDatas.addAll(data1.getChildren());
                    }
                    if(areaAdapter!=null)areaAdapter.notifyDataSetChanged();
                    if(areaDatas!=null&&areaDatas.size()>=1){
                        _Binding.tvAreaList.setVisibility(View.VISIBLE);
                    }else _Binding.tvAreaList.setVisibility(View.GONE);
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued callbacks and messages for this handler, null matching all of them, so a
        // late reply does not reach handlerMessage after destroy.
        handler.removeCallbacksAndMessages(null);
    }

    public void editAction(View view) {
        Intent intent=new Intent(this,AddGroupTypeActivity.class);
        // Hands the current GroupList to the editor with type 2; back here, onResume refetches
        // only if StaticDatas.isRefresh was raised meanwhile.
        intent.putExtra("GroupList",data);
        intent.putExtra("type",2);
        startActivity(intent);
    }
    @SuppressLint("SetTextI18n")
    public void groupAction(View view) {
        // The view's tag must be a String: "1" selects the summary tab and any other value the
        // tree tab; a null or non-String tag throws.
        if(((String)view.getTag()).equals("1")){
            _Binding.tvFacts.setTextColor(0xFF1C57FF);
            _Binding.vLine1.setBackgroundColor(0xFF1C57FF);
            _Binding.tvContent.setTextColor(0xFF999999);
            _Binding.vLine2.setBackgroundColor(0xFFffffff);
            _Binding.llTag1.setVisibility(View.VISIBLE);
            _Binding.rvGroupList.setVisibility(View.GONE);
            _Binding.stvContent.setVisibility(View.GONE);
            _Binding.rvOneGroupList.setVisibility(View.GONE);
            isGroup=true;
        }else{
            _Binding.tvFacts.setTextColor(0xFF999999);
            _Binding.vLine1.setBackgroundColor(0xFFffffff);
            _Binding.tvContent.setTextColor(0xFF1C57FF);
            _Binding.vLine2.setBackgroundColor(0xFF1C57FF);
            _Binding.rvGroupList.setVisibility(View.VISIBLE);
            // In the tree tab, isFirst picks between the top-level list and an opened node's
            // details.
            if(isFirst){
                _Binding.rvOneGroupList.setVisibility(View.VISIBLE);
                _Binding.llTag1.setVisibility(View.GONE);
                _Binding.stvContent.setVisibility(View.GONE);
            }else{
                _Binding.rvOneGroupList.setVisibility(View.GONE);
                _Binding.llTag1.setVisibility(View.GONE);
                _Binding.stvContent.setVisibility(View.VISIBLE);
            }
            isGroup=false;
        }
        // Redraws for the tab just chosen, since init reads isGroup.
        init();
    }
    public void itemAction(View view) {
        // The tag must be a GroupList; the detail screen is opened without any extras.
        GroupList data=(GroupList) view.getTag();
        if(data!=null&&data.getId()!=null){
            Intent intent=new Intent(this,LinkageDetailActivity.class);
            startActivity(intent);
        }
    }
    public void startAction(View view) {
        GroupList data=(GroupList) view.getTag();
        if(data!=null&&data.getId()!=null){
            int status=data.getStatus();
            String dt=this.getString(R.string.dialog_open_linkage);
            // Status 1 asks to confirm closing, any other status asks to confirm opening.
            if(status==1){
                dt=this.getString(R.string.dialog_close_linkage);
            }
            SmallDialog td=new SmallDialog();
            td.createBoxDialog(this,this.getString(R.string.dialog_tip),dt);
            // Cancel runs no code here; confirm shows a loading dialog held in the dialog field
            // and sends the request.
            td.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qx() {

                }

                @Override
                public void qr() {//确定
                    dialog=Tooles.createLoadingDialog(GroupDetailsActivity.this,GroupDetailsActivity.this.getString(R.string.s_waiting));
                    dialog.show();

                    FormBody.Builder builderP=new FormBody.Builder();
                    // The id is turned into a string by concatenation, so sceneId carries its text
                    // form.
                    builderP.add("sceneId",""+data.getId());
                    builderP.add("projectCode", StaticDatas.ProjectCode);
                    // oper is lock when status is 1 and unlock otherwise, read from the same tag
                    // object the dialog text was chosen from.
                    if(data.getStatus()==1){
                        builderP.add("oper","lock");
                    }else{
                        builderP.add("oper","unlock");
                    }
                    builderP.add("Content-Type","application/json");
                    // The reply is routed to handler, where only what == 1 is acted on.
                    IntefaceManager.sendCbSceneLock(builderP,handler);
                }
            });
        }
    }
    public void deleteAction(View view) {
        GroupList data=(GroupList) view.getTag();
        // Same tag rule as startAction: a GroupList with a non-null id, otherwise nothing happens.
        if(data!=null&&data.getId()!=null){
            SmallDialog td=new SmallDialog();
            td.createBoxDialog(this,this.getString(R.string.dialog_tip),this.getString(R.string.dialog_delete_linkage));
            td.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qx() {

                }

                @Override
                public void qr() {//确定
                    dialog=Tooles.createLoadingDialog(GroupDetailsActivity.this,GroupDetailsActivity.this.getString(R.string.s_waiting));
                    dialog.show();
                    // Confirming sends the delete for the tag's id, with the reply routed to
                    // handler.
                    IntefaceManager.sendCbSceneDel(""+data.getId(),handler);
                }
            });
        }
    }
}
