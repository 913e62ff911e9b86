// Stand-in for AutoConfig's Jankson serializer.
package me.shedaniel.autoconfig.serializer;

import blue.endless.jankson.Jankson;
import blue.endless.jankson.JsonObject;
import blue.endless.jankson.api.SyntaxError;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment;

public class JanksonConfigSerializer<T extends ConfigData> {
    private final Jankson jankson = Jankson.builder().build();
    private final Path path;
    private final Class<T> type;

    public JanksonConfigSerializer(Config definition, Class<T> type) {
        this.path = Path.of("config", definition.name() + ".json5");
        this.type = type;
    }

    public T deserialize() {
        try {
            if (Files.exists(path)) return jankson.fromJson(jankson.load(path.toFile()), type);
            T config = type.getConstructor().newInstance();
            JsonObject json = new JsonObject();
            for (Field field : type.getFields()) {
                Comment comment = field.getAnnotation(Comment.class);
                json.put(field.getName(), jankson.toJson(field.get(config)), comment == null ? null : comment.value());
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, json.toJson(true, true));
            return config;
        } catch (IOException | SyntaxError | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + path, e);
        }
    }
}
