// Stand-in for the app's backend, which can't be had here: a small HTTP server (JDK httpserver +
// Gson) with every path of ApiService, its rules on in-memory state seeded from seed.json beside
// this file. Every answer is the envelope {"meta":{"code":…,"message":…},"data":…}; errors carry
// the same code as HTTP status and meta code: 401 (no, unknown or logged-out token), 404 (unknown
// id), 422 (a broken rule, with a message in Indonesian).
// Run: java stubserver.StubServer PORT
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    private static final int PAGE_SIZE = 10;
    private static final long OTP_LIFETIME_MILLIS = 5 * 60 * 1000;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /** The server's time: OTP codes expire by it. */
    public Clock clock = Clock.systemDefaultZone();

    private JsonObject data;
    private final Map<String, JsonObject> tokens = new HashMap<>();
    /** phone → the latest code sent to it and when it expires. */
    private final Map<String, String[]> otps = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    private StubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        reset();
        server.start();
    }

    /** Starts on the loopback address; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.parseInt(args[0]));
        System.out.println("Stub server on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Back to the state of seed.json. */
    public synchronized void reset() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        tokens.clear();
        otps.clear();
        uploads.clear();
        for (Map.Entry<String, JsonElement> upload : data.getAsJsonObject("uploads").entrySet()) {
            uploads.put(upload.getKey(), Base64.getDecoder().decode(upload.getValue().getAsString()));
        }
        // The pictures of the seeded transactions are served here.
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            for (JsonElement transaction : account.getAsJsonObject().getAsJsonArray("transactions")) {
                for (JsonElement image : transaction.getAsJsonObject().getAsJsonArray("images")) {
                    JsonObject picture = image.getAsJsonObject();
                    picture.addProperty("file_name", baseUrl() + "uploads/" + text(picture, "file_name"));
                }
            }
        }
        clock = Clock.systemDefaultZone();
    }

    /** The latest OTP code sent to the phone, as the SMS would bring it. */
    public synchronized String lastOtp(String phone) {
        return otps.containsKey(phone) ? otps.get(phone)[0] : null;
    }

    private static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("uploads/") && uploads.containsKey(path.substring(8))) {
            send(exchange, 200, uploads.get(path.substring(8)), "image/png");
            return;
        }
        JsonObject envelope = new JsonObject();
        JsonObject meta = new JsonObject();
        int code = 200;
        try {
            JsonElement result = route(exchange, exchange.getRequestMethod() + " " + path, body);
            meta.addProperty("message", "Sukses");
            envelope.add("data", result);
        } catch (ApiError e) {
            code = e.code;
            meta.addProperty("message", e.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        }
        meta.addProperty("code", code);
        envelope.add("meta", meta);
        System.out.println(exchange.getRequestMethod() + " /" + path + " -> " + code);
        send(exchange, code, gson.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private void send(HttpExchange exchange, int code, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(HttpExchange exchange, String route, byte[] body) throws ApiError {
        if (route.equals("POST shipper/auth")) return login(json(body));
        JsonObject account = account(exchange);
        JsonObject profile = account.getAsJsonObject("profile");
        String query = exchange.getRequestURI().getQuery();
        switch (route) {
            case "GET me/get-profile":
                return profile;
            case "POST me/update-profile":
                return updateProfile(profile, json(body));
            case "POST register":
                return register(account, json(body));
            case "POST me/logout":
                tokens.remove(token(exchange));
                return new JsonPrimitive("Berhasil keluar");
            case "POST otp-send":
                return sendOtp(profile.get("phone").getAsString());
            case "POST otp-verify":
                return verifyOtp(account, json(body));
            case "GET dict/cities":
                return data.get("cities");
            case "GET dict/district":
                return orEmpty(data.getAsJsonObject("districts").get(param(query, "id")));
            case "GET dict/bank":
                return data.get("banks");
            case "GET mitra-network":
                return data.get("mitra_network");
            case "GET texts":
                return data.get("texts");
            case "GET saldo":
                JsonObject saldo = new JsonObject();
                saldo.add("saldo", account.get("saldo"));
                return saldo;
            case "GET balance/withdraw":
                return account.get("withdrawals");
            case "POST balance/withdraw":
                return withdraw(account, json(body));
            case "GET me/bankaccount":
                return account.get("banks");
            case "POST me/bankaccount":
                return saveBank(account, json(body));
            case "GET transactions":
                return page(account.getAsJsonArray("transactions"), Integer.parseInt(param(query, "page")));
            case "POST transactions/verify":
                return verifyItem(account, json(body));
            case "POST transactions/approve":
                return approve(account, json(body));
            case "GET stats":
                return stats(account);
            case "GET notifications":
                return account.get("notifications");
            case "GET close":
                return status(account);
            case "POST close":
                return close(account, body.length == 0 ? null : json(body));
            case "POST shipper/upload-image":
                return upload(exchange, body);
            default:
                if (route.startsWith("GET transactions/")) {
                    return transaction(account, route.substring("GET transactions/".length()));
                }
                throw new ApiError(404, "Alamat tidak ditemukan");
        }
    }

    private JsonObject json(byte[] body) throws ApiError {
        try {
            return new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(422, "Data tidak valid");
        }
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
            }
        }
        return "";
    }

    private static JsonElement orEmpty(JsonElement list) {
        return list == null ? new JsonArray() : list;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private String now() {
        return LocalDateTime.now(clock).format(DATE);
    }

    private static String token(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }

    private JsonObject account(HttpExchange exchange) throws ApiError {
        JsonObject account = tokens.get(token(exchange));
        if (account == null) throw new ApiError(401, "Sesi berakhir, silakan masuk kembali");
        return account;
    }

    private JsonElement login(JsonObject body) throws ApiError {
        JsonObject client = data.getAsJsonObject("client");
        if (!text(body, "client_id").equals(text(client, "id")) || !text(body, "client_secret").equals(text(client, "secret"))) {
            throw new ApiError(401, "Aplikasi tidak dikenal");
        }
        JsonObject found = null;
        JsonArray accounts = data.getAsJsonArray("accounts");
        if (text(body, "login_by").equals("social_media")) {
            for (JsonElement element : accounts) {
                JsonObject account = element.getAsJsonObject();
                if (text(account, "social_id").equals(text(body, "social_id"))
                        && text(account, "provider").equals(text(body, "provider"))) found = account;
            }
            if (found == null) {
                found = newSocialAccount(body, accounts.size() + 1);
                accounts.add(found);
            }
        } else {
            for (JsonElement element : accounts) {
                JsonObject account = element.getAsJsonObject();
                if (text(account.getAsJsonObject("profile"), "email").equalsIgnoreCase(text(body, "username"))
                        && text(account, "password").equals(text(body, "password"))) found = account;
            }
            if (found == null) throw new ApiError(422, "Email atau kata sandi salah");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, found);
        JsonObject login = new JsonObject();
        login.addProperty("access_token", token);
        login.addProperty("token_type", "Bearer");
        return login;
    }

    /** A new social account: active, not verified, no position yet (it registers next). */
    private JsonObject newSocialAccount(JsonObject body, int id) {
        JsonObject account = gson.fromJson(gson.toJson(data.getAsJsonObject("new_account")), JsonObject.class);
        account.addProperty("social_id", text(body, "social_id"));
        account.addProperty("provider", text(body, "provider"));
        account.getAsJsonObject("profile").addProperty("id", id);
        return account;
    }

    private JsonElement updateProfile(JsonObject profile, JsonObject body) {
        profile.addProperty("name", (text(body, "first_name") + " " + text(body, "last_name")).trim());
        setContact(profile, body);
        profile.addProperty("gender", text(body, "gender"));
        profile.addProperty("birthdate", text(body, "birthdate"));
        // Member code and network come together or not at all.
        if (!text(body, "member_code").isEmpty()) {
            profile.addProperty("member_code", text(body, "member_code"));
            profile.addProperty("mitra_network", text(body, "mitra_network"));
        }
        return profile;
    }

    /** The fields that ProfileBody and RegisterBody share. */
    private static void setContact(JsonObject profile, JsonObject body) {
        profile.addProperty("email", text(body, "email"));
        profile.addProperty("phone", text(body, "phone_number"));
        profile.addProperty("address", text(body, "address"));
        profile.addProperty("origin_address", text(body, "address"));
        profile.addProperty("lat", text(body, "lat"));
        profile.addProperty("lon", text(body, "long"));
        profile.add("id_regencies_dict", body.get("regency"));
        profile.add("id_districts_dict", body.get("district"));
    }

    private JsonElement register(JsonObject account, JsonObject body) throws ApiError {
        JsonObject profile = account.getAsJsonObject("profile");
        for (String field : new String[]{"name", "email", "phone_number", "address", "lat", "long", "account_number", "account_name"}) {
            if (text(body, field).isEmpty()) throw new ApiError(422, "Data pendaftaran belum lengkap: " + field);
        }
        profile.addProperty("name", text(body, "name"));
        setContact(profile, body);
        profile.addProperty("member_code", text(body, "member_code"));
        profile.addProperty("mitra_network", text(body, "mitra_network"));
        saveBank(account, body);
        JsonObject register = new JsonObject();
        register.addProperty("phone", text(body, "phone_number"));
        return register;
    }

    private JsonElement sendOtp(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        Instant expiry = clock.instant().plusMillis(OTP_LIFETIME_MILLIS);
        otps.put(phone, new String[]{code, Long.toString(expiry.toEpochMilli())});
        System.out.println("OTP for " + phone + ": " + code);
        JsonObject sent = new JsonObject();
        sent.addProperty("send_to", phone);
        sent.addProperty("expired_at", LocalDateTime.ofInstant(expiry, ZoneId.systemDefault()).format(DATE));
        sent.addProperty("sms_code", "0");
        sent.addProperty("sms_status", "terkirim");
        return sent;
    }

    private JsonElement verifyOtp(JsonObject account, JsonObject body) throws ApiError {
        String[] otp = otps.get(text(body, "phone"));
        if (otp == null || !otp[0].equals(text(body, "code"))) {
            throw new ApiError(422, "Kode OTP salah");
        }
        if (clock.millis() > Long.parseLong(otp[1])) {
            throw new ApiError(422, "Kode OTP sudah kedaluwarsa");
        }
        otps.remove(text(body, "phone"));
        account.addProperty("verified_code", otp[0]);
        account.getAsJsonObject("profile").addProperty("is_verify", true);
        JsonObject status = new JsonObject();
        status.addProperty("phone", text(body, "phone"));
        status.addProperty("is_verify", true);
        return status;
    }

    private JsonElement withdraw(JsonObject account, JsonObject body) throws ApiError {
        if (!text(body, "code").equals(text(account, "verified_code"))) {
            throw new ApiError(422, "Kode OTP belum diverifikasi");
        }
        int amount = body.get("amount").getAsInt();
        if (amount <= 0) throw new ApiError(422, "Nominal harus lebih besar dari Rp 0");
        if (amount > account.get("saldo").getAsInt()) throw new ApiError(422, "Saldo tidak mencukupi");
        find(account.getAsJsonArray("banks"), text(body, "id_bank"), "Rekening tidak ditemukan");
        account.remove("verified_code");
        account.addProperty("saldo", account.get("saldo").getAsInt() - amount);
        JsonArray withdrawals = account.getAsJsonArray("withdrawals");
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("id", withdrawals.size() + 1);
        withdrawal.addProperty("amount", amount);
        withdrawal.addProperty("date", now());
        withdrawal.addProperty("status", "pending");
        withdrawal.addProperty("status_text", "Diproses");
        JsonArray newestFirst = new JsonArray();
        newestFirst.add(withdrawal);
        newestFirst.addAll(withdrawals);
        account.add("withdrawals", newestFirst);
        return withdrawal;
    }

    /** The first account is replaced, or added when there is none. */
    private JsonElement saveBank(JsonObject account, JsonObject body) throws ApiError {
        find(data.getAsJsonArray("banks"), text(body, "id_bank_dict"), "Bank tidak ditemukan");
        JsonArray banks = account.getAsJsonArray("banks");
        JsonObject bank = new JsonObject();
        bank.addProperty("id", banks.size() == 0 ? 1 : banks.get(0).getAsJsonObject().get("id").getAsInt());
        bank.addProperty("id_bank", Integer.parseInt(text(body, "id_bank_dict")));
        bank.addProperty("bank_name", text(body, "bank_name"));
        bank.addProperty("account_number", text(body, "account_number"));
        bank.addProperty("account_name", text(body, "account_name"));
        if (banks.size() == 0) banks.add(bank);
        else banks.set(0, bank);
        return bank;
    }

    private static JsonObject find(JsonArray list, String id, String message) throws ApiError {
        for (JsonElement element : list) {
            if (text(element.getAsJsonObject(), "id").equals(id)) return element.getAsJsonObject();
        }
        throw new ApiError(404, message);
    }

    private static JsonElement page(JsonArray all, int page) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            result.add(all.get(i));
        }
        return result;
    }

    private JsonObject transaction(JsonObject account, String id) throws ApiError {
        return find(account.getAsJsonArray("transactions"), id, "Transaksi tidak ditemukan");
    }

    private JsonElement verifyItem(JsonObject account, JsonObject body) throws ApiError {
        JsonObject transaction = transaction(account, text(body, "id_transaction"));
        if (!text(transaction, "status").equals("pending")) {
            throw new ApiError(422, "Transaksi tidak dapat diverifikasi");
        }
        JsonObject item = find(transaction.getAsJsonArray("items"), text(body, "id_item"), "Barang tidak ditemukan");
        boolean verify = text(body, "status").equals("verify");
        if (!verify && !text(body, "status").equals("reject")) throw new ApiError(422, "Status tidak valid");
        item.addProperty("status", verify ? "Verified" : "Rejected");
        if (!text(body, "qty").isEmpty()) item.add("qty", body.get("qty"));
        item.addProperty("description", text(body, "notes"));

        int total = 0;
        int count = 0;
        boolean allChecked = true;
        for (JsonElement element : transaction.getAsJsonArray("items")) {
            JsonObject each = element.getAsJsonObject();
            allChecked &= !text(each, "status").isEmpty();
            if (!text(each, "status").equals("Rejected")) {
                total += each.get("sub_total").getAsInt() * each.get("qty").getAsInt();
                count += each.get("qty").getAsInt();
            }
        }
        transaction.addProperty("total", total);
        transaction.addProperty("total_price", total);
        transaction.addProperty("total_item", count);
        if (allChecked) {
            transaction.addProperty("status", "wait_approval");
            transaction.addProperty("status_text", "Menunggu Persetujuan");
        }
        return transaction;
    }

    private JsonElement approve(JsonObject account, JsonObject body) throws ApiError {
        JsonObject transaction = transaction(account, text(body, "id_transaction"));
        if (!text(transaction, "status").equals("wait_approval")) {
            throw new ApiError(422, "Transaksi belum siap disetujui");
        }
        if (text(body, "status").equals("verify")) {
            transaction.addProperty("status", "verified");
            transaction.addProperty("status_text", "Disetujui");
            account.addProperty("saldo", account.get("saldo").getAsInt() + transaction.get("total").getAsInt());
        } else if (text(body, "status").equals("reject")) {
            transaction.addProperty("status", "rejected");
            transaction.addProperty("status_text", "Ditolak");
        } else {
            throw new ApiError(422, "Status tidak valid");
        }
        if (!text(body, "pickup_date").isEmpty()) {
            transaction.addProperty("pickup_date", text(body, "pickup_date"));
            transaction.addProperty("pickup_time", text(body, "pickup_time"));
        }
        return transaction;
    }

    private JsonElement stats(JsonObject account) {
        int verified = 0;
        int all = 0;
        for (JsonElement transaction : account.getAsJsonArray("transactions")) {
            for (JsonElement item : transaction.getAsJsonObject().getAsJsonArray("items")) {
                all++;
                if (text(item.getAsJsonObject(), "status").equals("Verified")) verified++;
            }
        }
        JsonObject statistic = new JsonObject();
        statistic.addProperty("verified_item", verified);
        statistic.addProperty("all_item", all);
        return statistic;
    }

    private JsonElement status(JsonObject account) {
        boolean open = account.get("open").getAsBoolean();
        JsonObject status = new JsonObject();
        status.addProperty("is_open", open);
        status.addProperty("status_text", open ? "Buka" : "Tutup");
        status.add("reason", open ? JsonNull.INSTANCE : account.get("close_reason"));
        return status;
    }

    /** A CloseStatus body closes for one of the close_reasons (ids from 1); none opens. */
    private JsonElement close(JsonObject account, JsonObject body) throws ApiError {
        if (body == null) {
            account.addProperty("open", true);
        } else {
            JsonArray reasons = data.getAsJsonArray("close_reasons");
            int reason = body.get("reason").getAsInt();
            if (reason < 1 || reason > reasons.size()) throw new ApiError(422, "Alasan tutup tidak valid");
            account.addProperty("open", false);
            account.add("close_reason", reasons.get(reason - 1));
        }
        return status(account);
    }

    /** Keeps the multipart part "file" and serves it back at full_path. */
    private JsonElement upload(HttpExchange exchange, byte[] body) throws ApiError {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) continue;
            byte[] bytes = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = "upload-" + (uploads.size() + 1) + ".jpg";
            uploads.put(name, bytes);
            JsonObject image = new JsonObject();
            image.addProperty("id", uploads.size());
            image.addProperty("file_name", name);
            image.addProperty("folder_path", "uploads");
            image.addProperty("full_path", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/uploads/" + name);
            return image;
        }
        throw new ApiError(422, "Berkas wajib diunggah");
    }
}
