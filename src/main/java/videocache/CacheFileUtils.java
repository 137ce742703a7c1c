package videocache;

import java.io.File;

/** Names of the video cache's files: a video being downloaded is kept under its name plus ".download". */
public class CacheFileUtils {
    public static final String TEMP_POSTFIX = ".download";

    public static boolean isTempFile(File file) {
        return file.getName().endsWith(TEMP_POSTFIX);
    }
}
