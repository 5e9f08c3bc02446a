/*
 * Reads a downloaded column page from a local JSON file and merges it into the shared BeanList.
 * The column is looked up by id, or created and registered when absent. Its timestamp and total
 * are overwritten, and each videoSummaries entry becomes a VideoSummary appended to the column's
 * list. Nothing is cleared, so parsing the same page twice lists its videos twice.
 */
package com.selrotia.jplayercore.Util;

import com.selrotia.jplayercore.bean.BeanList;
import com.selrotia.jplayercore.bean.Column;
import com.selrotia.jplayercore.bean.VideoSummary;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public class JsonParse {
	/**
	 * Parses a saved video list answer into the column held by BeanList, adding the column when
	 * absent; the page's videos are added to those held.
	 */
	public static void ColumnJsonParse(String localPath, int columnId) throws Exception {
		// The int cast covers files under 2 GB; readFully throws EOFException if the file holds
		// fewer bytes than its length reported.
		byte[] data = new byte[(int) new File(localPath).length()];
		DataInputStream in = new DataInputStream(new FileInputStream(localPath));
		try {
			in.readFully(data);
		} finally {
			in.close();
		}
		JSONObject json = new JSONObject(new String(data, "UTF-8"));

		BeanList beanList = BeanList.getBeanList();
		Column column = beanList.getColumn(columnId);
		if (column == null) {
			column = new Column();
			column.setColumn_id(columnId);
			beanList.addColumn(column);
		}
		// optString and optInt give an empty string and 0 for a missing key, but getJSONArray
		// throws when videoSummaries is missing.
		column.setTimestamp(json.optString("timestamp"));
		column.setTotal(json.optInt("total"));
		JSONArray videos = json.getJSONArray("videoSummaries");
		for (int i = 0; i < videos.length(); i++) {
			JSONObject video = videos.getJSONObject(i);
			VideoSummary summary = new VideoSummary();
			summary.setV_id(video.optInt("v_id"));
			summary.setList_sort(video.optInt("list_sort"));
			summary.setTitle(video.optString("title"));
			summary.setImg(video.optString("img"));
			summary.setV_time(video.optString("v_time"));
			summary.setV_add_time(video.optString("v_add_time"));
			summary.setV_hd(video.optString("v_hd"));
			// Without an hd array the summary's hd is never set here.
			JSONArray hd = video.optJSONArray("hd");
			if (hd != null) {
				String[] hds = new String[hd.length()];
				for (int j = 0; j < hds.length; j++) {
					hds[j] = hd.getString(j);
				}
				summary.setHd(hds);
			}
			column.getVideoSummaries().add(summary);
		}
	}
}
