/*
 * Stand-in for the app's backend (the server behind http://api.jobsite.example:8080/job/), which
 * can't be had here: a small HTTP server on 127.0.0.1 that answers the app's calls from the data
 * in stubs/backend/data.json. It sorts, pages and filters the jobs, sends login codes (printed on
 * the console, where an SMS would go), logs users in and answers the user centre for their token.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendStub {
    private final HttpServer server;
    private final JSONObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();

    /** Starts the server on 127.0.0.1 at a free port, with the data file at dataPath. */
    public BackendStub(String dataPath) throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(dataPath)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/job/", this::handle);
        server.start();
    }

    /** The base address the app takes through its "douwork.server" setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/job/";
    }

    /** The last code sent to phone: what the user reads off the SMS. */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        String path = exchange.getRequestURI().getPath().substring("/job/".length());
        JSONObject answer;
        switch (path) {
            case "banner/list":
                answer = ok(data.getJSONArray("banners"));
                break;
            case "job/home2":
            case "job/home3":
                answer = ok(page(sort(data.getJSONArray("jobs"), params.get("type")), params));
                break;
            case "job/filter":
                answer = ok(page(filter(params), params));
                break;
            case "sift/list":
            case "sift/list2":
                answer = ok(data.getJSONObject("sift"));
                break;
            case "user/sendCode":
                answer = sendCode(params.get("phone"));
                break;
            case "user/login":
                answer = login(params.get("phone"), params.get("code"));
                break;
            case "user/center":
                JSONObject user = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
                answer = user == null ? answer(401, "未登录", null) : ok(user);
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Jobs matching each chosen nameIndex; no value, or the group's first option, means any. */
    private JSONArray filter(Map<String, String> params) {
        JSONArray result = new JSONArray();
        for (Object o : data.getJSONArray("jobs")) {
            JSONObject job = (JSONObject) o;
            boolean match = true;
            for (String group : new String[] {"sex", "settle", "endtype"}) {
                String chosen = params.get(group);
                String any = data.getJSONObject("sift").getJSONArray(group).getJSONObject(0).getString("nameIndex");
                match &= chosen == null || chosen.isEmpty() || chosen.equals(any) || chosen.equals(job.getString(group));
            }
            if (match) result.add(job);
        }
        return result;
    }

    /**
     * The jobs in the order of the sort tab "type": "1" (highest pay) puts the best paid first; the
     * others keep the stored order.
     */
    private static JSONArray sort(JSONArray jobs, String type) {
        JSONArray sorted = new JSONArray(new ArrayList<>(jobs));
        if ("1".equals(type)) {
            sorted.sort(Comparator.comparingInt(job -> -((JSONObject) job).getIntValue("jobPay")));
        }
        return sorted;
    }

    /** Page "page" (from 1) of the list; a page past the end is empty. */
    private JSONArray page(JSONArray all, Map<String, String> params) {
        int size = data.getIntValue("pageSize");
        int page = Math.max(1, Integer.parseInt(params.getOrDefault("page", "1")));
        int from = Math.min(all.size(), (page - 1) * size);
        return new JSONArray(all.subList(from, Math.min(all.size(), from + size)));
    }

    private JSONObject sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) return answer(400, "手机号格式不正确", null);
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return ok(null);
    }

    private JSONObject login(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) return answer(400, "验证码错误", null);
        codes.remove(phone);
        JSONObject user = null;
        for (Object o : data.getJSONArray("users")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) user = (JSONObject) o;
        }
        if (user == null) {
            user = new JSONObject();
            user.put("phone", phone);
            user.put("userId", String.valueOf(2000 + data.getJSONArray("users").size()));
            user.put("nickName", "");
            data.getJSONArray("users").add(user);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        JSONObject result = new JSONObject();
        result.put("token", token);
        result.put("userId", user.getString("userId"));
        result.put("nickName", user.getString("nickName"));
        return ok(result);
    }

    private static JSONObject ok(Object data) {
        return answer(200, "成功", data);
    }

    private static JSONObject answer(int code, String msg, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
