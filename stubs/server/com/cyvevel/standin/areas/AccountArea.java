/*
 * Part of the backend stand-in (see BackendStandIn): the account, the person centre and the
 * notifications. Passwords and phone numbers are those of the users of seed/school.json, changed
 * in the store (so user/login sees a new password). Tables of seed/account.json: accountProfiles
 * (a user's job or student number, position and photo) and accountNotices (one notification to
 * one user: Type 1 a notice with HTML Content, Type 2 an H5 page at Url; Status 0 unread, 1 read).
 * Made while running: accountCaptchas (an image captcha: its key Code and its Text) and
 * accountSmsCodes (the SMS code that would have been sent to the user's phone: key Code, UserID,
 * Phone, SmsCode); a test reads the codes there. The update packages that the shell's versions
 * name (table shell_versions) are served as files.
 */
package com.cyvevel.standin.areas;

import com.cyvevel.standin.Area;
import com.cyvevel.standin.BackendStandIn;
import com.cyvevel.standin.Call;
import com.cyvevel.standin.Store;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static com.cyvevel.standin.Store.text;

public class AccountArea implements Area {

    static final String PROFILES = "accountProfiles";
    static final String NOTICES = "accountNotices";
    static final String CAPTCHAS = "accountCaptchas";
    static final String SMS = "accountSmsCodes";
    private static final String CAPTCHA_IMAGE = "/User/VerificationImage";
    private static final String CAPTCHA_CHARS = "abcdefghjkmnpqrstuvwxyz23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(BackendStandIn s) {
        s.api("User/VerificationCode", this::captcha);
        s.page(CAPTCHA_IMAGE, this::captchaImage);
        s.api("User/GetPhone", this::phoneOfAccount);
        s.api("User/SendSmsCode", this::sendSms);
        s.api("User/CheckSmsCode", c -> {
            if (sms(c) != null) {
                c.ok(null);
            }
        });
        // User/ChangePwd (by SMS code) and user/ChangePwd (by the old password) are one path
        s.api("User/ChangePwd", this::changePassword);
        s.api("user/info", this::info);
        s.api("user/ChangePhoneNum", this::changePhone);
        s.api("message/notification", this::notifications);
        s.api("message/notificationrmarkread", this::markRead);
        s.api("message/UnReadNumber", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("Number", c.store().where(NOTICES, n -> Store.same(n, "UserID", c.param("userId"))
                    && Store.same(n, "Status", 0)).size());
            c.ok(data);
        });
        s.api("message/OnekeyRead", c -> {
            c.store().where(NOTICES, "UserID", c.param("userId")).forEach(n -> n.addProperty("Status", 1));
            c.ok(new JsonArray());
        });
        for (JsonObject version : s.store().table("shell_versions")) {
            String path = URI.create(text(version, "Url")).getPath();
            s.page(path, c -> c.bytes("application/vnd.android.package-archive", apk(version)));
        }
    }

    /** A new image captcha: its key and the address of its picture. */
    private void captcha(Call c) {
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            word.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
        }
        JsonObject row = new JsonObject();
        row.addProperty("Code", UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("Text", word.toString());
        c.store().table(CAPTCHAS).add(row);
        JsonObject data = new JsonObject();
        data.addProperty("Code", text(row, "Code"));
        data.addProperty("Img", "http://" + c.header("Host") + CAPTCHA_IMAGE + "?code=" + text(row, "Code"));
        c.ok(data);
    }

    /** The captcha's text drawn on a PNG (blank where the machine has no fonts). */
    private void captchaImage(Call c) throws Exception {
        JsonObject row = c.store().first(CAPTCHAS, "Code", c.param("code"));
        if (row == null) {
            c.text(404, "text/plain", "no such captcha");
            return;
        }
        BufferedImage image = new BufferedImage(96, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 96, 40);
        try {
            g.setColor(Color.BLUE);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
            g.drawString(text(row, "Text"), 14, 28);
        } catch (Throwable noFonts) {
            // the picture stays blank
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        c.bytes("image/png", png.toByteArray());
    }

    private void phoneOfAccount(Call c) {
        JsonObject user = c.store().first("users", u -> Store.same(u, "Account", c.param("account"))
                && Store.same(u, "UserType", c.param("role")));
        if (user == null) {
            c.fail("账号不存在");
            return;
        }
        JsonObject data = new JsonObject();
        data.addProperty("Phone", text(user, "Phone"));
        data.addProperty("UserID", text(user, "UserID"));
        data.addProperty("UserName", text(user, "UserName"));
        c.ok(data);
    }

    /** Checks the image captcha (used once), then "sends" a six-digit code to the user's phone. */
    private void sendSms(Call c) {
        Store st = c.store();
        JsonObject captcha = st.first(CAPTCHAS, "Code", c.param("Code"));
        st.delete(CAPTCHAS, "Code", c.param("Code"));
        if (captcha == null || !text(captcha, "Text").equalsIgnoreCase(c.param("ImgCode", "").trim())) {
            c.fail("图片验证码错误");
            return;
        }
        JsonObject user = st.first("users", "UserID", c.param("UserID"));
        if (user == null || text(user, "Phone").isEmpty()) {
            c.fail("该账号未绑定手机号");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("Code", UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("UserID", text(user, "UserID"));
        row.addProperty("Phone", text(user, "Phone"));
        row.addProperty("SmsCode", String.format("%06d", RANDOM.nextInt(1000000)));
        st.table(SMS).add(row);
        JsonObject data = new JsonObject();
        data.addProperty("Code", text(row, "Code"));
        c.ok(data);
    }

    /** The SMS code sent under the key Code to UserID, if SmsCode is that code; else a failure. */
    private JsonObject sms(Call c) {
        JsonObject row = c.store().first(SMS, r -> Store.same(r, "Code", c.param("Code"))
                && Store.same(r, "UserID", c.param("UserID")));
        if (row == null || !Store.same(row, "SmsCode", c.param("SmsCode", "").trim())) {
            c.fail("短信验证码错误");
            return null;
        }
        return row;
    }

    private void changePassword(Call c) {
        String newPwd = c.param("newPwd", "");
        if (newPwd.length() < 6) {
            c.fail("请输入6-18位密码");
            return;
        }
        JsonObject user = c.store().first("users", "UserID", c.param("UserID"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        if (c.param("oldPwd") != null) {
            if (!Store.same(user, "Password", c.param("oldPwd"))) {
                c.fail("原密码错误");
                return;
            }
        } else {
            JsonObject row = sms(c);
            if (row == null) {
                return;
            }
            c.store().table(SMS).remove(row);
        }
        user.addProperty("Password", newPwd);
        user.addProperty("IsWeakPassword", false);
        c.ok(null);
    }

    private void info(Call c) {
        JsonObject user = c.store().first("users", "UserID", c.param("userid"));
        if (user == null) {
            c.fail("用户不存在");
            return;
        }
        JsonObject profile = c.store().first(PROFILES, "UserID", text(user, "UserID"));
        boolean teacher = Store.same(user, "UserType", 1);
        JsonObject info = new JsonObject();
        info.addProperty("Name", text(user, "UserName"));
        info.addProperty("Number", text(profile, "Number"));
        info.addProperty("Phone", text(user, "Phone"));
        info.addProperty("Department", teacher ? text(user, "DepartmentName") : "");
        info.addProperty("ClassName", text(user, "ClassName"));
        info.addProperty("Position", teacher ? text(profile, "Position") : "");
        info.addProperty("Identity", teacher ? "教师" : "学生");
        info.addProperty("Img", text(profile, "Img"));
        JsonArray data = new JsonArray();
        data.add(info);
        c.ok(data);
    }

    private void changePhone(Call c) {
        JsonObject user = c.store().first("users", "UserID", c.param("UserID"));
        String phone = c.param("PhoneNum", "");
        if (user == null) {
            c.fail("用户不存在");
        } else if (!phone.matches("1\\d{10}")) {
            c.fail("手机号码格式不正确");
        } else {
            user.addProperty("Phone", phone);
            c.ok(null);
        }
    }

    /** A page (PageIndex from 0) of the user's notifications, newest first. */
    private void notifications(Call c) {
        int size = Math.max(1, c.intParam("PageSize", 20));
        int from = Math.max(0, c.intParam("PageIndex", 0)) * size;
        List<JsonObject> rows = c.store().where(NOTICES, "UserID", c.param("userId")).stream()
                .sorted(Comparator.comparing((JsonObject n) -> text(n, "Date")).reversed())
                .skip(from).limit(size).collect(Collectors.toList());
        c.ok(Store.array(rows));
    }

    private void markRead(Call c) {
        JsonObject notice = c.store().first(NOTICES, n -> Store.same(n, "Id", c.param("Id"))
                && Store.same(n, "UserID", c.param("UserID")));
        if (notice == null) {
            c.fail("通知不存在");
            return;
        }
        notice.addProperty("Status", 1);
        c.ok(new JsonArray());
    }

    /** The update package of a version: a file whose bytes name the version. */
    private static byte[] apk(JsonObject version) {
        byte[] line = ("update package, version " + text(version, "VersionCode") + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] file = new byte[line.length * 2048];
        for (int i = 0; i < file.length; i += line.length) {
            System.arraycopy(line, 0, file, i, line.length);
        }
        return file;
    }
}
