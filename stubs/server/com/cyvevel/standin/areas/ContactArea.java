/*
 * Part of the backend stand-in (see BackendStandIn): the address book, AddressList/*. People are
 * the users of seed/school.json (teachers grouped by department, students by class); seed/contact.json
 * adds contactProfiles (a user's number, e-mail, dormitory room, guardian's name) and contactPublic
 * (a school's office numbers).
 */
package com.cyvevel.standin.areas;

import com.cyvevel.standin.Area;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Call;
import com.cyvevel.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ContactArea implements Area {

    @Override
    public void register(BackendStandIn s) {
        s.api("AddressList/Teacher", this::teachers);
        s.api("AddressList/Student", this::students);
        s.api("AddressList/Public", c -> c.ok(Store.array(c.store().where("contactPublic", "SchoolID", c.param("SchoolID"))
                .stream().map(p -> pick(p, "Name", "Phone")).collect(Collectors.toList()))));
        s.api("AddressList/TeacherDetail", this::teacherDetail);
        s.api("AddressList/StudentDetail", this::studentDetail);
    }

    /** The teachers of the user's school, a group per department. */
    private void teachers(Call c) {
        JsonObject user = c.store().first("users", "UserID", c.param("userId"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        List<JsonObject> teachers = c.store().where("users", u -> Store.same(u, "UserType", "1")
                && Store.same(u, "SchoolID", Store.text(user, "SchoolID")));
        teachers.sort(Comparator.comparing(u -> Store.text(u, "DepartmentID")));
        c.ok(groups(teachers, "DepartmentName"));
    }

    /** A teacher's: the students of the classes he heads; a student's: his classmates. A group per class. */
    private void students(Call c) {
        Store st = c.store();
        JsonObject user = st.first("users", "UserID", c.param("userId"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        List<String> classIds = Store.same(user, "UserType", "2") ? java.util.Collections.singletonList(Store.text(user, "ClassID"))
                : st.where("classes", "HeadTeacherID", Store.text(user, "UserID")).stream()
                .map(k -> Store.text(k, "ClassID")).collect(Collectors.toList());
        List<JsonObject> students = st.where("users", u -> Store.same(u, "UserType", "2")
                && classIds.contains(Store.text(u, "ClassID")));
        students.sort(Comparator.comparing(u -> Store.text(u, "ClassID")));
        c.ok(groups(students, "ClassName"));
    }

    private void teacherDetail(Call c) {
        JsonObject user = person(c.store(), c.param("Id"), "1");
        if (user == null) {
            c.fail("联系人不存在");
            return;
        }
        JsonObject profile = profile(c.store(), user);
        JsonObject detail = pick(user, "Phone");
        detail.addProperty("Name", Store.text(user, "UserName"));
        detail.addProperty("Department", Store.text(user, "DepartmentName"));
        detail.addProperty("Number", Store.text(profile, "Number"));
        detail.addProperty("Email", Store.text(profile, "Email"));
        c.ok(one(detail));
    }

    private void studentDetail(Call c) {
        Store st = c.store();
        JsonObject user = person(st, c.param("Id"), "2");
        if (user == null) {
            c.fail("联系人不存在");
            return;
        }
        JsonObject profile = profile(st, user);
        JsonObject klass = st.first("classes", "ClassID", Store.text(user, "ClassID"));
        JsonObject detail = pick(user, "ClassName", "Phone", "GuardianPhone");
        detail.addProperty("Name", Store.text(user, "UserName"));
        detail.addProperty("Number", Store.text(profile, "Number"));
        detail.addProperty("RoomName", Store.text(profile, "RoomName"));
        detail.addProperty("Guardian", Store.text(profile, "Guardian"));
        detail.addProperty("ClassTeacher", Store.text(klass, "HeadTeacherName"));
        detail.addProperty("ClassTeacherPhone", Store.text(klass, "HeadTeacherPhone"));
        c.ok(one(detail));
    }

    private static JsonObject person(Store st, String id, String userType) {
        JsonObject user = st.first("users", "UserID", id);
        return user != null && Store.same(user, "UserType", userType) ? user : null;
    }

    private static JsonObject profile(Store st, JsonObject user) {
        JsonObject profile = st.first("contactProfiles", "UserID", Store.text(user, "UserID"));
        return profile == null ? new JsonObject() : profile;
    }

    /** TeacherContact records {GroupName, Users:[ContactUsers {Id, Name}]}, groups in the people's order. */
    private static JsonArray groups(List<JsonObject> people, String groupField) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject u : people) {
            JsonObject person = new JsonObject();
            person.addProperty("Id", Store.text(u, "UserID"));
            person.addProperty("Name", Store.text(u, "UserName"));
            groups.computeIfAbsent(Store.text(u, groupField), k -> new JsonArray()).add(person);
        }
        JsonArray data = new JsonArray();
        groups.forEach((name, users) -> {
            JsonObject group = new JsonObject();
            group.addProperty("GroupName", name);
            group.add("Users", users);
            data.add(group);
        });
        return data;
    }

    private static JsonArray one(JsonObject row) {
        JsonArray data = new JsonArray();
        data.add(row);
        return data;
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject bean = new JsonObject();
        for (String f : fields) {
            bean.addProperty(f, Store.text(row, f));
        }
        return bean;
    }
}
