// Stand-in for the login-and-pay backend (the LoginApi / PayApi / SensorApi endpoints), the analytics server and QQ's user-info server, which can't be had.
package com.bravotra.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import javax.imageio.ImageIO;

/**
 * A plain stand-in server on 127.0.0.1 answering from what it is sent: SMS and image codes it
 * issues (readable at /stub/sms?account= and /stub/imgcode?deviceid=, the phone's inbox and the
 * captcha's text; from the fourth code asked for one number without an image code, 28001 asks for
 * the image captcha), a user for each phone number, WeChat code, QQ openid or one-key token, an order
 * for each plan, every order unpaid, the OCPC
 * channel, the OAID certificate, the analytics events it receives, and QQ's user info for an openid
 * sent with an access token (user/get_simple_userinfo). Code 10000 is success.
 * Start: java -cp target/classes:gson.jar com.bravotra.backend.BackendStub [port]
 */
public class BackendStub {
    public static final int OK = 10000;
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> imgCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> safeRequests = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByName = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> usersByToken = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private long nextUid = 1000;

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in at " + stub.baseUrl());
    }

    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public String smsCode(String account) {
        return smsCodes.get(account);
    }

    /** The analytics events received so far, each with its "event" name and "properties". */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** The request paths received so far. */
    public synchronized List<String> paths() {
        return new ArrayList<>(paths);
    }


    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = readAll(exchange.getRequestBody());
        synchronized (this) {
            paths.add(path);
        }
        JsonObject req = new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8);
        if (text.trim().startsWith("{")) {
            req = JsonParser.parseString(text).getAsJsonObject();
        }
        try {
            if (path.equals("sa")) {
                recordEvents(text);
                send(exchange, 200, "text/plain", "ok");
            } else if (path.startsWith("oaid/")) {
                send(exchange, 200, "application/x-pem-file", "-----BEGIN CERTIFICATE-----\n"
                        + Base64.getEncoder().encodeToString("stand-in oaid certificate".getBytes(StandardCharsets.UTF_8))
                        + "\n-----END CERTIFICATE-----\n");
            } else if (path.startsWith("stub/sms")) {
                send(exchange, 200, "text/plain", String.valueOf(smsCodes.get(param(query, "account"))));
            } else if (path.startsWith("stub/imgcode")) {
                send(exchange, 200, "text/plain", String.valueOf(imgCodes.get(param(query, "deviceid"))));
            } else if (path.equals("agreement") || path.equals("privacy") || path.equals("support")) {
                send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + path + "</h1></body></html>");
            } else if (path.equals("user/get_simple_userinfo")) {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(qqUserInfo(param(query, "openid"), param(query, "access_token"))));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer(path, req)));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private JsonObject answer(String path, JsonObject req) {
        String account = str(req, "account");
        switch (path) {
            case "api/v4/getutctime": {
                JsonObject r = reply(OK, "ok");
                r.addProperty("utctime", System.currentTimeMillis() / 1000);
                return r;
            }
            case "api/v4/smsverify":
            case "api/v4/safsmsverify": {
                if (!isPhone(account)) {
                    return reply(18005, "invalid account");
                }
                if (path.equals("api/v4/safsmsverify") && safeRequests.merge(account, 1, Integer::sum) > 3) {
                    return reply(28001, "image code required");
                }
                if (path.equals("api/v4/smsverify") && !str(req, "imgcode").equalsIgnoreCase(String.valueOf(imgCodes.get(str(req, "deviceid"))))) {
                    return reply(19001, "image code error");
                }
                smsCodes.put(account, String.format("%06d", random.nextInt(1000000)));
                return reply(OK, "sent");
            }
            case "api/v4/imgverify": {
                String code = String.format("%04d", random.nextInt(10000));
                imgCodes.put(str(req, "deviceid"), code);
                return reply(OK, "x," + png(code, req));
            }
            case "api/v4/loginquick":
            case "api/v4/safloginquick":
            case "api/v4/virtualactbind": {
                String phone = path.equals("api/v4/virtualactbind") ? str(req, "bindaccount") : account;
                if (!isPhone(phone)) {
                    return reply(18005, "invalid account");
                }
                if (!str(req, "smscode").equals(smsCodes.get(phone))) {
                    return reply(19311, "sms code error");
                }
                smsCodes.remove(phone);
                return login(user(phone, 1, "", ""));
            }
            case "api/v4/loginappwechat":
                return login(user("wx_" + str(req, "wechatcode"), 3, "WeChat user", ""));
            case "api/v4/loginappqq":
            case "api/v4/virtualactbindopenid":
                return login(user("qq_" + str(req, "openid"), 4, str(req, "nickname"), str(req, "headportrait")));
            case "api/v4/loginaccelerate":
            case "api/v4/bindaccelerate":
                return str(req, "accesstoken").isEmpty() ? reply(12007, "token error") : login(user("13800000000", 1, "", ""));
            case "api/v4/virtualactregister":
                return login(user("v_" + str(req, "deviceid"), 5, "", ""));
            case "api/v4/checktoken":
                return usersByToken.containsKey(str(req, "usertoken")) ? reply(OK, "ok") : reply(10003, "token invalid");
            case "api/v4/memprofile":
            case "api/v4/membasicinfo": {
                JsonObject user = usersByToken.get(str(req, "usertoken"));
                return user == null ? reply(10003, "token invalid") : login(user);
            }
            case "api/v4/payapporder": {
                JsonObject user = usersByName.get(account);
                if (user == null) {
                    return reply(10003, "not logged in");
                }
                String orderno = "FC" + System.currentTimeMillis() + random.nextInt(1000);
                JsonObject order = new JsonObject();
                order.addProperty("orderno", orderno);
                order.addProperty("account", account);
                order.addProperty("plan", str(req, "orderpackinfo"));
                order.addProperty("paymethod", str(req, "paymethod"));
                orders.put(orderno, order);
                JsonObject r = reply(OK, "ok");
                r.addProperty("orderno", orderno);
                JsonObject url = new JsonObject();
                url.addProperty("appid", "wx_stand_in");
                url.addProperty("partnerid", "stand-in");
                url.addProperty("prepayid", "prepay_" + orderno);
                url.addProperty("package", "Sign=WXPay");
                url.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
                url.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                url.addProperty("sign", "stand-in");
                r.add("payappurl", url);
                r.addProperty("paygateway", "app_id=stand-in&biz_content=" + orderno);
                return r;
            }
            case "api/v4/payalipayappsignagreement":
            case "api/v4/payalipaywithsignagreement": {
                String orderno = "FS" + System.currentTimeMillis() + random.nextInt(1000);
                JsonObject order = new JsonObject();
                order.addProperty("orderno", orderno);
                order.addProperty("account", account);
                orders.put(orderno, order);
                JsonObject r = reply(OK, "ok");
                r.addProperty("orderno", orderno);
                r.addProperty("paygateway", "alipays://platformapi/startapp?orderno=" + orderno);
                return r;
            }
            case "api/v4/payorderstate": {
                JsonObject order = orders.get(str(req, "orderno"));
                if (order == null) {
                    return reply(20002, "no such order");
                }
                return reply(20001, "unpaid");   // billing stand-in: no order is ever paid
            }
            case "api/v4/getab": {
                JsonObject r = reply(OK, "ok");
                r.addProperty("abname", "A");
                return r;
            }
            case "api/v4/getappid": {
                JsonObject r = reply(OK, "ok");
                r.addProperty("appid", "wx_stand_in");
                return r;
            }
            case "api/v4/mempointaccount":
                return reply(OK, "ok");
            default:
                if (path.endsWith("common/get_utm_source")) {
                    JsonObject r = reply(OK, "ok");
                    r.addProperty("utm_source", "official");
                    r.addProperty("oaid", str(req, "oaid"));
                    return r;
                }
                return reply(404, "no such endpoint: " + path);
        }
    }

    /** QQ's user-info server: ret 0 with the nickname and head image of the openid, a non-zero ret without an access token. */
    private JsonObject qqUserInfo(String openid, String accessToken) {
        JsonObject r = new JsonObject();
        // Any non-empty access token passes here; QQ's own server checks that the token is valid
        // for the openid.
        if (openid.isEmpty() || accessToken.isEmpty()) {
            r.addProperty("ret", 100016);
            r.addProperty("msg", "access token check failed");
            return r;
        }
        r.addProperty("ret", 0);
        r.addProperty("msg", "");
        r.addProperty("nickname", "QQ " + openid);
        r.addProperty("figureurl_qq_2", baseUrl() + "qq/head?openid=" + openid);
        return r;
    }

    private synchronized JsonObject user(String username, int accounttype, String nickname, String head) {
        JsonObject user = usersByName.get(username);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("uid", nextUid++);
            user.addProperty("username", username);
            user.addProperty("accounttype", accounttype);
            user.addProperty("nickname", nickname.isEmpty() ? username : nickname);
            user.addProperty("head_portrait", head);
            user.addProperty("bindmobile", accounttype == 1 ? username : "");
            user.addProperty("createtime", System.currentTimeMillis() / 1000);
            user.add("vip", new JsonArray());
            user.add("point", new JsonArray());
            usersByName.put(username, user);
        }
        String token = UUID.randomUUID().toString();
        user.addProperty("usertoken", token);
        user.addProperty("lastlogintime", System.currentTimeMillis() / 1000);
        user.addProperty("nowtime", System.currentTimeMillis() / 1000);
        usersByToken.put(token, user);
        return user;
    }

    private JsonObject login(JsonObject user) {
        JsonObject r = reply(OK, "ok");
        r.add("userinfo", user);
        return r;
    }

    private static JsonObject reply(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static boolean isPhone(String s) {
        return s.matches("1\\d{10}");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String param(String query, String key) throws IOException {
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(key) && kv.length == 2) {
                    return URLDecoder.decode(kv[1], "UTF-8");
                }
            }
        }
        return "";
    }

    /** The image captcha: the code drawn on a PNG of the requested size, base64. */
    private static String png(String code, JsonObject req) {
        int width = req.has("width") ? req.get("width").getAsInt() : 173;
        int height = req.has("height") ? req.get("height").getAsInt() : 76;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, req.has("fontsize") ? req.get("fontsize").getAsInt() : 36));
        g.drawString(code, 10, height * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The SensorsData SDK posts data_list=<base64 of (gzip of) a JSON array of events>&gzip=1|0. */
    private void recordEvents(String form) throws IOException {
        String data = null;
        boolean gzip = false;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length < 2) {
                continue;
            }
            if (kv[0].equals("data_list")) {
                data = URLDecoder.decode(kv[1], "UTF-8");
            } else if (kv[0].equals("gzip")) {
                gzip = !kv[1].equals("0");
            }
        }
        if (data == null) {
            return;
        }
        byte[] bytes = Base64.getMimeDecoder().decode(data);
        if (gzip) {
            bytes = readAll(new GZIPInputStream(new ByteArrayInputStream(bytes)));
        }
        String json = new String(bytes, StandardCharsets.UTF_8).trim();
        synchronized (this) {
            if (json.startsWith("[")) {
                for (com.google.gson.JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                    events.add(e.getAsJsonObject());
                }
            } else if (json.startsWith("{")) {
                events.add(JsonParser.parseString(json).getAsJsonObject());
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
