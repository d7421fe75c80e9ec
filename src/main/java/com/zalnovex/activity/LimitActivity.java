/*
 * Builds a three-level picker (building, unit, room) over deep copies of the cached building data,
 * and rooms are marked by toggling their check flags. saveAction walks every copied building to
 * collect the MACs of checked rooms. It then fires one or two channel-attribute requests per MAC
 * for the chosen channel. Each request's reply arrives in handlerMessage, which counts down until
 * all have answered and then shows one success or failure toast.
 */
package com.zalnovex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.ActLimitBinding;
import com.zalnovex.adapter.RoomAdapter;
import com.zalnovex.adapter.UnitAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.BuildData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ChannelView;
import com.zalnovex.view.SmallDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 批量限值：按楼栋、单元勾选房间（设备），对选中设备的同一线路设置名称和最大功率。
 */
public class LimitActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private ActLimitBinding binding;
    private HandlerUtil.HandlerMessage handler;
    private List<BuildData.Bean> builds = new ArrayList<>();
    private List<BuildData.Bean.Unit> units = new ArrayList<>();
    private List<BuildData.Bean.Unit.Room> rooms = new ArrayList<>();
    private UnitAdapter unitAdapter;
    private RoomAdapter roomAdapter;
    private BuildData.Bean build;
    /**
     * Sent as nodeNo on every request and picked through ChannelView; 0 means the main line.
     */
    private int channel = 0;//0:总路，n:线路n
    private String power = "";
    /**
     * Set in saveAction to the number of requests sent and decremented per reply; the loading
     * dialog closes when it hits zero.
     */
    private int count = 0;//未返回的请求数
    /**
     * Any single failed reply makes the whole batch report failure.
     */
    private boolean isFail = false;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_limit);
        handler = new HandlerUtil.HandlerMessage(this);
        // 勾选只改副本，不影响 StaticDatas 中的楼栋数据
        List<String> names = new ArrayList<>();
        for (String name : StaticDatas.builds) {
            BuildData.Bean bean = StaticDatas.hashBuilds.get(name);
            // Buildings missing from the map or whose clone comes back null are dropped from both
            // lists, so list positions in names and builds stay aligned.
            if (bean != null && (bean = bean.deepClone()) != null) {
                builds.add(bean);
                names.add(name);
            }
        }
        binding.list1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        unitAdapter = new UnitAdapter(this, units);
        binding.list2.setAdapter(unitAdapter);
        roomAdapter = new RoomAdapter(this, rooms);
        binding.list3.setAdapter(roomAdapter);
        binding.limitChannel.setText(new ChannelView(this, channel).getChannelName());

        binding.list1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Guards the click against a position past the end of builds.
                if (position < builds.size()) {
                    build = builds.get(position);
                    units.clear();
                    if (build.getUnits() != null) units.addAll(build.getUnits());
                    // Selecting a building always shows its first unit's rooms.
                    showUnit(0);
                }
            }
        });
        binding.list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showUnit(position);
            }
        });
        binding.list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggling the row's room object marks the same room that saveAction later reads
                // from builds, because rooms holds those objects themselves.
                rooms.get(position).setCheck(!rooms.get(position).isCheck());
                roomAdapter.notifyDataSetChanged();
            }
        });
        //全选当前楼栋
        binding.buildAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a building with units has been picked.
                if (build == null || build.getUnits() == null) return;
                build.setCheck(!build.isCheck());
                // Applies the building's new flag to all its units, then to every room in each
                // unit, so a second tap clears everything the first one set.
                build.setData(build.getUnits(), build.isCheck());
                for (BuildData.Bean.Unit unit : build.getUnits()) unit.setData(unit.getRooms(), build.isCheck());
                binding.buildAllCheck.setSelected(build.isCheck());
                unitAdapter.notifyDataSetChanged();
                roomAdapter.notifyDataSetChanged();
            }
        });
        binding.limitChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ChannelView channelView = new ChannelView(LimitActivity.this, channel);
                new AlertDialog.Builder(LimitActivity.this).setView(channelView)
                        .setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // The chosen channel is kept only on confirm; cancel leaves the
                                // earlier value.
                                channel = channelView.getIndex();
                                binding.limitChannel.setText(channelView.getChannelName());
                            }
                        }).setNegativeButton(R.string.dialog_cancel, null).show();
            }
        });
        binding.limitMaxOower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallDialog smallDialog = new SmallDialog();
                smallDialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                    @Override
                    public void confirm(String value) {
                        // power stays an empty string until a value is confirmed, and an empty
                        // power means no power request is sent.
                        power = value;
                        binding.limitMaxOower.setText(value + "W");
                    }
                });
                smallDialog.setMaxPower(LimitActivity.this, power, 5);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending replies so none reach a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void showUnit(int position) {
        rooms.clear();
        // An out-of-range unit position or a unit with no rooms leaves the room list empty.
        if (position < units.size() && units.get(position).getRooms() != null) rooms.addAll(units.get(position).getRooms());
        // Tells the unit adapter which row to draw as selected.
        unitAdapter.selePosition = position;
        unitAdapter.notifyDataSetChanged();
        roomAdapter.notifyDataSetChanged();
    }

    public void saveAction(View view) {
        String name = binding.limitName.getText().toString();
        // At least one of name or power must be given, or there is nothing to send.
        if (name.length() == 0 && power.length() == 0) {
            ToastUtils.showTextToast(this, getString(R.string.limit_hint));
            return;
        }
        List<String> macs = new ArrayList<>();
        for (BuildData.Bean bean : builds) {
            if (bean.getUnits() == null) continue;
            for (BuildData.Bean.Unit unit : bean.getUnits()) {
                if (unit.getRooms() == null) continue;
                for (BuildData.Bean.Unit.Room room : unit.getRooms()) {
                    // Walks every building, not just the one on screen, so checks made in other
                    // buildings are included.
                    if (room.isCheck() && room.getMac() != null) macs.add(room.getMac());
                }
            }
        }
        if (macs.size() == 0) {
            ToastUtils.showTextToast(this, getString(R.string.timer_select_mac));
            return;
        }
        dialog = Tooles.createLoadingDialog(this, getString(R.string.dialog_wait_moment));
        dialog.show();
        isFail = false;
        // The counter is reset before any request goes out so a new batch does not inherit a stale
        // count.
        count = 0;
        for (String mac : macs) {
            // Each MAC gets up to two requests; three MACs with both name and power set count 6
            // replies.
            if (name.length() > 0) {
                count++;
                IntefaceManager.sendUpdateChnlAttr(1, form(mac).add("title", name), handler);
            }
            if (power.length() > 0) {
                count++;
                IntefaceManager.sendUpdateChnlAttr(3, form(mac).add("type", "0xC6").add("upper", power), handler);
            }
        }
    }

    private FormBody.Builder form(String mac) {
        // Builds a fresh form per request with the MAC and the current channel as nodeNo.
        return new FormBody.Builder().add("Content-Type", "application/json").add("mac", mac).add("nodeNo", "" + channel);
    }

    @Override
    public void handlerMessage(Message msg) {
        // A what of 2 is a failed reply, and it still counts toward completion.
        if (msg.what == 2) isFail = true;
        // Only replies with what 1 or 2 move the counter; the toast shows once, when the last
        // reply arrives.
        if ((msg.what == 1 || msg.what == 2) && --count == 0) {
            if (dialog != null) dialog.dismiss();
            ToastUtils.showCenterViewToast(this, getString(isFail ? R.string.toast_save_failure : R.string.toast_save_success), 0);
        }
    }
}
