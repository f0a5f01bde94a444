/*
 * Part of the backend stand-in (see BackendStandIn): its in-memory data. Tables of JSON records,
 * seeded from every seed/*.json on the class path (each an object of table name -> records);
 * reset() goes back to the seed.
 */
package com.cyvevel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Store {

    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, Integer> ids = new ConcurrentHashMap<>();

    Store() {
        reset();
    }

    /** Drops every change and loads the seed files again. */
    public synchronized void reset() {
        tables.clear();
        ids.clear();
        try {
            File dir = BackendStandIn.folder("seed");
            File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
            if (files == null) {
                return;
            }
            java.util.Arrays.sort(files);
            for (File file : files) {
                try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                    JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                        List<JsonObject> rows = table(table.getKey());
                        for (JsonElement row : table.getValue().getAsJsonArray()) {
                            rows.add(row.getAsJsonObject());
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the stand-in's seed data", e);
        }
    }

    /** The records of a table (made empty on first use); changes to the list are kept. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    public JsonObject first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : table(table)) {
            if (test.test(row)) {
                return row;
            }
        }
        return null;
    }

    /** Records whose field equals the value, compared as text. */
    public List<JsonObject> where(String table, String field, Object value) {
        return where(table, row -> same(row, field, value));
    }

    public JsonObject first(String table, String field, Object value) {
        return first(table, row -> same(row, field, value));
    }

    public boolean delete(String table, String field, Object value) {
        return table(table).removeIf(row -> same(row, field, value));
    }

    /** A new id for the table, above every number already in its field. */
    public synchronized int nextId(String table, String field) {
        int max = ids.getOrDefault(table + "." + field, 0);
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(text(row, field)));
            } catch (NumberFormatException e) {
                // a text id: not counted
            }
        }
        ids.put(table + "." + field, max + 1);
        return max + 1;
    }

    public static boolean same(JsonObject row, String field, Object value) {
        return value != null && String.valueOf(value).equals(text(row, field));
    }

    /** A field as text ("" when missing or null). */
    public static String text(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    public static List<JsonObject> copy(List<JsonObject> rows) {
        List<JsonObject> copies = new ArrayList<>();
        rows.forEach(r -> copies.add(r.deepCopy()));
        return copies;
    }
}
