package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the servers the app calls, which cannot be had here: the RSS feed server, the push
 * admin server and the Facebook Graph API, in one HTTP server on 127.0.0.1. Clients reach it as
 * their HTTP proxy (http.proxyHost / http.proxyPort), so the app keeps its own URLs.
 * <ul>
 * <li>GET /rss/getfeed.php?ct=&cid=&ln=: RSS 2.0 of the rows of the data file (the setting
 * stub.feed, by default stubs/data/feed.tsv) whose type, category and language match the request;
 * a request without cid or ln matches every category or language.</li>
 * <li>POST /push_admin/register_device.php stores the posted device_id and push_id; GET lists what
 * it stored.</li>
 * <li>POST /&lt;id&gt;/likes and /me/feed on the Graph host store the call and answer {"id":...}, or
 * an error without an access_token, or a feed post with neither message nor link; GET lists
 * them.</li>
 * <li>Any other GET serves the file of that name beside the data file, such as an item's image.</li>
 * </ul>
 */
public class StubServer implements HttpHandler {

	/** Every request URI, in order. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	public static final List<String> registrations = Collections.synchronizedList(new ArrayList<String>());
	public static final List<String> graphCalls = Collections.synchronizedList(new ArrayList<String>());

	private static HttpServer server;

	/**
	 * Starts the server once on a free port of 127.0.0.1 and returns that port.
	 */
	public static synchronized int start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", new StubServer());
			server.start();
		}
		return server.getAddress().getPort();
	}

	public static File dataFile() {
		return new File(System.getProperty("stub.feed", "stubs/data/feed.tsv"));
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String host = exchange.getRequestURI().getHost();
		boolean post = exchange.getRequestMethod().equals("POST");
		Map<String, String> params = parse(post ? read(exchange.getRequestBody()) : exchange.getRequestURI().getRawQuery());
		requests.add(exchange.getRequestURI().toString());
		try {
			if (path.equals("/rss/getfeed.php")) {
				reply(exchange, 200, "application/rss+xml", feed(params));
			} else if (path.equals("/push_admin/register_device.php")) {
				if (post) {
					registrations.add("device_id=" + params.get("device_id") + " push_id=" + params.get("push_id"));
				}
				reply(exchange, 200, "text/plain", post ? "OK" : join(registrations));
			} else if (host != null && host.startsWith("graph.")) {
				graph(exchange, path, post, params);
			} else {
				File file = new File(dataFile().getParentFile(), new File(path).getName());
				if (file.isFile()) {
					reply(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
				} else {
					reply(exchange, 404, "text/plain", "Not found");
				}
			}
		} catch (IOException e) {
			reply(exchange, 500, "text/plain", e.toString());
		}
	}

	private void graph(HttpExchange exchange, String path, boolean post, Map<String, String> params) throws IOException {
		if (!post) {
			reply(exchange, 200, "text/plain", join(graphCalls));
		} else if (params.get("access_token") == null) {
			reply(exchange, 400, "application/json", "{\"error\":{\"message\":\"An access token is required\"}}");
		} else if (path.equals("/me/feed") && params.get("message") == null && params.get("link") == null) {
			reply(exchange, 400, "application/json", "{\"error\":{\"message\":\"Missing message or attachment\"}}");
		} else {
			graphCalls.add(path + " " + new TreeMap<String, String>(params));
			reply(exchange, 200, "application/json", "{\"id\":\"" + graphCalls.size() + "\"}");
		}
	}

	/**
	 * The RSS of the data file's rows: type, category id, language, guid, title, link, image URL and
	 * description, separated by tabs.
	 */
	private String feed(Map<String, String> params) throws IOException {
		StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>feed</title>\n");
		for (String line : Files.readAllLines(dataFile().toPath())) {
			String[] f = line.split("\t", -1);
			if (f.length < 8 || line.startsWith("#") || !f[0].equals(params.get("ct"))
					|| (params.containsKey("cid") && !f[1].equals(params.get("cid")))
					|| (params.containsKey("ln") && !f[2].equals(params.get("ln")))) {
				continue;
			}
			rss.append("<item><guid>").append(xml(f[3])).append("</guid><title>").append(xml(f[4]))
					.append("</title><link>").append(xml(f[5])).append("</link><description>").append(xml(f[7]))
					.append("</description><enclosure url=\"").append(xml(f[6])).append("\" type=\"image/png\"/></item>\n");
		}
		return rss.append("</channel></rss>\n").toString();
	}

	private static String xml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String join(List<String> lines) {
		StringBuilder sb = new StringBuilder();
		synchronized (lines) {
			for (String line : lines) {
				sb.append(line).append('\n');
			}
		}
		return sb.toString();
	}

	private static Map<String, String> parse(String form) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		if (form != null && form.length() > 0) {
			for (String pair : form.split("&")) {
				int eq = pair.indexOf('=');
				params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
						eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static String read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	private static void reply(HttpExchange exchange, int status, String type, String body) throws IOException {
		reply(exchange, status, type + "; charset=UTF-8", body.getBytes("UTF-8"));
	}

	private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
