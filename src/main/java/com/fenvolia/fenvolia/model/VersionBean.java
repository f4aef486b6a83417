/*
 * Holds one flat record of three ints and four strings, with no nested item list, filled through
 * setters and read through getters without any checks. toString renders every field on one line,
 * quoting the strings.
 */
package com.fenvolia.fenvolia.model;

public class VersionBean {

    private int code;
    private String message;
    /**
     * Kept as an int rather than a boolean, so callers decide which values count as set; the class
     * itself puts no limit on the range.
     */
    private int force_upgrade;
    /**
     * As an int it compares numerically, so 10 ranks above 9, whereas comparing version_name
     * strings would put "10" before "9".
     */
    private int version_code;
    private String version_name;
    private String upgrade_message;
    private String pgk_down_url;

    @Override
    public String toString() {
        return "VersionBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", force_upgrade=" + force_upgrade +
                ", version_code=" + version_code +
                ", version_name='" + version_name + '\'' +
                ", upgrade_message='" + upgrade_message + '\'' +
                ", pgk_down_url='" + pgk_down_url + '\'' +
                '}';
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setForce_upgrade(int force_upgrade) {
        this.force_upgrade = force_upgrade;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setUpgrade_message(String upgrade_message) {
        this.upgrade_message = upgrade_message;
    }

    public void setPgk_down_url(String pgk_down_url) {
        this.pgk_down_url = pgk_down_url;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getForce_upgrade() {
        return force_upgrade;
    }

    public int getVersion_code() {
        return version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public String getUpgrade_message() {
        return upgrade_message;
    }

    public String getPgk_down_url() {
        return pgk_down_url;
    }
}
