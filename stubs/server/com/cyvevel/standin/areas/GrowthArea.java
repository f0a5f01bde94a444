/*
 * Part of the backend stand-in (see BackendStandIn): growth evaluation, the port 8202 services
 * EvaluationService/* and GradePointService/* (POST JSON, {RecordStatus,...} envelope) and the
 * quality report pages under /mobileservers. Tables of seed/growth.json:
 * - growthPeriods: the evaluation periods (StartDaysAgo/EndDaysAhead around today);
 * - growthIndicators: the indicators (NormBaseID, three name levels, the grading standard in
 *   Remark, SaveTypes: which of 自评/互评/师评 use it);
 * - growthObservations: what was observed of a student on an indicator (DeductType 1 takes the
 *   Score off, 0 adds it to the base of 100);
 * - growthScores: the saved grades, one per (SaveType, student XH, indicator), keyed by
 *   ScoreID "<XH>-<NormBaseID>". The students' lists name that key in each row's NormBaseID, which
 *   their adapters send back as ScoreID; the head teacher's rows carry it as ScoreID.
 * - gradePointTags (two levels, ParentID "0" on top, Points on the second), gradePoints (a
 *   student's achievement; a seed record's date is DaysAgo days before today), gradePointFiles
 *   (attachments as Base64), gradePointPraises (who liked which record).
 * A student peer-evaluates the next classmate by UserID (the last one the first).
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
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Handlers registered with BackendStandIn answer the evaluation and grade-point calls from JSON
 * tables in the shared Store and render the report pages as HTML. A grade is stored in
 * growthScores under a key made of the student's UserID, a dash and the indicator's NormBaseID;
 * the list handlers hand that key out, and save splits it at the first dash to find the student
 * and indicator again. Save checks every listInfo item before writing any of them, so one bad item
 * leaves the table unchanged, and then replaces the grade that has the same key and SaveType. An
 * indicator's score starts at 100 and moves by each observation. Grade-point records, likes and
 * attachments are added to their own tables and read back through gradePoint, which builds each
 * file URL from the request's Host header.
 */
public class GrowthArea implements Area {

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final List<String> GRADES = Arrays.asList("优秀", "良好", "合格", "不合格");
    private static final List<String> SAVE_TYPES = Arrays.asList("自评", "互评", "师评");

    @Override
    public void register(BackendStandIn s) {
        s.service("EvaluationService/GetPingGuQI", this::period);
        s.service("EvaluationService/GetZhiBiaoList", this::studentLists);
        s.service("EvaluationService/Save", this::save);
        s.service("EvaluationService/GetClassList", this::classList);
        s.service("EvaluationService/GetZhiBiaoListByBH", this::classIndicators);
        s.service("EvaluationService/GetZhiBiaoListDetailsByBHandNormeBaseID", this::classStudents);
        s.service("GradePointService/GetStudentGradePointList", this::gradePointList);
        s.service("GradePointService/GetStudentGradePointDetail", this::gradePointDetail);
        s.service("GradePointService/AddOrDelPraise", this::praise);
        s.service("GradePointService/GetClassStudentGradePoint", this::classGradePoints);
        s.service("GradePointService/GetGradePointTagTwo", this::tags);
        s.service("GradePointService/StudentGradePointSubmit", this::submit);
        s.service("GradePointService/GetFile", this::file);
        s.page("/mobileservers/view/person.html", c -> report(c, students(c.store(), u -> Store.same(u, "UserID", c.param("UserID")))));
        s.page("/mobileservers/view/class.html", c -> report(c, students(c.store(), u -> headedBy(c.store(), u, c.param("UserID")))));
        s.page("/mobileservers/view/profess.html", c -> report(c, schoolStudents(c)));
        s.page("/mobileservers/school.html", c -> report(c, schoolStudents(c)));
    }

    // ---- evaluation ----

    /** The period that has begun (StartDaysAgo >= 0) and not yet ended (EndDaysAhead >= 0). */
    private static JsonObject openPeriod(Store st) {
        return st.first("growthPeriods", p -> p.get("StartDaysAgo").getAsInt() >= 0 && p.get("EndDaysAhead").getAsInt() >= 0);
    }

    /** RecordStatus 1 while an evaluation period is open. */
    private void period(Call c) {
        JsonObject open = openPeriod(c.store());
        if (open == null) {
            c.record(0, "当前不在评价期内", null, null);
        } else {
            c.record(1, null, Store.text(open, "Name"), null);
        }
    }

