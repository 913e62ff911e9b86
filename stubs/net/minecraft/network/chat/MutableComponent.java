// Stand-in for Minecraft's mutable chat component.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public class MutableComponent implements Component {
    // The language table: translated text by key; a key it lacks shows as itself
    private static final ResourceBundle LANGUAGE = ResourceBundle.getBundle("lang/en_us");
    private final String text;
    private final boolean translated;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent withStyle(Style style) { return setStyle(style); }

    @Override
    public String getString() { return siblings.stream().map(Component::getString).reduce(contents(), String::concat); }

    // As the console shows it: the text, each clickable part followed by its command
    @Override
    public String toString() {
        String shown = style.clickEvent() == null ? contents() : contents() + " (" + style.clickEvent().value() + ")";
        return siblings.stream().map(Object::toString).reduce(shown, String::concat);
    }

    private String contents() { return translated && LANGUAGE.containsKey(text) ? LANGUAGE.getString(text) : text; }
}
