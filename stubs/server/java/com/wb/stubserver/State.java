package com.wb.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * The server's in-memory data and one handler per path. Answers are NetWordResult trees whose data use the
 * field names of the app's model classes (UserVo, LoginResponse, CircleListRespone, OnlineResponse, ...).
 */
public final class State {
    public static final int OK = 1000, BAD_FIELD = 1001, BAD_CODE = 1002, NOT_FOUND = 1003, DUPLICATE = 1004,
            NOT_LOGGED_IN = 1005;
    public static final String WRONG_CODE_MESSAGE = "验证码错误";
    private static final Gson GSON = new Gson();

    /** A stored upload, served under /files/. */
    static final class Upload {
        final String name, contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Thrown by a handler to answer with an error code and message. */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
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
    /** Reports, feedback, greetings, download behaviours and DY reports: the fields of each request. */
    public final Map<String, List<Map<String, String>>> records = new HashMap<>();

    State(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        seed = JsonParser.parseString(Files.readString(StubServer.seedPath()).replace("{server}", baseUrl)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> image : seed.getAsJsonObject("images").entrySet()) {
            files.put(image.getKey(), new Upload(image.getKey(), "image/png", png(Color.decode(image.getValue().getAsString()))));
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

    private static byte[] png(Color color) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 96; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A JsonObject of name/value pairs. */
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

    /** The answer for a path, or null for an unknown path. */
    synchronized JsonObject call(String path, Map<String, String> f, Upload upload) {
        try {
            switch (path) {
                case "/v1/svc/sms": return sms(f);
                case "/v1/svc/sms/verify": checkCode(f); return ok(null);
                case "/api/user/login": return login(f);
                case "/api/user/register": return register(f);
                case "/api/user/autoLogin":
                    if (num(f, "userId") != me(f)) throw new Failure(NOT_LOGGED_IN, "登录已失效，请重新登录");
                    return ok(loginResponse(me(f), false));
                case "/api/user/logout": return cancel(me(f));
                case "/api/v1/svc/loadData": return ok(seed.get("config"));
                case "/api/new/user/list": return userList(f);
                case "/api/user/get": return userGet(f);
                case "/api/user/update": return userUpdate(f);
                case "/api/new/hobby/list": return hobbies(f);
                case "/api/user/greet": user(num(f, "toUserId")); return record("greet", me(f), f);
                case "/api/new/user/relation/add": return relationAdd(f);
                case "/api/new/user/relation/list": return relationList(f);
                case "/api/new/circle/list": return circleList(f);
                case "/api/new/circle/detail": return ok(circleJson(circle(num(f, "circleId")), viewer(f)));
                case "/api/new/circle/user/list":
                    long id = num(f, "id");
                    user(id);
                    return circles(f, c -> c.get("userId").getAsLong() == id, null);
                case "/api/new/circle/add": return circleAdd(f);
                case "/api/new/circle/laud/add": return laud(f);
                case "/api/new/circle/comment/list": return commentList(f);
                case "/api/new/circle/comment/add": return commentAdd(f);
                case "/api/match/topic/list": return topicList(f);
                case "/api/match/topic/add": return topicAdd(f);
                case "/api/v1/svc/banner/get": return ok(seed.get("banners"));
                case "/api/v1/svc/pack/protocol/get":
                    JsonElement text = seed.getAsJsonObject("protocols").get(required(f, "type"));
                    if (text == null) throw new Failure(NOT_FOUND, "协议不存在");
                    return ok(text);
                case "/api/v1/svc/report/add": user(num(f, "toUserId")); required(f, "detail"); return record("report", me(f), f);
                case "/api/v1/svc/feedback/add": required(f, "content"); return record("feedback", me(f), f);
                case "/api/v1/svc/behavior/add": required(f, "downloadUrl"); return record("behavior", null, f);
                case "/v1/svc/dy/report": return record("dy", null, f);
                case "/v1/svc/video": return ok(page(GSON.fromJson(seed.get("videos"), List.class), f));
                case "/api/file/upload": return store(upload);
                default: return null;
            }
        } catch (Failure e) {
            return result(e.code, e.getMessage(), null);
        }
    }

    // ---- field checks

    private static String required(Map<String, String> f, String name) {
        String v = f.get(name);
        if (v == null || v.trim().isEmpty()) throw new Failure(BAD_FIELD, "缺少参数: " + name);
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
        JsonObject u = users.get(id);
        if (u == null) throw new Failure(NOT_FOUND, "用户不存在");
        return u;
    }

    private JsonObject userVo(long id) {
        return users.get(id).deepCopy();
    }

    private JsonObject circle(long id) {
        JsonObject c = circles.get(id);
        if (c == null) throw new Failure(NOT_FOUND, "动态不存在");
        return c;
    }

    /** The user of the request's token, or null without a known token. */
    private Long viewer(Map<String, String> f) {
        return f.get("token") == null ? null : tokens.get(f.get("token"));
    }

    /** The user of the request's token; an error without one. */
    private long me(Map<String, String> f) {
        Long id = viewer(f);
        if (id == null) throw new Failure(NOT_LOGGED_IN, "请先登录");
        return id;
    }

    private JsonObject record(String kind, Long from, Map<String, String> f) {
        Map<String, String> copy = new LinkedHashMap<>(f);
        copy.remove("token");
        if (from != null) copy.put("from", String.valueOf(from));
        records.computeIfAbsent(kind, k -> new ArrayList<>()).add(copy);
        return ok(null);
    }

    /** Page pageNum (from 1) of pageSize (default 20). */
    private static List<?> page(List<?> all, Map<String, String> f) {
        int pageNum = Math.max(1, intOr(f, "pageNum", 1)), size = intOr(f, "pageSize", 20);
        if (size <= 0) size = 20;
        return all.subList(Math.min(all.size(), (pageNum - 1) * size), Math.min(all.size(), pageNum * size));
    }

    // ---- sign-in

    private JsonObject sms(Map<String, String> f) {
        String phone = f.getOrDefault("phone", "").trim();
        if (!phone.matches("1\\d{10}")) throw new Failure(BAD_FIELD, "手机号格式不正确");
        StringBuilder code = new StringBuilder();
        for (int i = 4 + random.nextInt(3); i > 0; i--) code.append(random.nextInt(10));
        smsCodes.put(phone, code.toString());
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private String checkCode(Map<String, String> f) {
        String phone = required(f, "phone");
        if (!required(f, "code").equals(smsCodes.get(phone))) throw new Failure(BAD_CODE, WRONG_CODE_MESSAGE);
        return phone;
    }

    /** A known phone gets its LoginResponse; an unknown one success without data (the app then registers). */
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
        if (sex != 1 && sex != 2) throw new Failure(BAD_FIELD, "请选择性别");
        if (phones.containsKey(phone)) throw new Failure(DUPLICATE, "该手机号已注册");
        JsonObject u = seed.getAsJsonObject("newUser").deepCopy();
        u.addProperty("nick", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("sex", sex);
        u.add("face", u.remove("faceBySex").getAsJsonObject().get(String.valueOf(sex)));
        smsCodes.remove(phone);
        return ok(loginResponse(addUser(phone, u), true));
    }

    /** Account cancellation: the user, their tokens, relations, posts, comments and topics go. */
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

    /** LoginResponse {userVo, userTokenVo, switchVo}; a new token on sign-in. */
    private JsonObject loginResponse(long id, boolean newToken) {
        JsonObject tokenVo = tokenVos.get(id);
        if (newToken || !tokenVo.has("token")) {
            String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
            tokens.put(token, id);
            tokenVo.addProperty("token", token);
        }
        return obj("userVo", userVo(id), "userTokenVo", tokenVo, "switchVo", seed.get("switchVo"));
    }

    // ---- users and relations

    private JsonObject userList(Map<String, String> f) {
        int sex = intOr(f, "sex", 0);
        Long self = f.containsKey("id") ? Long.valueOf(num(f, "id")) : viewer(f);
        return ok(page(users.values().stream()
                .filter(u -> (sex != 1 && sex != 2) || u.get("sex").getAsInt() == sex)
                .filter(u -> self == null || u.get("userId").getAsLong() != self)
                .collect(Collectors.toList()), f));
    }

    /** UserDetailResponse; userTokenVo only for the token's own user. */
    private JsonObject userGet(Map<String, String> f) {
        long target = num(f, "targetId");
        user(target);
        Long asker = f.containsKey("id") ? Long.valueOf(num(f, "id")) : viewer(f);
        JsonObject r = obj("userVo", userVo(target),
                "hasRelation", asker != null && follows.getOrDefault(asker, Set.of()).contains(target));
        if (Long.valueOf(target).equals(viewer(f))) r.add("userTokenVo", tokenVos.get(target).deepCopy());
        return ok(r);
    }

    private JsonObject userUpdate(Map<String, String> f) {
        long id = me(f);
        if (f.containsKey("userId") && num(f, "userId") != id) throw new Failure(NOT_LOGGED_IN, "只能修改自己的资料");
        JsonObject u = user(id);
        if (f.containsKey("nick")) u.addProperty("nick", required(f, "nick"));
        for (String k : new String[]{"face", "proCode", "cityCode", "occupation", "sign", "hobby"}) {
            if (f.containsKey(k)) u.addProperty(k, f.get(k));
        }
        for (String k : new String[]{"sex", "height", "weight"}) {
            if (f.containsKey(k)) u.addProperty(k, intOr(f, k, 0));
        }
        if (f.containsKey("birth")) {
            u.addProperty("birth", num(f, "birth"));
            u.addProperty("age", (int) ((System.currentTimeMillis() - num(f, "birth")) / (365.25 * 24 * 3600_000L)));
        }
        return ok(userVo(id));
    }

    private JsonObject hobbies(Map<String, String> f) {
        JsonObject bySex = seed.getAsJsonObject("hobbies");
        JsonArray all = new JsonArray();
        bySex.entrySet().forEach(e -> all.addAll(e.getValue().getAsJsonArray()));
        return ok(bySex.has(f.getOrDefault("sex", "")) ? bySex.get(f.get("sex")) : all);
    }

    /** relationType 1 follows toId, 0 unfollows. */
    private JsonObject relationAdd(Map<String, String> f) {
        long me = me(f), to = num(f, "toId");
        user(to);
        if (to == me) throw new Failure(BAD_FIELD, "不能关注自己");
        Set<Long> mine = follows.computeIfAbsent(me, k -> new LinkedHashSet<>());
        if (intOr(f, "relationType", 1) == 1) mine.add(to);
        else mine.remove(to);
        return ok(null);
    }

    /** RelationResponse list. type 1: who follows userId; otherwise: whom userId follows. Latest first. */
    private JsonObject relationList(Map<String, String> f) {
        me(f);
        long id = num(f, "userId");
        List<Long> ids = intOr(f, "type", 2) == 1
                ? follows.entrySet().stream().filter(e -> e.getValue().contains(id)).map(Map.Entry::getKey).collect(Collectors.toList())
                : new ArrayList<>(follows.getOrDefault(id, Set.of()));
        Collections.reverse(ids);
        return ok(page(ids.stream().map(uid -> obj("userVo", userVo(uid))).collect(Collectors.toList()), f));
    }

    // ---- circles

    private JsonObject addCircle(long userId, String content, JsonArray resources) {
        long id = nextId++;
        JsonObject c = obj("id", id, "userId", userId, "content", content, "time", System.currentTimeMillis(),
                "likes", 0L, "resources", resources);
        circles.put(id, c);
        comments.put(id, new ArrayList<>());
        return c;
    }

    /** CircleListRespone {userVo, circleVo, circleResourceVos}. */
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

    /** Latest first, or in the given order. */
    private JsonObject circles(Map<String, String> f, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        Long viewer = viewer(f);
        List<JsonObject> list = circles.values().stream().filter(filter).collect(Collectors.toList());
        Collections.reverse(list);
        if (order != null) list.sort(order);
        return ok(page(list, f).stream().map(c -> circleJson((JsonObject) c, viewer)).collect(Collectors.toList()));
    }

    /** type 1 hot (most liked), 2 newest, 3 of the users the caller follows. */
    private JsonObject circleList(Map<String, String> f) {
        int type = intOr(f, "type", 2);
        if (type == 3) {
            Set<Long> followed = follows.getOrDefault(me(f), Set.of());
            return circles(f, c -> followed.contains(c.get("userId").getAsLong()), null);
        }
        return circles(f, c -> true, type == 1 ? Comparator.comparingLong(c -> -c.get("likes").getAsLong()) : null);
    }

    /** resources: the JSON array of AddCircleResourceVo {url, width, height}. */
    private JsonObject circleAdd(Map<String, String> f) {
        long me = me(f);
        String content = required(f, "content");
        JsonArray urls = new JsonArray();
        try {
            if (!f.getOrDefault("resources", "").isBlank()) {
                JsonParser.parseString(f.get("resources")).getAsJsonArray().forEach(r -> urls.add(r.getAsJsonObject().get("url")));
            }
        } catch (RuntimeException e) {
            throw new Failure(BAD_FIELD, "参数格式错误: resources");
        }
        return ok(circleJson(addCircle(me, content, urls), me));
    }

    /** laudType 1 likes the post circleId, 2 takes the like back (the app likes posts only: type 1). */
    private JsonObject laud(Map<String, String> f) {
        long me = me(f), id = num(f, "circleId");
        JsonObject c = circle(id);
        boolean like = intOr(f, "laudType", 1) != 2;
        if (like && !lauds.add(me + ":" + id)) throw new Failure(DUPLICATE, "已经点过赞了");
        if (!like && !lauds.remove(me + ":" + id)) throw new Failure(DUPLICATE, "还没有点赞");
        c.addProperty("likes", c.get("likes").getAsLong() + (like ? 1 : -1));
        return ok(null);
    }

    /** CircleCommentsVo {id, content, timeStr, userVo}, latest first. */
    private JsonObject commentList(Map<String, String> f) {
        List<JsonObject> list = new ArrayList<>(comments.get(circle(num(f, "circleId")).get("id").getAsLong()));
        Collections.reverse(list);
        return ok(page(list.stream().map(c -> obj("id", c.get("id"), "content", c.get("content"), "timeStr", time(c),
                "userVo", userVo(c.get("userId").getAsLong()))).collect(Collectors.toList()), f));
    }

    private JsonObject commentAdd(Map<String, String> f) {
        long me = me(f), circleId = num(f, "circleId");
        circle(circleId);
        comments.get(circleId).add(obj("id", nextId++, "userId", me, "content", required(f, "content"),
                "time", System.currentTimeMillis()));
        return ok(null);
    }

    // ---- topics and uploads

    private void addTopic(long userId, String content) {
        topics.add(obj("id", nextId++, "userId", userId, "content", content));
    }

    /** OnlineResponse {dataType 2, matchUserVo, content}, latest first. */
    private JsonObject topicList(Map<String, String> f) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : topics) out.add(0, obj("dataType", 2, "matchUserVo", userVo(t.get("userId").getAsLong()), "content", t.get("content")));
        return ok(page(out, f));
    }

    private JsonObject topicAdd(Map<String, String> f) {
        long me = me(f);
        if (f.containsKey("userId") && num(f, "userId") != me) throw new Failure(NOT_LOGGED_IN, "请先登录");
        String content = required(f, "content");
        if (content.length() > 20) throw new Failure(BAD_FIELD, "话题不能超过20个字");
        addTopic(me, content);
        return ok(null);
    }

    private JsonObject store(Upload upload) {
        if (upload == null || upload.bytes.length == 0) throw new Failure(BAD_FIELD, "没有上传文件");
        String name = (nextId++) + "-" + upload.name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, new Upload(name, upload.contentType, upload.bytes));
        return ok(baseUrl + StubServer.FILES + name);
    }
}
