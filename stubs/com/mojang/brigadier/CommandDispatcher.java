// Stand-in: brigadier's dispatcher. It holds the command tree, runs a typed line for a source and
// lists the suggestions of the node a partial line ends at.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"([^\"]*)\"|\\S+");
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String line, S source) {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(line, source, arguments);
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + line);
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }

    /**
     * Returns a plain filtered list; brigadier's getCompletionSuggestions takes parse results and
     * gives a future of Suggestions.
     */
    public List<String> suggest(String partialLine, S source) {
        int lastWord = partialLine.lastIndexOf(' ') + 1;
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(partialLine.substring(0, lastWord), source, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder(partialLine.substring(lastWord));
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) continue;
            if (child.argument == null) builder.suggest(child.name);
            else if (child.suggestions != null) child.suggestions.apply(new CommandContext<>(source, arguments), builder);
        }
        return builder.buildFuture().join();
    }

    private ArgumentBuilder<S> walk(String line, S source, Map<String, Object> arguments) {
        ArgumentBuilder<S> node = root;
        Matcher words = WORD.matcher(line);
        while (words.find()) {
            String word = words.group(1) != null ? words.group(1) : words.group();
            ArgumentBuilder<S> next = null;
            for (ArgumentBuilder<S> child : node.children) {
                if (child.argument == null ? child.name.equals(word) : next == null) next = child;
            }
            // Both failures throw IllegalArgumentException here, where brigadier throws
            // CommandSyntaxException and treats a refused node as unknown.
            if (next == null) throw new IllegalArgumentException("Unknown command: " + line);
            if (!next.requirement.test(source)) throw new IllegalArgumentException("Refused: " + line);
            if (next.argument != null) arguments.put(next.name, word);
            node = next;
        }
        return node;
    }
}
