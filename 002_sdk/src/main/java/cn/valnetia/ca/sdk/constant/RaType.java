/*
 * Single issuing-authority constant whose getRaType code equals its name.
 */
package cn.valnetia.ca.sdk.constant;

public enum RaType {

  	/*总公司签发机构*/
    UNI("UNI");

    private String raType;

    RaType(String raType) {
        this.raType = raType;
    }

    public String getRaType() {
        return raType;
    }
}
