package com.ixvafen.helloSchool;

import com.google.gson.Gson;
import com.ixvafen.helloSchool.network.Net;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The chat tests' setup history: an order that one member published and paid and another member took,
 * made with the same backend requests the publish, pay and take screens send (those jobs have tests
 * of their own); the provider's confirmation of the payment is the server's test hook. The chat tests then
 * log in through the app and work on that order.
 */
public final class ChatSteps {
    /**
     * Login password of every member made by member().
     */
    public static final String PASSWORD = "abc12345";
    /**
     * One client for every setup request; calls run synchronously, so each step's answer is there
     * before the next step starts.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    public String ordersId;
    public Member publisher, taker;

    /** A member with a session made by the setup requests. */
    public static final class Member {
        public String tel, id, code;
    }

    private ChatSteps() {
    }

    /** Publisher and taker named as given; type "1".."4" (errand … campus service). */
    public static ChatSteps takenOrder(String type, String publisherName, String takerName) throws Exception {
        ChatSteps o = new ChatSteps();
        // Fresh numbers from Flows, so no two members share a tel.
        o.publisher = member(Flows.newTel(), publisherName);
        o.taker = member(Flows.newTel(), takerName);
        Map<String, Object> p = session(o.publisher), t = session(o.taker);
        // The taker's pay password, distinct from the login PASSWORD; getTask below must send the
        // same "123456".
        call("changePayword", t, "password", "123456");
        // A copy of the publisher's session, so the issue args carry memberId and code.
        Map<String, Object> issue = new HashMap<>(p);
        issue.put("type", type);
        issue.put("moneys", "5");
        issue.put("intro", "帮忙取快递");
        issue.put("remark", "放门口");
        issue.put("needtime", "2030-01-01 12:00");
        issue.put("startaddress", "南门快递站");
        // Type "4" orders are issued without an address; the other types get a new address of the
        // publisher's.
        if (!type.equals("4"))
            issue.put("addressId", call("addAddress", p, "addressed", "一号宿舍楼", "intro", "101", "name", "收件人",
                    "tel", o.publisher.tel, "lat", "30.5", "lng", "114.3", "defaults", "1").get("addressId"));
        o.ordersId = (String) multipart("issue", issue).get("ordersId");
        call("pay", p, "ordersId", o.ordersId, "paytype", "1");
        // The server's test hook stands in for the provider: the publisher's first pending payment
        // is confirmed, so the order is paid before it is taken.
        Host.server.confirmPayment(Host.server.pendingPayments(o.publisher.id).get(0));
        call("getTask", t, "ordersId", o.ordersId, "password", "123456");
        return o;
    }

    /** A member with a name, an avatar and an approved student card (password PASSWORD). */
    public static Member member(String tel, String name) throws Exception {
        Host.server.addMember(tel, PASSWORD);
        // The login answer carries memberId and logincode; logincode is sent as "code" in every
        // later call.
        Map<String, Object> u = post("LoginByMobileAndSms", form("tel", tel, "password", PASSWORD));
        Member m = new Member();
        m.tel = tel;
        m.id = (String) u.get("memberId");
        m.code = (String) u.get("logincode");
        Map<String, Object> s = session(m);
        call("ModifyName", s, "type", "1", "username", name);
        // The avatar upload carries the same three-byte image that every multipart request does.
        multipart("ModifygImg", s);
        Map<String, Object> card = new HashMap<>(s);
        card.put("truename", name);
        card.put("idcard", "420100200001010000");
        card.put("school", "测试大学");
        // The last four digits of the tel keep card numbers apart, e.g. "13900001000" gives
        // "20201000".
        card.put("schoolcard", "2020" + tel.substring(7));
        card.put("schoolclass", "1班");
        multipart("student", card);
        return m;
    }

    private static Map<String, Object> session(Member m) {
        Map<String, Object> s = new HashMap<>();
        s.put("memberId", m.id);
        s.put("code", m.code);
        return s;
    }

    private static Map<String, Object> call(String endpoint, Map<String, Object> session, String... kv) throws Exception {
        FormBody.Builder body = new FormBody.Builder()
                .add("memberId", (String) session.get("memberId")).add("code", (String) session.get("code"));
        // kv alternates key and value; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        return post(endpoint, body.build());
    }

    private static FormBody form(String... kv) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) body.add(kv[i], kv[i + 1]);
        return body.build();
    }

    private static Map<String, Object> multipart(String endpoint, Map<String, Object> args) throws Exception {
        // Every multipart request sends the args as one JSON part plus the same small img part,
        // needed or not.
        return post(endpoint, new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("args", new Gson().toJson(args))
                .addFormDataPart("img", "card.png", RequestBody.create(MediaType.parse("image/png"), new byte[]{1, 2, 3}))
                .build());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> post(String endpoint, RequestBody body) throws Exception {
        try (Response r = HTTP.newCall(new Request.Builder().url(Net.getBaseUrl() + endpoint).post(body).build()).execute()) {
            // Gson reads JSON numbers in a raw Map as Double, hence the cast to Number.
            Map<String, Object> res = new Gson().fromJson(r.body().string(), Map.class);
            // Any code other than 200 fails the setup, naming the endpoint and the whole answer.
            if (((Number) res.get("code")).intValue() != 200) throw new IllegalStateException(endpoint + ": " + res);
            // A datas that is not an object (absent, a list, a string) gives an empty map, so get
            // on it yields null.
            return res.get("datas") instanceof Map ? (Map<String, Object>) res.get("datas") : new HashMap<>();
        }
    }
}
