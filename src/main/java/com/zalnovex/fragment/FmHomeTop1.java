/*
 * Displays the project, unit and online-unit totals from the statistics summary pushed on the
 * LiveDataBus key FmHomeTop, which FmHomeTop2 also observes. The observer stores any non-null
 * value in data and then sends message 1. handlerMessage copies the fields into three TextViews.
 * Pending messages are removed in onDestroyView, so no queued update reaches views that are gone.
 */
package com.zalnovex.fragment;

import android.os.Message;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.zalnovex.activity.R;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.LiveDataBus;

public class FmHomeTop1 extends BaseFragment implements HandlerUtil.OnReceiveMessage{
    private TextView tvText1,tvText2,tvText3;
    private HandlerUtil.HandlerMessage handler;
    private IsticallNumber.Bean data =null;
    @Override
    protected int getLayoutId() {
        return R.layout.home_top;
    }
    public static FmHomeTop1 newInstance(){
        return new FmHomeTop1();
    }
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 1:
                // A null field shows as empty text; zeros appear only when no summary has arrived
                // yet.
                if(data!=null){
                    tvText1.setText(data.getTotalProject()!=null?data.getTotalProject():"");//项目总数量
                    tvText2.setText(data.getTotalMac()!=null?data.getTotalMac():"");//机组总数
                    tvText3.setText(data.getTotalOnline()!=null?data.getTotalOnline():"");//在线机组总数
                }else{
                    tvText1.setText("0");
                    tvText2.setText("0");
                    tvText3.setText("0");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void init() {
        handler = new HandlerUtil.HandlerMessage(this);
        tvText1 = findViewById(R.id.tvText1);
        tvText2 = findViewById(R.id.tvText2);
        tvText3 = findViewById(R.id.tvText3);
        LiveDataBus.get().with("FmHomeTop", IsticallNumber.Bean.class).observe(getViewLifecycleOwner(), new Observer<IsticallNumber.Bean>() {
            @Override
            public void onChanged(IsticallNumber.Bean other) {
                // A null update still triggers a refresh, which redraws the last stored summary or
                // the zeros.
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