    /** The student's self-evaluation list and the list for the classmate they evaluate. */
    private void studentLists(Call c) {
        Store st = c.store();
        JsonObject me = student(st, c.param("studentno"));
        if (me == null) {
            c.record(0, "学生不存在", null, null);
            return;
        }
        String xh = Store.text(me, "UserID");
        JsonObject peer = peerOf(st, me);
        JsonObject detail = new JsonObject();
        detail.addProperty("zpxh", xh);
        detail.addProperty("zpxm", Store.text(me, "UserName"));
        detail.add("zplist", studentList(st, "自评", xh));
        detail.addProperty("hpxh", peer == null ? null : Store.text(peer, "UserID"));
        detail.addProperty("hpxm", peer == null ? null : Store.text(peer, "UserName"));
        detail.add("hplist", peer == null ? new JsonArray() : studentList(st, "互评", Store.text(peer, "UserID")));
        c.record(1, null, detail, null);
    }

    private static JsonArray studentList(Store st, String type, String xh) {
        JsonArray rows = new JsonArray();
        for (JsonObject n : indicators(st, type)) {
            JsonObject row = names(n);
            String key = xh + "-" + Store.text(n, "NormBaseID");
            JsonObject saved = st.first("growthScores", s -> Store.same(s, "ScoreID", key) && Store.same(s, "SaveType", type));
            row.addProperty("NormBaseID", key);
            row.addProperty("ScoreID", saved == null ? null : key);
            row.addProperty("ScoreName", saved == null ? null : Store.text(saved, "ScoreName"));
            row.addProperty("ZhiBiaoStatus", saved == null ? null : Store.text(saved, "ScoreName"));
            row.addProperty("Score", score(st, xh, n));
            row.add("GCJGList", observations(st, xh, n));
            rows.add(row);
        }
        return rows;
    }

