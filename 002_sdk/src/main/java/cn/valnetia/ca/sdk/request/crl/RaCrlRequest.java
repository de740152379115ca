/*
 * Plain holder pairing a RaType with an Environment; unlike CertCrlRequest it extends no request
 * base class and has no method name, parameters or checks of its own.
 */
package cn.valnetia.ca.sdk.request.crl;

import cn.valnetia.ca.sdk.constant.Environment;
import cn.valnetia.ca.sdk.constant.RaType;

public class RaCrlRequest {

    private RaType raType;

    private Environment environment;

    public RaType getRaType() {
        return raType;
    }

    public void setRaType(RaType raType) {
        this.raType = raType;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }
}
