/*
 * Fetches one page of a column's video list on a new thread, saves the response to a local file,
 * parses that file into the shared BeanList and reports the outcome to the Handler given to the
 * constructor. A next-page request derives the page number from how many summaries are already
 * stored for the column; a fresh request clears them and asks for page 1. Each call starts its own
 * thread, and all of them write the same mPage field.
 */
package com.selrotia.jplayercore.download;

import android.os.Handler;

import com.selrotia.jplayercore.Util.JsonParse;
import com.selrotia.jplayercore.Util.MyLog;
import com.selrotia.jplayercore.Util.Util;
import com.selrotia.jplayercore.bean.BeanList;
import com.selrotia.jplayercore.bean.VideoSummary;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColumnDownload extends DownloadBase {
    private static final String TAG = "ColumnDownload";
    private int mPage = 1;
    private final int PageSize = 20;
    private int m_columnId;

    public ColumnDownload(Handler handler, int columnId) {
        super(handler);
        m_columnId = columnId;
    }

    public void download(final boolean isNextPage, final String timestamp) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                MyLog.log(TAG, "download");
                int result = -1;
                String url = "";
                String localPath = "";

                BeanList beanList = BeanList.getBeanList();
                if (isNextPage) {
                    int size = 0;
                    try {
                        List<VideoSummary> list = beanList.getColumn(m_columnId).getVideoSummaries();
                        size = list.size();

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // The page follows from the items already held: 40 stored gives 40/20+1 = 3. A
                    // missing column leaves size at 0 and gives page 1.
                    mPage = (size / PageSize) + 1;
                } else {
                    if (null != beanList.getColumn(m_columnId)) {
                        // Clearing the list means a later read of this column's summaries starts
                        // from a new empty list.
                        beanList.getColumn(m_columnId).setVideoSummaries(null);
                    }
                    mPage = 1;
                }

                Map<String, String> map = new HashMap<String, String>();
                map.put("column_id", m_columnId + "");
                map.put("page_size", PageSize + "");
                map.put("page", mPage + "");
                map.put("timestamp", timestamp);
                url = urlSplicing("api/video/videolist", map);
                localPath = Util.parseJsonUrl(url, "column_" + m_columnId);
                MyLog.log(TAG, "url = " + url + " localPath = " + localPath);
                result = download(url, localPath);
                // A result of 1 sends message 1 with no parsing; any other result parses the local
                // file and sends 3, even when the parse throws.
                if (1 != result) {
                    // 解析Json串，构造出BeanList
                    try {
                        JsonParse.ColumnJsonParse(localPath, m_columnId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendMessage(3);
                } else {
                    sendMessage(1);
                }
            }
        };
        thread.start();
    }
}
