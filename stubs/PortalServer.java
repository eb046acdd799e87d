/*
 * Stand-in for the CMP web portal (and its OpenBranch login): not the real application.
 * An HTTPS server on this machine that serves the static pages of stubs/portal (".psml" pages as
 * text/html) and does the real logins: it lets in only AdminUser/AdminPass of the settings file and
 * keeps the session in a cookie.
 *
 * Run: java stubs/PortalServer.java <pages folder> <settings xml> <PKCS12 keystore> <store password> [port]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class PortalServer {

	static File pages;
	static String adminUser;
	static String adminPass;
	static Set<String> sessions = ConcurrentHashMap.newKeySet();

	public static void main(String[] args) throws Exception {
		pages = new File(args[0]);
		Document settings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(args[1]));
		adminUser = settings.getElementsByTagName("AdminUser").item(0).getTextContent().trim();
		adminPass = settings.getElementsByTagName("AdminPass").item(0).getTextContent().trim();

		char[] storePass = args[3].toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(args[2])) {
			keyStore.load(in, storePass);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, storePass);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);

		int port = args.length > 4 ? Integer.parseInt(args[4]) : 443;
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", PortalServer::handle);
		server.start();
		System.out.println("Portal stand-in listening on https://127.0.0.1:" + port + "/");
	}

	/** "" for the CMP portal, "/openbranch" for the OpenBranch one */
	static void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String portal = path.startsWith("/openbranch/") ? "/openbranch" : "";
			String page = path.substring(portal.length());
			String cookie = portal.isEmpty() ? "CMPSESSION" : "OBSESSION";
			boolean logged = sessions.contains(cookie(exchange, cookie));

			if (page.equals("/login") && exchange.getRequestMethod().equals("POST")) {
				Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				if (adminUser.equals(form.get("user")) && adminPass.equals(form.get("password"))) {
					String token = UUID.randomUUID().toString();
					sessions.add(token);
					exchange.getResponseHeaders().add("Set-Cookie", cookie + "=" + token + "; Path=/");
					redirect(exchange, portal + "/Main.psml");
				} else {
					redirect(exchange, portal + "/");
				}
			} else if (page.equals("/logout")) {
				sessions.remove(cookie(exchange, cookie));
				exchange.getResponseHeaders().add("Set-Cookie", cookie + "=; Path=/; Max-Age=0");
				redirect(exchange, portal + "/");
			} else if (page.equals("/")) {
				if (logged) {
					redirect(exchange, portal + "/Main.psml");
				} else {
					send(exchange, new File(pages, portal + "/login.psml"));
				}
			} else if (page.equals("/Main.psml") && !logged) {
				redirect(exchange, portal + "/");
			} else {
				send(exchange, new File(pages, path));
			}
		} finally {
			exchange.close();
		}
	}

	static String cookie(HttpExchange exchange, String name) {
		String header = exchange.getRequestHeaders().getFirst("Cookie");
		if (header != null) {
			for (String pair : header.split(";")) {
				String[] nameValue = pair.trim().split("=", 2);
				if (nameValue[0].equals(name) && nameValue.length == 2) {
					return nameValue[1];
				}
			}
		}
		return "";
	}

	static Map<String, String> form(String body) {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2) {
				fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8), URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	static void redirect(HttpExchange exchange, String location) throws IOException {
		exchange.getResponseHeaders().add("Location", location);
		exchange.sendResponseHeaders(303, -1);
	}

	static void send(HttpExchange exchange, File file) throws IOException {
		if (!file.isFile() || !file.getCanonicalPath().startsWith(pages.getCanonicalPath())) {
			byte[] body = "<html><head><title>Not found</title></head><body>The requested resource is not available</body></html>".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(404, body.length);
			exchange.getResponseBody().write(body);
			return;
		}
		String name = file.getName();
		String type = name.endsWith(".js") ? "application/javascript" : name.endsWith(".txt") ? "text/plain" : "text/html; charset=UTF-8";
		byte[] body = Files.readAllBytes(file.toPath());
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
