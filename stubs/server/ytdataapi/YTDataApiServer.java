/*
 * Replacement for the YouTube Data API v3 playlistItems endpoint, a server that can't be had here.
 * It serves the playlists of a data file (one video a line: playlistId, videoId, title,
 * description, tab-separated) in the API's JSON shape, page by page (maxResults, pageToken), on a
 * free loopback port, and a placeholder image (thumb.png beside the data file) for every thumbnail.
 */
package ytdataapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YTDataApiServer {
    private final Map<String, List<String[]>> playlists = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final byte[] thumbnail;
    private final HttpServer server;

    public YTDataApiServer(File dataFile) throws IOException {
        for (String line : Files.readAllLines(dataFile.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t");
            if (fields.length == 4) {
                playlists.computeIfAbsent(fields[0], id -> new ArrayList<>()).add(fields);
            }
        }
        thumbnail = Files.readAllBytes(new File(dataFile.getParentFile(), "thumb.png").toPath());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/youtube/v3/playlistItems", this::playlistItems);
        server.createContext("/thumbnails/", exchange -> send(exchange, 200, "image/png", thumbnail));
        server.start();
    }

    /** The address of the playlistItems endpoint. */
    public String getUrl() {
        return address() + "/youtube/v3/playlistItems";
    }

    private String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The query strings of the playlistItems requests received so far. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void playlistItems(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        synchronized (this) {
            requests.add(query);
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        // Only playlistId, pageToken, maxResults and part are read, and a key parameter is
        // ignored. The Data API rejects requests that carry no API key or OAuth credentials.
        List<String[]> videos = playlists.get(params.get("playlistId"));
        if (videos == null) {
            sendError(exchange, 404, "The playlist identified with the playlistId parameter cannot be found.");
            return;
        }
        int start;
        try {
            // Tokens here are P followed by an item offset and are decoded as such. The Data API
            // issues its own opaque page tokens.
            start = params.containsKey("pageToken") ? Integer.parseInt(params.get("pageToken").substring(1)) : 0;
        } catch (RuntimeException e) {
            start = -1;
        }
        if (start < 0 || start > videos.size()) {
            sendError(exchange, 400, "The pageToken parameter is invalid.");
            return;
        }
        int perPage = Math.max(0, Math.min(50, Integer.parseInt(params.getOrDefault("maxResults", "5"))));
        int end = Math.min(videos.size(), start + perPage);
        // A request without part gets items with only kind and id. The Data API requires part and
        // answers a request without it with an error.
        String part = params.getOrDefault("part", "");
        String base = address() + "/thumbnails/";

        JsonObject page = new JsonObject();
        page.addProperty("kind", "youtube#playlistItemListResponse");
        if (end < videos.size()) {
            page.addProperty("nextPageToken", "P" + end);
        }
        if (start > 0) {
            page.addProperty("prevPageToken", "P" + Math.max(0, start - perPage));
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", videos.size());
        pageInfo.addProperty("resultsPerPage", perPage);
        page.add("pageInfo", pageInfo);
        JsonArray items = new JsonArray();
        for (String[] video : videos.subList(start, end)) {
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.addProperty("id", video[0] + "." + video[1]);
            if (part.contains("snippet")) {
                JsonObject snippet = new JsonObject();
                snippet.addProperty("title", video[2]);
                snippet.addProperty("description", video[3]);
                JsonObject medium = new JsonObject();
                medium.addProperty("url", base + video[1] + ".png");
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("medium", medium);
                snippet.add("thumbnails", thumbnails);
                JsonObject resourceId = new JsonObject();
                resourceId.addProperty("kind", "youtube#video");
                resourceId.addProperty("videoId", video[1]);
                snippet.add("resourceId", resourceId);
                item.add("snippet", snippet);
            }
            if (part.contains("contentDetails")) {
                JsonObject contentDetails = new JsonObject();
                contentDetails.addProperty("videoId", video[1]);
                item.add("contentDetails", contentDetails);
            }
            items.add(item);
        }
        page.add("items", items);
        send(exchange, 200, "application/json; charset=UTF-8", page.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void sendError(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
