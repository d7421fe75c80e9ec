/*
 * Shows a paged list of device lines (a MAC address plus a channel), filters it by MAC text and by
 * a three-way choice from a popup, lets the user tick rows, and sends a batch power-on or
 * power-off for the ticked rows. Every query goes through getDatas, which builds request params
 * from the shared page, searchmac and onlineStats fields and passes the shared list
 * macAddrDetailsData and the handler to IntefaceManager. Replies arrive as handler messages in
 * handlerMessage, which updates paging, the list and the loading indicators. Callers that start a
 * fresh query reset page to 1 and clear both the list and chooseData before calling getDatas.
 */
package com.zalnovex.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.loopj.android.http.RequestParams;
import com.zalnovex.adapter.MacLineListAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.IntefaceManager;
import com.zalnovex.interfaces.ItemCheckListener;
import com.zalnovex.model.MacAddrDetailsData;
import com.zalnovex.toole.HandlerUtil;
import com.zalnovex.toole.ToastUtils;
import com.zalnovex.toole.Tooles;
import com.zalnovex.view.AutoListView;
import com.zalnovex.view.ClearableEditText;
import com.zalnovex.view.CustomDialog;
import com.zalnovex.view.ListPopupWindow;
import com.zalnovex.view.RealtimeAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own popup, refresh, load-more and handler listener, so every callback works on the
 * fields below.
 */
