/*
 * Part of the backend stand-in (see BackendStandIn): payroll behind a gesture lock, Paysheet/* (the
 * login-password check before a change, Common/VerifyPassword, is ShellArea's). Tables of
 * seed/payroll.json: paysheets (an item of a user's payslip; its month is MonthsAgo months
 * before this one; deductions are negative) and gesturePasswords (a user's pattern as the digits
 * 1-9 of its cells).
 */
package com.cyvevel.standin.areas;

import com.cyvevel.standin.Area;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Call;
import com.cyvevel.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.YearMonth;

public class PayrollArea implements Area {

    @Override
    public void register(BackendStandIn s) {
        s.api("Paysheet", this::paysheet);
        s.api("Paysheet/IsSetGesturePassword", c -> {
            if (pattern(c) == null) {
                c.fail("未设置手势密码");
            } else {
                c.ok(null);
            }
        });
        s.api("Paysheet/CheckGesturePassword", c -> {
            JsonObject set = pattern(c);
            if (set != null && Store.same(set, "GesturePassword", c.param("GesturePassword"))) {
                c.ok(null);
            } else {
                c.fail("手势密码错误");
            }
        });
        s.api("Paysheet/SetGesturePassword", this::setPattern);
    }

    /** The items of the user's payslip of the month (date yyyy-MM) and the net pay they add up to. */
    private void paysheet(Call c) {
        YearMonth month = YearMonth.parse(c.param("date"));
        JsonArray items = new JsonArray();
        BigDecimal net = BigDecimal.ZERO;
        for (JsonObject row : c.store().where("paysheets", "UserID", c.param("userid"))) {
            if (YearMonth.now().minusMonths(row.get("MonthsAgo").getAsInt()).equals(month)) {
                JsonObject item = new JsonObject();
                item.addProperty("Name", Store.text(row, "Name"));
                item.addProperty("Value", Store.text(row, "Value"));
                items.add(item);
                net = net.add(new BigDecimal(Store.text(row, "Value")));
            }
        }
        if (items.size() > 0) {
            JsonObject total = new JsonObject();
            total.addProperty("Name", "实发工资");
            total.addProperty("Value", net.setScale(2).toPlainString());
            items.add(total);
        }
        c.ok(items);
    }

    /** A pattern of at least four different cells 1-9 replaces the user's pattern. */
    private void setPattern(Call c) {
        String digits = c.param("GesturePassword", "");
        String user = c.param("userid");
        if (!digits.matches("[1-9]{4,9}") || digits.chars().distinct().count() != digits.length()
                || c.store().first("users", "UserID", user) == null) {
            c.fail("手势密码设置失败");
            return;
        }
        c.store().delete("gesturePasswords", "UserID", user);
        JsonObject row = new JsonObject();
        row.addProperty("UserID", user);
        row.addProperty("GesturePassword", digits);
        c.store().table("gesturePasswords").add(row);
        c.ok(null);
    }

    private static JsonObject pattern(Call c) {
        return c.store().first("gesturePasswords", "UserID", c.param("userid"));
    }
}
