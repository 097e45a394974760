// Stand-in for the store's catalog server (StoreApi's BASE_URL names a server that can't be had here).
// It serves the catalog in a folder: catalog.json, a JSON list of apps with StoreAppInfo's fields,
// where "apk_file" names the app's APK file in that folder.
//   GET api/apps                 the list, each apk_url pointing at the address the request reached and
//                                size the file's length
//   GET api/apps/{packageName}   one app, 404 for an unknown package
//   GET apks/{file}              the APK file's bytes, with their length
// Start: java -cp <gson jar> stubs/catalog/CatalogServer.java <folder> [port]   (stubs/catalog/sample is one)
package catalog;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class CatalogServer {
    private final File folder;
    private final HttpServer server;

    private CatalogServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Serves the catalog in folder on port (0 picks a free one). */
    public static CatalogServer start(File folder, int port) throws IOException {
        return new CatalogServer(folder, port);
    }

    /** The base URL that StoreApi takes, ending with a slash. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private JsonArray apps(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = host == null ? baseUrl() : "http://" + host + "/";
        String text = new String(Files.readAllBytes(new File(folder, "catalog.json").toPath()), StandardCharsets.UTF_8);
        JsonArray apps = JsonParser.parseString(text).getAsJsonArray();
        for (JsonElement element : apps) {
            JsonObject app = element.getAsJsonObject();
            if (app.has("apk_file")) {
                String name = app.get("apk_file").getAsString();
                app.addProperty("apk_url", base + "apks/" + name);
                if (!app.has("size")) app.addProperty("size", new File(folder, name).length());
            }
        }
        return apps;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File apk = new File(folder, new File(path).getName());
        try {
            if (path.equals("/api/apps")) {
                send(exchange, 200, "application/json", new Gson().toJson(apps(exchange)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/apps/")) {
                String packageName = path.substring("/api/apps/".length());
                for (JsonElement app : apps(exchange)) {
                    JsonElement name = app.getAsJsonObject().get("package_name");
                    if (name != null && name.getAsString().equals(packageName)) {
                        send(exchange, 200, "application/json", new Gson().toJson(app).getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/apks/") && apk.isFile()) {
                send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        CatalogServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("Catalog server at " + server.baseUrl());
    }
}
