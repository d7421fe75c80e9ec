/*
 * Lists rooms in the order of the rooms key list, looking each key up in roomDatas to show
 * "room(mac)" and a check mark. The host activity's mac field marks the chosen device: the row
 * whose mac equals it is drawn selected. The caller fills the public lists and maps directly and
 * must set both rooms and roomDatas before the list is shown.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.DevicesActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.RoomData;

import java.util.HashMap;
import java.util.List;

public class DevicesAdapter extends BaseAdapter {
    public HashMap<String, RoomData> roomDatas;
    public List<String> rooms;
    public HashMap<String, RoomData> searchRoomDatas;
    public List<String> searchRooms;

    private DevicesActivity activity;
    private LayoutInflater layoutInflater;

    public DevicesAdapter(Context context) {
        this.layoutInflater = LayoutInflater.from(context);

        // The context must be a DevicesActivity, or this cast throws ClassCastException; every
        // bind reads its mac field.
        activity = (DevicesActivity) context;
    }

    public int getCount() {
        // A null key list yields zero rows, so getView is not reached until rooms is set.
        if (rooms != null)
            return rooms.size();
        else
            return 0;
    }

    public Object getItem(int position) {
        if (rooms != null)
            return rooms.get(position);
        else
            return null;
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = layoutInflater.inflate(R.layout.cycle_cell,
                    null);
            holder.itemView = (LinearLayout) convertView.findViewById(R.id.itemselect);
            holder.textView = (TextView) convertView.findViewById(R.id.text);
            holder.checkView = (ImageView) convertView.findViewById(R.id.check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // roomDatas is not null-checked here, so it must be set whenever rooms is.
        String keyString = rooms.get(position);

        // A key that is missing from the map leaves the reused row's text, check state and tag
        // unchanged.
        if (roomDatas.containsKey(keyString)) {
            RoomData roomData = roomDatas.get(keyString);
            String room = roomData.getRoom();
            String mac = roomData.getMac();
            String text = room + "(" + mac + ")";

            holder.textView.setText(text);
            // The comparison starts from the row's mac, so a RoomData with a null mac throws when
            // activity.mac is set.
            if (activity.mac != null && mac.equals(activity.mac))
                holder.checkView.setSelected(true);
            else
                holder.checkView.setSelected(false);
            // Attaches the RoomData to the row layout, so the object can be read back from the
            // view.
            holder.itemView.setTag(roomData);
        }

        return convertView;

    }

    class ViewHolder {
        private LinearLayout itemView;
        private TextView textView;
        private ImageView checkView;
    }

}
