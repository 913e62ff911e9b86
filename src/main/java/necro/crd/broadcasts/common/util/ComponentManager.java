/*
 * Converts text with '&' formatting codes into a chat Component. split walks the characters and
 * cuts them into segments, each carrying the style built up from the codes seen so far. format
 * then turns every segment into a styled literal and appends the later ones to the first, in
 * order. Styling starts from PLAIN, which is white with no formatting.
 */
package necro.crd.broadcasts.common.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;

public class ComponentManager {
    private static final char REPLACEMENT_CHAR = '&';
    private static final Style PLAIN = Style.EMPTY
            .withColor(ChatFormatting.WHITE.getColor())
            .withBold(false)
            .withItalic(false)
            .withUnderlined(false)
            .withStrikethrough(false)
            .withObfuscated(false);

    // Splits the text into styled parts at each '&' followed by a formatting code
    private static List<SubComponent> split(String string) {
        List<SubComponent> subComponents = new ArrayList<>();

        char[] charArray = string.toCharArray();
        SubComponent componentCache = new SubComponent();
        for (int i = 0; i < charArray.length; i++) {
            if (charArray[i] == REPLACEMENT_CHAR) {
                // Text gathered so far becomes its own segment before the style changes;
                // whitespace-only text is not saved and keeps collecting, so it ends up in the
                // next segment with the new style.
                if (!componentCache.getSubstring().isBlank()) {
                    subComponents.add(componentCache.copy());
                    componentCache.clearSubstring();
                }
                // A '&' at the end of the text, or before a character that is not a formatting
                // code, is dropped. A valid code also skips its code character; for example,
                // "&aHi" yields one green segment "Hi".
                ChatFormatting formatting = i + 1 < charArray.length ? ChatFormatting.getByCode(charArray[i+1]) : null;
                if (formatting != null) {
                    componentCache.setStyle(formatting);
                    i += 1;
                }
            } else {
                componentCache.appendSubstring(charArray[i]);
            }
        }

        // The last segment is always added, even if it is blank, so format's reduce always has a
        // value.
        subComponents.add(componentCache);
        return subComponents;
    }

    public static Component format(String value) {
        return split(value).stream()
                .map(entry -> Component.literal(entry.getSubstring()).setStyle(entry.getStyle()))
                .reduce(MutableComponent::append)
                .orElse(Component.empty());
    }

    private static class SubComponent {
        private String substring;
        private Style style;

        private SubComponent() {
            this.substring = "";
            this.style = PLAIN;
        }
        private SubComponent(String substring, Style style) {
            this.substring = substring;
            this.style = style;
        }

        private SubComponent copy() {
            return new SubComponent(substring, style);
        }

        private String getSubstring() {
            return substring;
        }

        private Style getStyle() {
            return style;
        }

        private void appendSubstring(char ch) {
            substring += ch;
        }

        private void clearSubstring() {
            this.substring = "";
        }

        private void setStyle(ChatFormatting chatFormatting) {
            // The code is layered onto the current style, so for example &a then &l gives green
            // bold.
            this.style = style.applyFormat(chatFormatting);
        }
    }
}
