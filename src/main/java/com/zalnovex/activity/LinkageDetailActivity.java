/*
 * Shows the detail of one linkage scene: onCreate reads the scene id and alarm-type table from the
 * intent, then getDatas asks IntefaceManager for the scene and hands over the handler for the
 * reply. handlerMessage takes a CbSceneDetail from a message with what 1, copies its lists, maps
 * and scene into fields, rebuilds the key lists and header text, then refreshes both outer
 * adapters. ConditionAdapter and ActionAdapter show one row per map key, and each row fills a
 * nested ListView through ConditionListAdapter or ActionListAdapter with the entries stored under
 * that key. onResume reloads when StaticDatas.isRefresh is set, and editAction hands the loaded
 * scene to the edit screen.
 */
package com.zalnovex.activity;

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

import com.zalnovex.activity.databinding.ActLinkageDetailBinding;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmType;
import com.zalnovex.model.CbSceneDetail;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class LinkageDetailActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Binding created in onCreate by setContentView; every header view, both list views and the
     * loading overlay are reached through it.
     */
    private ActLinkageDetailBinding _Binding;

    /**
     * Receives the detail reply from sendCbSceneDetail; created in onCreate with this activity as
     * the receiver and emptied in onDestroy.
     */
    private HandlerUtil.HandlerMessage handler;

    private ConditionAdapter cAdapter;
    private ActionAdapter aAdapter;

    /**
     * Replaced in onCreate by the "sceneId" extra, which is null when the intent lacks it.
     */
    private String sceneId = "";

    /**
     * Both flat lists are cleared and refilled from each reply, so they never mix data from two
     * loads.
     */
    private List<CbSceneDetail.Action> actions = new ArrayList<CbSceneDetail.Action>();
    private List<CbSceneDetail.Condition> conditions = new ArrayList<CbSceneDetail.Condition>();

    /**
     * Group key to conditions, taken by reference from the reply; ConditionAdapter reads a row's
     * entries from here using the key at the same position in sCondition.
     */
    private HashMap<String, List<CbSceneDetail.Condition>> hashConditions = new HashMap<String, List<CbSceneDetail.Condition>>();
    private HashMap<String, List<CbSceneDetail.Action>> hashActions = new HashMap<String, List<CbSceneDetail.Action>>();

    /**
     * HashMap has no index, so the keys are copied into these lists to give the outer adapters
     * positions; row order follows the map's iteration order.
     */
    private List<String> sAction = new ArrayList<String>();
    private List<String> sCondition = new ArrayList<String>();

    private CbSceneDetail.Scene scene = null;

    private CbSceneDetail data = null;
    /**
     * Alarm code table from the intent; ActionListAdapter looks up alarm text in it, and
     * editAction forwards it unchanged.
     */
    private AlarmType alarmData = null;

    @Override
    public void handlerMessage(Message msg) {

        // Only what 1 is handled; any other message is ignored.
        switch (msg.what) {

            case 1: {
                // With a null obj the fields are left as they were, but the overlay is still
                // hidden and the lists redrawn with the previous data.
                if (msg.obj != null) {
                    data = (CbSceneDetail) msg.obj;
                    if (data != null) {

                        if (actions != null) {
                            actions.clear();
                        }

                        if (conditions != null) {
                            conditions.clear();
                        }

                        actions.addAll(data.getActions());
                        conditions.addAll(data.getConditions());
                        scene = data.getScene();
                        hashConditions = data.getHashConditions();
                        hashActions = data.getHashActions();

                        // Logic type defaults to 1 and is read from the first condition only; with
                        // no conditions the header shows linkage_condition1.
                        int ltype = 1;
                        if (data.getConditions() != null && data.getConditions().size() > 0) {
                            CbSceneDetail.Condition c = data.getConditions().get(0);
                            ltype = c.getLogicType();
                        }

                        // Key lists are rebuilt on each reply so getCount in the outer adapters
                        // matches the new maps; a null or empty map leaves its list empty and its
                        // list view with zero rows.
                        if (sAction != null) {
                            sAction.clear();
                        }

                        if (sCondition != null) {
                            sCondition.clear();
                        }

                        if (hashActions != null && hashActions.size() > 0) {
                            Set<String> a = hashActions.keySet();
                            for (String s : a) {
                                sAction.add(s);
                            }
                        }

                        if (hashConditions != null && hashConditions.size() > 0) {
                            Set<String> a = hashConditions.keySet();
                            for (String s : a) {
                                sCondition.add(s);
                            }
                        }

                        // Name and time ranges are set only when the reply carries a scene;
                        // otherwise the header keeps its earlier text.
                        if (scene != null) {
                            _Binding.tvName.setText(scene.getName());
                            _Binding.tvTime.setText(scene.getTimeRanges());
                        }

                        // 1 selects linkage_condition1; every other value, such as 2, selects
                        // linkage_condition2.
                        if (ltype == 1) {
                            _Binding.tvCondition.setText(getString(R.string.linkage_condition1));
                        } else {
                            _Binding.tvCondition.setText(getString(R.string.linkage_condition2));
                        }
                    }
                }

                // Hidden whatever the payload was, so the overlay shown by getDatas(true) does not
                // stay up.
                _Binding.rlLoading.setVisibility(View.GONE);

                // Notified after the key lists are rebuilt, so the adapters read the new sizes.
                if (cAdapter != null) {
                    cAdapter.notifyDataSetChanged();
                }

                if (aAdapter != null) {
                    aAdapter.notifyDataSetChanged();
                }

            }
            break;

        }
    }


    /*
     * get datas
     */
    private void getDatas(boolean showDialog) {
        // Only a true flag shows the overlay; handlerMessage hides it when the reply arrives.
        if (showDialog == true) {
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }

        // Sends the current sceneId; the handler is handed over so the reply comes back to
        // handlerMessage.
        IntefaceManager.sendCbSceneDetail(sceneId, handler);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_linkage_detail);

        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // Extras are read before init, because getDatas sends sceneId and the action rows need
        // alarmData.
        sceneId = getIntent().getStringExtra("sceneId");
        alarmData = (AlarmType) getIntent().getSerializableExtra("AlarmType");//获取报警代码

        // Must exist before init, since init calls getDatas, which passes this handler.
        handler = new HandlerUtil.HandlerMessage(this);

        init();
    }


    private void init() {

        cAdapter = new ConditionAdapter(this);
        _Binding.lvCondition.setAdapter(cAdapter);

        aAdapter = new ActionAdapter(this);
        _Binding.lvTask.setAdapter(aAdapter);

        getDatas(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen while the shared flag is true; the flag is not
        // reset here.
        if (StaticDatas.isRefresh == true) {
            getDatas(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops pending messages so handlerMessage does not run on a destroyed activity and touch
        // its binding.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Takes a View, as a layout onClick handler does; the scene extra is added only after a load,
     * so before the first reply the edit screen gets no CbSceneDetail.
     */
    public void editAction(View v) {
        Intent i = new Intent(this, LinkageDEditActivity.class);
        i.putExtra("AlarmType", alarmData);
        if (data != null) {
            i.putExtra("CbSceneDetail", data);
        }
        startActivity(i);
    }


    /**
     * Maps an electrical type code to its label; codes 1 to 5 and 13 have labels, and any other
     * code returns an empty string.
     */
    private String getElecType(int elecType) {
        String v = "";
        switch (elecType) {
            case 1://功率
                v = getString(R.string.linkage_type1);
                break;
            case 2://电流
                v = getString(R.string.linkage_type2);
                break;
            case 3:
                v = getString(R.string.linkage_type3);
                break;
            case 4://温度
                v = getString(R.string.linkage_type4);
                break;
            case 5:
                v = getString(R.string.linkage_type5);
                break;
            case 13://门禁
                v = getString(R.string.linkage_type6);
                break;
            default:
                break;
        }
        return v;
    }

    /**
     * Maps a calculation type 1 to 7 to its label string; any other value returns an empty string.
     */
    private String getCalcType(int calcType) {
        String v = "";
        switch (calcType) {
            case 1:

                v = getString(R.string.linkage_value1);
                break;
            case 2:

                v = getString(R.string.linkage_value2);
                break;
            case 3:

                v = getString(R.string.linkage_value3);
                break;
            case 4:

                v = getString(R.string.linkage_value4);
                break;
            case 5:

                v = getString(R.string.linkage_value5);
                break;
            case 6:

                v = getString(R.string.linkage_value6);
                break;
            case 7:

                v = getString(R.string.linkage_value7);
                break;
            default:
                break;
        }
        return v;
    }

    /**
     * Unit suffix for types 1 to 5; 13 and unknown codes get an empty string, so a door condition
     * line ends with its value and a space.
     */
    private String getElecTypeUnit(int elecType) {
        String v = "";
        switch (elecType) {
            case 1://功率
                v = "W";
                break;
            case 2://电流
                v = "A";
                break;
            case 3:
                v = "mA";
                break;
            case 4://温度
                v = "℃";
                break;
            case 5:
                v = "V";
                break;


            default:
                break;
        }
        return v;
    }


    /**
     * Outer action list with one row per key in sAction; each row shows the device of the group
     * and a nested list of its actions.
     */
    public class ActionAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        private Context context;

        public ActionAdapter(Context mcontext) {
            this.layoutInflater = LayoutInflater.from(mcontext);
            this.context = mcontext;
        }

        @Override
        public int getCount() {
            // Size of the key list, not of the flat actions list, so one row is drawn per group.
            if (sAction != null && sAction != null) {
                return sAction.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the group key string, not an Action.
            return sAction.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the cell is sized by the ListView and not by its
                // root layout attributes.
                convertView = layoutInflater.inflate(R.layout.linkage_detail1_cell, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.lvList = (ListView) convertView.findViewById(R.id.lvList);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Any exception while binding is swallowed, and the view is returned as it stands.
            try {
                if (sAction != null) {
                    String key = sAction.get(position);
                    List<CbSceneDetail.Action> d = hashActions.get(key);
                    if (d != null && d.size() > 0) {

                        // Header text is "macName(mac)" taken from the first action of the group;
                        // for example, name Pump and mac 01 give "Pump(01)".
                        holder.tvName.setText(d.get(0).getMacName() + "(" + d.get(0).getMac() + ")");

                        // A new nested adapter is built on every bind, so a recycled row always
                        // shows the actions of its current key.
                        ActionListAdapter ad = new ActionListAdapter(context, d);
                        holder.lvList.setAdapter(ad);
                    }
                }


            } catch (Exception e) {
            }


            return convertView;
        }

        class ViewHolder {
            private TextView tvName;
            private ListView lvList;
        }
    }

    /**
     * Outer condition list, built the same way as ActionAdapter, but over sCondition and
     * hashConditions.
     */
    public class ConditionAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;

        private Context context;

        public ConditionAdapter(Context mcontext) {
            this.layoutInflater = LayoutInflater.from(mcontext);
            this.context = mcontext;
        }

        @Override
        public int getCount() {
            if (sCondition != null && sCondition != null) {
                return sCondition.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the group key string, not a Condition.
            return sCondition.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.linkage_detail1_cell, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.lvList = (ListView) convertView.findViewById(R.id.lvList);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            try {
                if (sCondition != null) {
                    String key = sCondition.get(position);
                    List<CbSceneDetail.Condition> d = hashConditions.get(key);
                    if (d != null && d.size() > 0) {

                        // Header is "macName(mac)" of the first condition in the group.
                        holder.tvName.setText(d.get(0).getMacName() + "(" + d.get(0).getMac() + ")");

                        ConditionListAdapter ad = new ConditionListAdapter(context, d);
                        holder.lvList.setAdapter(ad);

                    }
                }
            } catch (Exception e) {
            }


            return convertView;
        }

        class ViewHolder {
            private TextView tvName;
            private ListView lvList;
        }
    }


    /**
     * Nested list of one group's conditions; the text of each row is chosen by the condition's
     * equipment type string.
     */
    public class ConditionListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<CbSceneDetail.Condition> datas;

        public ConditionListAdapter(Context mcontext, List<CbSceneDetail.Condition> data) {
            this.layoutInflater = LayoutInflater.from(mcontext);
            this.datas = data;
        }

        @Override
        public int getCount() {
            // Counts the list handed in by ConditionAdapter; a null list gives zero rows.
            if (datas != null && datas != null) {
                return datas.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.linkage_detail2_cell, null);
                holder.tvAlarm = (TextView) convertView.findViewById(R.id.tvAlarm);
                holder.llTag = (LinearLayout) convertView.findViewById(R.id.llTag);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                holder.tvValue = (TextView) convertView.findViewById(R.id.tvValue);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            try {
                if (datas != null && datas.size() > 0) {
                    CbSceneDetail.Condition d = datas.get(position);

                    // Types "1" and "2" show title and value and hide the alarm line. The
                    // comparison word defaults to linkage_wait, with compType 1 choosing
                    // linkage_big and 2 choosing linkage_small.
                    if (d.getEquipmentType().equals("1") || d.getEquipmentType().equals("2")) {
                        //告警状态
                        //设备类型 2电流,1功率
                        holder.llTag.setVisibility(View.VISIBLE);
                        holder.tvAlarm.setVisibility(View.GONE);

                        String comp = getString(R.string.linkage_wait);
                        if (d.getCompType() == 1) {
                            comp = getString(R.string.linkage_big);
                        } else if (d.getCompType() == 2) {
                            comp = getString(R.string.linkage_small);
                        }
                        holder.tvTitle.setText(d.getTitle());

                        // Type 13 is a door state: the value reads mac_he only when compValue is
                        // exactly "true"; null or any other text gives mac_fen.
                        if (d.getElecType() == 13) {
                            String value = getString(R.string.mac_fen);
                            if (d.getCompValue() != null && d.getCompValue().equals("true") == true) {
                                value = getString(R.string.mac_he);
                            }

                            holder.tvValue.setText(getElecType(d.getElecType()) + " " + getCalcType(d.getCalcType()) + " " + getString(R.string.linkage_in) + " " + value + " " + getElecTypeUnit(d.getElecType()));
                        } else {
                            // The unit follows the value with no space: elecType 1, compType 1 and
                            // compValue "100" give the type1 label, the calc label, the big word,
                            // then "100W".
                            holder.tvValue.setText(getElecType(d.getElecType()) + " " + getCalcType(d.getCalcType()) + " " + comp + " " + d.getCompValue() + getElecTypeUnit(d.getElecType()));
                        }
                    } else if (d.getEquipmentType().equals("11")) {
                        //温湿度
                        //设备类型 11
                        String comp = getString(R.string.linkage_lower);
                        // compType 1 selects the upper bound word; every other value selects the
                        // lower one.
                        if (d.getCompType() == 1) {
                            comp = getString(R.string.linkage_upper);
                        }

                        // elecType 4 reads as temperature in ℃; any other elecType is treated as
                        // humidity in %RH, for example compValue 60 gives the lower word plus
                        // "60%RH".
                        if (d.getElecType() == 4) {
                            holder.tvTitle.setText(getString(R.string.alarm_wd));
                            holder.tvValue.setText(comp + d.getCompValue() + "℃");
                        } else {
                            holder.tvTitle.setText(getString(R.string.alarm_sd));
                            holder.tvValue.setText(comp + d.getCompValue() + "%RH");
                        }
                        holder.llTag.setVisibility(View.VISIBLE);
                        holder.tvAlarm.setVisibility(View.GONE);

                    } else if (d.getEquipmentType().equals("7") || d.getEquipmentType().equals("13")) {
                        //设备类型 7、13
                        //告警状态

                        holder.llTag.setVisibility(View.GONE);
                        // Alarm-only types hide the value block and show a single alarm text.
                        holder.tvAlarm.setVisibility(View.VISIBLE);

                        // typeNumber 9000 shows the device fault text; other numbers show
                        // linkage_rqbj for both type 7 and type 13.
                        if (d.getTypeNumber() == 9000) {
                            holder.tvAlarm.setText(getString(R.string.linkage_sbgzbj));
                        } else {
                            if (d.getEquipmentType().equals("7")) {
                                holder.tvAlarm.setText(getString(R.string.linkage_rqbj));
                            } else {
                                holder.tvAlarm.setText(getString(R.string.linkage_rqbj));
                            }
                        }
                    } else if (d.getEquipmentType().equals("6") || d.getEquipmentType().equals("10")) {
                        //设备类型 6、10
                        holder.llTag.setVisibility(View.GONE);
                        holder.tvAlarm.setVisibility(View.VISIBLE);

                        // Same 9000 rule as above; other numbers show linkage_ywbj.
                        if (d.getTypeNumber() == 9000) {
                            holder.tvAlarm.setText(getString(R.string.linkage_sbgzbj));
                        } else {
                            holder.tvAlarm.setText(getString(R.string.linkage_ywbj));

                        }

                    }else if (d.getEquipmentType().equals("14")) {//光照度
                        // Illuminance uses the same compType rule as type 11, with a fixed title
                        // and "lx" after the value.
                        holder.llTag.setVisibility(View.VISIBLE);
                        holder.tvAlarm.setVisibility(View.GONE);

                        String comp = getString(R.string.linkage_lower);
                        if (d.getCompType() == 1) {
                            comp = getString(R.string.linkage_upper);
                        }
                            holder.tvTitle.setText( getString(R.string.s_gzd));
                            holder.tvValue.setText(comp + d.getCompValue() + "lx");

                    }
                }
            } catch (Exception e) {
            }


            return convertView;
        }

        class ViewHolder {
            private LinearLayout llTag;
            private TextView tvAlarm;
            private TextView tvTitle;
            private TextView tvValue;

        }
    }


    /**
     * Nested list of one group's actions, showing the switch action, an optional alarm name and
     * the action title.
     */
    public class ActionListAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private List<CbSceneDetail.Action> datas;


        public ActionListAdapter(Context mcontext, List<CbSceneDetail.Action> data) {
            this.layoutInflater = LayoutInflater.from(mcontext);
            this.datas = data;
        }

        @Override
        public int getCount() {
            // Counts the list handed in by ActionAdapter; a null list gives zero rows.
            if (datas != null && datas != null) {
                return datas.size();
            }

            return 0;
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.linkage_detail3_cell, null);

                holder.tvOc = (TextView) convertView.findViewById(R.id.tvOc);
                holder.tvAddr = (TextView) convertView.findViewById(R.id.tvAddr);
                holder.tvAlarm = (TextView) convertView.findViewById(R.id.tvAlarm);
                holder.ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                if (datas != null && datas.size() > 0) {
                    CbSceneDetail.Action d = datas.get(position);

                    String title = "";
                    // A null or empty action type shows mac_no in grey and clears the alarm text.
                    String aType = d.getActionType();
                    if (aType != null && aType.length() > 0) {
                        // A nonzero alarm number is looked up in alarmData by its decimal string,
                        // for example 12 becomes key "12"; a missing table or key is caught,
                        // leaving the title empty.
                        if (d.getAlarmTypeNo() != 0) {
                            try {
                                title = alarmData.getHashAlarm().get("" + d.getAlarmTypeNo()).getInfo();
                            } catch (Exception e) {
                            }
                        }
                        // Checked by substring, "1" before "2", so a type containing both digits
                        // shows the open text in red; "2" alone shows green, and anything else
                        // shows grey.
                        if (aType != null && aType.indexOf("1") != -1) {//1是分闸，2是合闸
                            holder.tvOc.setText(getString(R.string.mac_fen));
                            holder.tvOc.setTextColor(0xFFE03C3A);
                        } else if (aType != null && aType.indexOf("2") != -1) {
                            holder.tvOc.setText(getString(R.string.mac_he));
                            holder.tvOc.setTextColor(0xFF0DD667);
                        } else {
                            holder.tvOc.setText(getString(R.string.mac_no));
                            holder.tvOc.setTextColor(0xFF666666);
                        }

                        holder.tvAlarm.setText(title);
                    } else {
                        holder.tvOc.setText(getString(R.string.mac_no));
                        holder.tvOc.setTextColor(0xFF666666);
                        holder.tvAlarm.setText("");
                    }

                    // The alarm line is shown only when a non-empty alarm name was found.
                    if (title == null || title.length() < 1) {
                        holder.tvAlarm.setVisibility(View.GONE);
                    } else {
                        holder.tvAlarm.setVisibility(View.VISIBLE);
                    }

                    // Set in both branches above, so every bound row shows the action's title.
                    holder.tvAddr.setText(d.getTitle());
                }
            } catch (Exception e) {
            }

            return convertView;
        }

        class ViewHolder {
            private TextView tvOc;
            private TextView tvAddr;
            private TextView tvAlarm;
            private ImageView ivDelete;
        }
    }
}
