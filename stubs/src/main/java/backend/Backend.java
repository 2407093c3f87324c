/*
 * Stand-in for the app's REST backend, which can't be had: a small working replacement, an in-memory
 * HTTP server that tests and runs start on 127.0.0.1. It serves exactly the endpoints that the services in
 * com.main.gopuff.data.source.api call: the main API under "v3/" and "v4/" (users and sessions, phone and
 * email verification codes, profile and avatar, addresses with pages, cards, client token and payment
 * methods, brand phrases, supported versions, feedback, active orders, client data) and the trial API
 * under "trial/" (mix user, trial sign-in, hookups). It does the work from the requests: it stores and
 * returns what was posted, checks the codes it issued and the tokens it handed out, pages what it holds,
 * and answers 401 (no valid session), 404 (nothing there) and 422 (field errors) as the app expects.
 * Bodies must come wrapped under their keys ("session", "user", ...). The codes it "sends" wait in its
 * outbox (codeSentTo). Facebook/Google sign-in needs outside services: it refuses it as a field error on the
 * token, except for the sign-in tokens a test vouches for (vouchFor). Braintree's gateway can't be had
 * either: the client token names a plain stand-in for it under "braintree/" (a configuration without
 * extras; a card in, a nonce out, Braintree's checks of the card aside). A new card is saved from that nonce, with the last four digits and card type it stands for.
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import app.attribution2.CardUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class Backend {
    public static final int PAGE_SIZE = 10;

    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private long nextId = 1;

    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, Long> trialSessions = new HashMap<>();
    private final Map<String, String> outbox = new HashMap<>();
    private final Map<String, String> vouched = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> addresses = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> cards = new HashMap<>();
    private final Map<Long, List<Map<String, Object>>> orders = new HashMap<>();
    private final Map<Long, Map<String, Object>> mixUsers = new HashMap<>();
    private final Map<Long, byte[]> avatars = new HashMap<>();
    private final Map<String, Map<String, Object>> zones = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> phrases = new HashMap<>();
    private final Map<String, Map<String, Object>> versions = new HashMap<>();
    /** Client data (AppsFlyer ids) posted per user. */
    public final Map<Long, Object> clientData = new HashMap<>();
    private String braintreeClientToken;
    /** Braintree authorisation fingerprints handed out, and the card each nonce issued stands for. */
    private final List<String> fingerprints = new ArrayList<>();
    private final Map<String, Map<String, Object>> nonces = new HashMap<>();
    /** Headers of the last request served. */
    public volatile Headers lastHeaders;

    public Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
    }

    public Backend start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL that NetworkModule takes; the trial API is at url() + "trial/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last code sent to a phone number or an e-mail address (what the SMS or mail would carry). */
    public synchronized String codeSentTo(String phoneOrEmail) {
        return outbox.get(phoneOrEmail);
    }

    /**
     * A Facebook access token or Google auth code that the sign-in service vouches for (only a test's
     * own call makes one): signing in with it opens a session for the user with this phone number.
     */
    public synchronized void vouchFor(String socialToken, String phone) {
        vouched.put(socialToken, phone);
    }

    /** A delivery zone that serves a zip code. */
    public synchronized void addZone(long id, String name, String zip, boolean secondaryTier) {
        zones.put(zip, map("id", id, "name", name, "is_out_of_zone", false, "deliverable", true,
                "is_secondary_tier", secondaryTier));
    }

    /** The Braintree client token handed out from now on (null: one that names no Braintree configuration). */
    public synchronized void setBraintreeClientToken(String token) {
        braintreeClientToken = token;
    }

    public synchronized void addPhrase(String kind, String text) {
        phrases.computeIfAbsent(kind, k -> new ArrayList<>()).add(map("id", nextId++, "text", text));
    }

    public synchronized void setSupportedVersions(String platform, String minimum, String recommended, String... blocked) {
        versions.put(platform, map("minimum_supported_version", minimum, "minimum_recommended_version", recommended,
                "blocked_versions", Arrays.asList(blocked)));
    }

    /** An order of the user with this phone number; a question leaves feedback pending on it. */
    public synchronized void addOrder(String phone, String orderId, boolean active, String question) {
        Map<String, Object> user = userByPhone(phone);
        if (user == null) throw new IllegalArgumentException("no user with phone " + phone);
        orders.computeIfAbsent(id(user), k -> new ArrayList<>()).add(map("id", orderId, "active", active,
                "question", question, "question_id", question != null ? nextId++ : null,
                "order_info_webview_link", url() + "orders/" + orderId));
    }

    private static final class Reply extends Exception {
        final int code;
        final Object body;

        Reply(int code, Object body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        lastHeaders = exchange.getRequestHeaders();
        byte[] request = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath().substring(1);
        Reply reply;
        try {
            Object body = route(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                    exchange.getRequestHeaders(), request);
            reply = body != null ? new Reply(200, body) : new Reply(204, null);
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            reply = new Reply(400, map("error", Collections.singletonList(String.valueOf(e.getMessage()))));
        }
        byte[] out = reply.body == null ? null
                : reply.body instanceof byte[] ? (byte[]) reply.body : json.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "image/jpeg" : "application/json");
        exchange.sendResponseHeaders(reply.code, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
        exchange.close();
    }

    private Object route(String method, String path, Map<String, String> query, Headers headers, byte[] request) throws Reply {
        String[] p = path.split("/");
        String api = p[0];
        String route = method + " " + path.substring(Math.min(path.length(), api.length() + 1));
        if (api.equals("avatars") && method.equals("GET") && avatars.containsKey(Long.parseLong(p[1]))) {
            return avatars.get(Long.parseLong(p[1]));
        }
        if (api.equals("trial")) return trial(route, headers, request);
        if (api.equals("braintree")) return braintree(route, query, request);
        if (api.equals("v4") && route.equals("POST user/phone")) {
            Map<String, Object> user = user(headers);
            Map<String, Object> params = body(request, "user");
            user.put("phone", checkCode(params, "phone_number"));
            return user;
        }
        if (!api.equals("v3")) throw new Reply(404, null);
        switch (route) {
            case "POST phone_verification_code":
                return issueCode(string(body(request, "verification_code"), "phone_number"));
            case "POST email_verification_code":
                return issueCode(string(body(request, "verification_code"), "email"));
            case "POST session":
                return newSession(checkCode(body(request, "session"), "phone_number"));
            case "GET session":
                return signIn(authToken(headers), user(headers));
            case "DELETE session":
                user(headers);
                sessions.remove(authToken(headers));
                return null;
            case "POST facebook/session":
            case "POST google/session": {
                boolean facebook = route.startsWith("POST facebook");
                String field = facebook ? "facebook_token" : "auth_code";
                String social = string(body(request, facebook ? "session" : null), field);
                if (!vouched.containsKey(social)) {
                    throw new Reply(422, map(field, Collections.singletonList("can't be verified here")));
                }
                return newSession(vouched.get(social));
            }
            case "GET user":
                return user(headers);
            case "PATCH user": {
                Map<String, Object> user = user(headers);
                Map<String, Object> params = body(request, "user");
                for (String key : Arrays.asList("email", "first_name", "last_name")) {
                    if (params.get(key) != null) user.put(key, params.get(key));
                }
                return user;
            }
            case "POST user/email": {
                Map<String, Object> user = user(headers);
                user.put("email", checkCode(body(request, "user"), "email"));
                return user;
            }
            case "POST user/avatar": {
                Map<String, Object> user = user(headers);
                avatars.put(id(user), filePart(request));
                user.put("avatar", url() + "avatars/" + id(user));
                return user;
            }
            case "DELETE user/avatar": {
                Map<String, Object> user = user(headers);
                avatars.remove(id(user));
                user.remove("avatar");
                return user;
            }
            case "POST client_data":
                clientData.put(id(user(headers)), string(body(request, "client_data"), "appsflyer_id"));
                return null;
            case "GET addresses":
                return page(list(addresses, user(headers)), query.get("page"));
            case "POST addresses": {
                Map<String, Object> user = user(headers);
                Map<String, Object> address = new LinkedHashMap<>(body(request, "address"));
                string(address, "address");
                String zip = string(address, "zip");
                address.put("id", nextId++);
                address.put("delivery_zone", zones.containsKey(zip) ? zones.get(zip) : map("id", 0L, "name", null,
                        "is_out_of_zone", true, "deliverable", false, "is_secondary_tier", false,
                        "message", map("id", "out_of_zone", "name", "Out of zone", "title", "Out of zone",
                                "description", "We don't deliver to " + zip + " yet.")));
                list(addresses, user).add(address);
                user.put("addresses_count", list(addresses, user).size());
                return address;
            }
            case "POST braintree_client_token":
                user(headers);
                if (braintreeClientToken != null) return map("token", braintreeClientToken);
                fingerprints.add(token());
                String clientToken = json.toJson(map("configUrl", url() + "braintree/configuration",
                        "authorizationFingerprint", fingerprints.get(fingerprints.size() - 1)));
                return map("token", Base64.getEncoder().encodeToString(clientToken.getBytes(StandardCharsets.UTF_8)));
            case "GET cards":
            case "GET payment_methods":
                return list(cards, user(headers));
            case "POST cards": {
                Map<String, Object> user = user(headers);
                Map<String, Object> card = body(request, "card");
                string(card, "device_data");
                Map<String, Object> saved = map("id", nextId++, "payment_system", "credit_card");
                saved.putAll(nonces.getOrDefault(string(card, "nonce"), Collections.emptyMap()));
                list(cards, user).add(saved);
                return saved;
            }
            case "GET phrase_pools":
                return phrases.getOrDefault(query.get("kind"), Collections.emptyList());
            case "GET supported_versions":
                if (!versions.containsKey(query.get("platform"))) throw new Reply(404, null);
                return versions.get(query.get("platform"));
            case "GET feedback_answers":
                for (Map<String, Object> order : list(orders, user(headers))) {
                    if (order.get("question") != null && !order.containsKey("answer")) {
                        return map("question_text", order.get("question"), "feedback_question_id", order.get("question_id"),
                                "order_id", order.get("id"), "webview_link", order.get("order_info_webview_link"),
                                "negative_webview_link", order.get("order_info_webview_link"));
                    }
                }
                throw new Reply(404, null);
            case "GET orders": {
                List<Map<String, Object>> active = new ArrayList<>();
                for (Map<String, Object> order : list(orders, user(headers))) {
                    if (!"true".equals(query.get("only_active")) || Boolean.TRUE.equals(order.get("active"))) {
                        active.add(map("id", order.get("id"), "order_info_webview_link", order.get("order_info_webview_link")));
                    }
                }
                return page(active, query.get("page"));
            }
        }
        if (p.length == 3 && p[1].equals("addresses")) {
            List<Map<String, Object>> own = list(addresses, user(headers));
            Map<String, Object> address = find(own, "id", Long.parseLong(p[2]));
            if (method.equals("GET")) return address;
            if (method.equals("DELETE")) {
                own.remove(address);
                users.get(ownerOf(headers)).put("addresses_count", own.size());
                return null;
            }
        }
        if (p.length == 3 && p[1].equals("cards") && method.equals("DELETE")) {
            List<Map<String, Object>> own = list(cards, user(headers));
            own.remove(find(own, "id", Long.parseLong(p[2])));
            return null;
        }
        if (p.length == 4 && p[1].equals("orders") && route.endsWith("/feedback_answers") && method.equals("POST")) {
            Map<String, Object> order = find(list(orders, user(headers)), "id", p[2]);
            Map<String, Object> answer = body(request, "feedback_answer");
            if (order.get("question") == null || order.containsKey("answer")) throw new Reply(404, null);
            if (number(answer.get("feedback_question_id")) != (long) order.get("question_id")) {
                throw new Reply(422, map("feedback_question_id", Collections.singletonList("is invalid")));
            }
            order.put("answer", answer);
            return null;
        }
        throw new Reply(404, null);
    }

    /** Braintree's client API, as the client token names it, for the tokens handed out here. */
    @SuppressWarnings("unchecked")
    private Object braintree(String route, Map<String, String> query, byte[] request) throws Reply {
        if (route.equals("GET configuration") && fingerprints.contains(query.get("authorizationFingerprint"))) {
            return map("clientApiUrl", url() + "braintree", "environment", "sandbox", "merchantId", "gopuff");
        }
        Map<String, Object> params = body(request, null);
        if (!route.equals("POST v1/payment_methods/credit_cards") || !fingerprints.contains(params.get("authorizationFingerprint"))) {
            throw new Reply(401, null);
        }
        String number = string((Map<String, Object>) params.get("creditCard"), "number");
        String lastFour = number.substring(Math.max(0, number.length() - 4));
        String cardType = new CardUtil().detectCardType(number).getValue();
        String nonce = token();
        // Each nonce stays in nonces after a card is saved from it, so this stub lets the same
        // nonce save further cards, unlike Braintree, where a payment method nonce can be used
        // only once.
        nonces.put(nonce, map("number", lastFour, "card_type", cardType));
        return map("creditCards", Collections.singletonList(map("nonce", nonce, "description", "ending in " + lastFour.substring(2),
                "type", "CreditCard", "details", map("cardType", cardType, "lastTwo", lastFour.substring(2), "lastFour", lastFour))));
    }

    private Object trial(String route, Headers headers, byte[] request) throws Reply {
        if (route.equals("POST session")) {
            Map<String, Object> params = body(request, "gopuff");
            Long id = sessions.get(string(params, "auth_token"));
            if (id == null || !String.valueOf(id).equals(String.valueOf(params.get("user_id")))) {
                throw new Reply(401, map("auth_token", Collections.singletonList("is invalid")));
            }
            String token = token();
            trialSessions.put(token, id);
            return map("eldenix_session_v1", token, "expiration_date", expiration(), "namespace", params.get("namespace"),
                    "endpoint", url() + "trial/");
        }
        Long id = trialSessions.get(headers.getFirst("x-gopuff-eldenix-session-v1"));
        if (id == null) throw new Reply(401, null);
        Map<String, Object> mixUser = mixUsers.computeIfAbsent(id, k -> map("id", "mix-" + k, "gopuff", new LinkedHashMap<>()));
        switch (route) {
            case "GET mixuser":
                return map("id", mixUser.get("id"));
            case "PATCH mixuser": {
                Map<String, Object> params = body(request, "gopuff");
                @SuppressWarnings("unchecked")
                Map<String, Object> state = (Map<String, Object>) mixUser.get("gopuff");
                if (params.get("address_id") != null) {
                    state.put("address_id", find(list(addresses, users.get(id)), "id", number(params.get("address_id"))).get("id"));
                }
                if (params.get("payment_id") != null) {
                    state.put("payment_id", find(list(cards, users.get(id)), "id", number(params.get("payment_id"))).get("id"));
                }
                return mixUser;
            }
            case "POST user/referral-send": {
                Map<String, Object> params = body(request, null);
                // The numbers are the recipients; to_contacts holds their names.
                List<?> to = (List<?>) params.get("to_phones");
                if (to.isEmpty()) throw new Reply(422, map("to_phones", Collections.singletonList("can't be blank")));
                for (Object phone : to) {
                    outbox.put(String.valueOf(phone), string(params, "code"));
                }
                return map("message", "Invitation sent to " + to.size() + (to.size() == 1 ? " friend" : " friends"));
            }
        }
        throw new Reply(404, null);
    }

    private Object issueCode(String phoneOrEmail) {
        outbox.put(phoneOrEmail, String.format(Locale.US, "%06d", random.nextInt(1_000_000)));
        return null;
    }

    /** The phone number or e-mail in params under key, once the code sent to it matches. */
    private String checkCode(Map<String, Object> params, String key) throws Reply {
        String target = string(params, key);
        String code = outbox.get(target);
        if (code == null || !code.equals(params.get("verification_code"))) {
            throw new Reply(422, map("verification_code", Collections.singletonList("is invalid")));
        }
        outbox.remove(target);
        return target;
    }

    /** A new session for the user with this phone number, who is created on the first sign-in. */
    private Map<String, Object> newSession(String phone) {
        Map<String, Object> user = userByPhone(phone);
        if (user == null) {
            long id = nextId++;
            user = map("id", id, "phone", phone, "points", 0, "premium_account", false,
                    "subscription_enabled", true, "available_for_trial_subscription", true, "addresses_count", 0);
            users.put(id, user);
        }
        String token = token();
        sessions.put(token, id(user));
        return signIn(token, user);
    }

    private Map<String, Object> signIn(String token, Map<String, Object> user) {
        return map("auth_token", token, "expiration_date", expiration(), "user", user);
    }

    private String authToken(Headers headers) {
        String value = headers.getFirst("Authorization");
        return value != null && value.startsWith("Token token=") ? value.substring(12) : null;
    }

    private Long ownerOf(Headers headers) {
        String token = authToken(headers);
        return token == null ? null : sessions.get(token);
    }

    private Map<String, Object> user(Headers headers) throws Reply {
        Long id = ownerOf(headers);
        if (id == null) throw new Reply(401, null);
        return users.get(id);
    }

    private Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : users.values()) {
            if (phone.equals(user.get("phone"))) return user;
        }
        return null;
    }

    private Map<String, Object> page(List<Map<String, Object>> all, String page) {
        int current = page == null ? 1 : Integer.parseInt(page);
        int from = Math.min(all.size(), (current - 1) * PAGE_SIZE);
        return map("current_page", current, "total_pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                "total_count", all.size(), "collection", new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> body(byte[] request, String key) throws Reply {
        Object value;
        try {
            value = json.fromJson(new String(request, StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            throw new Reply(400, map("body", Collections.singletonList("is not JSON")));
        }
        if (key != null) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
        if (!(value instanceof Map)) throw new Reply(422, map(key, Collections.singletonList("is missing")));
        return (Map<String, Object>) value;
    }

    private static String string(Map<String, Object> params, String key) throws Reply {
        Object value = params.get(key);
        if (!(value instanceof String) || ((String) value).trim().isEmpty()) {
            throw new Reply(422, map(key, Collections.singletonList("can't be blank")));
        }
        return (String) value;
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value) throws Reply {
        for (Map<String, Object> item : items) {
            if (value.equals(item.get(key))) return item;
        }
        throw new Reply(404, null);
    }

    private static List<Map<String, Object>> list(Map<Long, List<Map<String, Object>>> perUser, Map<String, Object> user) {
        return perUser.computeIfAbsent(id(user), k -> new ArrayList<>());
    }

    private static long id(Map<String, Object> user) {
        return (Long) user.get("id");
    }

    private static long number(Object value) {
        return ((Number) value).longValue();
    }

    private String token() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    private static String expiration() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
    }

    /** The bytes of the first file in a multipart body. */
    private static byte[] filePart(byte[] request) {
        String text = new String(request, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n--", start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
