/*
 * Stand-in for the video server, which cannot be had here: an HTTP server on this machine that
 * answers api/video/videolist?column_id=&page_size=&page=&timestamp= with that page of the
 * column's videos, in the data file's order, the column's total and, as timestamp, its latest
 * v_add_time. The data file has a video a line, its fields split by tabs:
 *   column_id v_id list_sort title img v_time v_add_time v_hd hd (hd split by commas)
 * Run: java stubs/VideoServer.java PORT DATA_FILE
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoServer {
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}

	public static HttpServer start(int port, String dataFile) throws IOException {
		List<String> lines = Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/video/videolist", exchange -> {
			byte[] body = page(lines, exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	private static String page(List<String> lines, String query) {
		Map<String, String> params = new HashMap<>();
		for (String pair : query.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		int size = Integer.parseInt(params.get("page_size"));
		int first = (Integer.parseInt(params.get("page")) - 1) * size;
		int total = 0;
		String timestamp = "";
		List<String> items = new ArrayList<>();
		for (String line : lines) {
			String[] v = line.split("\t", -1);
			if (!v[0].equals(params.get("column_id"))) {
				continue;
			}
			if (v[6].compareTo(timestamp) > 0) {
				timestamp = v[6];
			}
			if (total++ >= first && items.size() < size) {
				List<String> hd = new ArrayList<>();
				for (String name : v[8].isEmpty() ? new String[0] : v[8].split(",")) {
					hd.add(quote(name));
				}
				items.add("{\"v_id\":" + Integer.parseInt(v[1]) + ",\"list_sort\":" + Integer.parseInt(v[2])
						+ ",\"title\":" + quote(v[3]) + ",\"img\":" + quote(v[4]) + ",\"v_time\":" + quote(v[5])
						+ ",\"v_add_time\":" + quote(v[6]) + ",\"v_hd\":" + quote(v[7]) + ",\"hd\":" + hd + "}");
			}
		}
		return "{\"total\":" + total + ",\"timestamp\":" + quote(timestamp) + ",\"videoSummaries\":" + items + "}";
	}

	private static String quote(String text) {
		return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}
}
