/*
 * Part of the backend stand-in: the scores area. Score/* (my scores, teacher and head-teacher
 * queries, analysis) works on score_records: per student, semester, course and part (理论, 实践)
 * a proportion and the stage scores; a part's score is the mean of its stages, a course total the
 * parts weighted by proportion. score/* (the older sports module) works on sport_scores and
 * sport_makeups. Every average, band, rank and statistic is computed here from those records.
 */
package com.cyvevel.standin.areas;

import com.cyvevel.standin.Area;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Call;
import com.cyvevel.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScoreArea implements Area {

    private static final String[] BANDS = {"优秀", "良好", "合格", "不合格"};
    private static final int[][] BAND_LIMITS = {{90, 100}, {80, 89}, {60, 79}, {0, 59}};

    @Override
    public void register(BackendStandIn s) {
        s.api("Score/GetScoreSemesterList", this::semesterList);
        s.api("Score/GetMyScore", this::myScore);
        s.api("Score/GetMySingleScore", this::mySingleScore);
        s.api("score/GetSearchContent", this::searchContent);
        s.api("Score/GetSubsectionList", this::subsectionList);
        s.api("Score/GetRkDetail", this::rkDetail);
        s.api("Score/GetHeadTeacherScoreAnalysis", this::headTeacherAnalysis);
        s.api("score/myscore", this::sportMyScore);
        s.api("score/mymakeupscore", this::sportMyMakeUp);
        s.api("score/TeacherQuery", this::sportTeacherQuery);
        s.api("score/TeachingClassScoreQuery", this::sportTeachingClassScores);
        s.api("score/TeachingClassScoreStatistics", this::sportTeachingClassStatistics);
        s.api("score/TeachingClassMakeUpScoreQuery", this::sportTeachingClassMakeUps);
        s.api("score/ClassScoreQuery", this::sportClassScores);
        s.api("score/ClassMakeUpScoreQuery", this::sportClassMakeUps);
    }

    // ---- Score/*: my scores ----

    private void semesterList(Call call) {
        String student = call.param("StudentID");
        Set<String> ids = new LinkedHashSet<>();
        call.store().where("score_records", "StudentID", student).forEach(r -> ids.add(Store.text(r, "SemesterID")));
        List<JsonObject> semesters = call.store().where("score_semesters", r -> ids.contains(Store.text(r, "SemesterID")));
        semesters.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "BeginDate")).reversed());
        call.ok(Store.array(semesters));
    }

    private void myScore(Call call) {
        Store store = call.store();
        String student = call.param("StudentID");
        JsonObject user = store.first("users", "UserID", student);
        if (user == null) {
            call.fail("学生不存在");
            return;
        }
        String semester = call.param("SemesterID", currentSemester(store));
        JsonArray list = new JsonArray();
        for (JsonObject course : store.table("score_courses")) {
            Double total = total(store, student, semester, Store.text(course, "CourseID"));
            if (total != null) {
                JsonObject row = new JsonObject();
                row.addProperty("CourseID", Store.text(course, "CourseID"));
                row.addProperty("CourseName", Store.text(course, "CourseName"));
                row.addProperty("TotalScore", round(total));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("StudentName", Store.text(user, "UserName"));
        data.addProperty("CalssName", Store.text(user, "ClassName"));
        data.addProperty("Imageurl", Store.text(user, "Avatar"));
        data.addProperty("SemesterID", semester);
        data.add("MyScoreList", list);
        call.ok(data);
    }

    private void mySingleScore(Call call) {
        List<JsonObject> parts = records(call.store(), call.param("StudentID"), call.param("SemesterID"), call.param("CourseID"));
        if (parts.isEmpty()) {
            call.fail("暂无该课程成绩");
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject part : parts) {
            JsonObject row = new JsonObject();
            row.addProperty("Name", Store.text(part, "Part"));
            row.addProperty("Proportion", part.get("Proportion").getAsInt());
            row.addProperty("Score", text(partScore(part)));
            JsonArray stages = new JsonArray();
            JsonArray values = part.getAsJsonArray("Stages");
            for (int i = 0; i < values.size(); i++) {
                JsonObject stage = new JsonObject();
                stage.addProperty("ScoreName", stageName(i));
                stage.addProperty("stageScore", text(values.get(i).getAsDouble()));
                stages.add(stage);
            }
            row.add("StageList", stages);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("ReturnList", list);
        call.ok(data);
    }

    // ---- Score/*: teacher and head-teacher queries ----

    private void searchContent(Call call) {
        Store store = call.store();
        String user = call.param("userID");
        String current = currentSemester(store);
        JsonObject data = new JsonObject();
        data.addProperty("SemesterID", current);
        JsonArray semesters = new JsonArray();
        if ("2".equals(call.param("type"))) {
            List<JsonObject> classes = store.where("classes", "HeadTeacherID", user);
            if (classes.isEmpty()) {
                call.fail("您不是班主任");
                return;
            }
            for (JsonObject semester : semestersNewestFirst(store)) {
                semesters.add(pick(semester, "SemesterID", "XqName"));
            }
            JsonArray classList = new JsonArray();
            for (JsonObject c : classes) {
                JsonObject item = new JsonObject();
                item.addProperty("ZuheID", Store.text(c, "ClassID"));
                item.addProperty("TeachingClassName", Store.text(c, "ClassName"));
                classList.add(item);
            }
            data.addProperty("ZuheID", Store.text(classes.get(0), "ClassID"));
            data.add("ClassList", classList);
        } else {
            String firstCurrent = null;
            for (JsonObject semester : semestersNewestFirst(store)) {
                String id = Store.text(semester, "SemesterID");
                JsonArray classList = new JsonArray();
                for (JsonObject tc : store.where("score_teaching_classes", r -> Store.same(r, "TeacherID", user) && Store.same(r, "SemesterID", id))) {
                    classList.add(pick(tc, "ZuheID", "TeachingClassName"));
                    if (firstCurrent == null && id.equals(current)) {
                        firstCurrent = Store.text(tc, "ZuheID");
                    }
                }
                if (classList.size() > 0) {
                    JsonObject item = pick(semester, "SemesterID", "XqName");
                    item.add("ClassList", classList);
                    semesters.add(item);
                }
            }
            data.addProperty("ZuheID", firstCurrent);
        }
        data.add("semesterList", semesters);
        call.ok(data);
    }

    private void subsectionList(Call call) {
        Store store = call.store();
        String user = call.param("UserID");
        String wantedSemester = call.param("SemesterID", currentSemester(store));
        String semester = wantedSemester;
        String course = call.param("CourseID");
        String groupId;
        String groupName;
        List<String> students = new ArrayList<>();
        if ("2".equals(call.param("type"))) {
            JsonObject c = call.param("ClassID") != null ? store.first("classes", "ClassID", call.param("ClassID"))
                    : store.first("classes", "HeadTeacherID", user);
            if (c == null) {
                call.fail("没有可查询的班级");
                return;
            }
            groupId = Store.text(c, "ClassID");
            groupName = Store.text(c, "ClassName");
            for (JsonObject u : store.where("users", r -> Store.same(r, "ClassID", groupId) && Store.same(r, "UserType", "2"))) {
                students.add(Store.text(u, "UserID"));
            }
        } else {
            String wanted = call.param("TeachingClassID");
            JsonObject tc = store.first("score_teaching_classes", r -> wanted != null ? Store.same(r, "ZuheID", wanted)
                    : Store.same(r, "TeacherID", user) && Store.same(r, "SemesterID", wantedSemester));
            if (tc == null) {
                call.fail("没有可查询的教学班");
                return;
            }
            groupId = Store.text(tc, "ZuheID");
            groupName = Store.text(tc, "TeachingClassName");
            semester = Store.text(tc, "SemesterID");
            course = Store.text(tc, "CourseID");
            tc.getAsJsonArray("StudentIDs").forEach(e -> students.add(e.getAsString()));
        }
        Map<String, Double> totals = new LinkedHashMap<>();
        for (String student : students) {
            Double t = course != null ? total(store, student, semester, course) : overall(store, student, semester);
            if (t != null) {
                totals.put(student, round(t));
            }
        }
        double max = totals.values().stream().mapToDouble(d -> d).max().orElse(0);
        double min = totals.values().stream().mapToDouble(d -> d).min().orElse(0);
        double avg = round(totals.values().stream().mapToDouble(d -> d).average().orElse(0));
        JsonArray bands = new JsonArray();
        for (int b = 0; b < BANDS.length; b++) {
            JsonArray list = new JsonArray();
            List<Map.Entry<String, Double>> inBand = new ArrayList<>();
            for (Map.Entry<String, Double> e : totals.entrySet()) {
                if (band(e.getValue()) == b) {
                    inBand.add(e);
                }
            }
            inBand.sort(Map.Entry.<String, Double>comparingByValue().reversed());
            for (Map.Entry<String, Double> e : inBand) {
                JsonObject user1 = store.first("users", "UserID", e.getKey());
                JsonObject row = new JsonObject();
                row.addProperty("StudentID", e.getKey());
                row.addProperty("StudentNo", e.getKey());
                row.addProperty("Name", Store.text(user1, "UserName"));
                row.addProperty("TotalScore", text(e.getValue()));
                row.addProperty("AvgScore", text(avg));
                row.addProperty("HighestScore", text(max));
                row.addProperty("MinimumScore", text(min));
                row.addProperty("SemesterID", semester);
                row.addProperty("TeachingClassID", groupId);
                row.addProperty("CourseID", course);
                list.add(row);
            }
            JsonObject band = new JsonObject();
            band.addProperty("LevelName", BANDS[b]);
            band.addProperty("Count", inBand.size());
            band.addProperty("Proportionality", totals.isEmpty() ? 0f : (float) inBand.size() / totals.size());
            band.addProperty("UpperScore", BAND_LIMITS[b][1]);
            band.addProperty("LowerScore", BAND_LIMITS[b][0]);
            band.add("StudentScoreList", list);
            bands.add(band);
        }
        JsonObject data = new JsonObject();
        data.addProperty("SemesterID", semester);
        data.addProperty("TeachingClassID", groupId);
        data.addProperty("ClassName", groupName);
        data.addProperty("TotalCount", totals.size());
        data.addProperty("MaxScore", text(max));
        data.addProperty("MinScore", text(min));
        data.addProperty("AvgScore", text(avg));
        data.add("ClassScorePropList", bands);
        call.ok(data);
    }

    private void rkDetail(Call call) {
        Store store = call.store();
        String student = call.param("StudentID");
        String semester = call.param("SemesterID", currentSemester(store));
        String course = call.param("CourseID");
        if (call.param("TeachingClassID") != null) {
            JsonObject tc = store.first("score_teaching_classes", "ZuheID", call.param("TeachingClassID"));
            if (tc != null) {
                course = Store.text(tc, "CourseID");
                semester = Store.text(tc, "SemesterID");
            }
        }
        if (student == null || course == null) {
            call.fail("缺少学生或课程");
            return;
        }
        JsonArray stages = new JsonArray();
        List<Double> stageScores = stageScores(store, student, semester, course);
        for (int i = 0; i < stageScores.size(); i++) {
            JsonObject row = new JsonObject();
            row.addProperty("Xaxis", round(stageScores.get(i)));
            row.addProperty("Yaxis", stageName(i));
            stages.add(row);
        }
        JsonArray subjects = new JsonArray();
        for (JsonObject c : store.table("score_courses")) {
            Double total = total(store, student, semester, Store.text(c, "CourseID"));
            if (total != null) {
                JsonObject row = new JsonObject();
                row.addProperty("Xaxis", Store.text(c, "CourseName"));
                row.addProperty("Yaxis", round(total));
                subjects.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("StageScoreList", stages);
        data.add("SubjectScoreList", subjects);
        call.ok(data);
    }

    private void headTeacherAnalysis(Call call) {
        Store store = call.store();
        String user = call.param("UserID");
        String semester = call.param("SemesterID", currentSemester(store));
        JsonObject c = call.param("ClassID") != null ? store.first("classes", "ClassID", call.param("ClassID"))
                : store.first("classes", "HeadTeacherID", user);
        if (c == null) {
            call.fail("您不是班主任");
            return;
        }
        String classId = Store.text(c, "ClassID");
        List<String> students = new ArrayList<>();
        store.where("users", r -> Store.same(r, "ClassID", classId) && Store.same(r, "UserType", "2"))
                .forEach(u -> students.add(Store.text(u, "UserID")));
        JsonArray courses = new JsonArray();
        JsonArray all = new JsonArray();
        String only = call.param("CourseID");
        for (JsonObject course : store.table("score_courses")) {
            String id = Store.text(course, "CourseID");
            List<Double> totals = new ArrayList<>();
            List<List<Double>> byStage = new ArrayList<>();
            for (String student : students) {
                Double t = total(store, student, semester, id);
                if (t != null) {
                    totals.add(t);
                    List<Double> stages = stageScores(store, student, semester, id);
                    for (int i = 0; i < stages.size(); i++) {
                        if (byStage.size() <= i) {
                            byStage.add(new ArrayList<>());
                        }
                        byStage.get(i).add(stages.get(i));
                    }
                }
            }
            if (totals.isEmpty()) {
                continue;
            }
            all.add(analysis(Store.text(course, "CourseName"), totals));
            if (only != null && !only.equals(id)) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (int i = 0; i < byStage.size(); i++) {
                items.add(analysis(stageName(i), byStage.get(i)));
            }
            courses.add(courseItem(id, Store.text(course, "CourseName"), items));
        }
        JsonArray list = new JsonArray();
        list.add(courseItem("", "全部", all));
        list.addAll(courses);
        JsonObject data = new JsonObject();
        data.addProperty("SemesterID", semester);
        data.addProperty("ClassID", classId);
        data.add("CourseList", list);
        call.ok(data);
    }

    private static JsonObject analysis(String name, List<Double> scores) {
        JsonObject item = new JsonObject();
        item.addProperty("CourseName", name);
        item.addProperty("AvgScore", round(scores.stream().mapToDouble(d -> d).average().orElse(0)));
        item.addProperty("HighScore", round(scores.stream().mapToDouble(d -> d).max().orElse(0)));
        item.addProperty("Ratio", (float) scores.stream().filter(d -> d >= 60).count() / scores.size());
        return item;
    }

    private static JsonObject courseItem(String id, String name, JsonArray items) {
        JsonObject course = new JsonObject();
        course.addProperty("CourseID", id);
        course.addProperty("CourseName", name);
        course.add("ScoreAnalysisList", items);
        return course;
    }

    // ---- score/*: the older sports module ----

    private void sportMyScore(Call call) {
        Store store = call.store();
        String student = call.param("userID");
        String semester = call.param("SemesterID", currentSemester(store));
        JsonArray courses = new JsonArray();
        double sum = 0;
        for (JsonObject r : store.where("sport_scores", r -> Store.same(r, "StudentID", student) && Store.same(r, "SemesterID", semester))) {
            JsonObject row = pick(r, "Course", "UsualScore", "MidtermScore", "FinalScore", "PracticeScore",
                    "MidtermScoreIsMakeUp", "FinalScoreIsMakeUp");
            double composite = round(0.2 * num(r, "UsualScore") + 0.2 * num(r, "MidtermScore")
                    + 0.4 * num(r, "FinalScore") + 0.2 * num(r, "PracticeScore"));
            row.addProperty("CompositeScore", composite);
            sum += composite;
            courses.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("Semester", applicationSemesters(store));
        data.add("CourseScore", courses);
        data.addProperty("SumScore", round(sum));
        data.addProperty("AvgScore", courses.size() == 0 ? 0 : round(sum / courses.size()));
        call.ok(data);
    }

    private void sportMyMakeUp(Call call) {
        Store store = call.store();
        String student = call.param("userID");
        String semester = call.param("SemesterID", currentSemester(store));
        String type = call.param("Type", "1");
        JsonArray courses = new JsonArray();
        boolean passed = true;
        for (JsonObject m : makeUps(store, semester, type, r -> Store.same(r, "StudentID", student))) {
            courses.add(makeUpResult(m));
            passed &= lastPassed(m);
        }
        JsonObject data = new JsonObject();
        data.add("Semester", applicationSemesters(store));
        data.add("CourseScore", courses);
        data.addProperty("Result", courses.size() == 0 ? "无补考" : passed ? "通过" : "未通过");
        call.ok(data);
    }

    private void sportTeacherQuery(Call call) {
        Store store = call.store();
        String user = call.param("userID");
        Set<String> ids = new LinkedHashSet<>();
        store.where("sport_scores", "TeacherID", user).forEach(r -> ids.add(Store.text(r, "ClassID")));
        store.where("classes", "HeadTeacherID", user).forEach(r -> ids.add(Store.text(r, "ClassID")));
        JsonArray classes = new JsonArray();
        for (String id : ids) {
            classes.add(pick(store.first("classes", "ClassID", id), "ClassID", "ClassName"));
        }
        JsonArray exams = new JsonArray();
        boolean makeUp = "1".equals(call.param("IsMarkUp"));
        exams.add(makeUp ? "期中补考" : "期中");
        exams.add(makeUp ? "期末补考" : "期末");
        JsonObject data = new JsonObject();
        data.add("Semester", applicationSemesters(store));
        data.add("Class", classes);
        data.add("ExamType", exams);
        call.ok(data);
    }

    private void sportTeachingClassScores(Call call) {
        List<JsonObject> rows = teachingClassRows(call);
        if ("1".equals(call.param("SortType"))) {
            rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("Score").getAsInt()).reversed());
        } else if ("2".equals(call.param("SortType"))) {
            rows.sort(Comparator.comparingInt((JsonObject r) -> r.get("Score").getAsInt()));
        } else if ("3".equals(call.param("SortType"))) {
            rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "StudentNo")));
        }
        call.ok(Store.array(rows));
    }

    private void sportTeachingClassStatistics(Call call) {
        List<JsonObject> rows = teachingClassRows(call);
        JsonArray list = new JsonArray();
        list.add(statistic("参考人数", rows.size() + "人"));
        if (!rows.isEmpty()) {
            list.add(statistic("最高分", rows.stream().mapToInt(r -> r.get("Score").getAsInt()).max().getAsInt() + "分"));
            list.add(statistic("最低分", rows.stream().mapToInt(r -> r.get("Score").getAsInt()).min().getAsInt() + "分"));
            list.add(statistic("平均分", text(round(rows.stream().mapToInt(r -> r.get("Score").getAsInt()).average().getAsDouble())) + "分"));
        }
        for (String grade : new String[]{"优秀", "良好", "及格", "不及格"}) {
            long count = rows.stream().filter(r -> grade.equals(Store.text(r, "ScoreGrade"))).count();
            list.add(statistic(grade, count + "人（" + (rows.isEmpty() ? 0 : Math.round(count * 100.0 / rows.size())) + "%）"));
        }
        call.ok(list);
    }

    /** The students of a teaching class (the class's records of the user's course) in one exam. */
    private List<JsonObject> teachingClassRows(Call call) {
        Store store = call.store();
        boolean mid = call.param("ExamType", "期中").contains("期中");
        String semester = call.param("SemesterID", currentSemester(store));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("sport_scores", r -> Store.same(r, "ClassID", call.param("TeachingClassID"))
                && Store.same(r, "TeacherID", call.param("userID")) && Store.same(r, "SemesterID", semester))) {
            int score = (int) num(r, mid ? "MidtermScore" : "FinalScore");
            JsonObject row = new JsonObject();
            row.addProperty("StudentName", Store.text(call.store().first("users", "UserID", Store.text(r, "StudentID")), "UserName"));
            row.addProperty("StudentNo", Store.text(r, "StudentID"));
            row.addProperty("ExamStatus", num(r, mid ? "MidtermScoreIsMakeUp" : "FinalScoreIsMakeUp") == 1 ? "补考" : "正常");
            row.addProperty("Score", score);
            row.addProperty("ScoreGrade", score >= 90 ? "优秀" : score >= 75 ? "良好" : score >= 60 ? "及格" : "不及格");
            rows.add(row);
        }
        return rows;
    }

    private void sportTeachingClassMakeUps(Call call) {
        Store store = call.store();
        String semester = call.param("SemesterID", currentSemester(store));
        Set<String> keys = new LinkedHashSet<>();
        store.where("sport_scores", r -> Store.same(r, "ClassID", call.param("TeachingClassID"))
                && Store.same(r, "TeacherID", call.param("userID")) && Store.same(r, "SemesterID", semester))
                .forEach(r -> keys.add(Store.text(r, "StudentID") + "/" + Store.text(r, "Course")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : makeUps(store, semester, examType(call), r -> keys.contains(Store.text(r, "StudentID") + "/" + Store.text(r, "Course")))) {
            JsonObject row = student(store, Store.text(m, "StudentID"));
            row.addProperty("Result", lastPassed(m) ? "通过" : "未通过");
            row.add("Scores", m.get("Scores"));
            rows.add(row);
        }
        Comparator<JsonObject> byLast = Comparator.comparingInt(ScoreArea::lastScore);
        sort(rows, call.param("SortType"), byLast.reversed(), byLast);
        call.ok(Store.array(rows));
    }

    private void sportClassScores(Call call) {
        Store store = call.store();
        String semester = call.param("SemesterID", currentSemester(store));
        boolean mid = call.param("ExamType", "期中").contains("期中");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.where("users", r -> Store.same(r, "ClassID", call.param("ClassID")) && Store.same(r, "UserType", "2"))) {
            JsonArray courses = new JsonArray();
            int sum = 0;
            for (JsonObject r : store.where("sport_scores", r -> Store.same(r, "StudentID", Store.text(u, "UserID")) && Store.same(r, "SemesterID", semester))) {
                JsonObject course = new JsonObject();
                course.addProperty("Course", Store.text(r, "Course"));
                course.addProperty("Score", (int) num(r, mid ? "MidtermScore" : "FinalScore"));
                course.addProperty("IsMakeUp", (int) num(r, mid ? "MidtermScoreIsMakeUp" : "FinalScoreIsMakeUp"));
                sum += course.get("Score").getAsInt();
                courses.add(course);
            }
            if (courses.size() > 0) {
                JsonObject row = student(store, Store.text(u, "UserID"));
                row.addProperty("SumScore", sum);
                row.add("CourseScore", courses);
                rows.add(row);
            }
        }
        Comparator<JsonObject> bySum = Comparator.comparingInt(r -> r.get("SumScore").getAsInt());
        sort(rows, call.param("SortType"), bySum.reversed(), bySum);
        call.ok(Store.array(rows));
    }

    private void sportClassMakeUps(Call call) {
        Store store = call.store();
        String semester = call.param("SemesterID", currentSemester(store));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store.where("users", r -> Store.same(r, "ClassID", call.param("ClassID")) && Store.same(r, "UserType", "2"))) {
            JsonArray courses = new JsonArray();
            for (JsonObject m : makeUps(store, semester, examType(call), r -> Store.same(r, "StudentID", Store.text(u, "UserID")))) {
                courses.add(makeUpResult(m));
            }
            if (courses.size() > 0) {
                JsonObject row = student(store, Store.text(u, "UserID"));
                row.add("CourseScore", courses);
                rows.add(row);
            }
        }
        Comparator<JsonObject> byCount = Comparator.comparingInt(r -> r.getAsJsonArray("CourseScore").size());
        sort(rows, call.param("SortType"), byCount.reversed(), byCount);
        call.ok(Store.array(rows));
    }

    /** SortType 1 and 2 order by the given comparators, 3 by student number; none keeps the order. */
    private static void sort(List<JsonObject> rows, String sortType, Comparator<JsonObject> one, Comparator<JsonObject> two) {
        if ("1".equals(sortType)) {
            rows.sort(one);
        } else if ("2".equals(sortType)) {
            rows.sort(two);
        } else if ("3".equals(sortType)) {
            rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "StudentNo")));
        }
    }

    private static String examType(Call call) {
        return call.param("ExamType", "期中").contains("期末") ? "2" : "1";
    }

    private static List<JsonObject> makeUps(Store store, String semester, String type, java.util.function.Predicate<JsonObject> test) {
        return store.where("sport_makeups", r -> Store.same(r, "SemesterID", semester) && Store.same(r, "Type", type) && test.test(r));
    }

    private static JsonObject makeUpResult(JsonObject m) {
        JsonObject row = new JsonObject();
        row.addProperty("Course", Store.text(m, "Course"));
        row.addProperty("Result", lastPassed(m) ? "通过" : "未通过");
        row.add("Scores", m.get("Scores"));
        return row;
    }

    private static int lastScore(JsonObject m) {
        JsonArray scores = m.getAsJsonArray("Scores");
        return scores.size() == 0 ? 0 : scores.get(scores.size() - 1).getAsInt();
    }

    private static boolean lastPassed(JsonObject m) {
        return lastScore(m) >= 60;
    }

    private static JsonObject student(Store store, String id) {
        JsonObject row = new JsonObject();
        row.addProperty("StudentName", Store.text(store.first("users", "UserID", id), "UserName"));
        row.addProperty("StudentNo", id);
        return row;
    }

    private static JsonObject statistic(String name, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("Name", name);
        row.addProperty("Value", value);
        return row;
    }

    private static JsonArray applicationSemesters(Store store) {
        JsonArray list = new JsonArray();
        for (JsonObject s : semestersNewestFirst(store)) {
            JsonObject item = new JsonObject();
            item.addProperty("ID", Store.text(s, "SemesterID"));
            item.addProperty("Name", Store.text(s, "XqName"));
            item.addProperty("IsCurrent", s.get("IsCurrent").getAsBoolean() ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    // ---- computation on score_records ----

    private static String currentSemester(Store store) {
        JsonObject s = store.first("score_semesters", r -> r.get("IsCurrent").getAsBoolean());
        return Store.text(s, "SemesterID");
    }

    private static List<JsonObject> semestersNewestFirst(Store store) {
        List<JsonObject> list = new ArrayList<>(store.table("score_semesters"));
        list.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "BeginDate")).reversed());
        return list;
    }

    private static List<JsonObject> records(Store store, String student, String semester, String course) {
        return store.where("score_records", r -> Store.same(r, "StudentID", student) && Store.same(r, "SemesterID", semester)
                && Store.same(r, "CourseID", course));
    }

    private static double partScore(JsonObject part) {
        double sum = 0;
        JsonArray stages = part.getAsJsonArray("Stages");
        for (JsonElement e : stages) {
            sum += e.getAsDouble();
        }
        return stages.size() == 0 ? 0 : sum / stages.size();
    }

    /** The course total: each part's score weighted by its proportion; null without records. */
    private static Double total(Store store, String student, String semester, String course) {
        List<JsonObject> parts = records(store, student, semester, course);
        if (parts.isEmpty()) {
            return null;
        }
        double total = 0;
        for (JsonObject part : parts) {
            total += partScore(part) * part.get("Proportion").getAsDouble() / 100;
        }
        return total;
    }

    /** The mean of the student's course totals in the semester; null without records. */
    private static Double overall(Store store, String student, String semester) {
        List<Double> totals = new ArrayList<>();
        for (JsonObject c : store.table("score_courses")) {
            Double t = total(store, student, semester, Store.text(c, "CourseID"));
            if (t != null) {
                totals.add(t);
            }
        }
        return totals.isEmpty() ? null : totals.stream().mapToDouble(d -> d).average().getAsDouble();
    }

    /** Stage n's score: the parts' n-th stage weighted by the proportions of the parts that have it. */
    private static List<Double> stageScores(Store store, String student, String semester, String course) {
        List<JsonObject> parts = records(store, student, semester, course);
        List<Double> result = new ArrayList<>();
        for (int i = 0; ; i++) {
            double sum = 0;
            double weight = 0;
            for (JsonObject part : parts) {
                JsonArray stages = part.getAsJsonArray("Stages");
                if (i < stages.size()) {
                    sum += stages.get(i).getAsDouble() * part.get("Proportion").getAsDouble();
                    weight += part.get("Proportion").getAsDouble();
                }
            }
            if (weight == 0) {
                return result;
            }
            result.add(sum / weight);
        }
    }

    private static int band(double total) {
        return total >= 90 ? 0 : total >= 80 ? 1 : total >= 60 ? 2 : 3;
    }

    private static String stageName(int i) {
        return "第" + (i + 1) + "阶段";
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** 94.4 -> "94.4", 90.0 -> "90" */
    private static String text(double value) {
        double r = round(value);
        return r == Math.rint(r) ? String.valueOf((long) r) : String.valueOf(r);
    }

    private static double num(JsonObject r, String field) {
        return r.get(field).getAsDouble();
    }

    private static JsonObject pick(JsonObject from, String... fields) {
        JsonObject to = new JsonObject();
        for (String f : fields) {
            if (from != null && from.has(f)) {
                to.add(f, from.get(f).deepCopy());
            }
        }
        return to;
    }
}
