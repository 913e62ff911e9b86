// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    // Walks the tree word by word, skipping nodes whose requirement fails, and runs the command reached
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = root;
        // Each node here reads exactly one whitespace-separated word, and the first child that
        // parses wins; Brigadier's arguments read from a StringReader and can span several words.
        for (String word : input.trim().split("\\s+")) {
            ArgumentBuilder<S, ?> next = null;
            for (ArgumentBuilder<S, ?> child : node.arguments) {
                Object value = child.requirement.test(source) ? child.type.parse(word) : null;
                if (value != null) {
                    context.arguments.put(child.name, value);
                    next = child;
                    break;
                }
            }
            node = next;
            if (node == null) break;
        }
        if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(context);
    }
}
