/*
 * Part of the backend stand-in (see BackendStandIn): the start, the login and the home shell.
 * Schools and login against the users of seed/school.json, the password check at start-up, the
 * newest version, the apps and app operations a user's roles allow, the home banner, shortcuts
 * and news, the app centre header, and the visit log. Seed: seed/shell.json.
 *
 * An app or an operation is open to a user when one of its "Roles" is among the user's Roles.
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
import java.time.MonthDay;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import static com.cyvevel.standin.Store.text;

public class ShellArea implements Area {

    static final String APPS = "shell_apps";
    static final String ACTIONS = "shell_actionrights";
    static final String SHORTCUTS = "shell_shortcuts";
    static final String SLIDESHOWS = "shell_slideshows";
    static final String NEWS = "shell_news";
    static final String SCHOOL_INFO = "shell_schoolinfo";
    static final String VERSIONS = "shell_versions";
    static final String VISIT_LOGS = "shell_visitlogs";

    @Override
    public void register(BackendStandIn s) {
        s.api("user/school", this::schools);
        s.api("user/login", this::login);
        s.api("Common/VerifyPassword", this::verifyPassword);
        s.api("version", this::version);
        s.api("app", this::apps);
        s.api("app/actionright", this::actionRight);
        s.api("app/school", this::schoolHeader);
        s.api("user/VisitLog", this::visitLog);
        s.api("home/slideshow", call -> call.ok(Store.array(call.store().where(SLIDESHOWS, "SchoolID", call.param("schoolId")))));
        s.api("home/shortcutapp", this::shortcuts);
        s.api("home/news", this::news);
        s.api("home/SetShortcutApp", this::setShortcuts);
    }

    private void schools(Call call) {
        String name = call.param("SchoolName", "");
        call.ok(Store.array(call.store().where("schools", row -> text(row, "SchoolName").contains(name))));
    }

    private void login(Call call) {
        JsonObject school = call.store().first("schools", "SchoolName", call.param("school"));
        JsonObject user = school == null ? null : call.store().first("users", row ->
                Store.same(row, "SchoolID", text(school, "SchoolID"))
                        && Store.same(row, "Account", call.param("account"))
                        && Store.same(row, "UserType", call.param("role")));
        if (user == null || !Store.same(user, "Password", call.param("password"))) {
            call.fail("账号或密码错误");
            return;
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"ClassName", "IsWeakPassword", "Role", "Roles", "SchoolID", "UserID", "UserName"}) {
            data.add(field, user.get(field));
        }
        call.ok(data);
    }

    private void verifyPassword(Call call) {
        JsonObject user = call.store().first("users", "UserID", call.param("UserID"));
        if (user == null || !Store.same(user, "Password", call.param("password"))) {
            call.fail("密码已修改，请重新登录");
            return;
        }
        call.ok(null);
    }

    private void version(Call call) {
        call.ok(call.store().table(VERSIONS).stream()
                .max(Comparator.comparingInt(row -> row.get("VersionCode").getAsInt())).orElse(null));
    }

    /** The user's roles; an unknown user has none. */
    private static List<String> roles(Call call, String userId) {
        JsonObject user = call.store().first("users", "UserID", userId);
        return user == null ? Collections.<String>emptyList() : roles(user);
    }

    private static List<String> roles(JsonObject row) {
        return row.get("Roles") == null ? Collections.<String>emptyList()
                : StreamSupport.stream(row.getAsJsonArray("Roles").spliterator(), false)
                .map(JsonElement::getAsString).collect(Collectors.toList());
    }

    private static boolean allowed(JsonObject row, List<String> userRoles) {
        return roles(row).stream().anyMatch(userRoles::contains);
    }

    private static JsonObject app(JsonObject row, boolean shortcut) {
        JsonObject app = row.deepCopy();
        app.remove("Roles");
        app.addProperty("IsShortcut", shortcut ? 1 : 0);
        return app;
    }

    private void apps(Call call) {
        String userId = call.param("userid");
        List<String> userRoles = roles(call, userId);
        List<String> shortcuts = shortcutIds(call, userId);
        JsonArray list = new JsonArray();
        for (JsonObject row : call.store().table(APPS)) {
            if (allowed(row, userRoles)) {
                list.add(app(row, shortcuts.contains(text(row, "AppID"))));
            }
        }
        call.ok(list);
    }

    private static List<String> shortcutIds(Call call, String userId) {
        return call.store().where(SHORTCUTS, "UserID", userId).stream()
                .map(row -> text(row, "AppID")).collect(Collectors.toList());
    }

    private void shortcuts(Call call) {
        String userId = call.param("userid");
        List<String> userRoles = roles(call, userId);
        JsonArray list = new JsonArray();
        for (String appId : shortcutIds(call, userId)) {
            JsonObject row = call.store().first(APPS, "AppID", appId);
            if (row != null && allowed(row, userRoles)) {
                list.add(app(row, true));
            }
        }
        call.ok(list);
    }

    private void setShortcuts(Call call) {
        String userId = call.param("Userid");
        if (call.store().first("users", "UserID", userId) == null) {
            call.fail("用户不存在");
            return;
        }
        JsonElement apps = call.json() == null ? null : call.json().getAsJsonObject().get("Apps");
        call.store().delete(SHORTCUTS, "UserID", userId);
        if (apps != null && apps.isJsonArray()) {
            for (JsonElement app : apps.getAsJsonArray()) {
                JsonObject row = new JsonObject();
                row.addProperty("UserID", userId);
                row.addProperty("AppID", text(app.getAsJsonObject(), "AppID"));
                call.store().table(SHORTCUTS).add(row);
            }
        }
        call.ok(null);
    }

    private void actionRight(Call call) {
        String userId = call.param("userid");
        List<String> userRoles = roles(call, userId);
        Map<Integer, JsonObject> byApp = new LinkedHashMap<>();
        for (JsonObject app : call.store().table(APPS)) {
            if (text(app, "Type").equals("1") && allowed(app, userRoles)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("AppName", text(app, "Name"));
                entry.addProperty("AppNumber", app.get("Number").getAsInt());
                entry.add("Actions", new JsonArray());
                byApp.put(app.get("Number").getAsInt(), entry);
            }
        }
        for (JsonObject action : call.store().table(ACTIONS)) {
            JsonObject entry = byApp.get(action.get("AppNumber").getAsInt());
            if (entry != null && allowed(action, userRoles)) {
                JsonObject bean = new JsonObject();
                bean.add("ActionNumber", action.get("ActionNumber"));
                bean.add("Name", action.get("Name"));
                entry.getAsJsonArray("Actions").add(bean);
            }
        }
        JsonArray list = new JsonArray();
        byApp.values().forEach(list::add);
        call.ok(list);
    }

    private void schoolHeader(Call call) {
        JsonObject info = call.store().first(SCHOOL_INFO, "SchoolID", call.param("schoolID"));
        if (info == null) {
            call.fail("学校不存在");
            return;
        }
        LocalDate today = LocalDate.now();
        LocalDate target = MonthDay.parse("--" + text(info, "CountdownDate")).atYear(today.getYear());
        if (target.isBefore(today)) {
            target = target.plusYears(1);
        }
        JsonObject header = new JsonObject();
        header.addProperty("Date", today.toString());
        header.addProperty("Temperature", text(info, "Temperature"));
        header.addProperty("Weather", text(info, "Weather"));
        header.addProperty("Countdown", "距" + text(info, "CountdownName") + "还有" + ChronoUnit.DAYS.between(today, target) + "天");
        header.addProperty("Img", text(info, "Img"));
        JsonArray list = new JsonArray();
        list.add(header);
        call.ok(list);
    }

    private void visitLog(Call call) {
        JsonObject log = new JsonObject();
        log.addProperty("url", call.param("url"));
        log.addProperty("user", call.param("user"));
        log.addProperty("userImsi", call.param("userImsi"));
        log.addProperty("Time", LocalDateTime.now().withNano(0).toString());
        call.store().table(VISIT_LOGS).add(log);
        call.ok(null);
    }

    private void news(Call call) {
        String schoolId = call.param("schoolId");
        JsonObject info = call.store().first(SCHOOL_INFO, "SchoolID", schoolId);
        List<JsonObject> news = call.store().where(NEWS, "SchoolID", schoolId);
        news.sort(Comparator.comparing((JsonObject row) -> text(row, "Date")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject row : news) {
            JsonObject item = new JsonObject();
            item.add("Title", row.get("Title"));
            item.add("Date", row.get("Date"));
            item.add("Url", row.get("Url"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("newsurl", info == null ? "" : text(info, "NewsUrl"));
        data.add("news", list);
        call.ok(data);
    }
}
