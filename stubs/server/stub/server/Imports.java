// Stand-in for the app's backend server (a plain local stand-in, no gateway, no real providers): bank, gjj, shebao and yys imports.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Import tasks: a login checks the account against the data, may ask for SMS or image codes, then the task
 * runs for a few polls of bill/bill-list and ends done (its bills and reports are kept) or failed.
 */
final class Imports {

    /** Form fields that are not part of the account's credentials. */
    private static final List<String> NOT_IDS = Arrays.asList("loan_type", "login_target", "login_type", "password");

    private static final class Task {
        String ticket, kind, target, who, time, state, code;
        StubServer.User user;
        JsonObject account;
        List<String> steps = new ArrayList<>();
        int step, polls;
        final List<Record> done = new ArrayList<>();
    }

    private static final class Record {
        String kind, target, who;
        StubServer.User user;
        JsonObject row, detail;
    }

    private final StubServer server;
    private final JsonObject data;
    private final Catalog catalog;
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final List<Record> records = new ArrayList<>();
    private int nextId = 1, nextTicket = 1;

    Imports(StubServer server, JsonObject data, Catalog catalog) {
        this.server = server;
        this.data = data;
        this.catalog = catalog;
    }

    /** The kind of import that a bill type names: bank, gjj, shebao or yys. */
    static String kind(String type) {
        String t = type == null ? "" : type.toLowerCase();
        if (t.contains("gjj")) return "gjj";
        if (t.contains("shebao") || t.contains("social") || t.equals("ss")) return "shebao";
        if (t.contains("yys")) return "yys";
        if (t.contains("bank")) return "bank";
        throw new StubServer.Fail(400, "未知的账单类型: " + type);
    }

    JsonObject login(String kind, StubServer.Req r, StubServer.User user) {
        String target = r.form.get("login_target");
        JsonObject account = null;
        for (JsonElement e : data.getAsJsonObject("accounts").getAsJsonArray(kind)) {
            JsonObject a = e.getAsJsonObject();
            if (target != null && !a.get("login_target").getAsString().equals(target)) continue;
            for (Map.Entry<String, String> f : r.form.entrySet()) {
                if (NOT_IDS.contains(f.getKey())) continue;
                for (JsonElement id : a.getAsJsonArray("ids")) {
                    // Accounts come only from the fixed data: any form value other than the
                    // password that equals one of an account's ids, ignoring case, picks that
                    // account, and no bank, fund or carrier site is ever contacted.
                    if (id.getAsString().equalsIgnoreCase(f.getValue().trim())) account = a;
                }
            }
            if (account != null) break;
        }
        if (account == null) throw new StubServer.Fail(1101, "账号不存在，请检查后重新输入");
        if (!account.get("password").getAsString().equals(r.form.get("password"))) {
            throw new StubServer.Fail(1102, "账号或密码错误");
        }
        Task t = new Task();
        t.ticket = "T" + (100000 + nextTicket++) + Integer.toHexString(server.random.nextInt(0x10000));
        t.kind = kind;
        t.target = account.get("login_target").getAsString();
        t.who = account.getAsJsonArray("ids").get(0).getAsString();
        t.time = server.now();
        t.user = user;
        t.account = account;
        if (account.has("second")) {
            for (JsonElement s : account.getAsJsonArray("second")) t.steps.add(s.getAsString());
        }
        tasks.put(t.ticket, t);
        if (t.steps.isEmpty()) {
            t.state = "run";
            return result(t, 0, 0, null);
        }
        t.state = "code";
        return result(t, 1, 0, issue(t));
    }

    JsonObject second(String kind, StubServer.Req r, StubServer.User user) {
        Task t = task(r.param("ticket_id"), kind, user);
        if (!"code".equals(t.state)) throw new StubServer.Fail(1104, "该任务无需验证码");
        String code = r.param("val_code");
        if (code == null || !t.code.equalsIgnoreCase(code.trim())) throw new StubServer.Fail(1105, "验证码错误");
        if (++t.step < t.steps.size()) return result(t, 1, 1, issue(t));
        t.state = "run";
        return result(t, 0, 0, null);
    }

    private Task task(String ticket, String kind, StubServer.User user) {
        Task t = ticket == null ? null : tasks.get(ticket);
        if (t == null || t.user != user || !t.kind.equals(kind)) throw new StubServer.Fail(1103, "任务不存在或已过期");
        return t;
    }

