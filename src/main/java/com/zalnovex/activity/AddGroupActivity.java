/*
 * Builds a new group tree or edits an existing one, then sends the whole tree to the server as the
 * "nodes" form field. In edit mode (type 2), initData walks the passed GroupList and indexes every
 * node by id in hashDatas. That map is the working copy that every edit, add, delete and device
 * binding writes to. oneNodeDatas holds the top-level rows, groupIdDatas is the breadcrumb path,
 * and areaDatas and deviceDatas show the children and devices of the node named by groupID. Adds
 * and device bindings run in other activities, and onActivityResult merges what they return by
 * request code. Before saving, initSyncData copies the map back into the top-level rows, and
 * handlerMessage handles the server's reply.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnovex.activity.databinding.ActAddGroupBinding;
import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.ChildrenData;
import com.zalnovex.model.GroupIdData;
import com.zalnovex.model.GroupList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * 功    能： 添加或编辑分组
 */
public class AddGroupActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Binding for act_add_group. Every view access goes through it, so it must be set before init
     * runs.
     */
    private ActAddGroupBinding _Binding;

    /**
     * Group read from the "GroupList" extra. initData reads it only when type is 2, while
     * saveAction reads its type, description and status on every save and its id when editing.
     */
    public GroupList data = null;
    /**
     * Loading dialog that saveAction creates and shows; cases 2 and 3 of handlerMessage dismiss it
     * when a reply arrives.
     */
    private Dialog dialog = null;
    /**
     * Created in onCreate and passed to IntefaceManager so the network reply reaches
     * handlerMessage; onDestroy clears its queue.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * Read from the "type" extra and defaults to 1 when the extra is absent. A value of 2 loads
     * the tree in initData and sends a modify request with the group id; any other value sends an
     * add request.
     */
    private int type = 1;
    private int selectNode = 0;
    public boolean isDelete = false;
    private boolean isFirst = true;
    /**
     * Next id handed to a new node, as a string. initData and getGroupTag raise it to the largest
     * id walked plus 2. For example, a largest id of "17" gives 19. Each handled add
     * result then raises it by one.
     */
    private int newId = 5;

    /**
     * Map from node id string to the ChildrenData that holds that node's current name, attributes,
     * devices and children. Descendants are stored as the same objects found in their parent's
     * children list, but top-level nodes are stored as separate ChildrenData objects, which is why
     * initSyncData must copy them back before saving.
     */
    private HashMap<String, ChildrenData> hashDatas = new HashMap<String, ChildrenData>();

    /**
     * Top-level rows (pId "0") shown in rvOneGroupList; saveAction serialises exactly this list.
     */
    private List<GroupList.Node> oneNodeDatas = new ArrayList<GroupList.Node>();
    private BaseRecyclerAdapter oneNodeAdapter;

    /**
     * Breadcrumb path. Index 0 is always the fixed root entry with id "0", each later entry is one
     * level deeper, and the last entry is the node being shown.
     */
    private List<GroupIdData> groupIdDatas = new ArrayList<>();
    private BaseRecyclerAdapter groupIdAdapter;
    private int selectgroup = 0;
    /**
     * Id of the node shown in the detail view and the hashDatas key that updateData, getAttr, the
     * text watchers, deleteMacAction, deviceAction and the next-level add all use. It is "" while
     * the top-level list is shown.
     */
    private String groupID = "";

    private List<ChildrenData> areaDetailDatas = new ArrayList<>();
    /**
     * Children of the current node, shown in rvArea. updateData copies them in with addAll, so
     * this list is separate from the node's own children list.
     */
    private List<ChildrenData> areaDatas = new ArrayList<>();
    private BaseRecyclerAdapter areaAdapter;

    private List<GroupList.Node.Devices> deviceDatas = new ArrayList<GroupList.Node.Devices>();
    private BaseRecyclerAdapter deviceAdapter;
    /**
     * Values that updateData last loaded into the edit fields. The area, number, longitude and
     * latitude watchers skip text equal to these, so reloading a node doesn't rewrite an attribute
     * with the same value.
     */
    private String strGroupName = "";
    private String strArea = "";
    private String strNumber = "";
    private String strLongitude = "";
    private String strLatitude = "";

    /**
     * Set by every activity result, row delete and device removal, and never reset here. When it
     * is true, both back paths ask for confirmation; typing in the text fields does not set it.
     */
    private boolean isEdit = false;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {

            // When obj carries text, shows it, sets the shared refresh flag and closes every
            // activity registered with addCaptureActivity, including this one because onCreate
            // registered it. With a null obj, only the dialog is dismissed.
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    ToastUtils.showCenterViewToast(this, (String) msg.obj, 0);
                    StaticDatas.isRefresh = true;
                    SysApplication.getInstance().removeAllCaptureActivity();
                }
                break;
            // Shows the message from obj, or falls back to the network error string when obj is
            // null.
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (msg.obj != null) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_add_group);
        handler = new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        // Registration is what lets handlerMessage case 2 close this screen along with the others.
        SysApplication.getInstance().addCaptureActivity(this);
        init();
    }

    private void init() {
        // May be null when the extra is missing; that is only read again in edit mode or on save.
        data = (GroupList) getIntent().getSerializableExtra("GroupList");
        type = getIntent().getIntExtra("type", 1);

        // Root breadcrumb entry; groupIdLitener rebuilds the same entry when position 0 is tapped.
        GroupIdData itemdata = new GroupIdData();
        itemdata.setId("0");
        itemdata.setName("一级分组列表");
        itemdata.setSelect(true);
        groupIdDatas.add(itemdata);

        // Runs before the adapters exist, so the notify inside initData is skipped. Each adapter
        // is then built on the already filled list.
        initData();

        // Each list gets one item layout mapped to 1 and its backing field list. The field lists
        // are only mutated in place and never reassigned, so notifyDataSetChanged is enough to
        // refresh them.
        Map<Integer, Integer> oneNodeLayouts = new HashMap<Integer, Integer>();
        oneNodeLayouts.put(R.layout.item_group_one_edit, 1);
        _Binding.rvOneGroupList.setLayoutManager(new LinearLayoutManager(this));
        oneNodeAdapter = new BaseRecyclerAdapter(this, oneNodeDatas, oneNodeLayouts);
        _Binding.rvOneGroupList.setAdapter(oneNodeAdapter);
        oneNodeAdapter.setOnItemClickLitenter(nodeLitener);
        _Binding.rvOneGroupList.setFocusable(false);

        Map<Integer, Integer> groupIdLayouts = new HashMap<Integer, Integer>();
        groupIdLayouts.put(R.layout.item_group_top_details, 1);
        // The breadcrumb scrolls horizontally.
        _Binding.rvGroupList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        groupIdAdapter = new BaseRecyclerAdapter(this, groupIdDatas, groupIdLayouts);
        _Binding.rvGroupList.setAdapter(groupIdAdapter);
        groupIdAdapter.setOnItemClickLitenter(groupIdLitener);
        _Binding.rvGroupList.setFocusable(false);

        Map<Integer, Integer> areaLayouts = new HashMap<Integer, Integer>();
        areaLayouts.put(R.layout.item_group_area_edit, 1);
        _Binding.rvArea.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new BaseRecyclerAdapter(this, areaDatas, areaLayouts);
        _Binding.rvArea.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickLitenter(areaLitener);
        _Binding.rvArea.setFocusable(false);

        Map<Integer, Integer> deviceLayouts = new HashMap<Integer, Integer>();
        deviceLayouts.put(R.layout.item_group_mac_edit, 1);
        _Binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new BaseRecyclerAdapter(this, deviceDatas, deviceLayouts);
        _Binding.rvDevice.setAdapter(deviceAdapter);
        // The device list has no item click listener; devices are removed through deleteMacAction
        // on the row's button.
        _Binding.rvDevice.setFocusable(false);

        // Starts in top-level mode: the same-level and next-level add buttons stay hidden until a
        // node is opened.
        _Binding.stbThisLevel.setVisibility(View.GONE);
        _Binding.stbNextLevel.setVisibility(View.GONE);

        // The watchers are attached after initData, so they first fire when updateData calls
        // setText on a node.
        _Binding.etGroupName.addTextChangedListener(twName);
        _Binding.etArea.addTextChangedListener(twArea);
        _Binding.etNumber.addTextChangedListener(twNumber);
        _Binding.etLongitude.addTextChangedListener(twLongitude);
        _Binding.etLatitude.addTextChangedListener(twLatitude);

    }

    private void initData() {
        // Only edit mode has a tree to load; in add mode the map starts empty.
        if (type == 2) {
            List<GroupList.Node> nodeDatas = data.getNodes();
            if (nodeDatas != null && nodeDatas.size() > 0) {
                for (int i = 0; i < nodeDatas.size(); i++) {

                    GroupList.Node itemdata = nodeDatas.get(i);

                    // Builds a separate ChildrenData for the top-level node from the Node's
                    // fields. That new object, not the Node, is what hashDatas holds, so later
                    // edits reach the Node only through initSyncData.
                    ChildrenData itemdata2 = new ChildrenData();
                    itemdata2.setId(itemdata.getId());
                    itemdata2.setNid(itemdata.getId());
                    itemdata2.setpId(itemdata.getParentId());
                    itemdata2.setParentId(itemdata.getParentId());
                    itemdata2.setChildren(itemdata.getChildren());
                    itemdata2.setName(itemdata.getName());
                    itemdata2.setDevices(itemdata.getDevices());
                    itemdata2.setAttributes(itemdata.getAttributes());

                    hashDatas.put(itemdata.getId(), itemdata2);

                    // Nid and pId mirror id and parentId, because every later lookup matches on
                    // getNid and getpId.
                    itemdata.setNid(itemdata.getId());
                    itemdata.setpId(itemdata.getParentId());
                    oneNodeDatas.add(itemdata);

                    if (itemdata.getId() != null && itemdata.getId().length() > 0) {
                        // This keeps the largest id seen so far plus 2. A non-numeric id throws
                        // NumberFormatException.
                        newId = Math.max(newId, Integer.parseInt(itemdata.getId()) + 2);
                        L.i("=iii==>" + i + "------" + itemdata.getId() + "------newId===>" + newId);
                    }

                    // Descends into the children so every level is in the map and counted toward
                    // newId.
                    if (itemdata2.getChildren() != null && itemdata2.getChildren().size() > 0) {
                        getGroupTag(itemdata2.getChildren());
                    }

                }
            }
            if (oneNodeAdapter != null) {
                oneNodeAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Recursive walk over one children list. Each descendant object itself is stored under its id,
     * with nid and pId filled in, and newId is raised. For example, with newId at 5 and children
     * "8" and "12", newId becomes 10 and then 14.
     */
    private void getGroupTag(List<ChildrenData> nodeDatas) {
        if (nodeDatas != null && nodeDatas.size() > 0) {

            for (int i = 0; i < nodeDatas.size(); i++) {

                ChildrenData itemdata = nodeDatas.get(i);

                itemdata.setNid(itemdata.getId());
                itemdata.setpId(itemdata.getParentId());

                if (itemdata.getId() != null && itemdata.getId().length() > 0) {
                    newId = Math.max(newId, Integer.parseInt(itemdata.getId()) + 2);
                    L.i("getGroupTag============" + itemdata.getId() + "------newId===>" + newId);
                }

                hashDatas.put(itemdata.getId(), itemdata);

                if (itemdata.getChildren() != null && itemdata.getChildren().size() > 0) {
                    getGroupTag(itemdata.getChildren());
                }
            }

        }

    }

    RvOnItemClickLitener nodeLitener = new RvOnItemClickLitener() {

        @Override
        public void rvOnItemClick(View view, int position) {

            // Opens a top-level row: pushes a breadcrumb entry for it, makes it the current node,
            // loads its details with updateData, and switches from the top-level list to the
            // detail view.
            if (oneNodeDatas != null) {
                GroupIdData itemdata = new GroupIdData();
                itemdata.setId(oneNodeDatas.get(position).getNid());
                itemdata.setName(oneNodeDatas.get(position).getName());
                itemdata.setParentId(oneNodeDatas.get(position).getParentId());
                groupID = oneNodeDatas.get(position).getNid();
                groupIdDatas.add(itemdata);

                updateData();

                _Binding.stbOneThisLevel.setVisibility(View.GONE);
                _Binding.stbThisLevel.setVisibility(View.VISIBLE);
                _Binding.stbNextLevel.setVisibility(View.VISIBLE);
                _Binding.rvOneGroupList.setVisibility(View.GONE);
                _Binding.rvGroupList.setVisibility(View.VISIBLE);
                _Binding.stvContent.setVisibility(View.VISIBLE);
            }

        }
    };

    RvOnItemClickLitener groupIdLitener = new RvOnItemClickLitener() {

        @Override
        public void rvOnItemClick(View view, int position) {

            try {
                // Tapping the root entry clears the path back to the root, empties groupID and
                // shows the top-level list again.
                if (position == 0) {
                    groupIdDatas.clear();
                    if (groupIdAdapter != null) {
                        groupIdAdapter.notifyDataSetChanged();
                    }

                    GroupIdData itemdata = new GroupIdData();
                    itemdata.setId("0");
                    itemdata.setName("一级分组列表");
                    itemdata.setSelect(true);
                    groupIdDatas.add(itemdata);
                    groupID = "";
                    if (groupIdAdapter != null) {
                        groupIdAdapter.notifyDataSetChanged();
                    }

                    _Binding.rvOneGroupList.setVisibility(View.VISIBLE);
                    _Binding.stvContent.setVisibility(View.GONE);
                    _Binding.stbNextLevel.setVisibility(View.GONE);
                    _Binding.stbOneThisLevel.setVisibility(View.VISIBLE);
                    _Binding.stbThisLevel.setVisibility(View.GONE);

                } else if (groupIdDatas != null) {

                    // Walks back from the last index and removes every entry deeper than the
                    // tapped one. With four entries and position 1, indices 3 and 2 are removed,
                    // leaving 0 and 1.
                    for (int j = groupIdDatas.size() - 1; j > 0; j--) {
                        if (position < j) {
                            groupIdDatas.remove(j);
                            groupIdAdapter.notifyDataSetChanged();
                        }
                    }
                    // The tapped entry becomes the last one; it is marked unselected and its node
                    // is reloaded as the current node.
                    groupIdDatas.get(position).setSelect(false);
                    groupIdAdapter.notifyDataSetChanged();
                    groupID = groupIdDatas.get(position).getId();
                    updateData();
                }

            } catch (Exception e) {
            }
        }
    };

    RvOnItemClickLitener areaLitener = new RvOnItemClickLitener() {

        @Override
        public void rvOnItemClick(View view, int position) {

            // Drills into a child row: the previous last entry is marked selected, the child is
            // appended unselected, and it becomes the current node.
            if (areaDatas != null && areaDatas.size() > 0) {

                groupIdDatas.get(groupIdDatas.size() - 1).setSelect(true);
                if (groupIdAdapter != null)
                    groupIdAdapter.notifyDataSetChanged();

                GroupIdData itemdata = new GroupIdData();
                itemdata.setId(areaDatas.get(position).getNid());
                itemdata.setName(areaDatas.get(position).getName());
                itemdata.setParentId(areaDatas.get(position).getParentId());
                itemdata.setSelect(false);
                groupIdDatas.add(itemdata);

                if (groupIdAdapter != null)
                    groupIdAdapter.notifyDataSetChanged();
                groupID = areaDatas.get(position).getNid();
                updateData();
            }

        }
    };

    /**
     * Sets the attribute named itype on the current node to content. The first attribute with that
     * name is updated; if none matches, a new one is appended; if the node has no list, a new list
     * is created. For example, with [area=A], ("people","20") appends people=20, while
     * ("area","B") turns A into B.
     */
    private void getAttr(String itype, String content) {
        ChildrenData chileData = hashDatas.get(groupID);
        boolean tag = true;

        if (chileData != null && chileData.getAttributes() != null) {
            Iterator<GroupList.Node.Attributes> iterator = chileData.getAttributes().iterator();

            while (iterator.hasNext()) {
                GroupList.Node.Attributes itema = iterator.next();

                if (itema.getAttributeName().equals(itype)) {
                    itema.setAttributeValue(content);
                    tag = false;
                    break;
                }

            }
            if (tag) {
                GroupList.Node.Attributes item = new GroupList.Node.Attributes();
                item.setAttributeValue(content);
                item.setAttributeName(itype);

                chileData.getAttributes().add(item);
            }
        } else {

            GroupList.Node.Attributes item = new GroupList.Node.Attributes();
            item.setAttributeValue(content);
            item.setAttributeName(itype);

            chileData.setAttributes(new ArrayList<GroupList.Node.Attributes>());
            chileData.getAttributes().add(item);
        }
        // The node was changed in place, so this put keeps the same mapping under groupID.
        hashDatas.put(groupID, chileData);

    }

    TextWatcher twName = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            L.i(strGroupName + "----tvName==>" + s.toString());
            // Empty text is ignored, so the clear that updateData performs before loading a node
            // never erases a name.
            if (s.toString().length() > 0 && strGroupName != s.toString()) {

                ChildrenData chileData = hashDatas.get(groupID);
                chileData.setName(s.toString());

                // A top-level node is also a row in oneNodeDatas, which is a different object from
                // the map entry, so its row name is updated here by nid to keep the list in step.
                if (chileData.getpId().equals("0")) {
                    for (int i = 0; i < oneNodeDatas.size(); i++) {
                        if (oneNodeDatas.get(i).getNid().equals(chileData.getNid())) {
                            oneNodeDatas.get(i).setName(s.toString());
                            oneNodeAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

                hashDatas.put(groupID, chileData);

                // The last breadcrumb entry is always the node being edited, so its label follows
                // the new name.
                groupIdDatas.get(groupIdDatas.size() - 1).setName(s.toString());
                groupIdAdapter.notifyDataSetChanged();

            }
        }
    };

    TextWatcher twArea = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The attribute name "area" is the same key that updateData's switch reads back; empty
            // text is ignored for the same reason as the name.
            if (s.toString().length() > 0 && !strArea.equals(s.toString())) {
                getAttr("area", s.toString());

            }
        }
    };

    TextWatcher twNumber = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This field is stored under the attribute name "people".
            if (s.toString().length() > 0 && !strNumber.equals(s.toString())) {
                getAttr("people", s.toString());

            }
        }
    };

    TextWatcher twLongitude = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This field is stored under the attribute name "longitude".
            if (s.toString().length() > 0 && !strLongitude.equals(s.toString())) {
                getAttr("longitude", s.toString());

            }
        }
    };

    TextWatcher twLatitude = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // This field is stored under the attribute name "latitude".
            if (s.toString().length() > 0 && !strLatitude.equals(s.toString())) {
                getAttr("latitude", s.toString());

            }
        }
    };

    /**
     * Reloads the detail view for groupID from hashDatas. If no node has that id, nothing changes.
     */
    private void updateData() {
        try {
            ChildrenData chileData = hashDatas.get(groupID);
            if (chileData != null) {

                // The child list is cleared and notified before refilling, so rows from the
                // previous node are never shown beside the new ones.
                areaDatas.clear();
                if (areaAdapter != null)
                    areaAdapter.notifyDataSetChanged();

                if (areaDatas != null) {
                    if (chileData.getChildren() != null && chileData.getChildren().size() > 0) {
                        areaDatas.addAll(chileData.getChildren());
                    }
                }
                if (areaAdapter != null)
                    areaAdapter.notifyDataSetChanged();

                if (areaDatas != null && areaDatas.size() >= 1) {
                    _Binding.tvArea.setVisibility(View.VISIBLE);
                } else {
                    _Binding.tvArea.setVisibility(View.GONE);
                }

                // The device count label is reset to 0 and only overwritten when the node has
                // devices.
                _Binding.tvDevices.setText("" + 0);
                deviceDatas.clear();
                if (deviceAdapter != null) {
                    deviceAdapter.notifyDataSetChanged();
                }

                if (deviceDatas != null) {
                    if (chileData.getDevices() != null && chileData.getDevices().size() > 0) {
                        deviceDatas.addAll(chileData.getDevices());
                        _Binding.tvDevices.setText("" + deviceDatas.size());
                    }
                }
                if (deviceAdapter != null) {
                    deviceAdapter.notifyDataSetChanged();
                }

                if (deviceDatas != null && deviceDatas.size() >= 1) {
                    _Binding.tvDevice.setVisibility(View.VISIBLE);
                } else {
                    _Binding.tvDevice.setVisibility(View.GONE);
                }

                // The fields are cleared first so an attribute the node lacks doesn't keep the
                // previous node's value; the watchers ignore this empty text.
                _Binding.etGroupName.setText("");
                _Binding.etArea.setText("");
                _Binding.etNumber.setText("");
                _Binding.etLongitude.setText("");
                _Binding.etLatitude.setText("");

                if (groupIdAdapter != null)
                    groupIdAdapter.notifyDataSetChanged();

                _Binding.etGroupName.setText(chileData.getName());
                strGroupName = chileData.getName();

                // Only the four known attribute names are shown; any other names stay on the node
                // untouched. A strX value is replaced only when the node has that attribute.
                if (chileData.getAttributes() != null && chileData.getAttributes().size() > 0) {
                    Iterator<GroupList.Node.Attributes> iterator = chileData.getAttributes().iterator();
                    while (iterator.hasNext()) {
                        GroupList.Node.Attributes item = iterator.next();

                        switch (item.getAttributeName()) {
                            case "area":
                                _Binding.etArea.setText(item.getAttributeValue());
                                strArea = item.getAttributeValue();
                                break;
                            case "people":
                                _Binding.etNumber.setText(item.getAttributeValue());
                                strNumber = item.getAttributeValue();
                                break;
                            case "longitude":
                                _Binding.etLongitude.setText(item.getAttributeValue());
                                strLongitude = item.getAttributeValue();
                                break;
                            case "latitude":
                                _Binding.etLatitude.setText(item.getAttributeValue());
                                strLatitude = item.getAttributeValue();
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Consumes the shared refresh flag so it is acted on once.
        if (StaticDatas.isRefresh) {

            StaticDatas.isRefresh = false;
            hashDatas.remove(newId);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued network replies so handlerMessage doesn't touch the views after
        // destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ChildrenData itemdata;
        // Set for every return from a child activity, including a cancelled one.
        isEdit = true;

        // Request 100 is a device binding from ListSelectMacActivity; the result code must equal
        // the request code.
        if (requestCode == 100 && resultCode == 100) {
            itemdata = (ChildrenData) data.getSerializableExtra("ChildrenData");

            // The returned node replaces the map entry under its nid.
            hashDatas.put(itemdata.getNid(), itemdata);

            deviceDatas.clear();

            // A top-level node takes the new devices on its row; any other node is found in its
            // parent's children list through the parent's pId entry.
            if (itemdata.getpId().equals("0")) {
                for (int i = 0; i < oneNodeDatas.size(); i++) {
                    GroupList.Node onenode = oneNodeDatas.get(i);
                    if (onenode.getNid().equals(itemdata.getNid())) {
                        onenode.setDevices(itemdata.getDevices());
                        oneNodeAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                ChildrenData chileData = hashDatas.get(itemdata.getpId());

                for (int i = 0; i < chileData.getChildren().size(); i++) {
                    ChildrenData onenode = chileData.getChildren().get(i);
                    if (onenode.getNid().equals(itemdata.getNid())) {
                        chileData.getChildren().get(i).setDevices(itemdata.getDevices());
                        break;
                    }
                }
                areaAdapter.notifyDataSetChanged();
            }

            L.i(groupID + "---groupID====getNid---" + itemdata.getNid());

            // While the top-level list is shown, groupID is empty and none of the detail lists are
            // touched.
            if (groupID != null && groupID.length() > 0) {
                // If the returned node is the current node, its device list and count are
                // refilled; otherwise it is one of the visible children and its row is replaced.
                if (itemdata.getNid().equals(groupID)) {

                    _Binding.tvDevices.setText("" + 0);
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyDataSetChanged();
                    }

                    if (deviceDatas != null) {
                        if (itemdata.getDevices() != null && itemdata.getDevices().size() > 0) {
                            deviceDatas.addAll(itemdata.getDevices());
                            _Binding.tvDevices.setText("" + deviceDatas.size());
                        }
                    }
                    if (deviceAdapter != null) {
                        deviceAdapter.notifyDataSetChanged();
                    }

                    if (deviceDatas != null && deviceDatas.size() >= 1) {
                        _Binding.tvDevice.setVisibility(View.VISIBLE);
                    } else {
                        _Binding.tvDevice.setVisibility(View.GONE);
                    }
                } else {
                    for (int i = 0; i < areaDatas.size(); i++) {
                        ChildrenData onenode = areaDatas.get(i);
                        if (onenode.getNid().equals(itemdata.getNid())) {
                            areaDatas.set(i, itemdata);
                            break;
                        }
                    }
                    areaAdapter.notifyDataSetChanged();
                }
            }

        } else if (requestCode == 200 && resultCode == 200) {
            L.i("===添加本级===");
            itemdata = (ChildrenData) data.getSerializableExtra("ChildrenData");

            ChildrenData chileData = hashDatas.get(groupID);

            if (chileData != null) {
                itemdata.setpId(chileData.getpId());
                // A sibling of a top-level node becomes a new top-level row; otherwise it is
                // appended to the shared parent's children list, which is created if missing.
                if (chileData.getpId().equals("0")) {
                    GroupList.Node item = new GroupList.Node();
                    item.setNid(itemdata.getNid());
                    item.setpId("0");
                    item.setChildren(itemdata.getChildren());
                    item.setName(itemdata.getName());
                    item.setDevices(itemdata.getDevices());
                    item.setAttributes(itemdata.getAttributes());

                    oneNodeDatas.add(item);
                    oneNodeAdapter.notifyDataSetChanged();
                } else {
                    ChildrenData parentData = hashDatas.get(chileData.getpId());
                    if (parentData != null) {
                        if (parentData.getChildren() == null) {
                            parentData.setChildren(new ArrayList<ChildrenData>());
                        }
                        parentData.getChildren().add(itemdata);
                    }
                }
            }

            // Stored under the returned nid, which replaces the placeholder that saveSameAction
            // put under the same id.
            hashDatas.put(itemdata.getNid(), itemdata);

            newId++;

        } else if (requestCode == 300 && resultCode == 300) {
            L.i("===添加下级===" + groupID);
            itemdata = (ChildrenData) data.getSerializableExtra("ChildrenData");

            itemdata.setpId(groupID);

            hashDatas.put(itemdata.getNid(), itemdata);

            ChildrenData chileData = hashDatas.get(groupID);

            if (chileData.getChildren() != null && chileData.getChildren().size() != 0) {
                chileData.getChildren().add(itemdata);
            } else {
                List<ChildrenData> chileA = new ArrayList<>();
                chileA.add(itemdata);
                chileData.setChildren(chileA);
            }

            hashDatas.put(groupID, chileData);

            // areaDatas is a separate list from the node's children, so the new child is added to
            // both to show it now and keep it in the tree.
            areaDatas.add(itemdata);
            areaAdapter.notifyDataSetChanged();

            if (areaDatas != null && areaDatas.size() >= 1) {
                _Binding.tvArea.setVisibility(View.VISIBLE);
            } else {
                _Binding.tvArea.setVisibility(View.GONE);
            }

            newId++;

        } else if (requestCode == 400 && resultCode == 400) {
            L.i("===添加一级分组===");
            itemdata = (ChildrenData) data.getSerializableExtra("ChildrenData");
            itemdata.setpId("0");
            hashDatas.put(itemdata.getNid(), itemdata);

            GroupList.Node item = new GroupList.Node();
            item.setNid(itemdata.getNid());
            item.setpId("0");
            item.setChildren(itemdata.getChildren());
            item.setName(itemdata.getName());
            item.setDevices(itemdata.getDevices());
            item.setAttributes(itemdata.getAttributes());

            oneNodeDatas.add(item);
            oneNodeAdapter.notifyDataSetChanged();

            newId++;

        }

    }

    public void deleteOneAction(View v) {

        // The delete button's tag is cast to the GroupList.Node of its row.
        String nid = ((GroupList.Node) v.getTag()).getNid();

        for (int i = 0; i < oneNodeDatas.size(); i++) {
            L.i(nid + "---- nid：：：" + oneNodeDatas.get(i).getNid() + "======getName：：：" + oneNodeDatas.get(i).getNid() + "-----" + i + "---" + oneNodeDatas.size());
            if (nid.equals(oneNodeDatas.get(i).getNid())) {
                oneNodeDatas.remove(i);
                break;
            }
        }
        isEdit = true;
        oneNodeAdapter.notifyDataSetChanged();

        // Only the top-level entry is removed from the map; its descendants stay in hashDatas, but
        // the top-level rows no longer reach them, so initSyncData and the save skip them.
        hashDatas.remove(nid);
    }

    public void bindOneAction(View v) {
        // 绑定设备
        String groupID = ((GroupList.Node) v.getTag()).getNid();

        Intent myintent = new Intent(this, ListSelectMacActivity.class);
        myintent.putExtra("groupID", groupID);
        myintent.putExtra("ChildrenData", hashDatas.get(groupID));
        myintent.putExtra("isAllDevice", true);
        startActivityForResult(myintent, 100);
    }

    public void bindAction(View v) {
        // 绑定设备
        String groupID = ((ChildrenData) v.getTag()).getNid();

        Intent myintent = new Intent(this, ListSelectMacActivity.class);
        myintent.putExtra("groupID", groupID);
        myintent.putExtra("ChildrenData", hashDatas.get(groupID));
        myintent.putExtra("isAllDevice", true);
        startActivityForResult(myintent, 100);
    }

    public void deleteAreaAction(View v) {

        // The tag is the child's ChildrenData, and its pId must be a key in hashDatas.
        ChildrenData data = (ChildrenData) v.getTag();
        String nid = data.getNid();
        String pid = data.getpId();

        for (int i = 0; i < areaDatas.size(); i++) {

            if (nid.equals(areaDatas.get(i).getNid())) {
                areaDatas.remove(i);
                break;
            }
        }

        areaAdapter.notifyDataSetChanged();

        ChildrenData chileData = hashDatas.get(pid);

        L.i("pid===>" + chileData.toString());

        // The parent's children list is replaced with a copy of the rows now shown, so the deleted
        // child leaves the tree as well as the view.
        chileData.setChildren(new ArrayList<ChildrenData>(areaDatas));
        hashDatas.put(pid, chileData);

        hashDatas.remove(nid);
        L.i("nid===>" + nid);
        isEdit = true;
        if (areaDatas != null && areaDatas.size() >= 1) {
            _Binding.tvArea.setVisibility(View.VISIBLE);
        } else {
            _Binding.tvArea.setVisibility(View.GONE);
        }

    }

    // 删除设备按钮
    public void deleteMacAction(View view) {
        // The tag holds the device's mac; the first device with an equal mac is removed.
        String mac = (String) view.getTag();

        ChildrenData chileData = hashDatas.get(groupID);

        for (int i = 0; i < deviceDatas.size(); i++) {

            if (mac.equals(deviceDatas.get(i).getMac())) {
                deviceDatas.remove(i);
                break;
            }
        }

        deviceAdapter.notifyDataSetChanged();

        // The current node gets a copy of the shown device list, so later changes to deviceDatas
        // don't reach it.
        chileData.setDevices(new ArrayList<GroupList.Node.Devices>(deviceDatas));

        hashDatas.put(chileData.getNid(), chileData);
        if (deviceAdapter != null) {
            deviceAdapter.notifyDataSetChanged();
        }

        _Binding.tvDevices.setText("" + deviceDatas.size());

        isEdit = true;
        if (deviceDatas != null && deviceDatas.size() >= 1) {
            _Binding.tvDevice.setVisibility(View.VISIBLE);
        } else {
            _Binding.tvDevice.setVisibility(View.GONE);
        }

    }

    // 绑定设备
    public void deviceAction(View view) {
        // Binds devices for the current node; the result returns as request 100 and is handled
        // like a row binding.
        Intent myintent = new Intent(this, ListSelectMacActivity.class);
        myintent.putExtra("groupID", groupID);
        myintent.putExtra("ChildrenData", hashDatas.get(groupID));
        myintent.putExtra("isAllDevice", true);
        startActivityForResult(myintent, 100);
    }

    //    添加一级分组
    public void saveOneAction(View v) {
        // Reserves newId as the new node's id and stores a placeholder under it before the add
        // screen opens. newId only rises when a result is handled, so after a cancel the next add
        // reuses the id and overwrites the placeholder; for example, newId 14 gives "14" and
        // becomes 15 after request 400 returns.
        ChildrenData itemdata = new ChildrenData();
        itemdata.setNid("" + newId);
        itemdata.setpId("0");

        hashDatas.put("" + newId, itemdata);

        L.i("400----newId===>" + newId);
        Intent intent = new Intent(this, AddGroupLevelActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("ChildrenData", itemdata);
        startActivityForResult(intent, 400);

    }

    //    添加同级
    public void saveSameAction(View v) {
        ChildrenData itemdata = new ChildrenData();
        // No pId is set here; the request 200 handler gives the node the current node's pId.
        itemdata.setNid("" + newId);

        hashDatas.put("" + newId, itemdata);

        L.i("200----newId===>" + newId);
        Intent intent = new Intent(this, AddGroupLevelActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("ChildrenData", itemdata);
        startActivityForResult(intent, 200);
    }

    //    添加下级
    public void savesuperiorAction(View v) {
        L.i("300----newId===>" + newId);
        ChildrenData itemdata = new ChildrenData();
        itemdata.setNid("" + newId);
        // The new child's parent is the current node; the type extra 2 with request 300 marks a
        // next-level add.
        itemdata.setpId(groupID);

        hashDatas.put("" + newId, itemdata);

        Intent intent = new Intent(this, AddGroupLevelActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("ChildrenData", itemdata);
        startActivityForResult(intent, 300);
    }

    // 保存、修改按钮
    public void saveAction(View view) {

        // The top-level rows may still hold stale attributes, devices or children until they are
        // synced from the map.
        initSyncData();

        // Only fields marked @Expose are written. Nulls are left out because serializeNulls is not
        // set.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String nodes = gson.toJson(oneNodeDatas);
        String projectCode = StaticDatas.ProjectCode;
        // With no project code, the method returns before the dialog is shown, so nothing is sent.
        if (projectCode == null || projectCode.length() < 1)
            return;
        // An empty list serialises as "[]" and is sent as an empty string.
        if (nodes != null && (nodes.equals("[]") || nodes.length() < 3)) {
            nodes = "";
        }

        dialog = Tooles.createLoadingDialog(this, getString(R.string.s_waiting));
        dialog.show();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("projectCode", projectCode);// 工程档案码
        builder.add("type", data.getType());
        builder.add("description", data.getDescription());// 分组说明
        builder.add("status", data.getStatus() + "");
        builder.add("nodes", nodes);

        // Edit mode also sends the id of the group being modified.
        if (type == 2) {// 修改
            builder.add("id", data.getId());

            IntefaceManager.sendModifyGroup(builder, handler);
        } else {// 添加
            IntefaceManager.sendAddGroup(builder, handler);
        }
        L.i("nodes===>" + nodes);

    }


    private void initSyncData() {
        // For each top-level row, copies attributes, devices and children from its map entry. An
        // empty children list becomes null, so that field is left out of the JSON.
        if (oneNodeDatas != null && oneNodeDatas.size() > 0) {

            for (int i = 0; i < oneNodeDatas.size(); i++) {

                GroupList.Node item = oneNodeDatas.get(i);
                String key = item.getNid();

                ChildrenData data = hashDatas.get(key);

                if (data != null) {

                    L.i(data.getNid() + "--initSyncData==>" + data.toString());

                    if (data.getAttributes() != null) {
                        oneNodeDatas.get(i).setAttributes(data.getAttributes());
                    } else {
                        oneNodeDatas.get(i).setAttributes(null);
                    }

                    if (data.getDevices() != null) {
                        oneNodeDatas.get(i).setDevices(data.getDevices());
                    } else {
                        oneNodeDatas.get(i).setDevices(null);
                    }

                    if (data.getChildren() != null && data.getChildren().size() > 0) {
                        oneNodeDatas.get(i).setChildren(data.getChildren());
                        getSyncGroupTag(data.getChildren());
                    } else {
                        oneNodeDatas.get(i).setChildren(null);
                    }
                }
            }
        }
    }

    /**
     * Recursively copies children, devices and attributes from each descendant's map entry onto
     * the tree object. It then continues into the map entry's children, so results that replaced a
     * map entry reach the tree.
     */
    private void getSyncGroupTag(List<ChildrenData> nodeDatas) {
        if (nodeDatas != null && nodeDatas.size() > 0) {

            for (int i = 0; i < nodeDatas.size(); i++) {

                ChildrenData itemdata = nodeDatas.get(i);
                String key = itemdata.getNid();

                ChildrenData data = hashDatas.get(key);

                if (data != null) {
                    itemdata.setChildren(data.getChildren());
                    itemdata.setDevices(data.getDevices());
                    itemdata.setAttributes(data.getAttributes());

                    L.i(i + "==111==getSyncGroupTag==>" + itemdata.toString());
                    L.i(i + "==222==getSyncGroupTag==>" + data.toString());
                }

                if (data.getChildren() != null && data.getChildren().size() > 0) {
                    getSyncGroupTag(data.getChildren());
                }

            }

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back press; the method returns true for every key, so all key
        // presses are consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {  //按下的如果是BACK，同时没有重复
            // Unsaved changes need confirmation: confirm finishes the screen, cancel leaves it
            // open.
            if (isEdit) {
                SmallDialog smallDialog = new SmallDialog();
                smallDialog.createBoxDialog(this, "数据未保存，确定要返回上级页面！");
                smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                    @Override
                    public void qr() {
                        finish();
                    }

                    @Override
                    public void qx() {
                    }
                });

            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    public void backAction(View v) {
        // Same confirmation rule as the hardware back key, for the on-screen back button.
        if (isEdit) {
            SmallDialog smallDialog = new SmallDialog();
            smallDialog.createBoxDialog(this, "数据未保存，确定要返回上级页面！");
            smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
                @Override
                public void qr() {
                    finish();
                }

                @Override
                public void qx() {
                }
            });
        } else {
            finish();
        }
    }

}
