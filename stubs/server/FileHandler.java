package server;

/*
 * Stand-in for the image and video hosts the app loads from (the thumbnails and videos of the API's
 * data, the house-ad icons under /images/subcategory/ of adserver.example and assets.example): serves
 * each path listed in data.json "files" from the placeholder file it names, with Content-Length and
 * byte ranges.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class FileHandler implements HttpHandler {

    private final StandInServer server;

    FileHandler(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name;
        synchronized (server.data) {
            name = server.data.getAsJsonObject("files").has(path) ? server.data.getAsJsonObject("files").get(path).getAsString() : null;
        }
        if (name == null) {
            StandInServer.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        byte[] content = Files.readAllBytes(new File(server.dir, name).toPath());
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "application/octet-stream";
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] bounds = range.substring(6).split("-", -1);
            int from = bounds[0].isEmpty() ? content.length - Integer.parseInt(bounds[1]) : Integer.parseInt(bounds[0]);
            int to = bounds[0].isEmpty() || bounds[1].isEmpty() ? content.length - 1 : Math.min(Integer.parseInt(bounds[1]), content.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + content.length);
            StandInServer.send(exchange, 206, type, Arrays.copyOfRange(content, from, to + 1));
            return;
        }
        StandInServer.send(exchange, 200, type, content);
    }
}
