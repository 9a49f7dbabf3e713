package com.solranor.kamps.testing;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

/**
 * Starts the football-website stand-in (stubs/website/StandInServer.java) as a child process on 127.0.0.1:443,
 * from the settings that surefire's argLine gives (standin.source, standin.keystore, standin.root). It serves a
 * copy of the sample site in which the two sample days (16 and 17-12-2026) are also placed on today and
 * tomorrow, so that "today" has matches whatever the date. Days are reckoned in America/Sao_Paulo, as the app
 * reckons them (the test JVM's zone is set to it too, so the device and the app agree on the date). The child
 * exits when this JVM closes its stdin.
 */
public final class StandIn implements AutoCloseable {

    private static final String[] SAMPLE_DAYS = {"2026-12-16", "2026-12-17"};

    private final Process process;

    private StandIn(Process process) {
        this.process = process;
    }

    public static StandIn start() throws Exception {
        Path root = prepareRoot(Paths.get(System.getProperty("standin.root")), Paths.get("target", "website"));
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        ProcessBuilder builder = new ProcessBuilder(java, System.getProperty("standin.source"), "443",
                System.getProperty("standin.keystore"), "changeit", root.toString());
        builder.redirectError(ProcessBuilder.Redirect.INHERIT);
        for (int attempt = 1; ; attempt++) {
            waitForFreePort();
            Process process = builder.start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line != null && line.startsWith("READY")) {
                return new StandIn(process);
            }
            process.destroyForcibly();
            if (attempt == 5) {
                throw new IllegalStateException("website stand-in did not start: " + line);
            }
        }
    }

    /** Another build on this machine may be serving its own copy on the port: wait for it to finish. */
    private static void waitForFreePort() throws Exception {
        long end = System.currentTimeMillis() + 600_000;
        while (true) {
            try (ServerSocket probe = new ServerSocket(443, 1, InetAddress.getByName("127.0.0.1"))) {
                return;
            } catch (BindException busy) {
                if (System.currentTimeMillis() > end) {
                    throw busy;
                }
                Thread.sleep(500);
            }
        }
    }

    /** Copies the sample site to target and places the sample days' pages on today and tomorrow. */
    static Path prepareRoot(Path source, Path target) throws IOException {
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = target.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        TimeZone saoPaulo = TimeZone.getTimeZone("America/Sao_Paulo");
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat dash = new SimpleDateFormat("dd-MM-yyyy");
        iso.setTimeZone(saoPaulo);
        dash.setTimeZone(saoPaulo);
        Calendar day = Calendar.getInstance(saoPaulo);
        for (String sample : SAMPLE_DAYS) {
            String sampleDash = sample.substring(8) + "-" + sample.substring(5, 7) + "-" + sample.substring(0, 4);
            Path page = source.resolve("globoesporte.globo.com/placar-ge/" + sampleDash + "/jogos.ghtml");
            String html = new String(Files.readAllBytes(page), StandardCharsets.UTF_8)
                    .replace(sample, iso.format(day.getTime()));
            Path dayPage = target.resolve("globoesporte.globo.com/placar-ge/" + dash.format(day.getTime()) + "/jogos.ghtml");
            if (!Files.exists(dayPage) || !dash.format(day.getTime()).equals(sampleDash)) {
                Files.createDirectories(dayPage.getParent());
                Files.write(dayPage, html.getBytes(StandardCharsets.UTF_8));
            }
            day.add(Calendar.DATE, 1);
        }
        return target;
    }

    @Override
    public void close() throws Exception {
        process.getOutputStream().close();
        if (!process.waitFor(5, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
    }
}
