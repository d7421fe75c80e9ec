/*
 * Loads projects page by page into datas, the beans, and names, their display text and the
 * adapter's list. The two lists always grow together, so a click position indexes both. getDatas
 * starts a request whose reply arrives as a message, and handlerMessage then appends the page.
 * search resets to page 1 with a new name filter, and AutoListView's load callback asks for the
 * next page. A lifecycle observer dismisses the popup on ON_DESTROY, and the icon switches arrows
 * on show and dismiss.
 */
package com.zalnovex.view;

import android.content.Context;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zalnovex.activity.R;
import com.zalnovex.adapter.ScreeningAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.toole.HandlerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Project switcher under the title bar: a searchable list of the user's projects, 20 per page,
 * loaded through sendProjectPopupDetails. Picking one makes it the current project
 * (StaticDatas.staticProject, ProjectCode, ProjectName), shows its name in textView and reports
 * name and position to the listener. The popup closes when owner is destroyed.
 */
public class PorjectPopupWindow implements HandlerUtil.OnReceiveMessage {
    private Context context;
    private View parent;
    private TextView textView;
    private ImageView iconView;
    private PopupWindow popup;
    private ListPopupListener popupListener;
    private HandlerUtil.HandlerMessage handler;
    private AutoListView alvList;
    private LinearLayout loadingbg;
    private ScreeningAdapter adapter;
    /**
     * Parallel lists: datas.get(i) is the project whose name is names.get(i).
     */
    private List<ProjectListData.Bean> datas = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    /**
     * The list handed to the latest request; handlerMessage appends from it.
     */
    private List<ProjectListData.Bean> pageDatas = new ArrayList<>();
    private HandlerUtil.OnReceiveMessage pageReceiver;
    private String searchName = "";
    /**
     * Counts from 1. The load listener increments it and search resets it to 1.
     */
    private int pageNo = 1;

    public PorjectPopupWindow(LifecycleOwner owner, Context context, View parent, int height,
                              TextView textView, ImageView iconView) {
        this.context = context;
        this.parent = parent;
        this.textView = textView;
        this.iconView = iconView;
        handler = new HandlerUtil.HandlerMessage(this);
        initPopup(height);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY && popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });
        // The first page is requested as soon as the popup is built, before it is shown.
        getDatas();
    }

    private void initPopup(int height) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_project, null);
        final ClearableEditText edSearch = (ClearableEditText) view.findViewById(R.id.edSearch);
        alvList = (AutoListView) view.findViewById(R.id.alvList);
        loadingbg = (LinearLayout) view.findViewById(R.id.loadingbg);
        adapter = new ScreeningAdapter(context, names);
        alvList.setAdapter(adapter);
        alvList.setOnLoadListener(new AutoListView.OnLoadListener() {
            @Override
            public void onLoad(View v) {
                pageNo++;
                getDatas();
            }
        });
        alvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
                // Subtracting AutoListView's header count maps the click to datas. The guard skips
                // rows past the loaded items, such as a footer.
                position -= alvList.getHeaderViewsCount();
                if (position >= datas.size()) {
                    return;
                }
                ProjectListData.Bean bean = datas.get(position);
                StaticDatas.staticProject = bean;
                StaticDatas.ProjectCode = bean.getpCode();
                StaticDatas.ProjectName = bean.getName();
                textView.setText(bean.getName());
                if (popupListener != null) {
                    // The listener receives the position after the header adjustment.
                    popupListener.onPopupListener(bean.getName(), position);
                }
                popup.dismiss();
            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(edSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                search("");
            }
        });
        popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iconView.setImageResource(R.drawable.ic_arrow_lower);
            }
        });
        view.findViewById(R.id.llDismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
    }

    private void search(String name) {
        searchName = name;
        // Both lists are cleared and the adapter refreshed at once, so old results disappear while
        // the new first page loads.
        pageNo = 1;
        datas.clear();
        names.clear();
        adapter.notifyDataSetChanged();
        getDatas();
    }

    private void getDatas() {
        // The loading cover is shown only for a first page.
        if (pageNo == 1) {
            loadingbg.setVisibility(View.VISIBLE);
        }
        // Each page is collected apart and merged on the main thread when message 1 arrives.
        final List<ProjectListData.Bean> requestDatas = new ArrayList<>();
        pageDatas = requestDatas;
        pageReceiver = new HandlerUtil.OnReceiveMessage() {
            @Override
            public void handlerMessage(Message msg) {
                // A reply to an older request, such as a page asked for before a new search, fails
                // this identity check and is dropped. It therefore never mixes into the new
                // results.
                if (requestDatas == pageDatas) {
                    PorjectPopupWindow.this.handlerMessage(msg);
                }
            }
        };
        // pageNo is sent as text. Each request gets its own handler bound to its own receiver.
        IntefaceManager.sendProjectPopupDetails(searchName, pageNo + "", requestDatas,
                new HandlerUtil.HandlerMessage(pageReceiver));
    }

    @Override
    public void handlerMessage(Message msg) {
        // Only message 1 appends; any other message leaves the loading cover and the list as they
        // are.
        if (msg.what == 1) {
            loadingbg.setVisibility(View.GONE);
            for (ProjectListData.Bean bean : pageDatas) {
                datas.add(bean);
                names.add(bean.getName());
            }
            adapter.notifyDataSetChanged();
            alvList.onLoadComplete();
            // A page of fewer than 20 items is taken as the last one and turns off further
            // loading.
            alvList.setLoadEnable(pageDatas.size() >= 20, true);
        }
    }

    public void setListPopupListener(ListPopupListener listener) {
        this.popupListener = listener;
    }

    /**
     * Toggles the popup: a second call while it is open closes it.
     */
    public void show() {
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            iconView.setImageResource(R.drawable.ic_arrow_upper);
            popup.showAsDropDown(parent, 0, 0);
        }
    }
}
