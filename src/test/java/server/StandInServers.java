/*
 * Keeps at most one StandInServer for the test JVM: start builds it over stubs/server only when
 * none is running, and stop shuts it down and clears the field.
 */
package server;

import java.io.File;

/**
 * Starts the stand-in servers (stubs/server) for a test on 127.0.0.1:80 and :443. Call start() in
 * @BeforeClass and stop() in @AfterClass; each start reloads data.json.
 */
public final class StandInServers {

    private static StandInServer running;

    private StandInServers() {
    }

    public static synchronized StandInServer start() throws Exception {
        if (running == null) running = new StandInServer(new File("stubs/server"), 80, 443);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.stop();
        running = null;
    }
}
