/*
 * Part of the replacement for the Fenvolia backend: the catalogue read from stubs/server/catalogue.json, turned into
 * the StoryMusic items the app reads, with the asking user's bought and liked state.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Catalogue {
    static final String HOST = "http://api.storyapp.example/ppl/";
    static final String BASE = HOST + "api/";
    public final JsonObject data;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    /** How often each story was played, and each item's comment count, kept by the server. */
    final Map<Integer, Integer> plays = new LinkedHashMap<>();

    public Catalogue() {
        data = new Gson().fromJson(new InputStreamReader(Catalogue.class.getResourceAsStream("/catalogue.json"),
                StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : data.getAsJsonArray("products")) {
            products.put(e.getAsJsonObject().get("pid").getAsInt(), e.getAsJsonObject());
        }
    }

    static int i(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    static String s(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    List<Integer> episodes(int pid) {
        List<Integer> list = new ArrayList<>();
        JsonObject p = products.get(pid);
        if (p != null && p.has("episodes")) {
            for (JsonElement e : p.getAsJsonArray("episodes")) {
                list.add(e.getAsInt());
            }
        }
        return list;
    }

    /** The albums and compilations an episode belongs to. */
    List<Integer> parents(int pid) {
        List<Integer> list = new ArrayList<>();
        for (int p : products.keySet()) {
            if (episodes(p).contains(pid)) {
                list.add(p);
            }
        }
        return list;
    }

    float price(int pid) {
        JsonObject p = products.get(pid);
        return p == null ? 0 : p.get("rpr").getAsFloat();
    }

    /** Free: no price of its own and no paid album around it, or marked free (a trial episode). */
    boolean isFree(int pid) {
        JsonObject p = products.get(pid);
        if (p.has("free") && p.get("free").getAsBoolean()) {
            return true;
        }
        if (price(pid) > 0) {
            return false;
        }
        for (int parent : parents(pid)) {
            if (price(parent) > 0) {
                return false;
            }
        }
        return true;
    }

    boolean owns(StubServer.User u, int pid) {
        if (u == null) {
            return false;
        }
        if (u.bought.contains(pid)) {
            return true;
        }
        for (int parent : parents(pid)) {
            if (u.bought.contains(parent)) {
                return true;
            }
        }
        return false;
    }

    String categoryName(int cid) {
        for (JsonElement e : data.getAsJsonArray("categories")) {
            if (e.getAsJsonObject().get("cid").getAsInt() == cid) {
                return s(e.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** One item as the app's StoryMusic reads it. */
    Map<String, Object> item(int pid, StubServer.User u, StubServer server) {
        JsonObject p = products.get(pid);
        Map<String, Object> m = new LinkedHashMap<>();
        int tp = i(p, "tp");
        int st = isFree(pid) ? -1 : owns(u, pid) ? 1 : 0;
        List<String> parentIds = new ArrayList<>();
        for (int parent : parents(pid)) {
            parentIds.add(String.valueOf(parent));
        }
        m.put("pid", pid);
        m.put("tp", tp);
        m.put("nm", s(p, "nm"));
        m.put("lb", s(p, "lb"));
        m.put("sn", s(p, "lb"));
        m.put("tm", "");
        m.put("ds", "<p>" + s(p, "nm") + "：" + s(p, "lb") + "</p>");
        m.put("pp", HOST + "img/" + pid + ".png");
        m.put("longpp", HOST + "img/" + pid + "_l.png");
        m.put("ap", tp == 0 && st != 0 ? HOST + "media/" + pid + ".m4a" : "");
        m.put("dur", s(p, "dur"));
        m.put("cid", String.valueOf(i(p, "cid")));
        m.put("cgn", categoryName(i(p, "cid")));
        m.put("aids", String.join(",", parentIds));
        m.put("abc", episodes(pid).size());
        m.put("abu", episodes(pid).size());
        m.put("pr", price(pid));
        m.put("rpr", price(pid));
        m.put("st", st);
        m.put("ves", plays.containsKey(pid) ? plays.get(pid) : 0);
        m.put("lks", server.likeCount(pid));
        m.put("msgs", server.commentCount(pid));
        m.put("is_liked", u != null && u.liked.contains(pid) ? 1 : 0);
        m.put("lk", tp == 0 ? "" : BASE + "ab/list-album-product?id=" + pid + "&count=10");
        return m;
    }

    List<Map<String, Object>> items(List<Integer> pids, StubServer.User u, StubServer server) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int pid : pids) {
            list.add(item(pid, u, server));
        }
        return list;
    }

    List<Integer> pids(JsonArray array) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsInt());
        }
        return list;
    }

    public int floorCount() {
        return data.getAsJsonArray("floors").size();
    }

    JsonObject floor(int fid) {
        for (JsonElement e : data.getAsJsonArray("floors")) {
            if (e.getAsJsonObject().get("fid").getAsInt() == fid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> all, int page, int count) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * count);
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }
}
