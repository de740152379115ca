/*
 * Carries the CA-side options of a certificate operation: a P10 string, a duration and a flag that
 * defaults to true. getMapParam writes them under fixed keys, and check accepts any state.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.dto.Dto;

import java.util.HashMap;
import java.util.Map;

public class CaSpec implements Dto {

    private static final long serialVersionUID = -6607952610011699554L;

    private String p10;

    private String duration;

    /**
     * Must not be null when getMapParam runs, because it is converted with toString without a null
     * test. Left at its default, it is sent as "true".
     */
    private Boolean userOldKey = true;

    public String getP10() {
        return p10;
    }
    public void setP10(String p10) {
        this.p10 = p10;
    }
    public String getDuration() {
        return duration;
    }
    public void setDuration(String duration) {
        this.duration = duration;
    }
    public Boolean getUserOldKey() {
        return userOldKey;
    }
    public void setUserOldKey(Boolean userOldKey) {
        this.userOldKey = userOldKey;
    }


    @Override
    public Map<String, String> getMapParam(String param) {
        Map<String, String> txtParams = new HashMap<String, String>();
        if (p10 != null && !p10.isEmpty()) {
            txtParams.put("certOpsSpec.caSpec.p10", p10);
        }
        if (duration != null && !duration.isEmpty()) {
            txtParams.put("certOpsSpec.caSpec.duration", duration);
        }
        txtParams.put("certOpsSpec.caSpec.userOldKey", userOldKey.toString());
        return txtParams;
    }

    @Override
    public void check() throws ApiRuleException {
    }

}
