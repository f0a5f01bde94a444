/*
 * Part of the backend stand-in (see BackendStandIn): the moral-education endpoints. Student and
 * class check registrations, student and class commendations, student punishments, the pickers
 * they use (classes, students, check items, titles), the monthly statistics computed from those
 * records, and a student's own record. Seed: seed/moral.json.
 *
 * A record's day is its "Date" (yyyy-MM-dd, as the app sends it, month and day not always padded)
 * or, for seed records, "DaysAgo" counted back from today, so that the seed stays recent.
 * Scores: every student and class starts each month (and a student's total) at BASE_SCORE, and
 * each check registration adds its check item's Score (negative for faults).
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
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.cyvevel.standin.Store.text;

public class MoralArea implements Area {

    static final int BASE_SCORE = 100;

    static final String STUDENT_CHECKS = "moral_student_checks";
    static final String CLASS_CHECKS = "moral_class_checks";
    static final String STUDENT_APPRAISINGS = "moral_student_appraisings";
    static final String CLASS_APPRAISINGS = "moral_class_appraisings";
    static final String PUNISHS = "moral_student_punishs";

    @Override
    public void register(BackendStandIn s) {
        // pickers
        s.api("Moral/SelectClass", this::selectClass);
        s.api("Moral/SelectStudent", this::selectStudent);
        s.api("Moral/SelectCheckItem", this::selectCheckItem);
        s.api("Moral/SelectTitle", this::selectTitle);
        s.api("Common/TeacherClass", this::teacherClass);
        s.api("Common/SelectSemester", this::selectSemester);
        // student and class checks
        s.api("moral/StudentCheckItem", call -> checkList(call, false));
        s.api("moral/ClassCheckItem", call -> checkList(call, true));
        s.api("Moral/StudentCheckItemDetail", call -> checkDetail(call, false));
        s.api("Moral/ClassCheckItemDetail", call -> checkDetail(call, true));
        s.api("Moral/StudentCheckItemAdd", call -> checkAdd(call, false));
        s.api("Moral/ClassCheckItemAdd", call -> checkAdd(call, true));
        s.api("Moral/StudentCheckItemDelete", call -> delete(call, STUDENT_CHECKS, "SignID"));
        s.api("Moral/ClassCheckItemDelete", call -> delete(call, CLASS_CHECKS, "ClassSignID"));
        // commendations and punishments
        s.api("moral/StudentAppraising", call -> awardList(call, STUDENT_APPRAISINGS));
        s.api("moral/StudentPunish", call -> awardList(call, PUNISHS));
        s.api("moral/ClassAppraising", call -> awardList(call, CLASS_APPRAISINGS));
        s.api("Moral/StudentAppraisingDetail", call -> awardDetail(call, STUDENT_APPRAISINGS));
        s.api("Moral/StudentPunishDetail", call -> awardDetail(call, PUNISHS));
        s.api("Moral/ClassAppraisingDetail", call -> awardDetail(call, CLASS_APPRAISINGS));
        s.api("Moral/StudentAppraisingAdd", call -> awardAdd(call, STUDENT_APPRAISINGS, "1"));
        s.api("Moral/StudentPunishAdd", call -> awardAdd(call, PUNISHS, "3"));
        s.api("Moral/ClassAppraisingAdd", call -> awardAdd(call, CLASS_APPRAISINGS, "2"));
        s.api("Moral/StudentAppraisingDelete", call -> delete(call, STUDENT_APPRAISINGS, "ID"));
        s.api("Moral/StudentPunishDelete", call -> delete(call, PUNISHS, "ID"));
        s.api("Moral/ClassAppraisingDelete", call -> delete(call, CLASS_APPRAISINGS, "ID"));
        // statistics
        s.api("moral/StudentStatistics", this::studentStatistics);
        s.api("moral/ClassStatistics", this::classStatistics);
        s.api("moral/StudentAppraisingStatistics", this::studentAppraisingStatistics);
        s.api("moral/ClassAppraisingStatistics", this::classAppraisingStatistics);
        // a student's own record
        s.api("moral/MyMoral", this::myMoral);
        s.api("moral/MyCheckItem", call -> page(call, myChecks(call.store(), call.param("userID")), 20));
        s.api("moral/MyAppraising", call -> page(call, myAppraisings(call.store(), call.param("userID")), 20));
        s.api("moral/MyPunish", call -> page(call, myPunishs(call.store(), call.param("userID")), 20));
    }

    // ---------------------------------------------------------------- who sees which classes

    /** Moral officers (4) and admins (0) see every class; a head teacher (3) the classes he leads. */
    static List<JsonObject> visibleClasses(Store store, String userId) {
        JsonObject user = store.first("users", "UserID", userId);
        if (user == null) {
            return new ArrayList<>();
        }
        Set<String> roles = new LinkedHashSet<>();
        if (user.has("Roles")) {
            user.getAsJsonArray("Roles").forEach(r -> roles.add(r.getAsString()));
        }
        roles.add(text(user, "Role"));
        if (roles.contains("4") || roles.contains("0")) {
            return new ArrayList<>(store.table("classes"));
        }
        return store.where("classes", "HeadTeacherID", userId);
    }

    static String specialtyOf(Store store, String classId) {
        for (JsonObject s : store.table("moral_specialties")) {
            for (JsonElement c : s.getAsJsonArray("ClassIDs")) {
                if (c.getAsString().equals(classId)) {
                    return text(s, "Id");
                }
            }
        }
        return "";
    }

    static List<JsonObject> students(Store store, String classId) {
        return store.where("users", u -> "2".equals(text(u, "UserType")) && text(u, "ClassID").equals(classId));
    }

    static String name(Store store, String userId) {
        return text(store.first("users", "UserID", userId), "UserName");
    }

    static String className(Store store, String classId) {
        return text(store.first("classes", "ClassID", classId), "ClassName");
    }

    /** The class filter of the list screens (ClassSelectActivity's faculty / grade / class ids). */
    static Predicate<String> classFilter(Call call) {
        String classId = call.param("classID");
        String gradeId = call.param("GradeID");
        String specialtyId = call.param("SpecialtyID");
        return c -> (empty(classId) || classId.equals(c))
                && (empty(gradeId) || gradeId.equals(text(call.store().first("classes", "ClassID", c), "GradeID")))
                && (empty(specialtyId) || specialtyId.equals(specialtyOf(call.store(), c)));
    }

    // ---------------------------------------------------------------- pickers

    private void selectClass(Call call) {
        Store store = call.store();
        List<JsonObject> classes = visibleClasses(store, call.param("userId"));
        JsonArray tree = new JsonArray();
        for (JsonObject specialty : store.table("moral_specialties")) {
            JsonArray grades = new JsonArray();
            for (JsonObject c : classes) {
                if (!specialtyOf(store, text(c, "ClassID")).equals(text(specialty, "Id"))) {
                    continue;
                }
                JsonObject grade = null;
                for (JsonElement g : grades) {
                    if (text(g.getAsJsonObject(), "Id").equals(text(c, "GradeID"))) {
                        grade = g.getAsJsonObject();
                    }
                }
                if (grade == null) {
                    grade = node(text(c, "GradeID"), text(c, "GradeName"));
                    grade.add("Children", new JsonArray());
                    grades.add(grade);
                }
                grade.getAsJsonArray("Children").add(node(text(c, "ClassID"), text(c, "ClassName")));
            }
            if (grades.size() > 0) {
                JsonObject node = node(text(specialty, "Id"), text(specialty, "Name"));
                node.add("Children", grades);
                tree.add(node);
            }
        }
        call.ok(tree);
    }

    private void selectStudent(Call call) {
        Store store = call.store();
        String keyword = call.param("keyword");
        JsonArray groups = new JsonArray();
        for (JsonObject c : visibleClasses(store, call.param("userId"))) {
            JsonArray users = new JsonArray();
            for (JsonObject u : students(store, text(c, "ClassID"))) {
                if (empty(keyword) || text(u, "UserName").contains(keyword)) {
                    users.add(node(text(u, "UserID"), text(u, "UserName")));
                }
            }
            if (users.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("GroupName", text(c, "ClassName"));
                group.add("Users", users);
                groups.add(group);
            }
        }
        call.ok(groups);
    }

    private void selectCheckItem(Call call) {
        Store store = call.store();
        String type = call.param("type", "1");
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.where("moral_check_items", r -> empty(text(r, "ParentID")) && type.equals(text(r, "Type")))) {
            JsonArray children = new JsonArray();
            store.where("moral_check_items", "ParentID", text(g, "ID"))
                    .forEach(c -> children.add(node(text(c, "ID"), text(c, "Name"))));
            JsonObject group = new JsonObject();
            group.addProperty("Name", text(g, "Name"));
            group.add("Children", children);
            groups.add(group);
        }
        call.ok(groups);
    }

    private void selectTitle(Call call) {
        JsonArray titles = new JsonArray();
        call.store().where("moral_titles", "Type", call.param("type", "1"))
                .forEach(t -> titles.add(node(text(t, "Id"), text(t, "Name"))));
        call.ok(titles);
    }

    private void teacherClass(Call call) {
        JsonArray classes = new JsonArray();
        for (JsonObject c : call.store().where("classes", "HeadTeacherID", call.param("UserID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("ClassID", text(c, "ClassID"));
            row.addProperty("ClassName", text(c, "ClassName"));
            classes.add(row);
        }
        call.ok(classes);
    }

    /** Two semesters a school year: September to January and February to August. */
    private void selectSemester(Call call) {
        if (call.store().first("schools", "SchoolID", call.param("SchoolID")) == null) {
            call.fail("学校不存在");
            return;
        }
        YearMonth now = YearMonth.now();
        JsonArray semesters = new JsonArray();
        YearMonth start = semesterStart(now).minusMonths(12);
        for (int i = 0; i < 3; i++, start = start.plusMonths(start.getMonthValue() == 9 ? 5 : 7)) {
            JsonObject semester = new JsonObject();
            int year = start.getMonthValue() == 9 ? start.getYear() : start.getYear() - 1;
            semester.addProperty("Name", year + "-" + (year + 1) + "学年第" + (start.getMonthValue() == 9 ? "一" : "二") + "学期");
            JsonArray months = new JsonArray();
            semesterMonths(start).forEach(months::add);
            semester.add("Months", months);
            boolean current = start.equals(semesterStart(now));
            semester.addProperty("IsCurrent", current ? 1 : 0);
            semester.addProperty("DefaultMonth", current ? now.toString() : months.get(0).getAsString());
            semesters.add(semester);
        }
        call.ok(semesters);
    }

    static YearMonth semesterStart(YearMonth m) {
        int v = m.getMonthValue();
        return v >= 9 ? YearMonth.of(m.getYear(), 9) : v == 1 ? YearMonth.of(m.getYear() - 1, 9) : YearMonth.of(m.getYear(), 2);
    }

    static List<String> semesterMonths(YearMonth start) {
        List<String> months = new ArrayList<>();
        for (YearMonth m = start; months.size() < (start.getMonthValue() == 9 ? 5 : 7); m = m.plusMonths(1)) {
            months.add(m.toString());
        }
        return months;
    }

    // ---------------------------------------------------------------- checks

    private void checkList(Call call, boolean classes) {
        Store store = call.store();
        List<JsonObject> visible = visibleClasses(store, call.param("userID"));
        Set<String> visibleIds = visible.stream().map(c -> text(c, "ClassID")).collect(Collectors.toSet());
        Predicate<String> filter = classFilter(call);
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : sorted(store.table(classes ? CLASS_CHECKS : STUDENT_CHECKS))) {
            List<String> classIds = classes ? listOf(text(r, "ClassID")) : studentClasses(store, r);
            if (classIds.stream().noneMatch(c -> visibleIds.contains(c) && filter.test(c))) {
                continue;
            }
            JsonObject item = checkItem(store, r);
            JsonObject row = new JsonObject();
            if (classes) {
                row.addProperty("ClassSignID", text(r, "ClassSignID"));
                row.addProperty("ClassName", className(store, text(r, "ClassID")));
            } else {
                row.addProperty("SignID", text(r, "SignID"));
                row.addProperty("StudentNames", names(r, u -> name(store, u)));
                row.addProperty("ClassName", classIds.stream().distinct().map(c -> className(store, c)).collect(Collectors.joining("、")));
            }
            row.addProperty("CheckItemsName", text(item, "Name"));
            row.addProperty("ParentCheckItemsName", text(store.first("moral_check_items", "ID", text(item, "ParentID")), "Name"));
            row.addProperty("SignDate", day(r).toString());
            String searched = classes ? text(row, "ClassName") : text(row, "StudentNames");
            if (empty(keyword) || searched.contains(keyword) || text(item, "Name").contains(keyword)) {
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("CheckItem", Store.array(paged(call, rows)));
        JsonArray chips = new JsonArray();
        for (JsonObject c : visible) {
            JsonObject chip = new JsonObject();
            chip.addProperty("ClassID", text(c, "ClassID"));
            chip.addProperty("ClassName", text(c, "ClassName"));
            chips.add(chip);
        }
        data.add("Class", chips);
        call.ok(data);
    }

    private void checkDetail(Call call, boolean classes) {
        Store store = call.store();
        JsonObject r = store.first(classes ? CLASS_CHECKS : STUDENT_CHECKS, classes ? "ClassSignID" : "SignID", call.param("id"));
        if (r == null) {
            call.fail("记录不存在");
            return;
        }
        JsonObject item = checkItem(store, r);
        JsonObject data = new JsonObject();
        data.addProperty("CheckItemsName", text(item, "Name"));
        data.addProperty("ParentCheckItemsName", text(store.first("moral_check_items", "ID", text(item, "ParentID")), "Name"));
        data.addProperty("SignDate", day(r).toString());
        data.addProperty("SignName", name(store, text(r, "UserID")));
        data.addProperty("Remark", text(r, "Remark"));
        data.add("Imgs", photos(r));
        if (classes) {
            data.addProperty("ClassName", className(store, text(r, "ClassID")));
        } else {
            JsonArray students = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("StudentIDs")) {
                JsonObject u = store.first("users", "UserID", id.getAsString());
                JsonObject s = new JsonObject();
                s.addProperty("ClassID", text(u, "ClassID"));
                s.addProperty("ClassName", className(store, text(u, "ClassID")));
                s.addProperty("Student", text(u, "UserName"));
                students.add(s);
            }
            data.add("Students", students);
        }
        call.ok(data);
    }

    private void checkAdd(Call call, boolean classes) {
        Store store = call.store();
        JsonObject obj = call.jsonObject("obj");
        String type = classes ? "2" : "1";
        JsonObject item = store.first("moral_check_items", r -> text(r, "ID").equals(text(obj, "CheckItemID"))
                && !empty(text(r, "ParentID")) && type.equals(text(r, "Type")));
        if (item == null) {
            call.fail("请选择指标");
            return;
        }
        LocalDate date = parseDay(text(obj, "CheckDate"));
        if (date == null) {
            call.fail("登记时间有误");
            return;
        }
        JsonObject r = new JsonObject();
        String table = classes ? CLASS_CHECKS : STUDENT_CHECKS;
        r.addProperty(classes ? "ClassSignID" : "SignID", String.valueOf(store.nextId(table, classes ? "ClassSignID" : "SignID")));
        r.addProperty("CheckItemID", text(item, "ID"));
        if (classes) {
            if (store.first("classes", "ClassID", text(obj, "ClassID")) == null) {
                call.fail("请选择班级");
                return;
            }
            r.addProperty("ClassID", text(obj, "ClassID"));
        } else {
            JsonArray ids = obj.has("StudentIDs") && obj.get("StudentIDs").isJsonArray() ? obj.getAsJsonArray("StudentIDs") : new JsonArray();
            for (JsonElement id : ids) {
                JsonObject u = store.first("users", "UserID", id.getAsString());
                if (u == null || !"2".equals(text(u, "UserType"))) {
                    call.fail("学生不存在");
                    return;
                }
            }
            if (ids.size() == 0) {
                call.fail("请选择学生");
                return;
            }
            r.add("StudentIDs", ids);
        }
        addCommon(call, obj, r, date);
        store.table(table).add(r);
        call.ok(null);
    }

    // ---------------------------------------------------------------- commendations, punishments

    private void awardList(Call call, String table) {
        Store store = call.store();
        Set<String> visibleIds = visibleClasses(store, call.param("userID")).stream()
                .map(c -> text(c, "ClassID")).collect(Collectors.toSet());
        Predicate<String> filter = classFilter(call);
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : sorted(store.table(table))) {
            String classId = awardClass(store, r);
            JsonObject row = awardRow(store, r, table);
            String searched = table.equals(CLASS_APPRAISINGS) ? text(row, "ClassName") : text(row, "StudentName");
            if (visibleIds.contains(classId) && filter.test(classId)
                    && (empty(keyword) || searched.contains(keyword) || text(row, "Title").contains(keyword))) {
                rows.add(row);
            }
        }
        call.ok(Store.array(paged(call, rows)));
    }

    static JsonObject awardRow(Store store, JsonObject r, String table) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", text(r, "ID"));
        row.addProperty("Title", text(store.first("moral_titles", "Id", text(r, "TitleID")), "Name"));
        if (!table.equals(CLASS_APPRAISINGS)) {
            row.addProperty("StudentName", name(store, text(r, "StudentID")));
        }
        row.addProperty("ClassName", className(store, awardClass(store, r)));
        row.addProperty("Date", day(r).toString());
        if (table.equals(PUNISHS)) {
            row.addProperty("IsCancel", cancelled(r) ? 1 : 0);
            row.addProperty("IsExpire", expired(store, r) ? 1 : 0);
        }
        return row;
    }

    private void awardDetail(Call call, String table) {
        Store store = call.store();
        JsonObject r = store.first(table, "ID", call.param("id"));
        if (r == null) {
            call.fail("记录不存在");
            return;
        }
        JsonObject row = awardRow(store, r, table);
        JsonObject data = new JsonObject();
        if (!table.equals(CLASS_APPRAISINGS)) {
            data.addProperty("StudentName", text(row, "StudentName"));
        }
        data.addProperty("ClassName", text(row, "ClassName"));
        data.addProperty(table.equals(PUNISHS) ? "PunishName" : "Title", text(row, "Title"));
        data.addProperty("Date", text(row, "Date"));
        data.addProperty("Remark", text(r, "Remark"));
        data.add("Imgs", photos(r));
        if (table.equals(PUNISHS)) {
            data.addProperty("EndDate", endDay(store, r).toString());
            data.addProperty("CreateUser", name(store, text(r, "UserID")));
            data.addProperty("PunishState", punishState(store, r));
        }
        call.ok(data);
    }

    /** type: 1 student title, 2 class title, 3 punishment (Moral/SelectTitle's types). */
    private void awardAdd(Call call, String table, String type) {
        Store store = call.store();
        JsonObject obj = call.jsonObject("obj");
        JsonObject title = store.first("moral_titles", t -> text(t, "Id").equals(text(obj, "TitleID")) && type.equals(text(t, "Type")));
        if (title == null) {
            call.fail(type.equals("3") ? "请选择处罚项" : "请选择优秀称号");
            return;
        }
        LocalDate date = parseDay(text(obj, "CheckDate"));
        if (date == null) {
            call.fail("时间有误");
            return;
        }
        JsonObject r = new JsonObject();
        r.addProperty("ID", String.valueOf(store.nextId(table, "ID")));
        if (table.equals(CLASS_APPRAISINGS)) {
            if (store.first("classes", "ClassID", text(obj, "ClassID")) == null) {
                call.fail("请选择班级");
                return;
            }
            r.addProperty("ClassID", text(obj, "ClassID"));
        } else {
            JsonObject u = store.first("users", "UserID", text(obj, "StudentID"));
            if (u == null || !"2".equals(text(u, "UserType"))) {
                call.fail("请选择学生");
                return;
            }
            r.addProperty("StudentID", text(u, "UserID"));
        }
        r.addProperty("TitleID", text(title, "Id"));
        if (table.equals(PUNISHS)) {
            r.addProperty("IsCancel", 0);
        }
        addCommon(call, obj, r, date);
        store.table(table).add(r);
        call.ok(null);
    }

    private static void addCommon(Call call, JsonObject obj, JsonObject r, LocalDate date) {
        r.addProperty("Date", date.toString());
        r.addProperty("Remark", text(obj, "Remark"));
        r.addProperty("UserID", empty(text(obj, "UserID")) ? "" : text(obj, "UserID"));
        r.add("Imgs", call.uploads());
    }

    private void delete(Call call, String table, String idField) {
        if (call.store().delete(table, idField, call.param("id"))) {
            call.ok(null);
        } else {
            call.fail("记录不存在");
        }
    }

    static String awardClass(Store store, JsonObject r) {
        return r.has("ClassID") ? text(r, "ClassID") : text(store.first("users", "UserID", text(r, "StudentID")), "ClassID");
    }

    static boolean cancelled(JsonObject r) {
        return "1".equals(text(r, "IsCancel"));
    }

    /** A punishment runs for its title's Months from its day. */
    static LocalDate endDay(Store store, JsonObject r) {
        JsonObject title = store.first("moral_titles", "Id", text(r, "TitleID"));
        return day(r).plusMonths(title == null || empty(text(title, "Months")) ? 0 : Long.parseLong(text(title, "Months")));
    }

    static boolean expired(Store store, JsonObject r) {
        return endDay(store, r).isBefore(LocalDate.now());
    }

    static String punishState(Store store, JsonObject r) {
        return cancelled(r) ? "已撤销" : expired(store, r) ? "已到期" : "待撤销";
    }

    // ---------------------------------------------------------------- statistics

    static List<JsonObject> studentChecksOf(Store store, String studentId) {
        return store.where(STUDENT_CHECKS, r -> r.getAsJsonArray("StudentIDs").contains(new com.google.gson.JsonPrimitive(studentId)));
    }

    static Predicate<JsonObject> inMonth(String month) {
        return r -> YearMonth.from(day(r)).toString().equals(month);
    }

    static int score(Store store, List<JsonObject> checks) {
        int score = BASE_SCORE;
        for (JsonObject r : checks) {
            String value = text(checkItem(store, r), "Score");
            score += empty(value) ? 0 : Integer.parseInt(value);
        }
        return score;
    }

    static String titles(Store store, List<JsonObject> awards) {
        return awards.stream().map(r -> text(store.first("moral_titles", "Id", text(r, "TitleID")), "Name"))
                .collect(Collectors.joining("、"));
    }

    /** Name, StudentNo, Score, Appraising, Punish of one student for one month. */
    static JsonObject studentMonth(Store store, JsonObject u, String month, String nameField) {
        String id = text(u, "UserID");
        JsonObject row = new JsonObject();
        row.addProperty(nameField, text(u, "UserName"));
        row.addProperty("StudentNo", text(store.first("moral_students", "UserID", id), "StudentNo"));
        row.addProperty("Score", score(store, studentChecksOf(store, id).stream().filter(inMonth(month)).collect(Collectors.toList())));
        row.addProperty("Appraising", titles(store, store.where(STUDENT_APPRAISINGS, "StudentID", id).stream().filter(inMonth(month)).collect(Collectors.toList())));
        row.addProperty("Punish", titles(store, store.where(PUNISHS, "StudentID", id).stream().filter(inMonth(month)).collect(Collectors.toList())));
        return row;
    }

    static int classScore(Store store, String classId, String month) {
        return score(store, store.where(CLASS_CHECKS, "ClassID", classId).stream().filter(inMonth(month)).collect(Collectors.toList()));
    }

    static String month(Call call) {
        return call.param("currentMonth", YearMonth.now().toString());
    }

    static List<JsonObject> schoolClasses(Call call) {
        return call.store().where("classes", c -> empty(call.param("classId")) || text(c, "ClassID").equals(call.param("classId")));
    }

    private void studentStatistics(Call call) {
        Store store = call.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : schoolClasses(call)) {
            students(store, text(c, "ClassID")).forEach(u -> rows.add(studentMonth(store, u, month(call), "Name")));
        }
        call.ok(Store.array(paged(call, rows)));
    }

    private void classStatistics(Call call) {
        Store store = call.store();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : schoolClasses(call)) {
            String id = text(c, "ClassID");
            JsonObject row = new JsonObject();
            row.addProperty("ClassName", text(c, "ClassName"));
            row.addProperty("TitleName", titles(store, store.where(CLASS_APPRAISINGS, "ClassID", id).stream().filter(inMonth(month(call))).collect(Collectors.toList())));
            row.addProperty("TotalScore", classScore(store, id, month(call)));
            rows.add(row);
        }
        call.ok(Store.array(paged(call, rows)));
    }

    /** The months of the current semester up to this one, for the month picker. */
    static JsonArray monthsSoFar() {
        JsonArray months = new JsonArray();
        semesterMonths(semesterStart(YearMonth.now())).stream()
                .filter(m -> m.compareTo(YearMonth.now().toString()) <= 0).forEach(months::add);
        return months;
    }

    private void studentAppraisingStatistics(Call call) {
        Store store = call.store();
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : schoolClasses(call)) {
            for (JsonObject u : students(store, text(c, "ClassID"))) {
                if (empty(keyword) || text(u, "UserName").contains(keyword)) {
                    rows.add(studentMonth(store, u, month(call), "StudentName"));
                }
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("Score").getAsInt()).reversed());
        JsonObject data = new JsonObject();
        data.add("Month", monthsSoFar());
        data.add("Data", Store.array(paged(call, rows)));
        call.ok(data);
    }

    private void classAppraisingStatistics(Call call) {
        Store store = call.store();
        String keyword = call.param("keyword");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : schoolClasses(call)) {
            if (!empty(keyword) && !text(c, "ClassName").contains(keyword)) {
                continue;
            }
            int students = 0;
            for (JsonObject u : students(store, text(c, "ClassID"))) {
                students += studentMonth(store, u, month(call), "StudentName").get("Score").getAsInt();
            }
            JsonObject row = new JsonObject();
            row.addProperty("ClassName", text(c, "ClassName"));
            row.addProperty("TotalScore", classScore(store, text(c, "ClassID"), month(call)));
            row.addProperty("StuTotalScore", students);
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("TotalScore").getAsInt()).reversed());
        JsonObject data = new JsonObject();
        data.add("Month", monthsSoFar());
        data.add("Data", Store.array(paged(call, rows)));
        call.ok(data);
    }

    // ---------------------------------------------------------------- a student's own record

    static List<JsonObject> myChecks(Store store, String userId) {
        return sorted(studentChecksOf(store, userId)).stream().map(r -> {
            JsonObject row = new JsonObject();
            row.addProperty("SignID", text(r, "SignID"));
            row.addProperty("Name", name(store, userId));
            row.addProperty("CheckItemsName", text(checkItem(store, r), "Name"));
            row.addProperty("SignDate", day(r).toString());
            return row;
        }).collect(Collectors.toList());
    }

    static List<JsonObject> myAppraisings(Store store, String userId) {
        return sorted(store.where(STUDENT_APPRAISINGS, "StudentID", userId)).stream().map(r -> {
            JsonObject row = new JsonObject();
            row.addProperty("SignID", text(r, "ID"));
            row.addProperty("StudentName", name(store, userId));
            row.addProperty("ExcellentStuTitleName", text(store.first("moral_titles", "Id", text(r, "TitleID")), "Name"));
            row.addProperty("AppraisingDate", day(r).toString());
            return row;
        }).collect(Collectors.toList());
    }

    static List<JsonObject> myPunishs(Store store, String userId) {
        return sorted(store.where(PUNISHS, "StudentID", userId)).stream().map(r -> {
            JsonObject row = new JsonObject();
            row.addProperty("SignID", text(r, "ID"));
            row.addProperty("StudentName", name(store, userId));
            row.addProperty("PunishName", text(store.first("moral_titles", "Id", text(r, "TitleID")), "Name"));
            row.addProperty("SignDate", day(r).toString());
            row.addProperty("SignEndDate", endDay(store, r).toString());
            row.addProperty("IsCancel", cancelled(r) ? 1 : 0);
            row.addProperty("IsExpire", expired(store, r) ? 1 : 0);
            row.addProperty("PunishState", punishState(store, r));
            return row;
        }).collect(Collectors.toList());
    }

    private void myMoral(Call call) {
        Store store = call.store();
        String userId = call.param("userID");
        JsonObject u = store.first("users", "UserID", userId);
        if (u == null || !"2".equals(text(u, "UserType"))) {
            call.fail("学生不存在");
            return;
        }
        List<JsonObject> checks = myChecks(store, userId);
        List<JsonObject> appraisings = myAppraisings(store, userId);
        List<JsonObject> punishs = myPunishs(store, userId);
        JsonObject data = new JsonObject();
        data.addProperty("Score", score(store, studentChecksOf(store, userId)));
        data.addProperty("CheckItemCount", checks.size());
        data.addProperty("AppraisingCount", appraisings.size());
        data.addProperty("PunishCount", punishs.size());
        data.add("CheckItems", Store.array(checks.subList(0, Math.min(5, checks.size()))));
        data.add("Appraisings", Store.array(appraisings.subList(0, Math.min(5, appraisings.size()))));
        data.add("Punishs", Store.array(punishs.subList(0, Math.min(5, punishs.size()))));
        call.ok(data);
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject node(String id, String name) {
        JsonObject node = new JsonObject();
        node.addProperty("Id", id);
        node.addProperty("Name", name);
        return node;
    }

    static JsonObject checkItem(Store store, JsonObject r) {
        return store.first("moral_check_items", "ID", text(r, "CheckItemID"));
    }

    static List<String> studentClasses(Store store, JsonObject r) {
        List<String> ids = new ArrayList<>();
        r.getAsJsonArray("StudentIDs").forEach(id -> ids.add(text(store.first("users", "UserID", id.getAsString()), "ClassID")));
        return ids;
    }

    static String names(JsonObject r, Function<String, String> name) {
        List<String> names = new ArrayList<>();
        r.getAsJsonArray("StudentIDs").forEach(id -> names.add(name.apply(id.getAsString())));
        return String.join("、", names);
    }

    static JsonArray photos(JsonObject r) {
        return r.has("Imgs") ? r.getAsJsonArray("Imgs") : new JsonArray();
    }

    /** A record's day: its Date, or for seed records today minus DaysAgo. */
    static LocalDate day(JsonObject r) {
        if (r.has("DaysAgo")) {
            return LocalDate.now().minusDays(r.get("DaysAgo").getAsLong());
        }
        LocalDate day = parseDay(text(r, "Date"));
        return day == null ? LocalDate.now() : day;
    }

    /** yyyy-M-d with or without padding, as CommonUtil and the date pickers write it. */
    static LocalDate parseDay(String text) {
        String[] parts = text == null ? new String[0] : text.trim().split("-");
        try {
            return parts.length == 3 ? LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2].split(" ")[0])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Newest first (of one day, the last added first). */
    static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> copy = new ArrayList<>(rows);
        java.util.Collections.reverse(copy);
        copy.sort(Comparator.comparing(MoralArea::day).reversed());
        return copy;
    }

    static List<JsonObject> paged(Call call, List<JsonObject> rows) {
        int size = call.intParam("PageSize", 20);
        int from = Math.min(rows.size(), call.intParam("PageIndex", 0) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private void page(Call call, List<JsonObject> rows, int size) {
        int from = Math.min(rows.size(), call.intParam("PageIndex", 0) * size);
        call.ok(Store.array(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    static List<String> listOf(String s) {
        List<String> list = new ArrayList<>();
        list.add(s);
        return list;
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
