package dev.swift.util.command.paramter;

import java.util.HashMap;
import java.util.Map;

public final class ParamProcessor {

    /**
     * Looked up by exact class, so a processor kept for Integer is not found for int.class or for
     * a subtype.
     */
    private static final Map<Class<?>, Processor<?>> PROCESSORS = new HashMap<>();

    /**
     * Keeps the processor under the type it handles, replacing any kept for that type before.
     */
    public static void createProcessor(Processor<?> processor) {
        PROCESSORS.put(processor.getType(), processor);
    }

    @SuppressWarnings("unchecked")
    public static <T> Processor<T> getProcessor(Class<T> type) {
        return (Processor<T>) PROCESSORS.get(type);
    }

    private ParamProcessor() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
