/*
 * Non-cancelable alarm dialog that fills its fields from the argument Bundle: "id", "mac", "tag1"
 * to "tag7", and the labels "btn1" and "btn2". While it is alive, the shared
 * StaticDatas.ShowRealDialog flag is false: onCreate clears it and onDestroyView sets it back.
 * Both optional buttons forward clicks to listeners that callers register with setBtn1Click and
 * setBtn2Click. A call button dials the number in "tag7". The Cancel button is the only way to
 * close the dialog.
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

/**
 * 告警弹窗
 */
public class AlarmDialog extends DialogFragment {
    /**
     * Created in onCreateView and used by onViewCreated, so views are only touched after
     * inflation.
     */
    private AlarmDialogBinding _Binding;
    /**
     * Use this factory rather than the constructor, because onViewCreated reads getArguments()
     * without a null check.
     */
    public static AlarmDialog newInstance(Bundle args) {
        AlarmDialog fragment = new AlarmDialog();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * 视图绑定
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _Binding = DataBindingUtil.inflate(inflater, R.layout.alarm_dialog, container, false);
        return _Binding.getRoot();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared before the view exists and restored in onDestroyView, so other code reading the
        // flag sees false for the dialog's whole visible life.
        StaticDatas.ShowRealDialog = false;
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlarmDialog);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //告警
        setCancelable(false);
        Bundle bundle = getArguments();
        String tvGdh = bundle.getString("id");
        String tvMac = bundle.getString("mac");
        String strTv1 = bundle.getString("tag1");
        String strTv2 = bundle.getString("tag2");
        String strTv3 = bundle.getString("tag3");
        String strTv4 = bundle.getString("tag4");
        String strTv5 = bundle.getString("tag5");
        String strTv6 = bundle.getString("tag6");
        String strTv7 = bundle.getString("tag7");
        String strBtn1 = bundle.getString("btn1");
        String strBtn2 = bundle.getString("btn2");

        // Only text1 to text5 are marked selected; text6 and text7 are not.
        _Binding.text1.setSelected(true);
        _Binding.text2.setSelected(true);
        _Binding.text3.setSelected(true);
        _Binding.text4.setSelected(true);
        _Binding.text5.setSelected(true);
        _Binding.tvGdh.setText(tvGdh == null ? "" : tvGdh);
        _Binding.tvMac.setText(tvMac == null ? "" : tvMac);
        _Binding.text1.setText(strTv1 == null ? "" : strTv1);
        _Binding.text2.setText(strTv2 == null ? "" : strTv2);
        _Binding.text3.setText(strTv3 == null ? "" : strTv3);
        _Binding.text4.setText(strTv4 == null ? "" : strTv4);
        _Binding.text5.setText(strTv5 == null ? "" : strTv5);
        _Binding.text6.setText(strTv6 == null ? "" : strTv6);
        _Binding.text7.setText(strTv7 == null ? "" : strTv7);

        // A button is hidden when its label is missing or shorter than two characters, so "OK"
        // shows but "X" hides the button.
        if (strBtn1 == null || strBtn1.length() < 2) {
            _Binding.btn1.setVisibility(View.GONE);
        } else {
            _Binding.btn1.setText(strBtn1);
        }
        if (strBtn2 == null || strBtn2.length() < 2) {
            _Binding.btn2.setVisibility(View.GONE);
        } else {
            _Binding.btn2.setText(strBtn2);
        }

        _Binding.btnTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (strTv7 != null && strTv7.length() > 0) {
                        // ACTION_CALL places the call directly rather than opening the dialer. Any
                        // failure, such as a missing call permission, is caught and ignored, so
                        // the tap does nothing.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strTv7));
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }
            }
        });

        _Binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so it can be set after the dialog is
                // shown; with no listener the click is ignored and the dialog stays open.
                if (btn1 != null) {
                    btn1.onClick();
                }
            }
        });
        _Binding.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn2 != null) {
                    btn2.onClick();
                }
            }
        });
        _Binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the flag cleared in onCreate.
        StaticDatas.ShowRealDialog = true;
    }

    public interface BtnHandlerListener {
        void onClick();
    }

    /**
     * Hold the handlers for btn1 and btn2; both stay null until the setters are called.
     */
    private BtnHandlerListener btn1;
    private BtnHandlerListener btn2;

    public void setBtn1Click(BtnHandlerListener btn1) {
        this.btn1 = btn1;
    }

    public void setBtn2Click(BtnHandlerListener btn2) {
        this.btn2 = btn2;
    }
}
