/*
 * The "Me" tab: shows the signed-in account's names from StaticDatas, a menu of four entries, and
 * buttons for logout, personal details and scanning. Menu clicks are routed by comparing the
 * tapped entry's name with string resources and opening the matching activity. Logout is only
 * posted as a "logoutBus" event on LiveDataBus, leaving the sign-out itself to the observers of
 * that event.
 */
package com.zalnovex.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnovex.activity.AboutActivity;
import com.zalnovex.activity.AlertsActivity;
import com.zalnovex.activity.MaintainActivity;
import com.zalnovex.activity.PScanActivity;
import com.zalnovex.activity.PersonalActivity;
import com.zalnovex.activity.ProblemsActivity;
import com.zalnovex.activity.ProjectListActivity;
import com.zalnovex.activity.R;
import com.zalnovex.adapter.BaseListAdapter;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.CommonData;
import com.zalnovex.toole.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends BaseMainFragment {
    /**
     * Kept as a field so onResume can refresh it; it stays null until init runs.
     */
    private TextView jurisdiction;

    /**
     * Backs the menu adapter; item click positions index into this list.
     */
    private List<CommonData> datas = new ArrayList<>();

    public static MeFragment newInstance() {
        Bundle args = new Bundle();

        MeFragment fragment = new MeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_me, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        //我
        ListView vList = view.findViewById(R.id.vList);
        // onCreateView can run again when the view is recreated, so the list is rebuilt from
        // scratch to avoid duplicate entries.
        datas.clear();
        datas.add(new CommonData(getString(R.string.menu4_item1), R.mipmap.ic_me_xm));
        datas.add(new CommonData(getString(R.string.menu4_item2), R.mipmap.ic_me_gd));
        datas.add(new CommonData(getString(R.string.menu4_item4), R.mipmap.ic_me_bz));
        datas.add(new CommonData(getString(R.string.menu4_item5), R.mipmap.ic_me_gy));

        vList.setAdapter(new BaseListAdapter(getContext(), datas, R.layout.item_me, 1));
        vList.setOnItemClickListener(itemClickListener);

        TextView user = view.findViewById(R.id.user);
        jurisdiction = view.findViewById(R.id.jurisdiction);
        try {
            // The user name is only filled in when a real name is also present. Any exception
            // leaves both fields unchanged.
            if (StaticDatas.accountData != null && StaticDatas.accountData.getRealName() != null) {
                jurisdiction.setText(StaticDatas.accountData.getRealName());
                user.setText(StaticDatas.accountData.getUserName());
            }
        }catch (Exception ex){

        }
        //注销
        view.findViewById(R.id.btnLogout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutAction();
            }
        });
        //个人中心
        view.findViewById(R.id.llUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(),PersonalActivity.class));
            }
        });
        view.findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PScanActivity.class));
            }
        });
    }

    /*
    * 菜单跳转
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (datas != null && datas.size() > 0) {
                Intent intent = null;

                // The position comes from the same list the adapter shows, so it indexes datas
                // directly.
                CommonData data = datas.get(position);
                String name = data.getName();

                // Entries are matched by their displayed text, so each menu string must stay
                // distinct from the others.
                if (name.equals(getString(R.string.menu4_item1))){
                    intent = new Intent(getContext(), ProjectListActivity.class );
                    startActivity(intent);
                }else if(name.equals(getString(R.string.menu4_item2))){
                    //工单
                    intent = new Intent(getContext(),MaintainActivity.class);
                    // The work order screen opens with label 0, not scoped to a project. The
                    // current project's code and name are added only when a code is set.
                    intent.putExtra("label",0);
                    intent.putExtra("isProject",false);
                    if(com.zalnovex.common.StaticDatas.ProjectCode!=null){
                        intent.putExtra("projectCode",com.zalnovex.common.StaticDatas.ProjectCode);
                        intent.putExtra("projectName",com.zalnovex.common.StaticDatas.ProjectName);
                    }
                    startActivity(intent);
                } else if(name.equals(getString(R.string.menu4_item3))){
                    intent = new Intent(getContext(),AlertsActivity.class);
                    startActivity(intent);
                } else if (name.equals(getString(R.string.menu4_item4))) {
                    intent = new Intent(getContext(), ProblemsActivity.class);
                    startActivity(intent);

                } else if (name.equals(getString(R.string.menu4_item5))) {
                    intent = new Intent(getContext(), AboutActivity.class);
                    startActivity(intent);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the real name on every resume, since the account data may change while another
        // screen is in front. The null check on jurisdiction covers a resume before init has run.
        if(StaticDatas.accountData!=null&&StaticDatas.accountData.getRealName() != null && jurisdiction != null){
            jurisdiction.setText(StaticDatas.accountData.getRealName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every change of hidden state, whether the tab is being shown or hidden, forwards a back
        // press to the host activity.
        getActivity().onBackPressed();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void logoutAction(){
        // postValue queues delivery to the main thread, so observers of "logoutBus" receive "back"
        // asynchronously rather than during this call.
        LiveDataBus.get().with("logoutBus").postValue("back");
    }

}
