/*
 * Shows the groups fetched from the server in a two-column grid, with pull-to-refresh, load-more
 * paging, an on/off switch per group and a delete mode opened from a popup menu. Each request goes
 * through IntefaceManager along with the handler, and the answer comes back to handlerMessage.
 * Message 1 updates the list views, message 2 reports a modify or delete result and reloads from
 * page 1, and message 3 reports an error. pageNo and isLoad together decide whether the next page
 * is fetched. datas and isDelete are public and the adapter is built with this activity, so each
 * change to them is followed by notifyDataSetChanged.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.adapter.GroupAdapter;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.PopupListener;
import com.zalnovex.model.GroupList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ControlPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.XSwipeRefreshLayout;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class GroupActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Created in onCreate before init runs, because init's first getDatas call already needs it.
     */
    private HandlerUtil.HandlerMessage handler;
    private ImageButton ibMore;
    private LinearLayout loadingBgView;
    /**
     * The list the grid shows; it is handed to every list request and cleared before each reload
     * from page 1.
     */
    public List<GroupList> datas = new ArrayList<GroupList>();
    private TextView tvNodata, tvComplete;
    private XSwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-based page number of the last list request; reset to 1 whenever the list is rebuilt.
     */
    private int pageNo = 1;
    /**
     * Whether load-more may ask for another page, recomputed from the list size after each list
     * response.
     */
    private boolean isLoad = false;
    private RecyclerView rvList;
    /**
     * The loading dialog of a pending modify or delete request, kept so the response handler can
     * dismiss it.
     */
    private Dialog dialog = null;
    /**
     * Delete mode flag, set from the popup menu and cleared by completeAction.
     */
    public boolean isDelete = false;
    private GroupAdapter adapter;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // 分组列表返回
            case 1:
                // Cleared first, so a page shorter than expected turns paging off.
                isLoad = false;
                // More pages are assumed only if the list holds at least 20 items for every page
                // asked so far. For example, with pageNo 2, 40 items gives 40 > 39 and paging
                // stays on, while 35 items turns it off.
                if (null != datas && datas.size() > pageNo * 20 - 1) {
                    isLoad = true;
                }
                loadingBgView.setVisibility(View.GONE);
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
                // Both indicators are stopped because the request may have come from a
                // pull-to-refresh or from a load-more.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoading(false);
                // The empty text shows only when no item came back.
                if (datas != null && datas.size() >= 1) {
                    tvNodata.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                }
                break;
            // 修改或删除分组返回
            case 2:
                if (null != dialog) {
                    dialog.dismiss();
                }
                // Only a message with text clears the list and reloads it from page 1; without
                // text nothing is shown and the list is kept.
                if (null != msg.obj) {
                    ToastUtils.showCenterViewToast(this, (String) msg.obj, Toast.LENGTH_SHORT);
                    if (null != datas) {
                        datas.clear();
                    }
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                    pageNo = 1;
                    // No full-screen loading view here, because the dialog already covered the
                    // wait.
                    getDatas(false);
                }
                break;
            // 请求出错
            case 3:
                if (null != dialog) {
                    dialog.dismiss();
                }
                if (null != msg.obj) {
                    ToastUtils.showTextToast(this, (String) msg.obj);
                } else {
                    // Falls back to the generic network error text when the failure carries no
                    // message.
                    ToastUtils.showTextToast(this, getString(R.string.http_network_error));
                }
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getDatas(boolean isWait) {
        // Only the first load and the onResume reload pass true; refresh, load-more and reloads
        // after a change rely on their own indicators.
        if (isWait) {
            loadingBgView.setVisibility(View.VISIBLE);
        }
        // The page number is sent as a string.
        IntefaceManager.sendGroupList(pageNo + "", datas, handler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_group);
        handler = new HandlerUtil.HandlerMessage(this);
        StatusBarUtil.setStatusBarLightMode(this, Color.WHITE);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        swipeRefreshLayout = (XSwipeRefreshLayout) findViewById(R.id.refreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(onRefresh);
        swipeRefreshLayout.setOnLoadListener(onLoad);
        loadingBgView = (LinearLayout) findViewById(R.id.loadingbg);
        ibMore = (ImageButton) findViewById(R.id.ibMore);
        tvComplete = (TextView) findViewById(R.id.tvComplete);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tvNodata = (TextView) findViewById(R.id.tvNodata);
        adapter = new GroupAdapter(this);
        // Two columns per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 2));
        rvList.setAdapter(adapter);

        getDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The shared flag is cleared before reloading, so the list is rebuilt once per flag set
        // and not on every resume.
        if (StaticDatas.isRefresh) {
            StaticDatas.isRefresh = false;
            pageNo = 1;
            if (null != datas) {
                datas.clear();
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            getDatas(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending messages so no response updates views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    //刷新
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            // Set true here, but the list response recomputes it from the new size.
            isLoad = true;
            pageNo = 1;
            if (null != datas) {
                datas.clear();
            }
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
            getDatas(false);
        }
    };

    //加载
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {

        @Override
        public void onLoad() {
            // When paging is off, only the load indicator is stopped and no request is sent.
            if (isLoad) {
                pageNo++;
                getDatas(false);
            } else {
                swipeRefreshLayout.setLoading(false);
            }
        }
    };

    /**
     * 更多操作
     */
    public void morelAction(View v) {
        ControlPopupWindow popupWindow = new ControlPopupWindow(this, v, 10);
        popupWindow.setPopupListener(popupListener);
        popupWindow.show();
    }

    /**
     * 按钮点击
     */
    PopupListener popupListener = new PopupListener() {

        @Override
        public void onPopupClick(String code, int whichYear) {
            // The popup reports the label text of the chosen entry; labels other than these two
            // are ignored.
            switch (code) {
                case "添加分组":
                    Intent intent = new Intent(GroupActivity.this, AddGroupTypeActivity.class);
                    startActivity(intent);
                    break;
                case "删除分组":
                    // Enters delete mode: the more button is swapped for the complete button and
                    // the grid is redrawn.
                    isDelete = true;
                    ibMore.setVisibility(View.GONE);
                    tvComplete.setVisibility(View.VISIBLE);
                    if (null != adapter) {
                        adapter.notifyDataSetChanged();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 返回
     */
    public void completeAction(View v) {
        // Leaves delete mode and restores the more button.
        isDelete = false;
        ibMore.setVisibility(View.VISIBLE);
        tvComplete.setVisibility(View.GONE);
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 条目点击
     */
    public void itemAction(View v) {
        // Each item view carries its GroupList as a tag; a missing tag or id does nothing.
        GroupList data = (GroupList) v.getTag();
        if (null != data && null != data.getId()) {
            Intent intent = new Intent(this, GroupDetailsActivity.class);
            intent.putExtra("groupId", data.getId());
            intent.putExtra("GroupList", data);
            startActivity(intent);
        }
    }

    /**
     * The status to send for the pending switch request, shared between startAction and its
     * confirm callback.
     */
    private int state = 0;

    /**
     * 开关
     */
    public void startAction(View v) {
        final GroupList data = (GroupList) v.getTag();
        if (null != data && null != data.getId()) {

            // The requested status is the opposite of the current one. A group with status 1 is
            // sent 0, and any other status is sent 1.
            if (data.getStatus() == 1) {
                state = 0;
            } else {
                state = 1;
            }
            String str = getString(R.string.dialog_close_linkage);
            // The dialog text matches the direction of the switch.
            if (state == 1) {
                str = getString(R.string.dialog_open_linkage);
            }
            SmallDialog smallDialog = new SmallDialog();
            smallDialog.createBoxDialog(GroupActivity.this, getString(R.string.dialog_tip),
                    str);
            smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {

                @Override
                public void qx() {
                }

                @Override
                public void qr() {
                    // Stored in the field so handlerMessage can dismiss it when message 2 or 3
                    // arrives.
                    dialog = Tooles.createLoadingDialog(GroupActivity.this,
                            getString(R.string.s_waiting));
                    dialog.show();
                    // The group's current type and description are sent back as they are, so only
                    // the status changes.
                    FormBody.Builder formBody = new FormBody.Builder();
                    formBody.add("projectCode", StaticDatas.ProjectCode);
                    formBody.add("type", data.getType());
                    formBody.add("description", data.getDescription());
                    formBody.add("status", state + "");
                    formBody.add("id", data.getId());
                    IntefaceManager.sendModifyGroup(formBody, handler);
                }
            });
        }
    }

    /**
     * 删除
     */
    public void deleteAction(View v) {
        final GroupList data = (GroupList) v.getTag();
        if (null != data && null != data.getId()) {
            SmallDialog smallDialog = new SmallDialog();
            smallDialog.createBoxDialog(this, getString(R.string.dialog_tip),
                    getString(R.string.dialog_delete_linkage));
            smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {

                @Override
                public void qx() {
                }

                @Override
                public void qr() {
                    dialog = Tooles.createLoadingDialog(GroupActivity.this,
                            getString(R.string.s_waiting));
                    dialog.show();
                    // Deletes by id only. The result comes back as message 2, which reloads the
                    // list, or as message 3.
                    IntefaceManager.sendDelGroup(data.getId(), handler);
                }
            });
        }
    }
}
