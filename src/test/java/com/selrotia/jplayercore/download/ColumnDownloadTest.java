/*
 * Drives ColumnDownload for column 7 against a local VideoServer. It checks a first page, the next
 * page appended, a repeated first page replacing the list, and a failure once the server stops.
 * Each load waits for the first handler message, expecting 3 after a page loads and 1 on failure.
 */
package com.selrotia.jplayercore.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selrotia.jplayercore.bean.BeanList;
import com.selrotia.jplayercore.bean.Column;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import stubs.VideoServer;

@RunWith(RobolectricTestRunner.class)
public class ColumnDownloadTest {
    private final List<Integer> messages = new ArrayList<Integer>();
    /**
     * The handler sits on the main looper, so load idles that looper to deliver what was sent.
     */
    private final ColumnDownload download = new ColumnDownload(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            messages.add(msg.what);
        }
    }, 7);

    /** Runs one download as a caller would and returns what it told the handler. */
    private int load(boolean isNextPage, String timestamp) throws InterruptedException {
        messages.clear();
        download.download(isNextPage, timestamp);
        // Polls up to 200 times at 50 ms each, about 10 seconds, and idles the main looper so
        // queued messages reach handleMessage.
        for (int i = 0; i < 200 && messages.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If no message came within the wait, get(0) throws and the test fails.
        return messages.get(0);
    }

    @Test
    public void loadsPagesFromTheServerAndReportsFailure() throws Exception {
        File data = File.createTempFile("videos", ".txt");
        FileWriter writer = new FileWriter(data);
        // A column 8 line that must neither appear among column 7's videos nor count in its total.
        writer.write("8\t1\t1\tOther column\timg\t01:00\t2026-12-31\t0\t\n");
        for (int i = 1; i <= 25; i++) {
            // Writes 25 column 7 videos with v_id 101 to 125; the day is i % 9 + 10, so the latest
            // day, 18, comes from i = 8 or 17.
            writer.write("7\t" + (100 + i) + "\t" + i + "\tVideo " + i + "\timg\t01:00\t2026-12-" + (i % 9 + 10) + "\t1\tsd,hd\n");
        }
        writer.close();
        HttpServer server = VideoServer.start(0, data.getPath());
        DownloadBase.setServerUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        // Only 20 of the 25 arrive, so a page holds 20 here.
        assertEquals(3, load(false, null));
        Column column = BeanList.getBeanList().getColumn(7);
        assertEquals(20, column.getVideoSummaries().size());
        assertEquals(25, column.getTotal());
        assertEquals("2026-12-18", column.getTimestamp());

        // The next page adds videos 21 to 25; index 20 is v_id 100 + 21 = 121, and "sd,hd" puts hd
        // at index 1.
        assertEquals(3, load(true, column.getTimestamp()));
        assertEquals(25, column.getVideoSummaries().size());
        assertEquals(121, column.getVideoSummaries().get(20).getV_id());
        assertEquals("hd", column.getVideoSummaries().get(24).getHd()[1]);

        // Asking for the first page again leaves 20 rather than 45, so a first page replaces the
        // held list.
        assertEquals(3, load(false, column.getTimestamp()));
        assertEquals(20, column.getVideoSummaries().size());

        // With the server stopped, the connection fails and the download reports 1.
        server.stop(0);
        assertEquals(1, load(false, null));
    }
}
