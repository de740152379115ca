/*
 * Holds a file name and its bytes, and derives a MIME type from the name's extension through
 * FileContentTypeUtils.
 */
package cn.valnetia.ca.sdk;

import cn.valnetia.ca.sdk.internal.util.FileContentTypeUtils;

/**
 * 文件：文件名与内容
 */
public class FileItem {

    private final String fileName;
    private final byte[] content;

    public FileItem(String fileName, byte[] content) {
        this.fileName = fileName;
        this.content = content;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getContent() {
        return content;
    }

    public String getMimeType() {
        // The extension is the text after the last dot, so "a.tar.gz" gives "gz"; a null name, or
        // one without a dot, passes null.
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return FileContentTypeUtils.mimeType(dot < 0 ? null : fileName.substring(dot + 1));
    }
}
