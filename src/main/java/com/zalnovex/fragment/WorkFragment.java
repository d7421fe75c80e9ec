/*
 * Builds the work tab: a fixed five-entry shortcut grid, a "daily" row rebuilt from codes saved
 * when a shortcut is tapped, and two horizontal previews of devices and lines for the current
 * project. The previews are filled only by getDatas, which the "newProject" bus observer calls; it
 * clears both lists and then fires two independent POST requests. Each request callback appends to
 * its list and posts message 1 or 2 to the handler, and handlerMessage then refreshes the matching
 * adapter and hides the loading overlay. Shortcut and daily taps open a screen, store a code, and
 * rebuild the daily row through initDaily.
 */
package com.zalnovex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.zalnovex.activity.GroupActivity;
import com.zalnovex.activity.LeakActivity;
import com.zalnovex.activity.LinkageActivity;
import com.zalnovex.activity.MacDetailsActivity;
import com.zalnovex.activity.MacLineActivity;
import com.zalnovex.activity.MacListActivity;
import com.zalnovex.activity.ElectricityActivity;
import com.zalnovex.activity.PLoadActivity;
import com.zalnovex.activity.R;
import com.zalnovex.activity.SceneActivity;
import com.zalnovex.activity.SwitchDetailActivity;
import com.zalnovex.activity.TimerControlActivity;
import com.zalnovex.adapter.BaseRecyclerAdapter;
import com.zalnovex.adapter.WorkDeviceAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.RvOnItemClickLitener;
import com.zalnovex.model.CommonData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.MaclineData;
import com.zalnovex.model.QueryBoxes;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data lists are owned by the fragment and handed to their adapters, so adapters read whatever the
 * lists hold when notified; the lists are mutated in network callbacks and redrawn only when the
 * matching handler message arrives.
 */
public class WorkFragment extends BaseMainFragment implements HandlerUtil.OnReceiveMessage{
    private List<CommonData> topDatas = new ArrayList<>();
    private RecyclerView rvDailyList;
    private List<CommonData> dailyDatas = new ArrayList<>();
    private TextView tvDaily;
    private BaseRecyclerAdapter adapter = null;
    private BaseRecyclerAdapter dailyAdapter = null;
    private WorkDeviceAdapter macAdapter = null;
    private BaseRecyclerAdapter addrAdapter = null;
    private List<QueryBoxes.Bean> macDatas = new ArrayList<>();
    private List<MaclineData.Bean> addrDatas = new ArrayList<>();
    private RelativeLayout rlLoading;
    private HandlerUtil.HandlerMessage handler;

    /**
     * Attaches an empty argument Bundle; the fragment reads no arguments.
     */
    public static WorkFragment newInstance() {
        Bundle args = new Bundle();
        WorkFragment fragment = new WorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Message 1 comes from the device request in getDatas and message 2 from the line request, on
     * success and on failure alike, so the overlay is hidden after either request ends; whichever
     * finishes first hides it.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 1:
                if(macAdapter!=null){
                    macAdapter.notifyDataSetChanged();
                }
                rlLoading.setVisibility(View.GONE);
                break;
            case 2:
                if(addrAdapter !=null){
                    addrAdapter.notifyDataSetChanged();
                }
                rlLoading.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only called from the "newProject" observer in init, so the previews stay empty until a
     * project is announced; showLoading only decides whether the overlay is shown first.
     */
    private void getDatas(boolean showLoading) {
        if(showLoading){
            rlLoading.setVisibility(View.VISIBLE);
        }

        String projectCode = StaticDatas.ProjectCode;
        // With no project code there is nothing to query, so the overlay shown just above is
        // hidden again and the lists keep their current rows.
        if(projectCode==null || projectCode.length()<1){
            rlLoading.setVisibility(View.GONE);
            return;
        }
        // Clearing before the requests matters because the callbacks only append: without it a
        // second project's rows would be added after the first project's, and notifying right away
        // removes stale rows while the requests run.
        if(macDatas!=null){
            macDatas.clear();
        }
        if(macAdapter !=null){
            macAdapter.notifyDataSetChanged();
        }
        if(addrDatas!=null){
            addrDatas.clear();
        }
        if(addrAdapter !=null){
            addrAdapter.notifyDataSetChanged();
        }

        // Asks for page 1 with page size "3" and equipment type "1" for the project; the response
        // is the list of boxes shown in rvDeviceList.
        EasyHttp.post(this)
                .api(new QueryBoxes().setProjectCode(projectCode).setPageNo(1).setPageSize("3").setEquipmentTypes("1"))//查询该项目下的MAC设备列表
                .request(new HttpCallback<HttpData<QueryBoxes.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<QueryBoxes.Bean> result) {
                        try {
                            // An empty or null response adds nothing, but message 1 is still sent
                            // below so the overlay is hidden and the empty list is drawn.
                            if (result != null && result.getDatas() != null && result.getDatas().size() > 0){
                                macDatas.addAll(result.getDatas());
                                // Decorates every received bean once so the adapter can bind ready
                                // values: an icon id chosen from type and online state, a status
                                // text, and the address count copied out of getOthers().
                                for (int i=0;i<macDatas.size();i++){
                                    int ImgCode = Tooles.getDevicesImg(macDatas.get(i).getEquipmentType(),macDatas.get(i).getOnline());
                                    macDatas.get(i).setIcon(ImgCode);
                                    int online = macDatas.get(i).getOnline();
                                    // online 1 gives mac_online, 0 gives mac_offline, and any
                                    // other value, for example 2 or -1, gives mac_tuoline.
                                    String txtOnline = online==1?getString(R.string.mac_online):(online==0?getString(R.string.mac_offline):getString(R.string.mac_tuoline));
                                    macDatas.get(i).setTxtonline(txtOnline);

                                    int countAddr = macDatas.get(i).getOthers().getCountAddr();
                                    macDatas.get(i).setCountAddr(countAddr);
                                }
                            }
                        }catch (Exception ex){
                        }

                        // Sent after the try block so the list is redrawn even if decorating a
                        // bean threw part-way; beans after the failing one keep whatever icon and
                        // text they arrived with.
                        handler.sendEmptyMessage(1);

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        handler.sendEmptyMessage(1);
                    }
                });

