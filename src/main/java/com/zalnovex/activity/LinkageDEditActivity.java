/*
 * Edits one linkage scene, either loaded from the intent's CbSceneDetail or new when that extra is
 * absent: a name, a time range, an all-or-any logic type, and conditions and actions grouped by
 * device mac. Loaded data reaches the form through handler message 1. Conditions and actions are
 * added or edited in child screens whose results come back through onActivityResult (request codes
 * 100, 300, 400) or through LiveDataBus channels, and each result is merged into hashConditions or
 * hashActions. The key lists sCondition and sAction set the row order of the two outer lists. Each
 * outer row builds a nested adapter over the same list stored in the map, so deletes there edit
 * the scene directly. saveAction flattens both maps to JSON and posts them with the activity's
 * handler, and handler messages 2 and 3 end the save.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalnovex.activity.databinding.ActLinkageDeditBinding;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmType;
import com.zalnovex.model.CbSceneDetail;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.FormBody;

/**
 * Implements HandlerUtil.OnReceiveMessage so the HandlerMessage built in onCreate delivers its
 * messages to handlerMessage on this activity.
 */
public class LinkageDEditActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Flat copies of the loaded scene's actions and conditions, refilled in handlerMessage case 1;
     * rendering and saving read the per-mac maps below instead.
     */
    private List<CbSceneDetail.Action> actions = new ArrayList<CbSceneDetail.Action>();
    private List<CbSceneDetail.Condition> conditions = new ArrayList<CbSceneDetail.Condition>();
    /**
     * Conditions grouped by device mac, with ids numbered within each group. Case 1 replaces this
     * map with the loaded scene's own map, and from then on that map is the one edited and posted.
     */
    public HashMap<String, List<CbSceneDetail.Condition>> hashConditions = new HashMap<String, List<CbSceneDetail.Condition>>();
    public HashMap<String, List<CbSceneDetail.Action>> hashActions = new HashMap<String, List<CbSceneDetail.Action>>();
    /**
     * Row order of the two outer lists: each entry is a mac key of hashActions or hashConditions,
     * and new macs are inserted at index 0 so the latest device shows first. Every add or remove
     * of a map key is mirrored here, because the adapters count rows from these lists but read row
     * content from the maps.
     */
    private List<String> sAction = new ArrayList<String>();
    private List<String> sCondition = new ArrayList<String>();

    private HandlerUtil.HandlerMessage handler;
    /**
     * Alarm catalogue from the intent; it is forwarded to the execution screen and used by
     * ActionListAdapter to turn alarmTypeNo into a label.
     */
    private AlarmType alarmData = null;
    /**
     * Header of the loaded scene; its name and time fill the form, and its id, when present, goes
     * into the save form.
     */
    private CbSceneDetail.Scene scene = null;
    private CbSceneDetail data = null;
    private ActLinkageDeditBinding _Binding;
    private int logicType = 1;  // 1全部满足  2任一
    /**
     * Waiting dialog shown by saveAction and dismissed when message 2 or 3 arrives.
     */
    private Dialog dialog = null;


    /**
     * Case 1 copies the intent's scene into the fields and views; cases 2 and 3 come after
     * saveAction has passed this handler along with the save request.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A null data means a new scene: nothing is copied and only the adapters are
                // refreshed.
                if (data != null) {
                    if (actions != null) actions.clear();
                    if (conditions != null) conditions.clear();

                    actions.addAll(data.getActions());
                    conditions.addAll(data.getConditions());
                    scene = data.getScene();
                    hashConditions = data.getHashConditions();
                    hashActions = data.getHashActions();

                    // logicType is read only from the first condition, because saveAction writes
                    // one shared value onto every condition; with no conditions it keeps its
                    // current value, 1 by default.
                    if (data.getConditions() != null && data.getConditions().size() > 0) {
                        logicType = data.getConditions().get(0).getLogicType();
                    }

                    if (sAction != null) sAction.clear();
                    if (sCondition != null) sCondition.clear();

                    // The key lists are rebuilt in the HashMap's iteration order, which is
                    // undefined, so a loaded scene's devices can appear in any order; only later
                    // additions go to the front.
                    if (hashActions != null && hashActions.size() > 0) {
                        for (String key : hashActions.keySet()) {
                            sAction.add(key);
                        }
                    }
                    if (hashConditions != null && hashConditions.size() > 0) {
                        for (String key : hashConditions.keySet()) {
                            sCondition.add(key);
                        }
                    }

                    if (scene != null) {
                        _Binding.etName.setText(scene.getName());
                        _Binding.tvTime.setText(scene.getTimeRanges());
                    }

                    // The two buttons mirror logicType: 1 selects btnAllTask, and any other value
                    // selects btnOneTask.
                    if (logicType == 1) {
                        _Binding.btnAllTask.setSelected(true);
                        _Binding.btnOneTask.setSelected(false);
                    } else {
                        _Binding.btnAllTask.setSelected(false);
                        _Binding.btnOneTask.setSelected(true);
                    }
                }

                // init creates both adapters before it sends message 1, so both lists refresh with
                // the loaded groups.
                if (cAdapter != null) cAdapter.notifyDataSetChanged();
                if (aAdapter != null) aAdapter.notifyDataSetChanged();
                break;
            // Closes the waiting dialog, shows any text carried in obj, raises
            // StaticDatas.isRefresh and finishes this screen.
            case 2:
                if (dialog != null) dialog.dismiss();
                if (msg.obj != null) {
                    ToastUtils.showTextToast(LinkageDEditActivity.this, (String) msg.obj);
                }
                StaticDatas.isRefresh = true;
                finish();
                break;
            // Keeps the screen open with the edits intact and shows obj's text, or
            // http_network_error when obj is null.
            case 3:
                if (dialog != null) dialog.dismiss();
                if (msg.obj != null) {
                    ToastUtils.showTextToast(LinkageDEditActivity.this, (String) msg.obj);
                } else {
                    ToastUtils.showTextToast(LinkageDEditActivity.this, getString(R.string.http_network_error));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init and case 1 run, because both write straight into its
        // views.
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_linkage_dedit);

        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // Either extra may be absent: without CbSceneDetail the form starts empty as a new scene,
        // and without AlarmType the action alarm labels stay blank.
        data = (CbSceneDetail) getIntent().getSerializableExtra("CbSceneDetail");
        alarmData = (AlarmType) getIntent().getSerializableExtra("AlarmType");

        // Created before init, which sends message 1 on it right away.
        handler = new HandlerUtil.HandlerMessage(this);
        init();
    }

    /**
     * Sets defaults for a new scene, attaches both outer adapters, queues message 1 and subscribes
     * to the two LiveDataBus channels for this activity's lifecycle.
     */
    private void init() {
        if (data == null) {
            _Binding.tvTitle.setText(getString(R.string.linkage_dedit_title1));
            // Default range from Tooles.getDateTime() to Tooles.getdaysAfter(1) plus " 00:00",
            // joined by " 至 ", the separator that timeAction splits on and saveAction replaces.
            _Binding.tvTime.setText(Tooles.getDateTime() + " 至 " + Tooles.getdaysAfter(1) + " 00:00");
            _Binding.btnAllTask.setSelected(true);
        }

        // Adapters exist before message 1 is handled, so the notifyDataSetChanged calls in case 1
        // reach them.
        cAdapter = new ConditionAdapter(LinkageDEditActivity.this);
        _Binding.lvCondition.setAdapter(cAdapter);

        aAdapter = new ActionAdapter(LinkageDEditActivity.this);
        _Binding.lvTask.setAdapter(aAdapter);

        // Queued instead of run inline, so the fill happens when the handler processes message 1.
        handler.sendEmptyMessage(1);

        // Merges Condition objects published on "CbSceneDetail.Condition" into hashConditions by
        // mac, as onActivityResult does, but without moving a condition whose mac changed.
        LiveDataBus.get().with("CbSceneDetail.Condition", CbSceneDetail.Condition.class).observe(this, new Observer<CbSceneDetail.Condition>() {
            @Override
            public void onChanged(CbSceneDetail.Condition condition) {
                if (hashConditions == null || condition == null) {
                    return;
                }
                List<CbSceneDetail.Condition> datas = (List<CbSceneDetail.Condition>) hashConditions.get(condition.getMac());
                // A mac seen for the first time gets a new group with id 1 and goes to the front
                // of sCondition.
                if (datas == null) {
                    datas = new ArrayList<CbSceneDetail.Condition>();
                    condition.setId(1);

                    datas.add(condition);
                    hashConditions.put(condition.getMac(), datas);
                    sCondition.add(0, condition.getMac());
                } else {
                    // A non-zero id replaces the entry with the same id; if no id matches, the
                    // list stays as it was.
                    if (condition.getId() != 0) {// id!=0 修改
                        for (int i = 0; i < datas.size(); i++) {
                            long lid = datas.get(i).getId();
                            if (lid == condition.getId()) {
                                datas.set(i, condition);
                                break;
                            }
                        }
                    } else {
                        // A new entry in an existing group is numbered size + 1, so a group of two
                        // entries gives id 3.
                        condition.setId(datas.size() + 1);
                        datas.add(condition);
                    }
                }
                if (cAdapter != null) cAdapter.notifyDataSetChanged();
            }
        });

        // Same merge for actions on "CbSceneDetail.Action"; here an existing but empty list is
        // treated like a missing one and replaced with a fresh group.
        LiveDataBus.get().with("CbSceneDetail.Action", CbSceneDetail.Action.class).observe(this, new Observer<CbSceneDetail.Action>() {
            @Override
            public void onChanged(CbSceneDetail.Action action) {
                if (hashActions == null || action == null) {
                    return;
                }
                List<CbSceneDetail.Action> datas = (List<CbSceneDetail.Action>) hashActions.get(action.getMac());
                if (datas == null || datas.size() < 1) {
                    datas = new ArrayList<CbSceneDetail.Action>();
                    action.setId(1);

                    datas.add(action);
                    hashActions.put(action.getMac(), datas);
                    sAction.add(0, action.getMac());
                } else {
                    if (action.getId() != 0) {// id!=0 修改
                        for (int i = 0; i < datas.size(); i++) {
                            long lid = datas.get(i).getId();
                            if (lid == action.getId()) {
                                datas.set(i, action);
                                break;
                            }
                        }
                    } else {
                        action.setId(datas.size() + 1);
                        datas.add(action);
                    }
                }
                if (aAdapter != null) aAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so a late message cannot dismiss the dialog or call finish after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Click handler for the two logic buttons: view tag "1" selects logicType 1 and any other tag
     * selects 2. The tag must be a non-null String, or the cast or equals throws.
     */
    public void conditionAction(View view) {
        String flag = (String) view.getTag();
        if (flag.equals("1")) {
            _Binding.btnAllTask.setSelected(true);
            _Binding.btnOneTask.setSelected(false);
            logicType = 1;
        } else {
            _Binding.btnAllTask.setSelected(false);
            _Binding.btnOneTask.setSelected(true);
            logicType = 2;
        }
    }

    /**
     * Opens LinkageTimeActivity with the current range split into its two parts; the new text
     * comes back through onActivityResult under code 400.
     */
    public void timeAction(View v) {
        Intent intent = new Intent(LinkageDEditActivity.this, LinkageTimeActivity.class);
        String getTime = _Binding.tvTime.getText().toString();
        if (getTime != null && getTime.length() > 0) {
            // For example "A 至 B" gives startTime A and endTime B; text without the separator
            // sends no extras.
            String[] times = getTime.split(" 至 ");
            if (times != null && times.length > 1) {
                intent.putExtra("startTime", times[0]);
                intent.putExtra("endTime", times[1]);
            }
        }
        startActivityForResult(intent, 400);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            CbSceneDetail.Condition condition = (CbSceneDetail.Condition) data.getSerializableExtra("Condition");
            if (hashConditions != null) {
                // Looked up under the new mac before any removal from an old group, so when the
                // mac did not change this is the group being edited.
                List<CbSceneDetail.Condition> datas = (List<CbSceneDetail.Condition>) hashConditions.get(condition.getMac());
                //不等说明 改变了
                String mac = "";
                // Both macs are compared upper-cased with null read as "", so a difference only in
                // letter case counts as unchanged.
                if (condition.getMac() != null) {
                    mac = condition.getMac().toUpperCase();
                }
                String oldMac = "";
                if (condition.getOldMac() != null) {
                    oldMac = condition.getOldMac().toUpperCase();
                }
                // A changed mac moves the condition: its id is removed from the old mac's group,
                // or the old group and its sCondition key are dropped when that group holds one
                // entry or none. For example, id 2 moving from mac A with ids [1,2] to an unseen
                // mac B leaves A as [1] and starts B with a single entry of id 1.
                if (!mac.equals(oldMac)) {
                    List<CbSceneDetail.Condition> oldDatas = (List<CbSceneDetail.Condition>) hashConditions.get(condition.getOldMac());
                    if (oldDatas != null && oldDatas.size() > 1) {
                        for (int i = 0; i < oldDatas.size(); i++) {
                            long lid = oldDatas.get(i).getId();
                            if (lid == condition.getId()) {
                                oldDatas.remove(i);
                                break;
                            }
                        }
                        hashConditions.put(condition.getOldMac(), oldDatas);
                    } else {
                        // When oldMac is null, the lookup and removals use a null key and change
                        // nothing unless such a key is stored.
                        hashConditions.remove(condition.getOldMac());
                        sCondition.remove(condition.getOldMac());
                    }
                }

                // First condition for this mac: a new group with id 1 and its key at the front of
                // sCondition; the put below stores the group.
                if (datas == null) {
                    datas = new ArrayList<CbSceneDetail.Condition>();
                    condition.setId(1);

                    datas.add(condition);
                    sCondition.add(0, condition.getMac());
                } else {
                    // Editing keeps the id: the entry with the same id is replaced in place, and
                    // if none matches the list is unchanged.
                    if (condition.getId() != 0) {// id!=0 修改
                        for (int i = 0; i < datas.size(); i++) {
                            long lid = datas.get(i).getId();
                            if (lid == condition.getId()) {
                                datas.set(i, condition);
                                break;
                            }
                        }
                    } else {
                        // Id 0 means a new entry and takes the highest id + 1, e.g. ids 1 and 3 give id 4.
                        long maxId = 0;
                        for (CbSceneDetail.Condition c : datas) {
                            long lid = c.getId();
                            if (lid > maxId) maxId = lid;
                        }
                        condition.setId(maxId + 1);
                        datas.add(condition);
                    }
                }
                // Stores a newly created group; for an existing group it puts back the same list.
                hashConditions.put(condition.getMac(), datas);
                if (cAdapter != null) cAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == 300 && resultCode == 300) {
            // Mirrors the condition branch over hashActions and sAction, with the same rules for a
            // changed mac, a new group and ids.
            CbSceneDetail.Action action = (CbSceneDetail.Action) data.getSerializableExtra("Action");
            if (hashActions != null) {
                List<CbSceneDetail.Action> datas = (List<CbSceneDetail.Action>) hashActions.get(action.getMac());
                //不等说明 改变了
                String mac = "";
                if (action.getMac() != null) {
                    mac = action.getMac().toUpperCase();
                }
                String oldMac = "";
                if (action.getOldMac() != null) {
                    oldMac = action.getOldMac().toUpperCase();
                }
                if (!mac.equals(oldMac)) {
                    List<CbSceneDetail.Action> oldDatas = (List<CbSceneDetail.Action>) hashActions.get(action.getOldMac());
                    if (oldDatas != null && oldDatas.size() > 1) {
                        for (int i = 0; i < oldDatas.size(); i++) {
                            long lid = oldDatas.get(i).getId();
                            if (lid == action.getId()) {
                                oldDatas.remove(i);
                                break;
                            }
                        }
                        hashActions.put(action.getOldMac(), oldDatas);
                    } else {
                        hashActions.remove(action.getOldMac());
                        sAction.remove(action.getOldMac());
                    }
                }

                if (datas == null) {
                    datas = new ArrayList<CbSceneDetail.Action>();
                    action.setId(1);

                    datas.add(action);
                    sAction.add(0, action.getMac());
                } else {
                    if (action.getId() != 0) {// id!=0 修改
                        for (int i = 0; i < datas.size(); i++) {
                            long lid = datas.get(i).getId();
                            if (lid == action.getId()) {
                                datas.set(i, action);
                                break;
                            }
                        }
                    } else {
                        // New action ids also take the highest id in the group plus one, so they
                        // stay unique within the group after deletions leave gaps.
                        long maxId = 0;
                        for (CbSceneDetail.Action a : datas) {
                            long lid = a.getId();
                            if (lid > maxId) maxId = lid;
                        }
                        action.setId(maxId + 1);
                        datas.add(action);
                    }
                }

                hashActions.put(action.getMac(), datas);
                if (aAdapter != null) aAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 400 && resultCode == 400) {
            // The returned text replaces the label, and saveAction later reads it back from the
            // view.
            String time = data.getStringExtra("time");
            _Binding.tvTime.setText(time);
        }
    }

    /**
     * 保存联动内容
     *
     * @param view
     */
    public void saveAction(View view) {
        // Checks the name, the time, at least one condition group and at least one action group,
        // showing a toast and stopping at the first failure; then it builds the JSON, shows the
        // dialog and posts the form.
        String name = _Binding.etName.getText().toString();
        String time = _Binding.tvTime.getText().toString();
        if (name == null || name.length() < 1) {
            ToastUtils.showTextToast(this, getString(R.string.limit_hint));
            return;
        }
        if (time == null || time.length() <= 0) {
            ToastUtils.showTextToast(this, getString(R.string.timer_select_time));
            return;
        }

        // The separator becomes "~" for the post, so "A 至 B" is sent as "A~B"; trim only strips
        // outer whitespace.
        time = time.replace(" 至 ", "~").trim();
        // Counts groups, not entries; the delete listeners drop a group together with its last
        // entry, so zero groups means no conditions.
        if (hashConditions == null || hashConditions.size() < 1) {
            ToastUtils.showTextToast(this, getString(R.string.linkage_toast1));
            return;
        }
        if (hashActions == null || hashActions.size() < 1) {
            ToastUtils.showTextToast(this, getString(R.string.linkage_toast2));
            return;
        }

        List<CbSceneDetail.ConditionPosts> gsonConditions = new ArrayList<CbSceneDetail.ConditionPosts>();
        List<CbSceneDetail.ConditionPost11> gsonConditions11 = new ArrayList<CbSceneDetail.ConditionPost11>();
        //1.处理条件
        for (String key : hashConditions.keySet()) {
            List<CbSceneDetail.Condition> temp = (List<CbSceneDetail.Condition>) hashConditions.get(key);
            if (temp != null && temp.size() > 0) {
                for (int i = 0; i < temp.size(); i++) {
                    try {
                        CbSceneDetail.Condition condition = temp.get(i);
                        // Types "14", "11", "1" and "2" carry thresholds and are sent as
                        // ConditionPost11 with calc, address, comparison, type and value fields.
                        // Every other type is sent as ConditionPosts with only mac and typeNumber.
                        // A condition that throws here, such as one with a null equipment type, is
                        // skipped and the others still go in.
                        if (condition.getEquipmentType().equals("14")
                                || condition.getEquipmentType().equals("11")
                                || condition.getEquipmentType().equals("1")
                                || condition.getEquipmentType().equals("2")) {
                            CbSceneDetail.ConditionPost11 data = new CbSceneDetail.ConditionPost11();
                            data.setCalcType(condition.getCalcType());
                            data.setAddrs(condition.getAddrs());
                            data.setCompType(condition.getCompType());
                            data.setElecType(condition.getElecType());
                            // Every condition gets the screen-wide logicType chosen through
                            // conditionAction, not a value stored on the condition.
                            data.setLogicType(logicType);
                            data.setCompValue(condition.getCompValue());
                            data.setMac(condition.getMac());

                            gsonConditions11.add(data);
                        } else {
                            CbSceneDetail.ConditionPosts data = new CbSceneDetail.ConditionPosts();
                            data.setLogicType(logicType);
                            data.setMac(condition.getMac());
                            data.setTypeNumber(condition.getTypeNumber());
                            gsonConditions.add(data);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
        }

        //2.处理执行
        List<CbSceneDetail.Action> gsonActions = new ArrayList<CbSceneDetail.Action>();
        // Action objects are posted as stored, concatenated group by group.
        for (String key : hashActions.keySet()) {
            List<CbSceneDetail.Action> actions = (List<CbSceneDetail.Action>) hashActions.get(key);
            if (actions != null && actions.size() > 0) {
                gsonActions.addAll(actions);
            }
        }

        //3.转换json
        String conditionJson = "";
        // Gson set to serialize only fields marked @Expose, so the annotations on the model
        // classes decide what is posted.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        // Only one of the two lists is posted: if any ConditionPosts entry exists it wins. For
        // example, one type "7" condition plus one type "1" condition sends a one-element array
        // with the type "7" entry; with only type "1" conditions the ConditionPost11 array is
        // sent.
        if (gsonConditions.size() > 0) {
            conditionJson = gson.toJson(gsonConditions);
        } else {
            conditionJson = gson.toJson(gsonConditions11);
        }
        String actions = gson.toJson(gsonActions);

        // Kept in the field so handlerMessage can dismiss it on message 2 or 3.
        dialog = Tooles.createLoadingDialog(LinkageDEditActivity.this, getString(R.string.s_waiting));
        dialog.show();

        FormBody.Builder builder = new FormBody.Builder();
        // The id is sent only for a loaded scene; a new scene is posted without it.
        if (scene != null) {
            builder.add("id", scene.getId() + "");
        }
        builder.add("name", name);
        builder.add("status", "1");
        builder.add("timeRanges", time);
        builder.add("extValue", StaticDatas.ProjectCode);
        builder.add("conditions", conditionJson);
        builder.add("actions", actions);
        // FormBody adds this as an ordinary form field named "Content-Type", not as an HTTP
        // header.
        builder.add("Content-Type", "application/json");

        L.i("time=" + time);
        L.i("conditions=" + conditionJson);
        L.i("gsonActions=" + actions);
        L.i("extValue=" + StaticDatas.ProjectCode);

        // The activity's handler goes along with the request; handlerMessage cases 2 and 3 are the
        // ones that dismiss the dialog.
        IntefaceManager.sendCbSceneSave(builder, handler);
    }

    /**
     * Assigned in init and null before that, which is why the callbacks and handlerMessage check
     * them before notifying.
     */
    private ConditionAdapter cAdapter;
    private ActionAdapter aAdapter;

    /**
     * Maps elecType codes 1 to 5 and 13 to display strings; any other code gives "", which leaves
     * a blank part in the row text.
     */
    private String getElecType(int elecTypeTemp) {
        String elecType = "";
        switch (elecTypeTemp) {
            case 1:
                elecType = getString(R.string.linkage_type1);
                break;
            case 2:
                elecType = getString(R.string.linkage_type2);
                break;
            case 3:
                elecType = getString(R.string.linkage_type3);
                break;
            case 4:
                elecType = getString(R.string.linkage_type4);
                break;
            case 5:
                elecType = getString(R.string.linkage_type5);
                break;
            case 13:
                elecType = getString(R.string.linkage_type6);
                break;
        }
        return elecType;
    }

    /**
     * Maps calcType codes 1 to 7 to display strings; any other code gives "".
     */
    private String getCalcType(int calcTypeTemp) {
        String calcType = "";
        switch (calcTypeTemp) {
            case 1:
                calcType = getString(R.string.linkage_value1);
                break;
            case 2:
                calcType = getString(R.string.linkage_value2);
                break;
            case 3:
                calcType = getString(R.string.linkage_value3);
                break;
            case 4:
                calcType = getString(R.string.linkage_value4);
                break;
            case 5:
                calcType = getString(R.string.linkage_value5);
                break;
            case 6:
                calcType = getString(R.string.linkage_value6);
                break;
            case 7:
                calcType = getString(R.string.linkage_value7);
                break;
        }
        return calcType;

    }

    /**
     * Unit appended directly after the value. Code 13 has no unit because its rows show a state
     * string instead of a number; unknown codes also give "".
     */
    private String getElecTypeUnit(int elecTypeTemp) {
        String elecType = "";
        switch (elecTypeTemp) {
            case 1:
                elecType = "W";
                break;
            case 2:
                elecType = "A";
                break;
            case 3:
                elecType = "mA";
                break;
            case 4:
                elecType = "℃";
                break;
            case 5:
                elecType = "V";
                break;
            case 13:
                break;
        }
        return elecType;
    }

    /**
     * @ 功能描述: 获取条件
     */
    public void addCondition(View view) {

        // Once any condition exists, the picker gets the equipmentType of the first condition in
        // the first sCondition group and isAllDevice false; an empty scene sends isAllDevice true.
        // A failed lookup only leaves out the equipmentType extra. The result returns under
        // request 100.
        Intent intent = new Intent(LinkageDEditActivity.this, LinkageConditionActivity.class);
        if (sCondition != null && sCondition.size() > 0 && hashConditions != null && hashConditions.size() > 0) {
            try {
                intent.putExtra("equipmentType", hashConditions.get(sCondition.get(0)).get(0).getEquipmentType());
            } catch (Exception ex) {
            }
            intent.putExtra("isAllDevice", false);
        } else {
            intent.putExtra("isAllDevice", true);
        }
        intent.putExtra("isEdit", false);
        startActivityForResult(intent, 100);
    }

    /**
     * 获取执行
     *
     * @param view
     */
    public void addAction(View view) {

        // Sends a new CbSceneDetail wrapping the current hashActions when there are any, the first
        // condition's equipmentType, the alarm catalogue, and position -1 with isEdit false to
        // mark a new action. The result returns under request 300.
        Intent intent = new Intent(LinkageDEditActivity.this, LinkageExecutionActivity.class);
        if (hashActions != null && hashActions.size() > 0) {
            CbSceneDetail temp = new CbSceneDetail();
            temp.setHashActions(hashActions);
            intent.putExtra("CbSceneDetail", temp);
        }
        if (sCondition != null && sCondition.size() > 0) {
            if (hashConditions != null && hashConditions.size() > 0) {
                try {
                    intent.putExtra("equipmentType", hashConditions.get(sCondition.get(0)).get(0).getEquipmentType());
                } catch (Exception ex) {
                }
            }
        }
        if (alarmData != null) {
            intent.putExtra("AlarmType", alarmData);
        }
        intent.putExtra("position", -1);
        intent.putExtra("isEdit", false);
        startActivityForResult(intent, 300);
    }

    /**
     * 条件设备列表
     */
    public class ConditionAdapter extends BaseAdapter {
        /**
         * One row per mac in sCondition, showing the group's device name and mac above a nested
         * list of that device's conditions.
         */
        private LayoutInflater layoutInflater;
        private Context context;

        public ConditionAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            // Rows are counted from sCondition, so a map group without a key in that list is never
            // shown.
            if (sCondition == null || sCondition == null) {
                return 0;
            }
            return sCondition.size();
        }

        @Override
        public Object getItem(int position) {
            return sCondition.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View view, ViewGroup arg2) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.linkage_detail1_cell, null);
                holder.tvName = (TextView) view.findViewById(R.id.tvName);
                holder.lvList = (ListView) view.findViewById(R.id.lvList);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            try {
                if (sCondition != null) {
                    String mac = sCondition.get(arg0);
                    List<CbSceneDetail.Condition> datas = (List<CbSceneDetail.Condition>) hashConditions.get(mac);
                    if (datas != null && datas.size() > 0) {
                        // The header uses the first entry's macName and mac, as "name(mac)".
                        holder.tvName.setText(datas.get(0).getMacName() + "(" + datas.get(0).getMac() + ")");

                        //适配器
                        ConditionListAdapter aAdapter = new ConditionListAdapter(context, datas);
                        holder.lvList.setAdapter(aAdapter);

                    }
                }
            } catch (Exception ex) {
            }
            return view;
        }

        class ViewHolder {
            private TextView tvName;
            private ListView lvList;
        }
    }


    /**
     * Renders one device's conditions and holds the same list object that is stored in
     * hashConditions.
     */
    public class ConditionListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<CbSceneDetail.Condition> datas;

        public ConditionListAdapter(Context context, List<CbSceneDetail.Condition> es) {
            layoutInflater = LayoutInflater.from(context);
            datas = es;
        }

        @Override
        public int getCount() {
            if (datas == null || datas == null) {
                return 0;
            }
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.linkage_detail2_cell, null);
                holder.tvAlarm = (TextView) view.findViewById(R.id.tvAlarm);
                holder.llTag = (LinearLayout) view.findViewById(R.id.llTag);
                holder.tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                holder.tvValue = (TextView) view.findViewById(R.id.tvValue);
                holder.llItem = (LinearLayout) view.findViewById(R.id.llItem);
                holder.ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            try {
                if (datas != null && datas.size() > 0) {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                    final CbSceneDetail.Condition d = datas.get(position);
                    // For types "1" and "2" the comparison word comes from compType: 1 gives
                    // linkage_big, 2 gives linkage_small, anything else linkage_wait. For example,
                    // elecType 2, calcType 1, compType 1 and compValue "10" show the
                    // linkage_type2, linkage_value1 and linkage_big strings followed by "10A".
                    if (d.getEquipmentType().equals("1") || d.getEquipmentType().equals("2")) {
                        holder.llTag.setVisibility(View.VISIBLE);
                        holder.tvAlarm.setVisibility(View.GONE);

                        String compType = getString(R.string.linkage_wait);
                        if (d.getCompType() == 1) {
                            compType = getString(R.string.linkage_big);
                        } else if (d.getCompType() == 2) {
                            compType = getString(R.string.linkage_small);
                        }
                        holder.tvTitle.setText(d.getTitle());

                        // elecType 13 shows a state: compValue "true" gives R.string.mac_he, and
                        // anything else, including null, gives mac_fen. The state follows
                        // linkage_in, and no unit is added.
                        if (d.getElecType() == 13) {
                            String comp = getString(R.string.mac_fen);
                            if (d.getCompValue() != null && d.getCompValue().equals("true")) {
                                comp = getString(R.string.mac_he);
                            }
                            holder.tvValue.setText(getElecType(d.getElecType()) + " " + getCalcType(d.getCalcType()) + " " + getString(R.string.linkage_in) + " " + comp + " " + getElecTypeUnit(d.getElecType()));
                        } else {
                            holder.tvValue.setText(getElecType(d.getElecType()) + " " + getCalcType(d.getCalcType()) + " " + compType + " " + d.getCompValue() + getElecTypeUnit(d.getElecType()));
                        }
                    } else if (d.getEquipmentType().equals("11")) {
                        String tag = getString(R.string.linkage_lower);
                        if (d.getCompType() == 1) {
                            tag = getString(R.string.linkage_upper);
                        }
                        if (d.getElecType() == 4) {
                            holder.tvTitle.setText(getString(R.string.alarm_wd));
                            holder.tvValue.setText(tag + d.getCompValue() + "℃");
                        } else {
                            holder.tvTitle.setText(getString(R.string.alarm_sd));
                            holder.tvValue.setText(tag + d.getCompValue() + "%RH");
                        }
                        holder.llTag.setVisibility(View.VISIBLE);
                        holder.tvAlarm.setVisibility(View.GONE);
                    } else if (d.getEquipmentType().equals("14")) {
                        String tag = getString(R.string.linkage_lower);
                        if (d.getCompType() == 1) {
                            tag = getString(R.string.linkage_upper);
                        }
                        holder.tvTitle.setText(getString(R.string.s_gzd));
                        holder.tvValue.setText(tag + d.getCompValue() + "lx");

                        holder.llTag.setVisibility(View.VISIBLE);
                        holder.tvAlarm.setVisibility(View.GONE);
                    } else if (d.getEquipmentType().equals("7") || d.getEquipmentType().equals("13")) {
                        holder.llTag.setVisibility(View.GONE);
                        holder.tvAlarm.setVisibility(View.VISIBLE);
                        if (d.getTypeNumber() == 9000) {
                            holder.tvAlarm.setText(getString(R.string.linkage_sbgzbj));
                        } else {
                            holder.tvAlarm.setText(getString(R.string.linkage_rqbj));
                        }
                    } else if (d.getEquipmentType().equals("6") || d.getEquipmentType().equals("10")) {
                        holder.llTag.setVisibility(View.GONE);
                        holder.tvAlarm.setVisibility(View.VISIBLE);
                        if (d.getTypeNumber() == 9000) {
                            holder.tvAlarm.setText(getString(R.string.linkage_sbgzbj));
                        } else {
                            holder.tvAlarm.setText(getString(R.string.linkage_ywbj));
                        }
                    }

                    holder.ivDelete.setTag(d);
                    holder.llItem.setTag(d);
                    holder.ivDelete.setTag(d);
                    // Removes the entry at the position captured at bind time from the shared
                    // list. For the last entry it clears the list and drops the mac from both
                    // hashConditions and sCondition, then refreshes the outer adapter so the group
                    // row rebinds or disappears.
                    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String mac = d.getMac();
                            if (datas.size() > 1) {
                                datas.remove(position);
                                hashConditions.put(mac, datas);
                            } else {
                                datas.clear();
                                hashConditions.remove(mac);
                                sCondition.remove(mac);
                            }
                            if (cAdapter != null)
                                cAdapter.notifyDataSetChanged();
                            notifyDataSetChanged();
                        }
                    });
                    // Reopens the condition picker in edit mode with this condition; its non-zero
                    // id lets onActivityResult replace it in place under request 100.
                    holder.llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String mac = d.getMac();
                            Intent intent = new Intent(LinkageDEditActivity.this, LinkageConditionActivity.class);
                            intent.putExtra("mac", mac);
                            intent.putExtra("position", position);
                            intent.putExtra("equipmentType", d.getEquipmentType());
                            intent.putExtra("Condition", d);
                            intent.putExtra("isEdit", true);
                            startActivityForResult(intent, 100);
                        }
                    });
                }
            } catch (Exception ex) {

            }
            return view;
        }

        class ViewHolder {
            private TextView tvAlarm;
            private LinearLayout llTag;
            private TextView tvTitle;
            private TextView tvValue;
            private LinearLayout llItem;
            private ImageView ivDelete;
        }
    }

    /**
     * 执行方法
     */
    public class ActionAdapter extends BaseAdapter {
        /**
         * One row per mac in sAction, built the same way as ConditionAdapter but over hashActions.
         */
        private LayoutInflater layoutInflater;
        private Context context;

        public ActionAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            if (sAction == null || sAction == null) {
                return 0;
            }
            return sAction.size();
        }

        @Override
        public Object getItem(int position) {
            return sAction.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int arg0, View view, ViewGroup arg2) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.linkage_detail1_cell, null);
                holder.tvName = (TextView) view.findViewById(R.id.tvName);
                holder.lvList = (ListView) view.findViewById(R.id.lvList);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            try {
                if (sAction != null) {
                    String mac = sAction.get(arg0);
                    List<CbSceneDetail.Action> actions = (List<CbSceneDetail.Action>) hashActions.get(mac);
                    if (actions != null && actions.size() > 0) {
                        holder.tvName.setText(actions.get(0).getMacName() + "(" + actions.get(0).getMac() + ")");
                        //适配器
                        ActionListAdapter aAdapter = new ActionListAdapter(context, actions);
                        holder.lvList.setAdapter(aAdapter);
                    }
                }
            } catch (Exception ex) {
            }
            return view;
        }

        class ViewHolder {
            private TextView tvName;
            private ListView lvList;
        }
    }

    /**
     * 执行方法
     */
    public class ActionListAdapter extends BaseAdapter {
        /**
         * Renders one device's actions as a state label, a title and an optional alarm label.
         */
        private LayoutInflater layoutInflater;
        private List<CbSceneDetail.Action> datas;

        public ActionListAdapter(Context context, List<CbSceneDetail.Action> es) {
            layoutInflater = LayoutInflater.from(context);
            datas = es;
        }

        @Override
        public int getCount() {
            if (datas == null || datas == null) {
                return 0;
            }
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        /**
         * The state label and alarm text are set only when actionType is non-empty; an empty or
         * null actionType shows mac_no and clears the alarm text.
         */
        @Override
        public View getView(final int position, View view, ViewGroup arg2) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = layoutInflater.inflate(R.layout.linkage_detail3_cell, null);
                holder.tvOc = (TextView) view.findViewById(R.id.tvOc);
                holder.tvAddr = (TextView) view.findViewById(R.id.tvAddr);
                holder.tvAlarm = (TextView) view.findViewById(R.id.tvAlarm);
                holder.ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
                holder.llItem = (LinearLayout) view.findViewById(R.id.llItem);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            try {
                if (datas != null && datas.size() > 0) {
                    holder.ivDelete.setVisibility(View.VISIBLE);
                    final CbSceneDetail.Action d = datas.get(position);
                    String actionType = d.getActionType();
                    String type = "";
                    if (actionType != null && actionType.length() > 0) {
                        // The alarm label is looked up in alarmData.getHashAlarm() under
                        // alarmTypeNo as a string, so 5 uses key "5". Any failure, such as a null
                        // alarmData or an absent key, leaves type empty and the label hidden.
                        if (d.getAlarmTypeNo() != 0) {
                            try {
                                type = alarmData.getHashAlarm().get("" + d.getAlarmTypeNo()).getInfo();
                            } catch (Exception ex) {
                            }
                        }

                        // "1" is tested before "2", so a value containing both, like "12", shows
                        // mac_fen; a value with neither shows mac_no. Each state sets its own text
                        // colour.
                        if (actionType != null && actionType.indexOf("1") != -1) {
                            holder.tvOc.setText(getString(R.string.mac_fen));
                            holder.tvOc.setTextColor(0xffe03c3a);
                        } else if (actionType != null && actionType.indexOf("2") != -1) {
                            holder.tvOc.setText(getString(R.string.mac_he));
                            holder.tvOc.setTextColor(0xff0dd667);
                        } else {
                            holder.tvOc.setText(getString(R.string.mac_no));
                            holder.tvOc.setTextColor(0xff666666);
                        }

                        holder.tvAlarm.setText(type);
                    } else {
                        holder.tvOc.setText(getString(R.string.mac_no));
                        holder.tvOc.setTextColor(0xff666666);
                        holder.tvAlarm.setText("");
                    }
                    // tvAlarm is visible only when the lookup produced text.
                    if (type != null && type.length() >= 1) {
                        holder.tvAlarm.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvAlarm.setVisibility(View.GONE);
                    }
                    holder.tvAddr.setText(d.getTitle());
                    holder.llItem.setTag(d);
                    holder.ivDelete.setTag(d);
                    // Delete works like the condition rows, over hashActions and sAction, and
                    // refreshes the outer adapter.
                    holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String mac = d.getMac();
                            if (datas.size() > 1) {
                                datas.remove(position);
                                hashActions.put(mac, datas);
                            } else {
                                datas.clear();
                                hashActions.remove(mac);
                                sAction.remove(mac);
                            }
                            if (aAdapter != null)
                                aAdapter.notifyDataSetChanged();
                            notifyDataSetChanged();
                        }
                    });

                    // Opens the execution screen in edit mode with all current actions, the first
                    // condition's equipmentType, the alarm catalogue and this action; the edited
                    // action returns under request 300 and replaces the one with the same id.
                    holder.llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String mac = d.getMac();
                            Intent intent = new Intent(LinkageDEditActivity.this, LinkageExecutionActivity.class);
                            if (hashActions != null && hashActions.size() > 0) {
                                CbSceneDetail temp = new CbSceneDetail();
                                temp.setHashActions(hashActions);
                                intent.putExtra("CbSceneDetail", temp);
                            }
                            if (sCondition != null && sCondition.size() > 0) {
                                if (hashConditions != null && hashConditions.size() > 0) {
                                    try {
                                        intent.putExtra("equipmentType", hashConditions.get(sCondition.get(0)).get(0).getEquipmentType());
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                            if (alarmData != null) {
                                intent.putExtra("AlarmType", alarmData);
                            }
                            intent.putExtra("mac", mac);
                            intent.putExtra("position", position);
                            intent.putExtra("Action", d);
                            intent.putExtra("isEdit", true);
                            startActivityForResult(intent, 300);
                        }
                    });
                }
            } catch (Exception ex) {

            }
            return view;
        }

        class ViewHolder {
            private TextView tvOc;
            private TextView tvAddr;
            private TextView tvAlarm;
            private ImageView ivDelete;
            private LinearLayout llItem;
        }
    }
}