    private static JsonObject result(Task t, int second, int again, JsonObject valCode) {
        JsonObject o = new JsonObject();
        o.addProperty("re_second_login", again);
        o.addProperty("ticket_id", t.ticket);
        o.addProperty("second_login", second);
        if (valCode != null) o.add("val_code", valCode);
        return o;
    }

    /** Issues the code of the task's current step: an SMS to the account's phone, or an image code. */
    private JsonObject issue(Task t) {
        boolean sms = "sms".equals(t.steps.get(t.step));
        t.code = server.newCode(sms ? 6 : 4);
        server.codes.put(t.who, t.code);
        // The code is only printed to the server console and kept in server.codes, although the
        // reply built below tells the app it was sent to the phone.
        System.out.println((sms ? "SMS code for " : "Image code for ") + t.who + ": " + t.code);
        JsonObject v = new JsonObject();
        v.addProperty("type", sms ? "sms" : "img");
        String phone = t.account.has("phone") ? t.account.get("phone").getAsString() : t.who;
        v.addProperty("value", sms ? "验证码已发送至" + StubServer.mask(phone) : Images.base64(Images.code(t.code)));
        return v;
    }

    JsonArray billList(StubServer.Req r, StubServer.User user) {
        String kind = kind(r.param("type"));
        String ticket = r.param("ticket_id");
        JsonArray a = new JsonArray();
        if (ticket != null && !ticket.isEmpty()) {
            Task t = task(ticket, kind, user);
            // Progress is simulated: a running task ends once it has been polled more than
            // poll_rounds times, a number taken from the data rather than from any provider.
            if ("run".equals(t.state) && ++t.polls > data.get("poll_rounds").getAsInt()) finish(t);
            if ("done".equals(t.state)) {
                for (Record rec : t.done) a.add(rec.row);
            } else {
                JsonObject row = row(t, null);
                row.addProperty("status", "fail".equals(t.state) ? "9" : "1");
                a.add(row);
            }
            return a;
        }
        String status = r.param("status"), target = r.param("login_target");
        for (Record rec : records) {
            if (rec.user != user || !rec.kind.equals(kind)) continue;
            if (status != null && !status.isEmpty() && !status.equals(rec.row.get("status").getAsString())) continue;
            if (target != null && !target.isEmpty() && !target.equals(rec.target)) continue;
            a.add(rec.row);
        }
        return a;
    }

    private JsonObject row(Task t, Integer id) {
        JsonObject o = new JsonObject();
        if (id != null) o.addProperty("id", id.toString());
        o.addProperty("ticketId", t.ticket);
        o.addProperty("login_target", t.target);
        o.addProperty("username", t.who);
        o.addProperty("time_create", t.time);
        return o;
    }

    /** Ends a task: failed when the data says so, else its bills or report replace the account's earlier ones. */
    private void finish(Task t) {
        JsonObject a = t.account;
        // Failure is scripted per account by its result and fail_msg entries in the data, not
        // reported by a provider.
        if (a.has("result") && "fail".equals(a.get("result").getAsString())) {
            t.state = "fail";
            System.out.println("Import " + t.ticket + " of " + t.who + " failed: " + a.get("fail_msg").getAsString());
            return;
        }
        records.removeIf(rec -> rec.user == t.user && rec.kind.equals(t.kind) && rec.who.equals(t.who));
        if (t.kind.equals("bank")) {
            String bank = catalog.bank(t.target).get("name").getAsString();
            for (JsonElement c : a.getAsJsonArray("cards")) {
                JsonObject card = c.getAsJsonObject();
                Record rec = record(t);
                rec.row.addProperty("name_on_card", card.get("name_on_card").getAsString());
                rec.row.addProperty("card_no", card.get("card_no").getAsString());
                JsonObject info = new JsonObject();
                info.addProperty("bank_name", bank);
                info.addProperty("id_no", a.has("id_no") ? a.get("id_no").getAsString() : "");
                info.add("person_name", a.get("name"));
                info.addProperty("phone_no", a.has("phone") ? a.get("phone").getAsString() : "");
                info.add("cards", card(card, bank));
                rec.detail.addProperty("id", rec.row.get("id").getAsInt());
                rec.detail.addProperty("login_target", Integer.parseInt(t.target));
                rec.detail.add("data", info);
            }
        } else {
            Record rec = record(t);
            if (a.has("report")) rec.detail.add("data", a.get("report"));
            else rec.detail = null;
        }
        t.state = "done";
    }

