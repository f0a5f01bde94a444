/*
 * Part of the backend stand-in (see BackendStandIn): morning health checks (晨检), the
 * morningcheck/* endpoints and Common/SelectFaculty. Tables of seed/morning.json: morningSymptoms
 * (the symptoms to tick), morningPeople (sex and birth date of a user), morningFaculties (a school's
 * faculties), morningSpecialties (faculty -> specialty with its reviewer and its classes),
 * morningOrgs (staff organisations with their reporter; members are the teachers whose
 * DepartmentID is the org's ID), morningReports (one person's report of a day: Status 0 not
 * submitted, 1 normal, 2 sick) and morningUnitStates (a class's or org's report of a day: Status 1
 * reported, AuditStatus 1 approved / 2 returned). A seed record's day is DaysAgo days before today.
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MorningArea implements Area {

    private static final String[] STATUS_NAMES = {"未提交", "正常", "生病"};
    private static final String[] SICK_FIELDS = {"Symptom", "AttackTime", "Hospital", "Diagnose"};

    @Override
    public void register(BackendStandIn s) {
        s.api("morningcheck/userinfo", this::userInfo);
        s.api("morningcheck/savereport", this::saveReport);
        s.api("morningcheck/reports", this::reports);
        s.api("morningcheck/reportdetail", this::reportDetail);
        s.api("morningcheck/ReportSubjects", this::subjects);
        s.api("morningcheck/EntiretyReportInfo", this::entirety);
        s.api("morningcheck/ReportBatchNormal", this::batchNormal);
        s.api("morningcheck/ReportReported", this::reported);
        s.api("morningcheck/ReportAuditInfo", this::auditInfo);
        s.api("morningcheck/ReportAudit", this::audit);
        s.api("Common/SelectFaculty", c -> c.ok(Store.array(c.store().where("morningFaculties", "SchoolID",
                c.param("SchoolID")).stream().map(f -> pick(f, "ID", "Name")).collect(Collectors.toList()))));
    }

    /** Today's report of a user (opened when missing) and the symptoms, ticked as reported. */
    private void userInfo(Call c) {
        Store st = c.store();
        JsonObject user = st.first("users", "UserID", c.param("userid"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        JsonObject report = openReport(st, Store.text(user, "UserID"));
        List<String> ticked = Arrays.asList(Store.text(report, "Symptom").split(","));
        JsonArray symptoms = new JsonArray();
        for (JsonObject s : st.table("morningSymptoms")) {
            JsonObject bean = pick(s, "ID", "Name");
            bean.addProperty("Checked", ticked.contains(Store.text(s, "ID")) ? 1 : 0);
            symptoms.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("Info", describe(st, report));
        data.add("Status", symptoms);
        c.ok(data);
    }

    /** MorningCheckUpBean: with symptoms the report is sick, without it is normal. */
    private void saveReport(Call c) {
        JsonObject report = c.store().first("morningReports", "ReportID", c.param("ReportID"));
        if (report == null || !Store.same(report, "UserID", c.param("UserID"))) {
            c.fail("晨检报告不存在");
            return;
        }
        String symptom = c.param("Symptom", "");
        if (symptom.isEmpty()) {
            markNormal(report);
        } else {
            report.addProperty("Status", 2);
            for (String field : SICK_FIELDS) {
                report.addProperty(field, c.param(field, ""));
            }
            report.addProperty("IsSeeDoctor", c.intParam("IsSeeDoctor", 0));
            report.addProperty("IsAtSchool", c.intParam("IsAtSchool", 0));
        }
        c.reply(1, "上报成功", null);
    }

    /** A user's reports, newest first, by Status (-1 all), date range and keyword, a page at a time. */
    private void reports(Call c) {
        Store st = c.store();
        int status = c.intParam("Status", -1);
        String start = c.param("StartDate", "0000-00-00");
        String end = c.param("EndDate", "9999-99-99");
        String keyword = c.param("keyword", "");
        List<JsonObject> rows = st.where("morningReports", "UserID", c.param("userid")).stream()
                .filter(r -> status == -1 || Store.same(r, "Status", status))
                .filter(r -> day(r).compareTo(start) >= 0 && day(r).compareTo(end) <= 0)
                .filter(r -> keyword.isEmpty() || symptomNames(st, r).contains(keyword)
                        || Store.text(r, "Diagnose").contains(keyword))
                .sorted(Comparator.comparing(MorningArea::day).reversed())
                .collect(Collectors.toList());
        int size = Math.max(1, c.intParam("PageSize", 20));
        int from = Math.max(0, c.intParam("PageIndex", 0)) * size;
        JsonArray data = new JsonArray();
        for (JsonObject r : rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))) {
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", Store.text(r, "ReportID"));
            bean.addProperty("ReportDate", day(r));
            bean.addProperty("Status", r.get("Status").getAsInt());
            data.add(bean);
        }
        c.ok(data);
    }

    /** By report id, or with a date by the person's id. */
    private void reportDetail(Call c) {
        Store st = c.store();
        String id = c.param("id");
        String date = c.param("date", "");
        JsonObject report = date.isEmpty() ? st.first("morningReports", "ReportID", id)
                : report(st, id, date);
        if (report == null) {
            c.fail("没有晨检记录");
            return;
        }
        JsonObject bean = describe(st, report);
        bean.addProperty("Symptom", symptomNames(st, report));
        c.ok(bean);
    }

    /**
     * The units of a screen type on a date: 1 the head teacher's classes, 2 the reviewer's
     * specialties, 3 every specialty (of the faculty ParentID), 4 the reporter's orgs, 5 every org.
     */
    private void subjects(Call c) {
        Store st = c.store();
        String userId = c.param("userID");
        JsonObject user = st.first("users", "UserID", userId);
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        String date = c.param("date", today());
        String parent = c.param("ParentID", "");
        String keyword = c.param("keyword", "");
        List<JsonObject> rows = new ArrayList<>();
        switch (c.intParam("type", 0)) {
            case 1:
                st.where("classes", "HeadTeacherID", userId).forEach(k -> rows.add(unitRow(st, "class", k, date)));
                break;
            case 2:
            case 3:
                boolean mine = c.intParam("type", 0) == 2;
                for (JsonObject sp : st.table("morningSpecialties")) {
                    JsonObject faculty = st.first("morningFaculties", "ID", Store.text(sp, "FacultyID"));
                    if ((mine ? Store.same(sp, "ReviewerID", userId) : Store.same(faculty, "SchoolID", Store.text(user, "SchoolID")))
                            && (parent.isEmpty() || Store.same(sp, "FacultyID", parent))) {
                        rows.add(specialtyRow(st, sp, date));
                    }
                }
                break;
            case 4:
                st.where("morningOrgs", "ReporterID", userId).forEach(o -> rows.add(unitRow(st, "org", o, date)));
                break;
            case 5:
                st.where("morningOrgs", "SchoolID", Store.text(user, "SchoolID")).forEach(o -> rows.add(unitRow(st, "org", o, date)));
                break;
            default:
                c.fail("类型错误");
                return;
        }
        c.ok(Store.array(rows.stream().filter(r -> Store.text(r, "Name").contains(keyword)).collect(Collectors.toList())));
    }

    /** A class (type 1) or an org (type 2) on a date: its counts and state, and its people. */
    private void entirety(Call c) {
        Store st = c.store();
        String kind = c.intParam("type", 1) == 1 ? "class" : "org";
        JsonObject unit = unit(st, kind, c.param("businessID"));
        if (unit == null) {
            c.fail("上报对象不存在");
            return;
        }
        String date = c.param("date", today());
        JsonArray people = new JsonArray();
        for (JsonObject u : members(st, kind, c.param("businessID"))) {
            int status = status(st, Store.text(u, "UserID"), date);
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", Store.text(u, "UserID"));
            bean.addProperty("Name", Store.text(u, "UserName"));
            bean.addProperty("Status", status);
            bean.addProperty("StatusName", STATUS_NAMES[status]);
            bean.addProperty("IsCommit", status == 0 ? 0 : 1);
            people.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("Info", unitRow(st, kind, unit, date));
        data.add("Businesss", people);
        c.ok(data);
    }

    /** ReportNormalBean: today's reports of the given people become normal. */
    private void batchNormal(Call c) {
        Store st = c.store();
        List<String> ids = ids(c);
        if (ids.isEmpty() || ids.stream().anyMatch(id -> st.first("users", "UserID", id) == null)) {
            c.fail("请选择人员");
            return;
        }
        ids.forEach(id -> markNormal(openReport(st, id)));
        c.reply(1, "提交成功", null);
    }

    /** ReportBean: the head teacher (Type 1, a class) or the reporter (Type 2, an org) reports today. */
    private void reported(Call c) {
        Store st = c.store();
        String kind = c.intParam("Type", 0) == 1 ? "class" : "org";
        JsonObject unit = unit(st, kind, c.param("BusinessID"));
        if (unit == null) {
            c.fail("上报对象不存在");
            return;
        }
        if (!Store.same(unit, kind.equals("class") ? "HeadTeacherID" : "ReporterID", c.param("UserID"))) {
            c.fail("没有上报权限");
            return;
        }
        JsonObject state = state(st, kind, c.param("BusinessID"), today(), true);
        state.addProperty("Status", 1);
        state.addProperty("AuditStatus", 0);
        c.reply(1, "上报成功", null);
    }

    /** The classes of a specialty on a date, with their head teacher and their people's counts. */
    private void auditInfo(Call c) {
        Store st = c.store();
        JsonObject specialty = st.first("morningSpecialties", "ID", c.param("BusinessID"));
        if (specialty == null) {
            c.fail("专业不存在");
            return;
        }
        String date = c.param("date", today());
        JsonArray rows = new JsonArray();
        for (JsonElement id : specialty.getAsJsonArray("ClassIDs")) {
            JsonObject cls = st.first("classes", "ClassID", id.getAsString());
            JsonObject row = unitRow(st, "class", cls, date);
            row.addProperty("ClassTeacher", Store.text(cls, "HeadTeacherName"));
            int[] counts = new int[3];
            members(st, "class", id.getAsString()).forEach(u -> counts[status(st, Store.text(u, "UserID"), date)]++);
            for (int i = 0; i < 3; i++) {
                row.addProperty("StatusCount" + i, counts[i]);
            }
            rows.add(row);
        }
        c.ok(rows);
    }

    /** ReportNormalBean of classes: Type 1 approves today's report, Type 2 returns it to the head teacher. */
    private void audit(Call c) {
        Store st = c.store();
        int type = c.intParam("Type", 0);
        List<String> ids = ids(c);
        if ((type != 1 && type != 2) || ids.isEmpty()) {
            c.fail("请选择班级");
            return;
        }
        for (String id : ids) {
            JsonObject state = state(st, "class", id, today(), false);
            if (state == null || state.get("Status").getAsInt() != 1) {
                c.fail(Store.text(st.first("classes", "ClassID", id), "ClassName") + "未上报");
                return;
            }
        }
        for (String id : ids) {
            JsonObject state = state(st, "class", id, today(), false);
            state.addProperty("Status", type == 1 ? 1 : 0);
            state.addProperty("AuditStatus", type);
        }
        c.reply(1, type == 1 ? "审核成功" : "退回成功", null);
    }

    // ---- records ----

    private static String today() {
        return LocalDate.now().toString();
    }

    /** A record's day: its Date, or DaysAgo days before today for a seed record. */
    private static String day(JsonObject row) {
        String date = Store.text(row, "Date");
        return !date.isEmpty() ? date : LocalDate.now().minusDays(row.get("DaysAgo").getAsLong()).toString();
    }

    private static JsonObject report(Store st, String userId, String date) {
        return st.first("morningReports", r -> Store.same(r, "UserID", userId) && day(r).equals(date));
    }

    private static int status(Store st, String userId, String date) {
        JsonObject report = report(st, userId, date);
        return report == null ? 0 : report.get("Status").getAsInt();
    }

    private static JsonObject openReport(Store st, String userId) {
        JsonObject report = report(st, userId, today());
        if (report == null) {
            report = new JsonObject();
            report.addProperty("ReportID", String.valueOf(st.nextId("morningReports", "ReportID")));
            report.addProperty("UserID", userId);
            report.addProperty("Date", today());
            report.addProperty("Status", 0);
            st.table("morningReports").add(report);
        }
        return report;
    }

    private static void markNormal(JsonObject report) {
        report.addProperty("Status", 1);
        for (String field : SICK_FIELDS) {
            report.remove(field);
        }
        report.remove("IsSeeDoctor");
        report.remove("IsAtSchool");
    }

    private static String symptomNames(Store st, JsonObject report) {
        List<String> ticked = Arrays.asList(Store.text(report, "Symptom").split(","));
        return st.table("morningSymptoms").stream().filter(s -> ticked.contains(Store.text(s, "ID")))
                .map(s -> Store.text(s, "Name")).collect(Collectors.joining("、"));
    }

    /** The person and the report in the fields of MorningInfoBean / SickDetailsBean. */
    private static JsonObject describe(Store st, JsonObject report) {
        JsonObject user = st.first("users", "UserID", Store.text(report, "UserID"));
        JsonObject person = st.first("morningPeople", "UserID", Store.text(report, "UserID"));
        JsonObject bean = pick(report, "ReportID", "UserID", "Status", "Symptom", "Hospital", "Diagnose",
                "IsSeeDoctor", "IsAtSchool");
        bean.addProperty("Name", Store.text(user, "UserName"));
        bean.addProperty("Sex", Store.text(person, "Sex"));
        bean.addProperty("BirthDate", Store.text(person, "BirthDate"));
        bean.addProperty("ReportDate", day(report));
        String attack = Store.text(report, "AttackTime");
        if (!attack.isEmpty()) {
            bean.addProperty("AttackTime", attack.length() <= 5 ? day(report) + " " + attack : attack);
        }
        return bean;
    }

    // ---- units ----

    private static JsonObject unit(Store st, String kind, String id) {
        return kind.equals("class") ? st.first("classes", "ClassID", id) : st.first("morningOrgs", "ID", id);
    }

    private static List<JsonObject> members(Store st, String kind, String id) {
        return kind.equals("class")
                ? st.where("users", u -> Store.same(u, "UserType", "2") && Store.same(u, "ClassID", id))
                : st.where("users", u -> Store.same(u, "UserType", "1") && Store.same(u, "DepartmentID", id));
    }

    private static JsonObject state(Store st, String kind, String id, String date, boolean open) {
        JsonObject state = st.first("morningUnitStates", r -> Store.same(r, "Kind", kind)
                && Store.same(r, "UnitID", id) && day(r).equals(date));
        if (state == null && open) {
            state = new JsonObject();
            state.addProperty("Kind", kind);
            state.addProperty("UnitID", id);
            state.addProperty("Date", date);
            st.table("morningUnitStates").add(state);
        }
        return state;
    }

    /** A class or org: people to report, people reported on the date, and the unit's state. */
    private static JsonObject unitRow(Store st, String kind, JsonObject unit, String date) {
        String id = Store.text(unit, kind.equals("class") ? "ClassID" : "ID");
        List<JsonObject> people = members(st, kind, id);
        JsonObject state = state(st, kind, id, date, false);
        JsonObject row = new JsonObject();
        row.addProperty("ID", id);
        row.addProperty("Name", Store.text(unit, kind.equals("class") ? "ClassName" : "Name"));
        row.addProperty("ShouldCount", people.size());
        row.addProperty("ActualCount", people.stream().filter(u -> status(st, Store.text(u, "UserID"), date) != 0).count());
        row.addProperty("Status", state == null || !state.has("Status") ? 0 : state.get("Status").getAsInt());
        row.addProperty("AuditStatus", state == null || !state.has("AuditStatus") ? 0 : state.get("AuditStatus").getAsInt());
        row.addProperty("CurrentDate", today());
        return row;
    }

    /** A specialty: classes to report, classes reported; Status 1 all approved, 2 some returned, else 0. */
    private static JsonObject specialtyRow(Store st, JsonObject specialty, String date) {
        int reported = 0;
        int approved = 0;
        boolean returned = false;
        JsonArray classIds = specialty.getAsJsonArray("ClassIDs");
        for (JsonElement id : classIds) {
            JsonObject state = state(st, "class", id.getAsString(), date, false);
            int status = state == null || !state.has("Status") ? 0 : state.get("Status").getAsInt();
            int audit = state == null || !state.has("AuditStatus") ? 0 : state.get("AuditStatus").getAsInt();
            reported += status == 1 ? 1 : 0;
            approved += audit == 1 ? 1 : 0;
            returned |= audit == 2;
        }
        boolean done = classIds.size() > 0 && approved == classIds.size();
        JsonObject row = pick(specialty, "ID", "Name");
        row.addProperty("ShouldCount", classIds.size());
        row.addProperty("ActualCount", reported);
        row.addProperty("Status", done ? 1 : returned ? 2 : 0);
        row.addProperty("AuditStatus", done ? 1 : 0);
        row.addProperty("CurrentDate", today());
        return row;
    }

    // ---- helpers ----

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject bean = new JsonObject();
        for (String field : fields) {
            if (row.has(field)) {
                bean.add(field, row.get(field));
            }
        }
        return bean;
    }

    /** The BusinessIDs array of the JSON body. */
    private static List<String> ids(Call c) {
        List<String> ids = new ArrayList<>();
        JsonElement body = c.json();
        if (body != null && body.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                if (e.getKey().equalsIgnoreCase("BusinessIDs") && e.getValue().isJsonArray()) {
                    e.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
                }
            }
        }
        return ids;
    }
}
