/*
 * Base for converters that turn a supplied string into a value of type T for a command sender.
 * Each instance is handed to ParamProcessor.createProcessor when it is constructed.
 */
package dev.swift.util.command.paramter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;
import org.bukkit.command.CommandSender;

public abstract class Processor<T> {

    private final Class<?> type;

    @SneakyThrows
    public Processor() {
        // Resolve the handled type from the subclass's generic type argument
        Type superClass = this.getClass().getGenericSuperclass();
        // This works only when the subclass directly extends Processor with a concrete class
        // argument; otherwise the cast or Class.forName throws, rethrown unchecked via
        // SneakyThrows.
        Type typeArgument = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        this.type = Class.forName(typeArgument.getTypeName());
        ParamProcessor.createProcessor(this);
    }

    public abstract T process(CommandSender sender, String supplied);

    /**
     * By default there are no suggestions; subclasses override this to supply completions.
     */
    public List<String> tabComplete(CommandSender sender, String supplied) {
        return new ArrayList<>();
    }

    public Class<?> getType() {
        return type;
    }

}
