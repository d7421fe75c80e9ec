/*
 * The constructor inflates the screening layout once, fills its list from datas through
 * ScreeningAdapter, and sizes a screen-wide PopupWindow to fit the list. show() toggles the popup
 * under parent and sets iconView's open image. The dismiss listener restores the closed image
 * however the popup closes. An item click writes the item text to textView, notifies whichever of
 * the two listeners is set, and dismisses.
 */
package com.zalnovex.view;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.ScreeningAdapter;
import com.zalnovex.interfaces.ListPopupListener2;

import java.util.Arrays;
import java.util.List;

/**
 * Full-width dropdown list under parent, like ListPopupWindow1, for callers that give the space
 * below the anchor. The list sits on top and a dismiss area fills the rest of height; a height
 * smaller than the list is widened to show the whole list. Picking an item copies its text into
 * textView and reports the position to the listener. type is the caller's filter kind and does
 * not change the list.
 */
public class ListPopupWindow {
    /**
     * The items in display order. They are also indexed by the click position, so this list must
     * match the adapter's data.
     */
    private List<String> datas;
    private Context context;
    private PopupWindow muenpopup;
    /**
     * The two listeners are independent. When both are set, both are called, this one first.
     */
    private ListPopupListener popupListener = null;
    private ListPopupListener2 popupListener2 = null;
    private View parent;
    private int height;
    private TextView textView;
    private ImageView iconView;

    /**
     * context must be an Activity, because the popup's size is read from its window manager.
     * height is in pixels.
     */
    public ListPopupWindow(Context context, View parent, int height, TextView textView, ImageView iconView, List<String> datas, int type) {
        this.context = context;
        this.parent = parent;
        this.height = height;
        this.textView = textView;
        this.iconView = iconView;
        this.datas = datas;
        initMuenPopupMenu();
    }

    public ListPopupWindow(Context context, View parent, int height, TextView textView, ImageView iconView, List<String> datas) {
        this(context, parent, height, textView, iconView, datas, 0);
    }

    public ListPopupWindow(Context context, View parent, int height, TextView textView, ImageView iconView, String[] datas, int type) {
        // Arrays.asList wraps the array, so the list keeps the array's fixed size.
        this(context, parent, height, textView, iconView, Arrays.asList(datas), type);
    }

    public ListPopupWindow(Context context, View parent, int height, TextView textView, ImageView iconView, String[] datas) {
        this(context, parent, height, textView, iconView, Arrays.asList(datas), 0);
    }

    private void initMuenPopupMenu() {
        View contextView = LayoutInflater.from(context).inflate(R.layout.screening, null);
        ListView listView = (ListView) contextView.findViewById(R.id.list);
        listView.setOnItemClickListener(itemClickListener);
        ScreeningAdapter adapter = new ScreeningAdapter(context, datas);
        listView.setAdapter(adapter);

        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // Measuring every row through the adapter's own views gives the list's natural height.
        int listHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // UNSPECIFIED passed as a whole spec has size 0 and unspecified mode, so each row
            // takes its own height.
            item.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            listHeight += item.getMeasuredHeight();
        }
        // The list is never cut short and the popup never exceeds the screen. A height of 300 with
        // five 100 px rows gives 500, and the screen height caps the result.
        int popHeight = Math.min(Math.max(height, listHeight), outMetrics.heightPixels);

        muenpopup = new PopupWindow(contextView, outMetrics.widthPixels, popHeight);
        // Focusable lets the popup take touches and the back key. With outside touch enabled, a
        // tap outside closes it.
        muenpopup.setFocusable(true);
        muenpopup.setOutsideTouchable(true);
        muenpopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (iconView != null) {
                    iconView.setImageResource(R.drawable.account_img4);
                }
            }
        });
        // Tapping the area below the list closes the popup.
        contextView.findViewById(R.id.ll_Dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                muenpopup.dismiss();
            }
        });
    }

    /**
     * Works as a toggle, so calling it while the popup is open closes it.
     */
    public void show() {
        if (muenpopup.isShowing()) {
            muenpopup.dismiss();
        } else {
            if (iconView != null) {
                iconView.setImageResource(R.drawable.account_img5);
            }
            muenpopup.showAsDropDown(parent, 0, 0);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes datas directly, since no header rows are added to this list.
            textView.setText(datas.get(position));
            if (popupListener != null) {
                popupListener.onSecurityTypeClick(textView, position);
            }
            if (popupListener2 != null) {
                popupListener2.onPopupListener(textView, position);
            }
            muenpopup.dismiss();
        }
    };

    public void setListPopupListener(ListPopupListener listPopupListener) {
        popupListener = listPopupListener;
    }

    public void setListPopupListener(ListPopupListener2 listPopupListener) {
        popupListener2 = listPopupListener;
    }

    public interface ListPopupListener {
        void onSecurityTypeClick(TextView textView, int position);
    }
}
