/*
 * Non-cancelable dialog for line alarms that shows seven text fields taken from the "tag1" to
 * "tag7" arguments. It has only a Cancel button. Like AlarmDialog, it clears
 * StaticDatas.ShowRealDialog in onCreate and sets it back in onDestroyView, so the shared flag is
 * false while either dialog is alive.
 */
package com.zalnovex.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.zalnovex.activity.R;
import com.zalnovex.activity.databinding.AlarmLineDialogBinding;
import com.zalnovex.common.StaticDatas;

/**
 * 线路告警弹窗
 */
public class AlarmLineDialog extends DialogFragment {
    /**
     * Assigned in onCreateView and read in onViewCreated, which runs after it.
     */
    private AlarmLineDialogBinding _Binding;
    /**
     * Arguments must come through here: onViewCreated dereferences getArguments() directly.
     */
    public static AlarmLineDialog newInstance(Bundle args) {
        AlarmLineDialog fragment = new AlarmLineDialog();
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
        _Binding = DataBindingUtil.inflate(inflater, R.layout.alarm_line_dialog, container, false);
        return _Binding.getRoot();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set false before the view exists and true again in onDestroyView.
        StaticDatas.ShowRealDialog = false;
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlarmDialog);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //告警
        setCancelable(false);
        Bundle bundle = getArguments();
        String strTv1 = bundle.getString("tag1");
        String strTv2 = bundle.getString("tag2");
        String strTv3 = bundle.getString("tag3");
        String strTv4 = bundle.getString("tag4");
        String strTv5 = bundle.getString("tag5");
        String strTv6 = bundle.getString("tag6");
        String strTv7 = bundle.getString("tag7");
        // Unlike AlarmDialog, all seven text fields here are marked selected.
        _Binding.text1.setSelected(true);
        _Binding.text2.setSelected(true);
        _Binding.text3.setSelected(true);
        _Binding.text4.setSelected(true);
        _Binding.text5.setSelected(true);
        _Binding.text6.setSelected(true);
        _Binding.text7.setSelected(true);
        // A missing tag shows as empty text instead of the string "null".
        _Binding.text1.setText(strTv1 == null ? "" : strTv1);
        _Binding.text2.setText(strTv2 == null ? "" : strTv2);
        _Binding.text3.setText(strTv3 == null ? "" : strTv3);
        _Binding.text4.setText(strTv4 == null ? "" : strTv4);
        _Binding.text5.setText(strTv5 == null ? "" : strTv5);
        _Binding.text6.setText(strTv6 == null ? "" : strTv6);
        _Binding.text7.setText(strTv7 == null ? "" : strTv7);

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
}
