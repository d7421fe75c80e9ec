/*
 * Lists the activity's NorChannel loops for editing, one row per loop, showing the type name,
 * alarm upper limit, trip upper limit, unit and two on/off checkboxes. Row views are recycled, and
 * each keeps one TWAlarmValue watcher that finds its row through the position tag on the
 * upper-limit field, so getView refreshes that tag before setting text. Typing a limit writes it
 * to the model and sets the trip limit to that value plus 5. Checkbox clicks write the status back
 * and refresh the list. The etUpper field is shared by all rows and their watchers.
 */
package com.zalnovex.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovex.activity.ConfigureActivity;
import com.zalnovex.activity.R;
import com.zalnovex.model.NorChannel;

public class Configure104Adapter extends BaseAdapter {
	private ConfigureActivity activity;
	private LayoutInflater layoutInflater;
	/**
	 * A single value for the whole adapter, reset on every bind of a non-null row and read by
	 * every row's watcher.
	 */
	private String etUpper="0";

	public Configure104Adapter(ConfigureActivity context) {
		activity = context;
		layoutInflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		// Returns 0 for a null or empty list.
		if (activity.datas != null && activity.datas.size()>0) {
			return (int) activity.datas.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position,  View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.lv_item_configure104, null);

			holder = new ViewHolder();
			holder.llAlarmBvalue = (LinearLayout) convertView.findViewById(R.id.ll_AlarmBvalue);
			holder.llAlarmTvalue = (LinearLayout) convertView.findViewById(R.id.ll_AlarmTvalue);
			holder.tvLoopName = (TextView) convertView.findViewById(R.id.tv_LoopName);
			holder.cbLoopOnOff = (CheckBox) convertView.findViewById(R.id.cb_LoopOnOff);
			holder.etAlarmTvalue = (EditText) convertView.findViewById(R.id.et_AlarmTvalue);
			holder.tvLoopUnit3 = (TextView) convertView.findViewById(R.id.tv_LoopUnit3);
			holder.cbTuokouOnOff = (CheckBox) convertView.findViewById(R.id.cb_TuokouOnOff);
			holder.etAlarmBvalue = (TextView) convertView.findViewById(R.id.et_AlarmBvalue);
			holder.tvLoopUnit4 = (TextView) convertView.findViewById(R.id.tv_LoopUnit4);
			holder.tvAlarmName1 = (TextView) convertView.findViewById(R.id.tv_Alarm_1);
			holder.tvAlarmName2 = (TextView) convertView.findViewById(R.id.tv_Alarm_2);

			// The watcher is attached only when a view is inflated; later binds just move the tag,
			// which the watcher reads when the text changes.
			holder.etAlarmTvalue.setTag(Integer.valueOf(position));
			holder.etAlarmTvalue.addTextChangedListener(new TWAlarmValue(holder));
			holder.etAlarmBvalue.setTag(position);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
			// The tag is updated before the setText below, because that call fires the watcher and
			// the watcher must resolve to this row, not the one the view last showed.
			holder.etAlarmTvalue.setTag(position);
			holder.etAlarmBvalue.setTag(position);
		}

