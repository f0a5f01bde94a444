/*
 * Part of the backend stand-in (see BackendStandIn): the timetable and roll-call endpoints. The
 * week's timetable of a teacher, a student or a class, the lesson registers (discipline,
 * attendance, homework) of one lesson, and the morning/evening self-study and bedtime roll calls
 * with their counts. Seed: seed/timetable.json.
 *
 * The semester's first Monday lies so that today is in week "WeekOfToday", so the seed stays
 * current. A timetable slot (tt_courses) repeats every week from FromWeek to ToWeek; one lesson of
 * it is "<SlotID>-<week>", the CourseID that the registers are kept under. A roll-call record's day
 * is its "Date" or, for seed records, today minus "DaysAgo". Present (实到) are the students
 * recorded as 正常, 迟到 or 早退, the rule the app uses after a submission.
 */
package com.cyvevel.standin.areas;

import com.cyvevel.standin.Area;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Call;
import com.cyvevel.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static com.cyvevel.standin.Store.text;

public class TimetableArea implements Area {

    static final String COURSES = "tt_courses";
    static final String REGISTERS = "tt_registers";
    static final String ROLL_CALLS = "att_records";
    static final List<String> PRESENT = Arrays.asList("正常", "迟到", "早退");
    static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @Override
    public void register(BackendStandIn s) {
        s.api("classschedule", this::timetable);
        s.api("classschedule/discipline", call -> register(call, "discipline"));
        s.api("classschedule/Attendance", call -> register(call, "attendance"));
        s.api("classschedule/Seatwork", call -> register(call, "seatwork"));
        s.api("classschedule/setdiscipline", call -> setRegister(call, "discipline"));
        s.api("classschedule/SetAttendance", call -> setRegister(call, "attendance"));
        s.api("classschedule/SetSeatwork", call -> setRegister(call, "seatwork"));
        s.api("Attendance/SelfStudySpecialty", this::specialties);
        s.api("Attendance/SelfStudyClass", this::selfStudyClasses);
        s.api("Attendance/NightSleepBuilding", this::buildings);
        s.api("Attendance/NightSleepHostel", this::hostel);
        s.api("Attendance/Situation", this::situation);
        s.api("Attendance/SetSituation", this::setSituation);
    }

    // ---------------------------------------------------------------- timetable

    /** GET classschedule (userID, type, week?, classID?): one week of the user's or the class's timetable. */
    private void timetable(Call call) {
        Store store = call.store();
        JsonObject user = store.first("users", "UserID", call.param("userID"));
        if (user == null) {
            call.fail("用户不存在");
            return;
        }
        JsonObject semester = store.table("tt_semesters").get(0);
        int weeks = semester.get("Weeks").getAsInt();
        LocalDate today = LocalDate.now();
        LocalDate start = firstMonday(semester);
        int week = call.intParam("week", (int) ((today.toEpochDay() - start.toEpochDay()) / 7) + 1);
        if (week < 1 || week > weeks) {
            call.fail("第" + week + "周不在本学期");
            return;
        }
        String classId = call.param("classID");
        boolean teacher = "1".equals(text(user, "UserType"));
        List<JsonObject> slots;
        if (classId != null && !classId.isEmpty()) {
            slots = store.where(COURSES, "ClassID", classId);
        } else if (teacher) {
            slots = store.where(COURSES, "TeacherID", text(user, "UserID"));
        } else {
            slots = store.where(COURSES, "ClassID", text(user, "ClassID"));
        }
        LocalDate monday = start.plusWeeks(week - 1);
        JsonArray courses = new JsonArray();
        int lessons = store.table("tt_lesson_times").size();
        for (JsonObject slot : slots) {
            if (week >= slot.get("FromWeek").getAsInt() && week <= slot.get("ToWeek").getAsInt()) {
                courses.add(course(store, slot, week, monday));
            }
        }
        JsonArray teacherClass = new JsonArray();
        teacherClass.add(classItem("", "我的课程表"));
        if (teacher) {
            store.where(COURSES, "TeacherID", text(user, "UserID")).stream()
                    .map(slot -> text(slot, "ClassID")).distinct().sorted()
                    .forEach(id -> teacherClass.add(classItem(id, className(store, id))));
        }
        JsonArray weekdays = new JsonArray();
        for (int i = 0; i < 7; i++) {
            LocalDate day = monday.plusDays(i);
            JsonObject d = new JsonObject();
            d.addProperty("Day", day.equals(today) ? "今天" : day.format(DateTimeFormatter.ofPattern("MM-dd")));
            d.addProperty("Num", i + 1);
            d.addProperty("Week", WEEK_NAMES[i]);
            weekdays.add(d);
        }
        JsonObject data = new JsonObject();
        data.addProperty("SemesterName", text(semester, "SemesterName"));
        data.addProperty("Month", monday.getMonthValue());
        data.addProperty("CurrentWeek", week);
        data.addProperty("Lessons", lessons);
        data.addProperty("SemesterWeek", weeks);
        data.add("Course", courses);
        data.add("TeacherClass", teacherClass);
        data.add("Weekday", weekdays);
        data.add("LessonTime", Store.array(store.table("tt_lesson_times")));
        call.ok(data);
    }

