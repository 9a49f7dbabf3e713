// Stand-in for the football website (globoesporte.globo.com, api.globoesporte.globo.com, s.glbimg.com): a small HTTPS file server, JDK only, run as a child process.
//
// Usage (single-file launch, never compiled into the app):
//   java StandInServer.java <port> <keystore.p12> <password> <root>
// prints "READY <port>" once listening on 127.0.0.1 and exits when its stdin reaches EOF. Serves
// <root>/<Host header>/<path>: the file itself, else <path>/index.json / <path>/index.html; anything
// else is a 404 naming what it looked for. tls-prep.sh beside it makes the keystore, the trust store
// and the jdk.net.hosts.file.
//
// Sample data (root = this folder; all teams, players and news invented):
//   https://globoesporte.globo.com/futebol/brasileirao-serie-a/              league page "Campeonato Brasileiro" (A):
//       tUUID 7d3f9a2e-4b1c-4e8a-9f60-2c5d8e1b3a47, phases "Primeira fase" (current, 8 teams, round 10 of 14)
//       and "Quadrangular final"; scorers (ranking cards), news
//   https://api.globoesporte.globo.com/tabela/7d3f9a2e-4b1c-4e8a-9f60-2c5d8e1b3a47/fase/primeira-fase-campeonato-brasileiro-2026/
//       classificacao/               phase standings (B)
//       rodada/1/jogos/ ... rodada/14/jogos/   round matches (C); rounds 1-9 played, round 10 on 16-17/12/2026
//   .../fase/quadrangular-final-campeonato-brasileiro-2026/classificacao/     {} (phase not started)
//   https://globoesporte.globo.com/futebol/copa-do-brasil/                   knockout page "Copa do Brasil" (A):
//       tUUID c41e8b07-92d5-4f3a-b6e1-58a0d7f2c913, phases "Quartas de final", "Semifinal" (current), "Final";
//       scorers (table rows), news; each phase's classificacao/ under api.globoesporte.globo.com/tabela/c41e8b07-.../fase/
//       {quartas-de-final,semifinal,final}-copa-do-brasil-2026/
//   https://globoesporte.globo.com/placar-ge/16-12-2026/jogos.ghtml, .../17-12-2026/jogos.ghtml   day pages (D)
//   https://globoesporte.globo.com/futebol/brasileirao-serie-a/jogo/16-12-2026/aurora-serra-azul.ghtml
//       match page (E): plays and lineups of Aurora 2 x 1 Serra Azul
//   https://globoesporte.globo.com/futebol/brasileirao-serie-a/jogo/16-12-2026/porto-claro-real-cerrado
//       legacy lineup page (G) of Porto Claro 1 x 1 Real Cerrado (live); its feed (F) is .../mensagens.json
//   https://globoesporte.globo.com/futebol/times/                            team list (H), 12 teams
//   https://globoesporte.globo.com/futebol/times/<team>/                     team pages with news (I)
//   https://s.glbimg.com/es/sde/f/organizacoes/2026/12/01/<team>_60x60.png   shields (pedra-branca.svg too),
//       .../organizacoes/escudo_default_65x65.png, .../jogadores/2026/12/01/jogador_<team>_80x80.png,
//       /jo/ge/f/noticias/2026/12/capa_{1,2,3}.png

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    public static void main(String[] args) throws Exception {
        if (args.length != 4) {
            System.err.println("usage: java StandInServer.java <port> <keystore.p12> <password> <root-dir>");
            System.exit(2);
        }
        char[] password = args[2].toCharArray();
        Path root = Paths.get(args[3]).toAbsolutePath().normalize();

        // the JDK's own providers by name, whatever the provider list says
        KeyStore ks = KeyStore.getInstance("PKCS12", "SUN");
        try (InputStream in = Files.newInputStream(Paths.get(args[1]))) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "standin-https");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", ex -> handle(ex, root));
        server.start();
        System.out.println("READY " + server.getAddress().getPort());
        System.out.flush();

        // live as long as the parent keeps our stdin open (a crashed parent closes it too)
        InputStream in = System.in;
        byte[] buf = new byte[256];
        while (in.read(buf) != -1) { /* ignore */ }
        server.stop(0);
        pool.shutdownNow();
        System.exit(0);
    }

    private static void handle(HttpExchange ex, Path root) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "_";
            int colon = host.lastIndexOf(':');
            if (colon > 0 && host.indexOf(']') < colon) host = host.substring(0, colon);
            String path = ex.getRequestURI().getPath();
            Path base = root.resolve(host.toLowerCase()).normalize();
            Path hit = find(base, path);
            if (hit == null || !hit.startsWith(root)) {
                byte[] msg = ("stand-in: no file for https://" + host + path + " under " + base + "\n")
                        .getBytes(StandardCharsets.UTF_8);
                System.err.print(new String(msg, StandardCharsets.UTF_8));
                send(ex, 404, "text/plain; charset=utf-8", msg);
                return;
            }
            send(ex, 200, contentType(hit), Files.readAllBytes(hit));
        } finally {
            ex.close();
        }
    }

    private static Path find(Path base, String path) {
        String rel = path.replaceAll("^/+", "");
        Path p = rel.isEmpty() ? base : base.resolve(rel).normalize();
        List<Path> candidates = new ArrayList<>();
        candidates.add(p);
        candidates.add(p.resolve("index.json"));
        candidates.add(p.resolve("index.html"));
        for (Path c : candidates) {
            if (Files.isRegularFile(c)) return c;
        }
        return null;
    }

    private static String contentType(Path f) throws IOException {
        String n = f.getFileName().toString();
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".ghtml")) return "text/html; charset=utf-8";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".svg")) return "image/svg+xml";
        String probe = Files.probeContentType(f);
        return probe != null ? probe : "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
