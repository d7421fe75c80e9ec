/*
 * Lets the user build or edit one trigger condition of a linkage scene for a chosen device, then
 * hands it back to the caller as a CbSceneDetail.Condition. onCreate reads the device, condition
 * and mode from Intent extras, and initData shows the rows that fit the equipment type and fills
 * them from an existing condition or from defaults. The click handlers and small dialogs update
 * the shared fields elecType, compType, calcType, hzFz and isAlarm. Picking a device or channel
 * starts a child screen whose result updates those fields, and a new device reruns initData.
 * saveAction checks the input, writes the fields into the condition and finishes with result code
 * 100.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalnovex.activity.databinding.ActLinkageConditionBinding;
import com.zalnovex.application.SysApplication;
import com.zalnovex.model.CbSceneDetail;
import com.zalnovex.toole.L;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

/*
 * 联动执行条件
 */

public class LinkageConditionActivity extends BaseActivity {

    /**
     * Generated binding for act_linkage_condition, set in onCreate before any other method touches
     * a view.
     */
    private ActLinkageConditionBinding _Binding;

    /**
     * Index of the condition in the caller's list; -1 means no existing condition was passed, and
     * initData only loads from data when this is above -1.
     */
    private int position = -1;

    /**
     * Drives every layout branch and save branch. "1" and "2" share one path, "11" and "14" each
     * have their own, and any other value falls to the alarm/fault path.
     */
    private String equipmentType = "";//设备类型

    private String mac = "";

    private String macName = "";//设备备注

    /**
     * Channel address of the chosen device; it must be non-empty before a condition for types 1/2
     * can be saved.
     */
    private String addrs = "";//通道地址

    private String addrsName = "";//通道名称

    private boolean isAlarm = true;//是否是报警，true报警，false故障

    private boolean isEdit = false;

    private boolean isAllDevice = false;//传给设备选择页面

    private String hzFz = "false";//模式选择 true 合闸，false 分闸

    /**
     * Comparison code written to the condition. For types 1/2 it is 1, 2 or 3, one per comparison
     * button; for the other typed devices only 1 or 2 are produced.
     */
    private int compType = 1;

    //类型 1(W) 2(A) 3(mA) 4温度 5(V) 10湿度 12光照度 13合闸/分闸模式
    private int elecType = 4;

    //计算方式
    private int calcType = 1;

