package cn.valnetia.ca.sdk;

/**
 * 结果集合解析器
 *
 */
public interface ApiParser<T> {

  /**
   * @return 结果集代表的模型对象的Class
   */
  Class<T> getResponseClass() throws ApiException;

  /**
   * @param source 原生字符串
   * @return Response对象
   */
  T parse(String source) throws ApiException;
}
