package server;

/*
 * Stand-in for the Play store page the app's version check reads,
 * https://play.google.com/store/apps/details?id=<package>: a page whose "Current Version" element
 * holds the version stored for that package in data.json "playStore"; unknown packages get 404.
 */

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class StoreHandler implements HttpHandler {

    private final StandInServer server;

    StoreHandler(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String id = StandInServer.params(exchange).get("id");
        JsonObject app;
        synchronized (server.data) {
            app = server.data.getAsJsonObject("playStore").has(id) ? server.data.getAsJsonObject("playStore").getAsJsonObject(id) : null;
        }
        if (app == null) {
            StandInServer.send(exchange, 404, "text/html", "<html><body>We're sorry, the requested URL was not found on this server.</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The page carries only a title and the Current Version element, whereas the real Play
        // store details page is a full app listing.
        String page = "<html><head><title>" + id + "</title></head><body><div class=\"details\">"
                + "<div class=\"meta\">Current Version<span>" + app.get("currentVersion").getAsString() + "</span></div>"
                + "</div></body></html>";
        StandInServer.send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
}
