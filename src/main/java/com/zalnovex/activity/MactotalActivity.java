/*
 * Shows a paged, two-column grid of devices fetched from the server, filtered by project,
 * equipment types, online status and one search term. Every filter change (search submit, clear,
 * project pick, status popup, pull-to-refresh) clears the shared datas list, resets pageNo to 1
 * and calls getDatas. The load-more listener advances pageNo only while isLoad says another page
 * may exist. Replies append to datas and post message 1 to the handler, whose handlerMessage
 * refreshes the adapter and hides the refresh, load and overlay indicators.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.databinding.ActMactotalBinding;
import com.zalnovex.adapter.MactotalAdapter;
import com.zalnovex.interfaces.ListPopupListener2;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.MactotalData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.ListPopupWindow;
import com.zalnovex.view.XSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MactotalActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private ActMactotalBinding _Binding;
    private MactotalAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    /**
     * The same list instance is handed to MactotalAdapter, so it is only cleared and appended in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<MactotalData.Bean>datas = new ArrayList<>(); //列表数据
    /**
     * True when the last reply was a full page of 20 rows, so a load-more may ask for the next
     * page; set false on failure, an empty reply or a short page.
     */
    private boolean isLoad = true;
    private String onlineStats = "";
    private String projectCode = "";
    private String projectName = "";
    private String equipmentTypes = "";
    private String searchMac = "";
    private String searchMacAlias = "";
    private String searchBuild = "";
    /**
     * Chooses which term the edSearch text fills on submit: 0 fills searchMac, 1 fills
     * searchMacAlias, anything else fills searchBuild; changed by the search-type popup.
     */
    private int searchTag = 1; //设备名称
    private int pageNo = 1;
    /**
     * Advanced whenever the list restarts from page 1, so replies to earlier requests are ignored.
     */
    private int requestSeq = 0;
    @Override
    public void handlerMessage(Message msg) {
       // Both the success and failure paths of getDatas send message 1 for replies that are still
       // current, so the indicators are cleared once such a reply arrives.
       switch (msg.what){
           case 1:
               if (adapter != null) {
                   adapter.notifyDataSetChanged();
               }
               _Binding.refreshLayout.setRefreshing(false);
               _Binding.refreshLayout.setLoading(false);
               _Binding.rlLoading.setVisibility(View.GONE);
               break;
       }
    }

    /**
     * isShow adds the full-screen rlLoading overlay; pull-to-refresh and load-more pass false
     * because the refresh layout shows its own indicator.
     */
    private void getDatas(boolean isShow){
        if (isShow){
            _Binding.rlLoading.setVisibility(View.VISIBLE);
        }
        // Only a restart from page 1 starts a new generation, so load-more requests share the seq
        // of the page they continue. Example: a search goes out with seq 3, the user clears the
        // text and seq becomes 4; the late seq 3 reply is dropped instead of being appended to the
        // cleared list.
        if (pageNo == 1){
            requestSeq++;
        }
        final int seq = requestSeq;
        // The page size is sent as "20" and the short-page check below compares against 20, so
        // both must change together.
        EasyHttp.post(this).api(new MactotalData()
                .setProjectCode(projectCode).setPageNo(pageNo).setPageSize("20").setEquipmentTypes(equipmentTypes)
                .setMac(searchMac).setMacName(searchMacAlias).setAddress(searchBuild).setOnlineStats(onlineStats))
                .request(new HttpCallback<HttpData<MactotalData.Bean>>(this) {

                    @Override
                    public void onSucceed(HttpData<MactotalData.Bean> data) {
                        if (seq != requestSeq){
                            return;
                        }
                        try{
                            // isLoad starts false so a null or empty reply stops load-more. A
                            // reply of 13 rows is appended and leaves isLoad false; a reply of 20
                            // rows leaves it true, and the next onLoad requests pageNo + 1.
                            isLoad = false;
                            if (data != null && data.getDatas() != null && data.getDatas().size() > 0){
                                datas.addAll(data.getDatas());
                                isLoad = true;
                                if (data.getDatas().size() < 20){
                                    isLoad = false;
                                }
                            }
                        }catch (Exception e){}
                        // Sent outside the try, so the indicators are cleared even when reading
                        // the reply throws.
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base class handling runs before the staleness check, so it happens
                        // even for replies that are then ignored.
                        super.onFail(e);
                        if (seq != requestSeq){
                            return;
                        }
                        isLoad = false;
                        handler.sendEmptyMessage(1);
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _Binding = DataBindingUtil.setContentView(MactotalActivity.this, R.layout.act_mactotal);
        handler = new HandlerUtil.HandlerMessage(this);
        // Missing or empty extras become "" because init calls equals on both values and both are
        // sent as request filters.
        equipmentTypes = getIntent().getStringExtra("equipmentTypes");
        if (equipmentTypes == null || equipmentTypes.length() <1){
            equipmentTypes = "";
        }
        onlineStats = getIntent().getStringExtra("onlineStats");
        if (onlineStats == null || onlineStats.length() <1){
            onlineStats = "";
        }
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so handlerMessage does not run for them after the views are
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    private void init(){
        _Binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        _Binding.refreshLayout.setOnRefreshListener(onRefresh);
        _Binding.refreshLayout.setOnLoadListener(onLoad);
        // The spinner stays visible until the first handled reply calls setRefreshing(false).
        _Binding.refreshLayout.setRefreshing(true);

        adapter = new MactotalAdapter(MactotalActivity.this, datas);
        _Binding.rvList.setLayoutManager(new GridLayoutManager(MactotalActivity.this, 2));
        _Binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickLitener);

        // "1" shows the online label and "0" the offline label; every other value, including ""
        // and "-1", shows the all label.
        if (onlineStats.equals("1")){
            _Binding.name.setText(getString(R.string.mac_online));
        }else if (onlineStats.equals("0")){
            _Binding.name.setText(getString(R.string.mac_offline));
        }else{
            _Binding.name.setText(getString(R.string.mac_all));
        }
        // The rlLine row is shown only when equipmentTypes is exactly "1".
        if (equipmentTypes.equals("1")){
            _Binding.rlLine.setVisibility(View.VISIBLE);
        }else{
            _Binding.rlLine.setVisibility(View.GONE);
        }
        _Binding.edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
               if (actionId == EditorInfo.IME_ACTION_SEARCH){
                   // Only the term selected by searchTag is overwritten; the other two keep
                   // whatever value they last had.
                   if (searchTag == 0){
                       searchMac = _Binding.edSearch.getText().toString();
                   }else if (searchTag == 1){
                       searchMacAlias = _Binding.edSearch.getText().toString();
                   }else{
                       searchBuild = _Binding.edSearch.getText().toString();
                   }
                   if (datas != null){datas.clear();}
                   if (adapter != null){adapter.notifyDataSetChanged();}
                   isLoad = false;
                   pageNo = 1;
                   getDatas(true);
               }
               // Returning false leaves the event unconsumed, so the editor's default handling
               // still runs.
               return false;
            }
        });
        _Binding.edSearch.setClearText(new ClearableEditText.ClearTextListener() {
            @Override
            public void clearText() {
                searchMac = "";
                searchMacAlias = "";
                searchBuild = "";
                if (datas != null){datas.clear();}
                if (adapter != null){adapter.notifyDataSetChanged();}
                isLoad = false;
                pageNo = 1;
                getDatas(true);
            }
        });
        getDatas(true);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one listProject uses; any other result leaves the project and
        // search filters untouched.
        if (requestCode == 100 && resultCode == 100){
            projectCode = data.getStringExtra("projectCode");
            projectName = data.getStringExtra("projectName");
            _Binding.tvProjectName.setText(projectName);
            if (datas != null){datas.clear();}
            if (adapter != null){adapter.notifyDataSetChanged();}
            pageNo = 1;
            searchMac = "";
            searchMacAlias = "";
            searchBuild = "";
            // The field text is emptied along with the three search terms so the visible text
            // matches the filters sent.
            _Binding.edSearch.setText("");
            getDatas(true);
        }
    }
    RvOnItemClickLitener itemClickLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View v, int postion) {
            // Any exception from reading the tapped row or starting the activity is swallowed, so
            // the click simply does nothing.
            try{
                Intent intent = new Intent(MactotalActivity.this, MacDetailsActivity.class);
                intent.putExtra("mac", datas.get(postion).getMac());
                intent.putExtra("projectName", datas.get(postion).getProjectName());
                intent.putExtra("equipmentType", datas.get(postion).getEquipmentType());
                startActivity(intent);
            }catch (Exception e){}
        }
    };
    SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // getDatas(false) is used because the swipe spinner is already showing.
            isLoad = true;
            pageNo = 1;
            if (datas != null){datas.clear();}
            if (adapter != null){adapter.notifyDataSetChanged();}
            getDatas(false);
        }
    };
    XSwipeRefreshLayout.OnLoadListener onLoad = new XSwipeRefreshLayout.OnLoadListener() {
        @Override
        public void onLoad() {
            // With no further page expected, the load indicator is hidden at once and no request
            // is made.
            if (isLoad){
                pageNo++;
                getDatas(false);
            }else{
                _Binding.refreshLayout.setLoading(false);
            }
        }
    };
    public void searchAction(View v){
        _Binding.llSearchTag.getLocationOnScreen(location);
        if (location.length >1){
            int h = _Binding.llAllView.getHeight();
            // Popup height is the root height minus the tag's screen y, plus the status bar
            // height, minus the tag's bottom. Example: 1800 - 300 + 60 - 120 gives 1440 pixels.
            int vH = h - location[1] + Tooles.getStatusHeight(this) - _Binding.llSearchTag.getBottom();
            ListPopupWindow listPopupWindow = new ListPopupWindow(MactotalActivity.this, v, vH,
                    _Binding.tvSearch, _Binding.ivSearch, new String[]{getString(R.string.mac_search1),
                    getString(R.string.mac_search2), getString(R.string.mac_search3)});
            listPopupWindow.setListPopupListener(searchPopup);
            listPopupWindow.show();
        }
    }
    private int[] location = new int[2];
    ListPopupListener2 searchPopup = new ListPopupListener2() {
        @Override
        public void onPopupListener(TextView str, int postion) {
            if (_Binding.tvSearch.getText().toString().equals(str)){return;}
            // Switching the search type clears all three terms but does not refetch; the new term
            // is used on the next search submit.
            searchBuild = ""; searchMacAlias = ""; searchMac = "";
            String string = str.getText().toString();
            // The type is chosen by the tapped item's text: mac_search3 gives tag 2, mac_search2
            // gives tag 1, any other gives tag 0, and the hint changes with it.
            if (string.equals(getString(R.string.mac_search3))){
                _Binding.edSearch.setHint(getString(R.string.s_input_build));
                searchTag = 2;
            }else if (string.equals(getString(R.string.mac_search2))){
                _Binding.edSearch.setHint(getString(R.string.s_input_mac_alias));
                searchTag = 1;
            }else{
                _Binding.edSearch.setHint(getString(R.string.s_input_mac));
                searchTag = 0;
            }
        }
    };

    public void popupAction(View v){
        int h = _Binding.llAllView.getHeight();
        // The popup fills the space from the bottom of rlPopup to the bottom of the root view, for
        // example 1800 - 200 = 1600 pixels.
        int vH = h - _Binding.rlPopup.getBottom();
        ListPopupWindow listPopupWindow = new ListPopupWindow(MactotalActivity.this, v, vH, _Binding.name, _Binding.icon,
                getResources().getStringArray(R.array.onlineStatus));
        listPopupWindow.setListPopupListener(popupListener);
        listPopupWindow.show();
    }
    ListPopupListener2 popupListener = new ListPopupListener2() {
        @Override
        public void onPopupListener(TextView str, int postion) {
            if (_Binding.name.getText().toString().equals(str)){return;}
            // Positions of R.array.onlineStatus map to filter values: 0 gives "", 1 gives "1", 2
            // gives "-1", 3 gives "0"; any other position keeps the old value but still refetches.
            switch (postion){
                case 0:
                    onlineStats = "";
                    break;
                case 1:
                    onlineStats = "1";
                    break;
                case 2:
                    onlineStats = "-1";
                    break;
                case 3:
                    onlineStats = "0";
                    break;

            }
            if (datas != null){datas.clear();}
            if (adapter != null){adapter.notifyDataSetChanged();}
            isLoad = true;
            pageNo = 1;
            getDatas(true);
        }
    };

    public void lineListAction(View v){
        startActivity(new Intent(MactotalActivity.this, MacLineActivity.class));
    }
    public void listProject(View v){
        // The picked project comes back through onActivityResult under request code 100.
        startActivityForResult(new Intent(this, ListProjectActivity.class), 100);
    }
}
