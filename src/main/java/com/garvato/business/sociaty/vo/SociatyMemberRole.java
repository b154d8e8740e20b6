/*
 * Member roles with numeric codes, a display title for each code, and an admin check that hands
 * the code to AdminRoleChecker.
 */
package com.garvato.business.sociaty.vo;

public enum  SociatyMemberRole {
    OWNER(0),
    SOCIATY_ADMIN(1),
    FOLDER_ADMIN(2),
    UNKNOWN_ROLE(3),
    MEMBER(99);

    private int role;

    SociatyMemberRole(int i) {
        role = i;
    }

    private int getCode() {
        return role;
    }

    public int getValue() {
        return role;
    }

    /**
     * Example: FOLDER_ADMIN (2) shares "管理员" with SOCIATY_ADMIN, and MEMBER (99) falls to the
     * default "成员".
     */
    public String getTitle() {
        switch (role) {
            case 0:
                return "会长";
            case 1:
            case 2:
                return "管理员";
            case 3:
                return "未知身份";
            default:
                return "成员";
        }
    }

    public boolean hasAdminPower() {
        return AdminRoleChecker.isAdminRole(role);
    }
}
