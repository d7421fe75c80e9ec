/*
 * Shows a full-width drop-down list of alarm types under an anchor view, with three tab buttons
 * that switch the list between the "allalarm", "alarms" and "warns" entries of a map the caller
 * supplies. The constructor builds the whole popup once, and show() then toggles it open or shut.
 * Opening and closing also swap the anchor's arrow icon and text color, and each close path
 * restores them. Picking a row stores its type number in alarm, reports it with the row's info and
 * position to the registered listener, and closes the popup.
 */
package com.zalnovex.view;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.AlarmPopupAdapter;
import com.zalnovex.interfaces.ListPopupThreeListener;
import com.zalnovex.model.AlarmTypeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlarmPopupWindow {

    private Context context;
    private View parent;
    private PopupWindow popup;
    private TextView textView;
    private ImageView iconView;
    /**
     * Optional; when it is null, a row click still closes the popup but reports nothing.
     */
    private ListPopupThreeListener popupListener = null;

    private AlarmPopupAdapter adapter;
    private int  height=0;
    /**
     * Chooses the icon pair: 1 uses the ic_arrow drawables, and any other value uses the ic_black
     * ones.
     */
    private int  arrow=1;
    /**
     * Holds the type number of the last picked row as a string; its starting value is also handed
     * to the adapter.
     */
    private String alarm="";

    /**
     * The item click handler indexes this list by position, and the tab handlers replace it with
     * another map entry, so it has to be the same list the adapter is showing.
     */
    public List<AlarmTypeData> datas= new ArrayList<AlarmTypeData>();
    private HashMap<String, List<AlarmTypeData>> hashAlarms= new HashMap<String,List<AlarmTypeData>>();

    /**
     * height is passed straight to the PopupWindow as its height, while the width always matches
     * the parent.
     */
    public AlarmPopupWindow(Context context,View parent, HashMap<String, List<AlarmTypeData>> hashMap, int height, String alarm, TextView textView, ImageView iconView)
    {
        this.context = context;
        this.parent  = parent;
        this.hashAlarms = hashMap;
        this.textView = textView;
        this.iconView = iconView;
        this.alarm = alarm;
        this.height = height;

        initMuenPopupMenu();
    }

    private void initMuenPopupMenu()
    {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.pop_alarms, null);
        ListView listView = (ListView) view.findViewById(R.id.lvList);
        listView.setOnItemClickListener(itemClickListener);

        // Starts on the "allalarm" entry to match the default tab. A null map leaves the empty
        // list, and a map without that key sets datas to null.
        if (hashAlarms!=null)
            datas = hashAlarms.get("allalarm");
        adapter  = new AlarmPopupAdapter(context,this,alarm);
        listView.setAdapter(adapter);
        listView.measure(0, 0);

        final TextView btnAllAlarm = (TextView)view.findViewById(R.id.btnAllAlarm);
        final TextView btnAlarm    = (TextView)view.findViewById(R.id.btnAlarm);
        final TextView btnPreAlarm = (TextView)view.findViewById(R.id.btnPreAlarm);

        // The true argument makes the popup focusable, so together with outside touch it closes on
        // a tap outside or on the back key, and the dismiss listener below then resets the anchor.
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height,true);
        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (arrow==1){
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                }else{
                    iconView.setImageResource(R.drawable.ic_black_lower);
                }
                textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
            }
        });

        // Tapping the dim area closes the popup; onDismiss runs afterwards as well, so the anchor
        // is reset twice with the same values.
        view.findViewById(R.id.llDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrow==1){
                    iconView.setImageResource(R.drawable.ic_arrow_lower);
                }else{
                    iconView.setImageResource(R.drawable.ic_black_lower);
                }
                textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
                popup.dismiss();
            }
        });

        // Each tab handler highlights its own button, greys the other two, points datas at its map
        // key and refreshes the list; the three handlers differ only in button and key.
        btnAllAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAllAlarm.setTextColor(0xFF1C57FF);
                btnAlarm.setTextColor(0xFF999999);
                btnPreAlarm.setTextColor(0xFF999999);
                btnAllAlarm.setBackgroundColor(0xFFFFFFFF);
                btnAlarm.setBackgroundColor(0xFFF3F4F6);
                btnPreAlarm.setBackgroundColor(0xFFF3F4F6);

                if (hashAlarms!=null)
                    datas =  hashAlarms.get("allalarm");
                if (adapter!=null)
                    adapter.notifyDataSetChanged();
            }
        });
        btnAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAllAlarm.setTextColor(0xFF999999);
                btnAlarm.setTextColor(0xFF1C57FF);
                btnPreAlarm.setTextColor(0xFF999999);
                btnAllAlarm.setBackgroundColor(0xFFF3F4F6);
                btnAlarm.setBackgroundColor(0xFFFFFFFF);
                btnPreAlarm.setBackgroundColor(0xFFF3F4F6);

                if (hashAlarms!=null)
                    datas =  hashAlarms.get("alarms");
                if (adapter!=null)
                    adapter.notifyDataSetChanged();
            }
        });
        btnPreAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAllAlarm.setTextColor(0xFF999999);
                btnAlarm.setTextColor(0xFF999999);
                btnPreAlarm.setTextColor(0xFF1C57FF);
                btnAllAlarm.setBackgroundColor(0xFFF3F4F6);
                btnAlarm.setBackgroundColor(0xFFF3F4F6);
                btnPreAlarm.setBackgroundColor(0xFFFFFFFF);

                if (hashAlarms!=null)
                    datas =  hashAlarms.get("warns");
                if (adapter!=null)
                    adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Toggles the popup: an open one is closed and the anchor reset, and a closed one opens below
     * parent with the up icon and the tab_select text color. Nothing happens if popup was never
     * built.
     */
    public void show() {
        if (popup==null)
            return;

        if(popup.isShowing()){
            if (arrow==1){
                iconView.setImageResource(R.drawable.ic_arrow_lower);
            }else{
                iconView.setImageResource(R.drawable.ic_black_lower);
            }
            textView.setTextColor(context.getResources().getColor(R.color.c_text_333));
            popup.dismiss();
        }else{
            if (arrow==1){
                iconView.setImageResource(R.drawable.ic_arrow_upper);
            }else{
                iconView.setImageResource(R.drawable.ic_black_upper);
            }
            textView.setTextColor(context.getResources().getColor(R.color.tab_select));

            // The overload that takes a gravity exists from API level 19, so older devices use the
            // three-argument form.
            if (Build.VERSION.SDK_INT >=19)
                popup.showAsDropDown(parent, 0, 0,Gravity.BOTTOM);
            else
                popup.showAsDropDown(parent, 0, 0);
        }
    }

    /**
     * Rows are read from datas rather than from the adapter, so position must index datas
     * directly.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Appending an empty string turns the type number into text; a type number of 8 makes
            // alarm "8".
            alarm = datas.get(position).getTypeNumber()+"";
            String strAlarmValue = datas.get(position).getInfo();

            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
            if (popupListener!=null){
                popupListener.onPopupListener(alarm,strAlarmValue,position);
            }
            // Closing here triggers the dismiss listener, which resets the anchor's icon and text
            // color.
            popup.dismiss();
        }
    };

    /**
     * The listener is read only when a row is clicked, so it may be set any time after
     * construction.
     */
    public void setListPopupListener(ListPopupThreeListener listener) {
        popupListener = listener;
    }
}
