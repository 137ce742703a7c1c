package com.microsoft.clarity.util;

import com.taobao.qianniu.qap.QAP;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The QAP runtime's files: a file's text, and the folder its downloads go to. */
public class FileUtils {

    public static String readFileToString(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The app's own external files folder, else its files folder. */
    public static File getStorageDir() {
        File external = QAP.getContext().getExternalFilesDir(null);
        return external != null ? external : QAP.getContext().getFilesDir();
    }
}
