/*
 * Dialog fragment that fills up to eight text rows and two buttons from its arguments bundle (keys
 * tag1 to tag8, btn1, btn2), hiding any row or button whose value is null or empty.
 * StaticDatas.isRealTime is false from onCreate until onDestroyView. The first and second buttons
 * forward to callbacks supplied through setPClick and setEClick. Tapping the phone row places a
 * call to the number in tag7.
 */
package com.zalnovex.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;

public class RealtimeDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Callbacks set by the caller after newInstance; a null callback makes its button do nothing.
     */
    private processingClickListener pClick = null;
    private editClickListener eClick = null;
    private TextView tvText1,tvText2,tvText3,tvText4,tvText5,tvText6,tvText7,tvText8;
    private String strTv7;

    /**
     * The bundle must be non-null, because onViewCreated reads every key from getArguments without
     * a null check.
     */
    public static RealtimeDialog newInstance(Bundle args) {
        RealtimeDialog dialog = new RealtimeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public interface processingClickListener {
        void processing();
    }

    public void setPClick(processingClickListener pClick) {
        this.pClick = pClick;
    }

    public interface editClickListener {
        void edit();
    }

    public void setEClick(editClickListener eClick) {
        this.eClick = eClick;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root layout parameters are not applied;
        // the window's size comes from the dialog style.
        View view = inflater.inflate(R.layout.realtime_dialog, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared here and set back in onDestroyView, which keeps the flag false for as long as
        // this dialog's view exists.
        StaticDatas.isRealTime = false;
        // setStyle has to run in onCreate, before the fragment builds its dialog, for
        // STYLE_NO_TITLE and the theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.RealDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StaticDatas.isRealTime = true;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        String strtv1 = bundle.getString("tag1");
        String strtv2 = bundle.getString("tag2");
        String strtv3 = bundle.getString("tag3");
        String strtv4 = bundle.getString("tag4");
        String strtv5 = bundle.getString("tag5");
        String strtv6 = bundle.getString("tag6");
        String strtv8 = bundle.getString("tag8");
        strTv7 = bundle.getString("tag7");
        String btn1 = bundle.getString("btn1");
        String btn2 = bundle.getString("btn2");

        tvText1 = (TextView) view.findViewById(R.id.tvText1);
        tvText2 = (TextView) view.findViewById(R.id.tvText2);
        tvText3 = (TextView) view.findViewById(R.id.tvText3);
        tvText4 = (TextView) view.findViewById(R.id.tvText4);
        tvText5 = (TextView) view.findViewById(R.id.tvText5);
        tvText6 = (TextView) view.findViewById(R.id.tvText6);
        tvText7 = (TextView) view.findViewById(R.id.tvText7);
        tvText8 = (TextView) view.findViewById(R.id.tvText8);
        view.findViewById(R.id.rlTel).setOnClickListener(this);
        view.findViewById(R.id.ivCancel).setOnClickListener(this);
        Button btnDialog1 = (Button) view.findViewById(R.id.btn_1);
        Button btnDialog2 = (Button) view.findViewById(R.id.btn_2);

        btnDialog1.setOnClickListener(this);
        btnDialog2.setOnClickListener(this);

        tvText1.setSelected(true);
        tvText2.setSelected(true);
        tvText3.setSelected(true);
        tvText5.setSelected(true);

        // Each row and button follows the same rule: visible with the text when non-empty,
        // otherwise GONE. For example, a missing "tag3" key returns null and hides tvText3.
        if (strtv1 != null && strtv1.length() > 0){
            tvText1.setVisibility(View.VISIBLE);
            tvText1.setText(strtv1);
        }else {
            tvText1.setVisibility(View.GONE);
        }

        if (strtv2 != null && strtv2.length() > 0){
            tvText2.setVisibility(View.VISIBLE);
            tvText2.setText(strtv2);
        }else {
            tvText2.setVisibility(View.GONE);
        }

        if (strtv3 != null && strtv3.length() > 0){
            tvText3.setVisibility(View.VISIBLE);
            tvText3.setText(strtv3);
        }else {
            tvText3.setVisibility(View.GONE);
        }

        if (strtv4 != null && strtv4.length() > 0){
            tvText4.setVisibility(View.VISIBLE);
            tvText4.setText(strtv4);
        }else {
            tvText4.setVisibility(View.GONE);
        }

        if (strtv5 != null && strtv5.length() > 0){
            tvText5.setVisibility(View.VISIBLE);
            tvText5.setText(strtv5);
        }else {
            tvText5.setVisibility(View.GONE);
        }

        if (strtv6 != null && strtv6.length() > 0){
            tvText6.setVisibility(View.VISIBLE);
            tvText6.setText(strtv6);
        }else {
            tvText6.setVisibility(View.GONE);
        }

        // tag7 is kept in a field because onClick reuses it as the number to dial.
        if (strTv7 != null && strTv7.length() > 0){
            tvText7.setVisibility(View.VISIBLE);
            tvText7.setText(strTv7);
        }else {
            tvText7.setVisibility(View.GONE);
        }

        if (strtv8 != null && strtv8.length() > 0){
            tvText8.setVisibility(View.VISIBLE);
            tvText8.setText(strtv8);
        }else {
            tvText8.setVisibility(View.GONE);
        }

        if (btn1 != null && btn1.length() > 0){
            btnDialog1.setVisibility(View.VISIBLE);
            btnDialog1.setText(btn1);
        }else {
            btnDialog1.setVisibility(View.GONE);
        }

        if (btn2 != null && btn2.length() > 0){
            btnDialog2.setVisibility(View.VISIBLE);
            btnDialog2.setText(btn2);
        }else {
            btnDialog2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Only ivCancel closes the dialog; btn_1 and btn_2 invoke their callbacks and leave it
        // open.
        switch (view.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.btn_1:
                if (pClick != null) {
                    pClick.processing();
                }
                break;
            case R.id.btn_2:
                if (eClick != null) {
                    eClick.edit();
                }
                break;
            case R.id.rlTel:
                try {
                    if(strTv7!=null && strTv7.length()>0)
                    {
                        // For tag7 "12345" this builds the URI "tel:12345". ACTION_CALL dials
                        // directly, which needs the CALL_PHONE permission; any exception, such as
                        // a denied permission, is caught and the dialog is left unchanged.
                        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + strTv7)));
                    }
                } catch (Exception e) {
                }
                break;
        }
    }
}
