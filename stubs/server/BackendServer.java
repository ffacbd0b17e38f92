// Stand-in for the app's backends (the gateway.*.example and api.*.example hosts, Mapbox geocoding
// and Cloud Logging), which can't be had: one small HTTP server on localhost that keeps its data in
// memory and answers the paths and bodies that the app's clients send. With the app's setting
// backend.url pointing here, a request for https://<host>/<path> arrives as /<host>/<path>.
// Start: java stubs/server/BackendServer.java [port] [version[:mandatory] ...]   (port 8089 unless
// given; 0 picks a free one; the versions, none unless given, are those published after the app's)
// It prints "listening on http://127.0.0.1:<port>" once it answers.
//
// Served so far: the IAM paths of gateway.app.example (with e-mail check, password rules,
// registration and login), the parking transactions of gateway.parkingapp.example, the feedback of
// gateway.example, the charging locations (with their details and tariffs) and subscriptions of gateway.charging.example, the
// fueling locations (with their details), products, prices and price reports of api.fuelservice.example, the car wash
// locations and products of gateway.fuelapp.example, the app's map configuration and published
// versions of gateway.fuelcard.example, and the log entries of logging.googleapis.com. A user is
// the holder of a bearer token: the first request with a new token opens an empty account for it; a
// login hands out a new token for the account registered under that e-mail address.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final int MAX_NUMBER_OF_VEHICLES = 5;
    /** The notification events that a user's preferences hold, as the app's preferences name them. */
    static final List<String> NOTIFICATION_EVENTS = List.of("parking_stop", "stop_reminder", "parking_reminder",
            "suspected_departure_from_active_parking", "paid_parking_changed", "long_term_parking_reminder");
    /** The achievements of the getting-started list, one for each event that the app reports. */
    static final List<String> ACHIEVEMENT_EVENTS = List.of("user.register", "user.connect_product",
            "user.save_favorite", "user.save_notification_preference");

    private final HttpServer server;
    private final Map<String, User> usersByToken = new LinkedHashMap<>();
    /** The app versions published, as given at the start: "1.12.0" or "1.12.0:mandatory". */
    private final List<String> publishedVersions = new ArrayList<>();
    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    /** A new password has at least this many characters, upper and lower case, a digit and a special character. */
    static final int MIN_PASSWORD_LENGTH = 8;
    /**
     * The map layers that the app draws, one configuration each: service, type, mode (the layer's
     * detail level), zoom level (where it starts), icon scale.
     */
    static final List<List<String>> SERVICE_CONFIGS = List.of(
            List.of("charging", "", "minimal", "10", "1.0"),
            List.of("fueling", "", "detailed", "12", "1.0"),
            List.of("parking", "", "minimal", "14", "1.0"),
            List.of("carwash", "", "minimal", "10", "1.0"));

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        for (int i = 1; i < args.length; i++) backend.publishedVersions.add(args[i]);
        backend.server.start();
        System.out.println("listening on http://127.0.0.1:" + backend.server.getAddress().getPort());
        System.out.flush();
    }

    // ---- requests ------------------------------------------------------------------------------

    /**
     * A failed request: the status and the error body {"reason", "message"} that the app reads; a
     * refused field adds "errors": [{"reason", "message", "field"}] to it.
     */
    static final class Failure extends RuntimeException {
        final int status;
        final String reason;
        final String field;

        Failure(int status, String reason, String message) {
            this(status, reason, message, null);
        }

        Failure(int status, String reason, String message, String field) {
            super(message);
            this.status = status;
            this.reason = reason;
            this.field = field;
        }

        /**
         * For the two public services this server answers, the error body differs from theirs:
         * Google APIs such as Cloud Logging wrap an error as {"error": {"code", "message",
         * "status"}}, and Mapbox sends a body with "message" alone, while here every failure gets
         * "reason" and "message".
         */
        Map<String, Object> body() {
            Map<String, Object> body = new LinkedHashMap<>(Map.of("reason", reason, "message", getMessage()));
            if (field != null) body.put("errors", List.of(Map.of("reason", "required", "message", getMessage(), "field", field)));
            return body;
        }
    }

    record Request(String method, String host, String path, Map<String, String> query, String token, Object body) {
        Map<String, Object> object() {
            if (body instanceof Map) {
                @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) body;
                return map;
            }
            throw new Failure(400, "BAD_REQUEST", "A JSON object is expected");
        }

        String text(String field) {
            Object value = object().get(field);
            if (value instanceof String && !((String) value).isBlank()) return (String) value;
            throw new Failure(400, "BAD_REQUEST", field + " is required");
        }
    }

    /** One answer: a status and a JSON body, or no body when it is null. */
    record Answer(int status, Object body) {
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            answer = route(read(exchange));
        } catch (Failure failure) {
            answer = new Answer(failure.status, failure.body());
        } catch (RuntimeException e) {
            answer = new Answer(500, Map.of("reason", "INTERNAL_SERVER_ERROR", "message", String.valueOf(e)));
        }
        byte[] bytes = answer.body == null ? new byte[0] : Json.write(answer.body).getBytes(StandardCharsets.UTF_8);
        if (answer.body != null) exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawPath();
        String[] parts = raw.split("/", 3);
        if (parts.length < 2 || parts[1].isEmpty()) throw new Failure(404, "NOT_FOUND", "No host in " + raw);
        String path = parts.length > 2 ? "/" + parts[2] : "/";
        Map<String, String> query = new LinkedHashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                query.put(decode(key), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            text = buffer.toString(StandardCharsets.UTF_8);
        }
        Object body;
        try {
            body = text.isBlank() ? null : Json.parse(text);
        } catch (IllegalArgumentException e) {
            throw new Failure(400, "BAD_REQUEST", "Malformed JSON: " + e.getMessage());
        }
        return new Request(exchange.getRequestMethod(), parts[1], path, query, token, body);
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private Answer route(Request request) {
        synchronized (this) {
            switch (request.host) {
                case "gateway.app.example":
                    return iam(request);
                case "gateway.parkingapp.example":
                    return parkingTransactions(request);
                case "gateway.example":
                    if (request.path.equals("/feedback")) return feedback(request);
                    if (request.method.equals("GET") && request.path.equals("/parking/search")) return parkingSearch(request);
                    if (request.method.equals("GET") && request.path.startsWith("/parking/points-of-sale/")) return pointOfSaleById(request);
                    if (request.method.equals("GET") && request.path.matches("/parking/areas/[^/]+/pricing")) return areaPricing(request);
                    if (request.method.equals("GET") && request.path.startsWith("/parking/area-managers")) return areaManagers(request);
                    throw new Failure(404, "NOT_FOUND", "No path " + request.method + " " + request.path);
                case "gateway.charging.example":
                    return charging(request);
                case "api.fuelservice.example":
                    return fueling(request);
                case "gateway.fuelapp.example":
                    return carwash(request);
                case "gateway.fuelcard.example":
                    return appConfig(request);
                case "logging.googleapis.com":
                    return cloudLogging(request);
                case "api.mapbox.com":
                    return geocoding(request);
                default:
                    throw new Failure(404, "NOT_FOUND", "No backend for " + request.host + request.path);
            }
        }
    }

    // ---- accounts (gateway.app.example) -------------------------------------------------------

    static final class User {
        final String id = UUID.randomUUID().toString();
        String firstName = "";
        String lastName = "";
        String email = "";
        String password = "";
        String smsNumber;
        final List<Map<String, Object>> products = new ArrayList<>();
        final List<Map<String, Object>> vehicles = new ArrayList<>();
        final Map<String, Map<String, Object>> notificationPreferences = new LinkedHashMap<>();

        {
            // A new account gets a push notification for every parking event, no SMS and no e-mail.
            for (String event : NOTIFICATION_EVENTS) {
                Map<String, Object> setting = new LinkedHashMap<>();
                setting.put("event", event);
                setting.put("push_enabled", true);
                setting.put("sms_enabled", false);
                setting.put("email_enabled", false);
                notificationPreferences.put(event, setting);
            }
        }
        final Set<String> completedEvents = new LinkedHashSet<>();
        final Map<String, Object> profile = new LinkedHashMap<>();
        final List<Map<String, Object>> parkingTransactions = new ArrayList<>();
        boolean deletionRequested;
    }

    private User user(Request request) {
        if (request.token == null) throw new Failure(401, "UNAUTHORIZED", "A bearer token is required");
        return usersByToken.computeIfAbsent(request.token, token -> new User());
    }

    private Answer iam(Request request) {
        String route = request.method + " " + request.path;
        if (route.equals("POST /events")) {
            User user = user(request);
            String name = request.text("name");
            if (ACHIEVEMENT_EVENTS.contains(name)) user.completedEvents.add(name);
            return new Answer(204, null);
        }
        if (route.equals("GET /iam/achievements")) {
            // Without a token the list is the one of a new user: nothing is completed yet.
            User user = request.token == null ? null : user(request);
            List<Object> achievements = new ArrayList<>();
            for (String event : ACHIEVEMENT_EVENTS) {
                String name = event.substring(event.indexOf('.') + 1);
                Map<String, Object> achievement = new LinkedHashMap<>();
                achievement.put("id", name);
                achievement.put("name", name);
                achievement.put("translation_key", "achievement_" + name);
                achievement.put("start_event", null);
                achievement.put("complete_event", event);
                achievement.put("progress", user != null && user.completedEvents.contains(event) ? "COMPLETED" : "NOT_STARTED");
                achievements.add(achievement);
            }
            return new Answer(200, achievements);
        }
        if (request.method.equals("PATCH") && request.path.startsWith("/iam/achievements/")) {
            // Resets the achievement, so the step shows as open again.
            String id = request.path.substring("/iam/achievements/".length());
            String event = ACHIEVEMENT_EVENTS.stream().filter(e -> e.endsWith("." + id)).findFirst()
                    .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No achievement " + id));
            user(request).completedEvents.remove(event);
            return new Answer(204, null);
        }
        switch (route) {
            case "POST /iam/email-check":
                if (!usersByEmail.containsKey(request.text("email").toLowerCase())) throw new Failure(404, "NOT_FOUND", "No account with this e-mail address");
                return new Answer(204, null);
            case "GET /iam/password-rules": {
                Map<String, Object> rules = new LinkedHashMap<>();
                rules.put("min_length", MIN_PASSWORD_LENGTH);
                rules.put("has_uppercase", true);
                rules.put("has_lowercase", true);
                rules.put("has_digit", true);
                rules.put("has_special_char", true);
                return new Answer(200, Map.of("rules", rules));
            }
            case "POST /iam/register": {
                String email = request.text("email").toLowerCase();
                String password = request.text("password");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(400, "INVALID_EMAIL", "Not an e-mail address: " + email);
                if (password.length() < MIN_PASSWORD_LENGTH || !password.matches(".*[A-Z].*") || !password.matches(".*[a-z].*")
                        || !password.matches(".*\\d.*") || !password.matches(".*[^A-Za-z0-9].*")) {
                    throw new Failure(400, "INVALID_PASSWORD", "The password does not meet the rules");
                }
                if (usersByEmail.containsKey(email)) throw new Failure(409, "EMAIL_IN_USE", "An account with this e-mail address exists");
                User registered = new User();
                registered.email = email;
                registered.password = password;
                usersByEmail.put(email, registered);
                return new Answer(201, null);
            }
            case "POST /iam/login": {
                User known = usersByEmail.get(request.text("email").toLowerCase());
                if (known == null || !known.password.equals(request.text("password"))) throw new Failure(404, "NOT_FOUND", "Unknown e-mail address or password");
                // A JSON web token: its payload names the session and expires an hour ahead, which
                // the app's token loader reads (in standard Base64, which its decoder takes).
                String payload = "{\"sub\":\"" + UUID.randomUUID() + "\",\"exp\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
                String token = "eyJhbGciOiJub25lIn0." + java.util.Base64.getEncoder().withoutPadding().encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
                usersByToken.put(token, known);
                Map<String, Object> tokens = new LinkedHashMap<>();
                tokens.put("access_token", token);
                tokens.put("refresh_token", UUID.randomUUID().toString());
                return new Answer(200, tokens);
            }
            default:
                break;
        }
        User user = user(request);
        switch (route) {
            case "GET /iam/me":
                return new Answer(200, userJson(user));
            case "PUT /iam/me":
                user.firstName = request.text("first_name");
                user.lastName = request.text("last_name");
                return new Answer(200, userJson(user));
            case "GET /iam/profile":
                return new Answer(200, user.profile);
            case "POST /iam/vehicles/connect": {
                String plate = plate(request.text("license_plate"));
                // The vehicle register (RDW) knows the Dutch plates: six letters and digits in one of the side codes.
                if (plate.length() != 6) throw new Failure(400, "BAD_REQUEST", "A Dutch licence plate has six letters and digits");
                if (!SIDE_CODES.contains(plate.replaceAll("[A-Z]", "X").replaceAll("[0-9]", "9"))) {
                    throw new Failure(404, "NOT_FOUND", plate + " is not in the vehicle register");
                }
                if (findByPlate(user.vehicles, plate) != null) throw new Failure(409, "ALREADY_CONNECTED", plate + " is already connected");
                if (user.vehicles.size() >= MAX_NUMBER_OF_VEHICLES) {
                    throw new Failure(400, "MAX_NUMBER_OF_VEHICLES", "At most " + MAX_NUMBER_OF_VEHICLES + " vehicles");
                }
                Object label = request.object().get("label");
                Map<String, Object> vehicle = new LinkedHashMap<>();
                vehicle.put("id", UUID.randomUUID().toString());
                vehicle.put("license_plate", plate);
                vehicle.put("label", label instanceof String ? label : plate);
                user.vehicles.add(vehicle);
                return new Answer(200, userJson(user));
            }
            case "POST /iam/vehicles/disconnect": {
                Map<String, Object> vehicle = findByPlate(user.vehicles, plate(request.text("license_plate")));
                if (vehicle == null) throw new Failure(404, "NOT_FOUND", "No such vehicle");
                user.vehicles.remove(vehicle);
                return new Answer(200, userJson(user));
            }
            case "POST /iam/products/connect": {
                String cardNumber = request.text("card_number").replace(" ", "");
                String plate = plate(request.text("license_plate"));
                // Fuel passes are digits (306004...), charging cards letters and digits (NLMKBC...).
                if (!cardNumber.matches("[A-Z0-9]{8,24}")) throw new Failure(400, "BAD_REQUEST", "A card number has 8 to 24 letters or digits");
                if (findByCard(user.products, cardNumber) != null) throw new Failure(409, "PRODUCT_ALREADY_IN_USE", "Card already connected");
                // A card's provider is known by the card number's first six characters.
                String prefix = cardNumber.substring(0, 6);
                Map<String, Object> provider = new LinkedHashMap<>();
                provider.put("id", prefix);
                provider.put("name", prefix);
                provider.put("card_number_prefix", prefix);
                Map<String, Object> product = new LinkedHashMap<>();
                product.put("id", UUID.randomUUID().toString());
                product.put("provider", provider);
                product.put("card_number", cardNumber);
                product.put("license_plate", plate);
                user.products.add(product);
                return new Answer(200, userJson(user));
            }
            case "POST /iam/products/disconnect": {
                Map<String, Object> product = findByCard(user.products, request.text("card_number").replace(" ", ""));
                if (product == null) throw new Failure(404, "NOT_FOUND", "No such card");
                user.products.remove(product);
                return new Answer(200, userJson(user));
            }
            case "POST /iam/sms-numbers/connect": {
                String number = request.text("sms_number").replace(" ", "");
                if (!number.matches("\\+31[1-9]\\d{8}")) throw new Failure(400, "BAD_REQUEST", "Not a Dutch phone number: " + number);
                for (User other : usersByToken.values()) {
                    if (other != user && number.equals(other.smsNumber)) throw new Failure(409, "SMS_ALREADY_USED", number + " belongs to another account");
                }
                request.text("language");
                request.text("region");
                user.smsNumber = number;
                return new Answer(200, userJson(user));
            }
            case "POST /iam/sms-numbers/disconnect": {
                String number = request.text("sms_number").replace(" ", "");
                if (!number.equals(user.smsNumber)) throw new Failure(404, "NOT_FOUND", "No such SMS number");
                user.smsNumber = null;
                return new Answer(200, userJson(user));
            }
            case "POST /iam/notification-preferences": {
                String event = request.text("event");
                if (!NOTIFICATION_EVENTS.contains(event)) throw new Failure(400, "BAD_REQUEST", "Unknown event " + event);
                Map<String, Object> setting = new LinkedHashMap<>();
                setting.put("event", event);
                for (String channel : List.of("push_enabled", "sms_enabled", "email_enabled")) {
                    if (!(request.object().get(channel) instanceof Boolean)) throw new Failure(400, "BAD_REQUEST", channel + " is required");
                    setting.put(channel, request.object().get(channel));
                }
                if (request.object().get("quantity") instanceof Number) setting.put("quantity", ((Number) request.object().get("quantity")).intValue());
                if (request.object().get("units") instanceof String) setting.put("units", request.object().get("units"));
                user.notificationPreferences.put(event, setting);
                return new Answer(200, userJson(user));
            }
            default:
                if (request.path.equals("/iam/request-deletion")) {
                    user.deletionRequested = true;
                    return new Answer(202, null);
                }
                throw new Failure(404, "NOT_FOUND", "No IAM path " + route);
        }
    }

    /** The shapes of the Dutch licence plates' side codes (X a letter, 9 a digit). */
    static final Set<String> SIDE_CODES = Set.of("XX9999", "9999XX", "99XX99", "XX99XX", "XXXX99", "99XXXX", "99XXX9",
            "9XXX99", "XX999X", "X999XX", "XXX99X", "X99XXX", "9XX999", "999XX9");
    // ---- app configuration (gateway.fuelcard.example) -----------------------------------------

    private Answer appConfig(Request request) {
        switch (request.method + " " + request.path) {
            case "GET /app/config": {
                List<Object> configs = new ArrayList<>();
                for (List<String> config : SERVICE_CONFIGS) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("service", config.get(0));
                    entry.put("type", config.get(1).isEmpty() ? null : config.get(1));
                    entry.put("mode", config.get(2));
                    entry.put("zoom_level", config.get(3));
                    entry.put("icon_scale", config.get(4));
                    configs.add(entry);
                }
                return new Answer(200, configs);
            }
            case "GET /app/versions": {
                List<Map<String, Object>> versions = new ArrayList<>();
                for (String published : publishedVersions) {
                    String version = published.split(":")[0];
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("id", "version-" + version);
                    entry.put("version", version);
                    entry.put("description", "Version " + version + " is out.");
                    entry.put("mandatory", published.endsWith(":mandatory"));
                    entry.put("published", LocalDate.now(ZoneOffset.UTC).toString());
                    entry.put("store_link", "market://details?id=nl.qualadex.one");
                    versions.add(entry);
                }
                return new Answer(200, Map.of("result", versions));
            }
            default:
                throw new Failure(404, "NOT_FOUND", "No config path " + request.method + " " + request.path);
        }
    }

    /** A licence plate as the services keep it: capitals and digits only. */
    static String plate(String text) {
        return text.toUpperCase().replaceAll("[^A-Z0-9]", "");
    }

    static Map<String, Object> findByPlate(List<Map<String, Object>> items, String plate) {
        return items.stream().filter(item -> plate.equals(item.get("license_plate"))).findFirst().orElse(null);
    }

    static Map<String, Object> findByCard(List<Map<String, Object>> items, String cardNumber) {
        return items.stream().filter(item -> cardNumber.equals(item.get("card_number"))).findFirst().orElse(null);
    }

    static Map<String, Object> userJson(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("first_name", user.firstName);
        json.put("last_name", user.lastName);
        json.put("email", user.email);
        if (user.smsNumber != null) json.put("sms_number", user.smsNumber);
        // A requested deletion shows until the account is removed (the app reads no such key).
        if (user.deletionRequested) json.put("deletion_requested", true);
        json.put("products", user.products);
        // The app reads a user's vehicles by licence plate only.
        List<Object> vehicles = new ArrayList<>();
        for (Map<String, Object> vehicle : user.vehicles) vehicles.add(Map.of("license_plate", vehicle.get("license_plate")));
        json.put("vehicles", vehicles);
        if (!user.notificationPreferences.isEmpty()) json.put("notification_preferences", user.notificationPreferences);
        json.put("max_number_of_vehicles", MAX_NUMBER_OF_VEHICLES);
        return json;
    }

    // ---- feedback (gateway.example) ------------------------------------------------------------

    static final List<String> FEEDBACK_TYPES = List.of("CHARGING", "FUELING", "PARKING", "CARWASH", "GENERAL");
    private final List<Map<String, Object>> feedback = new ArrayList<>();

    /**
     * Keeps a feedback message: the sender's account when a token came with it, none when anonymous.
     * GET lists the messages kept.
     */
    private Answer feedback(Request request) {
        if (request.method.equals("GET")) return new Answer(200, new ArrayList<>(feedback));
        if (!request.method.equals("POST")) throw new Failure(405, "METHOD_NOT_ALLOWED", "Feedback is only posted or listed");
        String subject = request.text("subject");
        Object text = request.object().get("content");
        if (!(text instanceof String) || ((String) text).isBlank()) throw new Failure(400, "VALIDATION_ERROR", "content is required", "content");
        String content = (String) text;
        String type = request.text("type");
        if (!FEEDBACK_TYPES.contains(type)) throw new Failure(400, "BAD_REQUEST", "Unknown feedback type " + type);
        Object locationId = request.object().get("location_id");
        if (!type.equals("GENERAL") && !(locationId instanceof String)) throw new Failure(400, "BAD_REQUEST", "location_id is required for " + type);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", UUID.randomUUID().toString());
        item.put("user", request.token == null ? null : user(request).id);
        item.put("location_id", locationId);
        item.put("subject", subject);
        item.put("content", content);
        item.put("type", type);
        item.put("created", now());
        feedback.add(item);
        return new Answer(201, item);
    }

    // ---- charging locations and subscriptions (gateway.charging.example) ----------------------

    /**
     * A location as the app stores it, and the day it last changed. The app ships the locations of
     * its bundled asset; the ones held here changed on the day the server started, so a sync since
     * the asset's date fetches them as the delta.
     */
    record Location(Map<String, Object> json, LocalDate updated) {
    }

    private final LocalDate started = LocalDate.now(ZoneOffset.UTC);
    private final List<Location> chargingLocations = new ArrayList<>(List.of(
            chargingLocation("NL-CHG-0002", "Public", 5.1214, 52.0907, true, List.of("CCS", "CHAdeMO", "TYPE2")),
            chargingLocation("NL-CHG-0101", "Public", 4.6462, 52.3874, false, List.of("TYPE2")),
            chargingLocation("NL-CHG-0102", "Restricted", 6.5665, 53.2194, true, List.of("CCS")),
            bundled(chargingLocation("NL-CHG-0001", "Public", 4.8952, 52.3702, false, List.of("TYPE2"))),
            bundled(chargingLocation("NL-CHG-0003", "Restricted", 4.4777, 51.9244, false, List.of("TYPE2", "CCS")))));

    /** The app's bundled files hold these locations already: they changed before the files' date (2025-06-24), so no sync fetches them again. */
    private static Location bundled(Location location) {
        return new Location(location.json, LocalDate.of(2025, 6, 23));
    }
    private final Map<String, List<Map<String, Object>>> subscriptionsByToken = new LinkedHashMap<>();

    private Location chargingLocation(String id, String accessType, double longitude, double latitude, boolean fastCharge, List<String> connectors) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("access_type", accessType);
        json.put("country", "NLD");
        json.put("affiliated", false);
        json.put("longitude", longitude);
        json.put("latitude", latitude);
        json.put("fast_charge", fastCharge);
        json.put("connectors", connectors);
        return new Location(json, started);
    }

    /** The page of the locations of a country changed on or after last_updated_since (yyyy-MM-dd). */
    static Map<String, Object> page(List<Location> locations, Request request) {
        String since = request.query.get("last_updated_since");
        LocalDate from = since == null ? LocalDate.MIN : LocalDate.parse(since.substring(0, Math.min(10, since.length())));
        String country = request.query.getOrDefault("country", "NLD");
        List<Object> matching = new ArrayList<>();
        for (Location location : locations) {
            if (!location.updated.isBefore(from) && country.equals(location.json.getOrDefault("country", country))) matching.add(location.json);
        }
        int limit = Integer.parseInt(request.query.getOrDefault("limit", "100"));
        int offset = Integer.parseInt(request.query.getOrDefault("offset", "0"));
        if (limit <= 0 || offset < 0) throw new Failure(400, "BAD_REQUEST", "limit must be positive and offset not negative");
        return paginated(matching.subList(Math.min(offset, matching.size()), Math.min(offset + limit, matching.size())), matching.size(), limit, offset);
    }

    static Map<String, Object> paginated(List<?> items, int total, int limit, int offset) {
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("total", total);
        pagination.put("limit", limit);
        pagination.put("offset", offset);
        pagination.put("size", items.size());
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("pagination", pagination);
        json.put("result", items);
        return json;
    }

    /** The charging locations' addresses, which their details carry: street with number, city. */
    static final Map<String, List<String>> CHARGING_ADDRESSES = Map.of(
            "NL-CHG-0002", List.of("Croeselaan 28", "Utrecht"),
            "NL-CHG-0101", List.of("Stationsplein 1", "Haarlem"),
            "NL-CHG-0102", List.of("Herestraat 100", "Groningen"),
            "NL-CHG-0001", List.of("Dam 1", "Amsterdam"),
            "NL-CHG-0003", List.of("Coolsingel 40", "Rotterdam"));

    /** A connector standard's power (kW), charge type and energy price per kWh without VAT. */
    static final Map<String, List<Object>> CHARGING_CONNECTORS = Map.of(
            "TYPE2", List.of(11.0, "AC", 0.35),
            "CCS", List.of(50.0, "DC", 0.55),
            "CHAdeMO", List.of(50.0, "DC", 0.55));

    /** A connector's tariff key: its charge type and power, e.g. DC_50. */
    static String tariffKey(String standard) {
        List<Object> connector = CHARGING_CONNECTORS.get(standard);
        return connector.get(1) + "_" + ((Double) connector.get(0)).intValue();
    }

    /** The tariff of a connector standard: its energy price in euros, with 21% VAT added. */
    static Map<String, Object> chargingTariff(String standard) {
        List<Object> connector = CHARGING_CONNECTORS.get(standard);
        double price = (Double) connector.get(2);
        Map<String, Object> element = new LinkedHashMap<>();
        element.put("type", "ENERGY");
        element.put("price_excl_vat", price);
        element.put("price_incl_vat", Math.round(price * 1.21 * 10000) / 10000.0);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("product", Map.of("currency", "EUR"));
        json.put("charge_type", connector.get(1));
        json.put("elements", List.of(element));
        return json;
    }

    /** A count per status, as a summary of the charging service sends it: every connector available. */
    static Map<String, Object> chargingStatus(int available) {
        Map<String, Object> json = new LinkedHashMap<>();
        for (String status : List.of("AVAILABLE", "CHARGING", "OUTOFORDER", "UNKNOWN", "REMOVED", "BLOCKED", "INOPERATIVE", "RESERVED", "PLANNED")) {
            json.put(status, status.equals("AVAILABLE") ? available : 0);
        }
        return json;
    }

    private Location chargingLocation(String id) {
        return chargingLocations.stream().filter(l -> id.equals(l.json.get("id"))).findFirst()
                .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No charging location " + id));
    }

    /** A charging location's details: address, point and a summary of its connectors, one of each standard it has. */
    private Map<String, Object> chargingDetails(String id) {
        Location location = chargingLocation(id);
        List<?> standards = (List<?>) location.json.get("connectors");
        List<Object> connectors = new ArrayList<>();
        for (Object standard : standards) {
            Map<String, Object> connector = new LinkedHashMap<>();
            connector.put("status", chargingStatus(1));
            connector.put("standard", standard);
            connector.put("power", CHARGING_CONNECTORS.get(standard).get(0));
            connector.put("tariff_key", tariffKey((String) standard));
            connector.put("total", 1);
            connector.put("available", true);
            connectors.add(connector);
        }
        Map<String, Object> evses = new LinkedHashMap<>();
        evses.put("status", chargingStatus(standards.size()));
        evses.put("total", standards.size());
        evses.put("available", !standards.isEmpty());
        List<String> address = CHARGING_ADDRESSES.get(id);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("location", Map.of("type", "Point", "coordinates", List.of(location.json.get("longitude"), location.json.get("latitude"))));
        json.put("fast_charge", location.json.get("fast_charge"));
        json.put("address", address.get(0));
        json.put("city", address.get(1));
        json.put("country", location.json.get("country"));
        json.put("summary", Map.of("evses", evses, "connectors", connectors));
        json.put("affiliated", location.json.get("affiliated"));
        return json;
    }

    /** A charging location's tariffs: one group a connector, under the tariff key its details name. */
    private List<Object> chargingTariffs(String id) {
        List<Object> groups = new ArrayList<>();
        for (Object standard : (List<?>) chargingLocation(id).json.get("connectors")) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("tariff_key", tariffKey((String) standard));
            group.put("standard", standard);
            group.put("power", String.valueOf(CHARGING_CONNECTORS.get(standard).get(0)));
            group.put("tariffs", List.of(chargingTariff((String) standard)));
            groups.add(group);
        }
        return groups;
    }

    private Answer charging(Request request) {
        String route = request.method + " " + request.path;
        if (route.equals("GET /charging/locations")) return new Answer(200, page(chargingLocations, request));
        if (route.equals("GET /charging/tariffs")) {
            // The current tariffs of the default product: one of each charge type.
            List<Object> tariffs = new ArrayList<>();
            tariffs.add(chargingTariff("TYPE2"));
            tariffs.add(chargingTariff("CCS"));
            return new Answer(200, tariffs);
        }
        if (route.equals("GET /charging/locations/connector-availability")) {
            // A connector type that a location has counts as available; one it lacks as null.
            List<Object> availability = new ArrayList<>();
            for (String id : request.query.getOrDefault("id", "").split(",")) {
                Location location = chargingLocations.stream().filter(l -> id.equals(l.json.get("id"))).findFirst().orElse(null);
                if (location == null) continue;
                List<?> connectors = (List<?>) location.json.get("connectors");
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("location_id", id);
                json.put("type2_available", connectors.contains("TYPE2") ? Boolean.TRUE : null);
                json.put("ccs_available", connectors.contains("CCS") ? Boolean.TRUE : null);
                json.put("chademo_available", connectors.contains("CHAdeMO") ? Boolean.TRUE : null);
                json.put("last_updated", now());
                availability.add(json);
            }
            return new Answer(200, availability);
        }
        if (request.method.equals("GET") && request.path.matches("/charging/locations/[^/]+/tariffs")) {
            return new Answer(200, chargingTariffs(request.path.split("/")[3]));
        }
        if (request.method.equals("GET") && request.path.matches("/charging/locations/[^/]+")) {
            return new Answer(200, chargingDetails(request.path.substring("/charging/locations/".length())));
        }
        String base = "/charging/subscriptions";
        if (!request.path.startsWith(base)) throw new Failure(404, "NOT_FOUND", "No charging path " + route);
        if (request.token == null) throw new Failure(401, "UNAUTHORIZED", "A bearer token is required");
        List<Map<String, Object>> subscriptions = subscriptionsByToken.computeIfAbsent(request.token, token -> new ArrayList<>());
        if (route.equals("GET " + base)) return new Answer(200, paginated(subscriptions, subscriptions.size(), subscriptions.size(), 0));
        if (route.equals("POST " + base)) {
            String locationId = request.text("location_id");
            String label = request.text("location_label");
            // One subscription a location: subscribing again gives the one already held.
            Map<String, Object> held = subscriptions.stream().filter(x -> locationId.equals(x.get("location_id"))).findFirst().orElse(null);
            if (held != null) return new Answer(200, held);
            Map<String, Object> subscription = new LinkedHashMap<>();
            subscription.put("id", UUID.randomUUID().toString());
            subscription.put("location_id", locationId);
            subscription.put("location_label", label);
            subscriptions.add(subscription);
            return new Answer(201, subscription);
        }
        if (request.method.equals("DELETE") && request.path.startsWith(base + "/")) {
            // The app names a subscription by its location.
            String id = request.path.substring(base.length() + 1);
            if (!subscriptions.removeIf(x -> id.equals(x.get("location_id")) || id.equals(x.get("id")))) {
                throw new Failure(404, "NOT_FOUND", "No subscription " + id);
            }
            return new Answer(204, null);
        }
        throw new Failure(404, "NOT_FOUND", "No charging path " + route);
    }

    // ---- fueling locations (api.fuelservice.example) ------------------------------------------

    private final List<Location> fuelingLocations = new ArrayList<>(List.of(
            fuelingLocation("NL-FUEL-0002", 5.1037, 52.0894, List.of("euro95", "diesel", "lpg"), "Station Utrecht", true, "BENELUX"),
            fuelingLocation("NL-FUEL-0101", 4.3007, 52.0705, List.of("euro95"), "Station Den Haag", false, "BENELUX"),
            fuelingLocation("NL-FUEL-0102", 5.1210, 52.0907, List.of("euro95"), "Station Utrecht Oost", true, "BENELUX"),
            bundled(fuelingLocation("NL-FUEL-0001", 4.9041, 52.3676, List.of("euro95", "diesel"), "Station Amsterdam", true, "BENELUX")),
            bundled(fuelingLocation("NL-FUEL-0003", 5.4697, 51.4416, List.of("diesel"), "Station Eindhoven", true, "EUROPE"))));

    private Location fuelingLocation(String id, double longitude, double latitude, List<String> products, String name, boolean affiliated, String card) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("longitude", longitude);
        json.put("latitude", latitude);
        json.put("products", products);
        json.put("name", name);
        json.put("affiliated", affiliated);
        json.put("card", card);
        return new Location(json, started);
    }

    /** The fueling locations' addresses, which their details carry: street, number, zip code, city. */
    static final Map<String, List<String>> FUELING_ADDRESSES = Map.of(
            "NL-FUEL-0002", List.of("Biltstraat", "12", "3572 AB", "Utrecht"),
            "NL-FUEL-0101", List.of("Laan van Meerdervoort", "200", "2517 BJ", "Den Haag"),
            "NL-FUEL-0102", List.of("Waterlinieweg", "5", "3582 AA", "Utrecht"),
            "NL-FUEL-0001", List.of("Weesperstraat", "1", "1018 DN", "Amsterdam"),
            "NL-FUEL-0003", List.of("Vestdijk", "10", "5611 CA", "Eindhoven"));

    /** A fueling location's details: its products, each with its price there if one is known, its address and point. */
    /** A price as both the location details and the price list send it: id, date, price, distance, level. */
    private Map<String, Object> priceJson(FuelPrice price) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", price.id);
        json.put("date", price.date);
        json.put("price", price.price);
        json.put("distance", "0");
        json.put("level", level(price));
        return json;
    }

    private Map<String, Object> fuelingDetails(String id) {
        Location location = fuelingLocations.stream().filter(l -> id.equals(l.json.get("id"))).findFirst()
                .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No fueling location " + id));
        List<Object> products = new ArrayList<>();
        for (Object productId : (List<?>) location.json.get("products")) {
            Map<String, Object> json = fuelProductJson(fuelProduct((String) productId));
            fuelPrices.stream().filter(p -> p.locationId.equals(id) && p.productId.equals(productId)).findFirst()
                    .ifPresent(p -> json.put("price", priceJson(p)));
            products.add(json);
        }
        List<String> address = FUELING_ADDRESSES.get(id);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("products", products);
        json.put("address", Map.of("street", address.get(0), "number", address.get(1), "zip", address.get(2), "city", address.get(3), "country", "NLD"));
        json.put("location", Map.of("type", "Point", "coordinates", List.of(location.json.get("longitude"), location.json.get("latitude"))));
        json.put("name", location.json.get("name"));
        json.put("affiliated", location.json.get("affiliated"));
        json.put("card", location.json.get("card"));
        return json;
    }

    /** The fuel products: id, label, name, translation key, and whether it is the default one. */
    static final List<List<String>> FUEL_PRODUCTS = List.of(
            List.of("euro95", "Euro 95", "E10", "fuel_euro95", "true"),
            List.of("diesel", "Diesel", "B7", "fuel_diesel", "false"),
            List.of("lpg", "LPG", "LPG", "fuel_lpg", "false"));

    /** A price of a product at a fueling location, and the reports that users gave on it. */
    static final class FuelPrice {
        final String id = UUID.randomUUID().toString();
        final String locationId;
        final String productId;
        String date = now();
        String price;
        String originalPrice;
        String user;
        int approvalCount;
        final List<Map<String, Object>> reports = new ArrayList<>();

        FuelPrice(String locationId, String productId, String price) {
            this.locationId = locationId;
            this.productId = productId;
            this.price = price;
        }
    }

    private final List<FuelPrice> fuelPrices = new ArrayList<>(List.of(
            new FuelPrice("NL-FUEL-0002", "euro95", "1.959"),
            new FuelPrice("NL-FUEL-0002", "diesel", "1.689"),
            new FuelPrice("NL-FUEL-0101", "euro95", "2.049"),
            new FuelPrice("NL-FUEL-0102", "euro95", "1.899")));

    /** A fuel product as the products list and a location's details send it. */
    static Map<String, Object> fuelProductJson(List<String> product) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", product.get(0));
        json.put("label", product.get(1));
        json.put("name", product.get(2));
        json.put("translation_key", product.get(3));
        json.put("active", true);
        json.put("default", Boolean.parseBoolean(product.get(4)));
        return json;
    }

    static List<String> fuelProduct(String id) {
        return FUEL_PRODUCTS.stream().filter(p -> p.get(0).equals(id)).findFirst()
                .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No fuel product " + id));
    }

    /** The level of a price among the prices of its product: 2 the cheapest, 6 the dearest, 5 between or alone. */
    private int level(FuelPrice price) {
        double value = Double.parseDouble(price.price);
        List<Double> all = fuelPrices.stream().filter(p -> p.productId.equals(price.productId)).map(p -> Double.parseDouble(p.price)).toList();
        if (all.size() < 2) return 5;
        if (value <= all.stream().min(Double::compare).get()) return 2;
        if (value >= all.stream().max(Double::compare).get()) return 6;
        return 5;
    }

    /** A price with its product and location, as the price and report paths give it. */
    private Map<String, Object> priceJson(FuelPrice price, boolean withReports) {
        List<String> product = fuelProduct(price.productId);
        Map<String, Object> productJson = new LinkedHashMap<>();
        productJson.put("id", product.get(0));
        productJson.put("name", product.get(2));
        productJson.put("code", product.get(2));
        productJson.put("label", product.get(1));
        productJson.put("translation_key", product.get(3));
        productJson.put("active", true);
        productJson.put("default", Boolean.parseBoolean(product.get(4)));
        Location location = fuelingLocations.stream().filter(l -> price.locationId.equals(l.json.get("id"))).findFirst().orElseThrow();
        Map<String, Object> locationJson = new LinkedHashMap<>();
        locationJson.put("id", price.locationId);
        locationJson.put("name", location.json.get("name"));
        locationJson.put("location_id", price.locationId);
        locationJson.put("active", true);
        locationJson.put("state", "OPEN");
        Map<String, Object> json = priceJson(price);
        json.put("product", productJson);
        json.put("valid", true);
        json.put("location", locationJson);
        json.put("approval_count", price.approvalCount);
        json.put("user", price.user);
        json.put("original_price", price.originalPrice);
        if (withReports) json.put("reports", price.reports);
        return json;
    }

    private Answer fueling(Request request) {
        String route = request.method + " " + request.path;
        if (route.equals("GET /fueling/locations")) return new Answer(200, page(fuelingLocations, request));
        if (route.equals("GET /fueling/products")) {
            List<Object> products = new ArrayList<>();
            for (List<String> product : FUEL_PRODUCTS) products.add(fuelProductJson(product));
            return new Answer(200, products);
        }
        if (route.equals("GET /fueling/locations/prices")) {
            // The prices of one product, those set at or after since (an ISO instant) when it is given.
            String product = request.query.get("product");
            if (product == null) throw new Failure(400, "BAD_REQUEST", "product is required");
            String since = request.query.get("since");
            List<Object> result = new ArrayList<>();
            for (FuelPrice price : fuelPrices) {
                if (!price.productId.equals(product)) continue;
                if (since != null && OffsetDateTime.parse(price.date).isBefore(OffsetDateTime.parse(since))) continue;
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("id", price.id);
                json.put("location_id", price.locationId);
                json.put("product_id", price.productId);
                json.put("date", price.date);
                json.put("price", Double.parseDouble(price.price));
                json.put("level", level(price));
                result.add(json);
            }
            return new Answer(200, Map.of("result", result));
        }
        if (request.method.equals("GET") && request.path.startsWith("/fueling/locations/")) {
            return new Answer(200, fuelingDetails(request.path.substring("/fueling/locations/".length())));
        }
        String base = "/fueling/prices/";
        if (request.path.startsWith(base)) {
            String[] rest = request.path.substring(base.length()).split("/");
            FuelPrice price = fuelPrices.stream().filter(p -> p.id.equals(rest[0])).findFirst()
                    .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No fuel price " + rest[0]));
            if (rest.length == 1 && request.method.equals("GET")) return new Answer(200, priceJson(price, true));
            if (rest.length == 2 && rest[1].equals("reports") && request.method.equals("POST")) {
                // A report needs an account: the price is confirmed, or replaced by the one the user saw.
                User user = user(request);
                Object approved = request.object().get("price_approved");
                if (!(approved instanceof Boolean)) throw new Failure(400, "BAD_REQUEST", "price_approved is required");
                Object suggested = request.object().get("suggested_price");
                String suggestedPrice = suggested instanceof String && !((String) suggested).equals("null") ? (String) suggested : null;
                if (!(Boolean) approved && suggestedPrice == null) throw new Failure(400, "VALIDATION_ERROR", "suggested_price is required", "suggested_price");
                Map<String, Object> before = priceJson(price, false);
                Map<String, Object> report = new LinkedHashMap<>();
                report.put("created", now());
                report.put("price_approved", approved);
                price.reports.add(report);
                if ((Boolean) approved) {
                    price.approvalCount++;
                } else {
                    Double.parseDouble(suggestedPrice);
                    price.originalPrice = price.price;
                    price.price = suggestedPrice;
                    price.user = user.id;
                    price.date = now();
                    price.approvalCount = 0;
                }
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("id", UUID.randomUUID().toString());
                json.put("created", report.get("created"));
                json.put("price", before);
                json.put("user", user.id);
                json.put("price_approved", approved);
                json.put("suggested_price", suggestedPrice);
                json.put("suggested_price_approved", (Boolean) approved ? null : Boolean.TRUE);
                json.put("resulting_price", priceJson(price, false));
                return new Answer(201, json);
            }
        }
        throw new Failure(404, "NOT_FOUND", "No fueling path " + route);
    }

    // ---- carwash locations (gateway.fuelapp.example) -----------------------------------------------

    /** The car wash products: id, label, name and translation key. */
    static final List<List<String>> CARWASH_PRODUCTS = List.of(
            List.of("basic", "Basic", "Basic wash", "carwash_basic"),
            List.of("premium", "Premium", "Premium wash", "carwash_premium"));

    private final List<Map<String, Object>> carwashLocations = new ArrayList<>(List.of(
            carwashLocation("NL-WASH-0001", 5.0913, 52.0977, List.of("basic", "premium")),
            carwashLocation("NL-WASH-0002", 4.8896, 52.3740, List.of("basic"))));

    static Map<String, Object> carwashLocation(String id, double longitude, double latitude, List<String> products) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("longitude", longitude);
        json.put("latitude", latitude);
        json.put("products", products);
        return json;
    }

    /** The car wash locations' names and addresses, which their details carry: name, street, number, zip code, city. */
    static final Map<String, List<String>> CARWASH_DETAILS = Map.of(
            "NL-WASH-0001", List.of("Wasstraat Utrecht Oost", "Biltstraat", "40", "3572 BD", "Utrecht"),
            "NL-WASH-0002", List.of("Wasstraat Centrum", "Damrak", "70", "1012 LM", "Amsterdam"));

    private Answer carwash(Request request) {
        String route = request.method + " " + request.path;
        if (route.equals("GET /carwash/locations")) return new Answer(200, carwashLocations);
        if (request.method.equals("GET") && request.path.startsWith("/carwash/locations/")) {
            // A location's details: its name, address and point (longitude, latitude).
            String id = request.path.substring("/carwash/locations/".length());
            Map<String, Object> location = carwashLocations.stream().filter(l -> id.equals(l.get("id"))).findFirst()
                    .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No carwash location " + id));
            List<String> details = CARWASH_DETAILS.get(id);
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("id", id);
            json.put("name", details.get(0));
            json.put("address", Map.of("street", details.get(1), "number", details.get(2), "zip", details.get(3), "city", details.get(4), "country", "NLD"));
            json.put("location", Map.of("type", "Point", "coordinates", List.of(location.get("longitude"), location.get("latitude"))));
            return new Answer(200, json);
        }
        if (route.equals("GET /carwash/products")) {
            // A product counts as active while some location offers it.
            List<Object> products = new ArrayList<>();
            for (List<String> product : CARWASH_PRODUCTS) {
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("id", product.get(0));
                json.put("label", product.get(1));
                json.put("name", product.get(2));
                json.put("translation_key", product.get(3));
                json.put("active", carwashLocations.stream().anyMatch(l -> ((List<?>) l.get("products")).contains(product.get(0))));
                json.put("default", false);
                products.add(json);
            }
            return new Answer(200, products);
        }
        throw new Failure(404, "NOT_FOUND", "No carwash path " + route);
    }

    // ---- parking transactions (gateway.parkingapp.example) -------------------------------------

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private Answer parkingTransactions(Request request) {
        User user = user(request);
        String base = "/parking/transactions";
        if (!request.path.startsWith(base)) throw new Failure(404, "NOT_FOUND", "No parking path " + request.path);
        String[] rest = request.path.substring(base.length()).split("/");
        String id = rest.length > 1 ? rest[1] : null;
        String action = rest.length > 2 ? rest[2] : null;
        if (id == null) {
            if (request.method.equals("POST")) return new Answer(200, create(user, request));
            if (request.method.equals("GET")) return new Answer(200, list(user, request));
        } else {
            Map<String, Object> transaction = user.parkingTransactions.stream().filter(t -> id.equals(t.get("id"))).findFirst()
                    .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No transaction " + id));
            String state = (String) transaction.get("state");
            if (request.method.equals("POST") && "start".equals(action)) {
                if (!state.equals("CREATED")) throw new Failure(409, "INVALID_STATE", "Transaction is " + state);
                transaction.put("state", "STARTED");
                transaction.put("ps_right_start", now());
                return new Answer(200, transaction);
            }
            if (request.method.equals("POST") && "stop".equals(action)) {
                if (state.equals("STOPPED")) throw new Failure(409, "INVALID_STATE", "Transaction is " + state);
                String stop = now();
                transaction.put("state", "STOPPED");
                transaction.put("requested_stop", stop);
                if (transaction.get("ps_right_start") != null) transaction.put("ps_right_stop", stop);
                return new Answer(200, transaction);
            }
            if (request.method.equals("PATCH") && action == null) {
                if (state.equals("STOPPED")) throw new Failure(409, "INVALID_STATE", "Transaction is " + state);
                Object stop = request.object().get("user_scheduled_stop");
                transaction.put("user_scheduled_stop", stop);
                transaction.put("scheduled_stop", stop);
                return new Answer(200, transaction);
            }
        }
        throw new Failure(404, "NOT_FOUND", "No parking path " + request.method + " " + request.path);
    }

    private Map<String, Object> create(User user, Request request) {
        String plate = plate(request.text("license_plate"));
        Map<String, Object> vehicle = findByPlate(user.vehicles, plate);
        if (vehicle == null) throw new Failure(404, "VEHICLE_NOT_FOUND", plate + " is not one of the user's vehicles");
        boolean parking = user.parkingTransactions.stream()
                .anyMatch(t -> !"STOPPED".equals(t.get("state")) && plate.equals(((Map<?, ?>) t.get("vehicle")).get("license_plate")));
        if (parking) throw new Failure(409, "ALREADY_PARKING", plate + " already has an active parking transaction");
        String area = request.text("area");
        request.text("product");
        Map<String, Object> vehicleJson = new LinkedHashMap<>();
        vehicleJson.put("id", vehicle.get("id"));
        vehicleJson.put("license_plate", plate);
        vehicleJson.put("brand", "");
        vehicleJson.put("trade_name", "");
        // The parking areas and their managers are not held here yet: an area is known by its id.
        Map<String, Object> areaManager = new LinkedHashMap<>();
        areaManager.put("id", "");
        areaManager.put("area_manager_id", 0);
        areaManager.put("name", "");
        Object scheduledStop = request.object().get("user_scheduled_stop");
        Map<String, Object> transaction = new LinkedHashMap<>();
        transaction.put("id", UUID.randomUUID().toString());
        transaction.put("vehicle", vehicleJson);
        transaction.put("area_manager", areaManager);
        transaction.put("area", Map.of("id", area, "name", area));
        transaction.put("point_of_sale", Map.of("id", request.text("point_of_sale")));
        transaction.put("state", "CREATED");
        transaction.put("requested_start", now());
        transaction.put("ps_right_start", null);
        transaction.put("requested_stop", null);
        transaction.put("ps_right_stop", null);
        transaction.put("amount_ps_right_calculated", null);
        transaction.put("scheduled_stop", scheduledStop);
        transaction.put("npr_scheduled_stop", null);
        transaction.put("user_scheduled_stop", scheduledStop);
        transaction.put("high_risk", false);
        user.parkingTransactions.add(0, transaction);
        return transaction;
    }

    private Map<String, Object> list(User user, Request request) {
        boolean active = "true".equals(request.query.get("active"));
        boolean complete = "true".equals(request.query.get("complete"));
        List<Object> matching = new ArrayList<>();
        for (Map<String, Object> transaction : user.parkingTransactions) {
            boolean stopped = "STOPPED".equals(transaction.get("state"));
            if ((!active || !stopped) && (!complete || stopped)) matching.add(transaction);
        }
        int offset = Math.max(0, intParameter(request, "offset", 0));
        int limit = Math.max(0, intParameter(request, "limit", matching.size()));
        List<Object> page = matching.subList(Math.min(offset, matching.size()), Math.min(offset + limit, matching.size()));
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("total", matching.size());
        pagination.put("limit", limit);
        pagination.put("offset", offset);
        pagination.put("next", offset + limit < matching.size()
                ? "https://gateway.parkingapp.example/parking/transactions?limit=" + limit + "&offset=" + (offset + limit) + "&complete=" + complete
                : null);
        return Map.of("pagination", pagination, "result", page);
    }

    static int intParameter(Request request, String name, int otherwise) {
        String value = request.query.get(name);
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new Failure(400, "BAD_REQUEST", name + " is not a number");
        }
    }

    // ---- address search (api.mapbox.com) and parking search (gateway.example) -------------------
