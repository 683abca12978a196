/*
 * Stand-in for the Places web API server (maps/api/place), which can't be reached from here: a
 * small HTTP server on 127.0.0.1 answering nearbysearch/json, textsearch/json and details/json in
 * the Places JSON shapes, from the made-up places of a JSON file (places.json beside this one).
 */
package places;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PlacesServer implements HttpHandler {

    private final JsonArray places;
    private final HttpServer server;

    /**
     * Starts serving the places of the data file on the given port; 0 takes any free one.
     */
    public PlacesServer(int port, File data) throws IOException {
        try (Reader reader = new FileReader(data)) {
            places = new JsonParser().parse(reader).getAsJsonArray();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    public String getEndpoint() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] keyValue = pair.split("=", 2);
            // Only the filtering parameters are read; key is never checked, while the Places API
            // answers REQUEST_DENIED without a valid one.
            query.put(keyValue[0], keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        JsonArray results = new JsonArray();
        try {
            if (path.endsWith("/details/json")) {
                for (JsonElement place : places) {
                    if (place.getAsJsonObject().get("place_id").getAsString().equals(query.get("placeid"))) {
                        answer.add("result", place);
                    }
                }
                answer.addProperty("status", answer.has("result") ? "OK" : "NOT_FOUND");
            } else if (path.endsWith("/nearbysearch/json")) {
                String[] location = query.get("location").split(",");
                double radius = Double.parseDouble(query.get("radius"));
                for (JsonElement place : places) {
                    JsonObject point = place.getAsJsonObject().getAsJsonObject("geometry").getAsJsonObject("location");
                    if (place.getAsJsonObject().getAsJsonArray("types").contains(new JsonPrimitive(query.get("type")))
                            && meters(Double.parseDouble(location[0]), Double.parseDouble(location[1]),
                            point.get("lat").getAsDouble(), point.get("lng").getAsDouble()) <= radius) {
                        results.add(place);
                    }
                }
            } else if (path.endsWith("/textsearch/json")) {
                // Keeps the places whose name and address hold every query word,
                // case-insensitively, in file order; the Places API ranks its own matches instead.
                String[] words = query.get("query").toLowerCase().trim().split("\\s+");
                for (JsonElement place : places) {
                    String text = (place.getAsJsonObject().get("name").getAsString() + " "
                            + place.getAsJsonObject().get("formatted_address").getAsString()).toLowerCase();
                    boolean matches = true;
                    for (String word : words) {
                        matches &= text.contains(word);
                    }
                    if (matches) {
                        results.add(place);
                    }
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            if (!answer.has("status")) {
                // Every match goes into one answer, with no 20-result pages or next_page_token as
                // the Places API gives.
                answer.add("results", results);
                answer.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
            }
        } catch (RuntimeException missingOrMalformed) {
            answer = new JsonObject();
            answer.add("results", results);
            answer.addProperty("status", "INVALID_REQUEST");
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Great-circle distance in metres.
     */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
