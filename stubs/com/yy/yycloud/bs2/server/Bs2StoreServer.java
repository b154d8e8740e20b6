/* Stand-in for the BS2 file store, the outside server that the storage SDK's BS2Client (com.yy.yycloud.bs2) uploads to
   at <bucket> + ConfigYYDomain's upload domain; no such server can be had here. An HTTP server on this machine that
   takes what BS2Client sends, signed with its token (Authorization): POST <key>?uploads opens a multipart upload and
   answers {"zone", "uploadid"} (the zone is the host the client named), PUT <key>?uploadid=&partnumber= keeps a part,
   POST <key>?uploadid= with {"partcount": n} joins parts 0..n-1, PUT <key> takes a whole file. A file is kept under its
   bucket (the first label of the Host the client names) and key, and answered with its ETag, the MD5 of its bytes.
   By hand: java -cp target/classes com.yy.yycloud.bs2.server.Bs2StoreServer [port]; a test: Bs2StoreServer.start(0). */
package com.yy.yycloud.bs2.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Bs2StoreServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();             // bucket/key -> bytes
    private final Map<String, String> uploads = new ConcurrentHashMap<>();           // uploadid -> bucket/key
    private final Map<String, Map<Integer, byte[]>> parts = new ConcurrentHashMap<>(); // uploadid -> parts

    private Bs2StoreServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a store on this machine's loopback; port 0 takes a free one. */
    public static Bs2StoreServer start(int port) throws IOException {
        Bs2StoreServer store = new Bs2StoreServer(port);
        store.server.start();
        return store;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The bytes kept under the bucket and key, or null. */
    public byte[] file(String bucket, String key) {
        return files.get(bucket + "/" + key);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String key = ex.getRequestURI().getPath().substring(1);
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String uploadId = query.get("uploadid");
        String method = ex.getRequestMethod();
        if (ex.getRequestHeaders().getFirst("Authorization") == null || host == null || key.isEmpty()) {
            answer(ex, 403, null, null);
        } else if ("POST".equals(method) && query.containsKey("uploads")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            uploads.put(id, host.split("[.:]")[0] + "/" + key);
            parts.put(id, new ConcurrentHashMap<>());
            answer(ex, 200, null, String.format("{\"zone\": \"%s\", \"uploadid\": \"%s\"}", host, id));
        } else if (uploadId != null && !uploads.containsKey(uploadId)) {
            answer(ex, 404, null, null);
        } else if ("PUT".equals(method) && uploadId != null) {
            parts.get(uploadId).put(Integer.parseInt(query.get("partnumber")), body);
            answer(ex, 200, null, null);
        } else if ("POST".equals(method) && uploadId != null) {
            int count = Integer.parseInt(new String(body, StandardCharsets.UTF_8).replaceAll("[^0-9]", ""));
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            for (int i = 0; i < count; i++) {
                byte[] part = parts.get(uploadId).get(i);
                if (part == null) {
                    answer(ex, 400, null, null);
                    return;
                }
                joined.write(part);
            }
            parts.remove(uploadId);
            String file = uploads.remove(uploadId);
            files.put(file, joined.toByteArray());
            answer(ex, 200, md5(joined.toByteArray()), null);
        } else if ("PUT".equals(method)) {
            files.put(host.split("[.:]")[0] + "/" + key, body);
            answer(ex, 200, md5(body), null);
        } else {
            answer(ex, 405, null, null);
        }
    }

    private static void answer(HttpExchange ex, int code, String etag, String json) throws IOException {
        if (etag != null) {
            ex.getResponseHeaders().set("ETag", etag);
        }
        byte[] out = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws IOException {
        Bs2StoreServer store = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("BS2 file store on 127.0.0.1:" + store.port());
    }
}
