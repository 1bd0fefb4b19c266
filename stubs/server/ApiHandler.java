package server;

/*
 * Stand-in for the app's API, http://statusapps.example/apps/earnwallet/ApiData/<name> (the form
 * POSTs of app/data/ApiService.java), answered from the videos, categories, tags and home filters of
 * data.json. Replies carry status 1, or 0 when the key is wrong or nothing matches; keys are the
 * app.model field names.
 */

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class ApiHandler implements HttpHandler {

    /** videoAction Type values and the video counters they raise. */
    private static final String[][] COUNTERS = {{"VideoView", "viewCount"}, {"VideoLike", "likeCount"},
            {"VideoShare", "shareCount"}, {"WVideoShare", "whatsappShareCount"}, {"VideoDownload", "downloadCount"}};
    /** Fields of a stored video that are the server's own and are not sent. */
    private static final String[] PRIVATE_FIELDS = {"categoryId", "tagIds", "created"};

    private final StandInServer server;

    ApiHandler(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange);
        String name = exchange.getRequestURI().getPath().substring("/apps/earnwallet/ApiData/".length());
        JsonObject reply;
        synchronized (server.data) {
            if (!server.data.getAsJsonObject("api").get("key").getAsString().equals(params.get("key"))) {
                reply = failure("Invalid key");
            } else {
                reply = answer(name, params);
            }
        }
        StandInServer.sendJson(exchange, reply);
    }

    private JsonObject answer(String name, Map<String, String> params) {
        switch (name) {
            case "getHomeFilter": {
                JsonArray filters = new JsonArray();
                for (JsonElement f : array("homeFilters")) {
                    JsonObject filter = new JsonObject();
                    filter.add("id", f.getAsJsonObject().get("id"));
                    filter.add("name", f.getAsJsonObject().get("name"));
                    filters.add(filter);
                }
                return success("data", filters);
            }
            case "getCategories":
                return success("data", array("categories"));
            case "getTags":
                return tagList("data", tags(false), false);
            case "getHomeTags":
                return tagList("data", tags(true), false);
            case "getTrending":
                return tagList("tags", tags(false), true);
            case "getRelatedTags": {
                JsonObject video = video(params.get("wpPostId"));
                List<JsonObject> related = new ArrayList<>();
                if (video != null) {
                    for (JsonObject tag : tags(false)) {
                        if (hasTag(video, tag.get("id").getAsString())) related.add(tag);
                    }
                }
                return tagList("data", related, false);
            }
            case "getVideos":
                return videos(params);
            case "videoAction":
                return videoAction(params);
            default:
                return failure("Unknown call " + name);
        }
    }

    private JsonObject videos(Map<String, String> params) {
        String type = params.get("type");
        List<JsonObject> found = new ArrayList<>();
        String sort = "created";
        if ("CAT".equals(type)) {
            for (JsonObject v : allVideos()) if (v.get("categoryId").getAsString().equals(params.get("catid"))) found.add(v);
        } else if ("TAG".equals(type)) {
            for (JsonObject v : allVideos()) if (hasTag(v, params.get("tagid"))) found.add(v);
        } else if ("SEARCH".equals(type)) {
            String text = params.get("searchText") == null ? "" : params.get("searchText").trim().toLowerCase();
            for (JsonObject v : allVideos()) {
                if (!text.isEmpty() && (v.get("title").getAsString().toLowerCase().contains(text)
                        || v.get("tag").getAsString().toLowerCase().contains(text))) found.add(v);
            }
        } else if ("RELATED".equals(type)) {
            JsonObject post = video(params.get("wpPostId"));
            for (JsonObject v : allVideos()) {
                if (post == null || v == post) continue;
                boolean sharesTag = false;
                for (JsonElement tagId : post.getAsJsonArray("tagIds")) sharesTag |= hasTag(v, tagId.getAsString());
                if (sharesTag || v.get("categoryId").equals(post.get("categoryId"))) found.add(v);
            }
        } else {
            JsonObject filter = null;
            for (JsonElement f : array("homeFilters")) {
                if (f.getAsJsonObject().get("name").getAsString().equals(type)) filter = f.getAsJsonObject();
            }
            if (filter == null) return failure("Unknown type");
            sort = filter.get("sort").getAsString();
            found.addAll(allVideos());
        }
        final String key = sort;
        found.sort(Comparator.comparing((JsonObject v) -> v.get(key).isJsonPrimitive() && v.get(key).getAsJsonPrimitive().isNumber()
                ? String.format("%020d", v.get(key).getAsLong()) : v.get(key).getAsString()).reversed());
        if (found.isEmpty()) return failure("No videos");
        int size = server.data.getAsJsonObject("api").get("pageSize").getAsInt();
        int page = params.get("page") == null ? 0 : Integer.parseInt(params.get("page"));
        JsonArray slice = new JsonArray();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) slice.add(sent(found.get(i)));
        return success("data", slice);
    }

    private JsonObject videoAction(Map<String, String> params) {
        JsonObject video = video(params.get("VideoID"));
        String counter = null;
        for (String[] c : COUNTERS) if (c[0].equals(params.get("Type"))) counter = c[1];
        if (video == null || counter == null || !"plus".equals(params.get("action"))) return failure("Nothing to count");
        video.addProperty(counter, video.get(counter).getAsInt() + 1);
        JsonArray list = new JsonArray();
        list.add(sent(video));
        return success("data", list);
    }

    private JsonArray array(String name) {
        return server.data.getAsJsonArray(name);
    }

    private List<JsonObject> allVideos() {
        List<JsonObject> videos = new ArrayList<>();
        for (JsonElement v : array("videos")) videos.add(v.getAsJsonObject());
        return videos;
    }

    private JsonObject video(String id) {
        for (JsonObject v : allVideos()) if (v.get("videoId").getAsString().equals(id)) return v;
        return null;
    }

    private static boolean hasTag(JsonObject video, String tagId) {
        for (JsonElement t : video.getAsJsonArray("tagIds")) if (t.getAsString().equals(tagId)) return true;
        return false;
    }

    /** The tags (only those flagged for the home chips if homeOnly), each with its video count. */
    private List<JsonObject> tags(boolean homeOnly) {
        List<JsonObject> tags = new ArrayList<>();
        for (JsonElement t : array("tags")) {
            JsonObject tag = t.getAsJsonObject().deepCopy();
            if (homeOnly && !tag.get("home").getAsBoolean()) continue;
            tag.remove("home");
            int count = 0;
            for (JsonObject v : allVideos()) if (hasTag(v, tag.get("id").getAsString())) count++;
            tag.addProperty("count", count);
            tags.add(tag);
        }
        return tags;
    }

    private static JsonObject tagList(String key, List<JsonObject> tags, boolean byCount) {
        if (byCount) tags.sort(Comparator.comparingInt((JsonObject t) -> t.get("count").getAsInt()).reversed());
        if (tags.isEmpty()) return failure("No tags");
        JsonArray list = new JsonArray();
        for (JsonObject t : tags) list.add(t);
        return success(key, list);
    }

    /** A stored video as the API sends it. */
    private static JsonObject sent(JsonObject video) {
        JsonObject copy = video.deepCopy();
        for (String field : PRIVATE_FIELDS) copy.remove(field);
        return copy;
    }

    private static JsonObject success(String key, JsonArray list) {
        JsonObject reply = new JsonObject();
        reply.add("status", new JsonPrimitive(1));
        reply.add(key, list);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("message", message);
        return reply;
    }
}
