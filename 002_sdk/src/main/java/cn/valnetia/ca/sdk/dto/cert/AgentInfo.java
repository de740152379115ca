/*
 * Holds an agent's name, identifier, phone, email and note, and turns them into string parameter
 * maps under two key schemes: getMapParam prefixes the field names with a caller-given string,
 * while getMapParamDto uses fixed agentDto keys. Both skip null or empty fields, so an unset value
 * never appears as a key. check validates the identifier, phone and email only when they are
 * present.
 */
package cn.valnetia.ca.sdk.dto.cert;

import cn.valnetia.ca.sdk.ApiRuleException;
import cn.valnetia.ca.sdk.dto.Dto;
import cn.valnetia.ca.sdk.internal.util.RequestCheckUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 代办人信息
 */
public class AgentInfo implements Dto {
    private String agentName;
    private String agentId;
    private String agentPhone;
    private String agentEmail;
    private String note;

    @Override
    public Map<String, String> getMapParam(String param) {
        // Keys are param plus the field name: param "agent." and agentName "abc" give
        // agent.agentName=abc. A null param becomes the text "null" through string concatenation.
        // Each call returns a new map.
        Map<String, String> txtParams = new HashMap<String, String>();
        /*代办人信息*/
        if (agentName != null && !agentName.isEmpty()) {
            txtParams.put(param + "agentName", agentName);
        }
        if (agentId != null && !agentId.isEmpty()) {
            txtParams.put(param + "agentId", agentId);
        }
        if (agentPhone != null && !agentPhone.isEmpty()) {
            txtParams.put(param + "agentPhone", agentPhone);
        }
        if (agentEmail != null && !agentEmail.isEmpty()) {
            txtParams.put(param + "agentEmail", agentEmail);
        }
        if (note != null && !note.isEmpty()) {
            txtParams.put(param + "note", note);
        }
        return txtParams;
    }

    public Map<String, String> getMapParamDto() {
        // Renames the fields to name, identifier, phone, email and note under the agentDto prefix,
        // so agentId "X1" becomes agentDto.identifier=X1.
        Map<String, String> txtParams = new HashMap<String, String>();
        /*代办人信息*/
        if (agentName != null && !agentName.isEmpty()) {
            txtParams.put("agentDto.name", agentName);
        }
        if (agentId != null && !agentId.isEmpty()) {
            txtParams.put("agentDto.identifier", agentId);
        }
        if (agentPhone != null && !agentPhone.isEmpty()) {
            txtParams.put("agentDto.phone", agentPhone);
        }
        if (agentEmail != null && !agentEmail.isEmpty()) {
            txtParams.put("agentDto.email", agentEmail);
        }
        if (note != null && !note.isEmpty()) {
            txtParams.put("agentDto.note", note);
        }
        return txtParams;
    }

    @Override
    public void check() throws ApiRuleException {
        // Checks run in the order id, phone, email; an exception from one stops the rest, and the
        // name and note are never checked.
        if (agentId != null && !agentId.isEmpty()) {
            RequestCheckUtils.checkIdNumber(agentId, "agentId");
        }
        if (agentPhone != null && !agentPhone.isEmpty()) {
            RequestCheckUtils.checkPhone(agentPhone, "agentPhone");
        }
        if (agentEmail != null && !agentEmail.isEmpty()) {
            RequestCheckUtils.checkEmail(agentEmail, "agentEmail");
        }
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public String getAgentEmail() {
        return agentEmail;
    }

    public void setAgentEmail(String agentEmail) {
        this.agentEmail = agentEmail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
