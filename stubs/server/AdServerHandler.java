package server;

/*
 * Stand-in for the app's ad server, http://adserver.example/api/: ads_credentials.php?a=<package>
 * (the ad network and ids stored for that package in data.json "adCredentials") and
 * video_subcategory.php?category=<name> (the enabled house-ad rows of that list, "videoSubcategory").
 * Unknown packages and lists get success "0".
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class AdServerHandler implements HttpHandler {

    private final StandInServer server;

    AdServerHandler(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange);
        String path = exchange.getRequestURI().getPath();
        JsonObject reply = new JsonObject();
        synchronized (server.data) {
            if (path.equals("/api/ads_credentials.php") && server.data.getAsJsonObject("adCredentials").has(params.get("a"))) {
                JsonArray body = new JsonArray();
                body.add(server.data.getAsJsonObject("adCredentials").get(params.get("a")).deepCopy());
                reply.addProperty("success", "1");
                reply.add("body", body);
            } else if (path.equals("/api/video_subcategory.php") && server.data.getAsJsonObject("videoSubcategory").has(params.get("category"))) {
                JsonArray rows = new JsonArray();
                for (JsonElement row : server.data.getAsJsonObject("videoSubcategory").getAsJsonArray(params.get("category"))) {
                    if ("yes".equals(row.getAsJsonObject().get("enabled_status").getAsString())) rows.add(row.deepCopy());
                }
                reply.addProperty("success", "1");
                reply.add("video", rows);
            } else if (path.equals("/api/ads_credentials.php") || path.equals("/api/video_subcategory.php")) {
                reply.addProperty("success", "0");
            } else {
                StandInServer.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.US_ASCII));
                return;
            }
        }
        StandInServer.sendJson(exchange, reply);
    }
}
