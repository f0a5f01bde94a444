/*
 * Signs a test in as one seeded user. Each of the three entry points passes a fixed user ID to
 * login. login parses seed/school.json from the test classpath, finds the user's row and then the
 * school row named by its SchoolID, and writes their fields through SharedPrefrenceUtil. The file
 * is read again on every call, and each call overwrites the values of the one before.
 */
package com.cyvevel.panto_cqqg;

import android.content.Context;

import com.cyvevel.panto_cqqg.utils.SharedPrefrenceUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Test support: stores a seeded user of seed/school.json exactly the way LoginActivity stores a
 * successful login, so a test can open a screen as that user.
 */
public final class Identity {

    private Identity() {
    }

    /** Teacher 1001 张明 (roles 1,3,4,5,6,7; head teacher of class 101). */
    public static void teacher(Context context) {
        login(context, "1001");
    }

    /** Moral-education officer 1004 周强 (roles 1,4; heads no class). */
    public static void officer(Context context) {
        login(context, "1004");
    }

    /** Student 2001 李华 in class 101. */
    public static void student(Context context) {
        login(context, "2001");
    }

    private static void login(Context context, String userId) {
        JsonObject seed = seed();
        JsonObject user = find(seed.getAsJsonArray("users"), "UserID", userId);
        // The school row is used only for its name; the user's own SchoolID is what gets stored.
        JsonObject school = find(seed.getAsJsonArray("schools"), "SchoolID", user.get("SchoolID").getAsString());
        List<Integer> roles = new ArrayList<>();
        // The Roles array is copied into a List<Integer> for saveRoles, while the single Role
        // number is stored separately below.
        for (JsonElement role : user.getAsJsonArray("Roles")) {
            roles.add(role.getAsInt());
        }
        SharedPrefrenceUtil.saveSchoolID(context, user.get("SchoolID").getAsString());
        SharedPrefrenceUtil.saveUserID(context, userId);
        SharedPrefrenceUtil.saveUserName(context, user.get("UserName").getAsString());
        SharedPrefrenceUtil.savaUserType(context, user.get("UserType").getAsString());
        SharedPrefrenceUtil.savaSchoolName(context, school.get("SchoolName").getAsString());
        SharedPrefrenceUtil.saveRole(context, user.get("Role").getAsInt());
        SharedPrefrenceUtil.saveAccountNumber(context, user.get("Account").getAsString());
        SharedPrefrenceUtil.saveRoles(context, roles);
        SharedPrefrenceUtil.savePassword(context, user.get("Password").getAsString());
    }

    private static JsonObject seed() {
        // try-with-resources closes the reader, and an IOException is rethrown unchecked so
        // callers need not declare it.
        try (Reader reader = new InputStreamReader(
                Identity.class.getClassLoader().getResourceAsStream("seed/school.json"), StandardCharsets.UTF_8)) {
            // The file's top level must be a JSON object; otherwise getAsJsonObject throws.
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement row : rows) {
            // Values are compared as strings, so a numeric 1001 in the JSON matches "1001". Every
            // row must have the field, and with duplicates the first match wins.
            if (value.equals(row.getAsJsonObject().get(field).getAsString())) {
                return row.getAsJsonObject();
            }
        }
        // An unknown ID fails at once, naming the field and the value that were looked for.
        throw new IllegalArgumentException("no " + field + " " + value + " in seed/school.json");
    }
}
