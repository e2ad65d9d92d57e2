// Stand-in for the maker's analytics (com.eco.analytics): hands out the one logger.
package com.eco.analytics;

public final class Analytic {
    private static final LoggerApi LOGGER = new LoggerApi();

    private Analytic() {
    }

    public static LoggerApi getLoggerApi() {
        return LOGGER;
    }
}
