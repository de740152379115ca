package cn.valnetia.ca.sdk;

import java.util.List;
import java.util.Map;

/**
 * 带上传文件请求接口
 */
public interface ApiUploadRequest<T extends ApiResponse> extends ApiRequest<T> {

  /**
   * 获取请求参数
   *
   */
  Map<String, FileItem> getFileParams();

  /**
   * 获取请求参数
   *
   */
  Map<String, List<FileItem>> getFileListParams();

}
