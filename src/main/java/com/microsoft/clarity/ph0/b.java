package com.microsoft.clarity.ph0;

import com.alibaba.fastjson.JSON;
import com.taobao.taopai.business.beautyfilter.FilterObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Reads a downloaded content folder. */
public class b {
    /** the filter described by the folder's JSON file; IOException when the folder holds none */
    public static Object g(File dir) throws IOException {
        File[] descriptions = dir.listFiles((folder, name) -> name.endsWith(".json"));
        if (descriptions == null || descriptions.length == 0) {
            throw new IOException("no description in " + dir);
        }
        return JSON.parseObject(new String(Files.readAllBytes(descriptions[0].toPath()), StandardCharsets.UTF_8), FilterObject.class);
    }
}
