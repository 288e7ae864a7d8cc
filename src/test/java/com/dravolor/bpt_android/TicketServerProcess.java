/*
 * Starts the ticket server script as a child Java process, blocks until it prints "ready", and
 * ends it on stop. As a JUnit rule, before and after do the same around one class's tests;
 * StartApp calls start and stop directly.
 */
package com.dravolor.bpt_android;

import org.junit.rules.ExternalResource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Paths;

/**
 * Runs the ticket server stand-in (stubs/ticket-server) as its own process on 127.0.0.1:443; as a
 * class rule, for the tests of one class.
 */
public final class TicketServerProcess extends ExternalResource {

    private Process process;

    public void start() throws IOException {
        // Uses the java launcher of the JVM running the tests, which runs the single source file
        // directly.
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        process = new ProcessBuilder(java, "stubs/ticket-server/TicketServer.java")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        // Lines printed before "ready" are echoed for diagnosis; the loop blocks until that line
        // arrives or the output ends.
        while ((line = out.readLine()) != null && !line.equals("ready")) {
            System.out.println("ticket server: " + line);
        }
        // The output ended before "ready", so the process exited without starting.
        if (line == null) {
            throw new IOException("the ticket server stand-in did not start");
        }
    }

    public void stop() throws InterruptedException {
        process.destroy();
        // Waits until the process has really ended, so the next start does not find the old one
        // still running.
        process.waitFor();
    }

    @Override
    protected void before() throws IOException {
        start();
    }

    @Override
    protected void after() {
        try {
            stop();
        } catch (InterruptedException e) {
            // after cannot throw InterruptedException, so the interrupt flag is restored for the
            // caller.
            Thread.currentThread().interrupt();
        }
    }
}