    /** Keeps each {ScoreID, ScoreName} of listInfo as the SaveType grade of that student and indicator. */
    private void save(Call c) {
        Store st = c.store();
        String type = c.param("SaveType", "");
        if (!SAVE_TYPES.contains(type)) {
            c.record(0, "评价类型错误", null, null);
            return;
        }
        if (openPeriod(st) == null) {
            c.record(0, "当前不在评价期内", null, null);
            return;
        }
        JsonElement list = body(c, "listInfo");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            c.record(0, "没有要提交的评价", null, null);
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            String key = Store.text(item, "ScoreID");
            String grade = Store.text(item, "ScoreName");
            int dash = key.indexOf('-');
            JsonObject student = dash < 0 ? null : student(st, key.substring(0, dash));
            JsonObject n = dash < 0 ? null : st.first("growthIndicators", "NormBaseID", key.substring(dash + 1));
            if (student == null || n == null || !types(n).contains(type) || !GRADES.contains(grade)) {
                c.record(0, "评价项不存在：" + key, null, null);
                return;
            }
            JsonObject row = new JsonObject();
            row.addProperty("ScoreID", key);
            row.addProperty("SaveType", type);
            row.addProperty("XH", Store.text(student, "UserID"));
            row.addProperty("NormBaseID", Store.text(n, "NormBaseID"));
            row.addProperty("Evaluator", evaluator(st, type, student));
            row.addProperty("ScoreName", grade);
            row.addProperty("SaveTime", LocalDateTime.now().format(MINUTE));
            rows.add(row);
        }
        for (JsonObject row : rows) {
            st.table("growthScores").removeIf(s -> Store.same(s, "ScoreID", Store.text(row, "ScoreID"))
                    && Store.same(s, "SaveType", Store.text(row, "SaveType")));
            st.table("growthScores").add(row);
        }
        c.record(1, "提交成功", null, null);
    }

    /** The classes the user is head teacher of; IsTeacherEvaluation 1 once every 师评 grade is given, else 2. */
    private void classList(Call c) {
        Store st = c.store();
        String user = c.param("userid");
        if (st.first("users", "UserID", user) == null) {
            c.record(0, "用户不存在", null, null);
            return;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject k : st.where("classes", "HeadTeacherID", user)) {
            List<JsonObject> kids = students(st, u -> Store.same(u, "ClassID", Store.text(k, "ClassID")));
            List<JsonObject> ns = indicators(st, "师评");
            boolean done = kids.stream().allMatch(u -> ns.stream().allMatch(n -> st.first("growthScores", s -> Store.same(s, "SaveType", "师评")
                    && Store.same(s, "ScoreID", Store.text(u, "UserID") + "-" + Store.text(n, "NormBaseID"))) != null));
            JsonObject row = new JsonObject();
            row.addProperty("BJMC", Store.text(k, "ClassName"));
            row.addProperty("BH", Store.text(k, "ClassID"));
            row.addProperty("IsTeacherEvaluation", done ? 1 : 2);
            rows.add(row);
        }
        c.record(1, null, null, rows);
    }

    /** The 师评 indicators, for a class that exists. */
    private void classIndicators(Call c) {
        Store st = c.store();
        if (st.first("classes", "ClassID", c.param("bh")) == null) {
            c.record(0, "班级不存在", null, null);
            return;
        }
        JsonArray rows = new JsonArray();
        for (JsonObject n : indicators(st, "师评")) {
            JsonObject row = names(n);
            row.addProperty("NormBaseID", Store.text(n, "NormBaseID"));
            rows.add(row);
        }
        c.record(1, null, null, rows);
    }

    /** One indicator and the class's students with their 师评 grade, score and observations. */
    private void classStudents(Call c) {
        Store st = c.store();
        JsonObject k = st.first("classes", "ClassID", c.param("bh"));
        JsonObject n = st.first("growthIndicators", "NormBaseID", c.param("normebaseid"));
        if (k == null || n == null || !types(n).contains("师评")) {
            c.record(0, "指标不存在", null, null);
            return;
        }
        JsonObject entity = names(n);
        entity.addProperty("NormBaseID", Store.text(n, "NormBaseID"));
        JsonArray rows = new JsonArray();
        for (JsonObject u : students(st, u -> Store.same(u, "ClassID", Store.text(k, "ClassID")))) {
            String key = Store.text(u, "UserID") + "-" + Store.text(n, "NormBaseID");
            JsonObject saved = st.first("growthScores", s -> Store.same(s, "ScoreID", key) && Store.same(s, "SaveType", "师评"));
            JsonObject row = new JsonObject();
            row.addProperty("XM", Store.text(u, "UserName"));
            row.addProperty("BaseID", Store.text(u, "UserID"));
            row.addProperty("ScoreID", key);
            row.addProperty("Score", (int) score(st, Store.text(u, "UserID"), n));
            row.addProperty("ScoreName", saved == null ? null : Store.text(saved, "ScoreName"));
            row.addProperty("NormeBaseID", Store.text(n, "NormBaseID"));
            row.add("GCJGList", observations(st, Store.text(u, "UserID"), n));
            rows.add(row);
        }
        JsonObject detail = new JsonObject();
        detail.add("ZhiBiaoEntity", entity);
        detail.add("StudentZhiBiaoDetailList", rows);
        c.record(1, null, detail, null);
    }

    private static JsonElement body(Call c, String field) {
        return c.json() != null && c.json().isJsonObject() ? c.json().getAsJsonObject().get(field) : null;
    }

    private static List<JsonObject> indicators(Store st, String type) {
        return st.where("growthIndicators", n -> types(n).contains(type));
    }

    private static List<String> types(JsonObject n) {
        List<String> types = new ArrayList<>();
        n.getAsJsonArray("SaveTypes").forEach(t -> types.add(t.getAsString()));
        return types;
    }

    private static JsonObject names(JsonObject n) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"FirstName", "SecondName", "ThirdName", "Remark"}) {
            row.add(field, n.has(field) ? n.get(field) : JsonNull.INSTANCE);
        }
        return row;
    }

    private static List<JsonObject> observed(Store st, String xh, JsonObject n) {
        return st.where("growthObservations", o -> Store.same(o, "XH", xh) && Store.same(o, "NormBaseID", Store.text(n, "NormBaseID")));
    }

    /** 100, plus the added and less the deducted observation scores. */
    private static double score(Store st, String xh, JsonObject n) {
        double score = 100;
        for (JsonObject o : observed(st, xh, n)) {
            score += (Store.same(o, "DeductType", 1) ? -1 : 1) * o.get("Score").getAsDouble();
        }
        return score;
    }

    private static JsonArray observations(Store st, String xh, JsonObject n) {
        JsonArray rows = new JsonArray();
        for (JsonObject o : observed(st, xh, n)) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"NormBaseID", "ReviewsBasisName", "DeductType", "CumulativeTimes", "Score"}) {
                row.add(field, o.get(field));
            }
            rows.add(row);
        }
        return rows;
    }

    private static List<JsonObject> students(Store st, java.util.function.Predicate<JsonObject> test) {
        return st.where("users", u -> Store.same(u, "UserType", 2) && test.test(u)).stream()
                .sorted(Comparator.comparing(u -> Store.text(u, "UserID"))).collect(Collectors.toList());
    }

    private static JsonObject student(Store st, String xh) {
        return st.first("users", u -> Store.same(u, "UserID", xh) && Store.same(u, "UserType", 2));
    }

    private static boolean headedBy(Store st, JsonObject student, String teacher) {
        return st.first("classes", k -> Store.same(k, "ClassID", Store.text(student, "ClassID")) && Store.same(k, "HeadTeacherID", teacher)) != null;
    }

    /** The classmate after the student by UserID, the first after the last; none alone in a class. */
    private static JsonObject peerOf(Store st, JsonObject me) {
        List<JsonObject> mates = students(st, u -> Store.same(u, "ClassID", Store.text(me, "ClassID")));
        if (mates.size() < 2) {
            return null;
        }
        int at = mates.indexOf(me);
        return mates.get((at + 1) % mates.size());
    }

    /** Who gives a SaveType grade to the student: the student, the classmate before, the head teacher. */
    private static String evaluator(Store st, String type, JsonObject student) {
        if ("自评".equals(type)) {
            return Store.text(student, "UserID");
        }
        if ("互评".equals(type)) {
            List<JsonObject> mates = students(st, u -> Store.same(u, "ClassID", Store.text(student, "ClassID")));
            return Store.text(mates.get((mates.indexOf(student) + mates.size() - 1) % mates.size()), "UserID");
        }
        JsonObject k = st.first("classes", "ClassID", Store.text(student, "ClassID"));
        return Store.text(k, "HeadTeacherID");
    }

    // ---- grade points ----

    /** The records of the user's class and of the classes they head, newest first, by page (from 1). */
    private void gradePointList(Call c) {
        Store st = c.store();
        JsonObject user = st.first("users", "UserID", c.param("zgh"));
        if (user == null) {
            c.record(0, "用户不存在", null, null);
            return;
        }
        String zgh = Store.text(user, "UserID");
        List<JsonObject> mine = st.table("gradePoints").stream().filter(r -> {
            JsonObject s = student(st, Store.text(r, "XH"));
            return s != null && (Store.same(s, "ClassID", Store.text(user, "ClassID")) || headedBy(st, s, zgh));
        }).sorted(Comparator.comparing((JsonObject r) -> date(r)).reversed()).collect(Collectors.toList());
        int size = Math.max(1, c.intParam("pagesize", 10));
        int from = (Math.max(1, c.intParam("pageindex", 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (JsonObject r : mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size()))) {
            rows.add(gradePoint(c, r, zgh));
        }
        c.record(1, null, null, rows);
    }

    private void gradePointDetail(Call c) {
        JsonObject r = c.store().first("gradePoints", "ID", c.param("id"));
        if (r == null) {
            c.record(0, "记录不存在", null, null);
            return;
        }
        c.record(1, null, gradePoint(c, r, c.param("zgh")), null);
    }

    /** Likes the record for the user, or takes the like back when they had given it. */
    private void praise(Call c) {
        Store st = c.store();
        JsonObject r = st.first("gradePoints", "ID", c.param("gradepointid"));
        String user = c.param("userid");
        if (r == null || st.first("users", "UserID", user) == null) {
            c.record(0, "记录不存在", null, null);
            return;
        }
        String id = Store.text(r, "ID");
        boolean had = st.table("gradePointPraises").removeIf(p -> Store.same(p, "GradePointRecordID", id) && Store.same(p, "UserID", user));
        if (!had) {
            JsonObject p = new JsonObject();
            p.addProperty("GradePointRecordID", id);
            p.addProperty("UserID", user);
            st.table("gradePointPraises").add(p);
        }
        c.record(1, had ? "已取消点赞" : "点赞成功", gradePoint(c, r, user), null);
    }

    /** The class's students whose name holds stuname, with the points of their records. */
    private void classGradePoints(Call c) {
        Store st = c.store();
        String bh = c.param("bh");
        if (st.first("classes", "ClassID", bh) == null) {
            c.record(0, "班级不存在", null, null);
            return;
        }
        String name = c.param("stuname", "");
        JsonArray rows = new JsonArray();
        for (JsonObject u : students(st, u -> Store.same(u, "ClassID", bh) && Store.text(u, "UserName").contains(name))) {
            int points = 0;
            for (JsonObject r : st.where("gradePoints", "XH", Store.text(u, "UserID"))) {
                JsonObject tag = st.first("gradePointTags", "GradePointID", Store.text(r, "GradePointID"));
                points += tag == null ? 0 : tag.get("Points").getAsInt();
            }
            JsonObject row = new JsonObject();
            row.addProperty("XH", Store.text(u, "UserID"));
            row.addProperty("XM", Store.text(u, "UserName"));
            row.addProperty("GradePoint", points);
            rows.add(row);
        }
        c.record(1, null, null, rows);
    }

    /** The first-level tags with their second-level ones; gradepointname keeps those that name it. */
    private void tags(Call c) {
        Store st = c.store();
        String name = c.param("gradepointname", "");
        JsonArray rows = new JsonArray();
        for (JsonObject top : st.where("gradePointTags", "ParentID", "0")) {
            JsonArray children = new JsonArray();
            for (JsonObject t : st.where("gradePointTags", "ParentID", Store.text(top, "GradePointID"))) {
                if (Store.text(top, "GradePointName").contains(name) || Store.text(t, "GradePointName").contains(name)) {
                    JsonObject child = new JsonObject();
                    child.addProperty("GradePointID", Store.text(t, "GradePointID"));
                    child.addProperty("GradePointName", Store.text(t, "GradePointName"));
                    child.add("GradePiontList", JsonNull.INSTANCE);
                    children.add(child);
                }
            }
            if (children.size() > 0) {
                JsonObject row = new JsonObject();
                row.addProperty("GradePointID", Store.text(top, "GradePointID"));
                row.addProperty("GradePointName", Store.text(top, "GradePointName"));
                row.add("GradePointList", children);
                rows.add(row);
            }
        }
        c.record(1, null, null, rows);
    }

    /** A head teacher records a second-level grade point for a student of their class, with photos. */
    private void submit(Call c) {
        Store st = c.store();
        JsonObject tag = st.first("gradePointTags", "GradePointID", c.param("gradepointid"));
        JsonObject s = student(st, c.param("stuno"));
        if (tag == null || Store.same(tag, "ParentID", "0") || s == null) {
            c.record(0, "学生或指标不存在", null, null);
            return;
        }
        if (!headedBy(st, s, c.param("createuser"))) {
            c.record(0, "只能为本班学生记录绩点", null, null);
            return;
        }
        JsonArray fileIds = new JsonArray();
        JsonElement files = body(c, "fujianlist");
        if (files != null && files.isJsonArray()) {
            for (JsonElement e : files.getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                String base64 = Store.text(f, "Baser64Code");
                try {
                    Base64.getMimeDecoder().decode(base64);
                } catch (IllegalArgumentException ex) {
                    c.record(0, "附件不是Base64：" + Store.text(f, "FileName"), null, null);
                    return;
                }
                JsonObject file = new JsonObject();
                file.addProperty("ID", String.valueOf(st.nextId("gradePointFiles", "ID")));
                file.addProperty("FileName", Store.text(f, "FileName"));
                file.addProperty("Base64", base64);
                st.table("gradePointFiles").add(file);
                fileIds.add(Store.text(file, "ID"));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("ID", String.valueOf(st.nextId("gradePoints", "ID")));
        r.addProperty("XH", Store.text(s, "UserID"));
        r.addProperty("GradePointID", Store.text(tag, "GradePointID"));
        r.addProperty("Remark", c.param("remark", ""));
        r.addProperty("CreateUser", c.param("createuser"));
        r.addProperty("CreateDate", LocalDateTime.now().format(MINUTE));
        r.add("Files", fileIds);
        st.table("gradePoints").add(r);
        c.record(1, "提交成功", null, null);
    }

    private void file(Call c) {
        JsonObject f = c.store().first("gradePointFiles", "ID", c.param("id"));
        if (f == null) {
            c.text(404, "text/plain", "no such file");
            return;
        }
        String name = Store.text(f, "FileName").toLowerCase();
        c.bytes(name.endsWith(".png") ? "image/png" : "image/jpeg", Base64.getMimeDecoder().decode(Store.text(f, "Base64")));
    }

    private static String date(JsonObject r) {
        return r.has("CreateDate") ? Store.text(r, "CreateDate")
                : LocalDate.now().minusDays(r.get("DaysAgo").getAsInt()).atTime(LocalTime.of(9, 30)).format(MINUTE);
    }

    /** A record as the list and the detail show it, liked or not by the user. */
    private static JsonObject gradePoint(Call c, JsonObject r, String user) {
        Store st = c.store();
        String id = Store.text(r, "ID");
        JsonObject tag = st.first("gradePointTags", "GradePointID", Store.text(r, "GradePointID"));
        JsonObject top = st.first("gradePointTags", "GradePointID", Store.text(tag, "ParentID"));
        JsonObject s = st.first("users", "UserID", Store.text(r, "XH"));
        JsonObject row = new JsonObject();
        row.addProperty("ID", id);
        row.addProperty("DateTime", date(r));
        row.addProperty("CreateDate", date(r));
        row.addProperty("XM", Store.text(s, "UserName"));
        row.addProperty("GradePointID", Store.text(tag, "GradePointID"));
        row.addProperty("GradePointNameOne", Store.text(top, "GradePointName"));
        row.addProperty("GradePointNameTwo", Store.text(tag, "GradePointName"));
        row.addProperty("IsPraise", st.first("gradePointPraises", p -> Store.same(p, "GradePointRecordID", id) && Store.same(p, "UserID", user)) != null);
        row.addProperty("PraiseCount", st.where("gradePointPraises", "GradePointRecordID", id).size());
        row.add("Remark", r.get("Remark"));
        JsonArray files = new JsonArray();
        if (r.has("Files")) {
            for (JsonElement fid : r.getAsJsonArray("Files")) {
                JsonObject f = st.first("gradePointFiles", "ID", fid.getAsString());
                JsonObject file = new JsonObject();
                file.addProperty("ID", Store.text(f, "ID"));
                file.addProperty("FileName", Store.text(f, "FileName"));
                file.addProperty("Url", "http://" + c.header("Host") + "/GradePointService/GetFile?id=" + Store.text(f, "ID"));
                files.add(file);
            }
        }
        row.add("FuJianList", files.size() == 0 ? JsonNull.INSTANCE : files);
        return row;
    }

    // ---- quality report pages ----

    private static List<JsonObject> schoolStudents(Call c) {
        JsonObject user = c.store().first("users", "UserID", c.param("UserID"));
        return students(c.store(), u -> user != null && Store.same(u, "SchoolID", Store.text(user, "SchoolID")));
    }

    /** A table per student: each indicator's score and its 自评/互评/师评 grades, then the grade points. */
    private static void report(Call c, List<JsonObject> shown) {
        Store st = c.store();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>素质报告</title></head><body>");
        if (shown.isEmpty()) {
            html.append("<p>暂无学生</p>");
        }
        for (JsonObject u : shown) {
            String xh = Store.text(u, "UserID");
            html.append("<h3>").append(esc(Store.text(u, "UserName"))).append(" ").append(esc(Store.text(u, "ClassName"))).append("</h3>")
                    .append("<table><tr><th>指标</th><th>得分</th><th>自评</th><th>互评</th><th>师评</th></tr>");
            for (JsonObject n : st.table("growthIndicators")) {
                html.append("<tr><td>").append(esc(Store.text(n, "FirstName") + "-" + Store.text(n, "SecondName")))
                        .append("</td><td>").append((int) score(st, xh, n)).append("</td>");
                for (String type : SAVE_TYPES) {
                    JsonObject saved = st.first("growthScores", s -> Store.same(s, "SaveType", type)
                            && Store.same(s, "ScoreID", xh + "-" + Store.text(n, "NormBaseID")));
                    html.append("<td>").append(saved == null ? "-" : esc(Store.text(saved, "ScoreName"))).append("</td>");
                }
                html.append("</tr>");
            }
            html.append("</table><ul>");
            for (JsonObject r : st.where("gradePoints", "XH", xh)) {
                JsonObject tag = st.first("gradePointTags", "GradePointID", Store.text(r, "GradePointID"));
                html.append("<li>").append(esc(Store.text(tag, "GradePointName"))).append(" +").append(Store.text(tag, "Points"))
                        .append(" ").append(esc(Store.text(r, "Remark"))).append("</li>");
            }
            html.append("</ul>");
        }
        c.text(200, "text/html", html.append("</body></html>").toString());
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
