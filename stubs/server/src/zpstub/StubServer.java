// Stand-in for the app's content server, used by the tests (in-process) and by the README's start
// command. Every ApiService method is POST /api/<methodName> (both uploads post to /api/uploadImage);
// /files/<name> serves generated placeholders (images, pages, streams, the APK) and /uploads/<id>
// serves uploaded images back.
package zpstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class StubServer {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** Code of the envelope when the server itself fails. */
    private static final int E_SERVER = 1500;

    private final HttpServer http;
    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Store.File> placeholders = new ConcurrentHashMap<>();

    /**
     * Binds to the loopback address on the given port (0 = any free port) and loads the data file:
     * the system property zpstub.data, else stubs/server/data.json from the working directory.
     */
    public StubServer(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store = new Store(Paths.get(System.getProperty("zpstub.data", "stubs/server/data.json")),
                "http://localhost:" + port());
        http.createContext("/api/", this::api);
        http.createContext("/files/", this::file);
        http.createContext("/uploads/", this::uploaded);
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** The last SMS code issued for the mobile and not used yet, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCode(mobile);
        }
    }

    /** The feedback stored so far, as JSON. */
    public String feedback() {
        synchronized (store) {
            return store.feedback();
        }
    }

    public static void main(String[] args) {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("Content stand-in listening at " + server.url() + " (POST " + server.url() + "api/<method>)");
    }

    // ---------------------------------------------------------------- handlers

    private void api(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().substring("/api/".length());
        JsonObject envelope;
        try {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject body = new JsonObject();
            List<Multipart.Part> files = new ArrayList<>();
            if (type.toLowerCase().startsWith("multipart/form-data")) {
                for (Multipart.Part part : Multipart.parse(raw, type)) {
                    if (part.fileName != null) {
                        files.add(part);
                    } else {
                        body.addProperty(part.name, part.text());
                    }
                }
            } else {
                body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Store.Reply reply;
            synchronized (store) {
                store.checkSign(body);
                reply = store.call(method, body, files);
            }
            envelope = envelope(0, reply.msg, reply.data);
        } catch (Store.ApiError e) {
            envelope = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
        } catch (JsonParseException | IllegalStateException | IllegalArgumentException e) {
            envelope = envelope(Store.E_PARAM, "请求格式错误", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope = envelope(E_SERVER, "服务器内部错误", JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        sendFile(ex, name.matches("[A-Za-z0-9._-]+") ? placeholders.computeIfAbsent(name, StubServer::placeholder) : null);
    }

    private void uploaded(HttpExchange ex) throws IOException {
        Store.File upload = null;
        String id = ex.getRequestURI().getPath().substring("/uploads/".length());
        if (id.matches("\\d{1,9}")) {
            synchronized (store) {
                upload = store.upload(Integer.parseInt(id));
            }
        }
        sendFile(ex, upload);
    }

    /** The file, or 404 for null. */
    private static void sendFile(HttpExchange ex, Store.File file) throws IOException {
        if (file == null) {
            send(ex, 404, "text/plain; charset=utf-8", utf8("not found"));
        } else {
            send(ex, 200, file.contentType, file.data);
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (data.length == 0) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
        ex.close();
    }

    // ---------------------------------------------------------------- placeholders under /files/

    /** Placeholder content and type by extension, or null (404) for an unknown kind. */
    private static Store.File placeholder(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png":
                return new Store.File("image/png", png(name));
            case "html":
                return new Store.File("text/html; charset=utf-8",
                        utf8("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                                + "<body><h1>" + name + "</h1><p>本地测试服务的占位页面。</p></body></html>"));
            case "m3u8":
                return new Store.File("application/vnd.apple.mpegurl",
                        utf8("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n"));
            case "mp4":
                return new Store.File("video/mp4", utf8("placeholder " + name + "\n"));
            case "apk":
                return new Store.File("application/vnd.android.package-archive", utf8("placeholder " + name + "\n"));
            default:
                return null;
        }
    }

    private static byte[] utf8(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** A small solid-colour PNG; the colour follows the name so different images look different. */
    private static byte[] png(String name) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
