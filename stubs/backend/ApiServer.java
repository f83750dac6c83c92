// Stand-in for the app's own server, which can't be had: keeps records in memory and answers over
// HTTP on this machine. Billing answers unpaid: "pay" records can't be posted.
package backend;

import com.sun.net.httpserver.*;

import org.json.*;

import java.io.IOException;
import java.net.*;
import java.util.*;

public class ApiServer implements HttpHandler {

	private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
	private final HttpServer server;
	private int lastId;

	public ApiServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this);
	}

	public static void main(String[] args) throws IOException {
		new ApiServer(Integer.parseInt(args[0])).start();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized Map<String, String> add(String name, Map<String, String> fields) {
		Map<String, String> record = new HashMap<>(fields);
		record.put("id", String.valueOf(++lastId));
		tables.putIfAbsent(name, new ArrayList<Map<String, String>>());
		tables.get(name).add(record);
		return record;
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		boolean post = "POST".equals(exchange.getRequestMethod());
		String form = post ? new String(exchange.getRequestBody().readAllBytes(), "UTF-8") : exchange.getRequestURI().getRawQuery();
		Map<String, String> fields = new HashMap<>();
		for (String pair : form == null || form.isEmpty() ? new String[0] : form.split("&")) {
			String[] field = pair.split("=", 2);
			fields.put(URLDecoder.decode(field[0], "UTF-8"), field.length < 2 ? "" : URLDecoder.decode(field[1], "UTF-8"));
		}
		boolean refused = post && "pay".equals(name);
		String answer = refused ? "{}" : post ? new JSONObject(add(name, fields)).toString() : find(name, fields);
		byte[] bytes = answer.getBytes("UTF-8");
		exchange.sendResponseHeaders(refused ? 403 : 200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private String find(String name, Map<String, String> query) {
		String after = query.remove("last_id");
		String page = query.remove("page");
		int first = page == null ? 0 : (Integer.parseInt(page) - 1) * 9;
		int index = 0;
		JSONArray found = new JSONArray();
		for (Map<String, String> record : tables.getOrDefault(name, new ArrayList<Map<String, String>>())) {
			if ((after == null || Long.parseLong(record.get("id")) > Long.parseLong(after))
					&& record.entrySet().containsAll(query.entrySet()) && index++ >= first && (page == null || index <= first + 9)) {
				found.put(new JSONObject(record));
			}
		}
		return found.toString();
	}
}
