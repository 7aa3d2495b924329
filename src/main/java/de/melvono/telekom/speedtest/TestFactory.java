package de.melvono.telekom.speedtest;

/**
 * Each call yields a fresh test, since a TcpTest keeps per-run counters.
 */
public interface TestFactory {
    /**
     * @return a new instance of the used {@link TcpTest}.
     */
    TcpTest createTest(TcpTestCallback callback);
}
