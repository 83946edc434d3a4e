// Stand-in for the factory's backend server (its stored procedures can't be had here). A small HTTP
// server on a loopback port, JDK only:
//  - POST .../Sp answers the procedure named by sp_name (in the query, or in the JSON body for the app's
//    Post form) with the file "<sp_name>.json" of its data folder, or with
//    {"@exec_result":"ok","@record_set":[]} when there is none;
//  - GET .../GetFileSketch2?sketch_id=N answers the file "sketch_N.png" (or .jpg) of the folder;
//  - any other GET answers the file of that path under the folder (the app update, for one);
//  - every Sp request is kept, procedure and arguments, for the caller to read. The token is ignored;
//  - the answers of a procedure that the caller holds go out when it releases them, so they arrive late.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StandInBackend {
    public static final String EMPTY = "{\"@exec_result\":\"ok\",\"@record_set\":[]}";

    /** One Sp call: the procedure and the arguments of the JSON body (names without '@'). */
    public static class Call {
        public final String sp;
        public final Map<String, String> args;

        Call(String sp, Map<String, String> args) {
            this.sp = sp;
            this.args = args;
        }

        @Override
        public String toString() {
            return sp + " " + args;
        }
    }

    private final Path folder;
    private final HttpServer server;
    private final List<Call> calls = new CopyOnWriteArrayList<>();
    private final Map<String, List<Runnable>> held = new ConcurrentHashMap<>();

    public StandInBackend(Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base the app's HttpServer setting takes; requests go to base + "Sp". */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Api-2.1/";
    }

    public Path folder() {
        return folder;
    }

    /** Sets the answer of a procedure. */
    public void answer(String sp, String json) throws IOException {
        Files.writeString(folder.resolve(sp + ".json"), json);
    }

    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    /** The calls of one procedure, oldest first. */
    public List<Call> calls(String sp) {
        List<Call> list = new ArrayList<>();
        for (Call call : calls)
            if (call.sp.equals(sp))
                list.add(call);
        return list;
    }

    /** Keeps the answers of a procedure back from now on, until release. */
    public void hold(String sp) {
        held.put(sp, new CopyOnWriteArrayList<>());
    }

    /** Sends the answers held back for a procedure, and answers it at once again. */
    public void release(String sp) {
        for (Runnable answer : held.remove(sp))
            answer.run();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        try {
            if (path.endsWith("/Sp")) {
                Map<String, String> args = parseObject(new String(body, StandardCharsets.UTF_8));
                String sp = query.containsKey("sp_name") ? query.get("sp_name") : args.remove("sp_name");
                args.remove("token");
                calls.add(new Call(sp, args));
                Path file = folder.resolve(sp + ".json");
                byte[] data = Files.exists(file) ? Files.readAllBytes(file) : EMPTY.getBytes(StandardCharsets.UTF_8);
                List<Runnable> later = held.get(sp);
                if (later == null)
                    send(exchange, 200, "application/json", data);
                else
                    later.add(() -> {
                        try {
                            send(exchange, 200, "application/json", data);
                        } catch (IOException ignored) {
                            // the app gave up waiting
                        }
                    });
            } else {
                Path file = path.endsWith("/GetFileSketch2")
                        ? sketch(query.get("sketch_id"))
                        : folder.resolve(path.substring(1)).normalize();
                if (file != null && file.startsWith(folder) && Files.isRegularFile(file))
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                else
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private Path sketch(String id) {
        for (String ext : new String[]{".png", ".jpg"}) {
            Path file = folder.resolve("sketch_" + id + ext);
            if (Files.exists(file))
                return file;
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null)
            return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Reads the flat JSON object of strings that the app sends. */
    static Map<String, String> parseObject(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        int[] pos = {skip(text, 0)};
        if (pos[0] >= text.length() || text.charAt(pos[0]) != '{')
            return map;
        pos[0] = skip(text, pos[0] + 1);
        while (pos[0] < text.length() && text.charAt(pos[0]) != '}') {
            String key = readString(text, pos);
            pos[0] = skip(text, pos[0]);
            pos[0] = skip(text, pos[0] + 1); // ':'
            String value;
            if (text.charAt(pos[0]) == '"') {
                value = readString(text, pos);
            } else {
                int end = pos[0];
                while (end < text.length() && ",}".indexOf(text.charAt(end)) < 0)
                    end++;
                value = text.substring(pos[0], end).trim();
                pos[0] = end;
            }
            map.put(key, value);
            pos[0] = skip(text, pos[0]);
            if (pos[0] < text.length() && text.charAt(pos[0]) == ',')
                pos[0] = skip(text, pos[0] + 1);
        }
        return map;
    }

    private static int skip(String text, int i) {
        while (i < text.length() && Character.isWhitespace(text.charAt(i)))
            i++;
        return i;
    }

    private static String readString(String text, int[] pos) {
        StringBuilder sb = new StringBuilder();
        int i = pos[0] + 1;
        while (text.charAt(i) != '"') {
            char c = text.charAt(i++);
            if (c == '\\') {
                char e = text.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(text.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        pos[0] = i + 1;
        return sb.toString();
    }
}
