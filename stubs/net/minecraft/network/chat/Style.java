// Stand-in for Minecraft's chat style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough,
        Boolean obfuscated, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, null, null, null, null, null, null);

    public Style withColor(Integer color) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent); }
    public Style withBold(Boolean bold) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent); }
    public Style withItalic(Boolean italic) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent); }
    public Style withUnderlined(Boolean underlined) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent); }
    public Style withStrikethrough(Boolean strikethrough) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent); }
    public Style withObfuscated(Boolean obfuscated) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent); }
    public Style withClickEvent(ClickEvent clickEvent) { return new Style(color, bold, italic, underlined, strikethrough, obfuscated, clickEvent); }

    public Style applyFormat(ChatFormatting formatting) {
        return switch (formatting) {
            case OBFUSCATED -> withObfuscated(true);
            case BOLD -> withBold(true);
            case STRIKETHROUGH -> withStrikethrough(true);
            case UNDERLINE -> withUnderlined(true);
            case ITALIC -> withItalic(true);
            case RESET -> EMPTY;
            default -> withColor(formatting.getColor());
        };
    }
}
