/*
 * Part of the backend stand-in (see BackendStandIn): internship practice and its weekly/monthly
 * reports (Internship/*), and the dormitory discipline register of action 4404
 * (DormCheck/Discipline, DormCheck/DisciplineDetail). Tables of seed/intern.json:
 * internEnterprises (a school's enterprises with their position and clock-in range),
 * internOutlines (a school's internship outline), internTerms (a school's internship start date:
 * week and month numbers count from it), interns (a student's placement: teacher, enterprise,
 * Status 实习中/未分配, contact), internApplies (applications for an enterprise), internChanges
 * (change requests), internClockIns (clock-ins; a seed record's time is DaysAgo days before
 * today at At), internSummaries (a student's summary with its review, AuditStatus 0 pending /
 * 1 passed / 2 rejected, and its assessment, AssessStatus 2 not yet / 3 done), internVisits
 * (enterprise return visits), internReports (weekly ReportType 1 and monthly 2 reports of
 * students, UserType 1, and teachers' own journals, UserType 2), disciplineCheckItems (the
 * violation types as categories, with their check items as Children) and disciplines (registered
 * violations: a student, a room (Drom), the checked CheckItemIDs, a remark, photos).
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
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Handlers registered with BackendStandIn read and change the intern tables in the shared Store,
 * keyed mostly by StudentID. placement links a student to an enterprise only while the student's
 * Status is 实习中, and clocking in, the teacher's clock-in list and the teacher's clock-in edit all
 * depend on it. Once a teacher reviews a report, or passes or rejects a summary, the student's
 * save refuses further changes. The averages read only reviewed reports, and the final scores read
 * only assessed summaries. Week and month numbers come from currentPeriod, counted from the
 * school's StartDate. Several teacher lists go through interns and then page, where pageindex
 * counts from 0.
 */
public class InternArea implements Area {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter LOOSE_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    @Override
    public void register(BackendStandIn s) {
        // student side
        s.api("Internship/GetRange", this::range);
        s.api("Internship/ClockedIN", this::clockIn);
        s.api("Internship/GetCalendarState", this::calendar);
        s.api("Internship/GetDetail", this::dayDetail);
        s.api("Internship/GetEnterpriseList", this::enterprises);
        s.api("Internship/InternshipOutline", this::outline);
        s.api("Internship/ApplyEnterprise", this::apply);
        s.api("Internship/GetApplyList", this::applies);
        s.api("Internship/GetMyInfo", this::myInfo);
        s.api("Internship/SaveChangeApply", this::changeApply);
        s.api("Internship/GetSummaryDetail", this::mySummary);
        s.api("Internship/SaveSummary", this::saveSummary);
        s.api("Internship/GetMyScore", this::myScore);
        // teacher side
        s.api("Internship/TeacherInterStudent", this::myInterns);
        s.api("Internship/InterStudentInfo", this::internInfo);
        s.api("Internship/GetList", this::clockInList);
        s.api("Internship/Edit", this::editClockIn);
        s.api("Internship/Patrols", this::visits);
        s.api("Internship/PatrolDetail", this::visitDetail);
        s.api("Internship/PatrolAdd", this::addVisit);
        s.api("Internship/SelectStudent", this::selectStudent);
        s.api("Internship/Summary", this::summaries);
        s.api("Internship/SummaryDetail", this::summaryDetail);
        s.api("Internship/SummaryAudit", this::summaryAudit);
        s.api("Internship/Scores", this::scores);
        // weekly and monthly reports
        s.api("Internship/GetReportList", this::reports);
        s.api("Internship/GetReportNoList", this::periods);
        s.api("Internship/SaveReport", this::saveReport);
        s.api("Internship/GetReportDetail", this::reportDetail);
        s.api("Internship/ReportAuditList", this::auditList);
        s.api("Internship/ReportAuditDetail", this::auditDetail);
        s.api("Internship/ReportAudit", this::audit);
        // dormitory discipline register
        s.api("DormCheck/Discipline", this::disciplines);
        s.api("DormCheck/DisciplineDetail", this::disciplineDetail);
    }

    // ---- clock in ----

    private void range(Call c) {
        JsonObject enterprise = placement(c.store(), c.param("UserId"));
        if (enterprise == null) {
            c.fail("您还没有分配实习企业");
            return;
        }
        c.ok(enterprise);
    }

