// Stand-in for Cobblemon's observable.
package com.cobblemon.mod.common.api.reactive;

import com.cobblemon.mod.common.api.Priority;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class SimpleObservable<T> {
    private final Map<Priority, List<Consumer<T>>> handlers = new EnumMap<>(Priority.class);

    public void subscribe(Priority priority, Consumer<T> handler) {
        handlers.computeIfAbsent(priority, p -> new ArrayList<>()).add(handler);
    }

    public void emit(T value) { handlers.values().forEach(list -> list.forEach(handler -> handler.accept(value))); }
}