    /**
     * Condition being edited, taken from the "Condition" extra; saveAction fills this same object,
     * or a new one when it is null, and returns it.
     */
    private CbSceneDetail.Condition data = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must exist before initView runs, so setContentView through DataBindingUtil
        // comes first.
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(this, R.layout.act_linkage_condition);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);

        // getStringExtra returns null when the caller leaves a key out, so equipmentType and mac
        // may be null here; initData and the select handlers test for that before use.
        equipmentType = getIntent().getStringExtra("equipmentType");
        mac = getIntent().getStringExtra("mac");
        macName = getIntent().getStringExtra("macName");
        data = (CbSceneDetail.Condition) getIntent().getSerializableExtra("Condition");
        position = getIntent().getIntExtra("position", -1);
        isAllDevice = getIntent().getBooleanExtra("isAllDevice", false);
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        initView();

        // Registers the screen with the application's activity list; onDestroy removes it again,
        // so the two calls stay paired.
        SysApplication.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SysApplication.getInstance().removeActivity(this);
    }

    private void initView() {
        _Binding.tvMac.setText(mac);
        L.i("isEdit===>" + isEdit);
        // In edit mode the arrow is hidden and the title changes, matching selectAction, which
        // ignores taps while isEdit is true, so the device cannot be swapped.
        if (isEdit) {
            _Binding.ivJt.setVisibility(View.GONE);
            _Binding.tvTitle.setText(getString(R.string.linkage_conditio_edit));
        }
        initData();
    }

    private void initData() {
        // With a null type no row visibility changes, and the screen keeps the layout's default
        // rows.
        if (equipmentType != null) {
            _Binding.llExecution.setVisibility(View.VISIBLE);
            _Binding.tvExecution.setVisibility(View.VISIBLE);

            // Types 1 and 2 use the full form: channel, measured type, calculation method, a
            // three-way comparison and a value, with the switch rows hidden until type 13 is
            // chosen.
            if (equipmentType.equals("1") || equipmentType.equals("2")) {
                _Binding.rlType.setVisibility(View.VISIBLE);
                _Binding.rlAddr.setVisibility(View.VISIBLE);
                _Binding.rlEvaluate.setVisibility(View.VISIBLE);
                _Binding.rlZxAddr.setVisibility(View.GONE);
                _Binding.rlContrast.setVisibility(View.VISIBLE);
                _Binding.rlAction.setVisibility(View.GONE);
                _Binding.rlAlarmType.setVisibility(View.GONE);
                _Binding.rlValue.setVisibility(View.VISIBLE);
                _Binding.tvMac.setText(mac);
                // Defaults for a new condition: elecType 1 (W) and compType 2, which selects
                // btnSmall further down.
                elecType = 1;
                compType = 2;

                // Editing an existing condition: its stored types, channel and value replace the
                // defaults before the buttons are set.
                if (position > -1 && data != null) {

                    // Records the device mac the condition holds as it is opened; this also runs
                    // again with the new mac when a device pick reruns initData.
                    data.setOldMac(mac);
                    _Binding.tvLine.setText(data.getTitle());
                    elecType = data.getElecType();
                    compType = data.getCompType();
                    calcType = data.getCalcType();
                    addrs = data.getAddrs();
                    addrsName = data.getTitle();
                    _Binding.tvLine.setText(addrsName);
                    _Binding.tvType.setText(getElecType(data.getElecType()));

                    // Type 13 swaps the value and comparison rows for the execution-condition and
                    // action rows, and its compValue holds "true" or "false" rather than a number.
                    if (data.getElecType() == 13) {
                        _Binding.rlEvaluate.setVisibility(View.GONE);
                        _Binding.rlZxAddr.setVisibility(View.VISIBLE);
                        _Binding.rlContrast.setVisibility(View.GONE);
                        _Binding.rlAction.setVisibility(View.VISIBLE);

                        hzFz = data.getCompValue();
                        // calcType 6 shows the linkage_value6 label and any other calcType shows
                        // linkage_value7, matching the two choices in zxAddrAction.
                        if (data.getCalcType() == 6) {
                            _Binding.tvZxAddr.setText(getString(R.string.linkage_value6));
                        } else {
                            _Binding.tvZxAddr.setText(getString(R.string.linkage_value7));
                        }

                        // Only the exact string "true" shows the closed label; null or any other
                        // text shows open, the same default used for a new condition.
                        if (data.getCompValue() != null && data.getCompValue().equals("true")) {
                            _Binding.tvAction.setText(getString(R.string.mac_he));
                        } else {
                            _Binding.tvAction.setText(getString(R.string.mac_fen));
                        }


                    } else {
                        _Binding.rlEvaluate.setVisibility(View.VISIBLE);
                        _Binding.rlZxAddr.setVisibility(View.GONE);
                        _Binding.rlContrast.setVisibility(View.VISIBLE);
                        _Binding.rlAction.setVisibility(View.GONE);
                        // Numeric types show the calculation method, the stored value and a unit
                        // label. For example, elecType 2 gives "值（A）".
                        _Binding.tvEvaluate.setText(getCalcType(data.getCalcType()));
                        _Binding.etValue.setText(data.getCompValue());
                        _Binding.tvValueTag.setText("值（" + getElecTypeUnit(data.getElecType()) + "）");
                    }

                } else {
                    // New condition: labels come from the defaults elecType 1 and calcType 1, and
                    // the action text is preset to open so it is ready if type 13 is chosen later.
                    _Binding.rlEvaluate.setVisibility(View.VISIBLE);
                    _Binding.rlZxAddr.setVisibility(View.GONE);
                    _Binding.rlContrast.setVisibility(View.VISIBLE);
                    _Binding.rlAction.setVisibility(View.GONE);
                    _Binding.tvType.setText(getElecType(elecType));
                    _Binding.tvEvaluate.setText(getCalcType(calcType));
                    _Binding.tvValueTag.setText("值（" + getElecTypeUnit(elecType) + "）");
                    _Binding.tvAction.setText(getString(R.string.mac_fen));
                }

                _Binding.btnSmall.setVisibility(View.VISIBLE);
                _Binding.btnWait.setText(getString(R.string.linkage_wait));
                _Binding.btnBig.setText(getString(R.string.linkage_big));

                // Exactly one of the three buttons is highlighted: compType 2 selects btnSmall, 3
                // selects btnWait, and 1 or any other value selects btnBig.
                if (compType == 2) {
                    _Binding.btnSmall.setSelected(true);
                    _Binding.btnWait.setSelected(false);
                    _Binding.btnBig.setSelected(false);
                } else if (compType == 3) {
                    _Binding.btnSmall.setSelected(false);
                    _Binding.btnWait.setSelected(true);
                    _Binding.btnBig.setSelected(false);
                } else {
                    _Binding.btnSmall.setSelected(false);
                    _Binding.btnWait.setSelected(false);
                    _Binding.btnBig.setSelected(true);
                }

            } else if (equipmentType.equals("11")) {
                _Binding.rlAddr.setVisibility(View.GONE);
                _Binding.rlEvaluate.setVisibility(View.GONE);
                _Binding.rlZxAddr.setVisibility(View.GONE);
                _Binding.rlAction.setVisibility(View.GONE);
                _Binding.rlContrast.setVisibility(View.VISIBLE);
                _Binding.rlType.setVisibility(View.VISIBLE);
                _Binding.rlAlarmType.setVisibility(View.GONE);
                _Binding.rlValue.setVisibility(View.VISIBLE);
                elecType = 4;
                compType = 2;

                if (position > -1 && data != null) {

                    data.setOldMac(mac);

                    // Only a stored elecType of 4 is shown as temperature; any other stored value
                    // is shown and saved as humidity (10).
                    if (data.getElecType() == 4) {
                        elecType = 4;
                        _Binding.tvType.setText(getString(R.string.alarm_wd));
                        _Binding.tvValueTag.setText("值（℃）");
                    } else {
                        elecType = 10;
                        _Binding.tvType.setText(getString(R.string.alarm_sd));
                        _Binding.tvValueTag.setText("值（%RH）");
                    }

                    _Binding.etValue.setText(data.getCompValue());
                    compType = data.getCompType();
                } else {
                    // New sensor condition starts as temperature; getElecTypeUnit(4) gives the
                    // label "值（℃）".
                    _Binding.tvType.setText(getString(R.string.s_wd));
                    _Binding.tvValueTag.setText("值（" + getElecTypeUnit(elecType) + "）");
                }

                // Sensors offer only two comparisons, so btnSmall is hidden and the other two
                // buttons are relabelled lower and upper.
                _Binding.btnSmall.setVisibility(View.GONE);
                _Binding.btnWait.setText(getString(R.string.linkage_lower));
                _Binding.btnBig.setText(getString(R.string.linkage_upper));

                // compType 1 highlights btnWait and any other value highlights btnBig;
                // contrastAction uses the same pairing.
                if (compType == 1) {
                    _Binding.btnWait.setSelected(true);
                    _Binding.btnBig.setSelected(false);
                } else {
                    _Binding.btnWait.setSelected(false);
                    _Binding.btnBig.setSelected(true);
                }

            } else if (equipmentType.equals("14")) {
                _Binding.rlAddr.setVisibility(View.GONE);
                _Binding.rlEvaluate.setVisibility(View.GONE);
                _Binding.rlZxAddr.setVisibility(View.GONE);
                _Binding.rlAction.setVisibility(View.GONE);
                _Binding.rlContrast.setVisibility(View.VISIBLE);
                _Binding.tvValueTag.setText("值（Lx）");
                _Binding.rlType.setVisibility(View.VISIBLE);
                _Binding.rlAlarmType.setVisibility(View.GONE);
                _Binding.rlValue.setVisibility(View.VISIBLE);
                elecType = 12;
                compType = 2;
                _Binding.tvType.setText(getString(R.string.s_gzd));

                if (position > -1 && data != null) {

                    data.setOldMac(mac);

                    _Binding.etValue.setText(data.getCompValue());
                    compType = data.getCompType();
                } else {
                    _Binding.tvType.setText(getString(R.string.s_gzd));
                }

                _Binding.btnSmall.setVisibility(View.GONE);
                _Binding.btnWait.setText(getString(R.string.linkage_lower));
                _Binding.btnBig.setText(getString(R.string.linkage_upper));

                if (compType == 1) {
                    _Binding.btnWait.setSelected(true);
                    _Binding.btnBig.setSelected(false);
                } else {
                    _Binding.btnWait.setSelected(false);
                    _Binding.btnBig.setSelected(true);
                }

            } else {
                // Every other equipment type only picks between an alarm and a fault, so all
                // measurement rows are hidden and only the alarm-type row is shown.
                _Binding.rlAddr.setVisibility(View.GONE);
                _Binding.rlEvaluate.setVisibility(View.GONE);
                _Binding.rlZxAddr.setVisibility(View.GONE);
                _Binding.rlAction.setVisibility(View.GONE);
                _Binding.rlContrast.setVisibility(View.GONE);
                _Binding.rlAlarmType.setVisibility(View.VISIBLE);
                _Binding.rlType.setVisibility(View.GONE);
                _Binding.rlValue.setVisibility(View.GONE);

                if (equipmentType != null && (equipmentType.equals("6") || equipmentType.equals("10"))) {
                } else {
                }

                if (position > -1 && data != null) {

                    data.setOldMac(mac);


                    // A stored typeNumber of 2002 loads as an alarm and any other number as a
                    // fault. Types "6" and "10" show the linkage_ywbj label and the rest show
                    // linkage_rqbj.
                    if (data.getTypeNumber() == 2002) {
                        isAlarm = true;
                        _Binding.tvAlarmType.setText(getString(R.string.linkage_ywbj));

                        if (equipmentType != null && (equipmentType.equals("6") || equipmentType.equals("10"))) {
                            _Binding.tvAlarmType.setText(getString(R.string.linkage_ywbj));
                        } else {
                            _Binding.tvAlarmType.setText(getString(R.string.linkage_rqbj));
                        }
                    } else {
                        isAlarm = false;
                        _Binding.tvAlarmType.setText(getString(R.string.linkage_sbgzbj));
                    }


                } else {
                    // New condition on these devices defaults to alarm, which saveAction turns
                    // into typeNumber 2002.
                    isAlarm = true;

                    if (equipmentType != null && (equipmentType.equals("6") || equipmentType.equals("10"))) {
                        _Binding.tvAlarmType.setText(getString(R.string.linkage_ywbj));
                    } else {
                        _Binding.tvAlarmType.setText(getString(R.string.linkage_rqbj));
                    }
                }
            }
        }

    }


    //选择通道类型
    public void typeAction(View v) {
        // No dialog opens for a null or empty equipment type. The option list depends on the type:
        // the linkageType array for 1/2, two entries for 11 and one for 14.
        if (equipmentType != null && equipmentType.length() >= 1) {
            String[] strArry = null;

            if (equipmentType.equals("1") || equipmentType.equals("2")) {
                strArry = getResources().getStringArray(R.array.linkageType);
            } else if (equipmentType.equals("11")) {
                strArry = new String[]{getString(R.string.s_wd), getString(R.string.s_sd)};
            } else if (equipmentType.equals("14")) {
                strArry = new String[]{getString(R.string.s_gzd)};
            }

            SmallDialog dialog = new SmallDialog();
            dialog.dialog(LinkageConditionActivity.this, "", strArry);
            dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
                @Override
                public void ItemClick(int position, String itemText) {
                    _Binding.tvType.setText(itemText);
                    if (equipmentType.equals("1") || equipmentType.equals("2")) {
                        // The list index becomes elecType directly, except that the sixth entry
                        // (position 5, giving 6) maps to 13. For example, position 1 gives 2 and
                        // shows "值（A）".
                        elecType = position + 1;
                        if (elecType == 6) {
                            elecType = 13;
                        }

                        // Choosing type 13 switches to the open/close rows and presets calcType to
                        // 6, matching the preselected linkage_value6 label.
                        if (elecType == 13) {
                            _Binding.rlZxAddr.setVisibility(View.VISIBLE);
                            _Binding.rlAction.setVisibility(View.VISIBLE);
                            _Binding.rlValue.setVisibility(View.GONE);
                            _Binding.rlEvaluate.setVisibility(View.GONE);
                            _Binding.rlContrast.setVisibility(View.GONE);
                            _Binding.tvZxAddr.setText(getString(R.string.linkage_value6));
                            calcType = 6;
                        } else {
                            _Binding.rlZxAddr.setVisibility(View.GONE);
                            _Binding.rlAction.setVisibility(View.GONE);
                            _Binding.rlEvaluate.setVisibility(View.VISIBLE);
                            _Binding.rlContrast.setVisibility(View.VISIBLE);
                            _Binding.rlValue.setVisibility(View.VISIBLE);
                            _Binding.tvValueTag.setText("值（" + getElecTypeUnit(elecType) + "）");
                            // Methods 6 and 7 belong only to type 13, so leaving it resets the
                            // method to 1; other methods the user already picked are kept.
                            if (calcType == 6 || calcType == 7) {
                                calcType = 1;
                            }
                            _Binding.tvEvaluate.setText(getCalcType(calcType));

                        }

                    } else if (equipmentType.equals("11")) {
                        //传感器  温湿度
                        elecType = 4;
                        // Position 0 leaves temperature (4) and position 1 switches to humidity
                        // (10); the unit label follows, for example "值（%RH）".
                        if (position == 1) {
                            elecType = 10;
                        }
                        _Binding.tvValueTag.setText("值（" + getElecTypeUnit(elecType) + "）");

                    } else if (equipmentType.equals("14")) {
                        //照度
                        elecType = 12;
                    }
                }
            });
        }
    }

    //计算方式
    public void evaluateAction(View v) {
        // Only types 1/2 show this row, and the whole linkageEvaluate array is offered.
        SmallDialog dialog = new SmallDialog();
        dialog.dialog(LinkageConditionActivity.this, "", getResources().getStringArray(R.array.linkageEvaluate));
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String itemText) {
                // The method code is the list index plus one, so the first entry is 1. getCalcType
                // maps codes 1 to 7 back to text, so the array order must follow those codes.
                calcType = position + 1;
                _Binding.tvEvaluate.setText(itemText);
            }
        });
    }

    //对比方式
    public void contrastAction(View v) {
        // Each comparison button carries a string tag in the layout, and the tag decides which
        // compType is set.
        String tag = (String) v.getTag();

        // Types 1/2: tag "0" sets 2, tag "1" sets 3, and any other tag sets 1, each time
        // highlighting the button that initData selects for that code.
        if (equipmentType.equals("1") || equipmentType.equals("2")) {
            if (tag.equals("0")) {
                //小于
                compType = 2;
                _Binding.btnSmall.setSelected(true);
                _Binding.btnWait.setSelected(false);
                _Binding.btnBig.setSelected(false);
            } else if (tag.equals("1")) {
                //等于
                compType = 3;
                _Binding.btnSmall.setSelected(false);
                _Binding.btnWait.setSelected(true);
                _Binding.btnBig.setSelected(false);
            } else {
                //大于
                compType = 1;
                _Binding.btnSmall.setSelected(false);
                _Binding.btnWait.setSelected(false);
                _Binding.btnBig.setSelected(true);
            }

        } else {
            // Two-button devices: tag "1" sets compType 1 with btnWait highlighted, and anything
            // else sets 2 with btnBig highlighted.
            if (tag.equals("1")) {
                compType = 1;
                _Binding.btnWait.setSelected(true);
                _Binding.btnBig.setSelected(false);
            } else {
                compType = 2;
                _Binding.btnWait.setSelected(false);
                _Binding.btnBig.setSelected(true);
            }
        }

    }

    //报警类型
    public void alarmAction(View v) {
        String[] strArry;

        // Types "6" and "10" get the alarm_ywbj wording and other types get alarm_rqbj; in both
        // lists index 0 is the alarm and index 1 the fault.
        if (equipmentType.equals("6") || equipmentType.equals("10")) {
            strArry = new String[]{getString(R.string.alarm_ywbj), getString(R.string.alarm_sbgzbj)};
        } else {
            strArry = new String[]{getString(R.string.alarm_rqbj), getString(R.string.alarm_sbgzbj)};
        }

        SmallDialog dialog = new SmallDialog();
        dialog.dialog(LinkageConditionActivity.this, "", strArry);
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String itemText) {
                // Only the alarm/fault flag changes here; saveAction converts it to typeNumber
                // 2002 or 9000.
                if (position == 0) {
                    isAlarm = true;
                } else {
                    isAlarm = false;
                }
                _Binding.tvAlarmType.setText(itemText);
            }
        });
    }

    public void gzAlarmAction(View v) {

    }

    public void rqAlarmAction(View v) {

    }

    //点击合闸/分闸  分闸 hzFz = false; 合闸hzFz = true;
    public void openCloseAction(View v) {
        // Open is listed first, so position 0 stores "false" and position 1 stores "true". It is
        // kept as a string because saveAction writes it straight into compValue for type 13.
        SmallDialog dialog = new SmallDialog();
        dialog.dialog(LinkageConditionActivity.this, "", new String[]{getString(R.string.mac_fen), getString(R.string.mac_he)});
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String itemText) {
                if (position == 0) {
                    hzFz = "false";
                } else {
                    hzFz = "true";
                }

                _Binding.tvAction.setText(itemText);
            }
        });
    }

    //点击执行条件
    public void zxAddrAction(View v) {
        // Position 0 sets calcType 6 and position 1 sets 7, the two codes initData reads back when
        // showing the execution-condition label.
        SmallDialog dialog = new SmallDialog();
        dialog.dialog(LinkageConditionActivity.this, "", new String[]{getString(R.string.linkage_value6), getString(R.string.linkage_value7)});
        dialog.setOnDialogItemClickLitenter(new SmallDialog.ItemOnClick() {
            @Override
            public void ItemClick(int position, String itemText) {
                if (position == 0) {
                    calcType = 6;
                } else {
                    calcType = 7;
                }
                _Binding.tvZxAddr.setText(itemText);
            }
        });
    }

    /**
     * In edit mode taps do nothing, so an edited condition keeps its device.
     */
    public void selectAction(View v) {
        //选择设备
        if (!isEdit) {
            Intent intent = new Intent(LinkageConditionActivity.this, LinkageMacActivity.class);
            if (equipmentType != null && equipmentType.length() > 0) {
                // Types 1 and 2 share one form, so the device list is asked for both as "1,2";
                // other types pass through unchanged, and with no type the key is not sent.
                if (equipmentType.equals("1") || equipmentType.equals("2")) {
                    intent.putExtra("equipmentType", "1,2");
                } else {
                    intent.putExtra("equipmentType", equipmentType);
                }
            }

            intent.putExtra("isAllDevice", isAllDevice);

            // Request code 200 is matched in onActivityResult, which also requires result code 200
            // before reading the picked device.
            startActivityForResult(intent, 200);
        }

    }

    //选择通道
    public void selectLineAction(View v) {
        // A channel list needs a device, so without a mac the user gets a toast and nothing
        // starts.
        if (mac == null || mac.length() < 1) {
            ToastUtils.showTextToast(LinkageConditionActivity.this, getString(R.string.timer_select_mac));
            return;
        }

        Intent intent = new Intent(LinkageConditionActivity.this, LinkageChannelActivity.class);
        intent.putExtra("mac", mac);
        // The current address goes along, and may be empty; the reply comes back under request
        // code 300.
        intent.putExtra("addrs", addrs);
        startActivityForResult(intent, 300);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result codes must match. Here the parameter named data is the returned
        // Intent, which shadows the condition field of the same name.
        if (requestCode == 200 && resultCode == 200) {
            //返回选择设备
            mac = data.getStringExtra("mac");
            macName = data.getStringExtra("macName");
            equipmentType = data.getStringExtra("equipmentType");
            _Binding.tvMac.setText(mac);
            // A new device makes the old channel meaningless, so the channel text and addrs are
            // cleared; initData then rebuilds the rows for the returned equipment type.
            _Binding.tvLine.setText("");
            addrs = "";
            initData();
        } else if (requestCode == 300 && resultCode == 300) {
            //选择通道返回
            addrsName = data.getStringExtra("addrsName");
            addrs = data.getStringExtra("addrs");
            _Binding.tvLine.setText(addrsName);
        }
    }

    public void saveAction(View v) {
        // Every branch needs a device, so a missing mac stops the save with a toast before the
        // condition is touched.
        if (mac == null || mac.length() < 1) {
            ToastUtils.showTextToast(LinkageConditionActivity.this, getString(R.string.timer_select_mac));
            return;
        }
        // In edit mode the passed condition is changed in place; otherwise a fresh one is made.
        // Fields that a branch does not set keep their earlier values.
        if (data == null) {
            data = new CbSceneDetail.Condition();
        }

        String etValue = "";
        // Types 1/2 require a channel, and every field including calcType and the channel title is
        // written. The value check comes after the others are written, so a failed check leaves
        // them already set.
        if (equipmentType.equals("1") || equipmentType.equals("2")) {
            etValue = _Binding.etValue.getText().toString().trim();
            if (addrs == null || addrs.length() < 1) {
                ToastUtils.showTextToast(LinkageConditionActivity.this, getString(R.string.timer_select_line));
                return;
            }
            // macName is written only when non-empty, so an existing name on an edited condition
            // survives a blank one.
            if (macName != null && macName.length() > 0) {
                data.setMacName(macName);
            }
            data.setCompType(compType);
            data.setMac(mac);
            data.setEquipmentType(equipmentType);
            data.setElecType(elecType);
            data.setAddrs(addrs);
            data.setCalcType(calcType);
            data.setTitle(addrsName);
            // For type 13 the open/close flag is saved as compValue and the text box is ignored;
            // other types need a non-empty value.
            if (elecType == 13) {
                data.setCompValue(hzFz);
            } else {
                if (etValue == null || etValue.length() < 1) {
                    ToastUtils.showTextToast(LinkageConditionActivity.this, getString(R.string.linkage_toast3));
                    return;
                }
                data.setCompValue(etValue);
            }

            L.i("data：" + data.toString());
        } else if (equipmentType.equals("11")) {
            // Sensors need a typed value; the comparison code, device, type and value are written,
            // but no channel or calculation method.
            etValue = _Binding.etValue.getText().toString().trim();

            if (etValue == null || etValue.length() < 1) {
                ToastUtils.showTextToast(LinkageConditionActivity.this, getString(R.string.linkage_toast3));
                return;
            }
            data.setCompType(compType);
            data.setMac(mac);
            if (macName != null && macName.length() > 0) {
                data.setMacName(macName);
            }
            data.setEquipmentType(equipmentType);
            data.setElecType(elecType);
            data.setCompValue(etValue);
        } else if (equipmentType.equals("14")) {
            etValue = _Binding.etValue.getText().toString().trim();

            if (etValue == null || etValue.length() < 1) {
                ToastUtils.showTextToast(LinkageConditionActivity.this, getString(R.string.linkage_toast3));
                return;
            }
            // elecType is forced to 12 on every save for this type, whatever the dialog left.
            elecType = 12;
            data.setCompType(compType);
            data.setMac(mac);
            if (macName != null && macName.length() > 0) {
                data.setMacName(macName);
            }
            data.setEquipmentType(equipmentType);
            data.setElecType(elecType);
            data.setCompValue(etValue);
        } else {
            //2002 报警，9000 故障
            int typeNumber = 9000;
            if (isAlarm) {
                typeNumber = 2002;
            }
            data.setMac(mac);
            if (macName != null && macName.length() > 0) {
                data.setMacName(macName);
            }
            data.setEquipmentType(equipmentType);
            data.setTypeNumber(typeNumber);
        }

        // The condition goes back under the same "Condition" key used to receive it, with result
        // code 100.
        Intent intent = new Intent();
        intent.putExtra("Condition", data);
        setResult(100, intent);
        finish();
    }


    /**
     * Turns an elecType into its display name. Only 1 to 5 and 13 have a name, so 10, 12 or any
     * other code gives an empty string.
     */
    private String getElecType(int type) {
        String text = "";
        switch (type) {
            case 1:
                text = getString(R.string.linkage_type1);
                break;
            case 2:
                text = getString(R.string.linkage_type2);
                break;
            case 3:
                text = getString(R.string.linkage_type3);
                break;
            case 4:
                text = getString(R.string.linkage_type4);
                break;
            case 5:
                text = getString(R.string.linkage_type5);
                break;
            case 13:
                text = getString(R.string.linkage_type6);
                break;
        }

        return text;
    }

    private String getCompType(int type) {
        // 1 大于   2 小于  3 等于
        String str = "";
        switch (type) {
            case 1:
                str = getString(R.string.linkage_big);
                break;
            case 2:
                str = getString(R.string.linkage_small);
                break;
            case 3:
                str = getString(R.string.linkage_wait);
                break;
        }

        return str;
    }

    /**
     * Turns a calcType from 1 to 7 into its label, the inverse of the index-plus-one mapping in
     * evaluateAction; other codes give an empty string.
     */
    private String getCalcType(int type) {
        String text = "";
        switch (type) {
            case 1:
                text = getString(R.string.linkage_value1);
                break;
            case 2:
                text = getString(R.string.linkage_value2);
                break;
            case 3:
                text = getString(R.string.linkage_value3);
                break;
            case 4:
                text = getString(R.string.linkage_value4);
                break;
            case 5:
                text = getString(R.string.linkage_value5);
                break;
            case 6:
                text = getString(R.string.linkage_value6);
                break;
            case 7:
                text = getString(R.string.linkage_value7);
                break;
        }

        return text;
    }

    /**
     * Unit text for the value label. Codes 1 to 5 and 10 have a unit; 12 and others return an
     * empty string, so the light sensor branch sets "值（Lx）" itself.
     */
    private String getElecTypeUnit(int type) {
        String str = "";
        switch (type) {
            case 1:
                str = "W";
                break;
            case 2:
                str = "A";
                break;
            case 3:
                str = "mA";
                break;
            case 4:
                str = "℃";
                break;
            case 5:
                str = "V";
                break;
            case 10:
                str = "%RH";
                break;
        }
        return str;
    }


}
