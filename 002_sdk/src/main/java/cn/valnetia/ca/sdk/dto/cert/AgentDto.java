/*
 * Plain data holder for the agent details the server returns: five string fields with getters and
 * setters, and a toString that prints all of them.
 */
package cn.valnetia.ca.sdk.dto.cert;

/**
 * 代办人信息（服务端返回）
 */
public class AgentDto {

    /**
     * None of these fields is checked here; each holds whatever was parsed or stored through its
     * setter.
     */
    private String name;
    private String identifier;
    private String phone;
    private String email;
    private String note;

    @Override
    public String toString() {
        // Null fields print as "null".
        return "AgentDto{name=" + name + ", identifier=" + identifier + ", phone=" + phone
                + ", email=" + email + ", note=" + note + "}";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
