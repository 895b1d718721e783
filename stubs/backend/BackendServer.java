// Stand-in for the app's backend API server (not available here): a small working in-memory HTTP
// server on 127.0.0.1 that serves every endpoint the app calls as
// POST /<methodName>, answering HTTP 200 with {"code":200,"message":"...","datas":...}; business
// errors carry another code and a Chinese message, a wrong or stale login code answers 999.
// Payments by Alipay/WeChat stay pending until a test calls confirmPayment (standing in for the
// payment provider); the app never does. FAQ, notices and the version come from data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    private static final List<String> USER_KEYS = Arrays.asList("memberId", "tel", "username", "avatar",
            "truename", "idcard", "school", "schoolclass", "schoolcard", "confirm", "status", "sex",
            "schoolcardimg", "addtime", "moneys", "draw", "logincode", "token");
    private static final List<String> ORDER_KEYS = Arrays.asList("ordersId", "orderno", "memberId", "type",
            "moneys", "intro", "conceal", "remark", "startaddress", "endaddress", "needtime", "addtime",
            "title", "content");
    private static final List<String> ADDRESS_KEYS = Arrays.asList("addressId", "memberId", "addressed",
            "lat", "lng", "defaults", "intro", "name", "tel", "addtime");

    private final Gson gson = new Gson();
    private final int port;
    private HttpServer server;
    private ExecutorService executor;
    private int seq = 10000;

    private final Map<String, Map<String, String>> members = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> payments = new LinkedHashMap<>();
    private final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private final JsonObject data;
    private final List<Map<String, String>> faq, notices;

    public BackendServer(int port) {
        this.port = port;
        this.data = loadData();
        this.faq = rows(data, "faq");
        this.notices = rows(data, "notices");
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    // ---------------------------------------------------------------- hooks for tests (never the app)

    /** Stands in for the payment provider confirming one request; true if it took effect now. */
    public synchronized boolean confirmPayment(String paymentRequestId) {
        Map<String, String> pr = payments.get(paymentRequestId);
        if (pr == null || !"pending".equals(pr.get("state"))) return false;
        pr.put("state", "paid");
        Map<String, String> m = members.get(pr.get("memberId"));
        Map<String, String> o = orders.get(pr.get("ordersId"));
        if (pr.get("kind").equals("order") && o != null && "unpaid".equals(o.get("state"))) {
            o.put("state", "listed");
            o.put("paid", pr.get("amount"));
            o.put("paytype", pr.get("paytype"));
        } else if (m != null) { // a recharge, or an order that no longer waits for this payment
            m.put("moneys", fmt(dec(m.get("moneys")).add(dec(pr.get("amount")))));
        }
        return true;
    }

    /** Ids of the member's payment requests still waiting for the provider (null: everyone's). */
    public synchronized List<String> pendingPayments(String memberId) {
        List<String> ids = new ArrayList<>();
        for (Map<String, String> pr : payments.values())
            if ("pending".equals(pr.get("state")) && (memberId == null || memberId.equals(pr.get("memberId"))))
                ids.add(pr.get("paymentId"));
        return ids;
    }

    /** One payment request: paymentId, memberId, kind (recharge|order), ordersId, amount, paytype, state. */
    public synchronized Map<String, String> payment(String paymentRequestId) {
        return copy(payments.get(paymentRequestId));
    }

    /** The member with this tel (all stored fields, incl. password, paypassword, qq, weixin), or null. */
    public synchronized Map<String, String> member(String tel) {
        return copy(byTel(tel));
    }

    public synchronized Map<String, String> memberById(String memberId) {
        return copy(members.get(memberId));
    }

    /** The order with its state (unpaid|listed|taken|finished|reported|cancelled), sonId, margin, paid, imgs. */
    public synchronized Map<String, String> order(String ordersId) {
        return copy(orders.get(ordersId));
    }

    public synchronized List<Map<String, String>> orders() {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> o : orders.values()) l.add(copy(o));
        return l;
    }

    /** Rows of a table: address, black, benefit, withdrawal, agent, idea, student. */
    public synchronized List<Map<String, String>> table(String name) {
        List<Map<String, String>> l = new ArrayList<>();
        for (Map<String, String> r : tableRows(name)) l.add(copy(r));
        return l;
    }

    /** Creates a member as RegisterByMobile would (no session); returns the memberId. */
    public synchronized String addMember(String tel, String password) {
        if (byTel(tel) != null) throw new IllegalStateException("tel in use: " + tel);
        Map<String, String> m = newMember(tel);
        m.put("password", password);
        return m.get("memberId");
    }

    /** Sets one of data.json's settings (e.g. the deposit "margin") while the server runs. */
    public synchronized void setting(String key, String value) {
        data.getAsJsonObject("settings").addProperty(key, value);
    }

    /** Makes the member's stored login code stale, as a login on another device would. */
    public synchronized void expireSession(String memberId) {
        members.get(memberId).put("logincode", "expired" + nextId());
    }

    /** Adds a picture path to an order, as one sent by a client that takes more pictures than this app's three. */
    public synchronized void addPicture(String ordersId, String path) {
        orders.get(ordersId).put("imgs", orders.get(ordersId).get("imgs") + "," + path);
    }

    /** Sets the Android version that edition answers as current, as a new release would. */
    public synchronized void androidVersion(String version) {
        data.getAsJsonObject("edition").addProperty("android", version);
    }

    /** The uploaded file behind a path ".../upload/<name>", or null. */
    public synchronized byte[] upload(String path) {
        return uploads.get(path.substring(path.lastIndexOf('/') + 1));
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET")) {
                serveGet(ex, path, ex.getRequestURI().getRawQuery());
                return;
            }
            Map<String, String> f = new HashMap<>();
            Map<String, Multipart.Part> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), f);
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) {
                Multipart.parse(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), f, files);
            } else if (ct.contains("json")) {
                Multipart.putJson(new String(body, StandardCharsets.UTF_8), f);
            } else {
                form(new String(body, StandardCharsets.UTF_8), f);
            }
            Map<String, Object> res = new LinkedHashMap<>();
            try {
                Object datas;
                synchronized (this) {
                    datas = call(path.substring(1), f, files);
                }
                res.put("code", 200);
                res.put("message", "成功");
                res.put("datas", datas);
            } catch (Fail e) {
                res.put("code", e.code);
                res.put("message", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                res.put("code", 500);
                res.put("message", "服务器错误");
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(res).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveGet(HttpExchange ex, String path, String query) throws IOException {
        Map<String, String> q = new HashMap<>();
        form(query, q);
        byte[] file;
        synchronized (this) {
            file = path.startsWith("/upload/") ? uploads.get(path.substring(8)) : null;
        }
        if (file != null) {
            String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
            send(ex, 200, ext.equals("png") ? "image/png" : ext.equals("gif") ? "image/gif" : "image/jpeg", file);
            return;
        }
        String title = null, text = null;
        if (path.endsWith("/detail_question") || path.startsWith("/page/faq/")) {
            Map<String, String> r = find(faq, "questionId", q.containsKey("id") ? q.get("id") : path.substring(path.lastIndexOf('/') + 1));
            if (r != null) { title = r.get("title"); text = r.get("content"); }
        } else if (path.endsWith("/notice") || path.startsWith("/page/notice/")) {
            Map<String, String> r = find(notices, "noticeId", q.containsKey("id") ? q.get("id") : path.substring(path.lastIndexOf('/') + 1));
            if (r != null) { title = r.get("title"); text = r.get("addtime") + "\n" + r.get("content"); }
        } else if (path.endsWith("/user_treaty") || path.equals("/page/agreement")) {
            title = "用户协议"; text = str(data, "agreement");
        } else if (path.endsWith("/guanyuwm") || path.equals("/page/about")) {
            title = "关于我们"; text = str(data, "about");
        } else if (path.endsWith("/share_zhuce")) {
            title = "推广中心"; text = "邀请同学注册校园帮，邀请码：" + f(q, "args");
        }
        if (title == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3><p>" + esc(text).replace("\n", "<br>") + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static void form(String s, Map<String, String> f) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    // ---------------------------------------------------------------- endpoints

    private Object call(String name, Map<String, String> f, Map<String, Multipart.Part> files) {
        Map<String, String> me = null;
        switch (name) {
            case "LoginByMobileAndSms": case "LoginBySms": case "thirdLogin": case "RegisterByMobile":
            case "FindPassWord": case "problemList": case "xieyi":
                break;
            case "deleteBlack":
                me = sessionByCode(f(f, "code"));
                break;
            default:
                if (!KNOWN.contains(name)) throw new Fail(404, "接口不存在");
                me = session(f);
        }
        String id = me == null ? null : me.get("memberId");
        switch (name) {
            // ---- accounts
            case "LoginByMobileAndSms": {
                Map<String, String> m = byTel(need(f, "tel", "请输入手机号"));
                if (m == null) throw new Fail(400, "该手机号未注册");
                if (m.get("password").isEmpty()) throw new Fail(400, "该账号未设置密码，请使用验证码登录");
                if (!m.get("password").equals(f(f, "password"))) throw new Fail(400, "密码错误");
                return login(m, f);
            }
            case "LoginBySms": {
                String tel = need(f, "tel", "请输入手机号");
                Map<String, String> m = byTel(tel);
                return login(m == null ? newMember(tel) : m, f);
            }
            case "thirdLogin": {
                String key = thirdKey(f(f, "type")), sole = need(f, "solestr", "登录失败");
                Map<String, String> m = find(members.values(), key, sole);
                if (m == null) {
                    m = newMember("");
                    m.put(key, sole);
                    m.put("username", f(f, "username"));
                    m.put("avatar", f(f, "avatar"));
                }
                return login(m, f);
            }
            case "RegisterByMobile": {
                String tel = need(f, "tel", "请输入手机号");
                if (byTel(tel) != null) throw new Fail(400, "该手机号已注册");
                String pw = f(f, "password");
                if (pw.length() < 6) throw new Fail(400, "密码长度不能少于6位");
                Map<String, String> m = newMember(tel);
                m.put("password", pw);
                return login(m, f);
            }
            case "FindPassWord": {
                Map<String, String> m = byTel(need(f, "tel", "请输入手机号"));
                if (m == null) throw new Fail(400, "该手机号未注册");
                if (f(f, "password").length() < 6) throw new Fail(400, "密码长度不能少于6位");
                m.put("password", f(f, "password"));
                return login(m, f);
            }
            case "my":
            case "myxx":
                return user(me);
            // ---- profile and bindings
            case "ModifyName":
                if (f(f, "type").equals("1")) {
                    String u = f(f, "username").trim();
                    if (u.isEmpty() || u.length() > 10) throw new Fail(400, "昵称长度为1-10个字符");
                    me.put("username", u);
                } else if (f(f, "type").equals("3")) {
                    if (!Arrays.asList("男", "女", "保密").contains(f(f, "sex"))) throw new Fail(400, "性别参数错误");
                    me.put("sex", f(f, "sex"));
                } else throw new Fail(400, "修改类型错误");
                return new HashMap<>();
            case "ModifygImg": {
                me.put("avatar", store(files.get("img"), "请选择头像"));
                return user(me);
            }
            case "bindPhone": {
                String tel = need(f, "tel", "请输入手机号");
                Map<String, String> o = byTel(tel);
                if (o != null && o != me) throw new Fail(400, "该手机号已被其他账号绑定");
                me.put("tel", tel);
                return new HashMap<>();
            }
            case "isBind":
                return map("qq", me.get("qq").isEmpty() ? "0" : "1", "weixin", me.get("weixin").isEmpty() ? "0" : "1",
                        "apple", "0", "tel", me.get("tel").isEmpty() ? "0" : me.get("tel"));
            case "bindThree": {
                String key = thirdKey(f(f, "type")), openid = need(f, "openid", "绑定失败");
                Map<String, String> o = find(members.values(), key, openid);
                if (o != null && o != me) throw new Fail(400, "该账号已绑定其他用户");
                me.put(key, openid);
                return new HashMap<>();
            }
            case "noBindThree": {
                String key = thirdKey(f(f, "type"));
                if (me.get("tel").isEmpty() && me.get(key.equals("qq") ? "weixin" : "qq").isEmpty())
                    throw new Fail(400, "请先绑定手机号再解绑"); // else the account could not be signed in to any more
                me.put(key, "");
                return new HashMap<>();
            }
            case "student": {
                for (String k : Arrays.asList("truename", "idcard", "school", "schoolcard", "schoolclass"))
                    if (f(f, k).trim().isEmpty()) throw new Fail(400, "请完善认证信息");
                String img = store(files.get("img"), "请上传学生证照片");
                Map<String, String> r = row("student", "memberId", id, "addtime", now(), "schoolcardimg", img);
                for (String k : Arrays.asList("truename", "idcard", "school", "schoolcard", "schoolclass")) {
                    me.put(k, f(f, k));
                    r.put(k, f(f, k));
                }
                me.put("schoolcardimg", img);
                me.put("confirm", "2"); // a complete submission with its card picture is approved
                return map("schoolcardimg", img);
            }
            case "schoolAgent": {
                if (f(f, "school").isEmpty() || f(f, "name").isEmpty() || f(f, "tel").isEmpty() || f(f, "reasons").isEmpty())
                    throw new Fail(400, "请填写完整的申请信息");
                Map<String, String> r = row("agent", "memberId", id, "addtime", now());
                for (String k : Arrays.asList("school", "schoolnum", "area", "work", "name", "tel", "reasons")) r.put(k, f(f, k));
                return new HashMap<>();
            }
            case "submitIdea":
                row("idea", "memberId", id, "addtime", now(), "img0", f(f, "img0"), "img1", f(f, "img1"), "img2", f(f, "img2"));
                return new HashMap<>();
            // ---- addresses
            case "addAddress": {
                Map<String, String> a = row("address", "addressId", nextId(), "memberId", id, "addtime", now());
                return saveAddress(me, a, f);
            }
            case "addressList": {
                List<Map<String, String>> l = new ArrayList<>();
                for (Map<String, String> a : tableRows("address")) if (a.get("memberId").equals(id)) l.add(0, pick(a, ADDRESS_KEYS));
                return page(l, f);
            }
            case "addressDetail":
                return pick(address(id, f(f, "id")), ADDRESS_KEYS);
            case "changeAddress":
                return saveAddress(me, address(id, f(f, "id")), f);
            case "deleteAddress":
                tableRows("address").remove(address(id, f(f, "id")));
                return new HashMap<>();
            // ---- orders
            case "publishInfo": {
                Map<String, String> a = defaultAddress(id);
                String pw = me.get("paypassword").isEmpty() ? "0" : "1";
                int mine = 0;
                for (Map<String, String> o : orders.values()) if (o.get("memberId").equals(id)) mine++;
                return map("hads", deposit() ? "0" : "1", "pwdhad", pw, "phad", pw, "telhad", me.get("tel").isEmpty() ? "0" : "1",
                        "had", a == null ? "0" : "1", "addressId", a == null ? "" : a.get("addressId"),
                        "address", a == null ? "" : a.get("addressed"), "content", setting("minReward"),
                        "maxorders", "0", "myorders", String.valueOf(mine), "intro", "", "tel", me.get("tel"));
            }
            case "issue":
                return issue(me, f, files);
            case "hadPassword":
                return map("had", me.get("paypassword").isEmpty() ? "0" : "1");
            case "pay":
                return pay(me, f);
            case "Order":
            case "searchOrder": {
                String type = f(f, "type"), search = name.equals("searchOrder") ? f(f, "search").trim() : "";
                boolean route = name.equals("Order") && f(f, "types").equals("1");
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, String> o : orders.values()) {
                    if (!o.get("type").equals(type) || !(is(o, "listed") || is(o, "taken"))) continue;
                    if (!search.isEmpty() && !(o.get("intro") + "\n" + o.get("remark") + "\n" + o.get("startaddress")
                            + "\n" + o.get("endaddress")).contains(search)) continue;
                    if (route && !onRoute(me, o)) continue;
                    l.add(0, publicOrder(o, id));
                }
                return page(l, f);
            }
            case "screening":
                for (String k : Arrays.asList("startaddress", "startlng", "startlat", "endaddress", "endlng", "endlat"))
                    me.put("route_" + k, f(f, k));
                return new HashMap<>();
            case "getTask":
                return getTask(me, f);
            case "getOrderDetail": {
                Map<String, String> o = requestedOrder(f);
                Map<String, Object> r = publicOrder(o, id);
                if (id.equals(o.get("memberId")) || id.equals(o.get("sonId"))) {
                    r.put("conceal", o.get("conceal"));
                    r.put("tel", members.get(o.get("memberId")).get("tel"));
                }
                return r;
            }
            case "mySend": {
                String state = state(f(f, "type"), "listed", "taken", "finished", "reported", "cancelled");
                List<Map<String, String>> l = new ArrayList<>();
                for (Map<String, String> o : orders.values()) {
                    if (!o.get("memberId").equals(id) || !is(o, state)) continue;
                    Map<String, String> r = pick(o, ORDER_KEYS);
                    r.remove("memberId");
                    Map<String, String> son = members.get(o.get("sonId"));
                    r.put("sonId", son == null ? "" : son.get("memberId"));
                    r.put("username", son == null ? "" : nick(son));
                    r.put("tel", son == null ? "" : son.get("tel"));
                    r.put("avatar", son == null ? "" : son.get("avatar"));
                    l.add(0, r);
                }
                return page(l, f);
            }
            case "myOrder": {
                String state = state(f(f, "type"), "taken", "finished", "reported");
                List<Map<String, String>> l = new ArrayList<>();
                for (Map<String, String> o : orders.values()) {
                    if (!id.equals(o.get("sonId")) || !is(o, state)) continue;
                    Map<String, String> r = pick(o, ORDER_KEYS), pub = members.get(o.get("memberId"));
                    r.put("username", nick(pub));
                    r.put("tel", pub.get("tel"));
                    r.put("avatar", pub.get("avatar"));
                    l.add(0, r);
                }
                return page(l, f);
            }
            case "confirmFinish": {
                Map<String, String> o = requestedOrder(f);
                if (!id.equals(o.get("sonId"))) throw new Fail(400, "只有接单人可以确认完成");
                if (!is(o, "taken")) throw new Fail(400, "订单当前状态不能确认完成");
                o.put("state", "finished");
                o.put("finishtime", now());
                BigDecimal reward = dec(o.get("moneys"));
                me.put("moneys", fmt(dec(me.get("moneys")).add(reward).add(dec(o.get("margin")))));
                row("benefit", "memberId", id, "reason", "完成订单收入", "orderno", o.get("orderno"), "num", fmt(reward), "addtime", now());
                return new HashMap<>();
            }
            case "deleteOrder": {
                Map<String, String> o = requestedOrder(f);
                if (id.equals(o.get("sonId"))) return map("margin", fmt(dec(o.get("margin")))); // the accepter's fee lookup
                if (!id.equals(o.get("memberId"))) throw new Fail(400, "无权操作该订单");
                if (!is(o, "unpaid") && !is(o, "listed")) throw new Fail(400, "订单已被接取，无法取消");
                if (is(o, "listed")) me.put("moneys", fmt(dec(me.get("moneys")).add(dec(o.get("paid"))))); // refunded to the wallet
                o.put("state", "cancelled");
                return map("margin", "0");
            }
            case "accepterReport": {
                Map<String, String> o = requestedOrder(f);
                if (!id.equals(o.get("sonId")) || !is(o, "taken")) throw new Fail(400, "订单当前状态不能申报");
                if (f(f, "type").equals("1")) { // the accepter gives up: the deposit is forfeited, the order is listed again
                    o.put("state", "listed");
                    o.put("sonId", "");
                    o.put("margin", "0");
                    return new HashMap<>();
                }
                if (!f(f, "type").equals("2")) throw new Fail(400, "申报类型错误");
                return report(o, id, f);
            }
            case "releaseReport": {
                Map<String, String> o = requestedOrder(f);
                if (!id.equals(o.get("memberId")) || !is(o, "taken")) throw new Fail(400, "订单当前状态不能申报");
                return report(o, id, f);
            }
            // ---- wallet
            case "myYue":
                return map("moneys", me.get("moneys"), "min", setting("minWithdraw"));
            case "recharge": {
                BigDecimal amount = amount(f(f, "moneys"), "请输入正确的充值金额");
                return paymentRequest(me, "recharge", "", amount, f(f, "paytype"));
            }
            case "cash": {
                BigDecimal amount = amount(f(f, "num"), "请输入正确的提现金额");
                checkPayPassword(me, f);
                if (f(f, "account").trim().isEmpty() || f(f, "name").trim().isEmpty()) throw new Fail(400, "请填写提现账户和姓名");
                if (amount.compareTo(dec(setting("minWithdraw"))) < 0) throw new Fail(400, "提现金额不能低于" + setting("minWithdraw") + "元");
                if (amount.compareTo(dec(me.get("moneys"))) > 0) throw new Fail(400, "余额不足");
                me.put("moneys", fmt(dec(me.get("moneys")).subtract(amount)));
                row("withdrawal", "memberId", id, "num", fmt(amount), "reason", "提现到" + f(f, "account"), "account", f(f, "account"),
                        "name", f(f, "name"), "addtime", now());
                return new HashMap<>();
            }
            case "benefitList":
            case "withdrawalList": {
                List<Map<String, String>> l = new ArrayList<>();
                for (Map<String, String> r : tableRows(name.equals("benefitList") ? "benefit" : "withdrawal"))
                    if (r.get("memberId").equals(id)) l.add(0, r);
                return page(l, f);
            }
            case "changePayword":
                if (!f(f, "password").matches("\\d{6}")) throw new Fail(400, "支付密码必须为6位数字");
                me.put("paypassword", f(f, "password"));
                return new HashMap<>();
            // ---- blacklist
            case "addBlackList": {
                Map<String, String> son = members.get(f(f, "sonId"));
                if (son == null) throw new Fail(400, "用户不存在");
                if (son == me) throw new Fail(400, "不能拉黑自己");
                if (blocked(id, son.get("memberId"))) throw new Fail(400, "该用户已在黑名单中");
                row("black", "heiId", nextId(), "memberId", id, "sonId", son.get("memberId"), "addtime", now());
                return new HashMap<>();
            }
            case "blackList": {
                List<Map<String, String>> l = new ArrayList<>();
                for (Map<String, String> r : tableRows("black")) {
                    if (!r.get("memberId").equals(id)) continue;
                    Map<String, String> son = members.get(r.get("sonId"));
                    l.add(0, map("heiId", r.get("heiId"), "sonId", r.get("sonId"), "username", nick(son), "avatar", son.get("avatar")));
                }
                return page(l, f);
            }
            case "deleteBlack": {
                Map<String, String> r = find(tableRows("black"), "heiId", f(f, "id"));
                if (r == null || !r.get("memberId").equals(id)) throw new Fail(400, "记录不存在");
                tableRows("black").remove(r);
                return new HashMap<>();
            }
            // ---- help, notices, version
            case "problemList":
                return page(new ArrayList<>(faq), f);
            case "noticelist": {
                List<Map<String, String>> l = new ArrayList<>();
                for (Map<String, String> n : notices) l.add(map("noticeId", n.get("noticeId"), "title", n.get("title"), "addtime", n.get("addtime")));
                return page(l, f);
            }
            case "edition": {
                JsonObject e = data.getAsJsonObject("edition");
                return map("code", str(e, "code"), "android", str(e, "android"), "ios", str(e, "ios"));
            }
            case "xieyi":
                return new HashMap<>();
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private static final List<String> KNOWN = Arrays.asList("my", "myxx", "ModifyName", "ModifygImg", "bindPhone",
            "isBind", "bindThree", "noBindThree", "student", "schoolAgent", "submitIdea", "addAddress", "addressList",
            "addressDetail", "changeAddress", "deleteAddress", "publishInfo", "issue", "hadPassword", "pay", "Order",
            "searchOrder", "screening", "getTask", "getOrderDetail", "mySend", "myOrder", "confirmFinish", "deleteOrder",
            "accepterReport", "releaseReport", "myYue", "recharge", "cash", "benefitList", "withdrawalList",
            "changePayword", "addBlackList", "blackList", "edition", "noticelist");

    private Object issue(Map<String, String> me, Map<String, String> f, Map<String, Multipart.Part> files) {
        if (!"2".equals(me.get("confirm"))) throw new Fail(400, "请先完成学生认证");
        String type = f(f, "type");
        if (!Arrays.asList("1", "2", "3", "4").contains(type)) throw new Fail(400, "订单类型错误");
        BigDecimal moneys = amount(f(f, "moneys"), "请填写正确的悬赏金额");
        if (moneys.compareTo(dec(setting("minReward"))) < 0) throw new Fail(400, "悬赏金额不能低于" + setting("minReward") + "元");
        if (f(f, "intro").trim().isEmpty()) throw new Fail(400, "请填写订单基本信息");
        if (f(f, "needtime").isEmpty()) throw new Fail(400, "请选择规定时间");
        Map<String, String> a = type.equals("4") ? null : address(me.get("memberId"), need(f, "addressId", "请选择收货地址"));
        String oid = nextId(), t = now();
        Map<String, String> o = new LinkedHashMap<>();
        for (String k : Arrays.asList("type", "intro", "conceal", "remark", "startaddress", "startlng", "startlat", "needtime"))
            o.put(k, f(f, k));
        List<String> imgs = new ArrayList<>();
        for (String k : Arrays.asList("img1", "img2", "img3")) if (files.containsKey(k)) imgs.add(store(files.get(k), ""));
        o.putAll(map("ordersId", oid, "orderno", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + oid,
                "memberId", me.get("memberId"), "moneys", fmt(moneys), "addressId", a == null ? "" : a.get("addressId"),
                "endaddress", a == null ? "" : a.get("addressed") + (a.get("intro").isEmpty() ? "" : " " + a.get("intro")),
                "endlat", a == null ? "" : a.get("lat"), "endlng", a == null ? "" : a.get("lng"), "addtime", t,
                "state", "unpaid", "sonId", "", "margin", "0", "paid", "0", "paytype", "", "title", "", "content", "",
                "imgs", String.join(",", imgs)));
        orders.put(oid, o);
        return map("ordersId", oid, "orderno", o.get("orderno"), "addtime", t, "type", type, "moneys", fmt(moneys),
                "jian", "0.00", "jianmoneys", fmt(moneys), "first", "1", "had", me.get("paypassword").isEmpty() ? "0" : "1",
                "mymoneys", me.get("moneys"));
    }

    private Object pay(Map<String, String> me, Map<String, String> f) {
        Map<String, String> o = requestedOrder(f);
        if (!o.get("memberId").equals(me.get("memberId"))) throw new Fail(400, "无权支付该订单");
        if (!is(o, "unpaid")) throw new Fail(400, "订单已支付或已取消");
        BigDecimal due = dec(o.get("moneys"));
        String paytype = f(f, "paytype");
        if (!paytype.equals("0")) return paymentRequest(me, "order", o.get("ordersId"), due, paytype);
        checkPayPassword(me, f);
        if (due.compareTo(dec(me.get("moneys"))) > 0) throw new Fail(400, "余额不足，请先充值或选择其他支付方式");
        me.put("moneys", fmt(dec(me.get("moneys")).subtract(due)));
        o.put("state", "listed");
        o.put("paid", fmt(due));
        o.put("paytype", "0");
        return new HashMap<>(); // no orderString, no appid: the app counts it as paid
    }

    /** A pending payment request for Alipay ("1": orderString) or WeChat ("2": the PayReq fields). */
    private Object paymentRequest(Map<String, String> me, String kind, String ordersId, BigDecimal amount, String paytype) {
        if (!paytype.equals("1") && !paytype.equals("2")) throw new Fail(400, "请选择支付方式");
        String pid = "P" + nextId();
        payments.put(pid, map("paymentId", pid, "memberId", me.get("memberId"), "kind", kind, "ordersId", ordersId,
                "amount", fmt(amount), "paytype", paytype, "state", "pending", "addtime", now()));
        String subject = kind.equals("recharge") ? "余额充值" : "订单支付";
        if (paytype.equals("1")) {
            String s = "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + pid
                    + "&total_amount=" + fmt(amount) + "&subject=" + subject + "&timestamp=" + now();
            return map("orderString", s + "&sign=" + md5(s));
        }
        Map<String, String> w = map("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", "wx" + pid,
                "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        w.put("sign", md5(w.toString()).toUpperCase());
        return w;
    }

    private Object getTask(Map<String, String> me, Map<String, String> f) {
        Map<String, String> o = requestedOrder(f);
        String id = me.get("memberId");
        if (o.get("memberId").equals(id)) throw new Fail(400, "不能接取自己发布的订单");
        if (is(o, "taken")) throw new Fail(400, "该订单已被接取");
        if (!is(o, "listed")) throw new Fail(400, "该订单不可接取");
        if (me.get("tel").isEmpty()) throw new Fail(400, "请先绑定手机号");
        if (!"2".equals(me.get("confirm"))) throw new Fail(400, "请先完成学生认证");
        if (blocked(o.get("memberId"), id)) throw new Fail(400, "发单人已将您拉黑，无法接单");
        BigDecimal margin = BigDecimal.ZERO;
        if (deposit()) {
            checkPayPassword(me, f);
            margin = dec(setting("margin"));
            if (margin.compareTo(dec(me.get("moneys"))) > 0) throw new Fail(400, "余额不足，无法支付保证金");
            me.put("moneys", fmt(dec(me.get("moneys")).subtract(margin)));
        }
        o.put("state", "taken");
        o.put("sonId", id);
        o.put("margin", fmt(margin));
        o.put("taketime", now());
        return new HashMap<>();
    }

    private Object report(Map<String, String> o, String id, Map<String, String> f) {
        if (f(f, "title").isEmpty()) throw new Fail(400, "请选择申报原因");
        o.put("state", "reported");
        o.put("title", f(f, "title"));
        o.put("content", f(f, "content").isEmpty() ? f(f, "title") : f(f, "content"));
        o.put("reporter", id);
        return new HashMap<>();
    }

    private Object saveAddress(Map<String, String> me, Map<String, String> a, Map<String, String> f) {
        if (f(f, "addressed").trim().isEmpty() || f(f, "name").trim().isEmpty() || f(f, "tel").trim().isEmpty())
            throw new Fail(400, "请填写完整的地址信息");
        for (String k : Arrays.asList("addressed", "intro", "name", "tel")) a.put(k, f(f, k));
        a.put("lat", num(f(f, "lat")));
        a.put("lng", num(f(f, "lng")));
        boolean def = f(f, "defaults").equals("1") || defaultAddress(me.get("memberId")) == null;
        if (def) for (Map<String, String> b : tableRows("address")) if (b.get("memberId").equals(me.get("memberId"))) b.put("defaults", "0");
        a.put("defaults", def ? "1" : a.containsKey("defaults") ? a.get("defaults") : "0");
        return pick(a, ADDRESS_KEYS);
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, String> newMember(String tel) {
        String id = nextId();
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : USER_KEYS) m.put(k, "");
        m.putAll(map("memberId", id, "tel", tel, "confirm", "0", "status", "1", "moneys", "0.00", "draw", "0",
                "addtime", now(), "token", "rc_" + id + "_" + UUID.randomUUID().toString().substring(0, 8),
                "password", "", "paypassword", "", "qq", "", "weixin", ""));
        members.put(id, m);
        return m;
    }

    private Object login(Map<String, String> m, Map<String, String> f) {
        if ("0".equals(m.get("status"))) throw new Fail(400, "账号已被禁用");
        m.put("logincode", f(f, "code").isEmpty() ? "lc" + nextId() + UUID.randomUUID().toString().substring(0, 8) : f(f, "code"));
        return user(m);
    }

    private Map<String, String> user(Map<String, String> m) {
        Map<String, String> u = pick(m, USER_KEYS);
        u.put("had", m.get("paypassword").isEmpty() ? "0" : "1");
        return u;
    }

    private Map<String, String> session(Map<String, String> f) {
        Map<String, String> m = members.get(f(f, "memberId"));
        if (m == null || m.get("logincode").isEmpty() || !m.get("logincode").equals(f(f, "code")))
            throw new Fail(999, "登录已失效，请重新登录");
        return m;
    }

    private Map<String, String> sessionByCode(String code) {
        Map<String, String> m = code.isEmpty() ? null : find(members.values(), "logincode", code);
        if (m == null) throw new Fail(999, "登录已失效，请重新登录");
        return m;
    }

    private Map<String, Object> publicOrder(Map<String, String> o, String me) {
        Map<String, Object> r = new LinkedHashMap<>(pick(o, ORDER_KEYS));
        Map<String, String> pub = members.get(o.get("memberId"));
        r.put("username", nick(pub));
        r.put("avatar", pub.get("avatar"));
        r.put("tel", "");
        r.put("conceal", "");
        r.put("margin", is(o, "listed") ? (deposit() ? fmt(dec(setting("margin"))) : "0") : o.get("margin"));
        r.put("my", o.get("memberId").equals(me) ? "1" : "0");
        r.put("status", is(o, "listed") ? "0" : "1");
        List<Map<String, String>> img = new ArrayList<>();
        for (String p : o.get("imgs").split(","))
            if (!p.isEmpty()) img.add(map("imgId", p.substring(p.lastIndexOf('/') + 1), "imgpath", p, "imagepath", p));
        r.put("img", img);
        return r;
    }

    private boolean onRoute(Map<String, String> me, Map<String, String> o) {
        return near(me.get("route_startlat"), me.get("route_startlng"), o.get("startlat"), o.get("startlng"))
                && near(me.get("route_endlat"), me.get("route_endlng"), o.get("endlat"), o.get("endlng"));
    }

    /** Within 5 km; an unset point ("", "0") on either side does not filter. */
    private static boolean near(String lat1, String lng1, String lat2, String lng2) {
        double a = dbl(lat1), b = dbl(lng1), c = dbl(lat2), d = dbl(lng2);
        if ((a == 0 && b == 0) || (c == 0 && d == 0)) return true;
        double dLat = Math.toRadians(c - a), dLng = Math.toRadians(d - b);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a)) * Math.cos(Math.toRadians(c)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h)) <= 5;
    }

    private void checkPayPassword(Map<String, String> me, Map<String, String> f) {
        if (me.get("paypassword").isEmpty()) throw new Fail(400, "请先设置支付密码");
        if (!me.get("paypassword").equals(f(f, "password"))) throw new Fail(400, "支付密码错误");
    }

    private boolean blocked(String owner, String son) {
        for (Map<String, String> r : tableRows("black")) if (r.get("memberId").equals(owner) && r.get("sonId").equals(son)) return true;
        return false;
    }

    private Map<String, String> requestedOrder(Map<String, String> f) {
        Map<String, String> o = orders.get(f(f, "ordersId"));
        if (o == null) throw new Fail(400, "订单不存在");
        return o;
    }

    private Map<String, String> address(String memberId, String addressId) {
        Map<String, String> a = find(tableRows("address"), "addressId", addressId);
        if (a == null || !a.get("memberId").equals(memberId)) throw new Fail(400, "地址不存在");
        return a;
    }

    private Map<String, String> defaultAddress(String memberId) {
        for (Map<String, String> a : tableRows("address"))
            if (a.get("memberId").equals(memberId) && "1".equals(a.get("defaults"))) return a;
        return null;
    }

    private Map<String, String> byTel(String tel) {
        return tel == null || tel.isEmpty() ? null : find(members.values(), "tel", tel);
    }

    private static String thirdKey(String type) {
        if (type.equals("1")) return "qq";
        if (type.equals("2")) return "weixin";
        throw new Fail(400, "第三方类型错误");
    }

    private String store(Multipart.Part p, String missing) {
        if (p == null || p.data.length == 0) throw new Fail(400, missing);
        String ext = p.filename.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
        String name = "u" + nextId() + (ext.isEmpty() ? ".jpg" : ext.toLowerCase());
        uploads.put(name, p.data);
        return "http://127.0.0.1:" + getPort() + "/upload/" + name; // served back as an absolute URL
    }

    private static String state(String type, String... states) {
        int t = (int) dbl(type);
        if (t < 1 || t > states.length) throw new Fail(400, "类型错误");
        return states[t - 1];
    }

    private static boolean is(Map<String, String> o, String state) {
        return state.equals(o.get("state"));
    }

    private String nick(Map<String, String> m) {
        return m.get("username").isEmpty() ? m.get("tel") : m.get("username");
    }

    private Map<String, Object> page(List<? extends Map<String, ?>> all, Map<String, String> f) {
        int p = Math.max(1, (int) dbl(f(f, "p"))), num = (int) dbl(f(f, "num"));
        List<Map<String, ?>> content = new ArrayList<>();
        int from = num <= 0 ? 0 : (p - 1) * num, to = num <= 0 ? all.size() : Math.min(all.size(), from + num);
        for (int i = from; i < to; i++) content.add(all.get(i));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("count", all.size());
        r.put("content", content);
        return r;
    }

    private List<Map<String, String>> tableRows(String name) {
        List<Map<String, String>> t = tables.get(name);
        if (t == null) tables.put(name, t = new ArrayList<>());
        return t;
    }

    private Map<String, String> row(String table, String... kv) {
        Map<String, String> r = map(kv);
        tableRows(table).add(r);
        return r;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        return m;
    }

    private static Map<String, String> pick(Map<String, String> src, List<String> keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, src.containsKey(k) ? src.get(k) : "");
        return m;
    }

    private static Map<String, String> copy(Map<String, String> m) {
        return m == null ? null : new LinkedHashMap<>(m);
    }

    private static Map<String, String> find(Iterable<Map<String, String>> rows, String key, String value) {
        for (Map<String, String> r : rows) if (value != null && value.equals(r.get(key))) return r;
        return null;
    }

    private static String f(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null ? "" : v;
    }

    private static String need(Map<String, String> f, String k, String message) {
        if (f(f, k).trim().isEmpty()) throw new Fail(400, message);
        return f(f, k).trim();
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal amount(String s, String message) {
        BigDecimal d;
        try {
            d = new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, message);
        }
        if (d.signum() <= 0 || d.scale() > 2) throw new Fail(400, message);
        return d;
    }

    private static String fmt(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double dbl(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String num(String s) {
        return String.valueOf(dbl(s));
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- data.json

    private boolean deposit() {
        JsonElement e = data.getAsJsonObject("settings").get("deposit");
        return e != null && e.getAsBoolean();
    }

    private String setting(String key) {
        return str(data.getAsJsonObject("settings"), key);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static List<Map<String, String>> rows(JsonObject o, String key) {
        List<Map<String, String>> l = new ArrayList<>();
        if (o.has(key))
            for (JsonElement e : o.getAsJsonArray(key)) {
                Map<String, String> r = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.put(en.getKey(), en.getValue().getAsString());
                l.add(r);
            }
        return Collections.unmodifiableList(l);
    }

    private static JsonObject loadData() {
        try (InputStream in = open()) {
            return JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("backend data.json not readable", e);
        }
    }

    private static InputStream open() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json");
        return in != null ? in : new FileInputStream(new File("stubs/backend/data.json"));
    }

    /** A business error: answered as HTTP 200 with this code and message. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
