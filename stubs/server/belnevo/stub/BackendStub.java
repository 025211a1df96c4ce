/*
 * Stand-in for the app's backend and for the outside servers the app calls (Google geocoding and
 * directions, the store's details page, the IFSC lookup), for local runs and tests. It keeps its
 * state in memory, seeded from seed.json beside this file, and answers every path of API.java
 * from that state and the request. Backend replies are always HTTP 200 with JSON and a string
 * Code, as the app expects. Not part of the app. Its public members latestOtp, issueToken,
 * setStoreVersion, bookingStatus, trackedPoints and failPath are hooks for the host and the
 * tests, not calls the app makes.
 */
package belnevo.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths: backend under /api/ (Service.BASE_URL), Maps under /maps/api/ (Service.MAPS_URL), the
 * store page at /store/apps/details?id=... (Service.STORE_URL), the IFSC lookup at
 * /ifsc/api/v1/{IFSC} (Service.IFSC_URL), and pictures under /files/: those uploaded through the
 * app's calls and the seed's, in files/ beside seed.json.
 */
public class BackendStub {

    public static final int DEFAULT_PORT = 8090;
    /** Seed files: class-path resources beside this class, else under this dir of the working dir. */
    static final String SEED_DIR = "stubs/server/belnevo/stub/";
    /**
     * Travel times come from straight-line distance at this fixed speed, unlike the Directions
     * API, which times a road route: 10 km gives round(10 / 25 * 60) = 24 mins.
     */
    private static final double KMPH = 25;
    /** Profile members a purohit sets himself; profileView adds names, pictures and Skills. */
    private static final String[] PROFILE = {"PurohitName", "PurohitPhoneNumber", "PurohitEmailID", "PurohitSection",
            "PurohitNatcharam", "PurohitGothram", "PurohitAadharNumber", "PurohitPanNumber", "PurohitLanguage", "PurohitLocation",
            "PurohitDoorNum", "PurohitExperience", "PurohitAbout", "PurohitSkills", "PurohitCommunity", "PurohitSubCommunity",
            "PurohitSubSubCommunityName", "PurohitOtherCommunityService", "PurohitVedha", "PurohitMaritalStatus", "PurohitPooja"};

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final List<JsonObject> purohits, bookings, poojas, areas, skills, gothrams, communities,
            subcommunities, notifications, bankAccounts, ifscs, groupings;
    private final Map<String, String[]> tokens = new HashMap<>();      // token -> {PurohitId, "session"|"temp"}
    private final Map<String, String> otps = new HashMap<>();          // PurohitId -> latest OTP
    private final Map<String, JsonObject> trackings = new HashMap<>(); // LocationAccessToken -> session
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> failing = new HashMap<>();     // path -> HTTP status
    private String storeVersion;
    private int nextId = 1000;
    private HttpServer server;
    private ExecutorService executor;
    private int port;

    public BackendStub() {
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        purohits = table(seed, "purohits");
        bookings = table(seed, "bookings");
        poojas = table(seed, "poojas");
        areas = table(seed, "areas");
        skills = table(seed, "skills");
        gothrams = table(seed, "gothrams");
        communities = table(seed, "communities");
        subcommunities = table(seed, "subcommunities");
        notifications = table(seed, "notifications");
        bankAccounts = table(seed, "bankAccounts");
        ifscs = table(seed, "ifsc");
        groupings = table(seed, "groupings");
        storeVersion = str(seed, "storeVersion");
        for (JsonObject b : bookings) b.addProperty("BookingDate", date(str(b, "BookingDate")).toString());
        for (JsonObject n : notifications) n.addProperty("NotificationDate", date(str(n, "NotificationDate")).toString());
    }

    // ---------------------------------------------------------------- life cycle and test hooks

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        this.port = server.getAddress().getPort();
        System.out.println("[stub] listening on " + root());
        return this.port;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** "http://127.0.0.1:port/", the argument Service.pointAt takes. */
    public String root() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The latest OTP sent to the purohit with this mobile number or this (temporary) token. */
    public synchronized String latestOtp(String mobileOrToken) {
        JsonObject p = find(purohits, "PurohitPhoneNumber", mobileOrToken);
        String[] t = tokens.get(mobileOrToken);
        if (p == null && t != null) p = find(purohits, "PurohitId", t[0]);
        return p == null ? null : otps.get(str(p, "PurohitId"));
    }

    /** A session token for a verified purohit, as a login would give it (skips the OTP screens). */
    public synchronized String issueToken(String mobile) {
        JsonObject p = find(purohits, "PurohitPhoneNumber", mobile);
        return p == null || !p.get("Verified").getAsBoolean() ? null : token(p, "session");
    }

    /** The version the store page publishes; above the app's versionName it forces an update. */
    public synchronized void setStoreVersion(String version) {
        storeVersion = version;
    }

    /** "0" offered, "1" accepted, "2" rejected, "3" expired unanswered, "4" completed. */
    public synchronized String bookingStatus(String bookingId) {
        JsonObject b = find(bookings, "BookingId", bookingId);
        return b == null ? null : str(b, "Status");
    }

    /** Positions posted so far by the running tracking of this booking, 0 when none runs. */
    public synchronized int trackedPoints(String bookingId) {
        for (JsonObject s : trackings.values())
            if (str(s, "BookingId").equals(bookingId) && s.get("Active").getAsBoolean()) return s.getAsJsonArray("Points").size();
        return 0;
    }

    /** From now on answers each request to this path, such as "/api/Purohit/login", with this HTTP status. */
    public synchronized void failPath(String path, int status) {
        failing.put(path, status);
    }

