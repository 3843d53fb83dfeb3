/*
 * Reads or writes a whole file as UTF-8 text in one call.
 */
package com.elnolin.common;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Whole text files in UTF-8.
 */
public class FileUtils {

    public static String read(File file) throws IOException {
        // The buffer is sized once from the file's length at this moment, and readFully then fills
        // exactly that many bytes or throws.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void write(String text, File file, boolean append) throws IOException {
        // With append false the file is truncated first; closing the writer at the end of the try
        // block flushes the encoded text.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            out.write(text);
        }
    }
}
