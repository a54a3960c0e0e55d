/*
 * Appends timestamped lines to a daily text file in the app's external files folder and echoes
 * each line to Logcat. init must run first: it sets the shared dateFormat and logFile that the
 * other methods read. It also deletes a log file last modified on an earlier day, so the file
 * keeps only today's lines.
 */
package com.rensalio.rensonshared.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.io.FileUtils;

public class FileLogUtils {

    private static final String DATE_FORMAT = "dd/MM/yy HH:mm:ss:SSS";
    private static final String LOG_FILE_NAME = "local_log.txt";

    private static File logFile;
    private static SimpleDateFormat dateFormat;

    public static void addLogLine(String tag, String log) {
        Log.d(FileLogUtils.class.getSimpleName(), "[" + tag + "] " + log);
        try {
            // When tag and log are both null or empty, the line is a bare newline, which is how
            // addNewLine writes a blank separator. Otherwise the line is the formatted time, " |
            // [tag] ", the text and a newline.
            String line = TextUtils.isEmpty(tag) && TextUtils.isEmpty(log) ? "\n" :
                    dateFormat.format(new Date()) + " | [" + tag + "] " + log + "\n";
            FileUtils.writeStringToFile(logFile, line, "utf-8", true);
        } catch (Exception ignored) {

        }
    }

    public static void addNewLine() {
        addLogLine(null, null);
    }

    public static String getLogFilePath() {
        return logFile.getPath();
    }

    public static void init(Context context) {
        dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        logFile = new File(context.getExternalFilesDir(null), LOG_FILE_NAME);
        if (logFile.exists() && !DateUtils.isToday(logFile.lastModified())) {
            logFile.delete();
        }
    }

}
