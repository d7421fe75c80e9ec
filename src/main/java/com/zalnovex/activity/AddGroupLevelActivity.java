/*
 * Collects the name, optional attributes and device list for a new group or sub-group, and returns
 * them to the caller as a serialized ChildrenData result. Devices come from ListSelectMacActivity,
 * which is launched with request code 100 and read back when it answers with result code 100. Each
 * row's delete button removes one device by MAC. The same deviceDatas list is given to the adapter
 * and to data's device setter, so every change to it is followed by notifyDataSetChanged and a
 * refreshed count label. saveAction runs check, builds attributes from the filled fields, and
 * finishes with a result code chosen by the "type" extra.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnovex.activity.databinding.ActAddGrouplevelBinding;
import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.ChildrenData;
import com.zalnovex.model.GroupList;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for adding a group level; it returns its result through setResult rather than saving
 * anything itself.
 */
public class AddGroupLevelActivity extends BaseActivity {
    private ActAddGrouplevelBinding binding;
    /**
     * Read from the "type" extra. A value of 2 switches the title to the next-level wording, and
     * the value also picks the result code in saveAction.
     */
    private int type = 1;
    /**
     * The ChildrenData received from the caller, or a fresh one when none was passed. It is filled
     * in and handed back on save.
     */
    private ChildrenData data = null;
    /**
     * Backing list of the device RecyclerView. It is changed in place and never replaced, so the
     * adapter built in init keeps seeing its current contents.
     */
    private List<GroupList.Node.Devices> deviceDatas = new ArrayList<>();
    private BaseRecyclerAdapter deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_add_grouplevel);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        type = getIntent().getIntExtra("type", 1);
        if (type == 2){
            binding.tvTitle.setText(getString(R.string.group_add_nextlevel));
        }
        init();
    }

    private void init(){
        // A missing "ChildrenData" extra is replaced by an empty object, so the later setter calls
        // on data have a target.
        data = (ChildrenData) getIntent().getSerializableExtra("ChildrenData");
        if (data == null){
            data = new ChildrenData();
        }
        // Passed to BaseRecyclerAdapter as a single layout-to-value entry, with
        // item_group_mac_edit as the only layout given for device rows.
        Map<Integer, Integer> map = new HashMap<>();
        map.put(R.layout.item_group_mac_edit, 1);
        binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new BaseRecyclerAdapter(this,deviceDatas,map);
        binding.rvDevice.setAdapter(deviceAdapter);
        binding.rvDevice.setFocusable(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker opened by deviceAction; any other request or result code is
        // ignored.
        if (requestCode == 100 && resultCode == 100) {
            //设备选择
            ChildrenData data1 = (ChildrenData) data.getSerializableExtra("ChildrenData");
            // The count and the list are reset before refilling. An empty selection therefore
            // leaves "0" and no rows, and a new selection replaces the old one rather than adding
            // to it.
            binding.tvDevices.setText("0");
            deviceDatas.clear();
            if (deviceAdapter != null) {
                deviceAdapter.notifyDataSetChanged();
            }
            if (deviceDatas != null) {
                // For example, if the picker returns three devices, all three are added and the
                // label shows "3".
                if (data1.getDevices() != null && data1.getDevices().size() > 0) {
                    deviceDatas.addAll(data1.getDevices());
                    binding.tvDevices.setText(""+deviceDatas.size());
                }
            }
            // Gives data the same list the adapter shows, so the result returned by saveAction
            // matches the screen.
            this.data.setDevices(deviceDatas);
            if (deviceAdapter != null){
                deviceAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Opens the device picker with the current data so it can show what is already chosen. The
     * "isAllDevice" flag is set to true, and the reply arrives in onActivityResult under code 100.
     */
    public void deviceAction(View view){
        Intent intent = new Intent(this, ListSelectMacActivity.class);
        intent.putExtra("ChildrenData", data);
        intent.putExtra("isAllDevice", true);
        startActivityForResult(intent, 100);
    }

    public void deleteMacAction(View view){
        // The row's tag is the MAC of the device it shows. Only the first entry with a matching
        // MAC is removed.
        String mac = (String) view.getTag();
        for (int i = 0; i < deviceDatas.size(); i++) {
            if (mac.equals(deviceDatas.get(i).getMac())) {
                deviceDatas.remove(i);
                break;
            }
        }
        // After a removal, data, the adapter and the count label are all brought back in line with
        // deviceDatas.
        this.data.setDevices(deviceDatas);
        if (deviceAdapter != null){
            deviceAdapter.notifyDataSetChanged();
        }
        L.i("deviceDatas.size()===》"+deviceDatas.size()+"---getDevices===>"+this.data.getDevices());
        binding.tvDevices.setText(""+deviceDatas.size());
    }

    /**
     * Attribute entries built by saveAction and attached to data.
     */
    List<GroupList.Node.Attributes> attributes = new ArrayList<>();
    public void saveAction(View view){
        if (check()) {
            String group_name = binding.etGroupName.getText().toString();
            String group_area = binding.etArea.getText().toString();
            String group_number = binding.etNumber.getText().toString();
            String group_longitude = binding.etLongitude.getText().toString();
            String group_latitude = binding.etLatitude.getText().toString();

            // Each non-empty field becomes one name/value attribute under a fixed key: area,
            // people, longitude or latitude. Empty fields add nothing. For example, area "12" with
            // the other three fields blank yields a single "area"=12 entry.
            if (group_area != null && group_area.length() > 0){
                GroupList.Node.Attributes attributes1  = new GroupList.Node.Attributes();
                attributes1.setAttributeName("area");
                attributes1.setAttributeValue(group_area);
                attributes.add(attributes1);
            }
            if (group_number != null && group_number.length() > 0){
                GroupList.Node.Attributes attributes1  = new GroupList.Node.Attributes();
                attributes1.setAttributeName("people");
                attributes1.setAttributeValue(group_number);
                attributes.add(attributes1);
            }
            if (group_longitude != null && group_longitude.length() > 0){
                GroupList.Node.Attributes attributes1  = new GroupList.Node.Attributes();
                attributes1.setAttributeName("longitude");
                attributes1.setAttributeValue(group_longitude);
                attributes.add(attributes1);
            }
            if (group_latitude != null && group_latitude.length() > 0){
                GroupList.Node.Attributes attributes1  = new GroupList.Node.Attributes();
                attributes1.setAttributeName("latitude");
                attributes1.setAttributeValue(group_latitude);
                attributes.add(attributes1);
            }
            data.setName(group_name);
            data.setAttributes(attributes);
            data.setDevices(deviceDatas);
            Intent intent = new Intent();
            intent.putExtra("ChildrenData",data);
            // The result code tells the caller which kind of add this was: type 1 gives 200, type
            // 2 gives 300, and any other value gives 400.
            if (type == 1) {
                setResult(200, intent);
            }else if (type == 2) {
                setResult(300, intent);
            } else {
                setResult(400,intent);
            }
            finish();
        }
    }

    @Override
    public void backAction(View view) {
        StaticDatas.isRefresh = true;
        finish();
    }

    /**
     * Only the group name is required. If it is empty, a toast is shown and false is returned, so
     * saveAction does nothing.
     */
    private boolean check() {
        String group_name = binding.etGroupName.getText().toString();
        String group_area = binding.etArea.getText().toString();

        if (group_name == null || group_name.length() < 1) {
            ToastUtils.showTextToast(this, "请输入分组名称");
            return false;
        }

        return true;
    }
}
