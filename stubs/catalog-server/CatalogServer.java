/*
 * Stand-in for the two hosts the app's catalog sync talks to, for runs and tests on a machine
 * that cannot reach them:
 *  - the manifest host (ManifestApi's base URL): serves manifest_v2.json,
 *    bing_manifest_full.json, bing_manifest_lite.json and wallpaper images from a folder, with
 *    Last-Modified / If-Modified-Since (304) and byte ranges;
 *  - Bing (BingWallpaperApi's base URL): answers /HPImageArchive.aspx?format=js&idx=&n=&mkt=
 *    with JSON computed from the images found in a second folder, which it serves under /bing/.
 *
 * Usage: java CatalogServer.java PORT MANIFEST_DIR BING_IMAGES_DIR
 * A file is looked up by its path under MANIFEST_DIR, then by its name alone, so the manifest
 * paths of any base URL (e.g. /main/app/src/main/assets/manifest_v2.json) find MANIFEST_DIR/manifest_v2.json.
 * To simulate a failing host, put a file NAME.status holding an HTTP code (e.g. 500) beside
 * NAME: requests for NAME are then answered with that code.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Serves two local HTTP hosts from one port. Each GET or HEAD request goes through handle, which
 * answers HPImageArchive.aspx queries with JSON built by archiveJson. It maps /bing/ paths into
 * the Bing folder and other paths into the manifest folder through findManifestFile, then passes
 * found files to serveFile, which sends Last-Modified, 304 and byte-range replies. inside keeps
 * every resolved path under its root folder and returns null, giving a 404, when a path would
 * climb out of it.
 */
public final class CatalogServer {
    private static final DateTimeFormatter BING_DATE = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Path manifestDir;
    private final Path bingDir;

