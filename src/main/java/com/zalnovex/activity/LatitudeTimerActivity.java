/*
 * Shows a paged list of timing records of types 2 and 3 for the current project, with search by
 * mac, pull-to-refresh, load-more on scroll, and a delete mode that lets several records be chosen
 * and removed together. Every load goes through getDatas, which hands the form, the adapter's own
 * datas list and the handler to IntefaceManager; replies come back as messages 1 to 4 in
 * handlerMessage. A fresh query resets page to 1 and clears datas before calling getDatas, while
 * load-more only raises page. Choices made in delete mode live in two places that must agree: the
 * choose flag on each TimingList and the chooseData list, counted by allCode.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovex.R;
import com.zalnovex.adapter.LatitudeTimerAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.TimingList;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.SmallDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

public class LatitudeTimerActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

   /**
    * Mac filter sent with each request; an empty value means no filter.
    */
   private String searchmac = "";
   /**
    * While true, the next successful load scrolls the list to the top, and the flag is then
    * cleared once the list has items.
    */
   private boolean isFrist = true;
   /**
    * Recomputed on every successful load and passed to the list to turn load-more on or off.
    */
   private boolean isMore = true;
   /**
    * Loading dialog shown while a delete request runs; messages 3 and 4 dismiss it.
    */
   private Dialog dialog = null;
   /**
    * Count of chosen records, kept equal to chooseData's size: raised or lowered on each toggle,
    * set from chooseData in allChooseAction, and reset to 0 on refresh, on leaving delete mode and
    * after a successful delete.
    */
   private int allCode = 0;

   /**
    * Only the search action checks this. It is cleared once a search is sent and set back by
    * message 1 or 2, so further search key presses are ignored until that reply arrives.
    */
   private boolean isPost = true;// 是否允许请求数据
   /**
    * Toggled by deleteSwitchAction; decides whether tapping a row selects it or opens the editor.
    */
   public boolean isDelete = false;// 是否处于删除开关

   private RelativeLayout rlAllbox, llDelete;
   private ImageView ivDelete;
   private CheckBox allCbMac;
   private LinearLayout loadingbg;
   private ClearableEditText edSearch;
   private SwipeRefreshLayout swipeRefreshLayout;
   private AutoListView listview;

   private LatitudeTimerAdapter adapter;

   /**
    * The same list instance is given to the adapter and to every request, so it is changed in
    * place rather than reassigned.
    */
   private List<TimingList> datas = new ArrayList<TimingList>();
   /**
    * Holds the same TimingList objects as datas; removing one relies on List.remove(Object)
    * finding an equal element.
    */
   private List<TimingList> chooseData = new ArrayList<TimingList>();// 用于删除

   /**
    * 1-based page number sent as pageNo.
    */
   private int page = 1;
   private HandlerUtil.HandlerMessage handler;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.act_latitude_timer);
      handler = new HandlerUtil.HandlerMessage(this);
      init();
      SysApplication.getInstance().addActivity(this);// 添加到application中统一处理
   }

   @Override
   protected void onResume() {
      super.onResume();
      // The global flag is consumed and reset here, so a return to this screen reloads page 1
      // once, without the loading overlay.
      if (StaticDatas.isRefresh) {
         StaticDatas.isRefresh = false;
         datas.clear();
         page = 1;
         getDatas(false);
      }
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Drops pending messages so a late reply does not touch views after the screen is gone.
      handler.removeCallbacksAndMessages(null);
      SysApplication.getInstance().removeActivity(this);
   }

   /**
    * 初始化
    */
   private void init() {
      loadingbg = (LinearLayout) findViewById(R.id.loadingbg);
      swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
      swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light,
            android.R.color.holo_red_light);
      swipeRefreshLayout.setOnRefreshListener(onRefresh);

      TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
      tvTitle.setText(getString(R.string.control_tig7));

      edSearch = (ClearableEditText) findViewById(R.id.edSearch);
      ivDelete = (ImageView) findViewById(R.id.ivDelete);
      llDelete = (RelativeLayout) findViewById(R.id.rlDelete);
      rlAllbox = findViewById(R.id.rl_allbox);
      allCbMac = findViewById(R.id.cb_maclinlist);
      listview = findViewById(R.id.listview);
      edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
         @Override
         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Accepts the keyboard's search action or Enter from a key event delivered with
            // IME_NULL.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
               // When a key event is present, only its ACTION_UP runs the search; the down event
               // is consumed so one press does not send two requests.
               if (event != null && event.getAction() != KeyEvent.ACTION_UP) {
                  return true;
               }
               if (isPost) {
                  searchmac = edSearch.getText().toString();
                  page = 1;
                  // Both branches do the same work; an empty text simply sends an empty mac, which
                  // lists everything.
                  if (searchmac != null && searchmac.length() > 0) {
                     datas.clear();
                     allCbMac.setChecked(false);
                     chooseData.clear();
                     isFrist = true;
                     getDatas(false);
                  } else {
                     datas.clear();
                     allCbMac.setChecked(false);
                     chooseData.clear();
                     isFrist = true;
                     getDatas(false);
                  }
                  isPost = false;
               }
               return true;
            }
            return false;
         }
      });
      edSearch.setClearText(new ClearableEditText.ClearTextListener() {
         @Override
         public void clearText() {
            searchmac = "";
            datas.clear();
            if (adapter != null)
               adapter.notifyDataSetChanged();
            page = 1;
            allCbMac.setChecked(false);
            chooseData.clear();
            getDatas(true);
         }
      });
      listview.setOnLoadListener(onLoad);
      listview.setOnItemClickListener(onItemClickListener);
      adapter = new LatitudeTimerAdapter(this, datas);
      listview.setAdapter(adapter);
      adapter.setItemCheckListener(new ItemCheckListener() {
         @Override
         public void itemCheck(boolean isCheck, int position) {
            // Uses position directly as the index into datas, unlike the row click handler, which
            // subtracts one.
            if (datas != null && datas.size() > 0) {
               TimingList tl = datas.get(position);
               if (isDelete) {
                  if (!tl.isChoose()) {
                     tl.setChoose(true);
                     datas.set(position, tl);
                     chooseData.add(datas.get(position));
                     allCode++;
                  } else {
                     tl.setChoose(false);
                     datas.set(position, tl);
                     chooseData.remove(datas.get(position));
                     // Unchoosing any single record also unticks the select-all box.
                     allCbMac.setChecked(false);
                     allCode--;
                  }
                  adapter.notifyDataSetChanged();
               }
            }
         }
      });
      getDatas(true);
   }
   
   // listview 点击
   private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener(){

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         try {
            if (datas != null && datas.size() > 0) {
               // The click position runs one ahead of the index in datas, so one is subtracted; an
               // index out of range is swallowed by the catch below.
               TimingList tl = datas.get(position - 1);
               if (isDelete) {
                  if (!tl.isChoose()) {
                     tl.setChoose(true);
                     datas.set(position - 1, tl);
                     chooseData.add(datas.get(position - 1));
                     allCode++;
                  } else {
                     tl.setChoose(false);
                     datas.set(position - 1, tl);
                     chooseData.remove(datas.get(position - 1));
                     allCbMac.setChecked(false);
                     allCode--;
                  }
                  adapter.notifyDataSetChanged();
               } else {
                  Intent intent = new Intent(LatitudeTimerActivity.this,
                        AddLatitudeTimerActivity.class);
                  // Opens the editor with type 2 and the tapped record, while addAction opens it
                  // with type 1 and no record.
                  intent.putExtra("TimingList", tl);
                  intent.putExtra("type", 2);
                  startActivity(intent);
               }
            }
         } catch (Exception e) {
         }
      }};
   // 下拉刷新
   SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {

      @Override
      public void onRefresh() {
         // Resets list, paging and selection, but leaves isFrist as it is, unlike a search.
         datas.clear();
         if (adapter != null)
            adapter.notifyDataSetChanged();
         page = 1;
         allCbMac.setChecked(false);
         chooseData.clear();
         allCode = 0;
         getDatas(false);
      }
   };
   // 上滑加载
   AutoListView.OnLoadListener onLoad = new AutoListView.OnLoadListener() {
      @Override
      public void onLoad(View view) {
         // Asks for the next page without clearing datas or chooseData; only the select-all box is
         // unticked.
         page++;
         allCbMac.setChecked(false);
         getDatas(false);
      }
   };

   /**
    * 请求数据
    * 
    * @param isloading
    */
   private void getDatas(boolean isloading) {
      if (isloading) {
         loadingbg.setVisibility(View.VISIBLE);
      }
      // Only a filter longer than one character is uppercased, e.g. "ab12" is sent as "AB12" but
      // "a" is sent as typed.
      if (searchmac != null && searchmac.length() > 1) {
         searchmac = searchmac.toUpperCase();
      }
      String projectCode = StaticDatas.ProjectCode;
      FormBody.Builder formBody = new FormBody.Builder();
      formBody.add("pageNo", "" + page);
      // The page size of 20 must match the 20 used in handlerMessage to decide whether more pages
      // exist.
      formBody.add("pageSize", "20");
      formBody.add("mac", searchmac);
      formBody.add("type", "2,3");
      formBody.add("projectCode", projectCode);
      // Added as an ordinary form field, not as an HTTP header.
      formBody.add("Content-Type", "application/json");
      IntefaceManager.sendTimingList(formBody, datas, handler);
   }

   /**
    * 增加纬度定时设备
    * 
    * @param view
    */
   public void addAction(View view) {
      Intent intent = new Intent(this, AddLatitudeTimerActivity.class);
      intent.putExtra("type", 1);
      startActivity(intent);
   }

   /**
    * 删除设备开关
    * 
    * @param view
    */
   public void deleteSwitchAction(View view) {
      // Leaving delete mode clears every choose flag and chooseData, so entering it again starts
      // with nothing chosen.
      if (isDelete) {
         for (int i = 0; i < datas.size(); i++) {
            TimingList tl = datas.get(i);
            if (tl.isChoose()) {
               tl.setChoose(false);
               datas.set(i, tl);
            }
         }
         ivDelete.setVisibility(View.VISIBLE);
         rlAllbox.setVisibility(View.GONE);
         llDelete.setVisibility(View.GONE);
         isDelete = false;
         allCode = 0;
         chooseData.clear();
         adapter.notifyDataSetChanged();
      } else {
         isDelete = true;
         ivDelete.setVisibility(View.GONE);
         rlAllbox.setVisibility(View.VISIBLE);
         llDelete.setVisibility(View.VISIBLE);
         adapter.notifyDataSetChanged();
      }
   }


   /**
    * 删除设备
    * 
    * @param view
    */
   public void deleteAction(View view) {
      // With nothing chosen, a tip is shown and no confirmation or request follows.
      if (chooseData == null || chooseData.size() < 1) {
         SmallDialog.createTipDialog(LatitudeTimerActivity.this,
               getString(R.string.timer_delete_timing));
         return;
      }
      final SmallDialog dialog = new SmallDialog();
      dialog.createBoxDialog(LatitudeTimerActivity.this,
            getString(R.string.dialog_tip),
            getString(R.string.timer_delete_time));
      dialog.setQrqxOnClickLitenter(new SmallDialog.qrqxOnClick() {
         @Override
         public void qx() {
         }
         @Override
         public void qr() {
            LatitudeTimerActivity.this.dialog = Tooles.createLoadingDialog(LatitudeTimerActivity.this, LatitudeTimerActivity.this.getString(R.string.s_waiting));
            LatitudeTimerActivity.this.dialog.show();
            // Joins each chosen record as mac_autoId, separated by commas; e.g. records (AA, 5)
            // and (BB, 7) give "AA_5,BB_7".
            String list="";
             for(TimingList tl : chooseData)
             {
               if(list.length()<1)
               {
                  list=tl.getMac()+"_"+tl.getAutoId();
               }else{
                  list=list+","+tl.getMac()+"_"+tl.getAutoId();
               }
            }
            deleteDatas(list);
         }
      });
   }

   /**
    * 删除设备请求
    * 
    * @param list
    */
   private void deleteDatas(String list) {
      FormBody.Builder formBody = new FormBody.Builder();
      formBody.add("Content-Type", "application/json");
      formBody.add("mac_autoids", list);
      formBody.add("_operate_at", "4");
      IntefaceManager.sendTimingDelTiming(formBody, handler);
   }

   /**
    * 添加全选
    * 
    * @param view
    */
   public void allChooseAction(View view) {
      // Cleared first so that ticking select-all twice does not add each record twice.
      chooseData.clear();
      if (allCbMac.isChecked()) {
         if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
               TimingList tl = datas.get(i);
               tl.setChoose(true);
               datas.set(i, tl);
            }
            // Adds the records already loaded in datas; pages loaded later are not chosen
            // automatically.
            chooseData.addAll(datas);
         }
      } else {
         if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
               TimingList tl = datas.get(i);
               tl.setChoose(false);
               datas.set(i, tl);
            }
         }
         chooseData.clear();
      }
      allCode = chooseData.size();
      adapter.notifyDataSetChanged();
   }

   @Override
   public void handlerMessage(Message msg) {
      switch (msg.what) {
      case 1:
         try {
            // More pages are assumed when datas holds at least page × 20 records; on page 2, 40
            // records keep load-more on, while 39 turn it off.
            if (datas.size() > page * 20 - 1) {
               isMore = true;
            } else {
               isMore = false;
            }
         } catch (Exception e) {
         }
         isPost = true;
         adapter.notifyDataSetChanged();
         // Scrolls to the top only on the first successful non-empty load after a search or first
         // start.
         if (isFrist) {
            if (datas != null && datas.size() > 0) {
               listview.setSelection(0);
               isFrist = false;
            }
         }
         listview.onLoadComplete();
         listview.setLoadEnable(isMore, true);
         swipeRefreshLayout.setRefreshing(false);
         loadingbg.setVisibility(View.GONE);
         break;
      // A failed or empty load stops the spinners and turns load-more off, but keeps whatever is
      // already in datas.
      case 2:
         isPost = true;
         listview.onLoadComplete();
         listview.setLoadEnable(false, true);
         swipeRefreshLayout.setRefreshing(false);
         loadingbg.setVisibility(View.GONE);
         break;
      // Reply to a delete: a text in obj is shown as a tip and the list is kept; no text means
      // success, so the selection is cleared and page 1 reloads. Delete mode stays on either way.
      case 3:
         if (dialog != null) {
            dialog.dismiss();
         }
         if (msg.obj != null) {
            String message = (String) msg.obj;
            SmallDialog.createTipDialog(LatitudeTimerActivity.this, message);
         } else {
            ToastUtils.showCenterViewToast(LatitudeTimerActivity.this,
                  getString(R.string.s_submitted),0);
            chooseData.clear();
            allCode = 0;
            datas.clear();
            page = 1;
            getDatas(false);
         }
         break;
      // Closes the loading dialog if one is open and shows a network error toast; the list and
      // selection are left unchanged.
      case 4:
         if (dialog != null) {
            dialog.dismiss();
         }
         ToastUtils.showTextToast(LatitudeTimerActivity.this,
               getString(R.string.http_network_error));
         break;

      default:
         break;
      }
   }
}