        // Same project and page size "3" with an empty online-state filter; its rows fill
        // rvLineList.
        EasyHttp.post(this)
                .api(new MaclineData().setPageNo(1).setPageSize("3").setProjectCode(projectCode).setOnlineStats(""))
                .request(new HttpCallback<HttpData<MaclineData.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<MaclineData.Bean> result) {
                        try{
                            // A null result throws here, is caught, and message 2 still goes out,
                            // leaving the line list empty.
                            if(result.getDatas()!=null && result.getDatas().size()>0){
                                addrDatas.addAll(result.getDatas());
                            }
                        }catch (Exception ex){
                        }

                        handler.sendEmptyMessage(2);

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        handler.sendEmptyMessage(2);
                    }
                });

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_work, container, false);
        init(view);
        return view;
    }

    /**
     * Must run before any bus event or click, since it creates the handler and assigns rlLoading,
     * tvDaily and rvDailyList that getDatas and initDaily use.
     */
    private void init(View v){
        handler = new HandlerUtil.HandlerMessage(this);
        topDatas.clear();
        // The shortcut labels double as keys: itemTopLitener compares a tapped item's name against
        // these same string resources to pick the screen to open.
        topDatas.add(new CommonData(getString(R.string.menu2_item1),R.mipmap.ic_work_dskz));
        topDatas.add(new CommonData(getString(R.string.menu2_item2),R.mipmap.ic_work_cjkz));
        topDatas.add(new CommonData(getString(R.string.menu2_item3),R.mipmap.ic_work_ldkz));
        topDatas.add(new CommonData(getString(R.string.menu2_item4),R.mipmap.ic_work_lbzj));
        topDatas.add(new CommonData(getString(R.string.menu2_item6),R.mipmap.ic_work_fzkz));
        rlLoading = v.findViewById(R.id.rlLoading);
        tvDaily = v.findViewById(R.id.tvDaily);
        v.findViewById(R.id.bntAllMac).setOnClickListener(mListener);
        v.findViewById(R.id.bntAllAddr).setOnClickListener(mListener);

        // Five columns match the five shortcut entries, so the grid shows as a single row.
        RecyclerView rvTopList = v.findViewById(R.id.rvTopList);
        Map<Integer,Integer> topMap = new HashMap<>();
        topMap.put(R.layout.item_work_top,1);
        adapter = new BaseRecyclerAdapter(getContext(), topDatas,topMap);
        rvTopList.setAdapter(adapter);
        rvTopList.setLayoutManager(new GridLayoutManager(getContext(), 5));
        adapter.setOnItemClickLitenter(itemTopLitener);

        // rvDailyList must be assigned before initDaily, which sets its visibility and may attach
        // its adapter.
        rvDailyList = v.findViewById(R.id.rvDailyList);
        initDaily();

        RecyclerView rvDeviceList = v.findViewById(R.id.rvDeviceList);
        Map<Integer,Integer> deviceMap = new HashMap<>();
        deviceMap.put(R.layout.item_work_device,1);
        // The adapter wraps macDatas itself, so getDatas refills that list in place rather than
        // replacing it, keeping the adapter bound to the live data.
        macAdapter = new WorkDeviceAdapter(getContext(), macDatas);
        rvDeviceList.setAdapter(macAdapter);
        rvDeviceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        macAdapter.setOnItemClickListener(macClickListener);

        RecyclerView rvLineList = v.findViewById(R.id.rvLineList);
        Map<Integer,Integer> addrMap = new HashMap<>();
        addrMap.put(R.layout.item_work_addr,1);
        addrAdapter = new BaseRecyclerAdapter(getContext(), addrDatas,addrMap);
        rvLineList.setAdapter(addrAdapter);
        rvLineList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        addrAdapter.setOnItemClickLitenter(addrClickListener);

        v.findViewById(R.id.btnElectricity).setOnClickListener(mListener);
        v.findViewById(R.id.btnEnergy).setOnClickListener(mListener);

        // The list is refetched each time a new project is announced, with the loading overlay
        // shown. The observer is tied to the fragment view's lifecycle.
        LiveDataBus.get().with("newProject", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Fetches only when a project code is already set; otherwise the event is ignored
                // and the previews keep their rows.
                if(StaticDatas.ProjectCode!=null&&StaticDatas.ProjectCode.length()>0){
                    getDatas(true);
                }
            }
        });
    }

    /**
     * Opens device details with the tapped box's mac and equipmentType; the size check stops a tap
     * from reaching get() while the list is empty, for example after getDatas has just cleared it.
     */
    RvOnItemClickLitener macClickListener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            if(macDatas==null||macDatas.size()<1){
                return;
            }
            Intent it = new Intent(getActivity(),MacDetailsActivity.class);
            it.putExtra("mac",macDatas.get(position).getMac());
            it.putExtra("equipmentType",macDatas.get(position).getEquipmentType());
            startActivity(it);
        }
    };

    /**
     * Opens switch details for the tapped line with its channel address, mac, name and label 2,
     * and also stores the name in StaticDatas.macName before the screen starts.
     */
    RvOnItemClickLitener addrClickListener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            if(addrDatas==null||addrDatas.size()<1){
                return;
            }
            Intent it = new Intent(getActivity(), SwitchDetailActivity.class);
            it.putExtra("addr",addrDatas.get(position).getChnlAddr());
            it.putExtra("mac",addrDatas.get(position).getMac());
            it.putExtra("macName",addrDatas.get(position).getName());
            it.putExtra("label",2);
            StaticDatas.macName = addrDatas.get(position).getName();
            startActivity(it);
        }
    };

    /**
     * Matches the tapped entry by its label and saves a code "0" to "4" that initDaily maps back
     * to the same label and icon, then rebuilds the daily row so the tap shows there at once.
     */
    RvOnItemClickLitener itemTopLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            if(topDatas!=null&&topDatas.size()>0){
                String name = topDatas.get(position).getName();
                if(name.equals(getString(R.string.menu2_item1))){
                    startActivity(new Intent(getActivity(),TimerControlActivity.class));
                    Tooles.saveDaily("0",getContext());
                }else if(name.equals(getString(R.string.menu2_item2))){
                    startActivity(new Intent(getActivity(),SceneActivity.class));
                    Tooles.saveDaily("1",getContext());
                }else if(name.equals(getString(R.string.menu2_item3))){
                    startActivity(new Intent(getActivity(),LinkageActivity.class));
                    Tooles.saveDaily("2",getContext());
                }else if(name.equals(getString(R.string.menu2_item4))){
                    startActivity(new Intent(getActivity(),LeakActivity.class));
                    Tooles.saveDaily("3",getContext());
                }else if(name.equals(getString(R.string.menu2_item6))) {
                    startActivity(new Intent(getActivity(), GroupActivity.class));
                    Tooles.saveDaily("4",getContext());
                }else if(name.equals(getString(R.string.menu2_item5))) {
                    Tooles.saveDaily("",getContext());
                }else if(name.equals(getString(R.string.menu2_item7))) {
                    Tooles.saveDaily("",getContext());
                }
            }
                // Runs after every tap, including when topDatas is empty, so the daily row always
                // reflects what is stored.
                initDaily();
        }
    };

    /**
     * Same mapping as itemTopLitener, applied to entries in the daily row, so tapping a daily
     * entry opens its screen, saves its code again and rebuilds the row.
     */
    RvOnItemClickLitener dailyLitener = new RvOnItemClickLitener() {
        @Override
        public void rvOnItemClick(View view, int position) {
            if(dailyDatas!=null&&dailyDatas.size()>0){
                String name = dailyDatas.get(position).getName();
                if(name.equals(getString(R.string.menu2_item1))){
                    startActivity(new Intent(getActivity(),TimerControlActivity.class));
                    Tooles.saveDaily("0",getContext());
                }else if(name.equals(getString(R.string.menu2_item2))){
                    startActivity(new Intent(getActivity(),SceneActivity.class));
                    Tooles.saveDaily("1",getContext());
                }else if(name.equals(getString(R.string.menu2_item3))){
                    startActivity(new Intent(getActivity(),LinkageActivity.class));
                    Tooles.saveDaily("2",getContext());
                }else if(name.equals(getString(R.string.menu2_item4))){
                    startActivity(new Intent(getActivity(),LeakActivity.class));
                    Tooles.saveDaily("3",getContext());
                }else if(name.equals(getString(R.string.menu2_item6))) {
                    startActivity(new Intent(getActivity(), GroupActivity.class));
                    Tooles.saveDaily("4",getContext());
                }else if(name.equals(getString(R.string.menu2_item5))) {
                    Tooles.saveDaily("",getContext());
                }else if(name.equals(getString(R.string.menu2_item7))) {
                    Tooles.saveDaily("",getContext());
                }
            }

            initDaily();
        }
    };

    /**
     * Handles the two "all" buttons and the two extra buttons registered in init by view id; any
     * other id does nothing.
     */
    View.OnClickListener mListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.bntAllMac:
                    startActivity(new Intent(getActivity(),MacListActivity.class));
                    break;
                case R.id.bntAllAddr:
                    startActivity(new Intent(getActivity(),MacLineActivity.class));
                    break;
                case R.id.btnElectricity:
                    startActivity(new Intent(getActivity(),ElectricityActivity.class));
                    break;
                case R.id.btnEnergy:
                    startActivity(new Intent(getActivity(),PLoadActivity.class));
                    break;
            }

        }
    };

    /**
     * Runs on every visibility hint change, shown or hidden, writing 19 to StaticDatas.showMapCode
     * and redrawing the daily row if its adapter exists.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        StaticDatas.showMapCode = 19;
        L.i("=====setUserVisibleHint==========");
        if(dailyAdapter !=null) {
            dailyAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Dropping dailyAdapter makes the next initDaily after the view is recreated build a new
     * adapter and attach it to the new rvDailyList instead of notifying one tied to the old view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dailyAdapter = null;
    }

    /**
     * Rebuilds dailyDatas from the stored codes in their stored order; if the read gives null or
     * no codes, the title and list are hidden and the cleared list is left as is.
     */
    private void initDaily(){
        String[] daily = Tooles.readDaily(getActivity());
        if(dailyDatas!=null){
            dailyDatas.clear();
        }
        if(daily!=null&&daily.length>0){
            tvDaily.setVisibility(View.VISIBLE);
            rvDailyList.setVisibility(View.VISIBLE);
            for(String code : daily){
                // Codes "0" to "4" map to the five shortcut entries; any other code, such as an
                // empty one, adds nothing. With codes {"2","0"} the row shows the menu2_item3
                // entry then the menu2_item1 entry.
                switch (code){
                    case "0":
                        dailyDatas.add(new CommonData(getString(R.string.menu2_item1),R.mipmap.ic_work_dskz));
                        break;
                    case "1":
                        dailyDatas.add(new CommonData(getString(R.string.menu2_item2),R.mipmap.ic_work_cjkz));
                       break;
                    case "2":
                        dailyDatas.add(new CommonData(getString(R.string.menu2_item3),R.mipmap.ic_work_ldkz));
                        break;
                    case "3":
                        dailyDatas.add(new CommonData(getString(R.string.menu2_item4),R.mipmap.ic_work_lbzj));
                        break;
                    case "4":
                        dailyDatas.add(new CommonData(getString(R.string.menu2_item6),R.mipmap.ic_work_fzkz));
                        break;
                }
                // The adapter is created on the first code the loop handles and later codes only
                // notify it, so with codes {"0","1"} the adapter is made after "0" and notified
                // after "1".
                if(dailyAdapter == null){
                    Map<Integer,Integer> dailyMap = new HashMap<>();
                    dailyMap.put(R.layout.item_work_top,1);
                    dailyAdapter = new BaseRecyclerAdapter(getContext(), dailyDatas,dailyMap);
                    rvDailyList.setAdapter(dailyAdapter);
                    rvDailyList.setLayoutManager(new GridLayoutManager(getContext(), 5));
                    dailyAdapter.setOnItemClickLitenter(dailyLitener);
                }else{
                    // Notifying only while the fragment is added skips the redraw when it is
                    // detached from its activity.
                    if (isAdded()) {
                        dailyAdapter.notifyDataSetChanged();
                    }
                }

            }
        }else{
            tvDaily.setVisibility(View.GONE);
            rvDailyList.setVisibility(View.GONE);
        }

    }
}
