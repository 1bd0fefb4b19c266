package server;

/*
 * Stand-in for the servers the app talks to that can't be had here: its API
 * (statusapps.example/apps/earnwallet/ApiData), its ad server (adserver.example/api, and the house-ad
 * icons of adserver.example and assets.example), the Play store page its version check reads
 * (https play.google.com) and the image and video files its data names. Everything is answered from
 * one data file, data.json in this folder; videoAction raises the counters in the loaded data.
 * Host names reach 127.0.0.1 through -Djdk.net.hosts.file=stubs/server/hosts; https uses
 * keystore.p12 here, trusted through -Djavax.net.ssl.trustStore=stubs/server/truststore.jks.
 */

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    public final File dir;
    public final JsonObject data;
    private final HttpServer http;
    private final HttpsServer https;
    /** Both servers' request threads, so that requests are answered side by side. */
    private final ExecutorService threads = Executors.newCachedThreadPool();

    /** Loads dir/data.json and serves it on 127.0.0.1 (http on httpPort, https on httpsPort). */
    public StandInServer(File dir, int httpPort, int httpsPort) throws Exception {
        this.dir = dir;
        try (Reader reader = new InputStreamReader(new FileInputStream(new File(dir, "data.json")), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, httpPort), 50);
        https = HttpsServer.create(new InetSocketAddress(local, httpsPort), 50);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir, "keystore.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));

        ApiHandler api = new ApiHandler(this);
        AdServerHandler ads = new AdServerHandler(this);
        FileHandler files = new FileHandler(this);
        Filter log = new Filter() {
            @Override
            public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
                chain.doFilter(exchange);
                if (Boolean.getBoolean("standin.log")) {
                    System.out.println("stand-in: " + exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Host")
                            + exchange.getRequestURI() + " -> " + exchange.getResponseCode());
                }
            }

            @Override
            public String description() {
                return "request log (-Dstandin.log=true)";
            }
        };
        http.createContext("/apps/earnwallet/ApiData/", api).getFilters().add(log);
        http.createContext("/api/", ads).getFilters().add(log);
        http.createContext("/", files).getFilters().add(log);
        https.createContext("/store/apps/details", new StoreHandler(this)).getFilters().add(log);
        https.createContext("/", files).getFilters().add(log);
        http.setExecutor(threads);
        https.setExecutor(threads);
        http.start();
        https.start();
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        threads.shutdownNow();
    }

    /** The query and (for a form POST) body fields of a request, decoded. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        addFields(params, exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        addFields(params, new String(body, StandardCharsets.UTF_8));
        return params;
    }

    private static void addFields(Map<String, String> params, String fields) {
        if (fields == null || fields.isEmpty()) return;
        for (String pair : fields.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange exchange, JsonObject reply) throws IOException {
        send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
    }
}