		if (activity.datas.get(position) !=null) {
			final  NorChannel data = activity.datas.get(position);

			// Set to the stored limit on every bind; the watcher compares new text against it.
			etUpper=""+data.getAlarmUpperLimt();
			holder.tvAlarmName1.setText(activity.getString(R.string.configure_loop5));
			holder.tvAlarmName2.setText(activity.getString(R.string.configure_loop6));

			// This setText fires the watcher, but the text, etUpper and the stored limit are all
			// equal here, so the watcher writes nothing.
			holder.etAlarmTvalue.setText(""+data.getAlarmUpperLimt());
			holder.etAlarmBvalue.setText(""+data.getTripUpperLimit());

			holder.tvLoopUnit3.setText(data.getUnit());
			holder.tvLoopUnit4.setText(data.getUnit());

			// Loop type 0 hides both limit rows; any other type shows them.
			if (data.getLoopType()==0) {
				holder.llAlarmTvalue.setVisibility(View.GONE);
				holder.llAlarmBvalue.setVisibility(View.GONE);
			} else {
				holder.llAlarmTvalue.setVisibility(View.VISIBLE);
				holder.llAlarmBvalue.setVisibility(View.VISIBLE);
			}
			holder.tvLoopName.setText(typeName(data.getLoopType(),data.getLoopAddr()));

			if (data.getLoopStatus()==1) {
				holder.cbLoopOnOff.setChecked(true);
			} else {
				holder.cbLoopOnOff.setChecked(false);
			}

			if (data.getTripStatus()==1) {
				holder.cbTuokouOnOff.setChecked(true);
			} else {
				holder.cbTuokouOnOff.setChecked(false);
			}

			// Every bind of a non-null row replaces the listener, so it captures this row's data
			// and position. The same object is put back into the list and the list is redrawn.
			holder.cbLoopOnOff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					NorChannel bean=data;
					if (holder.cbLoopOnOff.isChecked()) { 
						bean.setLoopStatus(1);
					} else {
						bean.setLoopStatus(0);
					}
					activity.datas.set(position, bean);
					Configure104Adapter.this.notifyDataSetChanged();
				}
			});

			holder.cbTuokouOnOff.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					NorChannel bean= data;
					if (holder.cbTuokouOnOff.isChecked()) {
						bean.setTripStatus(1); 
					} else {
						bean.setTripStatus(0);
					}
					activity.datas.set(position, bean);
					Configure104Adapter.this.notifyDataSetChanged();
				}
			});
		}
		return convertView;
	}

	/**
	 * Types 0, 1, 2, 4 and 8 get their label followed by the address; for example, type 4 with
	 * address "3" gives the configure_type4 text then "3". Type 17 gets its label alone, type 18
	 * gets the type 8 label alone, and any other type gets the configure_type404 label.
	 */
	private String typeName(int type,String addr) {
		String typeName="";
		if (type==0) {
			typeName=activity.getString(R.string.configure_type0)+addr;
		}else if (type==1) {
			typeName=activity.getString(R.string.configure_type1)+addr;
		}else if (type==2) {
			typeName=activity.getString(R.string.configure_type2)+addr;
		}else if (type==4) {
			typeName=activity.getString(R.string.configure_type4)+addr;
		}else if (type==8) {
			typeName=activity.getString(R.string.configure_type8)+addr;
		}else if(type==17){
			typeName=activity.getString(R.string.configure_type17);
		}else if(type==18){
			typeName=activity.getString(R.string.configure_type8);
		}else{
			typeName=activity.getString(R.string.configure_type404);
		}
		return typeName;
	}

	class ViewHolder {
		private LinearLayout llAlarmTvalue;
		private LinearLayout llAlarmBvalue;

		private TextView tvLoopName;
		private CheckBox cbLoopOnOff;

		private TextView etAlarmBvalue;
		private EditText etAlarmTvalue;

		private TextView tvLoopUnit3;
		private TextView tvLoopUnit4;

		private CheckBox cbTuokouOnOff;

		private TextView tvAlarmName1;
		private TextView tvAlarmName2;
	}

	/**
	 * Writes typed upper limits back to the model row found through the field's tag.
	 */
	class TWAlarmValue implements TextWatcher {
		private ViewHolder holder;

		public TWAlarmValue(ViewHolder holder) {
			this.holder = holder;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Casting the Object tag to int unboxes the Integer that getView stored.
			int position = (int) holder.etAlarmTvalue.getTag();

			// Empty text, or a lone "." that is no number, is never written back.
			if (s.toString() != null  && !s.toString().equals("") && !s.toString().equals(".") && (!s.toString().equals(""+etUpper)||!s.toString().equals(activity.datas.get(position).getAlarmUpperLimt()))) { 
				// etUpper takes the stored limit as it was before the new text is saved.
				etUpper=activity.datas.get(position).getAlarmUpperLimt();
				NorChannel data= activity.datas.get(position);
				data.setAlarmUpperLimt(s.toString());
				// Typing "30" stores "30" as the upper limit and "35.0" as the trip limit, because
				// the sum is a double before it is turned into a string.
				data.setTripUpperLimit(""+(Double.parseDouble(s.toString()) + 5));
				// Setting the trip field does not re-enter this watcher, which listens only on the
				// upper-limit field.
				holder.etAlarmBvalue.setText(""+(Double.parseDouble(s.toString()) + 5)); //跳变值默认  正常值+5
				activity.datas.set(position, data);
			}
		}

		/**
		 * Only the after-change callback does any work.
		 */
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}
	}

}
