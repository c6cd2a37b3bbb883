/*
 * Finds the concrete classes of a type in an anchor class's package and its subpackages, whether
 * the anchor was loaded from a classes folder or from a jar. Every path in that source is first
 * gathered in slash form. The paths are then filtered by package prefix and the .class suffix,
 * loaded through the anchor's loader, and kept when assignable to the type and neither interface
 * nor abstract.
 */
package dev.swift.other.listener;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ClassFinder {

    /**
     * Finds the concrete classes assignable to type in the anchor's package and below, whether the anchor
     * sits in a jar or in a classes folder.
     */
    public static <T> List<Class<? extends T>> findAll(Class<T> type, Class<?> anchor) {
        // The package in path form with a trailing slash: dev.swift.other.listener.ClassFinder
        // gives dev/swift/other/listener/. A class in the default package gives an empty prefix,
        // which matches every path.
        final String packagePath = anchor.getName().substring(0, anchor.getName().lastIndexOf('.') + 1)
                .replace('.', '/');
        final List<String> paths = new ArrayList<>();

        try {
            final File source = new File(anchor.getProtectionDomain().getCodeSource().getLocation().toURI());

            if (source.isDirectory()) {
                // Only the package folder is walked. Relativizing against the root and turning
                // separators into slashes gives names in the same form as jar entries.
                try (Stream<Path> files = Files.walk(source.toPath().resolve(packagePath))) {
                    paths.addAll(files.map(file -> source.toPath().relativize(file).toString()
                            .replace(File.separatorChar, '/')).collect(Collectors.toList()));
                }
            } else {
                // A jar yields all its entries, so the package check below does the narrowing.
                try (JarFile jar = new JarFile(source)) {
                    for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                        paths.add(entries.nextElement().getName());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the classes beside " + anchor.getName(), e);
        }

        final List<Class<? extends T>> found = new ArrayList<>();
        for (String path : paths) {
            // Nested classes such as Outer$Inner.class and classes in subpackages also pass this
            // check.
            if (!path.startsWith(packagePath) || !path.endsWith(".class")) continue;
            try {
                // Dropping the six characters of .class gives the binary name, and false keeps
                // static initialisers from running.
                final Class<?> foundClass = Class.forName(path.substring(0, path.length() - 6).replace('/', '.'),
                        false, anchor.getClassLoader());
                if (type.isAssignableFrom(foundClass) && !foundClass.isInterface()
                        && !Modifier.isAbstract(foundClass.getModifiers())) {
                    found.add(foundClass.asSubclass(type));
                }
            } catch (ClassNotFoundException | LinkageError ignored) {}
        }
        return found;
    }

    private ClassFinder() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
