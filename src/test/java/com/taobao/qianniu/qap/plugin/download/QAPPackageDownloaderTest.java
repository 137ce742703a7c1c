package com.taobao.qianniu.qap.plugin.download;

import com.global.seller.center.foundation.plugin.QAPInstanceTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;
import android.view.ViewGroup;

import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomActivity;
import com.global.seller.center.foundation.plugin.ui.activity.QAPCustomLoadingActivity;
import com.global.seller.center.middleware.core.router.ExternalRouterActivity;
import com.taobao.qianniu.qap.plugin.packages.QAPPackageManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A plugin whose pages come in a package: opening its page downloads the package (a file the local package folder holds), deploys it and shows the page from it. */
@RunWith(RobolectricTestRunner.class)
public class QAPPackageDownloaderTest {
    @Rule
    public TemporaryFolder packages = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        System.clearProperty("qap.packages");
    }

    @Test
    public void openingAPluginPageDownloadsAndDeploysItsPackage() throws Exception {
        String md5 = writePromoPlugin(null);

        Intent loading = open("lazadaseller://com.sc.lazada/openQap?needLogin=false&page=promo");
        Robolectric.buildActivity(QAPCustomLoadingActivity.class, loading).create();
        QAPCustomActivity host = Robolectric.buildActivity(QAPCustomActivity.class, QAPInstanceTest.nextStarted(QAPCustomActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();

        File page = new File(QAPPackageManager.getInstance().getInstalledPackage("100001", "8", md5), "promo.html");
        assertEquals(page.toURI().toString(), shadowOf(QAPInstanceTest.findWebView(host.getWindow().getDecorView()).getCoreView()).getLastLoadedUrl());
        assertEquals("<html>Promotions</html>", new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aPackageThatIsNotTheOneNamedOpensNothing() throws Exception {
        String named = "0123456789abcdef0123456789abcdef";
        writePromoPlugin(named);

        assertNull(open("lazadaseller://com.sc.lazada/openQap?needLogin=false&page=promo"));
        assertFalse(new File(PackageUtils.getZipRootCategory(app), named + "_package.zip").exists());
        assertFalse(QAPPackageManager.getInstance().getInstalledPackage("100001", "8", named).exists());
    }

    /** The promo plugin's qap.json names its package, promo.zip, by the given MD5 (else the package's own); returns the package's MD5. */
    private String writePromoPlugin(String namedMd5) throws Exception {
        File plugin = packages.newFolder("promo");
        File zip = new File(plugin, "promo.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("promo.html"));
            out.write("<html>Promotions</html>".getBytes(StandardCharsets.UTF_8));
        }
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(zip.toPath()))));
        Files.write(new File(plugin, "qap.json").toPath(), ("{\"id\":8,\"appKey\":\"promo\",\"spaceId\":\"100001\",\"pages\":{\"promo\":\"promo.html\"},"
                + "\"packageUrl\":\"promo.zip\",\"packageMD5\":\"" + (namedMd5 != null ? namedMd5 : md5) + "\"}").getBytes(StandardCharsets.UTF_8));
        System.setProperty("qap.packages", packages.getRoot().getPath());
        return md5;
    }

    /** Opens the url by the external router and waits for the package's download: the loading screen started, or null. */
    private Intent open(String url) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClassName(app, ExternalRouterActivity.class.getName());
        Robolectric.buildActivity(ExternalRouterActivity.class, intent).create();
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Intent loading = QAPInstanceTest.nextStarted(QAPCustomLoadingActivity.class);
            if (loading != null) {
                return loading;
            }
            Thread.sleep(50);
        }
        return null;
    }


}