    public static void main(String[] args) throws IOException {
        new BackendStub().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> query = query(ex.getRequestURI().getRawQuery());
        byte[] in = ex.getRequestBody().readAllBytes();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out = null;
        synchronized (this) {
            if (failing.containsKey(path)) {
                status = failing.get(path);
                type = "text/plain";
                out = "Failed".getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/api/")) {
                String body = new String(in, StandardCharsets.UTF_8).trim();
                JsonObject reply;
                try {
                    JsonObject req = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                    reply = api(path.substring(5), req);
                } catch (RuntimeException e) {
                    reply = reply("500", "Server error: " + e);
                }
                System.out.println("[stub] " + path + " -> " + str(reply, "Code"));
                out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/maps/api/")) {
                out = gson.toJson(maps(path.substring(10), query)).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/ifsc/api/v1/")) {
                out = gson.toJson(ifsc(path.substring(13))).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("/store/apps/details") && query.containsKey("id")) {
                type = "text/html; charset=utf-8";
                out = ("<html><head><title>" + query.get("id") + "</title></head><body><div><h1>App details</h1>"
                        + "<div><span>Updated</span><span>" + LocalDate.now() + "</span></div>"
                        + "<div><span>Current Version</span><span>" + storeVersion + "</span></div>"
                        + "</div></body></html>").getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("/files/")) {
                type = path.endsWith(".jpg") ? "image/jpeg" : "image/png";
                out = files.containsKey(path.substring(7)) ? files.get(path.substring(7)) : seedFile(path.substring(1));
            }
            if (out == null) {
                status = 404;
                type = "text/plain";
                out = "Not found".getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- backend

    private JsonObject api(String path, JsonObject r) {
        switch (path) {
            case "Purohit/loginOTP": return loginOtp(r);
            case "Purohit/login": return login(r);
            case "Purohit/socialLogin": return socialLogin(r);
            case "Purohit/register": return register(r);
            case "Purohit/resendOtp": return resendOtp(r);
            case "Purohit/validateOtp": return validateOtp(r);
            case "Purohit/forgotPassword": return forgotPassword(r);
            case "Purohit/getSkillsList": return list("Response", skills, "SkillId", "SkillName");
            case "Gothram/getGothramList": {
                JsonObject o = new JsonObject();
                o.addProperty("Gothram_code", "200");
                o.add("Gothram_data", array(gothrams, "GothramId", "GothramName"));
                return o;
            }
            case "Community/getCommunitySubCommunityList": {
                JsonObject o = new JsonObject();
                o.addProperty("Communites_code", "200");
                o.add("Communites_data", array(communities, "CommunityId", "CommunityName"));
                o.add("Subcommunites_data", array(subcommunities, "CommunityId", "SubCommunityId", "SubCommunityName", "IsActive", "IsDelete"));
                return o;
            }
            case "Booking/getSkilsList": return categories();
            default:
        }
        String[] t = tokens.get(str(r, "AccessToken"));
        JsonObject me = t == null || !t[1].equals("session") ? null : find(purohits, "PurohitId", t[0]);
        if (me == null) {
            JsonObject o = reply("108", "Login required");
            if (path.equals("Purohit/getPurohitBankAccounts")) o.add("Accounts", new JsonArray());
            return o;
        }
        String id = str(me, "PurohitId");
        switch (path) {
            case "Purohit/userSessionAuth": {
                JsonObject o = reply("200", "Session is valid");
                o.addProperty("NotificationCount", unread(id));
                o.addProperty("UpdateFlag", str(me, "UpdateFlag"));
                return o;
            }
            case "Purohit/logout":
                tokens.remove(str(r, "AccessToken"));
                return reply("200", "Logged out successfully");
            case "Purohit/changePassword":
                if (str(r, "NewPassword").length() < 6) return reply("400", "Password must have at least 6 characters");
                me.addProperty("PurohitPassword", str(r, "NewPassword"));
                return reply("200", "Password changed successfully");
            case "Purohit/profileView": {
                JsonObject o = reply("200", "Profile details");
                o.add("Response", profile(me));
                return o;
            }
            case "Purohit/profileUpdate": return profileUpdate(me, r);
            case "Purohit/getPoojaList": return list("Response", poojas, "PoojaId", "PoojaName");
            case "Purohit/addPurohitBankAccount": return addBank(id, r);
            case "Purohit/getPurohitBankAccounts": {
                JsonObject o = reply("200", "Bank accounts");
                JsonArray a = new JsonArray();
                for (JsonObject b : bankAccounts)
                    if (str(b, "PurohitId").equals(id)) a.add(pick(b, "account_holder_name", "bank_name", "bank_location", "account_ifsc", "account_no"));
                o.add("Accounts", a);
                return o;
            }
            case "Booking/getBookingsWithStatus": {
                JsonObject o = reply("200", "Bookings");
                o.add("CustomerPendingList", bookingsOf(me, "0"));
                o.add("CustomerAcceptList", bookingsOf(me, "1"));
                o.add("CustomerRejectList", bookingsOf(me, "2"));
                return o;
            }
            case "Booking/getBookingDetailsWithId": {
                JsonObject b = booking(id, str(r, "BookingId"));
                if (b == null) return reply("400", "Booking not found");
                JsonObject o = reply("200", "Booking details");
                JsonArray a = new JsonArray();
                a.add(view(b, me));
                o.add("BookingDetails", a);
                return o;
            }
            case "Booking/updateStatus": return updateStatus(id, r);
            case "Booking/getPaidBookingsWithMonth": return paidInMonth(me, str(r, "Date"));
            case "Notification/List": return notificationPage(id, r);
            case "Notification/ReadNotification": {
                Set<String> ids = new LinkedHashSet<>();
                if (r.has("NotificaitonIdArray") && r.get("NotificaitonIdArray").isJsonArray())
                    for (JsonElement e : r.getAsJsonArray("NotificaitonIdArray"))
                        if (!e.isJsonNull()) ids.add(e.getAsString());
                for (JsonObject n : notifications)
                    if (str(n, "PurohitId").equals(id) && ids.contains(str(n, "NotificationID"))) n.addProperty("ReadNotification", "1");
                JsonObject o = reply("200", "Notifications marked as read");
                o.addProperty("NotificationCount", unread(id));
                return o;
            }
            case "Notification/ClearAllNotifications":
                notifications.removeIf(n -> str(n, "PurohitId").equals(id));
                return reply("200", "All notifications cleared");
            case "Grouping/searchArea": {
                String key = str(r, "AreaSearchingKey").trim().toLowerCase(Locale.ROOT);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : areas)
                    if (!key.isEmpty() && str(a, "AreaName").toLowerCase(Locale.ROOT).contains(key)) found.add(a);
                JsonObject o = list("Response", found, "AreaId", "AreaName");
                if (found.isEmpty()) o.addProperty("Message", "No area found");
                return o;
            }
            case "Grouping/addGrouping": return addGrouping(id, r);
            case "Grouping/groupingView": {
                JsonObject o = reply("200", "Service groupings");
                JsonArray a = new JsonArray();
                for (JsonObject g : groupings) if (str(g, "PurohitId").equals(id)) a.add(grouping(g, true));
                o.add("ServiceAreaPoojaId", a);
                return o;
            }
            case "Grouping/groupingUpdate": return updateGrouping(id, r);
            case "Grouping/groupingDelete": {
                String area = str(r, "AreaId");
                if (!groupings.removeIf(g -> str(g, "PurohitId").equals(id) && str(g, "AreaId").equals(area)))
                    return reply("400", "No service mapping found for this area");
                return reply("200", "Service mapping deleted successfully");
            }
            case "Grouping/getMappingsWithArea": {
                JsonObject g = mapping(id, str(r, "Area"));
                if (g == null) return reply("200", "No details found");
                JsonObject o = reply("200", "Service mapping");
                o.add("ServiceAreaPoojaId", grouping(g, false));
                return o;
            }
            case "Grouping/removeService": {
                JsonObject g = mapping(id, str(r, "Area"));
                List<String> ids = g == null ? new ArrayList<>() : split(str(g, "Poojas"));
                if (!ids.remove(str(r, "Pooja"))) return reply("400", "This pooja is not mapped to the area");
                if (ids.isEmpty()) groupings.remove(g);
                else g.addProperty("Poojas", String.join(",", ids));
                return reply("200", "Service removed successfully");
            }
            case "Purohit/checkPurohitStarted": return checkTracking(id);
            case "Purohit/addTrackingDetails": return addTracking(id, r);
            case "Purohit/updateTrackingDetails": {
                JsonObject s = trackings.get(str(r, "LocationAccessToken"));
                if (s == null || !str(s, "PurohitId").equals(id) || !s.get("Active").getAsBoolean())
                    return reply("400", "No tracking running for this token");
                JsonObject point = pick(r, "Latitude", "Longitude");
                s.getAsJsonArray("Points").add(point);
                return reply("200", "Location updated");
            }
            default:
                return reply("404", "Unknown path " + path);
        }
    }

    // ---------------------------------------------------------------- accounts and OTPs

    private JsonObject loginOtp(JsonObject r) {
        String mobile = str(r, "Mobile");
        if (!mobile.matches("\\d{10}")) return reply("400", "Enter a valid 10 digit mobile number");
        JsonObject p = find(purohits, "PurohitPhoneNumber", mobile);
        if (p == null) return reply("300", "This mobile number is not registered. Please sign up.");
        sendOtp(p);
        return reply("200", "OTP sent to your mobile number");
    }

    private JsonObject login(JsonObject r) {
        JsonObject p = find(purohits, "PurohitPhoneNumber", str(r, "Mobile"));
        if (p == null) return reply("300", "This mobile number is not registered. Please sign up.");
        String id = str(p, "PurohitId");
        if (str(r, "Otp").isEmpty() || !str(r, "Otp").equals(otps.get(id))) return reply("400", "Invalid OTP");
        otps.remove(id);
        p.addProperty("DeviceId", str(r, "DeviceId"));
        if (!p.get("Verified").getAsBoolean()) {
            JsonObject o = reply("111", "Your mobile number is not verified yet. Enter the OTP we have sent to verify it.");
            o.addProperty("Reason", "Verification pending");
            o.addProperty("AccessToken", token(p, "temp"));
            sendOtp(p);
            return o;
        }
        JsonObject o = reply("200", "Login successful");
        o.addProperty("AccessToken", token(p, "session"));
        o.addProperty("NotificationCount", unread(id));
        o.addProperty("UpdateFlag", str(p, "UpdateFlag"));
        return o;
    }

    private JsonObject socialLogin(JsonObject r) {
        String socialId = str(r, "socialId");
        JsonObject p = socialId.isEmpty() ? null : find(purohits, "socialId", socialId);
        if (p == null) return reply("300", "No account for this social login. Please sign up.");
        if (!p.get("Verified").getAsBoolean()) return reply("400", "Your mobile number is not verified yet. Login with your mobile number.");
        JsonObject o = reply("200", "Login successful");
        o.addProperty("AccessToken", token(p, "session"));
        o.addProperty("NotificationCount", unread(str(p, "PurohitId")));
        return o;
    }

    /** Both shapes: the short sign-up and the full KYC application (which has purohit_location). */
    private JsonObject register(JsonObject r) {
        String mobile = str(r, "PurohitPhoneNumber");
        if (!mobile.matches("\\d{10}")) return reply("400", "Enter a valid 10 digit mobile number");
        if (find(purohits, "PurohitPhoneNumber", mobile) != null)
            return reply("101", "This mobile number is already registered. Please login.");
        if (str(r, "PurohitName").isEmpty()) return reply("400", "Enter your name");
        boolean kyc = r.has("purohit_location");
        if (kyc && !str(r, "PurohitAccountNo").isEmpty() && find(ifscs, "ifsc", str(r, "AccountIfsc").toUpperCase(Locale.ROOT)) == null)
            return reply("400", "IFSC code is wrong");
        JsonObject p = new JsonObject();
        String id = String.valueOf(nextId++);
        p.addProperty("PurohitId", id);
        p.addProperty("Verified", false);
        p.addProperty("UpdateFlag", kyc ? "1" : "0");
        copyProfile(r, p);
        p.addProperty("PurohitPassword", str(r, "PurohitPassword"));
        p.addProperty("socialId", str(r, "PurohitsocialId"));
        if (kyc) {
            p.addProperty("PurohitLocation", str(r, "purohit_location"));
            p.addProperty("PurohitMaritalStatus", str(r, "purohit_marital_status"));
            p.addProperty("PurohitVedha", str(r, "purohit_vedha"));
            p.addProperty("PurohitCommunity", str(r, "purohit_community"));
            p.addProperty("PurohitSubCommunity", str(r, "purohit_subcommunity"));
            p.addProperty("PurohitSubSubCommunityName", str(r, "purohitSubSubCommunity"));
            p.addProperty("PurohitExperience", str(r, "purohit_experience"));
            p.addProperty("PurohitOtherCommunityService", str(r, "other_community_service"));
            p.addProperty("PurohitSkills", str(r, "PurohitSkils"));
            p.addProperty("Latitude", str(r, "PurohitLati"));
            p.addProperty("Longitude", str(r, "PurohitLang"));
            if (!str(r, "PurohitAccountNo").isEmpty()) addBank(id, r);
        }
        savePicture(p, str(r, "PurohitProfilePic"));
        purohits.add(p);
        sendOtp(p);
        JsonObject o = reply("200", kyc ? "Your application is under process. We will let you know once it is approved."
                : "Registered successfully. Enter the OTP sent to your mobile number.");
        o.addProperty("AccessToken", token(p, "temp"));
        return o;
    }

    private JsonObject resendOtp(JsonObject r) {
        JsonObject p;
        if (r.has("AccessToken")) {
            String[] t = tokens.get(str(r, "AccessToken"));
            if (t == null) return reply("108", "Login required");
            p = find(purohits, "PurohitId", t[0]);
        } else {
            p = find(purohits, "PurohitPhoneNumber", str(r, "Mobile"));
            if (p == null) return reply("300", "This mobile number is not registered. Please sign up.");
        }
        sendOtp(p);
        return reply("200", "OTP sent again");
    }

    private JsonObject validateOtp(JsonObject r) {
        String token = str(r, "AccessToken");
        String[] t = tokens.get(token);
        if (t == null) return reply("108", "Login required");
        JsonObject p = find(purohits, "PurohitId", t[0]);
        if (str(r, "Otp").isEmpty() || !str(r, "Otp").equals(otps.get(t[0]))) return reply("400", "Invalid OTP");
        otps.remove(t[0]);
        p.addProperty("Verified", true);
        // the app keeps the temporary token as its session after a validation from login or forgot password
        t[1] = "session";
        if (str(r, "ForgetPassword").equals("1")) {
            return reply("200", "OTP verified. You can set a new password now.");
        }
        return reply("200", "Your mobile number is verified. Please login.");
    }

    private JsonObject forgotPassword(JsonObject r) {
        JsonObject p = find(purohits, "PurohitPhoneNumber", str(r, "PurohitMobileNumber"));
        if (p == null) return reply("300", "This mobile number is not registered");
        sendOtp(p);
        JsonObject o = reply("200", "OTP sent to your mobile number");
        o.addProperty("AccessToken", token(p, "temp"));
        o.addProperty("NotificationCount", unread(str(p, "PurohitId")));
        return o;
    }

    private void sendOtp(JsonObject p) {
        String otp = String.format("%06d", random.nextInt(1000000));
        otps.put(str(p, "PurohitId"), otp);
        System.out.println("[stub] OTP for " + str(p, "PurohitPhoneNumber") + ": " + otp);
    }

    private String token(JsonObject p, String kind) {
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, new String[]{str(p, "PurohitId"), kind});
        return t;
    }

    // ---------------------------------------------------------------- profile and bank

    private JsonObject profile(JsonObject p) {
        JsonObject o = pick(p, PROFILE);
        o.addProperty("PurohitProfilePic", url(str(p, "PurohitProfilePic")));
        o.addProperty("PurohitProfileThumbPic", url(str(p, "PurohitProfilePic")));
        o.addProperty("PurohitCommunityName", str(find(communities, "CommunityId", str(p, "PurohitCommunity")), "CommunityName"));
        o.addProperty("PurohitSubCommunityName", str(find(subcommunities, "SubCommunityId", str(p, "PurohitSubCommunity")), "SubCommunityName"));
        List<JsonObject> mine = new ArrayList<>();
        for (String s : split(str(p, "PurohitSkills"))) if (find(skills, "SkillId", s) != null) mine.add(find(skills, "SkillId", s));
        o.add("Skills", array(mine, "SkillId", "SkillName"));
        return o;
    }

    /** Copies the profile members the request has (not null) into the purohit. */
    private static void copyProfile(JsonObject r, JsonObject p) {
        for (String k : PROFILE) if (r.has(k) && !r.get(k).isJsonNull()) p.addProperty(k, str(r, k));
    }

    private JsonObject profileUpdate(JsonObject p, JsonObject r) {
        if (str(r, "PurohitName").isEmpty()) return reply("400", "Enter your name");
        String mobile = str(r, "PurohitPhoneNumber");
        if (!mobile.matches("\\d{10}")) return reply("400", "Enter a valid 10 digit mobile number");
        JsonObject other = find(purohits, "PurohitPhoneNumber", mobile);
        if (other != null && other != p) return reply("400", "This mobile number belongs to another account");
        copyProfile(r, p);
        if (r.has("PurohitSubSubCommunity")) p.addProperty("PurohitSubSubCommunityName", str(r, "PurohitSubSubCommunity"));
        savePicture(p, str(r, "PurohitProfilePic"));
        p.addProperty("UpdateFlag", "1");
        return reply("200", "Profile updated successfully");
    }

    private void savePicture(JsonObject p, String base64) {
        if (base64.isEmpty()) return;
        String name = "purohit-" + str(p, "PurohitId") + "-" + (nextId++) + ".jpg";
        files.put(name, Base64.getMimeDecoder().decode(base64));
        p.addProperty("PurohitProfilePic", "files/" + name);
    }

    private JsonObject addBank(String id, JsonObject r) {
        String no = str(r, "PurohitAccountNo"), ifsc = str(r, "AccountIfsc").toUpperCase(Locale.ROOT);
        if (!no.matches("\\d{9,18}")) return reply("400", "Enter a valid account number");
        if (find(ifscs, "ifsc", ifsc) == null) return reply("400", "IFSC code is wrong");
        if (str(r, "AccountRecipient").isEmpty()) return reply("400", "Enter the account holder's name");
        JsonObject b = find(bankAccounts, "PurohitId", id);
        boolean added = b == null;
        if (added) {
            b = new JsonObject();
            b.addProperty("PurohitId", id);
            bankAccounts.add(b);
        }
        b.addProperty("account_no", no);
        b.addProperty("account_ifsc", ifsc);
        b.addProperty("account_holder_name", str(r, "AccountRecipient"));
        b.addProperty("bank_name", str(r, "BankName"));
        b.addProperty("bank_location", str(r, "BankLocation"));
        return reply("200", added ? "Bank account added successfully" : "Bank account updated successfully");
    }

    // ---------------------------------------------------------------- bookings

    private JsonArray bookingsOf(JsonObject me, String status) {
        JsonArray a = new JsonArray();
        for (JsonObject b : bookings)
            if (str(b, "PurohitId").equals(str(me, "PurohitId")) && str(b, "Status").equals(status)) a.add(view(b, me));
        return a;
    }

    private JsonObject booking(String purohitId, String bookingId) {
        JsonObject b = find(bookings, "BookingId", bookingId);
        return b != null && str(b, "PurohitId").equals(purohitId) ? b : null;
    }

    /** One booking under every key the app's booking Pojos read (list rows, details, calendar). */
    private JsonObject view(JsonObject b, JsonObject me) {
        JsonObject v = b.deepCopy();
        v.remove("PurohitId");
        JsonObject pooja = find(poojas, "PoojaId", str(b, "PoojaId")), area = find(areas, "AreaId", str(b, "AreaId"));
        v.addProperty("PoojaName", str(pooja, "PoojaName"));
        v.addProperty("PoojaDescription", str(pooja, "PoojaDescription"));
        v.addProperty("PoojaImage", url(str(pooja, "PoojaImage")));
        v.addProperty("CatogeryName", str(pooja, "Category"));
        v.addProperty("SubCatogeryName", str(pooja, "PoojaName"));
        v.addProperty("UserImage", url(str(b, "UserImage")));
        v.addProperty("BookingStatus", str(b, "Status"));
        v.addProperty("Amount", str(b, "PanditAmount"));
        v.addProperty("BookingArea", str(area, "AreaName"));
        v.addProperty("Latitude", str(area, "Latitude"));
        v.addProperty("Longitude", str(area, "Longitude"));
        v.addProperty("Address", str(b, "userDoorNum") + ", " + str(b, "LocationName") + ", " + str(area, "AreaName") + ", " + str(b, "BookingCity"));
        double[] home = str(me, "Latitude").isEmpty() ? locate(str(me, "PurohitLocation")) : new double[]{dbl(me, "Latitude"), dbl(me, "Longitude")};
        double km = home == null ? 0 : km(home[0], home[1], dbl(area, "Latitude"), dbl(area, "Longitude"));
        v.addProperty("distance", home == null ? "" : String.format(Locale.ROOT, "%.1f km", km));
        v.addProperty("travelTime", home == null ? "" : Math.round(km / KMPH * 60) + " mins");
        String community = str(find(communities, "CommunityId", str(b, "CommunityId")), "CommunityName");
        JsonObject sub = find(subcommunities, "SubCommunityId", str(b, "SubCommunityId"));
        v.addProperty("communityName", community);
        v.addProperty("BookingCommunityName", community);
        v.addProperty("bookingCommunity", str(b, "CommunityId"));
        v.addProperty("BookingCommunity", str(b, "CommunityId"));
        v.addProperty("userOtherCommunity", str(b, "OtherCommunity"));
        v.addProperty("BookingOtherCommunity", str(b, "OtherCommunity"));
        if (sub != null) {
            v.addProperty("subcommunityName", str(sub, "SubCommunityName"));
            v.addProperty("BookingSubCommunityName", str(sub, "SubCommunityName"));
        }
        JsonArray pandit = b.has("PanditInclusions") ? b.getAsJsonArray("PanditInclusions") : new JsonArray();
        JsonArray user = b.has("UserInclusions") ? b.getAsJsonArray("UserInclusions") : new JsonArray();
        v.add("PanditInclusions", pandit);
        v.add("UserInclusions", user);
        double total = 0;
        for (JsonElement e : pandit) total += Double.parseDouble(str(e.getAsJsonObject(), "incl_price"));
        v.addProperty("PanditInclusionsCount", String.valueOf(pandit.size()));
        v.addProperty("UserInclusionsCount", String.valueOf(user.size()));
        v.addProperty("PanditInclusionsAdded", pandit.size() > 0 ? "1" : "0");
        v.addProperty("PanditInclusionsAmount", String.valueOf(Math.round(total)));
        return v;
    }

    private JsonObject updateStatus(String id, JsonObject r) {
        JsonObject b = booking(id, str(r, "BookingId"));
        if (b == null) return reply("400", "Booking not found");
        String from = str(b, "Status"), to = str(r, "Status");
        String message;
        if (to.equals("1") && from.equals("0")) message = "Pooja accepted successfully";
        else if (to.equals("2") && from.equals("0")) message = "Pooja rejected successfully";
        else if (to.equals("") && from.equals("0")) { to = "3"; message = "Booking expired without an answer"; }
        else if (to.equals("4") && from.equals("1")) message = "Pooja marked as completed";
        else return reply("400", from.equals("3") ? "This booking has expired" : "This booking can no longer be changed");
        b.addProperty("Status", to);
        if (to.equals("4")) {
            b.addProperty("PoojaFinalSubmit", "1");
            for (JsonObject s : trackings.values()) if (str(s, "BookingId").equals(str(b, "BookingId"))) s.addProperty("Active", false);
        }
        return reply("200", message);
    }

    /** Date is "yyyy-MM" or "yyyy-M". */
    private JsonObject paidInMonth(JsonObject me, String date) {
        String[] ym = date.split("-");
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(ym[0].trim()), Integer.parseInt(ym[1].trim()));
        } catch (RuntimeException e) {
            return reply("400", "Date must look like 2024-03");
        }
        JsonArray a = new JsonArray();
        for (JsonObject b : bookings)
            if (str(b, "PurohitId").equals(str(me, "PurohitId")) && str(b, "PaymentStatus").equals("1")
                    && (str(b, "Status").equals("1") || str(b, "Status").equals("4"))
                    && YearMonth.from(LocalDate.parse(str(b, "BookingDate"))).equals(month)) a.add(view(b, me));
        JsonObject o = reply("200", a.size() == 0 ? "No bookings in this month" : "Paid bookings");
        o.add("CustomerPoojaList", a);
        return o;
    }

    private JsonObject categories() {
        JsonObject o = reply("200", "Categories");
        Map<String, JsonArray> byCategory = new HashMap<>();
        JsonArray a = new JsonArray();
        for (JsonObject p : poojas) {
            JsonArray services = byCategory.get(str(p, "Category"));
            if (services == null) {
                JsonObject c = new JsonObject();
                c.addProperty("CatogeryId", String.valueOf(byCategory.size() + 1));
                c.addProperty("CatogeryName", str(p, "Category"));
                c.add("ServiceListResponse", services = new JsonArray());
                byCategory.put(str(p, "Category"), services);
                a.add(c);
            }
            JsonObject s = new JsonObject();
            s.addProperty("ServiceId", str(p, "PoojaId"));
            s.addProperty("ServiceName", str(p, "PoojaName"));
            s.addProperty("ServicePic", url(str(p, "PoojaImage")));
            s.addProperty("ServicePicthumbnail", url(str(p, "PoojaImage")));
            services.add(s);
        }
        o.add("Response", a);
        return o;
    }

    // ---------------------------------------------------------------- notifications

    private JsonObject notificationPage(String id, JsonObject r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject n : notifications) if (str(n, "PurohitId").equals(id)) mine.add(n);
        mine.sort((x, y) -> Integer.compare(Integer.parseInt(str(y, "NotificationID")), Integer.parseInt(str(x, "NotificationID"))));
        int perPage = Math.max(1, r.has("per_page") ? Integer.parseInt(str(r, "per_page")) : 10);
        int page = Math.max(1, r.has("page") ? Integer.parseInt(str(r, "page")) : 1);
        JsonObject o = list("Response", mine.subList(Math.min(mine.size(), (page - 1) * perPage), Math.min(mine.size(), page * perPage)),
                "NotificationID", "NotificationTitle", "NotificationMessage", "NotificationDate", "ReadNotification");
        o.addProperty("TotalPage", String.valueOf((mine.size() + perPage - 1) / perPage));
        if (mine.isEmpty()) o.addProperty("Message", "No data found");
        return o;
    }

    private String unread(String id) {
        int count = 0;
        for (JsonObject n : notifications) if (str(n, "PurohitId").equals(id) && str(n, "ReadNotification").equals("0")) count++;
        return String.valueOf(count);
    }

    // ---------------------------------------------------------------- service-area groupings

    private JsonObject addGrouping(String id, JsonObject r) {
        if (!r.has("AreaPoojaId") || r.getAsJsonArray("AreaPoojaId").size() == 0) return reply("400", "Select an area and its poojas");
        int added = 0;
        String areaName = "";
        for (JsonElement e : r.getAsJsonArray("AreaPoojaId")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject area = find(areas, "AreaId", str(item, "Area"));
            if (area == null) return reply("400", "Select an area");
            List<String> wanted = split(str(item, "Pooja"));
            if (wanted.isEmpty()) return reply("400", "Select at least one pooja");
            for (String p : wanted) if (find(poojas, "PoojaId", p) == null) return reply("400", "Unknown pooja " + p);
            areaName = str(area, "AreaName");
            JsonObject g = mapping(id, str(area, "AreaId"));
            if (g == null) {
                g = new JsonObject();
                g.addProperty("ServiceId", String.valueOf(nextId++));
                g.addProperty("PurohitId", id);
                g.addProperty("AreaId", str(area, "AreaId"));
                g.addProperty("Poojas", "");
                groupings.add(g);
            }
            List<String> have = split(str(g, "Poojas"));
            for (String p : wanted) if (!have.contains(p)) { have.add(p); added++; }
            g.addProperty("Poojas", String.join(",", have));
            place(g, item, area);
        }
        if (added == 0) return reply("110", "These poojas are already mapped to " + areaName);
        return reply("200", "Service mapping added successfully");
    }

    private JsonObject updateGrouping(String id, JsonObject r) {
        if (!r.has("ServiceAreaPoojaId")) return reply("400", "Nothing to update");
        for (JsonElement e : r.getAsJsonArray("ServiceAreaPoojaId")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = find(groupings, "ServiceId", str(item, "ServiceId"));
            if (g == null || !str(g, "PurohitId").equals(id)) return reply("400", "Service mapping not found");
            JsonObject area = find(areas, "AreaId", str(item, "Area"));
            if (area == null) return reply("400", "Select an area");
            JsonObject other = mapping(id, str(area, "AreaId"));
            if (other != null && other != g) return reply("110", str(area, "AreaName") + " already has a service mapping");
            List<String> poojaIds = split(str(item, "Pooja"));
            if (poojaIds.isEmpty()) return reply("400", "Select at least one pooja");
            for (String p : poojaIds) if (find(poojas, "PoojaId", p) == null) return reply("400", "Unknown pooja " + p);
            g.addProperty("AreaId", str(area, "AreaId"));
            g.addProperty("Poojas", String.join(",", new LinkedHashSet<>(poojaIds)));
            place(g, item, area);
        }
        return reply("200", "Service mapping updated successfully");
    }

    /** Keeps the coordinates sent (text or numbers), else the area's own. */
    private void place(JsonObject g, JsonObject item, JsonObject area) {
        g.addProperty("Latitude", str(item, "Latitude").isEmpty() ? str(area, "Latitude") : str(item, "Latitude"));
        g.addProperty("Longitude", str(item, "Longitude").isEmpty() ? str(area, "Longitude") : str(item, "Longitude"));
    }

    private JsonObject mapping(String purohitId, String areaId) {
        for (JsonObject g : groupings) if (str(g, "PurohitId").equals(purohitId) && str(g, "AreaId").equals(areaId)) return g;
        return null;
    }

    private JsonObject grouping(JsonObject g, boolean withServiceId) {
        JsonObject o = new JsonObject();
        if (withServiceId) o.addProperty("ServiceId", str(g, "ServiceId"));
        o.addProperty("AreaId", str(g, "AreaId"));
        o.addProperty("AreaName", str(find(areas, "AreaId", str(g, "AreaId")), "AreaName"));
        o.addProperty("Latitude", str(g, "Latitude"));
        o.addProperty("Longtitude", str(g, "Longitude"));
        o.addProperty("PoojaId", str(g, "Poojas"));
        JsonArray names = new JsonArray();
        for (String p : split(str(g, "Poojas"))) {
            JsonObject n = new JsonObject();
            n.addProperty("pooja_id", p);
            n.addProperty("pooja_name", str(find(poojas, "PoojaId", p), "PoojaName"));
            names.add(n);
        }
        o.add("PoojaName", names);
        return o;
    }

    // ---------------------------------------------------------------- live tracking

    /** "202" with the session when one is running and has had a position update, else "200". */
    private JsonObject checkTracking(String id) {
        for (Map.Entry<String, JsonObject> e : trackings.entrySet()) {
            JsonObject s = e.getValue();
            if (!str(s, "PurohitId").equals(id) || !s.get("Active").getAsBoolean() || s.getAsJsonArray("Points").size() == 0) continue;
            JsonObject b = find(bookings, "BookingId", str(s, "BookingId"));
            JsonObject area = find(areas, "AreaId", str(b, "AreaId"));
            JsonObject o = reply("202", "Tracking of booking " + str(b, "BookingId") + " is already running.");
            o.addProperty("BookingID", str(b, "BookingId"));
            o.addProperty("CustomerLatitude", str(area, "Latitude"));
            o.addProperty("CustomerLongitude", str(area, "Longitude"));
            o.addProperty("CustomerName", str(b, "UserName"));
            o.addProperty("CustomerNumber", str(b, "UserPhoneNumber"));
            o.addProperty("CustomerArea", str(area, "AreaName"));
            o.addProperty("CustomerCity", str(b, "BookingCity"));
            o.addProperty("LocationAccessToken", e.getKey());
            return o;
        }
        return reply("200", "No tracking running");
    }

    private JsonObject addTracking(String id, JsonObject r) {
        JsonObject b = booking(id, str(r, "BookingId"));
        if (b == null || !str(b, "Status").equals("1")) return reply("400", "Only an accepted booking can be tracked");
        for (Map.Entry<String, JsonObject> e : trackings.entrySet()) {
            JsonObject s = e.getValue();
            if (!str(s, "PurohitId").equals(id) || !s.get("Active").getAsBoolean()) continue;
            if (!str(s, "BookingId").equals(str(b, "BookingId"))) return reply("202", "Tracking of another booking is running");
            JsonObject o = reply("200", "Tracking already started");
            o.addProperty("LocationAccessToken", e.getKey());
            return o;
        }
        JsonObject s = pick(r, "BookingId", "CurrentTime");
        s.addProperty("PurohitId", id);
        s.addProperty("Active", true);
        JsonArray points = new JsonArray();
        s.add("Points", points);
        String token = Long.toHexString(random.nextLong());
        trackings.put(token, s);
        b.addProperty("TrackMe", "1");
        JsonObject o = reply("200", "Tracking started");
        o.addProperty("LocationAccessToken", token);
        return o;
    }

    // ---------------------------------------------------------------- outside servers

    private JsonObject maps(String path, Map<String, String> q) {
        JsonObject o = new JsonObject();
        // Any non-empty key passes here. Google's Maps web services also answer REQUEST_DENIED to
        // a key that is invalid or not enabled.
        if (q.getOrDefault("key", "").isEmpty()) {
            o.addProperty("status", "REQUEST_DENIED");
            o.addProperty("error_message", "You must use an API key to authenticate each request.");
        } else if (path.equals("geocode/json")) {
            // Only "lat,lng" text or an area-table name is found (see locate). Any other address
            // gives ZERO_RESULTS, where the Geocoding API would search real addresses.
            double[] at = locate(q.getOrDefault("address", ""));
            JsonArray results = new JsonArray();
            if (at != null) {
                JsonObject location = new JsonObject(), geometry = new JsonObject(), result = new JsonObject();
                location.addProperty("lat", at[0]);
                location.addProperty("lng", at[1]);
                geometry.add("location", location);
                // formatted_address echoes the address as it was sent rather than a normalized
                // one. The result carries only geometry.location, with no place_id or
                // address_components as Google's results have.
                result.addProperty("formatted_address", q.get("address"));
                result.add("geometry", geometry);
                results.add(result);
            }
            o.addProperty("status", at == null ? "ZERO_RESULTS" : "OK");
            o.add("results", results);
        } else if (path.equals("directions/json")) {
            double[] from = locate(q.getOrDefault("origin", "")), to = locate(q.getOrDefault("destination", ""));
            JsonArray routes = new JsonArray();
            if (from != null && to != null) {
                double km = km(from[0], from[1], to[0], to[1]);
                // One route with one leg, with no steps or overview_polyline, unlike the
                // Directions API. For 12.34 km the distance is text "12.3 km" and value
                // round(12340) = 12340 m.
                JsonObject leg = new JsonObject(), route = new JsonObject();
                leg.add("distance", textValue(String.format(Locale.ROOT, "%.1f km", km), Math.round(km * 1000)));
                // For 12.34 km the duration is round(12.34 / 25 * 60) = 30 mins as text and
                // round(12.34 / 25 * 3600) = 1777 s as value.
                leg.add("duration", textValue(Math.round(km / KMPH * 60) + " mins", Math.round(km / KMPH * 3600)));
                leg.add("start_location", latLng(from));
                leg.add("end_location", latLng(to));
                JsonArray legs = new JsonArray();
                legs.add(leg);
                route.add("legs", legs);
                routes.add(route);
            }
            // An origin or destination that locate can't place gives ZERO_RESULTS here. The
            // Directions API answers NOT_FOUND when a location can't be geocoded.
            o.addProperty("status", routes.size() == 0 ? "ZERO_RESULTS" : "OK");
            o.add("routes", routes);
        } else {
            o.addProperty("status", "INVALID_REQUEST");
            o.addProperty("error_message", "Unknown path " + path);
        }
        return o;
    }

    /** "lat,lng" or an area name of the area table (the name may carry ", Chennai"...). */
    private double[] locate(String text) {
        String[] parts = text.split(",");
        try {
            // "13.0588, 80.2756" splits into two numbers and is taken as is. An area name followed
            // by ", Chennai" also splits in two, but the numbers fail to parse, so the loop below
            // compares only the first part, ignoring case.
            if (parts.length == 2) return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException ignored) {
            // a name with one comma
        }
        for (JsonObject a : areas)
            if (!text.isEmpty() && parts[0].trim().equalsIgnoreCase(str(a, "AreaName"))) return new double[]{dbl(a, "Latitude"), dbl(a, "Longitude")};
        return null;
    }

    private JsonObject ifsc(String code) {
        // Only codes seeded in the ifsc table are known; the code is trimmed and upper-cased
        // before the lookup.
        JsonObject bank = find(ifscs, "ifsc", code.trim().toUpperCase(Locale.ROOT));
        if (bank != null) return bank;
        JsonObject o = new JsonObject();
        o.addProperty("error", "Invalid IFSC code");
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static String readSeed() {
        byte[] seed = seedFile("seed.json");
        if (seed == null) throw new IllegalStateException("seed.json not found on the class path nor in " + SEED_DIR);
        return new String(seed, StandardCharsets.UTF_8);
    }

    /** A seed file by its name under SEED_DIR, null when there is none. */
    private static byte[] seedFile(String name) {
        try (InputStream in = BackendStub.class.getResourceAsStream(name)) {
            if (in != null) return in.readAllBytes();
            return Files.isRegularFile(Paths.get(SEED_DIR, name)) ? Files.readAllBytes(Paths.get(SEED_DIR, name)) : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> table(JsonObject seed, String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** Seed dates: "+2d"/"-3d" from today, "+0m20"/"-1m18" a day of this/an earlier month, or yyyy-MM-dd. */
    private static LocalDate date(String spec) {
        LocalDate today = LocalDate.now();
        if (spec.endsWith("d")) return today.plusDays(Long.parseLong(spec.substring(0, spec.length() - 1).replace("+", "")));
        int m = spec.indexOf('m');
        if (m > 0) return today.plusMonths(Long.parseLong(spec.substring(0, m).replace("+", ""))).withDayOfMonth(Integer.parseInt(spec.substring(m + 1)));
        return LocalDate.parse(spec);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    /** A member as text: "" when missing or null, numbers and booleans as written. */
    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double dbl(JsonObject o, String key) {
        return str(o, key).isEmpty() ? 0 : Double.parseDouble(str(o, key));
    }

    private static JsonObject find(List<JsonObject> rows, String key, String value) {
        for (JsonObject row : rows) if (str(row, key).equals(value)) return row;
        return null;
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) if (!id.trim().isEmpty()) list.add(id.trim());
        return list;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, str(from, k));
        return o;
    }

    private static JsonArray array(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(pick(row, keys));
        return a;
    }

    private static JsonObject list(String name, List<JsonObject> rows, String... keys) {
        JsonObject o = reply("200", "Success");
        o.add(name, array(rows, keys));
        return o;
    }

    private static JsonObject reply(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        return o;
    }

    private static JsonObject textValue(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject latLng(double[] at) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", at[0]);
        o.addProperty("lng", at[1]);
        return o;
    }

    /** Seed pictures are "files/..." names; the app gets them as URLs on this server. */
    private String url(String file) {
        return file.startsWith("files/") ? root() + file : file;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lng1, double lat2, double lng2) {
        // Haversine on a sphere of radius 6371 km. No roads are followed, so the directions
        // distance and time come out shorter than a driving route's.
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
