/*
 * Holds one column's video listing: its id, a timestamp string, a total video count and the list
 * of VideoSummary entries.
 */
package com.selrotia.jplayercore.bean;

import java.util.ArrayList;
import java.util.List;

public class Column {
	private String timestamp;
	private int column_id;
	private List<VideoSummary> videoSummaries;
	private int total;//总视频数

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public int getColumn_id() {
		return column_id;
	}

	public void setColumn_id(int columnId) {
		column_id = columnId;
	}

	public List<VideoSummary> getVideoSummaries() {
		// The list is created on first read, so this getter never returns null, even after
		// setVideoSummaries(null).
		if (videoSummaries == null) {
			videoSummaries = new ArrayList<VideoSummary>();
		}
		return videoSummaries;
	}

	public void setVideoSummaries(List<VideoSummary> videoSummaries) {
		this.videoSummaries = videoSummaries;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
