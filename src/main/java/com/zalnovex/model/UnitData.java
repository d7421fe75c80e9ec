/*
 * Serializable container pairing build and unit strings with an ordered key list and a map of
 * RoomData keyed by room name, plus a serialization-based deep copy.
 */
package com.zalnovex.model;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class UnitData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String build;
	private String unit;
	private ArrayList<String> keys = new ArrayList<>();
	private HashMap<String, RoomData> datas = new HashMap<>();

	public UnitData() {
	}

	public String getBuild() {
		return build;
	}

	public void setBuild(String build) {
		this.build = build;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public HashMap<String, RoomData> getDatas() {
		return datas;
	}

	public ArrayList<String> getKeys() {
		return keys;
	}

	/**
	 * Appends non-empty keys only; duplicates are kept, and datas is not touched.
	 */
	public void setKey(String key) {
		if (null != key && key.length() > 0) {
			keys.add(key);
		}
	}

	/**
	 * A later RoomData with the same room replaces the earlier one; null data or a null or empty
	 * room is ignored.
	 */
	public void setData(RoomData data) {
		if (null != data && null != data.getRoom() && data.getRoom().length() > 0) {
			String key = data.getRoom();
			datas.put(key, data);
		}
	}
	
	/**
	 * Copies through an in-memory serialize and deserialize, so the list, map and every RoomData
	 * are new objects; returns null if either step throws.
	 */
	public UnitData deepClone() {
		UnitData unit = null;
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(this);
			oos.close();
			ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bis);
			unit = (UnitData) ois.readObject();
		} catch (IOException |ClassNotFoundException e) {
		}
		return unit;
	}

}
