// Stand-in for Brigadier's command tree node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
    public final String name;
    // Reads a word to this node's value, or to null when the word does not match
    public final ArgumentType<?> type;
    public Command<S> command;
    public Predicate<S> requirement = source -> true;

    protected ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument);
        return self();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return self();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
}
