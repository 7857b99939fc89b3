/*
 * Stand-in for the veltaren API server, which can't be had here: a small HTTP server on 127.0.0.1
 * that keeps users with their bearer tokens, courses, enrolments, visits and visitors, fraud flags
 * and received device events in memory, seeded by the test or the start that runs it, and answers
 * the app's API clients from that state. start() points the app at it through the system property
 * "veltaren.api.url".
 */
package com.veltaren.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiStandIn implements HttpHandler {

    static final Pattern ROUTE = Pattern.compile(
            "/api-(1\\.1|2\\.0)/(users/me|visits|users/me/courses|users/me/archived-courses|users/(\\d+)/fraud"
                    + "|courses/(\\d+)/enrollments|courses/(\\d+)|device-events/(\\w+))");

    /** Each request as "METHOD path?query", in the order they came. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /** The fields of each visit asked for, with the "hash" and "visitor" it got. */
    public final List<Map<String, String>> visits = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** The fields of each enrolment, with its "user" and "course". */
    public final List<Map<String, String>> enrolments = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /** The bodies of the device events received, by target. */
    public final Map<String, List<String>> deviceEvents = new ConcurrentHashMap<String, List<String>>();

    final Map<String, Long> users = new ConcurrentHashMap<String, Long>();
    final Map<Long, Map<String, Object>> courses = new ConcurrentHashMap<Long, Map<String, Object>>();
    final Map<Long, List<Long>> active = new ConcurrentHashMap<Long, List<Long>>();
    final Map<Long, List<Long>> archived = new ConcurrentHashMap<Long, List<Long>>();
    final Set<Long> fraud = ConcurrentHashMap.newKeySet();
    final Set<String> visitors = ConcurrentHashMap.newKeySet();
    final Map<String, String> countries = new ConcurrentHashMap<String, String>();
    final Gson gson = new Gson();
    HttpServer server;

    public static ApiStandIn start() throws IOException {
        ApiStandIn api = new ApiStandIn();
        api.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.server.createContext("/", api);
        api.server.start();
        System.setProperty("veltaren.api.url", "http://127.0.0.1:" + api.server.getAddress().getPort());
        return api;
    }

    public void stop() {
        server.stop(0);
    }

    public ApiStandIn user(long id, String bearerToken) {
        users.put(bearerToken, id);
        active.put(id, new ArrayList<Long>());
        archived.put(id, new ArrayList<Long>());
        return this;
    }

    public ApiStandIn course(long id, String currencyCode, Long amountMicros) {
        Map<String, Object> course = new LinkedHashMap<String, Object>();
        course.put("id", id);
        course.put("localPriceCurrencyCode", currencyCode);
        course.put("localPriceAmountMicros", amountMicros);
        courses.put(id, course);
        return this;
    }

    public ApiStandIn enrol(long userId, long courseId, boolean isArchived) {
        (isArchived ? archived : active).get(userId).add(courseId);
        return this;
    }

    public ApiStandIn fraud(long userId) {
        fraud.add(userId);
        return this;
    }

    /** The country that visits from this address are placed in. */
    public ApiStandIn country(String address, String countryId) {
        countries.put(address, countryId);
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(method + " " + exchange.getRequestURI());
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Long user = auth == null ? null : users.get(auth.replaceFirst("^Bearer ", ""));
        Map<String, String> fields = form(method.equals("GET") ? query : body);
        Matcher route = ROUTE.matcher(exchange.getRequestURI().getPath());
        Object answer = null;
        int status = 200;
        if (!route.matches()) {
            status = 404;
        } else if (route.group(3) != null) {
            answer = fraud.contains(Long.valueOf(route.group(3))) ? Collections.singletonMap("id", Long.valueOf(route.group(3))) : null;
        } else if (route.group(5) != null) {
            answer = courses.get(Long.valueOf(route.group(5)));
        } else if (route.group(6) != null) {
            deviceEvents.computeIfAbsent(route.group(6), target -> Collections.synchronizedList(new ArrayList<String>())).add(body);
            answer = Collections.emptyMap();
        } else if (route.group(2).equals("visits")) {
            answer = visit(fields, exchange);
        } else if (user == null) {
            status = 401;
        } else if (route.group(2).equals("users/me")) {
            answer = Collections.singletonMap("id", user);
        } else if (route.group(4) != null) {
            answer = enrol(user, Long.valueOf(route.group(4)), fields);
        } else {
            answer = page(route.group(2).contains("archived") ? archived.get(user) : active.get(user), fields);
        }
        if (status == 200 && answer == null) {
            status = 404;
        }
        byte[] bytes = status == 200 ? gson.toJson(answer).getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A new visit; it keeps the visitor of the visitor cookie when that visitor is known. */
    Map<String, Object> visit(Map<String, String> fields, HttpExchange exchange) {
        String visitor = null;
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        for (String cookie : cookies == null ? new String[0] : cookies.split(";\\s*")) {
            if (cookie.startsWith("__udmyvstr=") && visitors.contains(cookie.substring(11))) {
                visitor = cookie.substring(11);
            }
        }
        if (visitor == null) {
            visitor = UUID.randomUUID().toString();
            visitors.add(visitor);
        }
        fields.put("hash", UUID.randomUUID().toString());
        fields.put("visitor", visitor);
        visits.add(fields);
        Map<String, Object> visit = new HashMap<String, Object>();
        visit.put("hash", fields.get("hash"));
        visit.put("visitor", Collections.singletonMap("hash", visitor));
        String country = countries.get(exchange.getRemoteAddress().getAddress().getHostAddress());
        visit.put("country", country == null ? null : Collections.singletonMap("id", country));
        return visit;
    }

    Map<String, Object> enrol(Long user, Long courseId, Map<String, String> fields) {
        if (!courses.containsKey(courseId)) {
            return null;
        }
        fields.put("user", String.valueOf(user));
        fields.put("course", String.valueOf(courseId));
        enrolments.add(fields);
        active.get(user).add(courseId);
        return courses.get(courseId);
    }

    Map<String, Object> page(List<Long> ids, Map<String, String> fields) {
        int size = Integer.parseInt(fields.get("page_size"));
        int from = Math.min(ids.size(), (Integer.parseInt(fields.get("page")) - 1) * size);
        List<Object> results = new ArrayList<Object>();
        for (Long id : ids.subList(from, Math.min(ids.size(), from + size))) {
            results.add(courses.get(id));
        }
        Map<String, Object> page = new HashMap<String, Object>();
        page.put("count", ids.size());
        page.put("results", results);
        return page;
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            String[] parts = pair.split("=", 2);
            fields.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                    parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return fields;
    }
}