// Also served: Mapbox's address search and the parking point-of-sale search by name.

    /** A place that the address search finds: its id, short and full name, country and centre. */
    record Place(String id, String text, String placeName, String country, double longitude, double latitude) {
    }

    private final List<Place> places = List.of(
            new Place("address.1001", "Damrak 1", "Damrak 1, 1012 LG Amsterdam, Nederland", "nl", 4.8945, 52.3760),
            new Place("address.1002", "Damstraat 2", "Damstraat 2, 1012 JM Amsterdam, Nederland", "nl", 4.8950, 52.3722),
            new Place("poi.2001", "Dam", "Dam, 1012 NP Amsterdam, Nederland", "nl", 4.8932, 52.3731),
            new Place("address.1003", "Domplein 4", "Domplein 4, 3512 JC Utrecht, Nederland", "nl", 5.1214, 52.0907),
            new Place("address.1004", "Damplatz 3", "Damplatz 3, 10115 Berlin, Deutschland", "de", 13.3889, 52.5170),
            new Place("place.3001", "Rotterdam", "Rotterdam, Zuid-Holland, Nederland", "nl", 4.4792, 51.9225),
            new Place("address.1005", "Dam Square 5", "Dam Square 5, New York, United States", "us", -74.0060, 40.7128));

    /**
     * Geocoding: the places whose words begin with the words of the query (autocomplete), in the
     * countries asked for, nearest to the proximity point first, at most limit of them.
     */
    private Answer geocoding(Request request) {
        String base = "/geocoding/v5/mapbox.places/";
        if (!request.method.equals("GET") || !request.path.startsWith(base) || !request.path.endsWith(".json")) {
            throw new Failure(404, "NOT_FOUND", "No geocoding path " + request.method + " " + request.path);
        }
        // Any non-blank access_token passes in this stub, whereas Mapbox also checks that the
        // token is valid and answers 401 for one that is not.
        if (request.query.getOrDefault("access_token", "").isBlank()) throw new Failure(401, "UNAUTHORIZED", "Not Authorized - No Token");
        String[] words = decode(request.path.substring(base.length(), request.path.length() - ".json".length())).toLowerCase().trim().split("\\s+");
        List<String> countries = List.of(request.query.getOrDefault("country", "").toLowerCase().split(","));
        String[] proximity = request.query.getOrDefault("proximity", "").split(",");
        List<Place> matching = new ArrayList<>();
        for (Place place : places) {
            List<String> nameWords = List.of(place.placeName.toLowerCase().replace(",", " ").split("\\s+"));
            // Here a place matches only when every query word begins some word of its full name,
            // and there is no ranking. Mapbox geocoding matches more loosely, scores each result
            // by relevance and orders by that score.
            boolean all = java.util.Arrays.stream(words).allMatch(word -> nameWords.stream().anyMatch(name -> name.startsWith(word)));
            if (all && (countries.equals(List.of("")) || countries.contains(place.country))) matching.add(place);
        }
        if (proximity.length == 2) {
            double longitude = Double.parseDouble(proximity[0]);
            double latitude = Double.parseDouble(proximity[1]);
            // The stub sorts strictly by straight-line distance in degrees from the proximity
            // point. Mapbox uses proximity only to bias results, so a nearer place need not come
            // first there.
            matching.sort(java.util.Comparator.comparingDouble(place -> Math.hypot(place.longitude - longitude, place.latitude - latitude)));
        }
        List<Object> features = new ArrayList<>();
        for (Place place : matching.subList(0, Math.min(intParameter(request, "limit", 5), matching.size()))) {
            // Each feature here carries only id, text, place_name and center. A Mapbox feature
            // also has "type": "Feature", geometry, place_type, relevance and properties, and the
            // real collection also holds "query" and "attribution".
            Map<String, Object> feature = new LinkedHashMap<>();
            feature.put("id", place.id);
            feature.put("text", place.text);
            feature.put("place_name", place.placeName);
            feature.put("center", List.of(place.longitude, place.latitude));
            features.add(feature);
        }
        return new Answer(200, Map.of("type", "FeatureCollection", "features", features));
    }

    /** The parking points of sale: id, name, the parking location they belong to and their place. */
    private final List<Map<String, Object>> pointsOfSale = List.of(
            pointOfSale("PS-363-1", "Damrak Noord", "LOC-363", "363", 4.8945, 52.3760),
            pointOfSale("PS-363-2", "Damrak Zuid", "LOC-363", "363", 4.8940, 52.3750),
            pointOfSale("PS-344-1", "Dam Parkeergarage", "LOC-344", "344", 4.8932, 52.3731),
            pointOfSale("PS-101-1", "Domplein", "LOC-101", "101", 5.1214, 52.0907));

    private static Map<String, Object> pointOfSale(String id, String name, String locationId, String areaId, double longitude, double latitude) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("name", name);
        json.put("location_id", locationId);
        json.put("area_id", areaId);
        json.put("longitude", longitude);
        json.put("latitude", latitude);
        return json;
    }

    /** The points of sale whose name holds the name asked for, in any case. */
    private Answer parkingSearch(Request request) {
        String name = request.query.getOrDefault("name", "").toLowerCase().trim();
        if (name.isEmpty()) throw new Failure(400, "BAD_REQUEST", "name is required");
        List<Object> matching = new ArrayList<>();
        for (Map<String, Object> pointOfSale : pointsOfSale) {
            if (((String) pointOfSale.get("name")).toLowerCase().contains(name)) matching.add(pointOfSale);
        }
        return new Answer(200, paginated(matching, matching.size(), matching.size(), 0));
    }

    /** One point of sale by its id, its place as the app reads it: latitude, then longitude. */
    private Answer pointOfSaleById(Request request) {
        String id = request.path.substring("/parking/points-of-sale/".length());
        Map<String, Object> pointOfSale = pointsOfSale.stream().filter(p -> id.equals(p.get("id"))).findFirst()
                .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No point of sale " + id));
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", id);
        json.put("name", pointOfSale.get("name"));
        json.put("area_id", pointOfSale.get("area_id"));
        json.put("geometry", Map.of("type", "Point", "coordinates", List.of(pointOfSale.get("longitude"), pointOfSale.get("latitude"))));
        return new Answer(200, json);
    }

    /** A fare valid from its first to its last day (yyyy-MM-dd), its parts priced per step of minutes. */
    record Fare(String startDate, String endDate, Integer maxDurationRight, List<Map<String, Object>> parts) {}

    private static Map<String, Object> farePart(int startDuration, int endDuration, String amount, int stepSize, String totalAmountParts) {
        return Map.of("start_duration", startDuration, "end_duration", endDuration, "total_amount_parts", totalAmountParts,
                "amount", amount, "step_size", stepSize);
    }

    /** The parking areas' pricing regulations: per area, its base and additional fares. */
    private final Map<String, Map<String, List<Fare>>> areaRegulations = Map.of(
            "363", Map.of(
                    "BASE", List.of(new Fare("2026-01-01", "2026-12-31", 1440, List.of(farePart(0, 60, "0.08", 1, "4.80"), farePart(60, 1440, "0.10", 1, "138.00")))),
                    "ADDITIONAL", List.of(new Fare("2026-12-01", "2026-12-31", null, List.of(farePart(0, 1440, "0.50", 60, "12.00"))))),
            "344", Map.of("BASE", List.of(new Fare("2026-01-01", "2027-12-31", null, List.of(farePart(0, 1440, "0.06", 1, "86.40"))))),
            "101", Map.of("BASE", List.of(new Fare("2026-01-01", "2026-06-30", 180, List.of(farePart(0, 180, "0.07", 1, "12.60"))),
                    new Fare("2026-07-01", "2026-12-31", 180, List.of(farePart(0, 180, "0.09", 1, "16.20"))))));

    /** An area's pricing on the date asked for: each regulation with the fares valid on that day. */
    private Answer areaPricing(Request request) {
        String area = request.path.split("/")[3];
        String date = request.query.get("date");
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Failure(400, "BAD_REQUEST", "date (yyyy-MM-dd) is required");
        Map<String, List<Fare>> regulations = areaRegulations.get(area);
        if (regulations == null) throw new Failure(404, "NOT_FOUND", "No parking area " + area);
        List<Object> answer = new ArrayList<>();
        for (String type : List.of("BASE", "ADDITIONAL")) {
            if (!regulations.containsKey(type)) continue;
            List<Object> fares = new ArrayList<>();
            for (Fare fare : regulations.get(type)) {
                if (fare.startDate.compareTo(date) > 0 || fare.endDate.compareTo(date) < 0) continue;
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("startDate", fare.startDate);
                json.put("endDate", fare.endDate);
                json.put("maxDurationRight", fare.maxDurationRight);
                json.put("parts", fare.parts);
                fares.add(json);
            }
            answer.add(Map.of("type", type, "fares", fares));
        }
        return new Answer(200, answer);
    }

    /** The area managers (the jurisdictions) and the parking areas each one manages. */
    record AreaManager(String id, String name, List<String> areas) {}

    private final List<AreaManager> areaManagers = List.of(
            new AreaManager("AMS", "Amsterdam", List.of("363", "344")), new AreaManager("UTR", "Utrecht", List.of("101")));

    private List<Map<String, Object>> areaPointsOfSale(String area) {
        return pointsOfSale.stream().filter(p -> area.equals(p.get("area_id"))).toList();
    }

    /**
     * The managers with a point of sale of theirs in the box (in_bbox=west,south,east,north), and
     * per manager its areas (a zone is the box around its points of sale, widened by 0.002 degrees),
     * cost indications (each fare of an area's pricing from its first to its last day, levelled by
     * its first part's hourly price) and points of sale.
     */
    private Answer areaManagers(Request request) {
        String[] parts = request.path.split("/");
        if (parts.length == 3) {
            String[] box = request.query.getOrDefault("in_bbox", "").split(",");
            if (box.length != 4) throw new Failure(400, "BAD_REQUEST", "in_bbox (west,south,east,north) is required");
            double west = Double.parseDouble(box[0]), south = Double.parseDouble(box[1]), east = Double.parseDouble(box[2]), north = Double.parseDouble(box[3]);
            List<Object> matching = new ArrayList<>();
            for (AreaManager manager : areaManagers) {
                boolean inside = manager.areas.stream().flatMap(area -> areaPointsOfSale(area).stream()).anyMatch(p -> {
                    double longitude = (double) p.get("longitude"), latitude = (double) p.get("latitude");
                    return longitude >= west && longitude <= east && latitude >= south && latitude <= north;
                });
                if (inside) matching.add(Map.of("id", manager.id, "name", manager.name));
            }
            return new Answer(200, paginated(matching, matching.size(), matching.size(), 0));
        }
        AreaManager manager = areaManagers.stream().filter(m -> m.id.equals(parts[3])).findFirst()
                .orElseThrow(() -> new Failure(404, "NOT_FOUND", "No area manager " + parts[3]));
        String what = parts.length == 5 ? parts[4] : "";
        List<Object> answer = new ArrayList<>();
        for (String area : manager.areas) {
            List<Map<String, Object>> areaPoints = areaPointsOfSale(area);
            switch (what) {
                case "areas" -> {
                    double west = areaPoints.stream().mapToDouble(p -> (double) p.get("longitude")).min().orElseThrow() - 0.002;
                    double east = areaPoints.stream().mapToDouble(p -> (double) p.get("longitude")).max().orElseThrow() + 0.002;
                    double south = areaPoints.stream().mapToDouble(p -> (double) p.get("latitude")).min().orElseThrow() - 0.002;
                    double north = areaPoints.stream().mapToDouble(p -> (double) p.get("latitude")).max().orElseThrow() + 0.002;
                    List<Object> ring = List.of(List.of(west, south), List.of(east, south), List.of(east, north), List.of(west, north), List.of(west, south));
                    answer.add(Map.of("area_id", area, "name", area, "jurisdiction_name", manager.name,
                            "geometry", Map.of("type", "MultiPolygon", "coordinates", List.of(List.of(ring)))));
                }
                case "cost-indications" -> {
                    java.time.ZoneId zone = java.time.ZoneId.of("Europe/Amsterdam");
                    for (Map.Entry<String, List<Fare>> regulation : new java.util.TreeMap<>(areaRegulations.get(area)).entrySet()) {
                        for (int i = 0; i < regulation.getValue().size(); i++) {
                            Fare fare = regulation.getValue().get(i);
                            Map<String, Object> part = fare.parts.get(0);
                            double hourly = Double.parseDouble((String) part.get("amount")) / (int) part.get("step_size") * 60;
                            String level = hourly == 0 ? "FREE" : hourly < 2 ? "CHEAP" : hourly < 4 ? "AVERAGE" : hourly < 5 ? "EXPENSIVE" : "EXTREMELY_EXPENSIVE";
                            answer.add(Map.of("id", area + "-" + regulation.getKey() + "-" + i, "area_id", area, "level", level,
                                    "start_date", LocalDate.parse(fare.startDate).atStartOfDay(zone).toOffsetDateTime().toString(),
                                    "end_date", LocalDate.parse(fare.endDate).plusDays(1).atStartOfDay(zone).minusSeconds(1).toOffsetDateTime().toString()));
                        }
                    }
                }
                case "points-of-sale" -> answer.addAll(areaPoints);
                default -> throw new Failure(404, "NOT_FOUND", "No area manager path " + request.path);
            }
        }
        return new Answer(200, answer);
    }

    // ---- log upload (logging.googleapis.com) ---------------------------------------------------

    private final List<Map<String, Object>> logEntries = new ArrayList<>();

    /**
     * Cloud Logging: entries:write keeps the entries it is sent, each under the log it names, when a
     * bearer token comes with them; entries:list hands back those of the projects named in
     * resourceNames ("projects/<id>"), in the order they came.
     */
    @SuppressWarnings("unchecked")
    private Answer cloudLogging(Request request) {
        switch (request.method + " " + request.path) {
            case "POST /v2/entries:write": {
                // Any bearer token is accepted and never checked. Cloud Logging verifies the OAuth
                // token and the caller's permission to write logs.
                if (request.token == null) throw new Failure(401, "UNAUTHENTICATED", "A bearer token is required");
                if (!(request.object().get("entries") instanceof List<?> entries) || entries.isEmpty()) throw new Failure(400, "INVALID_ARGUMENT", "entries are required");
                for (Object entry : entries) {
                    // This stub rejects an entry without its own logName. Cloud Logging also takes
                    // a logName at the top of the request as the default for entries that lack
                    // one.
                    if (!(entry instanceof Map<?, ?> map) || !(map.get("logName") instanceof String)) throw new Failure(400, "INVALID_ARGUMENT", "Each entry names its log");
                }
                // Entries are kept exactly as sent. Cloud Logging adds receiveTimestamp, and it
                // sets insertId and timestamp when an entry omits them.
                for (Object entry : entries) logEntries.add((Map<String, Object>) entry);
                return new Answer(200, Map.of());
            }
            case "POST /v2/entries:list": {
                // A request without resourceNames gets an empty list here, whereas Cloud Logging
                // requires resourceNames and refuses a request that lacks them.
                List<Object> names = request.object().get("resourceNames") instanceof List<?> list ? (List<Object>) list : List.of();
                List<Object> matching = new ArrayList<>();
                // filter, orderBy, pageSize and pageToken are ignored, and every matching entry
                // comes back in the order it arrived. Cloud Logging applies the filter, orders by
                // timestamp ascending unless told otherwise, and pages the results with
                // nextPageToken.
                for (Map<String, Object> entry : logEntries) {
                    String logName = (String) entry.get("logName");
                    if (names.stream().anyMatch(name -> logName.startsWith(name + "/logs/"))) matching.add(entry);
                }
                return new Answer(200, Map.of("entries", matching));
            }
            default:
                throw new Failure(404, "NOT_FOUND", "No path " + request.method + " " + request.path);
        }
    }

    // ---- JSON ------------------------------------------------------------------------------------

    /** Reads JSON into maps, lists, strings, numbers (Long or Double), booleans and null; writes them back. */
    static final class Json {
        private final String text;
        private int at;

        private Json(String text) {
            this.text = text;
        }

        static Object parse(String text) {
            Json json = new Json(text);
            Object value = json.value();
            json.skipSpace();
            if (json.at != text.length()) throw new IllegalArgumentException("trailing text at " + json.at);
            return value;
        }

        private Object value() {
            skipSpace();
            if (at >= text.length()) throw new IllegalArgumentException("unexpected end");
            char c = text.charAt(at);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                at++;
                skipSpace();
                if (peek('}')) return map;
                do {
                    skipSpace();
                    String key = string();
                    skipSpace();
                    expect(':');
                    map.put(key, value());
                    skipSpace();
                } while (peek(','));
                expect('}');
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                at++;
                skipSpace();
                if (peek(']')) return list;
                do {
                    list.add(value());
                    skipSpace();
                } while (peek(','));
                expect(']');
                return list;
            }
            if (c == '"') return string();
            if (text.startsWith("true", at)) { at += 4; return true; }
            if (text.startsWith("false", at)) { at += 5; return false; }
            if (text.startsWith("null", at)) { at += 4; return null; }
            int start = at;
            while (at < text.length() && "+-0123456789.eE".indexOf(text.charAt(at)) >= 0) at++;
            String number = text.substring(start, at);
            if (number.isEmpty()) throw new IllegalArgumentException("unexpected '" + c + "' at " + start);
            return number.matches("-?\\d+") ? (Object) Long.parseLong(number) : (Object) Double.parseDouble(number);
        }

        private String string() {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (true) {
                if (at >= text.length()) throw new IllegalArgumentException("unterminated string");
                char c = text.charAt(at++);
                if (c == '"') return out.toString();
                if (c != '\\') { out.append(c); continue; }
                char e = text.charAt(at++);
                switch (e) {
                    case 'n': out.append('\n'); break;
                    case 't': out.append('\t'); break;
                    case 'r': out.append('\r'); break;
                    case 'b': out.append('\b'); break;
                    case 'f': out.append('\f'); break;
                    case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                    default: out.append(e);
                }
            }
        }

        private void skipSpace() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) at++;
        }

        private boolean peek(char c) {
            if (at < text.length() && text.charAt(at) == c) { at++; return true; }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw new IllegalArgumentException("'" + c + "' expected at " + at);
        }

        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null || value instanceof Boolean || value instanceof Number) {
                out.append(value);
            } else if (value instanceof Map) {
                out.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    if (!first) out.append(',');
                    first = false;
                    write(String.valueOf(entry.getKey()), out);
                    out.append(':');
                    write(entry.getValue(), out);
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                boolean first = true;
                for (Object item : (List<?>) value) {
                    if (!first) out.append(',');
                    first = false;
                    write(item, out);
                }
                out.append(']');
            } else {
                out.append('"');
                for (char c : value.toString().toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            }
        }
    }
}
