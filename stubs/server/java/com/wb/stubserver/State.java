// Stand-in for the app's backend: in-memory data and one handler per path, in the field names of the app's models.
package com.wb.stubserver;

import com.google.gson.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.*;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

public final class State {
    public static final int OK = 1000, BAD_FIELD = 1001, BAD_CODE = 1002, NOT_FOUND = 1003, DUPLICATE = 1004,
            NOT_LOGGED_IN = 1005;
    public static final String WRONG_CODE_MESSAGE = "验证码错误";
    private static final Gson GSON = new Gson();

    record Upload(String name, byte[] bytes) {
    }

    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message, null, false, false);
            this.code = code;
        }
    }

    final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private long nextId = 100, nextUserId = 1;
    private final JsonObject seed;
    private final Map<Long, JsonObject> users = new LinkedHashMap<>(), tokenVos = new HashMap<>(), circles = new LinkedHashMap<>();
    private final Map<String, Long> phones = new HashMap<>(), tokens = new HashMap<>();
    private final Map<Long, Set<Long>> follows = new HashMap<>();
    private final Map<Long, List<JsonObject>> comments = new HashMap<>();
    private final Set<String> lauds = new HashSet<>();
    private final List<JsonObject> topics = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Upload> files = new HashMap<>();
    /** The fields of each report, feedback, greet, behavior and dy request. */
    public final Map<String, List<Map<String, String>>> records = new HashMap<>();

    State(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        seed = JsonParser.parseString(Files.readString(StubServer.find("stubs/server/seed.json")).replace("{server}", baseUrl)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> image : seed.getAsJsonObject("images").entrySet()) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(image.getValue().getAsString()).getRGB();
            for (int i = 0; i < 96 * 96; i++) img.setRGB(i % 96, i / 96, rgb);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(img, image.getKey().substring(image.getKey().lastIndexOf('.') + 1), bytes);
            files.put(image.getKey(), new Upload(image.getKey(), bytes.toByteArray()));
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            long id = addUser(u.get("phone").getAsString(), u.getAsJsonObject("userVo"));
            for (JsonElement p : u.getAsJsonArray("posts")) {
                JsonObject post = p.getAsJsonObject(), c = addCircle(id, post.get("content").getAsString(), post.getAsJsonArray("resources"));
                c.addProperty("time", now - post.get("minutesAgo").getAsLong() * 60_000);
                c.add("likes", post.get("likes"));
            }
            u.getAsJsonArray("topics").forEach(t -> addTopic(id, t.getAsString()));
        }
        List<JsonObject> byTime = new ArrayList<>(circles.values());
        byTime.sort(Comparator.comparingLong(c -> c.get("time").getAsLong()));
        circles.clear();
        byTime.forEach(c -> circles.put(c.get("id").getAsLong(), c));
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject result(int code, String message, Object data) {
        return obj("code", code, "message", message, "data", data);
    }

    private static JsonObject ok(Object data) {
        return result(OK, "success", data);
    }

    synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized Upload file(String name) {
        return files.get(name);
    }

    /** null for an unknown path. */
    synchronized JsonObject call(String path, Map<String, String> f, Upload upload) {
        try {
            switch (path) {
                case "/v1/svc/sms": return sms(f);
                case "/v1/svc/sms/verify": checkCode(f); return ok(null);
                case "/api/user/login": return login(f);
                case "/api/user/register": return register(f);
                case "/api/user/autoLogin": return ok(loginResponse(me(f), false));
                case "/api/user/logout": return cancel(me(f));
                case "/api/v1/svc/loadData": return ok(seed.get("config"));
                case "/api/new/user/list": return userList(f);
                case "/api/user/get": return userGet(f);
                case "/api/user/update": return userUpdate(f);
                case "/api/new/hobby/list":
                    JsonElement hobbies = seed.getAsJsonObject("hobbies").get(f.getOrDefault("sex", ""));
                    return ok(hobbies != null ? hobbies : seed.getAsJsonObject("hobbies").get("1"));
                case "/api/user/greet": me(f); user(num(f, "toUserId")); return record("greet", f);
                case "/api/new/user/relation/add": return relationAdd(f);
                case "/api/new/user/relation/list": return relationList(f);
                case "/api/new/circle/list": return circles(f, c -> true);
                case "/api/new/circle/detail": return ok(circleJson(circle(num(f, "circleId")), viewer(f)));
                case "/api/new/circle/user/list":
                    long id = num(f, "id");
                    user(id);
                    return circles(f, c -> c.get("userId").getAsLong() == id);
                case "/api/new/circle/add": return circleAdd(f);
                case "/api/new/circle/laud/add": return laud(f);
                case "/api/new/circle/comment/list":
                    return ok(latest(commentsOf(f), f).stream().map(c -> obj("id", c.get("id"),
                            "content", c.get("content"), "timeStr", time(c), "userVo", userVo(c.get("userId").getAsLong()))).toList());
                case "/api/new/circle/comment/add":
                    commentsOf(f).add(obj("id", nextId++, "userId", me(f), "content", required(f, "content"),
                            "time", System.currentTimeMillis()));
                    return ok(null);
                case "/api/match/topic/list":
                    return ok(latest(topics, f).stream().map(t -> obj("dataType", 2, "matchUserVo", userVo(t.get("userId").getAsLong()),
                            "content", t.get("content"))).toList());
                case "/api/match/topic/add":
                    String topic = required(f, "content");
                    check(topic.length() <= 20, BAD_FIELD, "话题不能超过20个字");
                    addTopic(me(f), topic);
                    return ok(null);
                case "/api/v1/svc/banner/get": return ok(seed.get("banners"));
                case "/api/v1/svc/pack/protocol/get":
                    JsonElement text = seed.getAsJsonObject("protocols").get(required(f, "type"));
                    check(text != null, NOT_FOUND, "协议不存在");
                    return ok(text);
                case "/api/v1/svc/report/add": me(f); user(num(f, "toUserId")); required(f, "detail"); return record("report", f);
                case "/api/v1/svc/feedback/add": me(f); required(f, "content"); return record("feedback", f);
                case "/api/v1/svc/behavior/add": required(f, "downloadUrl"); return record("behavior", f);
                case "/v1/svc/dy/report": return record("dy", f);
                case "/v1/svc/video": return ok(page(seed.getAsJsonArray("videos").asList(), f));
                case "/api/file/upload":
                    check(upload != null && upload.bytes().length > 0, BAD_FIELD, "没有上传文件");
                    String name = (nextId++) + "-" + upload.name().replaceAll("[^A-Za-z0-9._-]", "_");
                    files.put(name, new Upload(name, upload.bytes()));
                    return ok(baseUrl + StubServer.FILES + name);
                default: return null;
            }
        } catch (Failure e) {
            return result(e.code, e.getMessage(), null);
        }
    }

    private static void check(boolean ok, int code, String message) {
        if (!ok) throw new Failure(code, message);
    }

    private static String required(Map<String, String> f, String name) {
        String v = f.get(name);
        check(v != null && !v.isBlank(), BAD_FIELD, "缺少参数: " + name);
        return v.trim();
    }

    private static long num(Map<String, String> f, String name) {
        try {
            return Long.parseLong(required(f, name));
        } catch (NumberFormatException e) {
            throw new Failure(BAD_FIELD, "参数格式错误: " + name);
        }
    }

    private static int intOr(Map<String, String> f, String name, int def) {
        return f.containsKey(name) ? (int) num(f, name) : def;
    }

    private JsonObject user(long id) {
        return found(users.get(id), "用户不存在");
    }

    private static JsonObject found(JsonObject o, String missing) {
        check(o != null, NOT_FOUND, missing);
        return o;
    }

    /** A copy, with the age in whole years since the birth date. */
    private JsonObject userVo(long id) {
        JsonObject u = users.get(id).deepCopy();
        LocalDate birth = Instant.ofEpochMilli(u.get("birth").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
        u.addProperty("age", Period.between(birth, LocalDate.now()).getYears());
        return u;
    }

    private JsonObject circle(long id) {
        return found(circles.get(id), "动态不存在");
    }

    /** The comments of the existing circle circleId. */
    private List<JsonObject> commentsOf(Map<String, String> f) {
        long id = num(f, "circleId");
        circle(id);
        return comments.get(id);
    }

    private Long viewer(Map<String, String> f) {
        return f.get("token") == null ? null : tokens.get(f.get("token"));
    }

    /** The asking user: id, else the token's user. */
    private Long asker(Map<String, String> f) {
        return f.containsKey("id") ? Long.valueOf(num(f, "id")) : viewer(f);
    }

    private long me(Map<String, String> f) {
        Long id = viewer(f);
        check(id != null, NOT_LOGGED_IN, "请先登录");
        return id;
    }

    private JsonObject record(String kind, Map<String, String> f) {
        Map<String, String> copy = new LinkedHashMap<>(f);
        copy.remove("token");
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(copy);
        return ok(null);
    }

    /** Page pageNum (from 1) of pageSize (default 20). */
    private static <T> List<T> page(List<T> all, Map<String, String> f) {
        int pageNum = Math.max(1, intOr(f, "pageNum", 1)), size = intOr(f, "pageSize", 20);
        if (size <= 0) size = 20;
        return all.subList(Math.min(all.size(), (pageNum - 1) * size), Math.min(all.size(), pageNum * size));
    }

    /** Last added first. */
    private static <T> List<T> latest(Collection<T> items, Map<String, String> f) {
        List<T> list = new ArrayList<>(items);
        Collections.reverse(list);
        return page(list, f);
    }

    private JsonObject sms(Map<String, String> f) {
        String phone = f.getOrDefault("phone", "").trim();
        check(phone.matches("1\\d{10}"), BAD_FIELD, "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        // The code is only printed to this server's console, and no text message reaches the phone
        // as one from an SMS gateway would.
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private String checkCode(Map<String, String> f) {
        String phone = required(f, "phone");
        check(required(f, "code").equals(smsCodes.get(phone)), BAD_CODE, WRONG_CODE_MESSAGE);
        return phone;
    }

    /** An unknown phone: success without data (the app then registers with the same code). */
    private JsonObject login(Map<String, String> f) {
        String phone = checkCode(f);
        Long id = phones.get(phone);
        if (id == null) return result(OK, "未注册，请选择性别完成注册", null);
        smsCodes.remove(phone);
        return ok(loginResponse(id, true));
    }

    private JsonObject register(Map<String, String> f) {
        String phone = checkCode(f);
        int sex = intOr(f, "sex", 0);
        check(sex == 1 || sex == 2, BAD_FIELD, "请选择性别");
        check(!phones.containsKey(phone), DUPLICATE, "该手机号已注册");
        JsonObject u = seed.getAsJsonObject("newUser").deepCopy();
        u.addProperty("nick", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("sex", sex);
        u.add("face", u.remove("faceBySex").getAsJsonObject().get(String.valueOf(sex)));
        smsCodes.remove(phone);
        return ok(loginResponse(addUser(phone, u), true));
    }

    /** Account cancellation. */
    private JsonObject cancel(long id) {
        users.remove(id);
        phones.values().remove(id);
        tokens.values().removeIf(v -> v == id);
        follows.remove(id);
        follows.values().forEach(s -> s.remove(id));
        circles.values().removeIf(c -> c.get("userId").getAsLong() == id);
        comments.values().forEach(l -> l.removeIf(c -> c.get("userId").getAsLong() == id));
        topics.removeIf(t -> t.get("userId").getAsLong() == id);
        return ok(null);
    }

    private long addUser(String phone, JsonObject userVo) {
        long id = nextUserId++;
        JsonObject u = obj("userId", id, "imId", "im" + id);
        userVo.entrySet().forEach(e -> u.add(e.getKey(), e.getValue().deepCopy()));
        u.addProperty("vip", 0);
        u.addProperty("vipEndTime", 0);
        users.put(id, u);
        phones.put(phone, id);
        tokenVos.put(id, obj("imId", "im" + id, "imSign", Long.toHexString(random.nextLong())));
        return id;
    }

    /** LoginResponse; a new token on sign-in. */
    private JsonObject loginResponse(long id, boolean newToken) {
        JsonObject tokenVo = tokenVos.get(id);
        if (newToken || !tokenVo.has("token")) {
            String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            tokens.put(token, id);
            tokenVo.addProperty("token", token);
        }
        return obj("userVo", userVo(id), "userTokenVo", tokenVo, "switchVo", seed.get("switchVo"));
    }

    /** Without the asker. */
    private JsonObject userList(Map<String, String> f) {
        int sex = intOr(f, "sex", 0);
        Long self = asker(f);
        return ok(page(users.values().stream()
                .filter(u -> (sex != 1 && sex != 2) || u.get("sex").getAsInt() == sex)
                .filter(u -> self == null || u.get("userId").getAsLong() != self)
                .map(u -> userVo(u.get("userId").getAsLong())).toList(), f));
    }

    /** userTokenVo only for the token's own user. */
    private JsonObject userGet(Map<String, String> f) {
        long target = num(f, "targetId");
        user(target);
        Long asker = asker(f);
        JsonObject r = obj("userVo", userVo(target),
                "hasRelation", asker != null && follows.getOrDefault(asker, Set.of()).contains(target));
        if (Long.valueOf(target).equals(viewer(f))) r.add("userTokenVo", tokenVos.get(target).deepCopy());
        return ok(r);
    }

    private JsonObject userUpdate(Map<String, String> f) {
        long id = me(f);
        JsonObject u = user(id);
        if (f.containsKey("nick")) u.addProperty("nick", required(f, "nick"));
        for (String k : "face proCode cityCode occupation sign hobby".split(" ")) if (f.containsKey(k)) u.addProperty(k, f.get(k));
        for (String k : "sex height weight".split(" ")) if (f.containsKey(k)) u.addProperty(k, intOr(f, k, 0));
        if (f.containsKey("birth")) u.addProperty("birth", num(f, "birth"));
        return ok(userVo(id));
    }

    private JsonObject relationAdd(Map<String, String> f) {
        long me = me(f), to = num(f, "toId");
        user(to);
        check(to != me, BAD_FIELD, "不能关注自己");
        Set<Long> mine = follows.computeIfAbsent(me, k -> new LinkedHashSet<>());
        if (intOr(f, "relationType", 1) == 1) mine.add(to);
        else mine.remove(to);
        return ok(null);
    }

    /** Whom userId follows, latest first. */
    private JsonObject relationList(Map<String, String> f) {
        me(f);
        return ok(latest(follows.getOrDefault(num(f, "userId"), Set.of()), f).stream().map(uid -> obj("userVo", userVo(uid))).toList());
    }

    private JsonObject addCircle(long userId, String content, JsonArray resources) {
        long id = nextId++;
        JsonObject c = obj("id", id, "userId", userId, "content", content, "time", System.currentTimeMillis(),
                "likes", 0L, "resources", resources);
        circles.put(id, c);
        comments.put(id, new ArrayList<>());
        return c;
    }

    private JsonObject circleJson(JsonObject c, Long viewer) {
        long id = c.get("id").getAsLong();
        JsonObject vo = obj("id", id, "content", c.get("content"), "timeStr", time(c), "likes", c.get("likes"),
                "comments", comments.get(id).size(), "hasLaud", viewer != null && lauds.contains(viewer + ":" + id));
        JsonArray res = new JsonArray();
        c.getAsJsonArray("resources").forEach(url -> res.add(obj("url", url)));
        return obj("userVo", userVo(c.get("userId").getAsLong()), "circleVo", vo, "circleResourceVos", res);
    }

    private String time(JsonObject o) {
        return timeFormat.format(new Date(o.get("time").getAsLong()));
    }

    private JsonObject circles(Map<String, String> f, Predicate<JsonObject> filter) {
        Long viewer = viewer(f);
        return ok(latest(circles.values().stream().filter(filter).toList(), f).stream().map(c -> circleJson(c, viewer)).toList());
    }

    private JsonObject circleAdd(Map<String, String> f) {
        long me = me(f);
        String content = required(f, "content");
        JsonArray urls = new JsonArray();
        if (!f.getOrDefault("resources", "").isBlank()) {
            JsonParser.parseString(f.get("resources")).getAsJsonArray().forEach(r -> urls.add(r.getAsJsonObject().get("url")));
        }
        return ok(circleJson(addCircle(me, content, urls), me));
    }

    /** laudType 2 takes the like back. */
    private JsonObject laud(Map<String, String> f) {
        long me = me(f), id = num(f, "circleId");
        JsonObject c = circle(id);
        boolean like = intOr(f, "laudType", 1) != 2;
        check(!like || lauds.add(me + ":" + id), DUPLICATE, "已经点过赞了");
        check(like || lauds.remove(me + ":" + id), DUPLICATE, "还没有点赞");
        c.addProperty("likes", c.get("likes").getAsLong() + (like ? 1 : -1));
        return ok(null);
    }

    private void addTopic(long userId, String content) {
        topics.add(obj("id", nextId++, "userId", userId, "content", content));
    }

}
