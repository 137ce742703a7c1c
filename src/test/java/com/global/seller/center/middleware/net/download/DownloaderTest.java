package com.global.seller.center.middleware.net.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Printing downloads each label PDF into a local file; a missing file ends the stream with an error. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileIsWrittenWithProgressAndAMissingOneFails() throws Exception {
        byte[] pdf = "%PDF-1.4 label".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/label.pdf", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        List<Float> progress = new ArrayList<>();
        File target = new File(folder.getRoot(), "temp-0.pdf");
        try {
            File file = Downloader.getInstance().download(base + "/label.pdf", target.getPath(), progress::add)
                    .blockingGet();
            assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
            assertEquals(1f, progress.get(progress.size() - 1), 0f);
            Throwable error = Downloader.getInstance().download(base + "/gone.pdf", target.getPath(), null)
                    .materialize().blockingGet().getError();
            assertEquals("HTTP 404 " + base + "/gone.pdf", error.getMessage());
        } finally {
            server.stop(0);
        }
    }
}
