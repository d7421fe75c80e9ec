/*
 * Displays the offline-unit, unit-alarm and total-alarm counts from the same FmHomeTop statistics
 * summary that FmHomeTop1 shows. The LiveDataBus observer keeps the last non-null summary in data
 * and sends message 1, and handlerMessage writes the counts into three TextViews. Pending messages
 * are cleared in onDestroyView.
 */
package com.zalnovex.fragment;

import android.os.Message;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zalnovex.activity.R;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;

public class FmHomeTop2 extends BaseFragment implements HandlerUtil.OnReceiveMessage{
    private TextView tvText3,tvText4,tvText5;
    private HandlerUtil.HandlerMessage handler;
    private IsticallNumber.Bean data =null;
    @Override
    protected int getLayoutId() {
        return R.layout.home_top2;
    }
    public static FmHomeTop2 newInstance(){
        return new FmHomeTop2();
    }
    /**
     * Set in init from Tooles.getDayTime minus one, so "15" gives 14, falling back to 0 when the
     * text does not parse.
     */
    private int interval=0;
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 1:
                if(data!=null) {
                    if(StaticDatas.accountData!=null)
                        StaticDatas.accountData.isAddrcount();
                    if(StaticDatas.accountData!=null)
                        StaticDatas.accountData.isAddronlinecount();
                    tvText3.setText(data.getTotalOffline() != null ? data.getTotalOffline() : "");//离线设备数量
                    // The alarm counts are written only when they are non-empty, so a null or
                    // empty value leaves the previous text in place, whereas a null offline count
                    // blanks its field.
                    if(data.getTotalAlarm()!=null&&!data.getTotalAlarm().isEmpty()){tvText4.setText(data.getTotalAlarm()); }//设备告警数量
                    if(data.getAllTotalAlarm()!=null&&!data.getAllTotalAlarm().isEmpty()){tvText5.setText(data.getAllTotalAlarm());}//总告警数量
                }else{
                    tvText3.setText("0");
                    tvText4.setText("0");
                    tvText5.setText("0");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        handler = new HandlerUtil.HandlerMessage(this);
        tvText3 = findViewById(R.id.tvText3);
        tvText4 = findViewById(R.id.tvText4);
        tvText5 = findViewById(R.id.tvText5);
        try {interval= Integer.parseInt(Tooles.getDayTime())-1;}catch (Exception ex){interval=0;}
        LiveDataBus.get().with("FmHomeTop", IsticallNumber.Bean.class).observe(getViewLifecycleOwner(), new Observer<IsticallNumber.Bean>() {
            @Override
            public void onChanged(IsticallNumber.Bean other) {
                // A null update still refreshes, redrawing the stored summary or the zeros.
                if(other!=null){ data =other;}
                handler.sendEmptyMessage(1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(handler!=null)handler.removeCallbacksAndMessages(null);
    }
}
