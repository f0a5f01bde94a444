/*
 * Part of the backend stand-in (see BackendStandIn): dormitory checks (DormCheck/*), the hygiene
 * (Type 1) and safety (Type 2) scoring of rooms and the registering of discipline violations.
 * Tables of seed/dorm.json: dormBuildings (a school's buildings), dormFloors, dormRooms (room ->
 * building and floor), dormResidents (student -> room, with sex and photo), dormCheckItems (per
 * Type two categories, bonus first and deductions second, each with a base Score and Children
 * whose Score is added to it) and dormChecks (a room's scoring; a seed record's time is DaysAgo
 * days before today at At). A room counts as checked for a type when it was scored today.
 * Violations go into the discipline register that InternArea lists (tables disciplines and
 * disciplineCheckItems): one record per student and type; an item's type is its TypeID, else its
 * category's TypeID, else its category's ID.
 */
package com.cyvevel.standin.areas;

import com.cyvevel.standin.Area;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Call;
import com.cyvevel.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DormArea implements Area {

    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(BackendStandIn s) {
        s.api("DormCheck/Buildings", this::buildings);
        s.api("DormCheck/Dorms", this::dorms);
        s.api("DormCheck/CheckItems", this::checkItems);
        s.api("DormCheck/HealthSafetyAdd", this::healthSafetyAdd);
        s.api("DormCheck/HealthSafetyDetail", this::healthSafetyDetail);
        s.api("DormCheck/SelectDrom", this::selectDrom);
        s.api("DormCheck/SelectStudent", this::selectStudent);
        s.api("DormCheck/DisciplineCheckItems", this::disciplineCheckItems);
        s.api("DormCheck/DisciplineAdd", this::disciplineAdd);
    }

    /** The buildings of the user's school (by name), with their rooms and today's checked rooms. */
    private void buildings(Call c) {
        Store st = c.store();
        JsonObject user = st.first("users", "UserID", c.param("userid"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        String type = c.param("type", "1");
        String keyword = c.param("keyword", "");
        JsonArray list = new JsonArray();
        for (JsonObject b : st.where("dormBuildings", r -> Store.same(r, "SchoolID", Store.text(user, "SchoolID"))
                && Store.text(r, "Name").contains(keyword))) {
            List<JsonObject> rooms = st.where("dormRooms", "BuildingID", Store.text(b, "ID"));
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", Store.text(b, "ID"));
            bean.addProperty("Name", Store.text(b, "Name"));
            bean.addProperty("ShouldCount", rooms.size());
            bean.addProperty("ActualCount", rooms.stream().filter(r -> todays(st, Store.text(r, "ID"), type) != null).count());
            list.add(bean);
        }
        c.ok(list);
    }

    /**
     * A building's floors ("全部" first) and its rooms, filtered by floor and keyword, with today's
     * state; a room checked today carries its check's ID, an unchecked one its own.
     */
    private void dorms(Call c) {
        Store st = c.store();
        JsonObject building = st.first("dormBuildings", "ID", c.param("BuildID"));
        if (building == null) {
            c.fail("楼栋不存在");
            return;
        }
        String type = c.param("type", "1");
        String floor = c.param("FloorID", "");
        String keyword = c.param("keyword", "");
        JsonArray floors = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("ID", "");
        all.addProperty("Name", "全部");
        floors.add(all);
        for (JsonObject f : st.where("dormFloors", "BuildingID", Store.text(building, "ID"))) {
            floors.add(named(f));
        }
        JsonArray rooms = new JsonArray();
        for (JsonObject r : st.where("dormRooms", r -> Store.same(r, "BuildingID", Store.text(building, "ID"))
                && (floor.isEmpty() || Store.same(r, "FloorID", floor)) && Store.text(r, "Name").contains(keyword))) {
            JsonObject check = todays(st, Store.text(r, "ID"), type);
            JsonObject bean = named(r);
            if (check != null) {
                bean.add("ID", check.get("ID")); // the detail looks the check up by its ID
            }
            bean.addProperty("State", check == null ? "暂未检查" : "已检查");
            bean.add("Score", check == null ? JsonNull.INSTANCE : check.get("Score"));
            rooms.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("Floors", floors);
        data.add("Rooms", rooms);
        c.ok(data);
    }

    /** The two categories (bonus, deductions) of the type with their items, none selected. */
    private void checkItems(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject category : Store.copy(c.store().where("dormCheckItems", "Type", c.param("Type", "1")))) {
            category.remove("Type");
            category.addProperty("Selected", false);
            category.getAsJsonArray("Children").forEach(i -> i.getAsJsonObject().addProperty("Selected", false));
            list.add(category);
        }
        c.ok(list);
    }

    /** Multipart: obj = CheckUpItemBean {UserID, Score, ID (room), Type, Remark, CheckItemIDs}, file_0.. the photos. */
    private void healthSafetyAdd(Call c) {
        Store st = c.store();
        JsonObject up = c.jsonObject("obj");
        String type = Store.text(up, "Type");
        if (st.first("users", "UserID", Store.text(up, "UserID")) == null || !type.matches("[12]")) {
            c.fail("参数错误");
            return;
        }
        if (st.first("dormRooms", "ID", Store.text(up, "ID")) == null) {
            c.fail("寝室不存在");
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("ID", String.valueOf(st.nextId("dormChecks", "ID")));
        record.addProperty("Type", Integer.parseInt(type));
        record.addProperty("RoomID", Store.text(up, "ID"));
        record.addProperty("UserID", Store.text(up, "UserID"));
        record.addProperty("Score", up.has("Score") ? up.get("Score").getAsInt() : 0);
        record.add("CheckItemIDs", up.has("CheckItemIDs") && up.get("CheckItemIDs").isJsonArray() ? up.get("CheckItemIDs") : new JsonArray());
        record.addProperty("Remark", Store.text(up, "Remark"));
        record.add("Imgs", c.uploads());
        record.addProperty("Time", LocalDateTime.now().format(SECOND));
        st.table("dormChecks").add(record);
        c.reply(1, "提交成功", null);
    }

    /**
     * A check by its ID (as DormCheck/Dorms hands it on): its score, remark, photos and the
     * categories of its type with the checked items and their category marked Selected (the bonus
     * category when none is checked).
     */
    private void healthSafetyDetail(Call c) {
        Store st = c.store();
        JsonObject check = st.first("dormChecks", "ID", c.param("id"));
        if (check == null) {
            c.fail("暂无检查记录");
            return;
        }
        List<String> checked = ids(check.getAsJsonArray("CheckItemIDs"));
        JsonArray categories = new JsonArray();
        boolean anySelected = false;
        for (JsonObject category : Store.copy(st.where("dormCheckItems", "Type", Store.text(check, "Type")))) {
            category.remove("Type");
            boolean any = false;
            for (JsonElement item : category.getAsJsonArray("Children")) {
                boolean selected = checked.contains(Store.text(item.getAsJsonObject(), "ID"));
                item.getAsJsonObject().addProperty("Selected", selected);
                any |= selected;
            }
            category.addProperty("Selected", any);
            anySelected |= any;
            categories.add(category);
        }
        if (!anySelected && categories.size() > 0) {
            categories.get(0).getAsJsonObject().addProperty("Selected", true);
        }
        JsonObject data = new JsonObject();
        data.add("Score", check.get("Score"));
        data.add("CheckItems", categories);
        data.addProperty("Remark", Store.text(check, "Remark"));
        data.add("Imgs", check.has("Imgs") ? check.get("Imgs") : new JsonArray());
        c.ok(data);
    }

    /** The user's school's buildings -> floors -> rooms, only floors that have rooms. */
    private void selectDrom(Call c) {
        Store st = c.store();
        JsonObject user = st.first("users", "UserID", c.param("userid"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        JsonArray buildings = new JsonArray();
        for (JsonObject b : st.where("dormBuildings", "SchoolID", Store.text(user, "SchoolID"))) {
            JsonArray floors = new JsonArray();
            for (JsonObject f : st.where("dormFloors", "BuildingID", Store.text(b, "ID"))) {
                JsonArray rooms = new JsonArray();
                st.where("dormRooms", "FloorID", Store.text(f, "ID")).forEach(r -> rooms.add(named(r)));
                if (rooms.size() > 0) {
                    JsonObject floor = named(f);
                    floor.add("Children", rooms);
                    floors.add(floor);
                }
            }
            if (floors.size() > 0) {
                JsonObject building = named(b);
                building.add("Children", floors);
                buildings.add(building);
            }
        }
        c.ok(buildings);
    }

    /** The students living in the room. */
    private void selectStudent(Call c) {
        Store st = c.store();
        JsonArray list = new JsonArray();
        for (JsonObject resident : st.where("dormResidents", "RoomID", c.param("dromid"))) {
            JsonObject user = st.first("users", "UserID", Store.text(resident, "StudentID"));
            if (user == null) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", Store.text(user, "UserID"));
            bean.addProperty("Name", Store.text(user, "UserName"));
            bean.addProperty("Sex", Store.text(resident, "Sex"));
            bean.addProperty("Clazz", Store.text(user, "ClassName"));
            bean.addProperty("Drom", drom(st, Store.text(resident, "RoomID")));
            bean.addProperty("Img", Store.text(resident, "Img"));
            list.add(bean);
        }
        c.ok(list);
    }

    /** The discipline check categories with their items, none selected. */
    private void disciplineCheckItems(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject category : Store.copy(c.store().table("disciplineCheckItems"))) {
            category.addProperty("Selected", false);
            category.getAsJsonArray("Children").forEach(i -> i.getAsJsonObject().addProperty("Selected", false));
            list.add(category);
        }
        c.ok(list);
    }

    /** Multipart: obj = InspectionUpBean {UserID, ID (room), CheckItemIDs, Remark, StudentIDs}, file_0.. the photos. */
    private void disciplineAdd(Call c) {
        Store st = c.store();
        JsonObject up = c.jsonObject("obj");
        if (st.first("users", "UserID", Store.text(up, "UserID")) == null) {
            c.fail("参数错误");
            return;
        }
        String drom = drom(st, Store.text(up, "ID"));
        if (drom == null) {
            c.fail("寝室不存在");
            return;
        }
        List<String> students = up.has("StudentIDs") && up.get("StudentIDs").isJsonArray() ? ids(up.getAsJsonArray("StudentIDs")) : new ArrayList<>();
        List<String> items = up.has("CheckItemIDs") && up.get("CheckItemIDs").isJsonArray() ? ids(up.getAsJsonArray("CheckItemIDs")) : new ArrayList<>();
        // the chosen items by their type
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (JsonObject category : st.table("disciplineCheckItems")) {
            for (JsonElement e : category.getAsJsonArray("Children")) {
                JsonObject item = e.getAsJsonObject();
                if (items.contains(Store.text(item, "ID"))) {
                    String type = !Store.text(item, "TypeID").isEmpty() ? Store.text(item, "TypeID")
                            : !Store.text(category, "TypeID").isEmpty() ? Store.text(category, "TypeID") : Store.text(category, "ID");
                    byType.computeIfAbsent(type, k -> new JsonArray()).add(Store.text(item, "ID"));
                }
            }
        }
        if (students.isEmpty() || byType.isEmpty()) {
            c.fail("请选择学生和检查项");
            return;
        }
        JsonArray imgs = c.uploads();
        String now = LocalDateTime.now().format(SECOND);
        for (String student : students) {
            JsonObject user = st.first("users", "UserID", student);
            if (user == null) {
                continue;
            }
            for (Map.Entry<String, JsonArray> type : byType.entrySet()) {
                JsonObject record = new JsonObject();
                record.addProperty("ID", String.valueOf(st.nextId("disciplines", "ID")));
                record.addProperty("TypeID", type.getKey());
                record.addProperty("UserID", Store.text(up, "UserID"));
                record.addProperty("StudentID", student);
                record.addProperty("StudentName", Store.text(user, "UserName"));
                record.addProperty("Drom", drom);
                record.addProperty("RoomID", Store.text(up, "ID"));
                record.addProperty("Time", now);
                record.add("CheckItemIDs", type.getValue());
                record.addProperty("Remark", Store.text(up, "Remark"));
                record.add("Imgs", imgs);
                st.table("disciplines").add(record);
            }
        }
        c.reply(1, "登记成功", null);
    }

    // ---- helpers ----

    /** The room's latest check of the type made today, or null. */
    private static JsonObject todays(Store st, String room, String type) {
        return st.where("dormChecks", r -> Store.same(r, "RoomID", room) && Store.same(r, "Type", type)
                && time(r).toLocalDate().equals(LocalDate.now())).stream()
                .max(Comparator.comparing(DormArea::time)).orElse(null);
    }

    private static LocalDateTime time(JsonObject row) {
        if (row.has("Time")) {
            return LocalDateTime.parse(Store.text(row, "Time"), SECOND);
        }
        return LocalDate.now().minusDays(row.get("DaysAgo").getAsLong()).atTime(LocalTime.parse(Store.text(row, "At")));
    }

    /** "3栋201": the room's building and name, or null for an unknown room. */
    private static String drom(Store st, String roomId) {
        JsonObject room = st.first("dormRooms", "ID", roomId);
        if (room == null) {
            return null;
        }
        return Store.text(st.first("dormBuildings", "ID", Store.text(room, "BuildingID")), "Name") + Store.text(room, "Name");
    }

    private static JsonObject named(JsonObject row) {
        JsonObject bean = new JsonObject();
        bean.addProperty("ID", Store.text(row, "ID"));
        bean.addProperty("Name", Store.text(row, "Name"));
        return bean;
    }

    private static List<String> ids(JsonArray array) {
        List<String> ids = new ArrayList<>();
        array.forEach(e -> ids.add(e.getAsString()));
        return ids;
    }
}
