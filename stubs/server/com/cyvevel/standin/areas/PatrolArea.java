/*
 * Part of the backend stand-in (see BackendStandIn): class patrol (巡堂, Type 1) and lesson
 * evaluation (评课, Type 2), the tour/* endpoints. Tables of seed/patrol.json: tourSpecialtys
 * (a school's specialties), tourClasses (class -> specialty and room), tourLessons (a class's
 * lessons of the day with their times), tourCheckItems (the check items of each type as a flat
 * tree: ParentID "0" is the top), tourRecords (the registrations; a seed record's date is DaysAgo
 * days before today at Time, kept within the current month).
 */
package com.cyvevel.standin.areas;

import com.cyvevel.standin.Area;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Call;
import com.cyvevel.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class PatrolArea implements Area {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(BackendStandIn s) {
        s.api("tour/specialty", this::specialty);
        s.api("tour/specialtyclass", this::specialtyClass);
        s.api("tour/TourRegisterNew", this::registerNew);
        s.api("tour/TourRegisterAdd", this::registerAdd);
        s.api("tour/TourDelete", this::delete);
        s.api("tour/ClassCourseDetail", this::detail);
        // school records (by the registering teacher when userID is given) and those of my classes
        s.api("tour/TourClass", c -> records(c, 1, "UserID", c.param("userID")));
        s.api("tour/MyTourClass", c -> records(c, 1, "HeadTeacherID", c.param("userID", "-")));
        s.api("tour/TourCourse", c -> records(c, 2, "UserID", c.param("userID")));
        s.api("tour/MyTourCourse", c -> records(c, 2, "TeacherID", c.param("userID", "-")));
    }

    /** Specialties of the user's school with today's counts of the type. */
    private void specialty(Call c) {
        Store st = c.store();
        int type = c.intParam("type", 1);
        JsonObject user = st.first("users", "UserID", c.param("userID"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        JsonArray specialtys = new JsonArray();
        int classes = 0;
        int achieved = 0;
        for (JsonObject sp : st.where("tourSpecialtys", "SchoolID", Store.text(user, "SchoolID"))) {
            List<JsonObject> inSpecialty = st.where("tourClasses", "SpecialtyID", Store.text(sp, "ID"));
            int done = (int) inSpecialty.stream().filter(k -> today(st, type, Store.text(k, "ClassID")) > 0).count();
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", Store.text(sp, "ID"));
            bean.addProperty("Name", Store.text(sp, "Name"));
            bean.addProperty("Total", inSpecialty.size());
            bean.addProperty("Achieve", done);
            specialtys.add(bean);
            classes += inSpecialty.size();
            achieved += done;
        }
        JsonObject data = new JsonObject();
        data.addProperty("ClassNumber", achieved);
        data.addProperty("Coverage", (classes == 0 ? 0 : achieved * 100 / classes) + "%");
        data.add("Specialtys", specialtys);
        c.ok(data);
    }

    /** Classes of a specialty (or of the whole school), by state 1 not yet / 2 already, keyword, page. */
    private void specialtyClass(Call c) {
        Store st = c.store();
        int type = c.intParam("type", 1);
        JsonObject user = st.first("users", "UserID", c.param("userID"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        String specialty = c.param("specialtID", "");
        String keyword = c.param("keyword", "");
        String state = c.param("state", "0");
        List<String> ids = st.where("tourSpecialtys", "SchoolID", Store.text(user, "SchoolID")).stream()
                .map(sp -> Store.text(sp, "ID")).filter(id -> specialty.isEmpty() || id.equals(specialty))
                .collect(Collectors.toList());
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject k : st.where("tourClasses", row -> ids.contains(Store.text(row, "SpecialtyID")))) {
            JsonObject cls = st.first("classes", "ClassID", Store.text(k, "ClassID"));
            if (cls == null || !(Store.text(cls, "ClassName").contains(keyword)
                    || Store.text(cls, "HeadTeacherName").contains(keyword))) {
                continue;
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", Store.text(cls, "ClassID"));
            bean.addProperty("Name", Store.text(cls, "ClassName"));
            bean.addProperty("Teacher", Store.text(cls, "HeadTeacherName"));
            bean.addProperty("Achieve", today(st, type, Store.text(cls, "ClassID")));
            beans.add(bean);
        }
        int achieved = (int) beans.stream().filter(b -> b.get("Achieve").getAsInt() > 0).count();
        List<JsonObject> shown = beans.stream().filter(b -> "1".equals(state) ? b.get("Achieve").getAsInt() == 0
                : !"2".equals(state) || b.get("Achieve").getAsInt() > 0).collect(Collectors.toList());
        JsonObject data = new JsonObject();
        data.addProperty("Total", beans.size());
        data.addProperty("Achieve", achieved);
        data.add("Classs", Store.array(page(c, shown)));
        c.ok(data);
    }

    /** The class's lessons of today (IsLessons 1 for the one going on now) and the type's check items. */
    private void registerNew(Call c) {
        Store st = c.store();
        int type = c.intParam("type", 1);
        String classId = c.param("classID");
        if (st.first("classes", "ClassID", classId) == null) {
            c.fail("班级不存在");
            return;
        }
        LocalTime now = LocalTime.now();
        JsonArray courses = new JsonArray();
        for (JsonObject lesson : st.where("tourLessons", "ClassID", classId)) {
            JsonObject course = new JsonObject();
            course.addProperty("CourseID", Store.text(lesson, "CourseID"));
            course.addProperty("CourseName", Store.text(lesson, "CourseName"));
            course.addProperty("Lessons", Store.text(lesson, "Lessons"));
            course.addProperty("TeacherID", Store.text(lesson, "TeacherID"));
            course.addProperty("Teacher", userName(st, Store.text(lesson, "TeacherID")));
            boolean going = !now.isBefore(LocalTime.parse(Store.text(lesson, "BeginTime")))
                    && now.isBefore(LocalTime.parse(Store.text(lesson, "EndTime")));
            course.addProperty("IsLessons", going ? 1 : 0);
            courses.add(course);
        }
        JsonObject data = new JsonObject();
        data.add("Courses", courses);
        data.add("CheckItems", children(st, type, "0"));
        c.ok(data);
    }

    /** Multipart: obj = IndexUpBean, file_0.. the photos. */
    private void registerAdd(Call c) {
        Store st = c.store();
        JsonObject up = c.jsonObject("obj");
        int type = up.has("Type") ? up.get("Type").getAsInt() : 0;
        JsonObject user = st.first("users", "UserID", Store.text(up, "UserID"));
        if (user == null || (type != 1 && type != 2)) {
            c.fail("参数错误");
            return;
        }
        if (st.first("classes", "ClassID", Store.text(up, "ClassID")) == null) {
            c.fail("班级不存在");
            return;
        }
        JsonObject record = new JsonObject();
        record.addProperty("ID", String.valueOf(st.nextId("tourRecords", "ID")));
        record.addProperty("Type", type);
        record.addProperty("UserID", Store.text(up, "UserID"));
        record.addProperty("SchoolID", Store.text(user, "SchoolID"));
        for (String field : new String[]{"ClassID", "TeacherID", "CourseID", "Lessons", "Remark"}) {
            record.addProperty(field, Store.text(up, field));
        }
        record.addProperty("Status", up.has("Status") ? up.get("Status").getAsInt() : 0);
        record.add("Items", up.has("Items") && up.get("Items").isJsonArray() ? up.get("Items") : new JsonArray());
        record.add("Imgs", c.uploads());
        record.addProperty("Date", LocalDateTime.now().format(MINUTE));
        st.table("tourRecords").add(record);
        c.reply(1, "登记成功", null);
    }

    /** {ID, Type, UserID}: only the teacher who registered may delete. */
    private void delete(Call c) {
        Store st = c.store();
        JsonObject record = st.first("tourRecords", r -> Store.same(r, "ID", c.param("ID"))
                && Store.same(r, "Type", c.param("Type")));
        if (record == null) {
            c.fail("记录不存在");
            return;
        }
        if (!Store.same(record, "UserID", c.param("UserID"))) {
            c.fail("只能删除自己的登记");
            return;
        }
        st.table("tourRecords").remove(record);
        c.reply(1, "删除成功", null);
    }

    private void detail(Call c) {
        Store st = c.store();
        JsonObject record = st.first("tourRecords", "ID", c.param("id"));
        if (record == null) {
            c.fail("记录不存在");
            return;
        }
        String classId = Store.text(record, "ClassID");
        JsonObject cls = st.first("classes", "ClassID", classId);
        JsonObject data = new JsonObject();
        data.addProperty("ClassName", Store.text(cls, "ClassName"));
        data.addProperty("ClassRoom", Store.text(st.first("tourClasses", "ClassID", classId), "ClassRoom"));
        data.addProperty("Teacher", userName(st, Store.text(record, "TeacherID")));
        data.addProperty("ClassTeacher", Store.text(cls, "HeadTeacherName"));
        data.addProperty("Date", date(record));
        data.addProperty("RegisterTeacher", userName(st, Store.text(record, "UserID")));
        data.addProperty("Status", record.get("Status").getAsInt());
        data.addProperty("Remark", Store.text(record, "Remark"));
        // the ticked items grouped under their top-level item
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonElement id : record.getAsJsonArray("Items")) {
            JsonObject item = st.first("tourCheckItems", "ID", id.getAsString());
            if (item == null) {
                continue;
            }
            JsonObject top = item;
            String name = Store.text(item, "Name");
            while (!"0".equals(Store.text(top, "ParentID"))) {
                top = st.first("tourCheckItems", "ID", Store.text(top, "ParentID"));
                if (!"0".equals(Store.text(top, "ParentID"))) {
                    name = Store.text(top, "Name") + ":" + name;
                }
            }
            JsonObject one = new JsonObject();
            one.addProperty("ID", Store.text(item, "ID"));
            one.addProperty("Name", name);
            groups.computeIfAbsent(Store.text(top, "Name"), k -> new JsonArray()).add(one);
        }
        JsonArray checkItems = new JsonArray();
        groups.forEach((group, items) -> {
            JsonObject g = new JsonObject();
            g.addProperty("GroupName", group);
            g.add("Items", items);
            checkItems.add(g);
        });
        data.add("CheckItems", checkItems);
        data.add("Imgs", record.get("Imgs"));
        c.ok(data);
    }

    /** A month (date "yyyy-MM" or "yyyy年MM月") of the type's records, newest first, paged. */
    private void records(Call c, int type, String by, String who) {
        Store st = c.store();
        String school = c.param("SchoolID", "");
        Matcher m = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(c.param("date", ""));
        String month = m.find() ? String.format("%s-%02d", m.group(1), Integer.parseInt(m.group(2))) : "";
        List<JsonObject> rows = st.where("tourRecords", r -> {
            if (!Store.same(r, "Type", type) || !date(r).startsWith(month)
                    || (!school.isEmpty() && !Store.same(r, "SchoolID", school))) {
                return false;
            }
            if (who == null || who.isEmpty()) {
                return true;
            }
            if ("HeadTeacherID".equals(by)) {
                return Store.same(st.first("classes", "ClassID", Store.text(r, "ClassID")), by, who);
            }
            return Store.same(r, by, who);
        });
        rows.sort(Comparator.comparing(PatrolArea::date).thenComparing(r -> Integer.parseInt(Store.text(r, "ID"))).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : page(c, rows)) {
            JsonObject row = new JsonObject();
            row.addProperty("ID", Store.text(r, "ID"));
            row.addProperty("ClassName", Store.text(st.first("classes", "ClassID", Store.text(r, "ClassID")), "ClassName"));
            row.addProperty("Date", date(r));
            if (type == 1) {
                row.addProperty("Status", r.get("Status").getAsInt() == 1 ? "正常" : "异常");
            } else {
                row.addProperty("Teacher", userName(st, Store.text(r, "TeacherID")));
            }
            list.add(row);
        }
        c.ok(Store.array(list));
    }

    private static List<JsonObject> page(Call c, List<JsonObject> rows) {
        if (c.param("PageIndex") == null) {
            return rows;
        }
        int size = Math.max(1, c.intParam("PageSize", 20));
        int from = Math.max(0, c.intParam("PageIndex", 0)) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The check items of the type under the parent, each with its Children. */
    private static JsonArray children(Store st, int type, String parent) {
        JsonArray list = new JsonArray();
        for (JsonObject item : st.where("tourCheckItems", r -> Store.same(r, "Type", type) && Store.same(r, "ParentID", parent))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", Store.text(item, "ID"));
            bean.addProperty("Name", Store.text(item, "Name"));
            bean.add("Children", children(st, type, Store.text(item, "ID")));
            list.add(bean);
        }
        return list;
    }

    /** How many records of the type the class has today. */
    private static int today(Store st, int type, String classId) {
        String day = LocalDate.now().toString();
        return st.where("tourRecords", r -> Store.same(r, "Type", type) && Store.same(r, "ClassID", classId)
                && date(r).startsWith(day)).size();
    }

    private static String date(JsonObject record) {
        if (record.has("Date")) {
            return Store.text(record, "Date");
        }
        LocalDate day = LocalDate.now().minusDays(record.get("DaysAgo").getAsInt());
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        return (day.isBefore(first) ? first : day) + " " + Store.text(record, "Time");
    }

    private static String userName(Store st, String userId) {
        return Store.text(st.first("users", "UserID", userId), "UserName");
    }
}
