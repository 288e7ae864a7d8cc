package com.dravolor.bpt_android;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;

/**
 * Runs the ticket server stand-in (stubs/ticket-server) as its own process on 127.0.0.1:443.
 */
public final class TicketServerProcess {

    private final Process process;

    private TicketServerProcess(Process process) {
        this.process = process;
    }

    public static TicketServerProcess start() throws IOException {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "stubs/ticket-server/TicketServer.java")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = out.readLine()) != null && !line.equals("ready")) {
            System.out.println("ticket server: " + line);
        }
        if (line == null) {
            throw new IOException("the ticket server stand-in did not start");
        }
        return new TicketServerProcess(process);
    }

    public void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
