package download;

import android.webkit.MimeTypeMap;

import java.io.File;

import appcontext.AppContextHolder;

/** Names the files that attachments download to, in the app's "download" cache folder. */
public class DownloadPathResolver {

    /** A new file path, or null when the folder can't be made. */
    public String createDownloadPath() {
        File dir = new File(AppContextHolder.getContext().getCacheDir(), "download");
        if (!dir.mkdirs() && !dir.isDirectory()) {
            return null;
        }
        return new File(dir, String.valueOf(System.nanoTime())).getPath();
    }

    /** Renames the downloaded file to carry the extension of its MIME type; the path it ends under. */
    public String resolvePathWithMimeType(String path, String mimeType) {
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (path == null || extension == null) {
            return path;
        }
        File target = new File(path + "." + extension);
        return new File(path).renameTo(target) ? target.getPath() : path;
    }
}
