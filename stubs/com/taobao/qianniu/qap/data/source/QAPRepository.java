package com.taobao.qianniu.qap.data.source;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.qianniu.qap.data.entitiy.QAPAppEntity;
import com.taobao.qianniu.qap.plugin.QAPApp;
import com.taobao.qianniu.qap.plugin.packages.QAPPackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Stand-in for the QAP runtime's plugin store: what is deployed of each plugin (its base package and
 * increment), kept in plugins.json beside the deployed packages and laid over a plugin read from its qap.json.
 */
public class QAPRepository {
    private static final QAPRepository INSTANCE = new QAPRepository();

    public static QAPRepository getInstance() {
        return INSTANCE;
    }

    private File file() {
        return new File(QAPPackageManager.getInstance().getRootDirectory(), "plugins.json");
    }

    private JSONObject read() {
        try {
            return file().isFile() ? JSON.parseObject(new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8)) : new JSONObject();
        } catch (IOException e) {
            return new JSONObject();
        }
    }

    public synchronized void updatePlugins(String spaceId, List<QAPAppEntity> entities) {
        JSONObject all = read();
        for (QAPAppEntity entity : entities) {
            all.put(spaceId + "/" + entity.getPluginId(), entity);
        }
        try {
            file().getParentFile().mkdirs();
            Files.write(file().toPath(), all.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lays the stored state of the plugin over it. */
    public synchronized void restore(QAPApp app) {
        QAPAppEntity stored = read().getObject(app.getSpaceId() + "/" + app.getId(), QAPAppEntity.class);
        if (stored != null) {
            app.setBasePackageMD5(stored.getBasePackageMD5());
            app.setIncrBasePackageMD5(stored.getIncrBasePackageMD5());
        }
    }
}
