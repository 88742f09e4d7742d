/*
 * Stand-in for the app's web service, http://projects.example/science_fair_webservice/, which
 * can't be had here: a small server on the JDK's own HTTP server. The app keeps its URLs; the
 * JVM's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=PORT) sends its requests here,
 * and the server reads the path of the absolute URL that they carry.
 *
 * It serves a data folder, read anew for each request:
 *   categories.tsv  tab-separated rows: id, name, image
 *   projects.tsv    tab-separated rows: pid, cat_id, name, image, intro (HTML), materials (HTML),
 *                   procedure, conclusion
 *   images/         the picture files
 * The first line of each .tsv names its columns, and they are the JSON keys of its rows.
 *   GET .../categories          a JSON array of every category
 *   GET .../projects?cat_id=ID  a JSON array of the projects whose cat_id is ID (none for an
 *                               unknown or missing ID)
 *   GET .../images/NAME         that file's bytes; 404 where there is none
 *
 * Start by hand: java stubs/host/standin/WebService.java PORT stubs/data
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

public class WebService {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("web service stand-in on 127.0.0.1:" + args[0] + ", data " + args[1]);
    }

    /** Starts serving data on port (0 takes a free one) of 127.0.0.1. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            Path image = data.resolve("images").resolve(path.substring(path.lastIndexOf('/') + 1));
            byte[] body = null;
            if (path.endsWith("/categories")) {
                body = rows(data.resolve("categories.tsv"), null, null);
            } else if (path.endsWith("/projects")) {
                String catId = null;
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    if (pair.startsWith("cat_id=")) {
                        catId = pair.substring("cat_id=".length());
                    }
                }
                body = rows(data.resolve("projects.tsv"), "cat_id", catId);
            } else if (path.contains("/images/") && Files.isRegularFile(image)) {
                body = Files.readAllBytes(image);
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The rows of a .tsv file whose column key holds value (all rows where key is null), as JSON. */
    static byte[] rows(Path tsv, String key, String value) throws IOException {
        List<String> lines = Files.readAllLines(tsv, StandardCharsets.UTF_8);
        String[] columns = lines.get(0).split("\t");
        StringBuilder json = new StringBuilder("[");
        for (String line : lines.subList(1, lines.size())) {
            String[] cells = line.split("\t", -1);
            if (line.isEmpty() || key != null && !cells[List.of(columns).indexOf(key)].equals(value)) {
                continue;
            }
            json.append(json.length() > 1 ? ",{" : "{");
            for (int i = 0; i < columns.length; i++) {
                json.append(i > 0 ? "," : "").append(quote(columns[i])).append(':').append(quote(cells[i]));
            }
            json.append('}');
        }
        return json.append(']').toString().getBytes(StandardCharsets.UTF_8);
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < ' ') {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }
}
