/*
 * Abstract Serializable base with no fields or methods beyond its serialVersionUID.
 */
package cn.valnetia.ca.sdk;

import java.io.Serializable;

/**
 * API模型基类
 */
public abstract class ApiObject implements Serializable {

  private static final long serialVersionUID = 1L;

}
