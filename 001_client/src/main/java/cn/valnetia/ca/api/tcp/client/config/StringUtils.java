/*
 * Converts between byte arrays and hex strings. Two encoders give lowercase hex, for a whole array
 * or a start/end range, and two give uppercase, for a whole array or a length prefix. A decoder
 * reads two characters per byte. Each byte is masked with 0xFF and padded to two digits. For null
 * input, the lowercase encoders return an empty string and the others return null.
 */
package cn.valnetia.ca.api.tcp.client.config;

import java.util.Locale;

/**
 * 字符串处理类
 */
public final class StringUtils {

  private static final String TAG = "StringUtils";

  /**
   * 字节转十六进制字符串
   *
   * @param b     字节数组
   * @param start 起始下标
   * @param end   结束下标
   * @return 十六进制字符串
   */
  public static String bytesToHexString(final byte[] b, int start, int end) {
    final StringBuilder stringBuilder = new StringBuilder("");
    if (b == null) {
      return "";
    }
    // The end index is clamped to the array length but start is not; for example, a 3-byte array
    // with end 10 encodes indices start through 2.
    int length = Math.min(end, b.length);
    for (int i = start; i < length; i++) {
      // Masking turns byte -1 into 255, so it prints as ff rather than ffffffff; 0x0A gives "a",
      // which is padded to "0a".
      final String s = Integer.toHexString(b[i] & 0xFF);
      if (s.length() < 2) {
        stringBuilder.append(0);
      }
      stringBuilder.append(s.toLowerCase());
    }
    return stringBuilder.toString();
  }


  /**
   * 字节数组转换为十六进制字符串
   *
   * @param b 字节数组
   * @return 十六进制字符串
   */
  public static String bytesToHexString(final byte[] b) {
    if (b == null) {
      return "";
    }
    return bytesToHexString(b, 0, b.length);
  }

  /**
   * 十六进制字符串转换为字节数组
   *
   * @param hexString 十六进制字符串
   * @return 字节数组
   */
  public static byte[] hexStringToBytes(String hexString) {
    // A null or odd-length string such as "ABC" yields null instead of an array.
    if ((hexString == null) || (hexString.length() % 2 != 0)) {
      return null;
    }
    // Upper-casing lets lowercase input match the uppercase digit table.
    hexString = hexString.toUpperCase();

    final int len = hexString.length() / 2;
    final char[] hexChars = hexString.toCharArray();

    final byte[] d = new byte[len];
    for (int i = 0; i < len; i++) {
      final int pos = i * 2;
      // The high digit is shifted four bits and ORed with the low digit; for example, "1F" gives
      // 1<<4 | 15 = 0x1F.
      d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
    }
    return d;
  }

  private static byte charToByte(final char c) {
    return (byte) "0123456789ABCDEF".indexOf(c);
  }


  /**
   * 字节转十六进制字符串（大写）
   *
   * @param b 字节数组
   * @return 十六进制字符串
   */

  public static String bytes2HexString(byte[] b) {
    if (b == null) {
      return null;
    }
    StringBuffer ret = new StringBuffer("");
    for (int i = 0; i < b.length; i++) {
      int intTmp = 0xFF & b[i];
      if (intTmp <= 0x0F) {
        ret.append("0");
      }
      ret.append(Integer.toHexString(intTmp));
    }

    return ret.toString().toUpperCase(Locale.ENGLISH);

  }

  /**
   * 字节转十六进制
   *
   * @param b   字节数组
   * @param len 长度
   * @return 十六进制字符串
   */

  public static String bytes2HexStringLen(byte[] b, int len) {
    if (b == null) {
      return null;
    }
    // A len longer than the array encodes the whole array.
    int lenRun = len > b.length ? b.length : len;

    StringBuffer ret = new StringBuffer("");
    for (int i = 0; i < lenRun; i++) {
      int intTmp = 0xFF & b[i];
      if (intTmp <= 0x0F) {
        ret.append("0");
      }
      ret.append(Integer.toHexString(intTmp));
    }
    return ret.toString().toUpperCase(Locale.ENGLISH);

  }


}
