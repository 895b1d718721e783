package com.ixvafen.helloSchool.beans;

/**
 * One blacklist row. heiId is the id of the blacklist entry (sent to deleteBlack), not the
 * member's id.
 */
public class HeimingdanBean {
    public String heiId;
    /**
     * Gson sets fields directly, so these private fields are filled even without setters.
     */
    private String username;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
