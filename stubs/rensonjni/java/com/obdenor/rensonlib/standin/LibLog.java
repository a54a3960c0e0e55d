package com.obdenor.rensonlib.standin;

import com.obdenor.rensonlib.ObdenorLogLevel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Stands for the log of the native device and cloud library: once setLogToFileEnabled has been
 * called, its lines go to one file a day, rensonlib-yyyyMMdd.log, in the external files directory
 * given to ObdenorConsumerLib.create. DEBUG lines are written only at ObdenorLogLevel.DEBUG.
 */
final class LibLog {
    private static final String PREFIX = "rensonlib-";
    private static final String SUFFIX = ".log";

    private final File directory;
    private volatile boolean toFile;
    private volatile ObdenorLogLevel level = ObdenorLogLevel.DEFAULT;

    LibLog(String directory) {
        this.directory = new File(directory);
    }

    void setLevel(ObdenorLogLevel level) {
        this.level = level == null ? ObdenorLogLevel.DEFAULT : level;
    }

    void enableFile() {
        toFile = true;
    }

    void debug(String line) {
        if (level == ObdenorLogLevel.DEBUG) write("DEBUG", line);
    }

    void info(String line) {
        write("INFO ", line);
    }

    void error(String line) {
        write("ERROR", line);
    }

    /** Full paths of the log files written so far, oldest first; the list may be added to. */
    ArrayList<String> files() {
        ArrayList<String> names = new ArrayList<>();
        File[] files = directory.listFiles((dir, name) -> name.startsWith(PREFIX) && name.endsWith(SUFFIX));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) names.add(file.getPath());
        }
        return names;
    }

    private synchronized void write(String tag, String line) {
        if (!toFile) return;
        Date now = new Date();
        File file = new File(directory, PREFIX + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + SUFFIX);
        String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + " " + line + "\n";
        directory.mkdirs();
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped, as the library never fails a call for it
        }
    }
}
