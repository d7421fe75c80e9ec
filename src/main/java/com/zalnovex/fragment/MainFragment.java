/*
 * Hosts the app's main screen: four tab fragments switched by a bottom bar, a title bar with a
 * project picker, and a topology shortcut. When the view is built it requests the first project,
 * stores it in StaticDatas, then loads that project's buildings, units and rooms into the shared
 * StaticDatas maps and lists. The picker popup calls back into the same building load.
 * "jumpProject" and "jumpAlarm" events on LiveDataBus switch tabs from child fragments, and this
 * fragment posts "newProject" on the bus when the current project changes. Back presses are
 * consumed and open an exit dialog.
 */
package com.zalnovex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.zalnovex.activity.R;
import com.zalnovex.activity.TopologyActivity;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ListPopupListener;
import com.zalnovex.model.BuildData;
import com.zalnovex.model.HttpAlarmData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.BottomBar;
import com.zalnovex.view.BottomBarTab;
import com.zalnovex.view.PorjectPopupWindow;
import com.zalnovex.view.SmallDialog;
import com.zalnovex.view.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class MainFragment extends SupportFragment implements OnHttpListener<Object> {

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOUR = 3;
    /**
     * Request code constant; nothing in this class reads it.
     */
    private static final int REQ_MSG = 10;
    /**
     * Index of the last tab chosen through the bottom bar; the LiveDataBus jump handlers use it to
     * find the fragment to hide.
     */
    private int oldPosition = 0;
    /**
     * Tab fragments indexed by FIRST through FOUR, matching the bottom bar positions 0 to 3.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private PorjectPopupWindow popup = null;//项目切换窗口
    private LinearLayout llAllView;
    private RelativeLayout rlTitle;
    private ImageView ivKpt;
    private RelativeLayout rlPopup;
    private TextView pName;
    private ImageView pIcon;

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 获取项目
     */
    private void getDatas() {
        //获取员工信息
        IntefaceManager.sendStaffInfo();
        //项目列表
        EasyHttp.post(this).api(new ProjectListData()
                        .setProvinceId("")
                        .setCityId("")
                        .setCountyId("")
                        .setProjectName("")
                        .setPageNo("1")
                        .setPageSize("1")
                )
                .request(new HttpCallback<HttpData<ProjectListData.Bean>>(this) {
                    @Override
                    public void onSucceed(HttpData<ProjectListData.Bean> data) {
                        // The result must be read on the request callback, so the project is
                        // stored and the follow-up calls run only after it arrives.
                        try {
                            // Cleared first, so an empty result leaves no project selected.
                            // ProjectCode and ProjectName keep their earlier values in that case.
                            StaticDatas.staticProject = null;
                            // The request asks for page 1 with page size 1, so at most one project
                            // comes back and it becomes the current one.
                            if (data != null && data.getDatas() != null && data.getDatas().size() > 0) {
                                ProjectListData.Bean datas = data.getDatas().get(0);
                                StaticDatas.staticProject = datas;
                                StaticDatas.ProjectCode = datas.getpCode();
                                StaticDatas.ProjectName = datas.getName();
                                // Must follow the ProjectCode assignment, because getBuilds reads
                                // the code from StaticDatas rather than taking a parameter.
                                getBuilds();
                                //通知家居界面
                                LiveDataBus.get().with("newProject").setValue("newProject");
                                pName.setText(StaticDatas.ProjectName);
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 获取楼栋
     */
    private void getBuilds(){
        // Does nothing unless a non-empty project code is already in StaticDatas, for example
        // after getDatas or a popup pick.
        String PCODE =StaticDatas.ProjectCode;
        if(PCODE!=null&&PCODE.length()>=1){
            // The shared collections are emptied before the request is sent, so readers see them
            // empty until the response fills them. A failed request leaves them empty.
            if (StaticDatas.hashBuilds != null)
                StaticDatas.hashBuilds.clear();
            if (StaticDatas.builds != null)
                StaticDatas.builds.clear();
            if(PCODE!=null&&PCODE.length()>0){
                // Switch-over call for the new project, sent before the building list request.
                IntefaceManager.sendSwitchOver(PCODE);
                //楼栋列表
                EasyHttp.post(this)
                        .api(new BuildData()
                                .setProjectCode(PCODE)
                        )
                        .request(new HttpCallback<HttpAlarmData<BuildData.Bean>>(this) {
                            @Override
                            public void onSucceed(HttpAlarmData<BuildData.Bean> data) {
                                try {
                                    if (data != null && data.getData().size() > 0) {
                                        // One counter numbers every node depth-first across the
                                        // whole tree, so ids are unique per load. A building with
                                        // two units of one room each gets building 1, unit 2, room
                                        // 3, unit 4, room 5.
                                        int ID = 0;
                                        for (BuildData.Bean item : data.getData()) {
                                            ID++;
                                            //楼栋
                                            item.setId(ID);
                                            // Each building name is appended. Because the list was
                                            // cleared above, it holds only this project's
                                            // buildings.
                                            StaticDatas.builds.add(item.getBuild());
                                            //各单元
                                            List<String> units = new ArrayList<>();
                                            java.util.HashMap<String, BuildData.Bean.Unit> hashUnit = new java.util.HashMap<>();
                                            for (BuildData.Bean.Unit units2 : item.getUnits()) {
                                                ID++;
                                                units2.setId(ID);
                                                hashUnit.put(units2.getUnit(), units2);
                                                units.add(units2.getUnit());
                                                java.util.HashMap<String, BuildData.Bean.Unit.Room> hashRoom = new java.util.HashMap<>();
                                                List<String> hashRoomDatas = new ArrayList<>();
                                                //房间
                                                for (BuildData.Bean.Unit.Room room : units2.getRooms()) {
                                                    ID++;
                                                    room.setId(ID);
                                                    // The room key is the room name followed by the MAC
                                                    // in parentheses: room "101" with MAC "m1" gives
                                                    // "101(m1)". Two rooms with the same key keep only
                                                    // the later one in the map, but both stay in the
                                                    // list.
                                                    hashRoom.put(room.getRoom() + "(" + room.getMac() + ")", room);
                                                    // Each room is given its building and unit names, so
                                                    // a room picked from a list can be traced back to
                                                    // its place without a search.
                                                    room.setBuild(item.getBuild());
                                                    room.setUnit(units2.getUnit());
                                                    hashRoomDatas.add(room.getRoom() + "(" + room.getMac() + ")");
                                                }
                                                //单元房间列表
                                                units2.setBuild(item.getBuild());
                                                units2.setHashRoom(hashRoom);
                                                units2.setListRoom(hashRoomDatas);
                                            }
                                            //楼栋单元列表
                                            item.setListUnit(units);
                                            item.setHashUnit(hashUnit);
                                            // Buildings are keyed by name; a repeated name
                                            // replaces the earlier entry, while the builds list
                                            // keeps both.
                                            StaticDatas.hashBuilds.put(item.getBuild(), item);
                                        }
                                    }
                                } catch (Exception ex) {
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fm_main, container, false);
        // 初始化视图
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // A HomeFragment found among the children means the fragments were restored from saved
        // state. In that case new instances would duplicate them, so only references are
        // collected.
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.newInstance();
            mFragments[SECOND] = WorkFragment.newInstance();
            mFragments[THIRD] = AlarmFragment.newInstance();
            mFragments[FOUR] = MeFragment.newInstance();
            // Adds all four children into the tab container and shows FIRST, leaving the rest
            // hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST, mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOUR]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用,也可以通过getChildFragmentManager.getFragment(bundle,"key")获取
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(WorkFragment.class);
            mFragments[THIRD] = findChildFragment(AlarmFragment.class);
            mFragments[FOUR] = findChildFragment(MeFragment.class);
        }
    }

    private void initView(View view) {
        llAllView = view.findViewById(R.id.llAllView);
        ivKpt = view.findViewById(R.id.ivKpt);
        rlTitle = view.findViewById(R.id.rlTitle);
        rlPopup = view.findViewById(R.id.rlPopup);//切换项目
        // Clicking the project area opens the project switch popup through popupAction.
        rlPopup.setOnClickListener(listener);
        pName = view.findViewById(R.id.pName);
        pIcon = view.findViewById(R.id.pIcon);
        BottomBar mBottomBar = view.findViewById(R.id.bottomBar);


        mBottomBar
                .addItem(new BottomBarTab(_mActivity, R.mipmap.menu1, getString(R.string.menu_title1)))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.menu2, getString(R.string.menu_title2)))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.menu3, getString(R.string.menu_title3)))
                .addItem(new BottomBarTab(_mActivity, R.mipmap.menu4, getString(R.string.menu_title4)));

        //子fragment跳转
        LiveDataBus.get().with("jumpProject", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // Tab index 1 is SECOND, so the button state matches the shown fragment. The
                // observer is bound to this fragment view's lifecycle.
                showHideFragment(mFragments[SECOND], mFragments[oldPosition]);
                // The LiveDataBus jump handlers change the shown fragment directly. They also set
                // the bar's current item to match the shown fragment.
                mBottomBar.setCurrentItem(1);//设置底部按钮位置
            }
        });

        //子fragment跳转
        LiveDataBus.get().with("jumpAlarm", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String str) {
                showHideFragment(mFragments[THIRD], mFragments[oldPosition]);
                mBottomBar.setCurrentItem(2);//设置底部按钮位置
            }
        });

        //项目
        getDatas();

        /**
         * 底部菜单
         */
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Hides the previously selected tab's fragment and shows the new one. oldPosition
                // keeps the index for the LiveDataBus jump handlers.
                showHideFragment(mFragments[position], mFragments[prePosition]);
                oldPosition = position;
                // The fourth tab has no title bar; tabs 0 to 2 show it.
                if (position == 3) {
                    rlTitle.setVisibility(View.GONE);
                } else {
                    rlTitle.setVisibility(View.VISIBLE);
                }
                // Tabs 0, 1 and 3 use a light grey title with the home title-bar status color, and
                // tab 2 uses white. The tab 3 colors are set even though its title bar is hidden.
                if (position == 0 || position == 1) {
                    rlTitle.setBackgroundColor(0xFFF3F4F6);
                    StatusBarUtil.setStatusBarLightMode(getActivity(),R.color.app_home_titlebar);
                    Tooles.setWindowStatusBarColor(getActivity(),R.color.app_home_titlebar);

                } else if (position == 2) {
                    //告警界面
                    rlTitle.setBackgroundColor(Color.WHITE);
                    StatusBarUtil.setStatusBarLightMode(getActivity(), R.color.white);
                    Tooles.setWindowStatusBarColor(getActivity(), R.color.white);
                } else if (position == 3) {
                    rlTitle.setBackgroundColor(0xFFF3F4F6);
                    StatusBarUtil.setStatusBarLightMode(getActivity(),R.color.app_home_titlebar);
                    Tooles.setWindowStatusBarColor(getActivity(),R.color.app_home_titlebar);
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            /**
             * 再次点击已选中的tab时触发该方法
             * @param position
             */
            @Override
            public void onTabReselected(int position) {

            }
        });

        /**
         * 拓扑
         */
        view.findViewById(R.id.ivKpt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TopologyActivity.class));

            }
        });
    }

    /**
     * 项目切换
     */
    private void popupAction(View anchorView) {
        if (popup == null) {
            int popH = llAllView.getHeight() - 10 - rlPopup.getHeight();
            // The popup receives pName and pIcon, so it can update the title views itself.
            popup = new PorjectPopupWindow(MainFragment.this, getContext(), anchorView, popH, pName, pIcon);
            popup.setListPopupListener(popupListener);
            popup.show();
        } else {
            popup.show();
        }
    }

    /**
     * Runs after a project is picked. It notifies listeners, reloads buildings for whatever code
     * StaticDatas then holds, and shows the picked name.
     */
    ListPopupListener popupListener = new ListPopupListener() {
        @Override
        public void onPopupListener(String name, int position) {
            LiveDataBus.get().with("newProject").setValue("newProject");
            getBuilds();
            pName.setText(name);
        }
    };
    /**
     * 项目切换
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popupAction(v);
        }
    };


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onBackPressedSupport() {
        // The exit dialog is shown, and back is consumed so the dialog decides whether to exit.
        dialog();
        return true;
    }

    /**
     * Confirming unregisters push, sends a logout request, clears stored data and exits the
     * application in that order. Cancelling only closes the dialog.
     */
    private void dialog() {
        SmallDialog smallDialog = new SmallDialog();
        smallDialog.createBoxDialog(getActivity(), getString(R.string.dialog_tip), getString(R.string.dialog_exit));
        smallDialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
            @Override
            public void qr() {
                Tooles.registerXGPush("", 1);
                IntefaceManager.sendLogout();
                Tooles.clearData();
                SysApplication.getInstance().exit();
            }

            @Override
            public void qx() {

            }
        });
    }

    /**
     * Starts the target on this fragment's own stack rather than inside the tab container, so it
     * covers the whole main screen including the bottom bar.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }

}
