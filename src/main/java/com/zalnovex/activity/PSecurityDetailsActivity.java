/*
 * Shows one security item's details. showSecurityView builds a content view chosen by position and
 * loads it for the current date type and date, and the filter controls then make that view reload
 * through updateData. Date type, date, status and alarm filters are kept in fields that the popups
 * and the time dialog change. A floating list header is shown or hidden on LiveDataBus "isHeader"
 * events, relayed through the handler as message 2, and its screen Y is measured into headerY 200
 * ms after start as message 1. status, alarms, headerY and isHeader are public, so code outside
 * this class can read them.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.zalnovex.activity.databinding.ActSecurityDetailsBinding;
import com.zalnovex.interfaces.ListPopupListener2;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ListPopupWindow;
import com.zalnovex.view.Security1View;
import com.zalnovex.view.Security2View;
import com.zalnovex.view.Security3View;
import com.zalnovex.view.Security4View;
import com.zalnovex.view.Security5View;
import com.zalnovex.view.Security6View;
import com.zalnovex.view.Security7View;
import com.zalnovex.view.SecurityView;
import com.zalnovex.view.SmallDialog;

public class PSecurityDetailsActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;
    private ActSecurityDetailsBinding _Binding;// 绑定
    /**
     * Matches the 1-based index of the dateType popup.
     */
    private int dateType = 1;
    /**
     * Index into the securityAlarm titles; taken from the launching intent (default 0), changed by
     * the item popup, and used to pick which content view is built.
     */
    private int position;
    /**
     * Day or month string from Tooles, or a time picked in the dialog; passed to every updateData
     * call.
     */
    private String dateTime;
    private SecurityView contentView;
    //浮动顶部表头的Y值
    public int headerY = 0;
    /**
     * Status filter: "" for all, or "0" or "2" from the state popup; reset to "" when the item
     * popup opens and when the view is rebuilt.
     */
    public String status = "";
    /**
     * Alarm filter, "-100" or "-200"; reset to "-100" by showSecurityView.
     */
    public String alarms = "";
    public boolean isHeader = false;

    /**
     * Shared buffer for getLocationOnScreen; index 1 holds the screen Y used below.
     */
    private int[] location = new int[2];

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1://get Y
                try {
                    if (_Binding.listHeader != null) {
                        _Binding.listHeader.getLocationOnScreen(location);
                        if (location.length > 1) {
                            // One pixel below the header's top: a header at y 320 gives 321.
                            headerY = location[1] + 1;
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case 2:// show Header
                isShowSHeader(isHeader);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_security_details);
        handler = new HandlerUtil.HandlerMessage(this);

        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void init() {

        String[] titles = getResources().getStringArray(R.array.securityAlarm);
        // Guards against a passed-in position that has no title.
        if (titles != null && titles.length > position) {
            _Binding.name.setText(titles[position]);
        }

        //0.2秒后获取Y距离
        handler.sendEmptyMessageDelayed(1, 200);

        //天
        dateTime = Tooles.getday();
        _Binding.tvDate.setText(R.string.s_r);
        _Binding.dateTime.setText(dateTime);

        //显示主view
        showSecurityView();


        //监听头部
        LiveDataBus.get().with("isHeader", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Only a change posts message 2, so repeated events with the same value do not
                // redraw the header.
                if (isHeader != value) {
                    isHeader = value;
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 状态筛选弹窗
     */
    public void stateAction(View v) {

        v.getLocationOnScreen(location);

        if (location.length > 1) {

            // Height is llAllView's height minus the anchor's screen Y minus 10: a 1800-pixel view
            // with the anchor at 400 gives 1390.
            int h = _Binding.llAllView.getHeight() - location[1] - 10;

            ListPopupWindow pop = new ListPopupWindow(this, v, h, _Binding.tvState, _Binding.ivState, getResources()
                    .getStringArray(R.array.alarmStatus), 1);

            pop.setListPopupListener(stateListener);
            pop.show();
        }
    }

    /**
     * 告警类型筛选弹窗
     */
    public void alarmAction(View v) {

        v.getLocationOnScreen(location);

        if (location.length > 1) {

            // Same height rule as stateAction.
            int h = _Binding.llAllView.getHeight() - location[1] - 10;
            ListPopupWindow pop = new ListPopupWindow(this, v, h, _Binding.tvAlarm, _Binding.ivAlarm, getResources()
                    .getStringArray(R.array.alarmType), 1);
            pop.setListPopupListener(alarmListener);
            pop.show();
        }
    }

    /**
     * 安全项目选择弹窗
     */
    public void optionAction(View v) {

        // Clears the status filter before another item is chosen; showSecurityView clears it again
        // if the item changes.
        status = "";
        v.getLocationOnScreen(location);

        if (location.length > 1) {

            // The status bar height is subtracted here instead of the fixed 10.
            int h = _Binding.llAllView.getHeight() - location[1] - Tooles.getStatusHeight(this);
            ListPopupWindow pop = new ListPopupWindow(this, v, h, _Binding.name, _Binding.icon, getResources()
                    .getStringArray(R.array.securityAlarm));
            pop.setListPopupListener(alarmTypePopup);
            pop.show();

        }


    }

    /**
     * 标签为2时选择时间，否则弹出日期类型
     */
    public void itemAction(View v) {

        String tag = (String) v.getTag();

        // The tag must parse as an int or parseInt throws; only 2 opens the time picker.
        int type = Integer.parseInt(tag);

        if (type == 2) {
            SmallDialog dialog = new SmallDialog();
            // The picker starts at the current date and date type; confirm replaces dateTime and
            // reloads with true.
            dialog.setActivityTimeChoose(this, dateTime, dateType);
            dialog.setOnTimeClickLitenter(new SmallDialog.TimeOnClick() {
                @Override
                public void confirm(String str) {
                    dateTime = str;

                    _Binding.dateTime.setText(dateTime);

                    if (contentView != null) {
                        contentView.updateData(dateType, dateTime, true);
                    }
                }
            });
        } else {

            v.getLocationOnScreen(location);

            if (location.length > 1) {

                int h = _Binding.llAllView.getHeight() - location[1] - Tooles.getStatusHeight(this);

                ListPopupWindow pop = new ListPopupWindow(this, v, h, _Binding.tvDate, _Binding.ivDate,
                        getResources().getStringArray(R.array.dateType),
                        1);
                pop.setListPopupListener(dateTypePopup);
                pop.show();

            }
        }
    }

    /**
     * Keeps the header labels in step with the filters; the alarm filter is visible only for
     * position 0. Status "0" and "2" get their tag labels and any other value the default, while
     * alarms other than "-100" and "-200" leave the alarm label untouched.
     */
    public void isShowSHeader(boolean show) {
        if (show) {
            if (position == 0) {
                _Binding.tvAlarm.setVisibility(View.VISIBLE);
                _Binding.ivAlarm.setVisibility(View.VISIBLE);
            } else {
                _Binding.tvAlarm.setVisibility(View.GONE);
                _Binding.ivAlarm.setVisibility(View.GONE);
            }

            _Binding.listHeader.setVisibility(View.VISIBLE);

            switch (status) {
                case "":
                default:
                    _Binding.tvState.setText(R.string.s_state);
                    break;
                case "0":
                    _Binding.tvState.setText(R.string.s_state_tag2);
                    break;
                case "2":
                    _Binding.tvState.setText(R.string.s_state_tag3);
                    break;
            }

            switch (alarms) {
                case "-100":
                    _Binding.tvAlarm.setText(R.string.s_alarm);
                    break;
                case "-200":
                    _Binding.tvAlarm.setText(R.string.s_pre_alarm);
                    break;
            }
        } else {
            _Binding.listHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the popup index to the status filter: 0 to "", 1 to "0", 2 to "2"; any other index
     * keeps the previous value. Reloads with false, whereas date changes pass true.
     */
    ListPopupListener2 stateListener = new ListPopupListener2() {
        @Override
        public void onPopupListener(TextView v, int position) {

            // If the picked text is s_state_tag1, tvState shows the generic s_state title instead.
            if (v.getText().equals(getString(R.string.s_state_tag1))) {
                _Binding.tvState.setText(getString(R.string.s_state));
            }

            switch (position) {
                case 0:
                    status = "";
                    break;
                case 1:
                    status = "0";
                    break;
                case 2:
                    status = "2";
                    break;
            }

            if (contentView != null) {
                contentView.updateData(dateType, dateTime, false);
            }
        }
    };


    /**
     * Index 0 selects "-100" and 1 selects "-200"; other indexes keep the previous value.
     */
    ListPopupListener2 alarmListener = new ListPopupListener2() {
        @Override
        public void onPopupListener(TextView v, int position) {
            switch (position) {
                case 0:
                    alarms = "-100";
                    break;
                case 1:
                    alarms = "-200";
                    break;
            }
            if (contentView != null) {
                contentView.updateData(dateType, dateTime, false);
            }
        }
    };


    ListPopupListener2 alarmTypePopup = new ListPopupListener2() {
        @Override
        public void onPopupListener(TextView v, int position) {
            // Rebuilds only when a different item is picked; the header is hidden and the rebuild
            // resets both filters.
            if (PSecurityDetailsActivity.this.position != position) {
                PSecurityDetailsActivity.this.position = position;
                _Binding.listHeader.setVisibility(View.GONE);
                showSecurityView();
            }
        }
    };

    //1为日 2为月
    ListPopupListener2 dateTypePopup = new ListPopupListener2() {
        @Override
        public void onPopupListener(TextView v, int position) {
            // Popup indexes are 0-based and dateType is 1-based: index 1 gives 2, which switches
            // to month and resets dateTime to Tooles.getmonth(). Picking the current type returns
            // early and keeps the chosen date.
            position++;
            if (position == dateType)
                return;

            dateType = position;

            switch (dateType) {
                case 1:
                    dateTime = Tooles.getday();
                    break;
                case 2:
                    dateTime = Tooles.getmonth();
                    break;
            }

            _Binding.dateTime.setText(dateTime);

            if (contentView != null) {
                contentView.updateData(dateType, dateTime, true);
            }

        }
    };


    /**
     * Resets the filters before building, so each new view starts with status "" and alarms
     * "-100". dateTime must already be set, which init does before its first call.
     */
    private void showSecurityView() {
        status = "";
        alarms = "-100";
        _Binding.content.removeAllViews();
        contentView = null;

        L.i("position：" + position);

        // Positions 0 to 3, 7 and 8 each have their own view class, and any other position, such
        // as 5, gets Security2View, which is also given the position. Each view loads with
        // updateData before it is added to content.
        if (position == 0) {
            contentView = new Security1View(PSecurityDetailsActivity.this, getSupportFragmentManager());
            contentView.updateData(dateType, dateTime, true);
            _Binding.content.addView(contentView);
        } else if (position == 1) {
            contentView = new Security3View(PSecurityDetailsActivity.this);
            contentView.updateData(dateType, dateTime, true);
            _Binding.content.addView(contentView);
        } else if (position == 2) {
            contentView = new Security4View(PSecurityDetailsActivity.this);
            contentView.updateData(dateType, dateTime, true);
            _Binding.content.addView(contentView);
        } else if (position == 3) {
            contentView = new Security7View(PSecurityDetailsActivity.this, getSupportFragmentManager());
            contentView.updateData(dateType, dateTime, true);
            _Binding.content.addView(contentView);
        } else if (position == 7) {
            contentView = new Security5View(PSecurityDetailsActivity.this, getSupportFragmentManager());
            contentView.updateData(dateType, dateTime, true);
            _Binding.content.addView(contentView);
        } else if (position == 8) {
            contentView = new Security6View(PSecurityDetailsActivity.this, getSupportFragmentManager());
            contentView.updateData(dateType, dateTime, true);
            _Binding.content.addView(contentView);
        } else {
            contentView = new Security2View(PSecurityDetailsActivity.this, getSupportFragmentManager(), position);
            contentView.updateData(dateType, dateTime, true);
            _Binding.content.addView(contentView);
        }
    }
}
