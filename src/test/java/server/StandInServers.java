package server;

import java.io.File;
import java.net.BindException;

/**
 * Starts the stand-in servers (stubs/server) for a test on 127.0.0.1:80 and :443. Another test JVM
 * on this machine may hold the ports: start() then waits for them, at most ten minutes. Call
 * start() in @BeforeClass and stop() in @AfterClass; each start reloads data.json.
 */
public final class StandInServers {

    private static StandInServer running;

    private StandInServers() {
    }

    public static synchronized StandInServer start() throws Exception {
        if (running != null) return running;
        long deadline = System.currentTimeMillis() + 600_000;
        while (true) {
            try {
                running = new StandInServer(new File(System.getProperty("standin.dir", "stubs/server")), 80, 443);
                return running;
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(500);
            }
        }
    }

    public static synchronized void stop() {
        if (running != null) running.stop();
        running = null;
    }
}
