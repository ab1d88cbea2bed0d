/*
 * Stand-in for the CY fusion server (not reachable here): a small HTTP server on loopback that
 * answers the SDK's JSON posts to init, login and pay from what they carry. Start it with
 * CyServer.main([port]); cy.config's url entry points the app at it.
 */
package cyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.Scanner;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CyServer {
	public static final int PORT = 18731;

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		start(port);
		System.out.println("CY server stand-in on http://127.0.0.1:" + port + "/");
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				int status = 200;
				String text;
				try {
					String path = exchange.getRequestURI().getPath();
					text = answer(path.substring(path.lastIndexOf('/') + 1),
							new JSONObject(new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next()))
							.toString();
				} catch (Exception e) {
					status = 400;
					text = e.toString();
				}
				byte[] body = text.getBytes("UTF-8");
				exchange.sendResponseHeaders(status, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	static JSONObject answer(String path, JSONObject request) throws JSONException {
		JSONObject json = new JSONObject();
		if (path.equals("init")) {
			return json.put("code", 1).put("msg", "init ok").put("appid", request.getString("appid"));
		}
		if (path.equals("login")) {
			String uid = new JSONObject(request.getString("token")).getString("cp_mem_id");
			return json.put("result", "success").put("msg", "login ok").put("uid", uid)
					.put("gametoken", UUID.randomUUID().toString()).put("sessid", UUID.randomUUID().toString())
					.put("time", "" + System.currentTimeMillis() / 1000);
		}
		if (path.equals("pay")) {
			json.put("CPOrderId", "CY" + request.getString("billno") + (System.nanoTime() & 0xffff))
					.put("price", Integer.parseInt(request.getString("amount")))
					.put("roleid", request.getString("roleid")).put("serverid", request.getString("serverid"))
					.put("subject", request.getString("subject"));
			return json.put("extInfoBase64", Base64.getEncoder().encodeToString(json.toString().getBytes()));
		}
		throw new JSONException("no such request: " + path);
	}
}
