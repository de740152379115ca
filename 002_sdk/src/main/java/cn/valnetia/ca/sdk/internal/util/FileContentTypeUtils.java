/*
 * Maps a file extension, given without its dot, to a MIME type string by case-insensitive
 * comparison against a fixed list, and falls back to "application/octet-stream" for any extension
 * that is unrecognized or that StringUtils.isEmpty reports as empty.
 */
package cn.valnetia.ca.sdk.internal.util;

public class FileContentTypeUtils {

    public static String mimeType(String fileExtensionName) {
        if (StringUtils.isEmpty(fileExtensionName)) {
            return "application/octet-stream";
        }
        // Example: "JPG" and "jpeg" both give "image/jpeg", but ".png" matches no branch because
        // of its dot and gets the fallback type.
        if (fileExtensionName.equalsIgnoreCase("bmp")) {
            return "image/bmp";
        } else if (fileExtensionName.equalsIgnoreCase("gif")) {
            return "image/gif";
        } else if (fileExtensionName.equalsIgnoreCase("jpeg") || fileExtensionName.equalsIgnoreCase("jpg")) {
            return "image/jpeg";
        } else if (fileExtensionName.equalsIgnoreCase("png")) {
            return "image/png";
        } else if (fileExtensionName.equalsIgnoreCase("html")) {
            return "text/html";
        } else if (fileExtensionName.equalsIgnoreCase("txt")) {
            return "text/plain";
        } else if (fileExtensionName.equalsIgnoreCase("vsd")) {
            return "application/vnd.visio";
        } else if (fileExtensionName.equalsIgnoreCase("pptx") || fileExtensionName.equalsIgnoreCase("ppt")) {
            // Both "pptx" and "ppt" get this one type string, and the next branch does the same
            // for "docx" and "doc".
            return "application/vnd.ms-powerpoint";
        } else if (fileExtensionName.equalsIgnoreCase("docx") || fileExtensionName.equalsIgnoreCase("doc")) {
            return "application/msword";
        } else if (fileExtensionName.equalsIgnoreCase("xml")) {
            return "text/xml";
        } else if (fileExtensionName.equalsIgnoreCase("pdf")) {
            return "application/pdf";
        } else {
            return "application/octet-stream";
        }
    }

}
