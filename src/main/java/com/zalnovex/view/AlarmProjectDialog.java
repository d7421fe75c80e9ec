/*
 * Shows one alarm's project details in a dialog fragment the user cannot cancel, built from an
 * AlarmsToProject passed in the arguments under "alarms". onCreate reads that object and clears
 * the shared StaticDatas.ShowRealDialog flag. onViewCreated fills the bound views and wires the
 * buttons, and onDestroyView sets the flag back to true, so the flag stays false while the
 * dialog's view exists. The two action buttons run handlers the caller sets through setBtn1Click
 * and setBtn2Click, while the cancel button only closes the dialog.
 */
package com.zalnovex.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.AlarmDialogBinding;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AlarmsToProject;
import com.zalnovex.toole.Tooles;

public class AlarmProjectDialog extends DialogFragment {
    private AlarmsToProject data;
    private AlarmDialogBinding _Binding;

    /**
     * Kept only on this instance, not in the arguments.
     */
    private BtnHandlerListener btn1,btn2;

    public interface BtnHandlerListener{
        public void onClick();
    }

    /**
     * The bundle must hold an AlarmsToProject under "alarms", because onCreate calls getArguments
     * without a null check.
     */
    public static AlarmProjectDialog newInstance(Bundle args) {
        AlarmProjectDialog fragment = new AlarmProjectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _Binding = DataBindingUtil.inflate(inflater, R.layout.alarm_dialog, container, false);
        return _Binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = (AlarmsToProject) getArguments().getSerializable("alarms");
        StaticDatas.ShowRealDialog = false;
        // setStyle has to run here, before the dialog is created, for the no-title style and theme
        // to take effect.
        setStyle(STYLE_NO_TITLE,R.style.AlarmDialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps no longer close the dialog; among the shown controls only
        // btnCancel calls dismiss.
        setCancelable(false);

        // Every field starts empty, so an alarm that is missing or has no id shows a blank form
        // with iZt 0, which leaves both action buttons as the layout defines them.
        String devId     = "";
        String devName   = "";
        String devAddrs  = "";
        String devAlarms = "";
        String devGdw    = "";
        String devMac    = "";
        String devSdate  = "";
        int iZt = 0;

        if (data != null && data.getId() != null && data.getId().length()>0){
            devId     = data.getId()+"";
            devName   = data.getProjectName();
            devAddrs  = data.getAddress();
            devAlarms = data.getInfo();
            devGdw    = data.getChannel();
            devMac    = data.getMac();
            devSdate  = data.getTime();
            tel       = "";
            iZt       = data.getProcessStatus();

            String  obj = "";
            // The bracketed suffix is built only when the value description and its electric type
            // exist and the type is non-empty; otherwise obj stays empty.
            if (data!=null && data.getValueDescribe()!=null
                    && data.getValueDescribe().getElecType()!=null){
                String alarmtype = data.getValueDescribe().getElecType();
                if (alarmtype == null || alarmtype.length()<=0){
                    alarmtype = "";
                }else{
                    String threshold = data.getValueDescribe().getThreshold();
                    String deviceNo  = data.getValueDescribe().getUnit();
                    String value     = data.getValueDescribe().getValue();

                    // Type "8" is a lightning alarm: surge current, grounding and SPD state
                    if (alarmtype!=null && alarmtype.equals("8")){
                        // Example: value "5", unit "kA", ground wire "0", SPD "1" and no occur
                        // time give "（雷击电流：5kA，接地状态：正常，SPD：异常）". Any ground wire or SPD value
                        // other than "0", null included, counts as abnormal.
                        String gdzt        = data.getValueDescribe().getGroundWire();
                        String ldsj        = data.getValueDescribe().getOccurTime();
                        String spd         = data.getValueDescribe().getSpd();
                        String strlightNum = "雷击电流：" + value + deviceNo;
                        alarmtype      = "（"+
                                strlightNum+
                                "，"+
                                (gdzt!=null&&gdzt.equals("0")?"接地状态：正常，":"接地状态：异常，")+
                                (spd!=null&&spd.equals("0")?"SPD：正常":"SPD：异常")+
                                ((ldsj!=null&&ldsj.length()>0)?("，浪涌时间："+ldsj):"")+
                                "）";
                    }else {
                        // Example: value "12", unit "A" and threshold "10" give "（" plus the
                        // Tooles.getAlarmType name for the type, followed by "：12A，阀值：10A）".
                        alarmtype = "（" + Tooles.getAlarmType(alarmtype) + "：" + value + deviceNo + "，阀值：" + threshold + deviceNo + "）";
                    }
                }
                obj = alarmtype;
            }
            // Java string concatenation turns a null info into the text "null" ahead of the
            // suffix.
            devAlarms = data.getInfo()+obj;
        }

        // Selecting these text views lets a marquee ellipsize setting in the layout scroll their
        // long text.
        _Binding.tvMac.setSelected(true);
        _Binding.text1.setSelected(true);
        _Binding.text2.setSelected(true);
        _Binding.text3.setSelected(true);
        _Binding.text4.setSelected(true);
        _Binding.text5.setSelected(true);

        _Binding.tvGdh.setText(devId==null?"":devId);
        _Binding.tvMac.setText(devMac==null?"":devMac);
        _Binding.text1.setText(devName==null?"":devName);
        _Binding.text2.setText(devAddrs==null?"":devAddrs);
        _Binding.text3.setText(devGdw==null?"":devGdw);
        _Binding.text4.setText(devAlarms==null?"":devAlarms);
        _Binding.text5.setText(devSdate==null?"":devSdate);
        _Binding.text6.setText("");
        _Binding.text7.setText(tel==null?"":tel);

        // A process status of 2 hides btn1 and relabels btn2 with the s_ckwb string.
        if (iZt==2){
            _Binding.btn1.setVisibility(View.GONE);
            _Binding.btn2.setText(getString(R.string.s_ckwb));
        }

        _Binding.btnTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The call starts only when tel is non-empty. ACTION_CALL needs the call-phone
                    // permission, and any exception, such as the SecurityException thrown without
                    // it, is swallowed.
                    if (tel!=null && tel.length()>0){
                        Intent tell = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
                        startActivity(tell);
                    }
                }catch (Exception e){}
            }
        });
        _Binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handlers are set only through setBtn1Click and setBtn2Click. A dialog
                // re-created by the system has both null, so the buttons then do nothing.
                if (btn1 != null) {
                    btn1.onClick();
                }
            }
        });
        _Binding.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btn2 != null) {
                    btn2.onClick();
                }
            }
        });
        _Binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private String tel = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the shared flag that onCreate cleared.
        StaticDatas.ShowRealDialog = true;
    }

    /**
     * The click listeners read btn1 and btn2 at tap time, so either setter works before or after
     * the dialog is shown.
     */
    public void setBtn1Click(BtnHandlerListener selectListener) {
        this.btn1 = selectListener;
    }
    public void setBtn2Click(BtnHandlerListener selectListener) {
        this.btn2 = selectListener;
    }
}