    CatalogServer(Path manifestDir, Path bingDir) {
        this.manifestDir = manifestDir.toAbsolutePath().normalize();
        this.bingDir = bingDir.toAbsolutePath().normalize();
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.err.println("usage: java CatalogServer.java PORT MANIFEST_DIR BING_IMAGES_DIR");
            System.exit(2);
        }
        CatalogServer catalog = new CatalogServer(Path.of(args[1]), Path.of(args[2]));
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", catalog::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("Catalog stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }

    void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                send(exchange, 405, "text/plain", "Method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/HPImageArchive.aspx")) {
                Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
                byte[] json = archiveJson(intParam(query, "idx", 0), intParam(query, "n", 1)).getBytes(StandardCharsets.UTF_8);
                send(exchange, 200, "application/json; charset=utf-8", json);
                return;
            }
            Path file = path.startsWith("/bing/") ? inside(bingDir, path.substring("/bing/".length())) : findManifestFile(path);
            if (file == null || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Path status = file.resolveSibling(file.getFileName() + ".status");
            if (Files.isRegularFile(status)) {
                int code = Integer.parseInt(Files.readString(status).trim());
                send(exchange, code, "text/plain", ("Simulated HTTP " + code).getBytes(StandardCharsets.UTF_8));
                return;
            }
            serveFile(exchange, file);
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The file under MANIFEST_DIR at the request path, or, failing that, by name alone. */
    private Path findManifestFile(String path) {
        String relative = path.startsWith("/") ? path.substring(1) : path;
        Path direct = inside(manifestDir, relative);
        if (direct != null && Files.isRegularFile(direct)) {
            return direct;
        }
        String name = relative.substring(relative.lastIndexOf('/') + 1);
        return name.isEmpty() ? null : inside(manifestDir, name);
    }

    /** [relative] under [root], or null when it would leave the folder. */
    private static Path inside(Path root, String relative) {
        Path resolved = root.resolve(relative).normalize();
        return resolved.startsWith(root) ? resolved : null;
    }

    private void serveFile(HttpExchange exchange, Path file) throws IOException {
        long length = Files.size(file);
        long modified = Files.getLastModifiedTime(file).toMillis() / 1000 * 1000;
        var headers = exchange.getResponseHeaders();
        headers.set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(modified), ZoneOffset.UTC)));
        headers.set("Accept-Ranges", "bytes");
        String since = exchange.getRequestHeaders().getFirst("If-Modified-Since");
        if (since != null) {
            try {
                long sinceMillis = ZonedDateTime.parse(since, DateTimeFormatter.RFC_1123_DATE_TIME).toInstant().toEpochMilli();
                if (modified <= sinceMillis) {
                    exchange.sendResponseHeaders(304, -1);
                    return;
                }
            } catch (RuntimeException ignored) {
                // An unreadable date is ignored, as HTTP says.
            }
        }
        long start = 0;
        long end = length - 1;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && length > 0) {
            String[] bounds = range.substring("bytes=".length()).split("-", 2);
            try {
                start = bounds[0].isEmpty() ? length - Long.parseLong(bounds[1]) : Long.parseLong(bounds[0]);
                end = bounds[0].isEmpty() || bounds[1].isEmpty() ? length - 1 : Math.min(Long.parseLong(bounds[1]), length - 1);
            } catch (NumberFormatException e) {
                start = -1;
            }
            if (start < 0 || start > end) {
                headers.set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            code = 206;
            headers.set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        headers.set("Content-Type", contentType(file));
        long count = end - start + 1;
        if (exchange.getRequestMethod().equals("HEAD")) {
            headers.set("Content-Length", Long.toString(count));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, count == 0 ? -1 : count);
        try (RandomAccessFile input = new RandomAccessFile(file.toFile(), "r"); OutputStream output = exchange.getResponseBody()) {
            input.seek(start);
            byte[] buffer = new byte[64 * 1024];
            while (count > 0) {
                int read = input.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (read < 0) break;
                output.write(buffer, 0, read);
                count -= read;
            }
        }
    }

    /**
     * Bing's answer for the images in BING_IMAGES_DIR, newest file first: image i stands for
     * the day i days before today, as on Bing; at most 8 images per request.
     */
    String archiveJson(int index, int count) throws IOException {
        List<Path> images = new ArrayList<>();
        if (Files.isDirectory(bingDir)) {
            try (Stream<Path> files = Files.list(bingDir)) {
                files.filter(f -> contentType(f).startsWith("image/"))
                    .sorted(Comparator.comparing(CatalogServer::modifiedTime).reversed().thenComparing(Path::toString))
                    .forEach(images::add);
            }
        }
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        StringBuilder json = new StringBuilder("{\"images\":[");
        int first = Math.max(0, index);
        int last = Math.min(images.size(), first + Math.max(0, Math.min(count, 8)));
        for (int i = first; i < last; i++) {
            Path image = images.get(i);
            String name = image.getFileName().toString();
            String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
            // A file's day comes only from its rank by modification time, newest first, and not
            // from any date in the file or its name. For example, idx=1&n=2 gives the second and
            // third newest files, dated yesterday and the day before in UTC.
            LocalDate day = today.minusDays(i);
            if (i > first) json.append(',');
            json.append("{\"startdate\":\"").append(BING_DATE.format(day))
                .append("\",\"enddate\":\"").append(BING_DATE.format(day.plusDays(1)))
                .append("\",\"url\":\"/bing/").append(escape(name))
                .append("\",\"urlbase\":\"/bing/").append(escape(base))
                .append("\",\"copyright\":\"").append(escape(base)).append(" (stand-in archive)")
                .append("\",\"copyrightlink\":\"\",\"title\":\"").append(escape(base))
                .append("\",\"hsh\":\"").append(String.format("%08x", name.hashCode() ^ Files.size(image)))
                .append("\"}");
        }
        return json.append("]}").toString();
    }

    private static Instant modifiedTime(Path file) {
        try {
            return Files.getLastModifiedTime(file).toInstant();
        } catch (IOException e) {
            return Instant.EPOCH;
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return Integer.parseInt(query.getOrDefault(name, Integer.toString(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }
}
