/*
 * Holds one shared map from column id to Column, so every caller asking for the same id gets the
 * same object.
 */
package com.selrotia.jplayercore.bean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The one app-wide holder of the columns, by column id.
 */
public class BeanList {
	private static final BeanList sBeanList = new BeanList();
	/**
	 * ConcurrentHashMap allows calls from several threads at once and rejects null values.
	 */
	private final Map<Integer, Column> mColumns = new ConcurrentHashMap<Integer, Column>();

	public static BeanList getBeanList() {
		return sBeanList;
	}

	/** Null for a column not held yet. */
	public Column getColumn(int columnId) {
		return mColumns.get(columnId);
	}

	public void addColumn(Column column) {
		// A second column with the same id replaces the first one.
		mColumns.put(column.getColumn_id(), column);
	}
}
