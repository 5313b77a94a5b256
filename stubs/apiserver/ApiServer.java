// Stands in for the app's own API server and for WeChat's OAuth API (sign-in service): a small
// in-memory HTTP server on a loopback port, its state seeded from apiserver/seed.json.
// A plain socket loop rather than com.sun.net.httpserver: that one rewrites header names
// ("Set-cookie"), and the app only accepts the exact "Set-Cookie".
package apiserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ApiServer {

    // ---- state model: public, so tests can read and change it (synchronize on the server) ----

    /** An image; its URL is url when set, otherwise the server's /img/NAME.png. */
    public static class Img {
        public String name;
        public String color;
        public int width;
        public int height;
        public String url;
    }

    public static class User {
        public int id;
        public String openid;
        public String nickname;
        public String signature;
        public int sex;
        public String province;
        public String city;
        public String country;
        public String unionid;
        public Img avatar;
        public int shareCount;
        /** honey ids this user likes */
        public Set<Integer> likes = new LinkedHashSet<Integer>();
        /** comb ids this user follows */
        public Set<Integer> followCombs = new LinkedHashSet<Integer>();
        /** user ids this user follows */
        public Set<Integer> followUsers = new LinkedHashSet<Integer>();
    }

    public static class Mall {
        public int id;
        public String name;
        public Img logo;
    }

    /** A theme; parentId 0 makes it a level-1 theme. */
    public static class Theme {
        public int id;
        public int parentId;
        public String name;
        public int sex;
        public int weight;
        public Img image;
        public Img rectImage;
    }

    public static class Category {
        public int id;
        public String name;
    }

    /** A shop ("comb") of a user. */
    public static class Comb {
        public int id;
        public int userId;
        public String title;
        public int sex;
        public List<Integer> themeIds = new ArrayList<Integer>();
        public int shareCount;
    }

    /** A product ("honey") collected into a comb by a user; images[0] is the head image. */
    public static class Honey {
        public int id;
        public int itemId;
        public int combId;
        public int userId;
        public int mallId;
        public String title;
        public String price;
        public String priceCurrency;
        public String brand;
        public String description;
        public int isUsed;
        public int collectCount;
        public int shareCount;
        public List<Img> images = new ArrayList<Img>();
    }

    /** The account that WeChat's sign-in stand-in answers for. */
    public static class WxAccount {
        public String openid;
        public String nickname;
        public int sex;
        public String province;
        public String city;
        public String country;
        public String unionid;
        public Img headimg;
        public List<String> privilege = new ArrayList<String>();
    }

    static class Seed {
        List<User> users;
        List<Mall> malls;
        List<Theme> themes;
        List<Category> categories;
        List<Comb> combs;
        List<Honey> honeys;
        WxAccount wxAccount;
    }

    public final Map<Integer, User> users = new LinkedHashMap<Integer, User>();
    public final Map<Integer, Mall> malls = new LinkedHashMap<Integer, Mall>();
    public final Map<Integer, Theme> themes = new LinkedHashMap<Integer, Theme>();
    public final List<Category> categories = new ArrayList<Category>();
    public final Map<Integer, Comb> combs = new LinkedHashMap<Integer, Comb>();
    public final Map<Integer, Honey> honeys = new LinkedHashMap<Integer, Honey>();
    public WxAccount wx;
    /** session cookie value -> user id */
    public final Map<String, Integer> sessions = new HashMap<String, Integer>();
    /** image name -> image, for /img/NAME.png */
    public final Map<String, Img> images = new HashMap<String, Img>();
    /** WeChat codes already exchanged, and the tokens handed out */
    public final Set<String> wxUsedCodes = new HashSet<String>();
    public final Set<String> wxAccessTokens = new HashSet<String>();
    public final Set<String> wxRefreshTokens = new HashSet<String>();

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> pngCache = new HashMap<String, byte[]>();
    private ServerSocket socket;
    private String url;

    // ---- start / stop ----

    /** Loads the seed and serves on a free port of 127.0.0.1. */
    public static ApiServer start() throws IOException {
        final ApiServer server = new ApiServer();
        server.load();
        server.socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // The server speaks plain HTTP on loopback, while WeChat's real OAuth API is served only
        // over HTTPS, so a client pointed here sees no TLS.
        server.url = "http://127.0.0.1:" + server.socket.getLocalPort();
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                server.acceptLoop();
            }
        }, "apiserver");
        accept.setDaemon(true);
        accept.start();
        return server;
    }

    public String url() {
        return url;
    }

    public void stop() throws IOException {
        socket.close();
    }

    private void load() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/apiserver/seed.json");
        Seed seed = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson(new InputStreamReader(in, "UTF-8"), Seed.class);
        in.close();
        for (User u : seed.users) {
            users.put(u.id, u);
            register(u.avatar);
        }
        for (Mall m : seed.malls) {
            malls.put(m.id, m);
            register(m.logo);
        }
        for (Theme t : seed.themes) {
            themes.put(t.id, t);
            register(t.image);
            register(t.rectImage);
        }
        categories.addAll(seed.categories);
        for (Comb c : seed.combs) combs.put(c.id, c);
        for (Honey h : seed.honeys) {
            honeys.put(h.id, h);
            for (Img i : h.images) register(i);
        }
        wx = seed.wxAccount;
        register(wx.headimg);
    }

    private void register(Img img) {
        if (img != null && img.name != null) images.put(img.name, img);
    }

    // ---- HTTP ----

    static class Resp {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        String setCookie;
    }

    static class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                final Socket client = socket.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(client);
                    }
                }, "apiserver-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] request = line.split(" ");
            Map<String, String> headers = new HashMap<String, String>();
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int i = h.indexOf(':');
                if (i > 0) headers.put(h.substring(0, i).trim().toLowerCase(Locale.ROOT), h.substring(i + 1).trim());
            }
            byte[] body = new byte[headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0];
            for (int n = 0, r; n < body.length; n += r) {
                r = in.read(body, n, body.length - n);
                if (r < 0) return;
            }
            String target = request[1];
            int q = target.indexOf('?');
            Map<String, String> params = new HashMap<String, String>();
            if (q >= 0) parseForm(target.substring(q + 1), params);
            String contentType = headers.get("content-type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded"))
                parseForm(new String(body, "UTF-8"), params);

            Resp resp = handle(request[0], q >= 0 ? target.substring(0, q) : target, params, headers.get("cookie"));

            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(resp.status)
                    .append(resp.status == 200 ? " OK" : " Not Found").append("\r\n")
                    .append("Content-Type: ").append(resp.type).append("\r\n")
                    .append("Content-Length: ").append(resp.body.length).append("\r\n")
                    .append("Connection: close\r\n");
            if (resp.setCookie != null) head.append("Set-Cookie: ").append(resp.setCookie).append("\r\n");
            head.append("\r\n");
            OutputStream out = client.getOutputStream();
            out.write(head.toString().getBytes("UTF-8"));
            out.write(resp.body);
            out.flush();
        } catch (IOException e) {
            // client went away
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') line.write(b);
        }
        if (b == -1 && line.size() == 0) return null;
        return line.toString("UTF-8");
    }

    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            params.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private synchronized Resp handle(String method, String path, Map<String, String> p, String cookie) {
        Resp resp = new Resp();
        if (path.startsWith("/img/") && path.endsWith(".png") && method.equals("GET")) {
            Img img = images.get(path.substring(5, path.length() - 4));
            if (img != null) {
                resp.type = "image/png";
                resp.body = png(img);
                return resp;
            }
            return notFound(resp);
        }
        if (path.startsWith("/item/") && method.equals("GET")) {
            // the product's own page, where link_url leads
            for (Honey h : honeys.values()) {
                if (path.equals("/item/" + h.itemId)) {
                    resp.type = "text/html; charset=utf-8";
                    resp.body = ("<html><body><h1>" + h.title + "</h1><p>" + h.brand + "</p><p>￥" + h.price
                            + "</p></body></html>").getBytes(UTF8);
                    return resp;
                }
            }
            return notFound(resp);
        }
        if (path.startsWith("/sns/") && method.equals("GET")) {
            Object answer = wechat(path, p);
            if (answer == null) return notFound(resp);
            resp.body = json(answer);
            return resp;
        }
        Map<String, Object> envelope = new LinkedHashMap<String, Object>();
        try {
            Object data = api(method + " " + path, p, sessionUser(cookie), resp);
            if (data == NO_ROUTE) return notFound(resp);
            envelope.put("respcd", "0000");
            envelope.put("respmsg", "成功");
            if (data != null) envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("respcd", e.code);
            envelope.put("respmsg", e.getMessage());
        }
        resp.body = json(envelope);
        return resp;
    }

    private Resp notFound(Resp resp) {
        resp.status = 404;
        resp.body = json(map("respcd", "4040", "respmsg", "接口不存在"));
        return resp;
    }

    private byte[] json(Object o) {
        return gson.toJson(o).getBytes(UTF8);
    }

    private User sessionUser(String cookie) {
        if (cookie == null) return null;
        for (String pair : cookie.split(";")) {
            String[] kv = pair.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals("session") && sessions.containsKey(kv[1]))
                return users.get(sessions.get(kv[1]));
        }
        return null;
    }

    // ---- the app's API ----

    private static final Object NO_ROUTE = new Object();

    private Object api(String route, Map<String, String> p, User me, Resp resp) {
        if (route.startsWith("GET /honey/")) {
            return product(honey(route.substring("GET /honey/".length())), me);
        }
        switch (route) {
            case "GET /feeds": {
                int bottomId = intParam(p, "bottom_id");
                int pageSize = pageSize(p);
                List<Object> feeds = new ArrayList<Object>();
                for (Honey h : newestFirst(honeys.values())) {
                    if (bottomId > 0 && h.id >= bottomId) continue;
                    if (feeds.size() == pageSize) break;
                    feeds.add(map("honey", product(h, me), "comb", shop(combs.get(h.combId), me), "user", user(users.get(h.userId), me)));
                }
                return map("feeds", feeds);
            }
            case "GET /honey": {
                Honey h = honey(p.get("honey_id"));
                Mall m = malls.get(h.mallId);
                return map("honey", product(h, me), "comb", shop(combs.get(h.combId), me), "user", user(users.get(h.userId), me),
                        "mall", m == null ? null : map("mall_id", String.valueOf(m.id), "name", m.name, "logo_url", imgUrl(m.logo)));
            }
            case "GET /search": {
                String s = param(p, "s").trim().toLowerCase(Locale.ROOT);
                if (s.isEmpty()) throw new ApiError("1001", "请输入搜索内容");
                int offset = offset(p), pageSize = pageSize(p);
                List<Honey> found = new ArrayList<Honey>();
                for (Honey h : newestFirst(honeys.values())) {
                    if (contains(h.title, s) || contains(h.description, s) || contains(h.brand, s)) found.add(h);
                }
                List<Object> feeds = new ArrayList<Object>();
                for (Honey h : page(found, offset, pageSize))
                    feeds.add(map("honey", product(h, me), "comb", shop(combs.get(h.combId), me), "user", user(users.get(h.userId), me)));
                return map("feeds", feeds);
            }
            case "GET /honey_list": {
                Comb c = comb(p.get("comb_id"));
                int offset = offset(p), pageSize = pageSize(p);
                List<Object> list = new ArrayList<Object>();
                for (Honey h : page(honeysOf(c), offset, pageSize)) list.add(product(h, me));
                return map("honeys", list);
            }
            case "POST /honey": {
                Honey source = honey(p.get("honey_id"));
                Comb c = comb(p.get("comb_id"));
                User collector = user(p.get("user_id"));
                if (c.userId != collector.id) throw new ApiError("1004", "只能收藏到自己的清单");
                for (Honey h : honeysOf(c)) {
                    if (h.itemId == source.itemId) throw new ApiError("1004", "这个清单里已经有这件商品了");
                }
                Honey h = new Honey();
                h.id = Collections.max(honeys.keySet()) + 1;
                h.itemId = source.itemId;
                h.combId = c.id;
                h.userId = collector.id;
                h.mallId = source.mallId;
                h.title = source.title;
                h.price = source.price;
                h.priceCurrency = source.priceCurrency;
                h.brand = source.brand;
                String description = p.get("custom_description");
                h.description = description == null || description.isEmpty() ? source.description : description;
                h.isUsed = p.containsKey("is_used") ? intParam(p, "is_used") : 0;
                h.images = source.images;
                honeys.put(h.id, h);
                source.collectCount++;
                return product(h, me);
            }
            case "POST /like_honey":
            case "POST /unlike_honey": {
                Honey h = honey(p.get("honey_id"));
                User u = loggedIn(me);
                if (route.equals("POST /like_honey")) u.likes.add(h.id);
                else u.likes.remove(h.id);
                return map("honey_id", h.id, "like_count", likeCount(h), "is_liked", u.likes.contains(h.id) ? 1 : 0);
            }
            case "POST /share_honey": {
                Honey h = honey(p.get("honey_id"));
                h.shareCount++;
                return map("honey_id", h.id, "share_count", h.shareCount);
            }
            case "POST /comb": {
                User owner = user(p.get("user_id"));
                String title = param(p, "title").trim();
                if (title.isEmpty()) throw new ApiError("1001", "清单名称不能为空");
                Comb c = new Comb();
                c.id = combs.isEmpty() ? 1 : Collections.max(combs.keySet()) + 1;
                c.userId = owner.id;
                c.title = title;
                c.sex = p.containsKey("sex") ? intParam(p, "sex") : 0;
                for (int themeId : ids(p.get("tag_ids"))) {
                    if (!themes.containsKey(themeId)) throw new ApiError("1002", "主题不存在：" + themeId);
                    c.themeIds.add(themeId);
                }
                combs.put(c.id, c);
                return shop(c, me);
            }
            case "GET /comb":
                return shopDetail(comb(p.get("comb_id")), me);
            case "GET /combs_list_theme_find": {
                Theme t = theme(p.get("theme_id"));
                int offset = offset(p), pageSize = pageSize(p);
                return shopDetails(page(combsOfThemes(Collections.singletonList(t.id), 0), offset, pageSize), me);
            }
            case "GET /combs_list_themes": {
                List<Integer> themeIds = ids(param(p, "theme_ids"));
                if (themeIds.isEmpty()) throw new ApiError("1001", "参数错误：theme_ids");
                for (int id : themeIds) theme(String.valueOf(id));
                return shopDetails(combsOfThemes(themeIds, 0), me);
            }
            case "GET /recommend_combs_by_tags": {
                int combId = intParam(p, "comb_id");
                List<Integer> themeIds = ids(param(p, "tag_ids"));
                int pageSize = pageSize(p);
                List<Comb> found = combsOfThemes(themeIds, combId);
                Collections.sort(found, new Comparator<Comb>() {
                    @Override
                    public int compare(Comb a, Comb b) {
                        return followerCount(b) - followerCount(a);
                    }
                });
                return shopDetails(page(found, 0, pageSize), me);
            }
            case "GET /comb_list": {
                User owner = user(p.get("user_id"));
                int offset = offset(p), pageSize = pageSize(p);
                List<Comb> own = new ArrayList<Comb>();
                for (Comb c : combs.values()) {
                    if (c.userId == owner.id) own.add(0, c);
                }
                List<Object> list = new ArrayList<Object>();
                for (Comb c : page(own, offset, pageSize)) list.add(shop(c, me));
                return map("combs", list);
            }
            case "POST /follow_comb":
            case "POST /unfollow_comb": {
                List<Integer> ids = ids(param(p, "comb_id"));
                if (ids.isEmpty()) throw new ApiError("1001", "参数错误：comb_id");
                User u = loggedIn(me);
                int owner = 0;
                for (int id : ids) {
                    Comb c = comb(String.valueOf(id));
                    if (c.userId == u.id) owner = 1;
                    else if (route.equals("POST /follow_comb")) u.followCombs.add(c.id);
                    else u.followCombs.remove(c.id);
                }
                return map("is_follow_owner", owner);
            }
            case "POST /share_comb": {
                Comb c = comb(p.get("comb_id"));
                c.shareCount++;
                return map("comb_id", c.id, "share_count", c.shareCount);
            }
            case "GET /themes": {
                int level = intParam(p, "level");
                int downwards = intParam(p, "downwards");
                List<Object> list = new ArrayList<Object>();
                for (Theme t : byWeight(themes.values())) {
                    if (level(t) == level) list.add(themeJson(t, downwards));
                }
                return map("themes", list);
            }
            case "GET /category_list": {
                List<Object> list = new ArrayList<Object>();
                for (Category c : categories) list.add(map("category_id", c.id, "name", c.name));
                return map("categories", list);
            }
            case "POST /login": {
                String openid = param(p, "openid").trim();
                if (openid.isEmpty()) throw new ApiError("1001", "缺少参数：openid");
                User u = null;
                for (User each : users.values()) {
                    if (openid.equals(each.openid)) u = each;
                }
                boolean first = u == null;
                if (first) {
                    u = new User();
                    u.id = Collections.max(users.keySet()) + 1;
                    u.openid = openid;
                    u.nickname = p.containsKey("nickname") ? p.get("nickname") : "蜜友" + u.id;
                    u.sex = p.containsKey("sex") ? intParam(p, "sex") : 0;
                    u.province = p.get("province");
                    u.city = p.get("city");
                    u.country = p.get("country");
                    u.unionid = p.get("unionid");
                    u.signature = "";
                    if (p.get("avatar") != null && !p.get("avatar").isEmpty()) {
                        u.avatar = new Img();
                        u.avatar.url = p.get("avatar");
                    }
                    users.put(u.id, u);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                sessions.put(token, u.id);
                resp.setCookie = "session=" + token + "; Path=/";
                return map("user_id", u.id, "is_first", first);
            }
            case "GET /user":
                return user(user(p.get("user_id")), me);
            case "POST /follow_user":
            case "POST /unfollow_user": {
                User target = user(p.get("target_user_id"));
                User u = loggedIn(me);
                if (target.id == u.id) throw new ApiError("1004", "不能关注自己");
                boolean follow = route.equals("POST /follow_user");
                if (follow) u.followUsers.add(target.id);
                else u.followUsers.remove(target.id);
                // following a user follows all of that user's combs
                for (Comb c : combs.values()) {
                    if (c.userId != target.id) continue;
                    if (follow) u.followCombs.add(c.id);
                    else u.followCombs.remove(c.id);
                }
                return null;
            }
            case "POST /share_user": {
                User target = user(p.get("target_user_id"));
                target.shareCount++;
                return null;
            }
            default:
                return NO_ROUTE;
        }
    }

    // ---- WeChat's OAuth stand-in (no envelope; errors in WeChat's errcode/errmsg shape) ----

    private Object wechat(String path, Map<String, String> p) {
        switch (path) {
            case "/sns/oauth2/access_token": {
                // Only code is read here. The real WeChat endpoint also requires appid, secret and
                // grant_type and rejects wrong app credentials. This stub ignores them, and it
                // accepts any non-empty string it has not seen before as a code, where WeChat
                // accepts only codes it issued.
                String code = p.get("code");
                if (code == null || code.isEmpty()) return map("errcode", 41008, "errmsg", "missing code");
                if (!wxUsedCodes.add(code)) return map("errcode", 40163, "errmsg", "code been used");
                String refresh = UUID.randomUUID().toString().replace("-", "");
                wxRefreshTokens.add(refresh);
                return accessToken(refresh);
            }
            case "/sns/oauth2/refresh_token": {
                // Only refresh_token is read, while WeChat also requires appid and grant_type. A
                // refresh token here never expires and can be reused for the server's lifetime,
                // unlike WeChat's, which lapse after a fixed period.
                String refresh = p.get("refresh_token");
                if (refresh == null || !wxRefreshTokens.contains(refresh))
                    return map("errcode", 40030, "errmsg", "invalid refresh_token");
                return accessToken(refresh);
            }
            case "/sns/userinfo": {
                // WeChat's userinfo also takes an optional lang parameter that changes how place
                // names are given. This stub ignores lang and always answers with the one seeded
                // account.
                if (!wxAccessTokens.contains(p.get("access_token")))
                    return map("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest");
                if (!wx.openid.equals(p.get("openid"))) return map("errcode", 40003, "errmsg", "invalid openid");
                Map<String, Object> info = map("openid", wx.openid, "nickname", wx.nickname, "sex", wx.sex, "province", wx.province,
                        "city", wx.city, "country", wx.country, "headimgurl", imgUrl(wx.headimg));
                info.put("privilege", wx.privilege);
                info.put("unionid", wx.unionid);
                return info;
            }
            default:
                return null;
        }
    }

    private Map<String, Object> accessToken(String refresh) {
        String access = UUID.randomUUID().toString().replace("-", "");
        wxAccessTokens.add(access);
        // expires_in says 7200, but nothing ever removes a token from wxAccessTokens, so access
        // tokens stay valid until the server stops, unlike WeChat, where they lapse after that
        // many seconds. The openid is always the seeded account's, whatever code was exchanged,
        // whereas WeChat returns the openid of the user who authorized.
        return map("access_token", access, "expires_in", 7200, "refresh_token", refresh, "openid", wx.openid,
                "scope", "snsapi_userinfo");
    }

    // ---- JSON of the state, as seen by the caller me (null when not logged in) ----

    private Map<String, Object> product(Honey h, User me) {
        List<Object> details = new ArrayList<Object>();
        for (Img i : h.images.subList(Math.min(1, h.images.size()), h.images.size())) details.add(image(i));
        Map<String, Object> m = map("honey_id", h.id, "title", h.title, "price", h.price, "price_currency", h.priceCurrency,
                "brand", h.brand, "custom_description", h.description, "link_url", url + "/item/" + h.itemId);
        m.put("collect_count", h.collectCount);
        m.put("like_count", likeCount(h));
        m.put("is_liked", me != null && me.likes.contains(h.id) ? 1 : 0);
        m.put("head_image", h.images.isEmpty() ? null : image(h.images.get(0)));
        m.put("detail_images", details);
        m.put("source_code", h.mallId);
        return m;
    }

    private Map<String, Object> image(Img i) {
        return map("image_url", imgUrl(i), "dominant_color", i.color, "width", i.width, "height", i.height);
    }

    private Map<String, Object> shop(Comb c, User me) {
        List<String> urls = new ArrayList<String>();
        int likes = 0;
        List<Honey> list = honeysOf(c);
        for (Honey h : list) {
            if (urls.size() < 4 && !h.images.isEmpty()) urls.add(imgUrl(h.images.get(0)));
            likes += likeCount(h);
        }
        Map<String, Object> m = map("comb_id", c.id, "title", c.title, "images", urls, "collect_count", list.size(),
                "follower_count", followerCount(c), "like_count", likes);
        m.put("is_followed", me != null && me.followCombs.contains(c.id) ? 1 : 0);
        return m;
    }

    private Map<String, Object> shopDetail(Comb c, User me) {
        return map("comb", shop(c, me), "user", user(users.get(c.userId), me));
    }

    private Map<String, Object> shopDetails(List<Comb> list, User me) {
        List<Object> out = new ArrayList<Object>();
        for (Comb c : list) out.add(shopDetail(c, me));
        return map("combs", out);
    }

    private Map<String, Object> user(User u, User me) {
        int followers = 0, collected = 0;
        for (User other : users.values()) {
            if (other.followUsers.contains(u.id)) followers++;
        }
        for (Honey h : honeys.values()) {
            if (h.userId == u.id) collected++;
        }
        Map<String, Object> m = map("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar == null ? "" : imgUrl(u.avatar),
                "signature", u.signature == null ? "" : u.signature, "follower_count", followers,
                "following_count", u.followCombs.size());
        m.put("likes_count", u.likes.size());
        m.put("collect_count", collected);
        m.put("is_followed", me != null && me.followUsers.contains(u.id) ? 1 : 0);
        return m;
    }

    private Map<String, Object> themeJson(Theme t, int downwards) {
        List<Object> subthemes = new ArrayList<Object>();
        if (downwards > 0) {
            for (Theme sub : byWeight(themes.values())) {
                if (sub.parentId == t.id) subthemes.add(themeJson(sub, downwards - 1));
            }
        }
        Map<String, Object> m = map("theme_id", t.id, "name", t.name, "sex", t.sex, "weight", t.weight,
                "rect_image", imgUrl(t.rectImage), "dominant_color", t.image.color);
        m.put("image_url", imgUrl(t.image));
        m.put("subthemes", subthemes);
        return m;
    }

    private String imgUrl(Img i) {
        return i.url != null ? i.url : url + "/img/" + i.name + ".png";
    }

    // ---- state queries ----

    private int likeCount(Honey h) {
        int n = 0;
        for (User u : users.values()) {
            if (u.likes.contains(h.id)) n++;
        }
        return n;
    }

    private int followerCount(Comb c) {
        int n = 0;
        for (User u : users.values()) {
            if (u.followCombs.contains(c.id)) n++;
        }
        return n;
    }

    private List<Honey> honeysOf(Comb c) {
        List<Honey> list = new ArrayList<Honey>();
        for (Honey h : newestFirst(honeys.values())) {
            if (h.combId == c.id) list.add(h);
        }
        return list;
    }

    private int level(Theme t) {
        return t.parentId == 0 || !themes.containsKey(t.parentId) ? 1 : level(themes.get(t.parentId)) + 1;
    }

    /** Combs (but exceptCombId) with a theme in the given themes or below them, by id. */
    private List<Comb> combsOfThemes(List<Integer> themeIds, int exceptCombId) {
        List<Comb> list = new ArrayList<Comb>();
        for (Comb c : combs.values()) {
            if (c.id == exceptCombId) continue;
            for (int themeId : c.themeIds) {
                if (under(themes.get(themeId), themeIds)) {
                    list.add(c);
                    break;
                }
            }
        }
        return list;
    }

    private boolean under(Theme t, List<Integer> themeIds) {
        for (; t != null; t = themes.get(t.parentId)) {
            if (themeIds.contains(t.id)) return true;
        }
        return false;
    }

    private static List<Honey> newestFirst(Collection<Honey> all) {
        List<Honey> list = new ArrayList<Honey>(all);
        Collections.sort(list, new Comparator<Honey>() {
            @Override
            public int compare(Honey a, Honey b) {
                return b.id - a.id;
            }
        });
        return list;
    }

    private static List<Theme> byWeight(Collection<Theme> all) {
        List<Theme> list = new ArrayList<Theme>(all);
        Collections.sort(list, new Comparator<Theme>() {
            @Override
            public int compare(Theme a, Theme b) {
                return a.weight != b.weight ? b.weight - a.weight : a.id - b.id;
            }
        });
        return list;
    }

    private static <T> List<T> page(List<T> list, int offset, int pageSize) {
        return new ArrayList<T>(list.subList(Math.min(offset, list.size()), Math.min(offset + pageSize, list.size())));
    }

    private static boolean contains(String text, String s) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(s);
    }

    // ---- parameters ----

    private static String param(Map<String, String> p, String name) {
        String value = p.get(name);
        if (value == null) throw new ApiError("1001", "缺少参数：" + name);
        return value;
    }

    private static int intParam(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(param(p, name).trim());
        } catch (NumberFormatException e) {
            throw new ApiError("1001", "参数错误：" + name);
        }
    }

    private static int offset(Map<String, String> p) {
        int offset = intParam(p, "offset");
        if (offset < 0) throw new ApiError("1001", "参数错误：offset");
        return offset;
    }

    private static int pageSize(Map<String, String> p) {
        int pageSize = intParam(p, "pagesize");
        if (pageSize <= 0) throw new ApiError("1001", "参数错误：pagesize");
        return pageSize;
    }

    /** Every number in a list like "[1,2,3]", "1,2" or "5"; empty for null. */
    private static List<Integer> ids(String value) {
        List<Integer> ids = new ArrayList<Integer>();
        if (value == null) return ids;
        Matcher m = Pattern.compile("\\d+").matcher(value);
        while (m.find()) ids.add(Integer.parseInt(m.group()));
        return ids;
    }

    private static int id(String value, String name) {
        if (value == null) throw new ApiError("1001", "缺少参数：" + name);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("1001", "参数错误：" + name);
        }
    }

    private Honey honey(String value) {
        Honey h = honeys.get(id(value, "honey_id"));
        if (h == null) throw new ApiError("1002", "商品不存在");
        return h;
    }

    private Comb comb(String value) {
        Comb c = combs.get(id(value, "comb_id"));
        if (c == null) throw new ApiError("1002", "清单不存在");
        return c;
    }

    private User user(String value) {
        User u = users.get(id(value, "user_id"));
        if (u == null) throw new ApiError("1002", "用户不存在");
        return u;
    }

    private Theme theme(String value) {
        Theme t = themes.get(id(value, "theme_id"));
        if (t == null) throw new ApiError("1002", "主题不存在");
        return t;
    }

    private static User loggedIn(User me) {
        if (me == null) throw new ApiError("1003", "请先登录");
        return me;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    // ---- placeholder images: one solid colour, the image's shape, at most 120 px a side ----

    private byte[] png(Img img) {
        byte[] cached = pngCache.get(img.name);
        if (cached != null) return cached;
        int w = img.width > 0 ? img.width : 100, h = img.height > 0 ? img.height : 100;
        int scale = Math.max(w, h);
        w = Math.max(1, w * 120 / scale);
        h = Math.max(1, h * 120 / scale);
        int rgb = 0x999999;
        if (img.color != null && img.color.matches("#[0-9a-fA-F]{6}")) rgb = Integer.parseInt(img.color.substring(1), 16);
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            DeflaterOutputStream deflate = new DeflaterOutputStream(pixels);
            byte[] row = new byte[1 + 3 * w];
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) deflate.write(row);
            deflate.close();
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream ihdr = new DataOutputStream(header);
            ihdr.writeInt(w);
            ihdr.writeInt(h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0});
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            file.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(file, "IHDR", header.toByteArray());
            chunk(file, "IDAT", pixels.toByteArray());
            chunk(file, "IEND", new byte[0]);
            pngCache.put(img.name, file.toByteArray());
            return file.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream file, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(file);
        out.writeInt(data.length);
        byte[] typeBytes = type.getBytes("US-ASCII");
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