public class MacLineListActivity extends BaseActivity implements
		ListPopupWindow.ListPopupListener, SwipeRefreshLayout.OnRefreshListener,
		AutoListView.OnLoadListener, HandlerUtil.OnReceiveMessage {
	private AutoListView listview;
	private TextView nameView;
	private ImageView iconView;
	private ClearableEditText edSearch;
	private CheckBox allCbMac;
	private SwipeRefreshLayout swipeRefreshLayout;
	private MacLineListAdapter adapter;
	/**
	 * Rows shown by the adapter; this same list instance is given to the adapter and to every
	 * query, so it is cleared rather than replaced when starting over.
	 */
	private List<MacAddrDetailsData> macAddrDetailsData = new ArrayList<MacAddrDetailsData>();
	/**
	 * Rows ticked for batch control; they are the same objects as in macAddrDetailsData, with
	 * their choose flag set.
	 */
	private List<MacAddrDetailsData> chooseData = new ArrayList<MacAddrDetailsData>();
	private HandlerUtil.HandlerMessage handler;
	/**
	 * Page number sent as pageNo; together with pagecode it sets the row count handlerMessage
	 * expects when more pages exist.
	 */
	private int page = 1;
	private int pagecode = 20;
	private String searchmac = "";
	/**
	 * Set by fresh queries so the first successful reply scrolls the list to the top once.
	 */
	private boolean isFrist = true;
	private boolean isMore = true;
	/**
	 * Filter sent as onOrOff: empty for all, "true" or "false" as chosen in the popup.
	 */
	private String onlineStats = "";
	
	private LinearLayout loadingbg;// 加载......
	private Dialog dialog = null;
	/**
	 * "11" marks the last batch command as power-on and any other value as power-off;
	 * handlerMessage case 3 picks its toast from it.
	 */
	private String isFenHe = "11";
	/**
	 * Cleared when a search is submitted from the keyboard and set again when a query reply
	 * arrives, so further keyboard submits are ignored while one is pending.
	 */
	private boolean isPost = true;
	private List<String> popupDatas = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_maclinelist);
		// The handler must exist before initdata, because the first query is sent there.
		this.handler = new HandlerUtil.HandlerMessage(this);
		this.initView();
		this.initdata();
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops queued replies so handlerMessage does not touch the views of a destroyed screen.
		this.handler.removeCallbacksAndMessages(null);
		SysApplication.getInstance().removeActivity(this);
	}
	
	/**
	 * 初始化布局
	 */
	private void initView() {
		this.loadingbg = (LinearLayout) this.findViewById(R.id.loadingbg);
		this.swipeRefreshLayout = (SwipeRefreshLayout) this
				.findViewById(R.id.refreshLayout);
		this.swipeRefreshLayout.setColorSchemeResources(
				android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
		this.swipeRefreshLayout.setOnRefreshListener(this);
		this.iconView = (ImageView) this.findViewById(R.id.icon);
		this.nameView = (TextView) this.findViewById(R.id.name);
		this.nameView.setText(this.getString(R.string.mac_all));
		this.allCbMac = (CheckBox) this.findViewById(R.id.cb_maclinlist);
		this.edSearch = (ClearableEditText) this.findViewById(R.id.ed_search);
		this.edSearch
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Accepts the IME search action or a hardware Enter key (IME_NULL with an
						// event); for a key only ACTION_UP goes on, so one press sends one query.
						if ((actionId == EditorInfo.IME_NULL && event != null)
								|| actionId == EditorInfo.IME_ACTION_SEARCH) {
							if (event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
								if (event == null || event.getAction() == KeyEvent.ACTION_UP) {
									if (isPost) {
										searchmac = edSearch.getText()
												.toString();
										// Both branches restart from page 1 with an empty list and
										// no selection; an empty text is sent as an empty mac
										// value.
										page = 1;
										if (searchmac != null
												&& searchmac.length() > 0) {
											macAddrDetailsData.clear();
											allCbMac.setChecked(false);
											chooseData.clear();
											isFrist = true;
											getDatas(false);
										}else{
											macAddrDetailsData.clear();
											allCbMac.setChecked(false);
											chooseData.clear();
											isFrist = true;
											getDatas(false);
										}
										isPost = false;
									}
								}
								// The Enter or search event is consumed even when isPost blocks
								// the query.
								return true;
							}

						}
						return false;
					}
				});
		this.edSearch.setClearText(new ClearableEditText.ClearTextListener() {

			@Override
			public void clearText() {
				// Clearing the field resets to page 1 and reloads with the loading overlay shown.
				searchmac = "";
				macAddrDetailsData.clear();
				// Notifies at once so the list empties on screen before the reply arrives.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				page = 1;
				allCbMac.setChecked(false);
				chooseData.clear();
				getDatas(true);
			}
		});
		this.listview = (AutoListView) this.findViewById(R.id.listview);
		this.listview.setOnLoadListener(this);
		this.listview.setOnItemClickListener(onItemClickListener);
	}

	/**
	 * 初始化数据
	 */
	private void initdata() {
		adapter = new MacLineListAdapter(this, macAddrDetailsData);
		this.listview.setAdapter(adapter);
		// Loads the first page with the overlay shown.
		this.getDatas(true);

		// Order matters: the popup index given to onSecurityTypeClick maps 0, 1 and 2 to these
		// entries.
		this.popupDatas.add(this.getString(R.string.mac_all));
		this.popupDatas.add(this.getString(R.string.mac_he));
		this.popupDatas.add(this.getString(R.string.mac_fen));

		adapter.setItemCheckListener(new ItemCheckListener() {

			@Override
			public void itemCheck(int position) {
				if (macAddrDetailsData != null && macAddrDetailsData.size() > 0) {
					if (!macAddrDetailsData.get(position).isChoose()) {
						MacAddrDetailsData macAddrDetailsData2 = macAddrDetailsData
								.get(position);
						macAddrDetailsData2.setChoose(true);
						macAddrDetailsData.set(position, macAddrDetailsData2);
						chooseData.add(macAddrDetailsData.get(position));
					} else {
						MacAddrDetailsData macAddrDetailsData2 = macAddrDetailsData
								.get(position);
						macAddrDetailsData2.setChoose(false);
						macAddrDetailsData.set(position, macAddrDetailsData2);
						chooseData.remove(macAddrDetailsData.get(position));
						allCbMac.setChecked(false);
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	/**
	 * Reruns the query on each edit; an empty text only queries when characters were deleted
	 * (before > 0), so erasing the text reloads the unfiltered list.
	 */
	private TextWatcher tw = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			searchmac = s.toString();
			
			if (searchmac != null && searchmac.length() > 0) {
				macAddrDetailsData.clear();
				allCbMac.setChecked(false);
				chooseData.clear();
				isFrist = true;
				getDatas(false);
			}else if(before>0){
				macAddrDetailsData.clear();
				allCbMac.setChecked(false);
				chooseData.clear();
				isFrist = true;
				getDatas(false);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};

	/**
	 * 获取数据
	 * 
	 * @param isFirst 是否显示加载界面
	 */
	private void getDatas(boolean isFirst) {
		// The parameter only controls the full-screen overlay; it is separate from the isFrist
		// field.
		if (isFirst) {
			this.loadingbg.setVisibility(View.VISIBLE);
		}
		RequestParams params = new RequestParams();
		// pageNo and pageSize come from page and pagecode, which handlerMessage uses again to
		// judge whether more pages exist.
		params.put("pageNo", page);
		params.put("pageSize", pagecode);
		params.put("mac", searchmac);
		// onOrOff carries the popup filter, while onlineStats is always sent as "1".
		params.put("onOrOff", onlineStats);
		params.put("onlineStats", "1");
		params.put("Content-Type", "application/json");
		// The shared list and the handler are passed so the reply can be delivered to
		// handlerMessage.
		IntefaceManager.sendQueryProjectMacAddrDetails(params,
				macAddrDetailsData, handler);
	}

	/**
	 * 选择全部、合闸或分闸
	 * 
	 * @param view
	 */
	public void optionAction(View view) {
		// Popup width is the dp_50 dimension converted to pixels; the popup also receives nameView
		// and iconView.
		int widths = (int) this.getResources().getDimension(R.dimen.dp_50);
		ListPopupWindow listpop = new ListPopupWindow(this, view,
				widths, nameView, iconView, popupDatas);
		listpop.setListPopupListener(this);
		listpop.show();
	}

	public void backAction(View view) {
		this.finish();
	}

	@Override
	public void onSecurityTypeClick(TextView textView, int index) {
		if (this.nameView.getText().toString().equals(textView)) {
			return;
		}
		// Maps the popup index to the onOrOff filter, then restarts from page 1 with the selection
		// cleared and the overlay shown; an index outside 0 to 2 keeps the current filter.
		switch (index) {
		case 0:
			onlineStats = "";
			break;
		case 1:
			onlineStats = "true";
			break;
		case 2:
			onlineStats = "false";
			break;
		}
		allCbMac.setChecked(false);
		chooseData.clear();
		macAddrDetailsData.clear();
		page = 1;
		isFrist = true;
		getDatas(true);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh reloads page 1 without the overlay, since the swipe spinner already
		// shows progress; handlerMessage stops the spinner.
		macAddrDetailsData.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		page = 1;
		allCbMac.setChecked(false);
		chooseData.clear();
		this.getDatas(false);
	}

	@Override
	public void onLoad(View loadingView) {
		// Requests the next page without clearing the list; existing ticks stay in chooseData, but
		// select-all is unticked because it would not cover the coming rows.
		page = page + 1;
		allCbMac.setChecked(false);
		this.getDatas(false);
	}

	public void allChooseAction(View view) {
		// Rebuilds chooseData from the checkbox: ticked marks every loaded row chosen and copies
		// them all, unticked clears every flag and leaves chooseData empty.
		chooseData.clear();
		boolean is = allCbMac.isChecked();
		if (is) {
			if (macAddrDetailsData != null && macAddrDetailsData.size() > 0) {
				for (int i = 0; i < macAddrDetailsData.size(); i++) {
					MacAddrDetailsData macAddrDetailsData2 = macAddrDetailsData
							.get(i);
					macAddrDetailsData2.setChoose(true);
					macAddrDetailsData.set(i, macAddrDetailsData2);
				}
				chooseData.addAll(macAddrDetailsData);
			}
		} else {
			if (macAddrDetailsData != null && macAddrDetailsData.size() > 0) {
				for (int i = 0; i < macAddrDetailsData.size(); i++) {
					MacAddrDetailsData macAddrDetailsData2 = macAddrDetailsData
							.get(i);
					macAddrDetailsData2.setChoose(false);
					macAddrDetailsData.set(i, macAddrDetailsData2);
				}
			}
			chooseData.clear();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Comma-separated mac-channel pairs for the batch command, rebuilt by each power action.
	 */
	private String macAddr = "";

	/**
	 * 批量合闸
	 * 
	 * @param view
	 */
	public void powerOnAction(View view) {
		// Example: rows with mac A, channel 1 and mac B, channel 2 give "A-1,B-2,", with a
		// trailing comma.
		macAddr = "";
		if (chooseData != null && chooseData.size() > 0) {
			for (int i = 0; i < chooseData.size(); i++) {
				macAddr += chooseData.get(i).getMac() + "-"
						+ chooseData.get(i).getChnlAddr() + ",";
			}
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle(getString(R.string.dialog_message));
			builder.setMessage(getString(R.string.dialog_he_operation));

			builder.setNegativeButton(getString(R.string.dialog_cancel),
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton(getString(R.string.dialog_confirm),
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// isFenHe is set before the request so handlerMessage case 3 knows
							// this was a power-on; the wait dialog stays until case 3 or 4
							// dismisses it.
							dialog.dismiss();
							isFenHe = "11";
							IntefaceManager.sendBatchRemotectrl(macAddr,
									"true", handler);
							MacLineListActivity.this.dialog = Tooles.createLoadingDialog(
									MacLineListActivity.this,
									getString(R.string.dialog_wait_moment3));
							MacLineListActivity.this.dialog.show();
						}
					});
			builder.create().show();
		} else {
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(this, getString(R.string.toast_select_route), 0)
					.show();
		}
	}

	/**
	 * 批量分闸
	 * 
	 * @param view
	 */
	public void powerOffAction(View view) {
		macAddr = "";
		if (chooseData != null && chooseData.size() > 0) {
			for (int i = 0; i < chooseData.size(); i++) {
				macAddr += chooseData.get(i).getMac() + "-"
						+ chooseData.get(i).getChnlAddr() + ",";
			}
			CustomDialog.Builder builder = new CustomDialog.Builder(this);
			builder.setTitle(getString(R.string.dialog_message));
			builder.setMessage(getString(R.string.dialog_fen_operation));

			builder.setNegativeButton(getString(R.string.dialog_cancel),
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});
			builder.setPositiveButton(getString(R.string.dialog_confirm),
					new android.content.DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
							// An empty isFenHe marks a power-off for the success toast.
							isFenHe = "";
							IntefaceManager.sendBatchRemotectrl(macAddr,
									"false", handler);
							MacLineListActivity.this.dialog = Tooles.createLoadingDialog(
									MacLineListActivity.this,
									getString(R.string.dialog_wait_moment3));
							MacLineListActivity.this.dialog.show();
						}
					});
			builder.create().show();
		} else {
			Toast.makeText(this, getString(R.string.toast_select_route), 0)
					.show();
		}
	}

	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				final int position, long id) {
			try {
				if (macAddrDetailsData != null && macAddrDetailsData.size() > 0) {
					MacAddrDetailsData macAddrDetailsData2 = macAddrDetailsData
							.get(position - 1);
					String OnOrOff = "";
					// "1" gives the online text, "-1" the mac_tuoline text and any other value the
					// offline text.
					if (macAddrDetailsData2.getOnlineStats().equals("1")) {
						OnOrOff = getString(R.string.mac_online);
					} else if (macAddrDetailsData2.getOnlineStats().equals("-1")) {
						OnOrOff = getString(R.string.mac_tuoline);
					} else {
						OnOrOff = getString(R.string.mac_offline);
					}

					String Status = "";
					if (macAddrDetailsData2.getStats().equals("true")) {
						Status = getString(R.string.str_connected);
					} else {
						Status = getString(R.string.str_break_off);
					}
					new RealtimeAlertDialog(MacLineListActivity.this, 0)
							.setTitleText1(getResources().getString(R.string.dialog_project)
									+ macAddrDetailsData2.getProjectName())
							.setTitleText2(getResources().getString(R.string.dialog_address)
									+ macAddrDetailsData2.getProjectAddress())
							.setTitleText3(getResources().getString(R.string.dialog_mac)
									+ macAddrDetailsData2.getMac())
							.setTitleText4(getResources().getString(R.string.dialog_macstats)
									+ OnOrOff)
							.setTitleText5(getResources().getString(R.string.dialog_line)+
									macAddrDetailsData2.getChnlTitle())
							.setTitleText6(getResources().getString(R.string.dialog_linestats)
									+ Status)
							.setTitleText7(getResources().getString(R.string.dialog_time)
									+ macAddrDetailsData2.getOnOffTime())
							.show();

				}
			} catch (Exception e) {
			}
		}

	};

	@Override
	public void handlerMessage(Message reponse) {
		switch (reponse.what) {
		case 1:
			try {
				// More pages are assumed when the list holds at least page * pagecode rows: on
				// page 2 with 20 per page, 40 rows gives 40 > 39 and keeps load-more on, while 35
				// rows turns it off.
				if (macAddrDetailsData.size() > page * pagecode - 1) {
					isMore = true;
				} else {
					isMore = false;
				}
			} catch (Exception e) {

			}
			// Allows keyboard search submits again.
			isPost = true;
			adapter.notifyDataSetChanged();
			// Scrolls to the top only on the first reply after a fresh query, then clears isFrist
			// so load-more replies keep the scroll position.
			if (isFrist && macAddrDetailsData != null
					&& macAddrDetailsData.size() > 0) {
				listview.setSelection(0);
				isFrist = false;
			}
			listview.onLoadComplete();
			listview.setLoadEnable(isMore, true);
			swipeRefreshLayout.setRefreshing(false);
			this.loadingbg.setVisibility(View.GONE);
			break;
		// Query failure: stops every indicator and disables load-more until a later successful
		// reply enables it again.
		case 2:
			isPost = true;
			listview.onLoadComplete();
			listview.setLoadEnable(false, true);
			swipeRefreshLayout.setRefreshing(false);
			this.loadingbg.setVisibility(View.GONE);
			break;
		// Batch command succeeded: closes the wait dialog and picks the toast from isFenHe.
		case 3:
			if (dialog != null) {
				dialog.dismiss();
			}
			if (isFenHe.equals("11")) {
				ToastUtils.showLeftBottomViewToast(MacLineListActivity.this,getString(R.string.mac_batchhe_success), 0);
			} else {
				ToastUtils.showLeftBottomViewToast(MacLineListActivity.this,getString(R.string.mac_batchfen_success),0);
			}
			break;
		// Error reply: closes any wait dialog and shows the obj text as a tip, or the generic
		// data-error text when obj is null or empty.
		case 4:
			if (dialog != null) {
				dialog.dismiss();
			}
			Bundle bundle = reponse.getData();
			String message = reponse.obj != null ? (String) reponse.obj : "";
			if (message.length() > 0) {
				Tooles.createTipDialog(this, message);
			} else {
				Tooles.createTipDialog(this,
						this.getString(R.string.toast_data_error));
			}
			break;
		}
	}
}
