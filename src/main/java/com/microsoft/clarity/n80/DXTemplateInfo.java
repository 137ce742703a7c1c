package com.microsoft.clarity.n80;

/**
 * A DinamicX template descriptor: its name, its version, its download url.
 */
public class DXTemplateInfo {

    public String name;

    public long version;

    public String url;

    /**
     * The key a template is cached under: name and version.
     */
    public String getCacheKey() {
        return name + "_" + version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DXTemplateInfo)) {
            return false;
        }
        DXTemplateInfo other = (DXTemplateInfo) o;
        return version == other.version && getCacheKey().equals(other.getCacheKey()) && String.valueOf(url).equals(String.valueOf(other.url));
    }

    @Override
    public int hashCode() {
        return getCacheKey().hashCode();
    }
}
