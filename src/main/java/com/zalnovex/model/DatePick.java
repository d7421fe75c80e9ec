/*
 * Builds a scrolling date and time picker from five WheelView wheels found inside a supplied view,
 * then reads the selection back as text. A caller constructs it with the view, a mode and a
 * Context for labels, sets screenheight, and calls one of the initDateTimePicker overloads. That
 * call finds the wheels and fills them with numeric adapters. It shows or hides wheels by mode,
 * attaches year and month listeners that rebuild the day range, and sets the text size. getTime,
 * getHour and getMins read the wheels afterwards, so initDateTimePicker must run first. The year
 * range is static and shared by every instance.
 */
package com.zalnovex.model;

import android.content.Context;
import android.view.View;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.WheelNumericAdapter;
import com.zalnovex.adapter.OnWheelChangedListener;
import com.zalnovex.view.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * 扩展WheelView,实现滚动日历
 */
public class DatePick {
    /**
     * Used by initDateTimePicker to load every wheel label; only the three-argument constructor
     * sets it.
     */
    private Context context;
    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    /**
     * Read by initDateTimePicker to derive the wheel text size. Set it before that call, because
     * at 0 the computed size is 0.
     */
    public int screenheight;
    /**
     * Static, so setSTART_YEAR or setEND_YEAR changes the range for every picker. Year wheel index
     * 0 means START_YEAR, and getTime and both listeners add START_YEAR back to the index.
     */
    private static int START_YEAR = 1990, END_YEAR = 2100;
    // 日期选择模式
    private int datePickerMode = 1;
    private boolean hasSelectTime;

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }


    /**
     * Sets only the view and keeps mode 1. initDateTimePicker reads its labels through context,
     * which this constructor does not set.
     */
    public DatePick(View view) {
        super();
        this.view = view;
        setView(view);
    }

    // 初始化日期模式
    public DatePick(View view, int datePickerMode, Context context) {
        super();
        // The mode chooses which wheels are shown in initDateTimePicker and which format getTime
        // returns.
        this.context = context;
        this.view = view;
        this.datePickerMode = datePickerMode;
        setView(view);
    }

    /**
     * @return START_YEAR
     */
    public static int getSTART_YEAR() {
        return START_YEAR;
    }

    /**
     * @param sTART_YEAR 要设置的 sTART_YEAR
     */
    public static void setSTART_YEAR(int sTART_YEAR) {
        // The year adapter is built from START_YEAR when initDateTimePicker runs, while getTime
        // and the listeners read it live. Set it before building a picker.
        START_YEAR = sTART_YEAR;
    }

    /**
     * @return END_YEAR
     */
    public static int getEND_YEAR() {
        return END_YEAR;
    }

    /**
     * @param eND_YEAR 要设置的 eND_YEAR
     */
    public static void setEND_YEAR(int eND_YEAR) {
        END_YEAR = eND_YEAR;
    }

    /**
     * Passes 0 for year, month and day, so only the hour and minute positions matter. Mode 4 hides
     * the date wheels.
     */
    public void initDateTimePickerHM(int hours, int minute) {
        initDateTimePicker(0, 0, 0, hours, minute);
    }

    /**
     * month is zero-based, as in the full overload; day, hours and minutes are passed as 0.
     */
    public void initDateTimePicker(int year, int month) {
        initDateTimePicker(year, month, 0, 0, 0);
    }

    public void initDateTimePicker(int year, int month, int day) {
        initDateTimePicker(year, month, day, 0, 0);
    }

    /**
     * @description: 初始化控件
     * @param: year
     * @param: month
     * @param: day
     * @param: hours
     * @param: minute
     */
    public void initDateTimePicker(int year, int month, int day, int hours,
                                   int minute) {
        // The day range is chosen by checking month index + 1, as a string, against these two
        // lists. February appears in neither list, so it falls through to the leap-year test.
        String[] month_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] month_little = {"4", "6", "9", "11"};

        // Final so the anonymous year and month listeners below can capture them.
        final List<String> list_big = Arrays.asList(month_big);
        final List<String> list_little = Arrays.asList(month_little);
        // 年
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_year.setAdapter(new WheelNumericAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
        wv_year.setCyclic(true);// 可循环滚动
        wv_year.setLabel(context.getString(R.string.s_n1));// 添加文字
        // year is an absolute year: with START_YEAR 1990, 2024 selects index 34.
        wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据
        // 月
        wv_month = (WheelView) view.findViewById(R.id.month);
        wv_month.setAdapter(new WheelNumericAdapter(1, 12));
        wv_month.setCyclic(true);
        wv_month.setLabel(context.getString(R.string.s_y1));
        // month is zero-based: 0 selects the first item, which shows 1, and getTime reports index
        // + 1.
        wv_month.setCurrentItem(month);

        // 日
        wv_day = (WheelView) view.findViewById(R.id.day);
        // Example: month 3 gives "4", which is in list_little, so 30 days. Month 1 gives "2", in
        // neither list, so 2024 (divisible by 4, not by 100) gets 29 days and 2100 (divisible by
        // 100, not by 400) gets 28.
        wv_day.setCyclic(true);
        // 判断大小月及是否闰年,用来确定"日"的数据
        if (list_big.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new WheelNumericAdapter(1, 31));
        } else if (list_little.contains(String.valueOf(month + 1))) {
            wv_day.setAdapter(new WheelNumericAdapter(1, 30));
        } else {
            // 闰年
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
                wv_day.setAdapter(new WheelNumericAdapter(1, 29));
            else
                wv_day.setAdapter(new WheelNumericAdapter(1, 28));
        }
        wv_day.setLabel(context.getString(R.string.s_r1));
        // day is one-based: day 5 selects index 4.
        wv_day.setCurrentItem(day - 1);
        //时
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);
        // The hour and minute adapters start at 0, so each wheel index equals its value.
        wv_hours.setAdapter(new WheelNumericAdapter(0, 23));
        wv_hours.setCyclic(true);
        wv_hours.setLabel(context.getString(R.string.s_s1));
        wv_hours.setCurrentItem(hours);
        wv_mins.setAdapter(new WheelNumericAdapter(0, 59));
        wv_mins.setCyclic(true);
        wv_mins.setLabel(context.getString(R.string.s_f1));
        wv_mins.setCurrentItem(minute);
        // 根据模式显示对应的滚轮：1 年月日，2 年月，3 年，4 时分，6 月，7 日
        if (datePickerMode == 1) {
            // Mode 1 sets all five wheels explicitly. Modes 2, 3 and 4 only hide wheels and leave
            // the rest as the layout has them. Any other mode, such as 5 or 10 used by getTime,
            // changes no visibility here.
            wv_year.setVisibility(View.VISIBLE);
            wv_month.setVisibility(View.VISIBLE);
            wv_day.setVisibility(View.VISIBLE);
            wv_hours.setVisibility(View.GONE);
            wv_mins.setVisibility(View.GONE);
        } else if (datePickerMode == 2) {
            wv_day.setVisibility(View.GONE);
            wv_hours.setVisibility(View.GONE);
            wv_mins.setVisibility(View.GONE);
        } else if (datePickerMode == 3) {
            wv_month.setVisibility(View.GONE);
            wv_day.setVisibility(View.GONE);
            wv_hours.setVisibility(View.GONE);
            wv_mins.setVisibility(View.GONE);
        } else if (datePickerMode == 4) {
            wv_year.setVisibility(View.GONE);
            wv_month.setVisibility(View.GONE);
            wv_day.setVisibility(View.GONE);
        } else if (datePickerMode == 6) {
            wv_year.setVisibility(View.GONE);
            wv_month.setVisibility(View.VISIBLE);
            wv_day.setVisibility(View.GONE);
            wv_hours.setVisibility(View.GONE);
            wv_mins.setVisibility(View.GONE);
        } else if (datePickerMode == 7) {
            wv_year.setVisibility(View.GONE);
            wv_month.setVisibility(View.GONE);
            wv_day.setVisibility(View.VISIBLE);
            wv_hours.setVisibility(View.GONE);
            wv_mins.setVisibility(View.GONE);
        }


        // 添加"年"监听
        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
            // Rebuilds the day adapter for the current month under the new year; only February's
            // length depends on the year.
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the new year index. Adding START_YEAR gives the year: index 10 with
                // 1990 is 2000, a leap year because it is divisible by 400.
                int year_num = newValue + START_YEAR;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String
                        .valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(new WheelNumericAdapter(1, 31));
                    if (wv_day.getCurrentItem() > 30){
                        wv_day.setCurrentItem(0);
                    }
                } else if (list_little.contains(String.valueOf(wv_month
                        .getCurrentItem() + 1))) {
                    wv_day.setAdapter(new WheelNumericAdapter(1, 30));
                    if (wv_day.getCurrentItem() > 29){
                        wv_day.setCurrentItem(0);
                    }
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0)
                            || year_num % 400 == 0) {
                        wv_day.setAdapter(new WheelNumericAdapter(1, 29));
                        if (wv_day.getCurrentItem() > 28){
                            wv_day.setCurrentItem(0);
                        }
                    } else {
                        wv_day.setAdapter(new WheelNumericAdapter(1, 28));
                        // Day 29 is index 28, so moving February from a leap year to a common year
                        // resets the wheel to index 0 (day 1), not to the 28th.
                        if (wv_day.getCurrentItem() > 27){
                            wv_day.setCurrentItem(0);
                        }
                    }
                }
            }
        };
        // 添加"月"监听
        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the zero-based month index, so +1 gives the number compared with the
                // lists.
                int month_num = newValue + 1;
                // 判断大小月及是否闰年,用来确定"日"的数据
                if (list_big.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new WheelNumericAdapter(1, 31));
                    if (wv_day.getCurrentItem() > 30){
                        wv_day.setCurrentItem(0);
                    }
                } else if (list_little.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(new WheelNumericAdapter(1, 30));
                    // Example: from 31 March (index 30) to April, 30 > 29, so the day wheel goes
                    // to index 0, day 1.
                    if (wv_day.getCurrentItem() > 29){
                        wv_day.setCurrentItem(0);
                    }
                } else {
                    // The year comes from the year wheel's current index plus START_YEAR, tested
                    // with the same leap rule as above.
                    if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
                            .getCurrentItem() + START_YEAR) % 100 != 0)
                            || (wv_year.getCurrentItem() + START_YEAR) % 400 == 0) {
                        wv_day.setAdapter(new WheelNumericAdapter(1, 29));
                        if (wv_day.getCurrentItem() > 28){
                            wv_day.setCurrentItem(0);
                        }
                    } else {
                        wv_day.setAdapter(new WheelNumericAdapter(1, 28));
                        if (wv_day.getCurrentItem() > 27){
                            wv_day.setCurrentItem(0);
                        }
                    }
                }
            }
        };
        // Attached only after every wheel has its initial position, so those setCurrentItem calls
        // run before any listener exists. Hours and minutes get no listener because their ranges
        // never change.
        wv_year.addChangingListener(wheelListener_year);
        wv_month.addChangingListener(wheelListener_month);

        // 根据不同的模式，设置字体大小

        int textSize = 0;
        // screenheight / 100 is integer division done before the multiply. For 1920 that gives 19,
        // so mode 1 gets (int) 53.2 = 53 and every other mode (int) 43.7 = 43.
        if(datePickerMode == 1){
            textSize = (int) ((screenheight / 100) * 2.8);
        }else{
            textSize = (int) ((screenheight / 100) * 2.3);
        }
        // Assigned to all five wheels, whether shown or hidden.
        wv_day.TEXT_SIZE = textSize;
        wv_month.TEXT_SIZE = textSize;
        wv_year.TEXT_SIZE = textSize;
        wv_hours.TEXT_SIZE = textSize;
        wv_mins.TEXT_SIZE = textSize;

    }

    /**
     * @description: 获取选中时间
     * @param:
     * @return String
     */
    public String getTime() {
        // The output format depends only on datePickerMode; every part is read from the wheels'
        // current items.
        StringBuffer sb = new StringBuffer();
        // 模式 5、10：年-月-日 时:分
        if (datePickerMode == 5
                || datePickerMode == 10) {

            int month = wv_month.getCurrentItem() + 1;
            // 0 + "" builds the string "0" before the month is appended, so month 3 becomes "03"
            // and 12 stays "12".
            String monthStr = (month < 10) ? 0 + "" + month : month + "";
            int day = wv_day.getCurrentItem() + 1;
            String dayStr = (day < 10) ? 0 + "" + day : day + "";
            int hours = wv_hours.getCurrentItem();
            String hoursStr = (hours < 10) ? "0" + hours : hours + "";
            int mins = wv_mins.getCurrentItem();
            String minsStr = (mins< 10) ? "0" + mins : mins + "";
            // With START_YEAR 1990, year index 34, month index 2, day index 4, hour 8 and minute 7
            // give "2024-03-05 08:07".
            sb.append((wv_year.getCurrentItem() + START_YEAR)).append("-")
                    .append(monthStr).append("-").append(dayStr).append(" ").append(hoursStr).append(":").append(minsStr);
        } else if(datePickerMode == 4){
            int hours = wv_hours.getCurrentItem();
            String hoursStr = (hours < 10) ? "0" + hours : hours + "";
            int mins = wv_mins.getCurrentItem();
            String minsStr = (mins< 10) ? "0" + mins : mins + "";
            // For example "08:07"; no date part.
            sb.append(hoursStr).append(":").append(minsStr);


        }else if(datePickerMode == 6){
            int month = wv_month.getCurrentItem() + 1;
            String monthStr = (month < 10) ? 0 + "" + month : month + "";
            // Month only, padded, for example "03".
            sb.append(monthStr);
        } else if (datePickerMode == 7){
            int day = wv_day.getCurrentItem() + 1;
            String dayStr = (day < 10) ? 0 + "" + day : day + "";
            // Day only, padded, for example "05".
            sb.append(dayStr);
        }
        else {

            // This branch covers modes 2 and 3 and every mode not named above, including 1. The
            // year is never padded.
            String year = (wv_year.getCurrentItem() + START_YEAR) + "";
            int month = wv_month.getCurrentItem() + 1;
            String monthStr = (month < 10) ? 0 + "" + month : month + "";
            int day = wv_day.getCurrentItem() + 1;
            String dayStr = (day < 10) ? 0 + "" + day : day + "";
            // 判断是否添加"日"
            if (datePickerMode == 2) {
                // For example "2024-03".
                sb.append(year).append("-").append(monthStr);
            } else if (datePickerMode == 3) {
                sb.append(year);
            } else {
                // Mode 1 and any other unlisted mode, for example "2024-03-05".
                sb.append(year).append("-").append(monthStr).append("-")
                        .append(dayStr);
            }
        }
        return sb.toString();
    }
    public String getHour(){
        // Returns the index as unpadded text: hour 8 gives "8", where getTime would give "08".
        String hours = wv_hours.getCurrentItem()+"";
        return hours;
    }
    public String getMins(){
        // Unpadded like getHour: minute 7 gives "7".
        String mins = wv_mins.getCurrentItem()+"";
        return mins;
    }
}
