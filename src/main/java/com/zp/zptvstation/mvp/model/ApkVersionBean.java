/*
 * Carries an app version record (version text, download path and content text) as three String
 * fields with getters, setters and a toString. The version is kept as text, and nothing here
 * parses or compares it.
 */
package com.zp.zptvstation.mvp.model;

public class ApkVersionBean {
    private String version;
    private String downloadPath;
    private String content;

    public String getContent() {
        return content;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "ApkVersionBean{" +
                "version='" + version + '\'' +
                ", downloadPath='" + downloadPath + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