    private Record record(Task t) {
        Record rec = new Record();
        rec.kind = t.kind;
        rec.target = t.target;
        rec.who = t.who;
        rec.user = t.user;
        rec.row = row(t, nextId++);
        rec.row.addProperty("status", "8");
        rec.detail = new JsonObject();
        rec.detail.add("id", rec.row.get("id"));
        rec.detail.addProperty("login_target", t.target);
        rec.detail.addProperty("username", t.who);
        rec.detail.addProperty("time_create", t.time);
        records.add(rec);
        t.done.add(rec);
        return rec;
    }

    /** A card of the data in the app's shape: its bills, each with one RMB unit holding the card's trades. */
    private static JsonObject card(JsonObject c, String bank) {
        JsonObject o = new JsonObject();
        o.add("name_on_card", c.get("name_on_card"));
        o.addProperty("card_nick", bank + "信用卡");
        o.add("limit_rmb", c.get("limit"));
        o.addProperty("limit_usd", "0");
        o.add("card_no", c.get("card_no"));
        o.add("freeday", c.get("freeday"));
        JsonArray bills = new JsonArray();
        int trade = 1;
        for (JsonElement e : c.getAsJsonArray("bills")) {
            JsonObject b = e.getAsJsonObject(), bill = new JsonObject(), unit = new JsonObject();
            String limit = c.get("limit").getAsString();
            bill.addProperty("credit_limit", limit);
            bill.addProperty("cash_limit", String.valueOf(Integer.parseInt(limit) / 2));
            bill.addProperty("usd_credit_limit", "0");
            bill.addProperty("usd_cash_limit", "0");
            bill.add("bill_month", b.get("month"));
            bill.add("billing_date", b.get("billing_date"));
            bill.add("due_date", b.get("due_date"));
            bill.addProperty("billing_day", b.get("billing_date").getAsString().substring(8));
            bill.addProperty("due_day", b.get("due_date").getAsString().substring(8));
            unit.add("due_amount_min", b.get("min"));
            unit.add("due_amount", b.get("due"));
            unit.addProperty("interest", "0.00");
            unit.addProperty("due_unit", "RMB");
            unit.add("last_balance", b.get("last_balance"));
            unit.add("last_payment", b.get("last_payment"));
            JsonArray details = new JsonArray();
            for (JsonElement te : b.getAsJsonArray("trades")) {
                JsonArray t = te.getAsJsonArray();
                JsonObject d = new JsonObject();
                d.add("trade_amount", t.get(2));
                d.addProperty("trade_type", "消费");
                d.add("trade_name", t.get(1));
                d.addProperty("trade_id", String.format("%s%04d", c.get("card_no").getAsString(), trade++));
                d.add("trade_date", t.get(0));
                d.addProperty("trade_currency", "RMB");
                d.addProperty("posting_currency", "RMB");
                d.add("posting_date", t.get(0));
                d.add("posting_amount", t.get(2));
                details.add(d);
            }
            unit.add("bill_detail", details);
            JsonArray units = new JsonArray();
            units.add(unit);
            bill.add("bill_by_unit", units);
            bill.add("installments", new JsonArray());
            bills.add(bill);
        }
        o.add("bills", bills);
        return o;
    }

    /** The bills or report of one record of the user; without an id, of the user's latest record of that kind. */
    JsonObject detail(String type, Integer id, StubServer.User user) {
        String kind = kind(type);
        for (int i = records.size() - 1; i >= 0; i--) {
            Record rec = records.get(i);
            if (rec.user != user || !rec.kind.equals(kind) || id != null && !rec.row.get("id").getAsString().equals(id.toString())) continue;
            if (rec.detail == null) throw new StubServer.Fail(404, "该报告暂无详情");
            return rec.detail;
        }
        throw new StubServer.Fail(404, "账单不存在");
    }

    /** "success" when the user has a finished import of that kind, "failure" when the last one failed, else "none". */
    String status(StubServer.User user, String kind) {
        for (Record rec : records) if (rec.user == user && rec.kind.equals(kind)) return "success";
        String s = "none";
        for (Task t : tasks.values()) {
            if (t.user == user && t.kind.equals(kind) && ("fail".equals(t.state) || "done".equals(t.state))) s = "fail".equals(t.state) ? "failure" : s;
        }
        return s;
    }
}
