/*
 * Lets the user pick a device by building, then unit, then room, from the tables in StaticDatas,
 * and returns the chosen MAC and address to the caller. initData and the popup callbacks go
 * through setUnit and setRoom, which point the adapter at the current unit's full room list.
 * Typing in the search box instead points the adapter at filtered copies that initSearch builds,
 * and clearing the box points it back. Tapping a row ends the activity with result code 500, or
 * 600 when launched with type 2.
 */
package com.zalnovex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnovex.adapter.DevicesAdapter;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.BuildData;
import com.zalnovex.model.RoomData;
import com.zalnovex.model.UnitData;
import com.zalnovex.view.SelectPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *        功能描述：选择设备
 */
public class DevicesActivity extends BaseActivity implements SelectPopupWindow.PopupListener
{
	private TextView			buildView, unitView;

	private EditText			edSearch;

	private DevicesAdapter		adapter;

	private ListView			listView;

	/**
	 * Read from the "type" extra; any value other than 2 picks result code 500 and the second
	 * toast text.
	 */
	private int					type			= 1;

	public String				mac;

	/**
	 * MAC already chosen for the other slot, so that both slots cannot get the same device.
	 */
	private String				mac1;

	/**
	 * Only true while a search matched no room name, which lets MAC matches fill the list.
	 */
	public boolean				isSearch		= false;

	/**
	 * Filtered list and lookup that the adapter uses while the search box is non-empty.
	 */
	private HashMap<String, RoomData>	searchRoomDatas = new HashMap<String, RoomData>();

	private List<String>				searchRooms		= new ArrayList<String>();

	/**
	 * Full room list of the current unit, restored to the adapter when the search box is cleared.
	 */
	private HashMap<String, RoomData>	roomDatas		= new HashMap<String, RoomData>();

	private List<String>				rooms			= new ArrayList<String>();

