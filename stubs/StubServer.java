/*
 * Replacement for the servers the theme and language screens call (http://themes.example/API/...
 * and http://203.0.113.10:8080/api/languages.jsp), which can't be had. It answers what the app
 * asks and parses, with links back to itself:
 *   GET /API/CategoryList.aspx                          theme packages (PakageActivity)
 *   GET /API/ThemeList.aspx?...&page_size=N&category_seq=S  themes of one package (ThemeActivity2)
 *   GET /img/<name>.png                                 thumbnails kept in stubs/img
 *   GET /api/languages.jsp                              language packs (LanguageActivity)
 *   GET /packs/<id>.zip                                 a pack zip built at request time
 * en_us and ko_kr packs come from the app's src/main/res/raw files, zh_cn from stubs/zh_cn (served
 * and listed only once that folder holds zh_cn.db). Paths are relative to the project root.
 * Start from the project root: java stubs/StubServer.java [port]  (default 8089); then point the
 * app at it with the String preference opServerAddress = http://<host>:<port>.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
	/** The pack installed by stubs/themepack: its ItemName is this category's name. */
	public static final String STUB_PACK = "com.rcs.akeyboardtheme.pack.stub";

	// seq, category name, package, price, thumbnail
	private static final String[][] CATEGORIES = {
		{"1", "Stub Pack (5)", STUB_PACK, "0", "pack_stub"},
		{"2", "Other Pack (4)", "com.rcs.akeyboardtheme.pack.other", "1000", "pack_other"},
	};
	// The first theme of a package is its default look: ThemeResources reads theme number 0 as
	// "no theme" and theme k as the pack's n<k-1>_ resources.
	private static final String[] THEMES = {"Default", "Theme 1", "Theme 2"};

	// id, name, keyboard names, keyboard keys (after opKeyboard.<id>.), version marker
	private static final String[][] LANGUAGES = {
		{"en_us", "English", "Qwerty@3x4@3x4 Center@Dvorak", "Qwerty@3x4@3x4Center@Dvorak", "1.08.ver"},
		{"ko_kr", "Korean",
			"Qwerty@CheonJiIn@CheonJiIn Center@CheonJiIn Plus 1@CheonJiIn Plus 1 Center@CheonJiIn Plus 2"
				+ "@CheonJiIn Plus 2 Center@Sky@Sky Center@Naragul@Naragul Center@DanMoUm@GBW@GBW Center",
			"Qwerty@CheonJiIn@CheonJiInCenter@CheonJiInPlus1@CheonJiInPlus1Center@CheonJiInPlus2"
				+ "@CheonJiInPlus2Center@Sky@SkyCenter@Naragul@NaragulCenter@DanMoUm@GBW@GBWCenter",
			"1.14.ver"},
		{"zh_cn", "Chinese", "Qwerty@3x4@Simplified", "Qwerty@34alphabet@simplified", "1.00.ver"},
	};

	private StubServer() {
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("stub server on http://localhost:" + server.getAddress().getPort());
	}

	/** Starts the server on port (0 picks a free one); stop it with stop(0). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", StubServer::handle);
		server.start();
		return server;
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String base = "http://" + ex.getRequestHeaders().getFirst("Host");
		byte[] body = null;
		String type = "application/json; charset=utf-8";
		try {
			if (path.equals("/API/CategoryList.aspx")) {
				body = categories(base);
			} else if (path.equals("/API/ThemeList.aspx")) {
				body = themes(base, ex.getRequestURI().getQuery());
			} else if (path.equals("/api/languages.jsp")) {
				body = languages(base);
			} else if (path.matches("/img/\\w+\\.png") && new File("stubs" + path).isFile()) {
				body = Files.readAllBytes(new File("stubs" + path).toPath());
				type = "image/png";
			} else if (path.matches("/packs/\\w+\\.zip")) {
				body = pack(path.substring(7, path.length() - 4));
				type = "application/zip";
			}
		} catch (RuntimeException e) {
			body = null;
		}
		if (body == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		}
		ex.close();
	}

	private static byte[] categories(String base) {
		List<String> items = new ArrayList<>();
		for (String[] c : CATEGORIES) {
			items.add("{\"category_name\":" + q(c[1]) + ",\"package\":" + q(c[2]) + ",\"price\":" + c[3]
					+ ",\"GooglePlay\":" + q("market://details?id=" + c[2]) + ",\"Tstore\":\"\",\"LG U+\":\"\""
					+ ",\"category_thumbnail\":" + q(base + "/img/" + c[4] + ".png") + ",\"seq\":" + c[0] + "}");
		}
		return json("{\"category_list\":[" + String.join(",", items) + "]}");
	}

	private static byte[] themes(String base, String query) {
		String seq = param(query, "category_seq");
		String size = param(query, "page_size");
		int pageSize = size == null ? THEMES.length : Integer.parseInt(size);
		boolean known = false;
		for (String[] c : CATEGORIES) {
			known |= c[0].equals(seq);
		}
		List<String> items = new ArrayList<>();
		for (int i = 0; known && i < THEMES.length && i < pageSize; i++) {
			items.add("{\"theme_name\":" + q(THEMES[i]) + ",\"theme_thumbnail\":"
					+ q(base + "/img/theme_" + i + ".png") + ",\"sortOrder\":" + i + ",\"versionCode\":1}");
		}
		return json("{\"theme\":[" + String.join(",", items) + "]}");
	}

	private static byte[] languages(String base) {
		List<String> items = new ArrayList<>();
		for (String[] l : LANGUAGES) {
			if (packFiles(l[0]) == null) {
				continue;
			}
			items.add("{\"languageName\":" + q(l[1]) + ",\"languageValue\":" + q("opLanguagePack." + l[0])
					+ ",\"downUrl\":" + q(base + "/packs/" + l[0] + ".zip") + ",\"keyboardName\":" + q(l[2])
					+ ",\"keyboardValue\":" + q("opKeyboard." + l[0] + "." + l[3].replace("@", "@opKeyboard." + l[0] + "."))
					+ ",\"version\":" + q(l[4]) + "}");
		}
		return json("{\"data\":[" + String.join(",", items) + "]}");
	}

	/** A flat zip of the pack's keypad XMLs and .db, plus the empty version marker file. */
	private static byte[] pack(String id) throws IOException {
		List<File> files = packFiles(id);
		if (files == null) {
			return null;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			for (File f : files) {
				zip.putNextEntry(new ZipEntry(f.getName()));
				zip.write(Files.readAllBytes(f.toPath()));
				zip.closeEntry();
			}
			for (String[] l : LANGUAGES) {
				if (l[0].equals(id)) {
					zip.putNextEntry(new ZipEntry(l[4]));
					zip.closeEntry();
				}
			}
		}
		return bytes.toByteArray();
	}

	/** The files of a pack this server holds, or null when it holds none for that id. */
	private static List<File> packFiles(String id) {
		File dir = new File(id.equals("zh_cn") ? "stubs/zh_cn" : "src/main/res/raw");
		if (!new File(dir, id + ".db").isFile()) {
			return null;
		}
		List<File> files = new ArrayList<>();
		for (File f : dir.listFiles()) {
			String name = f.getName();
			if (name.equals(id + ".db") || name.startsWith(id + "_") && name.endsWith(".xml")) {
				files.add(f);
			}
		}
		return files;
	}

	private static String param(String query, String name) {
		for (String p : query == null ? new String[0] : query.split("&")) {
			if (p.startsWith(name + "=")) {
				return p.substring(name.length() + 1);
			}
		}
		return null;
	}

	private static String q(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static byte[] json(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}
}
