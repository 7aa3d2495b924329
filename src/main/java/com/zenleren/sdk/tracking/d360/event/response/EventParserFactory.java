/*
 * Keeps one process-wide registry that maps each EventType to the AbstractEventResponseParser for
 * its responses. Parsers are added, looked up and cleared through static methods that share a
 * single HashMap.
 */
package com.zenleren.sdk.tracking.d360.event.response;

import com.zenleren.sdk.tracking.d360.event.model.EventType;

import java.util.HashMap;

public class EventParserFactory {

    private static HashMap<EventType, AbstractEventResponseParser> sEventResponseParsers;

    static {
        sEventResponseParsers = new HashMap<>();
    }

    public static void addEventResponseParser(EventType type, AbstractEventResponseParser parser) {
        // Registering another parser for the same type replaces the earlier one.
        sEventResponseParsers.put(type, parser);
    }

    public static void removeEventResponseParsers() {
        sEventResponseParsers.clear();
    }

    public static AbstractEventResponseParser getParser(EventType type) {
        // An unregistered type yields null, so callers must check for it.
        if (sEventResponseParsers.containsKey(type)) {
            return sEventResponseParsers.get(type);
        }

        return null;

    }
}
