/*
 * Fills each row of a list or grid with one RealLoopData item's realtime reading. getView reuses
 * inflated rows through ViewHolder and blanks missing limit and reading strings. It then chooses
 * the labels, value text, icon visibility and number colour by the item's loop type string. For
 * several types the icon and colour come from setStateimg, which reads one character of the alarm
 * value's binary string, chosen by type. Types 44, 17 and 18 instead take their state from whether
 * the data category is empty, and getLoopName turns type strings into display names.
 */
package com.zalnovex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;

import java.util.List;

/***********************************************
 * 设备回路适配器
 ************************************************/
public class RealtimeLoopAdapter extends BaseAdapter {
    /**
     * Used for every getString label lookup in getView, setStateimg and getLoopName, as well as
     * for building the inflater.
     */
    private Context activity;
    private LayoutInflater layoutInflater;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * the next time the list view asks for rows.
     */
    public RealtimeLoopAdapter(Context activity, List<RealLoopData> data) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        datas = data;
    }

    /**
     * Backing list for getCount, getItem and getView; a null list makes getCount throw.
     */
    private List<RealLoopData> datas;

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the recycled view's tag is reused, so every field below must be rewritten per row.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root layout parameters are not resolved against
            // the list.
            convertView = layoutInflater.inflate(R.layout.gv_item_realtimeloop, null);
            holder.ivRealtimeloopState = convertView.findViewById(R.id.iv_realtimeloop_state);
            holder.tvRealtimeloopType = convertView.findViewById(R.id.tv_realtimeloop_type);
            holder.tvRealtimeloopAlarm = convertView.findViewById(R.id.tv_realtimeloop_alarm);
            holder.tvRealtimeloopNumber = convertView.findViewById(R.id.tv_realtimeloop_number);
            holder.tvTypeName = convertView.findViewById(R.id.tvTypeName);
            // The tag is what lets the recycled branch recover the holder without repeating the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RealLoopData realLoopData = datas.get(position);
        // Any exception in the block below is swallowed, and the view is returned with whatever
        // had been set before the throw.
        try {
            String loopAlarmUpper = realLoopData.getAlarmUpperLimt();
            String loopDetectValue = realLoopData.getDetectValue();
            String loopAlarmLower = realLoopData.getAlarmLowerLimit();
            // A null value, an empty string and the literal text "null" are all shown as blank, so
            // an upper limit of "null" with reading "12" prints " / 12 / " instead of the word
            // null.
            if (loopAlarmUpper == null || loopAlarmUpper.length() < 1 || loopAlarmUpper.equals("null")) {
                loopAlarmUpper = "";
            }
            if (loopAlarmLower == null || loopAlarmLower.length() < 1 || loopAlarmLower.equals("null")) {
                loopAlarmLower = "";
            }
            if (loopDetectValue == null || loopDetectValue.length() < 1 || loopDetectValue.equals("null")) {
                loopDetectValue = "";
            }
            // A null loop type makes this string switch throw, which the catch below absorbs.
            switch (realLoopData.getLoopType()) {
                case "0":
                    // The icon is hidden, yet setStateimg still sets its image and colour and, for
                    // this type, also replaces the number text with a normal or alarm label.
                    holder.ivRealtimeloopState.setVisibility(View.GONE);
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value4));
                    holder.tvRealtimeloopType.setText(activity.getString(R.string.loop_yw) + realLoopData.getLoopAddr());
                    setStateimg(holder, "0", realLoopData.getAlarmValue());
                    break;
                case "1":
                    holder.ivRealtimeloopState.setVisibility(View.VISIBLE);
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value3));
                    holder.tvRealtimeloopType.setText(activity.getString(R.string.loop_dy) + realLoopData.getLoopAddr());
                    // Prints upper / reading / lower followed by the unit, e.g. 250, 220, 180 and
                    // V give "250 / 220 / 180V"; the unit is not blanked, so a null unit prints as
                    // "null".
                    holder.tvRealtimeloopNumber.setText(loopAlarmUpper + " / " + loopDetectValue + " / " + loopAlarmLower + realLoopData.getUnit());
                    setStateimg(holder, "1", realLoopData.getAlarmValue());
                    break;
                case "44":
                    holder.ivRealtimeloopState.setVisibility(View.VISIBLE);
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value3));
                    holder.tvRealtimeloopType.setText(activity.getString(R.string.loop_wd1));
                    holder.tvRealtimeloopNumber.setText(loopAlarmUpper + " / " + loopDetectValue + " / " + loopAlarmLower + realLoopData.getUnit());
                    // For this type and for 17 and 18 the text size is set to 15, and the state
                    // ignores the alarm value: an empty or null data category gives ic_state_aq
                    // with 0xff4cbd8b, and any other category gives ic_state_bj with 0xffd66969.
                    holder.tvRealtimeloopNumber.setTextSize(15);
                    // 数据类别非空时显示报警状态
                    if (realLoopData.getDataCategory() == null || realLoopData.getDataCategory().length() <= 0) {
                        holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                        holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                    } else {
                        holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_bj);
                        holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
                    }
                    break;
                case "17":
                    // Same layout and category-based state as type 44, differing only in the type
                    // label.
                    holder.ivRealtimeloopState.setVisibility(View.VISIBLE);
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value3));
                    holder.tvRealtimeloopType.setText(activity.getString(R.string.loop_yl));
                    holder.tvRealtimeloopNumber.setText(loopAlarmUpper + " / " + loopDetectValue + " / " + loopAlarmLower + realLoopData.getUnit());
                    holder.tvRealtimeloopNumber.setTextSize(15);
                    // 数据类别非空时显示报警状态
                    if (realLoopData.getDataCategory() == null || realLoopData.getDataCategory().length() <= 0) {
                        holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                        holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                    } else {
                        holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_bj);
                        holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
                    }
                    break;
                case "18":
                    holder.ivRealtimeloopState.setVisibility(View.VISIBLE);
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value3));
                    holder.tvRealtimeloopType.setText(activity.getString(R.string.loop_yw1));
                    holder.tvRealtimeloopNumber.setText(loopAlarmUpper + " / " + loopDetectValue + " / " + loopAlarmLower + realLoopData.getUnit());
                    holder.tvRealtimeloopNumber.setTextSize(15);
                    // 数据类别非空时显示报警状态
                    if (realLoopData.getDataCategory() == null || realLoopData.getDataCategory().length() <= 0) {
                        holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                        holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                    } else {
                        holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_bj);
                        holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
                    }
                    break;
                case "40":
                    holder.ivRealtimeloopState.setVisibility(View.GONE);
                    // The reading is shown as a percentage, and the safe image is set even though
                    // the icon is hidden.
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value1));
                    holder.tvRealtimeloopType.setText(activity.getString(R.string.loop_dcdl));
                    holder.tvRealtimeloopNumber.setText(loopDetectValue + "%");
                    holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                    holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                    break;
                case "42":
                    holder.ivRealtimeloopState.setVisibility(View.GONE);
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value1));
                    holder.tvRealtimeloopType.setText(activity.getString(R.string.loop_nd));
                    holder.tvRealtimeloopNumber.setText(loopDetectValue + "%");
                    holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                    holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                    break;
                case "45":
                    holder.ivRealtimeloopState.setVisibility(View.GONE);
                    // Types 45 and 46 set no image or number colour, so the number keeps whatever
                    // colour the view already had.
                    L.i("信号强度===" + getLoopName(realLoopData.getLoopType()));
                    holder.tvRealtimeloopType.setText(getLoopName(realLoopData.getLoopType()));
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value1));
                    holder.tvRealtimeloopNumber.setText(loopDetectValue + "%");
                    break;
                case "46":
                    holder.ivRealtimeloopState.setVisibility(View.GONE);
                    L.i("感烟电压===" + getLoopName(realLoopData.getLoopType()));
                    holder.tvRealtimeloopType.setText(getLoopName(realLoopData.getLoopType()));
                    holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value1));
                    // The suffix is a fixed "V" rather than the item's unit.
                    holder.tvRealtimeloopNumber.setText(loopDetectValue + "V");
                    break;
                default:
                    // Every other type goes through here, with its label taken from getLoopName.
                    String loopType = realLoopData.getLoopType();
                    String loopTypeName = getLoopName(realLoopData.getLoopType());
                    // These listed types show only the bare reading and unit, with the icon hidden
                    // and no state colouring.
                    if (loopType.equals("32") || loopType.equals("33") || loopType.equals("34") || loopType.equals("35") ||
                            loopType.equals("40") || loopType.equals("41") ||
                            loopType.equals("42") || loopType.equals("17") || loopType.equals("18")) {
                        holder.ivRealtimeloopState.setVisibility(View.GONE);
                        holder.tvRealtimeloopType.setText(loopTypeName);
                        holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value1));
                        holder.tvRealtimeloopNumber.setText(loopDetectValue + realLoopData.getUnit());
                    } else {
                        holder.ivRealtimeloopState.setVisibility(View.VISIBLE);
                        holder.tvRealtimeloopType.setText(loopTypeName + realLoopData.getLoopAddr());
                        holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value2));
                        holder.tvRealtimeloopNumber.setText(loopDetectValue + " / " + loopAlarmUpper + realLoopData.getUnit());
                        // The safe state is set first so that a type with no checked bit in
                        // setStateimg, or with that bit clear, ends up showing ic_state_aq.
                        holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                        holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                        setStateimg(holder, realLoopData.getLoopType(), realLoopData.getAlarmValue());
                        // Type 4 with data category "1" is relabelled as loop_wd1 and shows only
                        // the reading; a null category throws here, and the catch leaves the row
                        // as setStateimg left it.
                        if (realLoopData.getDataCategory().equals("1") && realLoopData.getLoopType().equals("4")) {
                            holder.ivRealtimeloopState.setVisibility(View.GONE);
                            holder.tvRealtimeloopType.setText(activity.getString(R.string.loop_wd1));
                            holder.tvRealtimeloopAlarm.setText(activity.getString(R.string.loop_value1));
                            holder.tvRealtimeloopNumber.setText(loopDetectValue + realLoopData.getUnit());
                        }
                    }
                    break;
            }
        } catch (Exception e) {
        }


        // Returned even after a swallowed exception, so the row is never null.
        return convertView;
    }

    /**
     * Chooses the icon and colour from a numeric value. For any s other than "1" it uses fixed
     * bands: below 40 is safe, strictly between 40 and 70 gives ic_state_yb, and everything else,
     * including exactly 40, gives a type-specific alarm icon. For s "1" it compares against max
     * and min instead, so a value equal to a bound still counts as safe.
     */
    private void setStateImage(float value, float min, float max, String s, ViewHolder holder) {
        if (!s.equals("1")) {
            if (value < 40) {
                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
            } else if (value > 40 && value < 70) {
                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_yb);
                holder.tvRealtimeloopNumber.setTextColor(0xffffc000);
            } else {
                // Types 2, 8 and 4 each have their own alarm image, and any other type falls back
                // to ic_state_fx, always with the alarm colour.
                if (s.equals("2")) {
                    holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_ld);
                } else if (s.equals("8")) {
                    holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_gl);
                } else if (s.equals("4")) {
                    holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_cw);
                } else {
                    holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_fx);
                }
                holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
            }
        } else {
            // Above max gives ic_state_gy, below min gives ic_state_qy, and both use the alarm
            // colour.
            if (value > max)  {
                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_gy);
                holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
            } else if (value < min) {
                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_qy);
                holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
            } else {
                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
            }
        }
    }

    /**
     * Caches the row's views once per inflated row so that getView can rewrite them on every bind.
     */
    class ViewHolder {
        private ImageView ivRealtimeloopState;
        private TextView tvRealtimeloopType;
        private TextView tvRealtimeloopAlarm;
        private TextView tvRealtimeloopNumber;
        private TextView tvTypeName;
    }

    /**
     * Sets the icon and number colour for one row from the integer alarm value, and for type 0
     * also sets the number text. Only the types 1, 8, 4, 2 and 0 can change anything while the
     * string is long enough; any other type leaves the view as the caller set it.
     */
    private void setStateimg(ViewHolder holder, String type, int value) {
        // 报警值的7位二进制形式, 按回路类型检查对应的位
        String alarmStr = Tooles.getBinaryByDecimal(value, 7);
        // Character positions are inspected only when the converted string has at least seven
        // characters; a shorter result is treated as the normal state.
        if (alarmStr.length() > 6) {
            // Each type is tied to one character index: type 1 to index 1, 8 to 3, 4 to 4, 2 to 5
            // and 0 to 6. Because of this, at most one case acts per call, e.g. type 8 with '1' at
            // index 3 gives ic_state_bj and the alarm colour.
            for (int i = 0; i < 7; i++) {
                switch (i) {
                    case 1:
                        if (type.equals("1")) {
                            String s = alarmStr.charAt(i) + "";
                            if (s.equals("1")) {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_bj);
                                holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
                            } else {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                                holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                            }
                        }
                        break;
                    case 3:
                        if (type.equals("8")) {
                            String s = alarmStr.charAt(i) + "";
                            if (s.equals("1")) {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_bj);
                                holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
                            } else {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                                holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                            }
                        }
                        break;
                    case 4:
                        if (type.equals("4")) {
                            String s = alarmStr.charAt(i) + "";
                            if (s.equals("1")) {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_bj);
                                holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
                            } else {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                                holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                            }
                        }
                        break;
                    case 5:
                        if (type.equals("2")) {
                            String s = alarmStr.charAt(i) + "";
                            if (s.equals("1")) {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_bj);
                                holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
                            } else {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                                holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                            }
                        }
                        break;
                    case 6:
                        // Type 0 also replaces the number text, so this row shows a status word
                        // rather than a reading.
                        if (type.equals("0")) {
                            String s = alarmStr.charAt(i) + "";
                            if (s.equals("1")) {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_bj);
                                holder.tvRealtimeloopNumber.setTextColor(0xffd66969);
                                holder.tvRealtimeloopNumber.setText(activity.getString(R.string.security_legend7));
                            } else {
                                holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
                                holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
                                holder.tvRealtimeloopNumber.setText(activity.getString(R.string.mac_normal));
                            }
                        }
                        break;
                    default:
                        break;
                }

            }

        } else {
            //正常状态
            holder.ivRealtimeloopState.setImageResource(R.drawable.ic_state_aq);
            holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);

            // In the short-string branch, type 0 still gets the normal label so its number text is
            // always written.
            if (type.equals("0")) {
                holder.tvRealtimeloopNumber.setText(activity.getString(R.string.mac_normal));
                holder.tvRealtimeloopNumber.setTextColor(0xff4cbd8b);
            }
        }
    }

    /**
     * Maps a loop type string to its display label, with R.string.loop_qt for any type not listed.
     * A null argument throws in the string switch; getView calls this only inside its try block.
     */
    private String getLoopName(String loopAlarmType) {
        String loopName = activity.getString(R.string.loop_qt);
        switch (loopAlarmType) {
            case "0":
                loopName = activity.getString(R.string.loop_yw);
                break;
            case "1":
                loopName = activity.getString(R.string.loop_dy);
                break;
            case "2":
                loopName = activity.getString(R.string.loop_ld);
                break;
            case "4":
                loopName = activity.getString(R.string.loop_wd);
                break;
            case "8":
                loopName = activity.getString(R.string.loop_dl);
                break;
            case "18":
                loopName = activity.getString(R.string.loop_yw1);
                break;
            case "17":
                loopName = activity.getString(R.string.loop_yl);
                break;
            case "35":
                loopName = activity.getString(R.string.loop_glys);
                break;
            case "34":
                loopName = activity.getString(R.string.loop_yggl);
                break;
            case "33":
                loopName = activity.getString(R.string.loop_dd);
                break;
            case "46":
                loopName = activity.getString(R.string.loop_dy1);
                break;
            case "40":
                loopName = activity.getString(R.string.loop_dcdl);
                break;
            case "42":
                loopName = activity.getString(R.string.loop_nd);
                break;
            case "41":
                loopName = activity.getString(R.string.loop_xh);
                break;
            case "45":
                loopName = activity.getString(R.string.loop_xhqd);
                break;
            case "44":
                loopName = activity.getString(R.string.loop_wd1);
                break;
            case "32":
                loopName = activity.getString(R.string.loop_eddl);
                break;
        }
        return loopName;
    }
}
