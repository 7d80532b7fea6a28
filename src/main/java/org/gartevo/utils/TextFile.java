/*
 * Keeps one path, fixed at construction; each read or write rethrows the checked IOException as an
 * UncheckedIOException.
 */
package org.gartevo.utils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * A text file read and written whole, in UTF-8
 */
public class TextFile {
    private final Path path;

    public TextFile(String fileName) {
        path = Path.of(fileName);
    }

    public String getText() {
		try {
			return Files.readString(path);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
    }

    public void setText(String text) {
		try {
			// Creates a missing file or truncates an existing one, but fails if a parent folder is
			// missing.
			Files.writeString(path, text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
    }

}
