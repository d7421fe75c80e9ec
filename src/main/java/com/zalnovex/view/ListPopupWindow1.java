/*
 * Drop-down selector built on a PopupWindow that opens under an anchor view and lists strings
 * through ScreeningAdapter. The constructor builds the popup at once, sized from the list's
 * measured height. show() toggles it open or closed and swaps the arrow icon. Picking a row writes
 * that string into the given TextView, calls the optional listener and closes the popup. Any
 * dismissal resets the icon.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.ScreeningAdapter;

import java.util.List;

public class ListPopupWindow1 {
    private List<String> datas;
    private Context context;
    private PopupWindow muenpopup;
    /**
     * Optional; while it is null, item clicks only update the text and close the popup.
     */
    private ListPopupWindow1.ListPopupListener popupListener = null;
    private View parent;
    private TextView textView;
    private ImageView iconView;


    public ListPopupWindow1(Context context, View parent, TextView textView, ImageView iconView,List<String> datas) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.iconView = iconView;
        this.datas = datas;
        initMuenPopupMenu();
    }


    private void initMuenPopupMenu() {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contextView = inflater.inflate(R.layout.screening, null);
        ListView listView = (ListView) contextView.findViewById(R.id.list);
        listView.setOnItemClickListener(itemClickListener);
        listView.setAdapter(new ScreeningAdapter(context, datas));

        LinearLayout ll_disimis = (LinearLayout) contextView.findViewById(R.id.ll_Dismiss);

        // UNSPECIFIED is zero, so the list is measured with no size limit and its natural height
        // is read below.
        listView.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);

        // The context must be an Activity, or this cast throws ClassCastException.
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(outMetrics);

        int screenWidth = outMetrics.widthPixels;


        int screenHeight = outMetrics.heightPixels; // 屏幕高度
        int listHeight = listView.getMeasuredHeight();
        // The measured height is taken as one row and multiplied by the item count: a 50 px
        // measurement with 4 items gives 200 px.
        if (datas.size()>0){
        listHeight = listHeight * datas.size() ;
        }
        int popHeight = 0;
        // 设置popwindow高度
        if (listHeight > 0 && listHeight < screenHeight) {
            popHeight = listHeight;
        } else {
            popHeight = screenHeight;
        }

        // The popup always spans the full screen width.
        muenpopup = new PopupWindow(contextView, screenWidth, popHeight);
        // 设置可获取焦点
        muenpopup.setFocusable(true);
        //建议设置一个非null的背景,不然setOutsideTouchable (true)无效
        muenpopup.setOutsideTouchable(true);
        // Runs on every dismissal, including outside touches and item clicks, so the closed-state
        // icon is restored however the popup closes.
        muenpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iconView.setImageResource(R.drawable.account_img4);
            }
        });

        ll_disimis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iconView.setImageResource(R.drawable.account_img4);
                muenpopup.dismiss();

            }
        });
    }

    public void show() {

        // The popup is always created in the constructor, so this check only guards the toggle.
        if (muenpopup != null) {
            if (muenpopup.isShowing()) {
                iconView.setImageResource(R.drawable.account_img4);
                muenpopup.dismiss();
            } else {
                iconView.setImageResource(R.drawable.account_img5);
                muenpopup.showAsDropDown(parent, 0, 0);
            }
        }
    }


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

            // Position indexes the same list the adapter was given, so the text matches the tapped
            // row.
            String data = datas.get(position);
            textView.setText(data);
            if (popupListener != null) {
                popupListener.onSecurityTypeClick(textView, position);
            }
            muenpopup.dismiss();
        }
    };

    public void setListPopupListener(ListPopupWindow1.ListPopupListener listPopupListener) {
        popupListener = listPopupListener;
    }

    public interface ListPopupListener {
        void onSecurityTypeClick(TextView textView, int position);
    }

}