	private String				search			= "";

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Both MAC extras may be absent; itemClickAction checks mac1 for null before comparing.
		type = getIntent().getIntExtra("type", 1);
		mac = getIntent().getStringExtra("mac");
		mac1 = getIntent().getStringExtra("mac1");
		setContentView(R.layout.devices);
		buildView = (TextView) findViewById(R.id.selectbuild);
		unitView = (TextView) findViewById(R.id.selectunit);
		listView = (ListView) findViewById(R.id.list);
		edSearch = (EditText) findViewById(R.id.ed_search);
		edSearch.addTextChangedListener(textWatcher);
		adapter = new DevicesAdapter(this);
		listView.setAdapter(adapter);
		initData();
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		SysApplication.getInstance().removeActivity(this);
	}

	@Override
	public void onPopupClick(TextView view)
	{
		// Popups are matched by reference to the TextView they were opened for.
		if (buildView == view)
		{
			// Changing the building resets the unit to that building's first unit.
			setUnit(buildView.getText().toString());
		}
		else if (unitView == view)
		{
			String build = buildView.getText().toString();
			String unit = unitView.getText().toString();

			BuildData build_data = StaticDatas.datas.get(build);
			HashMap<String, UnitData> units = build_data.getDatas();
			if (units != null && units.size() > 0)
			{
				setRoom(units.get(unit));
			}
		}
		updateData();
	}

	@SuppressWarnings("unchecked")
	private void initData()
	{
		if (StaticDatas.builds != null && StaticDatas.builds.size() > 0)
		{
			// The default building is the first one that the builds collection yields when copied
			// into a list.
			String build1 = (String) new ArrayList<>(StaticDatas.builds).get(0);
			buildView.setText(build1);
			setUnit(build1);
		}
		updateData();
	}

	private void updateData()
	{
		adapter.notifyDataSetChanged();
	}

	// 返回
	public void backAction(View view)
	{
		finish();
	}

	// 选择楼栋
	public void selectBuildAction(View view)
	{
		SelectPopupWindow popupWindow = new SelectPopupWindow(this, view, buildView, 1);
		popupWindow.setBuilds(StaticDatas.builds);
		popupWindow.setPopupListener(this);
		popupWindow.show();
	}

	// 选择单元
	public void selectUnitAction(View view)
	{
		String build = buildView.getText().toString();
		// Stays null when no building is shown or the building has no entry in StaticDatas.datas.
		ArrayList builds = null;
		if (StaticDatas.datas != null && build != null && build.length() > 0
			&& StaticDatas.datas.containsKey(build)) builds = StaticDatas.datas.get(build).getKeys();

		SelectPopupWindow popupWindow = new SelectPopupWindow(this, view, unitView, 5);
		popupWindow.setUnits(builds);
		popupWindow.setPopupListener(this);
		popupWindow.show();
	}

	// 选择哪个设备
	public void itemClickAction(View view)
	{
		RoomData roomData = (RoomData) view.getTag();
		if (roomData != null)
		{
			String mac = roomData.getMac();
			String address = roomData.getBuild() + roomData.getUnit() + roomData.getRoom();

			// 用来比较是否AB设备选择是同一个
			if (mac1 != null && mac1.length() != 0 && mac != null && mac1.equals(mac))
			{
				// Type 2 means the other slot is the first device, so the first-device toast is
				// shown.
				if (type == 2)
					Toast.makeText(this, R.string.toast_1selected_equipment, Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(this, R.string.toast_2selected_equipment, Toast.LENGTH_SHORT).show();
			}
			else
			{
				// Marks the chosen MAC and refreshes the list before the activity closes.
				this.mac = mac;
				adapter.notifyDataSetChanged();
				Intent intent = new Intent();
				intent.putExtra("mac", mac);
				intent.putExtra("address", address);
				// The caller tells the two slots apart by result code: 600 for type 2, 500
				// otherwise.
				if (type == 2)
					setResult(600, intent);
				else
					setResult(500, intent);
				finish();
			}

		}
	}

	// 设置单元联动
	@SuppressWarnings("unchecked")
	private void setUnit(String key)
	{
		BuildData build_data = StaticDatas.datas.get(key);
		HashMap<String, UnitData> units = build_data.getDatas();
		if (units != null && units.size() > 0)
		{
			// The first unit key becomes the default unit, and its rooms fill the list straight
			// away.
			String unit = (String) ((ArrayList<String>) build_data.getKeys()).get(0);
			unitView.setText(unit);
			setRoom(units.get(unit));
		}
	}

	// 进入搜索
	@SuppressWarnings("unchecked")
	private void initSearch()
	{
		searchRooms.clear();
		searchRoomDatas.clear();
		isSearch = false;
		String build = buildView.getText().toString();
		String unit = unitView.getText().toString();
		BuildData build_data = StaticDatas.datas.get(build);
		HashMap<String, UnitData> units = build_data.getDatas();

		UnitData unit_data = null;
		if (units != null && units.size() > 0)
		{
			unit_data = units.get(unit);
		}

		// Without a matching unit, the search lists stay empty from the clears above.
		if (unit_data == null) return;
		roomDatas = unit_data.getDatas();
		if (roomDatas != null && roomDatas.size() > 0)
		{
			rooms = new ArrayList<String>(unit_data.getKeys());
			for (int i = 0; i < rooms.size(); i++)
			{
				// First pass: rooms whose name contains the search text, so "10" matches both
				// "101" and "210".
				if (rooms.get(i).indexOf(search) != -1)
				{
					searchRooms.add(rooms.get(i));
					searchRoomDatas.put(rooms.get(i), roomDatas.get(rooms.get(i)));
				}
			}

			String room = "";
			// Second pass: rooms whose MAC contains the text always go into the map. They are
			// listed only if the first pass found nothing. For example, with rooms "101" and "202"
			// and the search "10", "101" matches by name, so "202" is left out even if its MAC
			// contains "10".
			for (int i = 0; i < rooms.size(); i++)
			{
				RoomData roomData = roomDatas.get(rooms.get(i));
				if (roomData.getMac().indexOf(search) != -1)
				{
					searchRoomDatas.put(roomData.getRoom(), roomData);

					// Skips a room equal to the last one added by this pass.
					if (!room.equals(roomData.getRoom()))
					{
						if (searchRooms.size() < 1)
						{
							isSearch = true;
						}

						if (isSearch)
						{
							searchRooms.add(roomData.getRoom());
							room = roomData.getRoom();
						}
					}
				}
			}
		}
	}

	// 设置房间列表
	private void setRoom(UnitData unit_data)
	{
		if (unit_data == null) return;
		roomDatas = unit_data.getDatas();
		if (roomDatas != null && roomDatas.size() > 0)
		{
			rooms = new ArrayList<String>(unit_data.getKeys());
			// The adapter shares these collections rather than copies, so later reassignment of
			// rooms or roomDatas needs another assignment here.
			adapter.rooms = rooms;
			adapter.roomDatas = roomDatas;
		}
	}

	private TextWatcher	textWatcher	= new TextWatcher()
									{
										@Override
										public void onTextChanged(CharSequence s, int start,
											int before, int count)
										{
											search = s.toString();
											// Each keystroke rebuilds the filter from the unit
											// shown now, not from the previous results.
											if (search.length() > 0)
											{
												searchRooms.clear();
												searchRoomDatas.clear();
												initSearch();
												adapter.rooms = searchRooms;
												adapter.roomDatas = searchRoomDatas;
												adapter.notifyDataSetChanged();
											}
											else
											{
												searchRooms.clear();
												searchRoomDatas.clear();
												// An empty box restores the full lists that setRoom
												// or initSearch last loaded.
												adapter.rooms = rooms;
												adapter.roomDatas = roomDatas;
												adapter.notifyDataSetChanged();
											}
										}

										@Override
										public void beforeTextChanged(CharSequence s, int start,
											int count, int after)
										{

										}

										@Override
										public void afterTextChanged(Editable s)
										{

										}
									};
}