    static LocalDate firstMonday(JsonObject semester) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        return monday.minusWeeks(semester.get("WeekOfToday").getAsInt() - 1);
    }

    static JsonObject course(Store store, JsonObject slot, int week, LocalDate monday) {
        JsonObject c = new JsonObject();
        c.addProperty("CourseID", text(slot, "SlotID") + "-" + week);
        c.addProperty("Course", text(slot, "Course"));
        c.addProperty("ClassName", className(store, text(slot, "ClassID")));
        c.addProperty("Building", text(slot, "Building"));
        c.addProperty("ClassRoom", text(slot, "ClassRoom"));
        c.addProperty("Teacher", text(store.first("users", "UserID", text(slot, "TeacherID")), "UserName"));
        int weekNum = slot.get("WeekNum").getAsInt();
        c.addProperty("Date", monday.plusDays(weekNum - 1).toString());
        c.addProperty("WeekNum", weekNum);
        c.addProperty("Lessons", slot.get("Lessons").getAsInt());
        c.addProperty("LessonsCnt", slot.get("LessonsCnt").getAsInt());
        return c;
    }

    static JsonObject classItem(String id, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("ClassID", id);
        c.addProperty("ClassName", name);
        return c;
    }

    // ---------------------------------------------------------------- lesson registers

    /** The timetable slot of a lesson "<SlotID>-<week>", or null. */
    static JsonObject slotOf(Store store, String courseId) {
        int dash = courseId == null ? -1 : courseId.lastIndexOf('-');
        if (dash < 0) {
            return null;
        }
        JsonObject slot = store.first(COURSES, "SlotID", courseId.substring(0, dash));
        try {
            int week = Integer.parseInt(courseId.substring(dash + 1));
            return slot != null && week >= slot.get("FromWeek").getAsInt() && week <= slot.get("ToWeek").getAsInt() ? slot : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** GET classschedule/{discipline,Attendance,Seatwork} (userID, courseID): the class's students with their state in this lesson. */
    private void register(Call call, String kind) {
        Store store = call.store();
        String courseId = call.param("courseID");
        JsonObject slot = slotOf(store, courseId);
        if (slot == null) {
            call.fail("课程不存在");
            return;
        }
        call.ok(situation(store, kind, students(store, text(slot, "ClassID")),
                student -> store.first(REGISTERS, r -> kind.equals(text(r, "Kind"))
                        && courseId.equals(text(r, "CourseID")) && student.equals(text(r, "StudentID")))));
    }

    /** POST classschedule/{setdiscipline,SetAttendance,SetSeatwork} {CourseID, UserID, Status:[{StudentID, StatusID, Remark}]}. */
    private void setRegister(Call call, String kind) {
        Store store = call.store();
        String courseId = call.param("CourseID");
        JsonObject slot = slotOf(store, courseId);
        if (slot == null) {
            call.fail("课程不存在");
            return;
        }
        List<JsonObject> marks = marks(call, store, kind, students(store, text(slot, "ClassID")));
        if (marks == null) {
            return;
        }
        for (JsonObject mark : marks) {
            store.table(REGISTERS).removeIf(r -> kind.equals(text(r, "Kind")) && courseId.equals(text(r, "CourseID"))
                    && text(mark, "StudentID").equals(text(r, "StudentID")));
            mark.addProperty("Kind", kind);
            mark.addProperty("CourseID", courseId);
            mark.addProperty("UserID", call.param("UserID"));
            store.table(REGISTERS).add(mark);
        }
        call.ok(null);
    }

    /** The Status list of a submission, checked against the kind's states and the students, or null after a reply. */
    static List<JsonObject> marks(Call call, Store store, String kind, List<JsonObject> students) {
        JsonElement status = call.json() != null && call.json().isJsonObject() ? call.json().getAsJsonObject().get("Status") : null;
        if (status == null || !status.isJsonArray() || status.getAsJsonArray().size() == 0) {
            call.fail("请选择学生");
            return null;
        }
        List<JsonObject> marks = new ArrayList<>();
        for (JsonElement e : status.getAsJsonArray()) {
            JsonObject up = e.getAsJsonObject();
            String studentId = text(up, "StudentID");
            JsonObject state = store.first("tt_statuses", r -> kind.equals(text(r, "Kind")) && text(r, "ID").equals(text(up, "StatusID")));
            if (state == null || students.stream().noneMatch(u -> text(u, "UserID").equals(studentId))) {
                call.fail("状态或学生不正确");
                return null;
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("StudentID", studentId);
            mark.addProperty("StatusID", text(state, "ID"));
            mark.addProperty("StatusName", text(state, "Name"));
            mark.addProperty("Remark", text(up, "Remark"));
            marks.add(mark);
        }
        return marks;
    }

    /** {Status, Students} of DisciplineResult: a student without a record stands at the default state, not committed. */
    static JsonObject situation(Store store, String kind, List<JsonObject> students, java.util.function.Function<String, JsonObject> recordOf) {
        List<JsonObject> states = store.where("tt_statuses", "Kind", kind);
        JsonObject standard = states.stream().filter(s -> "1".equals(text(s, "IsDefault"))).findFirst().orElse(states.get(0));
        JsonArray status = new JsonArray();
        for (JsonObject s : states) {
            JsonObject copy = s.deepCopy();
            copy.remove("Kind");
            status.add(copy);
        }
        JsonArray rows = new JsonArray();
        for (JsonObject u : students) {
            JsonObject record = recordOf.apply(text(u, "UserID"));
            JsonObject row = new JsonObject();
            row.addProperty("StudentID", text(u, "UserID"));
            row.addProperty("StudentName", text(u, "UserName"));
            row.addProperty("Img", "");
            row.addProperty("StatusID", text(record == null ? standard : record, record == null ? "ID" : "StatusID"));
            row.addProperty("StatusName", text(record == null ? standard : record, record == null ? "Name" : "StatusName"));
            row.addProperty("Remark", text(record, "Remark"));
            row.addProperty("IsCommit", record == null ? 0 : 1);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("Status", status);
        data.add("Students", rows);
        return data;
    }

    // ---------------------------------------------------------------- roll calls

    /** GET Attendance/SelfStudySpecialty (userID, type, depID?, keyword?): specialties with today's counts. */
    private void specialties(Call call) {
        Store store = call.store();
        String type = call.param("type", "");
        String depId = call.param("depID");
        String keyword = call.param("keyword");
        JsonArray specialtys = new JsonArray();
        for (JsonObject s : store.table("att_specialties")) {
            if ((depId == null || depId.equals(text(s, "DepartmentID"))) && contains(text(s, "Name"), keyword)) {
                int should = 0;
                int present = 0;
                for (JsonElement c : s.getAsJsonArray("ClassIDs")) {
                    should += students(store, c.getAsString()).size();
                    present += present(store, type, c.getAsString(), LocalDate.now());
                }
                JsonObject row = new JsonObject();
                row.addProperty("ID", text(s, "ID"));
                row.addProperty("Name", text(s, "Name"));
                row.addProperty("ShouldCount", should);
                row.addProperty("AttenCount", present);
                specialtys.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("Departments", Store.array(store.table("att_departments")));
        data.add("Specialtys", specialtys);
        call.ok(data);
    }

    /** GET Attendance/SelfStudyClass (userID, type, SpecialtyID, date, keyword?): the specialty's classes with that day's counts. */
    private void selfStudyClasses(Call call) {
        Store store = call.store();
        JsonObject specialty = store.first("att_specialties", "ID", call.param("SpecialtyID"));
        LocalDate date = day(call.param("date"));
        if (specialty == null || date == null) {
            call.fail("专业或日期不正确");
            return;
        }
        JsonArray rows = new JsonArray();
        for (JsonElement c : specialty.getAsJsonArray("ClassIDs")) {
            String classId = c.getAsString();
            if (contains(className(store, classId), call.param("keyword"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ClassID", classId);
                row.addProperty("ClassName", className(store, classId));
                row.addProperty("ShouldCount", students(store, classId).size());
                row.addProperty("ActualCount", present(store, call.param("type", ""), classId, date));
                rows.add(row);
            }
        }
        call.ok(rows);
    }

    /** GET Attendance/NightSleepBuilding (userID, keyword?): dormitory buildings with tonight's counts. */
    private void buildings(Call call) {
        Store store = call.store();
        JsonArray rows = new JsonArray();
        for (JsonObject b : store.table("att_buildings")) {
            if (contains(text(b, "Name"), call.param("keyword"))) {
                rows.add(unit(store, b, store.where("att_rooms", "BuildingID", text(b, "ID"))));
            }
        }
        call.ok(rows);
    }

    /** GET Attendance/NightSleepHostel (userID, BuildID, FloorID?, keyword?): the building's floors and its rooms. */
    private void hostel(Call call) {
        Store store = call.store();
        String buildId = call.param("BuildID");
        if (store.first("att_buildings", "ID", buildId) == null) {
            call.fail("楼栋不存在");
            return;
        }
        String floorId = call.param("FloorID");
        JsonArray rooms = new JsonArray();
        for (JsonObject r : store.where("att_rooms", "BuildingID", buildId)) {
            if ((floorId == null || floorId.equals(text(r, "FloorID"))) && contains(text(r, "Name"), call.param("keyword"))) {
                rooms.add(unit(store, r, Arrays.asList(r)));
            }
        }
        JsonArray floors = new JsonArray();
        for (JsonObject f : store.where("att_floors", "BuildingID", buildId)) {
            JsonObject floor = new JsonObject();
            floor.addProperty("ID", text(f, "ID"));
            floor.addProperty("Name", text(f, "Name"));
            floors.add(floor);
        }
        JsonObject data = new JsonObject();
        data.add("Floors", floors);
        data.add("Rooms", rooms);
        call.ok(data);
    }

    /** A building or room {ID, Name, ShouldCount, ActualCount} over the given rooms, tonight. */
    static JsonObject unit(Store store, JsonObject unit, List<JsonObject> rooms) {
        int should = 0;
        int present = 0;
        for (JsonObject room : rooms) {
            should += room.getAsJsonArray("StudentIDs").size();
            present += present(store, "3", text(room, "ID"), LocalDate.now());
        }
        JsonObject row = new JsonObject();
        row.addProperty("ID", text(unit, "ID"));
        row.addProperty("Name", text(unit, "Name"));
        row.addProperty("ShouldCount", should);
        row.addProperty("ActualCount", present);
        return row;
    }

    /** GET Attendance/Situation (userID, classID, type, date?): the class's (type 3: the room's) students that day. */
    private void situation(Call call) {
        Store store = call.store();
        String type = call.param("type", "");
        String classId = call.param("classID");
        LocalDate date = day(call.param("date"));
        List<JsonObject> students = rollStudents(store, type, classId);
        if (students == null || date == null) {
            call.fail("班级或日期不正确");
            return;
        }
        call.ok(situation(store, "rollcall", students, student -> store.first(ROLL_CALLS, r -> type.equals(text(r, "Type"))
                && classId.equals(text(r, "ClassID")) && date.equals(recordDay(r)) && student.equals(text(r, "StudentID")))));
    }

    /** POST Attendance/SetSituation {ClassID, Type, Date, UserID, Status:[{StudentID, StatusID, Remark}]}. */
    private void setSituation(Call call) {
        Store store = call.store();
        String type = call.param("Type", "");
        String classId = call.param("ClassID");
        LocalDate date = day(call.param("Date"));
        List<JsonObject> students = rollStudents(store, type, classId);
        if (students == null || date == null) {
            call.fail("班级或日期不正确");
            return;
        }
        List<JsonObject> marks = marks(call, store, "rollcall", students);
        if (marks == null) {
            return;
        }
        for (JsonObject mark : marks) {
            store.table(ROLL_CALLS).removeIf(r -> type.equals(text(r, "Type")) && classId.equals(text(r, "ClassID"))
                    && date.equals(recordDay(r)) && text(mark, "StudentID").equals(text(r, "StudentID")));
            mark.addProperty("Type", type);
            mark.addProperty("ClassID", classId);
            mark.addProperty("Date", date.toString());
            mark.addProperty("UserID", call.param("UserID"));
            store.table(ROLL_CALLS).add(mark);
        }
        call.ok(null);
    }

    /** Students called in a roll call: a class's for self-study (1, 2), a room's for bedtime (3); null if there is no such one. */
    static List<JsonObject> rollStudents(Store store, String type, String id) {
        if ("1".equals(type) || "2".equals(type)) {
            return store.first("classes", "ClassID", id) == null ? null : students(store, id);
        }
        JsonObject room = "3".equals(type) ? store.first("att_rooms", "ID", id) : null;
        if (room == null) {
            return null;
        }
        List<JsonObject> residents = new ArrayList<>();
        room.getAsJsonArray("StudentIDs").forEach(s -> residents.add(store.first("users", "UserID", s.getAsString())));
        residents.sort(Comparator.comparing(u -> text(u, "UserID")));
        return residents;
    }

    static int present(Store store, String type, String classId, LocalDate date) {
        return store.where(ROLL_CALLS, r -> type.equals(text(r, "Type")) && classId.equals(text(r, "ClassID"))
                && date.equals(recordDay(r)) && PRESENT.contains(text(r, "StatusName"))).size();
    }

    static LocalDate recordDay(JsonObject r) {
        return r.has("DaysAgo") ? LocalDate.now().minusDays(r.get("DaysAgo").getAsLong()) : day(text(r, "Date"));
    }

    /** A yyyy-MM-dd day; today when none is given; null when it cannot be read. */
    static LocalDate day(String text) {
        if (text == null || text.isEmpty()) {
            return LocalDate.now();
        }
        try {
            return LocalDate.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- common

    static List<JsonObject> students(Store store, String classId) {
        return store.where("users", u -> "2".equals(text(u, "UserType")) && text(u, "ClassID").equals(classId));
    }

    static String className(Store store, String classId) {
        return text(store.first("classes", "ClassID", classId), "ClassName");
    }

    static boolean contains(String name, String keyword) {
        return keyword == null || keyword.isEmpty() || name.contains(keyword);
    }
}
