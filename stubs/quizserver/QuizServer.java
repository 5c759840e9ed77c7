// Replacement for the quiz app's server (not available here): in memory, on loopback (127.0.0.1).
package quizserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.BiFunction;

/**
 * Serves the paths of the app's BaseApi from the data file and what the requests did: users, their
 * answers, gold, tasks and money live in memory only.
 */
public class QuizServer {
    private static final String DEFAULT_DATA = "stubs/quizserver/quiz-data.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private static class User {
        String id, token, wechatid, nickname, avatar, alipayAccount = "", alipayName = "";
        int gold, right, looks, nextQuestion;
        long cents;
        Map<String, String> reached = new HashMap<>();
        Set<String> claimed = new HashSet<>();
    }

    private static class Answer {
        String id;
        User user;
        boolean right, paid;
    }

    private final HttpServer http;
    private JsonObject data;
    private List<User> users;
    private Map<String, Answer> answers;

    private final Map<String, BiFunction<User, JsonObject, JsonObject>> routes = new HashMap<>();

    private QuizServer(HttpServer http) {
        this.http = http;
        routes.put("/api/user/login", (u, b) -> login(b));
        routes.put("/api/index/getAdConfig", (u, b) -> ok("请求成功", data.get("ad_config")));
        routes.put("/api/user/get_user_info", (u, b) -> ok("请求成功", userJson(u)));
        routes.put("/api/index/get_next_question", (u, b) -> nextQuestion(u));
        routes.put("/api/user/user_answer", (u, b) -> answer(u, str(b, "qid"), str(b, "user_answer")));
        routes.put("/api/user/user_gold", (u, b) -> answerGold(u, str(b, "answer_id"), str(b, "sta")));
        routes.put("/api/user/get_mission_center", (u, b) -> tasks(u));
        routes.put("/api/user/user_task_gold", (u, b) -> taskGold(u, str(b, "quest_id")));
        routes.put("/api/index/get_leaderboard", (u, b) -> leaderboard());
        routes.put("/api/user/exchangeCash", (u, b) -> exchange(u));
        routes.put("/api/user/applyForWithdrawal", (u, b) -> withdraw(u, str(b, "alipay_account"), str(b, "alipay_name")));
    }

    public static QuizServer start(String dataFile) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            QuizServer server = new QuizServer(http);
            server.reset(dataFile);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public synchronized void reset(String dataFile) {
        try {
            byte[] bytes = Files.readAllBytes(Paths.get(dataFile == null ? DEFAULT_DATA : dataFile));
            data = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        users = new ArrayList<>();
        answers = new HashMap<>();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        BiFunction<User, JsonObject, JsonObject> route = routes.get(path);
        if (!"POST".equals(ex.getRequestMethod()) || route == null) {
            send(ex, route == null ? 404 : 405, null);
            return;
        }
        JsonObject reply;
        try {
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            User user = null;
            for (User u : users) {
                if (u.token.equals(ex.getRequestHeaders().getFirst("token"))) {
                    user = u;
                }
            }
            boolean open = path.equals("/api/user/login") || path.equals("/api/index/getAdConfig");
            reply = user == null && !open ? reply(1001, "authentication_failed", null) : route.apply(user, body);
        } catch (RuntimeException e) {
            reply = refuse("请求格式错误");
        }
        send(ex, 200, GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject login(JsonObject body) {
        String wechatid = str(body, "wechatid");
        if (!"1".equals(str(body, "agree"))) {
            return refuse("请先同意用户协议及隐私协议");
        }
        if (wechatid.isEmpty()) {
            return refuse("微信授权信息缺失，请重新授权");
        }
        User user = null;
        for (User u : users) {
            if (u.wechatid.equals(wechatid)) {
                user = u;
            }
        }
        if (user == null) {
            user = new User();
            user.id = String.valueOf(users.size() + 1);
            user.token = UUID.randomUUID().toString();
            user.wechatid = wechatid;
            users.add(user);
        }
        user.nickname = str(body, "username");
        user.avatar = str(body, "avatar");
        JsonObject info = userJson(user);
        info.addProperty("token", user.token);
        info.addProperty("alipay_account", user.alipayAccount);
        info.addProperty("alipay_name", user.alipayName);
        JsonObject result = new JsonObject();
        result.add("userinfo", info);
        return ok("登录成功", result);
    }

    private JsonObject userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("nickname", user.nickname);
        o.addProperty("avatar", user.avatar);
        o.addProperty("gold_coin", user.gold);
        o.addProperty("gold_coin2", num("gold_coin2"));
        o.addProperty("money", money(user.cents));
        return o;
    }

    private JsonObject nextQuestion(User user) {
        JsonArray questions = data.getAsJsonArray("questions");
        if (questions.size() == 0) {
            return refuse("暂无题目");
        }
        JsonObject q = questions.get(user.nextQuestion % questions.size()).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.add("id", q.get("id"));
        o.add("title", q.get("title"));
        o.add("options", q.get("options"));
        o.addProperty("interval", num("interval"));
        o.addProperty("is_look", user.looks >= num("look_limit") ? 2 : 1);
        o.add("look_msg", data.get("look_msg"));
        return ok("请求成功", o);
    }

    private JsonObject answer(User user, String qid, String key) {
        JsonArray questions = data.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject q = questions.get(i).getAsJsonObject();
            if (q.get("id").getAsString().equals(qid)) {
                Answer a = new Answer();
                a.id = String.valueOf(answers.size() + 1);
                a.user = user;
                a.right = q.get("answer").getAsString().equals(key);
                answers.put(a.id, a);
                user.nextQuestion = i + 1;
                if (a.right) {
                    user.right++;
                    for (JsonElement t : data.getAsJsonArray("tasks")) {
                        String taskId = t.getAsJsonObject().get("id").getAsString();
                        if (user.right >= t.getAsJsonObject().get("total").getAsInt() && !user.reached.containsKey(taskId)) {
                            user.reached.put(taskId, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        }
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", a.id);
                o.addProperty("is_right", a.right ? 1 : 0);
                return ok(a.right ? "回答正确" : "回答错误", o);
            }
        }
        return refuse("题目不存在");
    }

    private JsonObject answerGold(User user, String answerId, String sta) {
        Answer a = answers.get(answerId);
        if (a == null || a.user != user) {
            return refuse("答题记录不存在");
        }
        if (!a.right) {
            return refuse("回答错误，不能领取金币");
        }
        if (a.paid) {
            return refuse("该题金币已领取");
        }
        if (!"1".equals(sta) && !"0".equals(sta)) {
            return refuse("领取方式有误");
        }
        int gold = num("gold_per_answer");
        if ("1".equals(sta)) {
            if (user.looks >= num("look_limit")) {
                return refuse(data.get("look_msg").getAsString());
            }
            user.looks++;
            gold *= 2;
        }
        a.paid = true;
        user.gold += gold;
        return ok("获得" + gold + "金币", null);
    }

    private JsonObject tasks(User user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            String taskId = t.get("id").getAsString();
            int total = t.get("total").getAsInt();
            int n = Math.min(user.right, total);
            JsonObject o = new JsonObject();
            o.add("id", t.get("id"));
            o.add("quest_id", t.get("id"));
            o.add("title", t.get("title"));
            o.addProperty("num", n);
            o.addProperty("total", total);
            o.addProperty("bfb", total <= 0 ? 100 : n * 100 / total);
            o.addProperty("status", user.reached.containsKey(taskId) ? 2 : n > 0 ? 1 : 0);
            o.addProperty("type", user.claimed.contains(taskId) ? 1 : 0);
            o.addProperty("ctime", user.reached.containsKey(taskId) ? user.reached.get(taskId) : "");
            list.add(o);
        }
        return ok("请求成功", list);
    }

    private JsonObject taskGold(User user, String questId) {
        for (JsonElement e : data.getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsString().equals(questId)) {
                if (!user.reached.containsKey(questId)) {
                    return refuse("任务未完成，暂不能领取");
                }
                if (!user.claimed.add(questId)) {
                    return refuse("该任务金币已领取");
                }
                user.gold += t.get("gold").getAsInt();
                return ok("获得" + t.get("gold").getAsInt() + "金币", null);
            }
        }
        return refuse("任务不存在");
    }

    private JsonObject leaderboard() {
        List<User> sorted = new ArrayList<>(users);
        sorted.sort((a, b) -> a.right != b.right ? b.right - a.right : Integer.parseInt(a.id) - Integer.parseInt(b.id));
        JsonArray list = new JsonArray();
        for (int i = 0; i < sorted.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("sort", i + 1);
            o.addProperty("nickname", sorted.get(i).nickname);
            o.addProperty("avatar", sorted.get(i).avatar);
            o.addProperty("total", sorted.get(i).right);
            list.add(o);
        }
        return ok("请求成功", list);
    }

    private JsonObject exchange(User user) {
        int lot = num("gold_coin2");
        int lots = lot > 0 ? user.gold / lot : 0;
        if (lots < 1) {
            return refuse("金币不足" + lot + "，无法兑换");
        }
        user.gold -= lots * lot;
        user.cents += lots * 100L;
        return ok("兑换成功，获得" + lots + "元", null);
    }

    private JsonObject withdraw(User user, String account, String name) {
        if (account.isEmpty() || name.isEmpty()) {
            return refuse("请填写支付宝账号和姓名");
        }
        if (user.cents <= 100) {
            return refuse("余额需大于1元才能提现");
        }
        String amount = money(user.cents);
        user.cents = 0;
        user.alipayAccount = account;
        user.alipayName = name;
        return ok("提现申请已提交，金额" + amount + "元", null);
    }

    private static String money(long cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    private int num(String key) {
        return data.get(key).getAsInt();
    }

    private static String str(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(String msg, JsonElement value) {
        return reply(1, msg, value);
    }

    private static JsonObject refuse(String msg) {
        return reply(0, msg, null);
    }

    private static JsonObject reply(int code, String msg, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", value);
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
