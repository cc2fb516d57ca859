// Stand-in for the app's backend server (a plain local stand-in, no gateway, no real providers): loans, cities, banks, forms, articles.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The read-only part of the data: loans with their paging, filters and sorting, and the lists beside them. */
final class Catalog {

    private static final int[] PERIODS = {1, 3, 6, 9, 12, 18, 24, 36};

    private final JsonObject data;
    private final String url;
    /** Reads of each article since the server started, added to its count from the data. */
    private final Map<Integer, Integer> reads = new HashMap<>();

    Catalog(JsonObject data, String url) {
        this.data = data;
        this.url = url;
    }

    // ---- loans ----

    private List<JsonObject> loans() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("loans")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt((JsonObject l) -> -l.get("weight").getAsInt()));
        return list;
    }

    JsonObject loan(Integer id) {
        for (JsonObject l : loans()) if (id != null && l.get("id").getAsInt() == id) return l;
        throw new StubServer.Fail(404, "产品不存在");
    }

    static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static boolean has(JsonObject o, String key, String value) {
        for (JsonElement e : o.getAsJsonArray(key)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    private static boolean fits(JsonObject l, Integer amount, Integer period) {
        if (amount != null && (amount < num(l, "amount_min") || amount > num(l, "amount_max"))) return false;
        return period == null || period >= num(l, "period_min") && period <= num(l, "period_max");
    }

    JsonObject item(JsonObject l) {
        int id = num(l, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        for (String k : new String[]{"title", "info", "usercount", "interest", "interest_period", "loan_type", "rate"}) o.add(k, l.get(k));
        o.addProperty("logo_list", url + "img/loan" + id + ".png");
        o.addProperty("logo_circle", url + "img/loan" + id + "_circle.png");
        o.addProperty("is_hot", has(l, "labels", "1") ? 1 : 0);
        o.addProperty("url", url + "h5/apply?id=" + id);
        o.addProperty("amount_showinfo", num(l, "amount_min") + "-" + num(l, "amount_max") + "元");
        o.add("label_list", l.get("labels"));
        o.add("list_tag", l.get("tags"));
        return o;
    }

    JsonArray items(List<JsonObject> loans) {
        JsonArray a = new JsonArray();
        for (JsonObject l : loans) a.add(item(l));
        return a;
    }

    JsonArray items(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) list.add(loan(id.getAsInt()));
        return items(list);
    }

    JsonObject detail(Integer id) {
        JsonObject l = loan(id);
        JsonObject o = item(l);
        JsonObject texts = data.getAsJsonObject("loan_texts");
        o.addProperty("logo_detail", url + "img/loan" + id + "_detail.png");
        o.add("tips", l.get("tips"));
        o.add("amount_min", l.get("amount_min"));
        o.add("amount_max", l.get("amount_max"));
        o.addProperty("period_showinfo", num(l, "period_min") + "-" + num(l, "period_max") + "个月");
        JsonArray apply = new JsonArray();
        for (JsonElement k : l.getAsJsonArray("apply")) {
            JsonObject a = new JsonObject(), pic = new JsonObject();
            a.addProperty("key", k.getAsInt());
            a.add("name", data.getAsJsonObject("apply_items").get(k.getAsString()));
            for (String x : new String[]{"x1", "x2", "x3"}) pic.addProperty(x, url + "img/apply" + k + "_" + x + ".png");
            a.add("img", pic);
            apply.add(a);
        }
        o.add("apply_list", apply);
        o.add("apply_info", texts.get("cond"));
        o.add("apply_content", texts.get("docs"));
        o.add("approval_content", texts.get("approval"));
        JsonArray periods = new JsonArray();
        for (int p : PERIODS) if (fits(l, null, p)) periods.add(p + "个月");
        o.add("period_list", periods);
        o.addProperty("period_name", "月");
        o.addProperty("unique_name", "loan_" + id);
        int speed = num(l, "speed");
        o.addProperty("web_fangkuan", (speed < 60 ? speed + "分钟" : speed < 1440 ? speed / 60 + "小时" : speed / 1440 + "天") + "放款");
        o.addProperty("show_device_info", "0");
        boolean union = l.has("union") && l.get("union").getAsInt() == 1;
        o.addProperty("is_union_login", union ? 1 : 0);
        JsonArray fields = new JsonArray();
        if (union) {
            fields.add("token");
            fields.add("visitor_id");
        }
        o.add("url_field", fields);
        o.addProperty("show_bee", 0);
        return o;
    }

    /** One batch of the home list ("换一批"): offset is where it starts, the answer's offset is where the next starts. */
    JsonObject indexList(Integer offset, Integer num) {
        List<JsonObject> all = loans();
        int n = num == null || num <= 0 ? 10 : num;
        int from = offset == null || offset < 0 || offset >= all.size() ? 0 : offset;
        int to = Math.min(all.size(), from + n);
        JsonObject o = new JsonObject();
        o.add("list", items(all.subList(from, to)));
        o.addProperty("offset", to >= all.size() ? 0 : to);
        return o;
    }

    JsonObject indexMore() {
        JsonObject more = data.getAsJsonObject("index_more"), o = new JsonObject();
        o.add("title", more.get("title"));
        o.add("list_id", more.get("list_id"));
        o.add("banner_info", more.get("banner_info"));
        o.add("list", categoryList(num(more, "list_id"), 0, null, null));
        return o;
    }

    JsonArray filterList(Integer order, String filter, Integer amount, Integer period) {
        List<String> keys = new ArrayList<>();
        if (filter != null && !filter.trim().isEmpty() && !"null".equals(filter)) {
            try {
                for (JsonElement e : new JsonParser().parse(filter).getAsJsonArray()) keys.add(e.getAsString());
            } catch (RuntimeException e) {
                throw new StubServer.Fail(400, "筛选条件格式错误");
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : loans()) {
            boolean ok = fits(l, amount, period);
            for (String k : keys) ok &= has(l, "filters", k);
            if (ok) list.add(l);
        }
        int o = order == null ? 1 : order;
        if (o == 2) list.sort(Comparator.comparingInt((JsonObject l) -> -num(l, "amount_max")));
        if (o == 3) list.sort(Comparator.comparingDouble((JsonObject l) -> l.get("rate_month").getAsDouble()));
        if (o == 4) list.sort(Comparator.comparingInt((JsonObject l) -> num(l, "speed")));
        return items(list);
    }

    JsonArray amountList(Integer type) {
        for (JsonElement e : data.getAsJsonObject("config").getAsJsonArray("amount_filter_order")) {
            JsonObject r = e.getAsJsonObject();
            if (type == null || !r.get("key").getAsString().equals(type.toString())) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : loans()) {
                if (num(l, "amount_max") >= num(r, "min") && num(l, "amount_min") <= num(r, "max")) list.add(l);
            }
            return items(list);
        }
        throw new StubServer.Fail(404, "额度类型不存在");
    }

    JsonArray categoryList(Integer listId, Integer num, Integer amount, Integer period) {
        boolean known = false;
        for (JsonElement c : data.getAsJsonArray("categories")) known |= listId != null && num(c.getAsJsonObject(), "id") == listId;
        if (!known) throw new StubServer.Fail(404, "分类不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : loans()) {
            if (has(l, "categories", listId.toString()) && fits(l, amount, period)) list.add(l);
        }
        return items(num != null && num > 0 && num < list.size() ? list.subList(0, num) : list);
    }

    JsonObject repay(Integer id, Integer amount, Integer period) {
        JsonObject l = loan(id);
        if (amount == null || !fits(l, amount, null)) {
            throw new StubServer.Fail(400, "借款金额需在" + num(l, "amount_min") + "-" + num(l, "amount_max") + "元之间");
        }
        if (period == null || !fits(l, null, period)) {
            throw new StubServer.Fail(400, "借款期限需在" + num(l, "period_min") + "-" + num(l, "period_max") + "个月之间");
        }
        double monthly = amount * l.get("rate_month").getAsDouble() / 100, repay = amount + monthly * period;
        JsonObject o = new JsonObject();
        o.addProperty("repay", String.format("%.2f", repay));
        o.addProperty("repay_period", String.format("%.2f", repay / period));
        o.addProperty("interest", String.format("%.2f", monthly * period));
        o.addProperty("interest_period", String.format("%.2f", monthly));
        return o;
    }

    // ---- cities, banks and login forms ----

    private List<JsonObject> cities(String need) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            boolean ok = need == null || (need.equals("hot") ? num(c, "hot") == 1 : !c.get(need).getAsString().isEmpty());
            if (ok) list.add(c);
        }
        list.sort(Comparator.comparing((JsonObject c) -> c.get("pinyin").getAsString()));
        return list;
    }

    private static String first(JsonObject c) {
        return c.get("pinyin").getAsString().substring(0, 1).toUpperCase();
    }

    JsonArray cityList(boolean hot) {
        JsonArray a = new JsonArray();
        for (JsonObject c : cities(hot ? "hot" : null)) {
            JsonObject o = new JsonObject();
            o.add("shortname", c.get("name"));
            o.addProperty("pinyin_first", first(c));
            a.add(o);
        }
        return a;
    }

    JsonObject gjjCities() {
        JsonArray all = new JsonArray(), hot = new JsonArray();
        for (JsonObject c : cities("gjj")) {
            JsonObject o = new JsonObject();
            o.add("city_id", c.get("gjj"));
            o.add("area_name", c.get("name"));
            o.add("area_name_pinyin", c.get("pinyin"));
            o.addProperty("area_name_pinyin_first", first(c));
            all.add(o);
            if (num(c, "hot") == 1) hot.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("city_all_list", all);
        o.add("city_hot_list", hot);
        return o;
    }

    /** The login forms of one kind, each bound to the place (bank, city) that it logs in to. */
    JsonArray forms(String kind, String target, String targetName) {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("forms").getAsJsonArray(kind)) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            if (target != null) f.addProperty("login_target", target);
            if (targetName != null) f.addProperty("login_target_desc", targetName);
            a.add(f);
        }
        return a;
    }

    JsonObject gjjForms(String cityId) {
        for (JsonObject c : cities("gjj")) {
            if (!c.get("gjj").getAsString().equals(cityId)) continue;
            JsonObject info = new JsonObject(), o = new JsonObject();
            info.add("area_name", c.get("name"));
            info.add("area_name_pinyin", c.get("pinyin"));
            info.addProperty("area_name_pinyin_first", first(c));
            info.add("login_config", forms("gjj", cityId, c.get("name").getAsString() + "住房公积金管理中心"));
            o.add("city_info", info);
            return o;
        }
        throw new StubServer.Fail(404, "暂不支持该城市的公积金查询");
    }

    JsonArray shebaoForms() {
        JsonArray a = new JsonArray();
        for (JsonObject c : cities("shebao")) {
            JsonObject o = new JsonObject();
            o.add("shebao_name", c.get("name"));
            o.add("shebao_name_pinyin", c.get("pinyin"));
            o.addProperty("shebao_name_pinyin_first", first(c));
            o.add("login_config", forms("shebao", c.get("shebao").getAsString(), c.get("name").getAsString() + "社会保险"));
            a.add(o);
        }
        return a;
    }

    JsonObject bank(String id) {
        for (JsonElement e : data.getAsJsonArray("banks")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new StubServer.Fail(404, "暂不支持该银行");
    }

    JsonArray banks() {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject(), o = new JsonObject(), logo = new JsonObject();
            o.add("id", b.get("id"));
            o.add("alias", b.get("alias"));
            o.add("name", b.get("name"));
            for (String k : new String[]{"small", "index", "white", "px80"}) logo.addProperty(k, url + "img/bank_" + b.get("alias").getAsString() + "_" + k + ".png");
            o.add("logo", logo);
            a.add(o);
        }
        return a;
    }

    JsonArray bankForms(Integer id) {
        JsonObject b = bank(String.valueOf(id));
        return forms("bank", b.get("id").getAsString(), b.get("name").getAsString());
    }

    // ---- articles ----

    JsonArray articles() {
        JsonArray a = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject s = e.getAsJsonObject(), o = new JsonObject();
            o.addProperty("id", s.get("id").getAsString());
            o.add("title", s.get("title"));
            o.add("author", s.get("author"));
            o.add("pic", s.get("pic"));
            o.addProperty("show_num", String.valueOf(shown(s)));
            o.addProperty("is_large", s.get("is_large").getAsString());
            a.add(o);
        }
        return a;
    }

    private int shown(JsonObject s) {
        return num(s, "show_num") + reads.getOrDefault(num(s, "id"), 0);
    }

    /** One article; each read adds one to its count. */
    JsonObject article(Integer id) {
        for (JsonElement e : data.getAsJsonArray("articles")) {
            JsonObject s = e.getAsJsonObject();
            if (id == null || num(s, "id") != id) continue;
            reads.merge(id, 1, Integer::sum);
            JsonObject o = s.deepCopy();
            o.addProperty("show_num", shown(s));
            return o;
        }
        throw new StubServer.Fail(404, "文章不存在");
    }
}
