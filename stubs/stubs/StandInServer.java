// Stand-in for WeChat's OAuth API and the forum's share-points server, for the tests.
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.*;

public class StandInServer {
	public static List<String> requests = new Vector<>();

	public static String start() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			String r = x.getRequestURI() + "", code = r.replaceAll(".*code=([^&]*).*", "$1");
			requests.add(r);
			x.sendResponseHeaders(200, 0);
			// No code parameter gives {}, an empty one an errcode, and any other the openid
			// "o"+code.
			x.getResponseBody().write((code.equals(r) ? "{}" : code.isEmpty()
					? "{\"errcode\":40029,\"errmsg\":\"invalid code\"}" : "{\"openid\":\"o" + code + "\"}").getBytes());
			x.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}
}
