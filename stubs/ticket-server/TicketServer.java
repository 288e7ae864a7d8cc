// Stand-in for the ticket server that the app talks to over HTTPS, which can't be had here. Written
// from the app's own callers (BPTService builds the requests, BPTResponse reads the answers):
//   GET /ping                       -> 1
//   GET /count?l=USER&p=PASS        -> TOTAL:ADMITTED over the login's events, or -3 and a reason
//   GET /scan?l&p&barcode[&out=1]   -> admits (or with out=1 unscans) a ticket: 1 ..., 0 REASON, -3 ...
// Logins, events and tickets come from a plain data file (tickets.txt beside this file by default);
// who is admitted is kept while it runs. It listens on 127.0.0.1:443 with a self-signed
// certificate made at start, and prints "ready" once it listens.
// Run from the project's root: java stubs/ticket-server/TicketServer.java [DATA_FILE]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class TicketServer {

    record Login(String password, Set<String> events) {}

    record Ticket(String event, boolean refunded) {}

    private final Map<String, Login> logins = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    private final Set<String> admitted = new HashSet<>();

    TicketServer(Path data) throws IOException {
        for (String line : Files.readAllLines(data)) {
            String[] words = line.trim().split("\\s+");
            if (words[0].equals("login")) {
                logins.put(words[1], new Login(words[2], new HashSet<>(Arrays.asList(words).subList(3, words.length))));
            } else if (words[0].equals("ticket")) {
                tickets.put(words[1], new Ticket(words[2], words.length > 3 && words[3].equals("refunded")));
            }
        }
    }

    private Login login(Map<String, String> query) {
        Login login = logins.get(query.get("l"));
        return login != null && login.password().equals(query.get("p")) ? login : null;
    }

    synchronized String count(Map<String, String> query) {
        Login login = login(query);
        if (login == null) {
            return "-3 Invalid login";
        }
        int total = 0;
        int checkedIn = 0;
        for (Map.Entry<String, Ticket> entry : tickets.entrySet()) {
            if (login.events().contains(entry.getValue().event()) && !entry.getValue().refunded()) {
                total++;
                checkedIn += admitted.contains(entry.getKey()) ? 1 : 0;
            }
        }
        return total + ":" + checkedIn;
    }

    synchronized String scan(Map<String, String> query) {
        Login login = login(query);
        if (login == null) {
            return "-3 Invalid login";
        }
        String barcode = query.get("barcode");
        Ticket ticket = tickets.get(barcode);
        if (ticket == null) {
            return "0 Ticket Not Found";
        }
        if (ticket.refunded()) {
            return "0 Refunded Ticket";
        }
        if (!login.events().contains(ticket.event())) {
            return "0 Invalid Event";
        }
        if ("1".equals(query.get("out"))) {
            return admitted.remove(barcode) ? "1 Ticket Unscanned" : "0 Ticket Not Admitted";
        }
        return admitted.add(barcode) ? "1 Ticket Admitted" : "0 Already Admitted";
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A self-signed certificate for 127.0.0.1, made with the JDK's keytool in a temporary folder.
     */
    private static SSLContext selfSigned() throws Exception {
        Path dir = Files.createTempDirectory("ticket-server");
        File store = dir.resolve("server.p12").toFile();
        char[] password = UUID.randomUUID().toString().toCharArray();
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(List.of(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048",
                "-alias", "server", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", new String(password)))
                .redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        store.delete();
        dir.toFile().delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        return tls;
    }

    public static void main(String[] args) throws Exception {
        TicketServer tickets = new TicketServer(Path.of(args.length > 0 ? args[0] : "stubs/ticket-server/tickets.txt"));
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(selfSigned()));
        server.createContext("/ping", exchange -> answer(exchange, "1"));
        server.createContext("/count", exchange -> answer(exchange, tickets.count(query(exchange))));
        server.createContext("/scan", exchange -> answer(exchange, tickets.scan(query(exchange))));
        server.start();
        System.out.println("ready");
    }
}