    private void clockIn(Call c) {
        Store st = c.store();
        JsonObject obj = c.jsonObject("obj");
        String student = Store.text(obj, "StudentID");
        JsonObject enterprise = placement(st, student);
        if (enterprise == null) {
            c.fail("您还没有分配实习企业");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("ID", String.valueOf(st.nextId("internClockIns", "ID")));
        row.addProperty("StudentID", student);
        row.addProperty("EnterpriseID", Store.text(enterprise, "EnterpriseID"));
        row.addProperty("Time", LocalDateTime.now().format(SECOND));
        row.add("Latitude", obj.get("Latitude"));
        row.add("Longitude", obj.get("Longitude"));
        st.table("internClockIns").add(row);
        c.ok(enterprise);
    }

    /** Days of the range (yyyy-M-d, both ends included) on which the user clocked in. */
    private void calendar(Call c) {
        LocalDate from = LocalDate.parse(c.param("startDate"), LOOSE_DAY);
        LocalDate to = LocalDate.parse(c.param("endDate"), LOOSE_DAY);
        JsonArray days = new JsonArray();
        clockIns(c.store(), c.param("userId")).stream().map(r -> time(r).toLocalDate()).distinct().sorted()
                .filter(d -> !d.isBefore(from) && !d.isAfter(to)).forEach(d -> {
                    JsonObject day = new JsonObject();
                    day.addProperty("ClockInDate", d.format(DAY));
                    day.addProperty("ClockInState", true);
                    days.add(day);
                });
        c.ok(days);
    }

    /** The user's first clock-in of the day, or no data. */
    private void dayDetail(Call c) {
        Store st = c.store();
        String student = c.param("userId");
        LocalDate day = LocalDate.parse(c.param("clockInDate"), LOOSE_DAY);
        JsonObject first = firstClockIn(st, student, day);
        c.ok(first == null ? null : punchRecord(st, student, first));
    }

    // ---- placement ----

    private void enterprises(Call c) {
        List<JsonObject> rows = c.store().where("internEnterprises", "SchoolID", c.param("SchoolID"));
        c.ok(page(c, rows.stream().map(InternArea::enterpriseBean).collect(Collectors.toList())));
    }

    private void outline(Call c) {
        JsonObject outline = c.store().first("internOutlines", "SchoolID", c.param("SchoolID"));
        if (outline == null) {
            c.fail("学校还没有发布实习大纲");
            return;
        }
        c.ok(Store.text(outline, "Content"));
    }

    private void apply(Call c) {
        Store st = c.store();
        String student = c.param("StudentID");
        String enterprise = c.param("EnterpriseID");
        if (st.first("users", "UserID", student) == null
                || st.first("internEnterprises", r -> Store.same(r, "EnterpriseID", enterprise)
                && Store.same(r, "SchoolID", c.param("SchoolID"))) == null) {
            c.fail("学生或企业不存在");
            return;
        }
        if (st.first("internApplies", r -> Store.same(r, "StudentID", student) && Store.same(r, "EnterpriseID", enterprise)
                && Store.same(r, "Status", "未分配")) != null) {
            c.fail("您已申请该企业，请等待分配");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("ID", String.valueOf(st.nextId("internApplies", "ID")));
        row.addProperty("StudentID", student);
        row.addProperty("EnterpriseID", enterprise);
        row.addProperty("ApplyTime", LocalDateTime.now().format(SECOND));
        row.addProperty("Status", "未分配");
        st.table("internApplies").add(row);
        c.reply(1, "申请成功，请等待分配", null);
    }

    private void applies(Call c) {
        Store st = c.store();
        JsonArray list = new JsonArray();
        st.where("internApplies", "StudentID", c.param("StudentID")).stream()
                .sorted(Comparator.comparing((JsonObject r) -> Store.text(r, "ApplyTime")).reversed()).forEach(r -> {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("EnterpriseName", Store.text(st.first("internEnterprises", "EnterpriseID",
                            Store.text(r, "EnterpriseID")), "EnterpriseName"));
                    bean.addProperty("ApplyTime", Store.text(r, "ApplyTime"));
                    bean.addProperty("Status", Store.text(r, "Status"));
                    list.add(bean);
                });
        c.ok(list);
    }

    private void myInfo(Call c) {
        Store st = c.store();
        String student = c.param("StudentID");
        JsonObject user = st.first("users", "UserID", student);
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        JsonObject intern = st.first("interns", "StudentID", student);
        JsonObject enterprise = intern == null ? null : st.first("internEnterprises", "EnterpriseID", Store.text(intern, "EnterpriseID"));
        JsonObject bean = new JsonObject();
        bean.addProperty("StudentName", Store.text(user, "UserName"));
        bean.addProperty("ClassName", Store.text(user, "ClassName"));
        bean.addProperty("AvatarUrl", Store.text(user, "Img"));
        bean.addProperty("EnterpriseName", Store.text(enterprise, "EnterpriseName"));
        bean.addProperty("Status", intern == null ? "未分配" : Store.text(intern, "Status"));
        c.ok(bean);
    }

    private void changeApply(Call c) {
        Store st = c.store();
        JsonObject obj = c.jsonObject("obj");
        String student = Store.text(obj, "StudentID");
        JsonObject intern = st.first("interns", "StudentID", student);
        if (intern == null || !Store.same(intern, "Status", "实习中")) {
            c.fail("您不在实习期间");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("ID", String.valueOf(st.nextId("internChanges", "ID")));
        row.addProperty("StudentID", student);
        row.addProperty("RequestNo", Store.text(obj, "RequestNo"));
        row.addProperty("RequestReason", Store.text(obj, "RequestReason"));
        row.add("Imgs", c.uploads());
        row.addProperty("ApplyTime", LocalDateTime.now().format(SECOND));
        row.addProperty("Status", "待审核");
        st.table("internChanges").add(row);
        c.ok(null);
    }

    // ---- summary and grade ----

    private void mySummary(Call c) {
        JsonObject summary = c.store().first("internSummaries", "StudentID", c.param("StudentID"));
        JsonObject bean = new JsonObject();
        bean.addProperty("Summary", Store.text(summary, "Summary"));
        bean.add("Imgs", summary == null ? new JsonArray() : summary.get("Imgs"));
        bean.addProperty("Status", summary == null ? "未审核" : AUDIT[summary.get("AuditStatus").getAsInt()]);
        c.ok(bean);
    }

    private static final String[] AUDIT = {"未审核", "已通过", "已驳回"};

    private void saveSummary(Call c) {
        Store st = c.store();
        JsonObject obj = c.jsonObject("obj");
        String student = Store.text(obj, "StudentID");
        if (st.first("interns", "StudentID", student) == null) {
            c.fail("您还没有参加实习");
            return;
        }
        JsonObject summary = st.first("internSummaries", "StudentID", student);
        if (summary == null) {
            summary = new JsonObject();
            summary.addProperty("StudentID", student);
            summary.addProperty("AuditStatus", 0);
            summary.addProperty("AuditScore", 0);
            summary.addProperty("Comment", "");
            summary.addProperty("AssessStatus", 2);
            summary.addProperty("AssessScore", 0);
            summary.addProperty("Opinion", "");
            st.table("internSummaries").add(summary);
        } else if (summary.get("AuditStatus").getAsInt() != 0) {
            c.fail("实习总结已审核，不能修改");
            return;
        }
        summary.addProperty("Summary", Store.text(obj, "Summary"));
        summary.add("Imgs", c.uploads());
        c.ok(null);
    }

    private void myScore(Call c) {
        Store st = c.store();
        String student = c.param("StudentID");
        JsonObject summary = st.first("internSummaries", "StudentID", student);
        JsonObject bean = new JsonObject();
        bean.addProperty("SignCount", clockIns(st, student).size());
        bean.addProperty("WeekScore", average(st, student, 1));
        bean.addProperty("MonthScore", average(st, student, 2));
        bean.addProperty("Score", summary != null && summary.get("AssessStatus").getAsInt() == 3
                ? summary.get("AssessScore").getAsFloat() : 0);
        c.ok(bean);
    }

    // ---- my interns ----

    private void myInterns(Call c) {
        Store st = c.store();
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject intern : interns(c, c.param("userId"))) {
            JsonObject user = st.first("users", "UserID", Store.text(intern, "StudentID"));
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", Store.text(user, "UserID"));
            bean.addProperty("Name", Store.text(user, "UserName"));
            bean.addProperty("ClassName", Store.text(user, "ClassName"));
            bean.addProperty("Img", Store.text(user, "Img"));
            beans.add(bean);
        }
        c.ok(page(c, beans));
    }

    private void internInfo(Call c) {
        Store st = c.store();
        JsonObject intern = st.first("interns", "StudentID", c.param("ID"));
        if (intern == null) {
            c.fail("该学生不是实习生");
            return;
        }
        JsonObject user = st.first("users", "UserID", Store.text(intern, "StudentID"));
        JsonObject enterprise = st.first("internEnterprises", "EnterpriseID", Store.text(intern, "EnterpriseID"));
        JsonObject bean = new JsonObject();
        bean.addProperty("Img", Store.text(user, "Img"));
        bean.addProperty("Name", Store.text(user, "UserName"));
        bean.addProperty("ClassName", Store.text(user, "ClassName"));
        bean.addProperty("Enterprise", Store.text(enterprise, "EnterpriseName"));
        bean.addProperty("Address", Store.text(enterprise, "Address"));
        bean.addProperty("ContactPerson", Store.text(enterprise, "ContactPerson"));
        bean.addProperty("Phone", Store.text(enterprise, "Phone"));
        bean.addProperty("Teacher", Store.text(st.first("users", "UserID", Store.text(intern, "TeacherID")), "UserName"));
        c.ok(bean);
    }

    /** The teacher's placed interns on a day; clockInState 1 keeps those who have not clocked in. */
    private void clockInList(Call c) {
        Store st = c.store();
        LocalDate day = c.param("clockInDate") == null ? LocalDate.now() : LocalDate.parse(c.param("clockInDate"), LOOSE_DAY);
        boolean missingOnly = "1".equals(c.param("clockInState"));
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject intern : interns(c, c.param("userId"))) {
            String student = Store.text(intern, "StudentID");
            if (placement(st, student) == null) {
                continue;
            }
            JsonObject first = firstClockIn(st, student, day);
            if (missingOnly && first != null) {
                continue;
            }
            JsonObject bean = punchRecord(st, student, first);
            if (first == null) {
                bean.addProperty("ClockInDate", day.format(DAY));
            }
            beans.add(bean);
        }
        c.ok(page(c, beans));
    }

    /** A teacher records today's clock-in of an intern who has none (修改考勤记录). */
    private void editClockIn(Call c) {
        Store st = c.store();
        String student = c.param("StudentID");
        JsonObject intern = st.first("interns", "StudentID", student);
        JsonObject enterprise = placement(st, student);
        if (intern == null || enterprise == null || !Store.same(intern, "TeacherID", c.param("UserID"))) {
            c.fail("该学生不是您的实习生");
            return;
        }
        LocalDateTime at = LocalDateTime.parse(c.param("ClockInDate") + ":00", SECOND);
        if (firstClockIn(st, student, at.toLocalDate()) != null) {
            c.fail("该学生当天已打卡");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("ID", String.valueOf(st.nextId("internClockIns", "ID")));
        row.addProperty("StudentID", student);
        row.addProperty("EnterpriseID", Store.text(enterprise, "EnterpriseID"));
        row.addProperty("Time", at.format(SECOND));
        row.addProperty("UserID", c.param("UserID"));
        row.addProperty("Remark", c.param("Remark", ""));
        st.table("internClockIns").add(row);
        c.ok(null);
    }

    // ---- enterprise return visits ----

    private void visits(Call c) {
        Store st = c.store();
        List<JsonObject> beans = st.where("internVisits", "UserID", c.param("userId")).stream()
                .sorted(Comparator.comparing((JsonObject r) -> Store.text(r, "PatrolDate")).reversed())
                .map(r -> visitBean(st, r, false)).collect(Collectors.toList());
        c.ok(page(c, beans));
    }

    private void visitDetail(Call c) {
        JsonObject visit = c.store().first("internVisits", "ID", c.param("ID"));
        if (visit == null) {
            c.fail("回访记录不存在");
            return;
        }
        c.ok(visitBean(c.store(), visit, true));
    }

    private void addVisit(Call c) {
        Store st = c.store();
        JsonObject body = c.json() != null && c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
        JsonArray students = body.has("Student") && body.get("Student").isJsonArray() ? body.getAsJsonArray("Student") : new JsonArray();
        JsonArray enterprises = body.has("Enterprise") && body.get("Enterprise").isJsonArray() ? body.getAsJsonArray("Enterprise") : new JsonArray();
        if (students.size() == 0 || enterprises.size() == 0) {
            c.fail("请选择学生和企业");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("ID", String.valueOf(st.nextId("internVisits", "ID")));
        row.addProperty("UserID", c.param("UserID"));
        row.add("Student", students);
        row.add("Enterprise", enterprises);
        row.addProperty("PatrolDate", c.param("PatrolDate", LocalDateTime.now().format(SECOND)));
        row.addProperty("Remark", c.param("Remark", ""));
        st.table("internVisits").add(row);
        c.ok(null);
    }

    /** The teacher's interns by class, for the visit's student picker. */
    private void selectStudent(Call c) {
        Store st = c.store();
        String keyword = c.param("keyword", "");
        JsonArray groups = new JsonArray();
        for (JsonObject cls : st.table("classes")) {
            JsonArray users = new JsonArray();
            for (JsonObject intern : st.where("interns", "TeacherID", c.param("userId"))) {
                JsonObject user = st.first("users", "UserID", Store.text(intern, "StudentID"));
                if (Store.same(user, "ClassID", Store.text(cls, "ClassID")) && Store.text(user, "UserName").contains(keyword)) {
                    JsonObject u = new JsonObject();
                    u.addProperty("Id", Store.text(user, "UserID"));
                    u.addProperty("Name", Store.text(user, "UserName"));
                    users.add(u);
                }
            }
            if (users.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("GroupName", Store.text(cls, "ClassName"));
                group.add("Users", users);
                groups.add(group);
            }
        }
        c.ok(groups);
    }

    // ---- summary review (Type 1) and assessment (Type 2) ----

    private void summaries(Call c) {
        c.ok(page(c, summaryRows(c)));
    }

    /**
     * Type 1: Status 0 pending (with the interns who have not written one, 未提交), 1 passed, 2
     * rejected. Type 2 (the interns who have written one): Status 2 not yet assessed, 3 assessed.
     */
    private List<JsonObject> summaryRows(Call c) {
        Store st = c.store();
        int type = c.intParam("Type", 1);
        int status = c.intParam("Status", type == 1 ? 0 : 2);
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject intern : interns(c, c.param("userId"))) {
            String student = Store.text(intern, "StudentID");
            JsonObject summary = st.first("internSummaries", "StudentID", student);
            String text;
            float score;
            if (type == 1) {
                int audit = summary == null ? 0 : summary.get("AuditStatus").getAsInt();
                if (audit != status) {
                    continue;
                }
                text = summary == null ? "未提交" : "已提交";
                score = summary == null ? 0 : summary.get("AuditScore").getAsFloat();
            } else {
                boolean assessed = summary != null && summary.get("AssessStatus").getAsInt() == 3;
                if (summary == null || assessed != (status == 3)) {
                    continue;
                }
                text = assessed ? "已评" : "未评";
                score = assessed ? summary.get("AssessScore").getAsFloat() : 0;
            }
            JsonObject user = st.first("users", "UserID", student);
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", student);
            bean.addProperty("Name", Store.text(user, "UserName"));
            bean.addProperty("ClassName", Store.text(user, "ClassName"));
            bean.addProperty("Img", Store.text(user, "Img"));
            bean.addProperty("Score", score);
            bean.addProperty("Status", text);
            beans.add(bean);
        }
        return beans;
    }

    private void summaryDetail(Call c) {
        Store st = c.store();
        int type = c.intParam("Type", 1);
        String student = c.param("ID");
        JsonObject summary = st.first("internSummaries", "StudentID", student);
        if (summary == null) {
            c.fail("该学生还没有提交实习总结");
            return;
        }
        List<String> open = summaryRows(c).stream().filter(b -> !"未提交".equals(Store.text(b, "Status")))
                .map(b -> Store.text(b, "ID")).collect(Collectors.toList());
        int at = open.indexOf(student);
        JsonObject bean = new JsonObject();
        bean.addProperty("ID", student);
        bean.addProperty("StudentName", Store.text(st.first("users", "UserID", student), "UserName"));
        bean.addProperty("Summary", Store.text(summary, "Summary"));
        bean.add("Imgs", summary.get("Imgs"));
        bean.addProperty("CheckIn", clockIns(st, student).size());
        bean.addProperty("WeekAVGScore", average(st, student, 1));
        bean.addProperty("MonthAVGScore", average(st, student, 2));
        bean.addProperty("Score", summary.get(type == 1 ? "AuditScore" : "AssessScore").getAsFloat());
        bean.addProperty("Opinion", Store.text(summary, "Opinion"));
        bean.addProperty("Comment", Store.text(summary, "Comment"));
        bean.addProperty("NextID", at >= 0 && at + 1 < open.size() ? open.get(at + 1) : "");
        c.ok(bean);
    }

    /** Status 1 passes, 0 rejects (Type 1) or fails (Type 2). */
    private void summaryAudit(Call c) {
        Store st = c.store();
        String student = c.param("ID");
        JsonObject intern = st.first("interns", "StudentID", student);
        JsonObject summary = st.first("internSummaries", "StudentID", student);
        if (intern == null || !Store.same(intern, "TeacherID", c.param("UserID"))) {
            c.fail("该学生不是您的实习生");
            return;
        }
        if (summary == null) {
            c.fail("该学生还没有提交实习总结");
            return;
        }
        float score = Float.parseFloat(c.param("Score", "0"));
        boolean pass = "1".equals(c.param("Status"));
        if ("2".equals(c.param("Type"))) {
            summary.addProperty("AssessStatus", 3);
            summary.addProperty("AssessScore", score);
            summary.addProperty("AssessPass", pass);
            summary.addProperty("Opinion", c.param("Opinion", ""));
        } else {
            summary.addProperty("AuditStatus", pass ? 1 : 2);
            summary.addProperty("AuditScore", score);
            summary.addProperty("Comment", c.param("Opinion", ""));
        }
        c.ok(null);
    }

    /** Final grades: the assessment's score. */
    private void scores(Call c) {
        Store st = c.store();
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject intern : interns(c, c.param("userId"))) {
            String student = Store.text(intern, "StudentID");
            JsonObject summary = st.first("internSummaries", "StudentID", student);
            boolean assessed = summary != null && summary.get("AssessStatus").getAsInt() == 3;
            JsonObject user = st.first("users", "UserID", student);
            JsonObject bean = new JsonObject();
            bean.addProperty("ID", student);
            bean.addProperty("Name", Store.text(user, "UserName"));
            bean.addProperty("ClassName", Store.text(user, "ClassName"));
            bean.addProperty("Img", Store.text(user, "Img"));
            bean.addProperty("Score", assessed ? summary.get("AssessScore").getAsFloat() : 0);
            bean.addProperty("Status", assessed ? "已评" : "未评");
            beans.add(bean);
        }
        c.ok(page(c, beans));
    }

    // ---- weekly and monthly reports ----

    private void reports(Call c) {
        Store st = c.store();
        int type = c.intParam("ReportType", 1);
        List<JsonObject> beans = st.where("internReports", r -> Store.same(r, "StudentID", c.param("StudentID"))
                && Store.same(r, "ReportType", type)).stream()
                .sorted(Comparator.comparing((JsonObject r) -> r.get("ReportNo").getAsInt()).reversed()).map(r -> {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("ReportID", Store.text(r, "ReportID"));
                    bean.addProperty("Title", Store.text(r, "Title"));
                    bean.addProperty("ReportNo", "第" + Store.text(r, "ReportNo") + (type == 1 ? "周" : "月"));
                    bean.addProperty("Status", Store.text(r, "Status"));
                    bean.addProperty("Summary", Store.text(r, "Summary"));
                    bean.addProperty("Time", Store.text(r, "Time"));
                    return bean;
                }).collect(Collectors.toList());
        c.ok(page(c, beans));
    }

    /** The weeks or months of the internship up to now; Status 1 marks the current one. */
    private void periods(Call c) {
        int type = c.intParam("ReportType", 1);
        int current = currentPeriod(c.store(), c.param("SchoolID"), type);
        JsonArray list = new JsonArray();
        for (int n = 1; n <= current; n++) {
            JsonObject bean = new JsonObject();
            bean.addProperty("ReportNo", n);
            bean.addProperty("Status", n == current ? 1 : 0);
            list.add(bean);
        }
        c.ok(list);
    }

    private void saveReport(Call c) {
        Store st = c.store();
        JsonObject obj = c.jsonObject("obj");
        String author = Store.text(obj, "StudentID");
        int type = obj.get("ReportType").getAsInt();
        int no = obj.get("ReportNo").getAsInt();
        if (type != 1 && type != 2 || no < 1 || no > currentPeriod(st, Store.text(obj, "SchoolID"), type)) {
            c.fail(type == 2 ? "请选择月份" : "请选择周次");
            return;
        }
        JsonObject report = null;
        if (!Store.text(obj, "ReportID").isEmpty()) {
            report = st.first("internReports", "ReportID", Store.text(obj, "ReportID"));
            if (report == null || !Store.same(report, "StudentID", author)) {
                c.fail("报告不存在");
                return;
            }
            if (!Store.same(report, "Status", "未审核")) {
                c.fail("报告已审核，不能修改");
                return;
            }
        } else if (st.first("internReports", r -> Store.same(r, "StudentID", author) && Store.same(r, "ReportType", type)
                && Store.same(r, "ReportNo", no)) != null) {
            c.fail("第" + no + (type == 1 ? "周的周报" : "月的月报") + "已提交");
            return;
        } else {
            report = new JsonObject();
            report.addProperty("ReportID", String.valueOf(st.nextId("internReports", "ReportID")));
            report.addProperty("StudentID", author);
            report.addProperty("UserType", obj.get("UserType").getAsInt());
            report.addProperty("ReportType", type);
            report.addProperty("Status", "未审核");
            report.addProperty("Score", 0);
            report.addProperty("TeacherOpinion", "");
            report.addProperty("EnterpriseOpinion", "");
            report.addProperty("EmploymentOpinion", "");
            st.table("internReports").add(report);
        }
        report.addProperty("ReportNo", no);
        report.addProperty("Title", Store.text(obj, "Title"));
        report.addProperty("Summary", Store.text(obj, "Summary"));
        report.add("Imgs", c.uploads());
        report.addProperty("Time", LocalDateTime.now().format(SECOND));
        c.ok(null);
    }

    private void reportDetail(Call c) {
        JsonObject report = c.store().first("internReports", "ReportID", c.param("ReportID"));
        if (report == null) {
            c.fail("报告不存在");
            return;
        }
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"ReportID", "ReportNo", "Title", "Status", "Summary", "TeacherOpinion",
                "EnterpriseOpinion", "EmploymentOpinion"}) {
            bean.addProperty(field, Store.text(report, field));
        }
        bean.add("Imgs", report.get("Imgs"));
        bean.add("Score", report.get("Score"));
        c.ok(bean);
    }

    private void auditList(Call c) {
        c.ok(page(c, auditRows(c)));
    }

    /**
     * Status 1 submitted (已提交), 2 reviewed (已批阅): the interns' reports of the week (Week 0: of
     * every week); Status 0 (未提交): the interns without a report of the week (Week 0: the current one).
     */
    private List<JsonObject> auditRows(Call c) {
        Store st = c.store();
        int type = c.intParam("ReportType", 1);
        int week = c.intParam("Week", 0);
        int status = c.intParam("Status", 1);
        List<JsonObject> beans = new ArrayList<>();
        for (JsonObject intern : st.where("interns", "TeacherID", c.param("UserID"))) {
            String student = Store.text(intern, "StudentID");
            JsonObject user = st.first("users", "UserID", student);
            if (status == 0) {
                int no = week > 0 ? week : currentPeriod(st, Store.text(user, "SchoolID"), type);
                if (report(st, student, type, no) == null) {
                    JsonObject bean = auditBean(user, student, "未提交");
                    bean.addProperty("Score", 0);
                    bean.addProperty("Time", "");
                    beans.add(bean);
                }
                continue;
            }
            st.where("internReports", r -> Store.same(r, "StudentID", student) && Store.same(r, "ReportType", type)
                    && (week == 0 || Store.same(r, "ReportNo", week))
                    && Store.same(r, "Status", status == 2 ? "已审核" : "未审核")).stream()
                    .sorted(Comparator.comparing((JsonObject r) -> r.get("ReportNo").getAsInt())).forEach(r -> {
                        JsonObject bean = auditBean(user, Store.text(r, "ReportID"), status == 2 ? "已批阅" : "已提交");
                        bean.add("Score", r.get("Score"));
                        bean.addProperty("Time", Store.text(r, "Time"));
                        beans.add(bean);
                    });
        }
        return beans;
    }

    private void auditDetail(Call c) {
        Store st = c.store();
        JsonObject report = st.first("internReports", "ReportID", c.param("ID"));
        if (report == null) {
            c.fail("报告不存在");
            return;
        }
        List<String> ids = auditRows(c).stream().map(b -> Store.text(b, "ID")).collect(Collectors.toList());
        int at = ids.indexOf(Store.text(report, "ReportID"));
        JsonObject bean = new JsonObject();
        bean.addProperty("ID", Store.text(report, "ReportID"));
        bean.addProperty("StudentName", Store.text(st.first("users", "UserID", Store.text(report, "StudentID")), "UserName"));
        bean.addProperty("Title", Store.text(report, "Title"));
        bean.addProperty("Summary", Store.text(report, "Summary"));
        bean.add("Imgs", report.get("Imgs"));
        bean.add("Score", report.get("Score"));
        bean.addProperty("TeacherOpinion", Store.text(report, "TeacherOpinion"));
        bean.addProperty("NextID", at >= 0 && at + 1 < ids.size() ? ids.get(at + 1) : "");
        c.ok(bean);
    }

    /** The report is reviewed whether it passes (Status 1) or not (0). */
    private void audit(Call c) {
        Store st = c.store();
        JsonObject report = st.first("internReports", "ReportID", c.param("ReportID"));
        JsonObject intern = report == null ? null : st.first("interns", "StudentID", Store.text(report, "StudentID"));
        if (intern == null || !Store.same(intern, "TeacherID", c.param("UserID"))) {
            c.fail("不能批阅该报告");
            return;
        }
        report.addProperty("Score", Float.parseFloat(c.param("Score", "0")));
        report.addProperty("TeacherOpinion", c.param("Opinion", ""));
        report.addProperty("Passed", "1".equals(c.param("Status")));
        report.addProperty("Status", "已审核");
        c.ok(null);
    }

    // ---- dormitory discipline register ----

    /**
     * The day's violations of a type (the check-item categories are the types; the first when none
     * is given), by student name.
     */
    private void disciplines(Call c) {
        Store st = c.store();
        List<JsonObject> categories = st.table("disciplineCheckItems");
        String type = c.param("type", categories.isEmpty() ? "" : Store.text(categories.get(0), "ID"));
        LocalDate day = LocalDate.parse(c.param("date", LocalDate.now().format(DAY)), LOOSE_DAY);
        String keyword = c.param("keyword", "");
        JsonArray types = new JsonArray();
        categories.forEach(k -> {
            JsonObject t = new JsonObject();
            t.addProperty("ID", Store.text(k, "ID"));
            t.addProperty("Name", Store.text(k, "Name"));
            types.add(t);
        });
        JsonArray list = new JsonArray();
        st.where("disciplines", r -> time(r).toLocalDate().equals(day) && Store.text(r, "StudentName").contains(keyword)
                && checkedItems(st, r).stream().anyMatch(i -> Store.same(i, "CategoryID", type))).forEach(r -> {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("ID", Store.text(r, "ID"));
                    bean.addProperty("Name", Store.text(r, "StudentName"));
                    bean.addProperty("Drom", Store.text(r, "Drom"));
                    bean.addProperty("Date", time(r).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                    bean.addProperty("Msg", checkedItems(st, r).stream().map(i -> Store.text(i, "Name"))
                            .collect(Collectors.joining("、")));
                    list.add(bean);
                });
        JsonObject data = new JsonObject();
        data.add("Types", types);
        data.add("List", list);
        c.ok(data);
    }

    /** A violation with the check-item tree, the category of TypeID (or any) and the items marked Selected. */
    private void disciplineDetail(Call c) {
        Store st = c.store();
        JsonObject record = st.first("disciplines", "ID", c.param("id"));
        if (record == null) {
            c.fail("记录不存在");
            return;
        }
        String type = c.param("TypeID", "");
        List<String> checked = checkedItems(st, record).stream().map(i -> Store.text(i, "ID")).collect(Collectors.toList());
        JsonArray tree = new JsonArray();
        for (JsonObject category : Store.copy(st.table("disciplineCheckItems"))) {
            boolean any = false;
            for (JsonElement item : category.getAsJsonArray("Children")) {
                boolean selected = checked.contains(Store.text(item.getAsJsonObject(), "ID"));
                item.getAsJsonObject().addProperty("Selected", selected);
                any |= selected;
            }
            category.addProperty("Selected", any && (type.isEmpty() || Store.same(category, "ID", type)));
            tree.add(category);
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("StudentName", Store.text(record, "StudentName"));
        bean.add("CheckItems", tree);
        bean.addProperty("Remark", Store.text(record, "Remark"));
        bean.add("Imgs", record.has("Imgs") ? record.get("Imgs") : new JsonArray());
        c.ok(bean);
    }

    /** The record's checked items, each with the ID of its category as CategoryID. */
    private static List<JsonObject> checkedItems(Store st, JsonObject record) {
        List<String> ids = new ArrayList<>();
        record.getAsJsonArray("CheckItemIDs").forEach(e -> ids.add(e.getAsString()));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject category : st.table("disciplineCheckItems")) {
            for (JsonElement item : category.getAsJsonArray("Children")) {
                if (ids.contains(Store.text(item.getAsJsonObject(), "ID"))) {
                    JsonObject copy = item.getAsJsonObject().deepCopy();
                    copy.addProperty("CategoryID", Store.text(category, "ID"));
                    items.add(copy);
                }
            }
        }
        return items;
    }

    // ---- helpers ----

    /** The student's enterprise (with its clock-in range) while placed, or null. */
    private static JsonObject placement(Store st, String student) {
        JsonObject intern = st.first("interns", "StudentID", student);
        if (intern == null || !Store.same(intern, "Status", "实习中")) {
            return null;
        }
        JsonObject e = st.first("internEnterprises", "EnterpriseID", Store.text(intern, "EnterpriseID"));
        if (e == null) {
            return null;
        }
        JsonObject bean = enterpriseBean(e);
        bean.add("Latitude", e.get("Latitude"));
        bean.add("Longitude", e.get("Longitude"));
        bean.add("RangeClockIn", e.get("RangeClockIn"));
        return bean;
    }

    private static JsonObject enterpriseBean(JsonObject e) {
        JsonObject bean = new JsonObject();
        bean.addProperty("EnterpriseID", Store.text(e, "EnterpriseID"));
        bean.addProperty("EnterpriseName", Store.text(e, "EnterpriseName"));
        bean.addProperty("Address", Store.text(e, "Address"));
        return bean;
    }

    /** The teacher's interns, filtered by classid and keyword (student name). */
    private static List<JsonObject> interns(Call c, String teacher) {
        Store st = c.store();
        String classId = c.param("classid", "");
        String keyword = c.param("keyword", "");
        return st.where("interns", r -> {
            JsonObject user = st.first("users", "UserID", Store.text(r, "StudentID"));
            return Store.same(r, "TeacherID", teacher) && user != null
                    && (classId.isEmpty() || Store.same(user, "ClassID", classId))
                    && Store.text(user, "UserName").contains(keyword);
        });
    }

    private static List<JsonObject> clockIns(Store st, String student) {
        return st.where("internClockIns", "StudentID", student);
    }

    private static JsonObject firstClockIn(Store st, String student, LocalDate day) {
        return clockIns(st, student).stream().filter(r -> time(r).toLocalDate().equals(day))
                .min(Comparator.comparing(InternArea::time)).orElse(null);
    }

    private static JsonObject punchRecord(Store st, String student, JsonObject clockIn) {
        JsonObject user = st.first("users", "UserID", student);
        JsonObject enterprise = st.first("internEnterprises", "EnterpriseID", clockIn != null
                ? Store.text(clockIn, "EnterpriseID") : Store.text(st.first("interns", "StudentID", student), "EnterpriseID"));
        JsonObject bean = new JsonObject();
        bean.addProperty("StudentID", student);
        bean.addProperty("StudentName", Store.text(user, "UserName"));
        bean.addProperty("ClassName", Store.text(user, "ClassName"));
        bean.addProperty("AvatarUrl", Store.text(user, "Img"));
        bean.addProperty("EnterpriseName", Store.text(enterprise, "EnterpriseName"));
        bean.addProperty("Address", Store.text(enterprise, "Address"));
        bean.addProperty("ClockInState", clockIn != null);
        if (clockIn != null) {
            bean.addProperty("ClockInDate", time(clockIn).format(SECOND));
        }
        return bean;
    }

    /** A record's time: Time, or DaysAgo days before today at At. */
    private static LocalDateTime time(JsonObject row) {
        if (row.has("Time")) {
            return LocalDateTime.parse(Store.text(row, "Time"), SECOND);
        }
        return LocalDate.now().minusDays(row.get("DaysAgo").getAsLong()).atTime(LocalTime.parse(Store.text(row, "At")));
    }

    /** Average score of the student's reviewed reports of the type (0 without any). */
    private static float average(Store st, String student, int type) {
        return (float) st.where("internReports", r -> Store.same(r, "StudentID", student) && Store.same(r, "ReportType", type)
                && Store.same(r, "Status", "已审核")).stream().mapToDouble(r -> r.get("Score").getAsDouble()).average().orElse(0);
    }

    private static JsonObject report(Store st, String author, int type, int no) {
        return st.first("internReports", r -> Store.same(r, "StudentID", author) && Store.same(r, "ReportType", type)
                && Store.same(r, "ReportNo", no));
    }

    /** The number of the current week (type 1) or month (type 2) of the school's internship, at least 1. */
    private static int currentPeriod(Store st, String school, int type) {
        JsonObject term = st.first("internTerms", "SchoolID", school);
        LocalDate start = term == null ? LocalDate.now() : LocalDate.parse(Store.text(term, "StartDate"), DAY);
        long n = type == 2 ? ChronoUnit.MONTHS.between(start.withDayOfMonth(1), LocalDate.now().withDayOfMonth(1))
                : ChronoUnit.DAYS.between(start, LocalDate.now()) / 7;
        return (int) Math.max(1, n + 1);
    }

    private static JsonObject auditBean(JsonObject user, String id, String status) {
        JsonObject bean = new JsonObject();
        bean.addProperty("ID", id);
        bean.addProperty("Name", Store.text(user, "UserName"));
        bean.addProperty("ClassName", Store.text(user, "ClassName"));
        bean.addProperty("Status", status);
        return bean;
    }

    private static JsonObject visitBean(Store st, JsonObject visit, boolean detail) {
        JsonObject bean = new JsonObject();
        if (!detail) {
            bean.addProperty("ID", Store.text(visit, "ID"));
        }
        bean.addProperty("Student", names(st, visit.getAsJsonArray("Student"), "users", "UserID", "UserName"));
        bean.addProperty("Enterprise", names(st, visit.getAsJsonArray("Enterprise"), "internEnterprises", "EnterpriseID", "EnterpriseName"));
        bean.addProperty("PatrolDate", Store.text(visit, "PatrolDate"));
        if (detail) {
            bean.addProperty("Remark", Store.text(visit, "Remark"));
        }
        return bean;
    }

    private static String names(Store st, JsonArray ids, String table, String idField, String nameField) {
        List<String> names = new ArrayList<>();
        ids.forEach(id -> names.add(Store.text(st.first(table, idField, id.getAsString()), nameField)));
        return String.join(" ", names);
    }

    /** A page of the list: pageindex counts from 0, pagesize rows each. */
    private static List<JsonObject> page(Call c, List<JsonObject> rows) {
        int size = Math.max(1, c.intParam("pagesize", 20));
        int from = c.intParam("pageindex", 0) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }
}
