package com.garvato.business.sociaty.vo;

/**
 * Whether a guild role code carries admin power: the owner (0) and both admin levels (1, 2).
 */
final class AdminRoleChecker {

    private AdminRoleChecker() {
    }

    static boolean isAdminRole(int role) {
        return role == SociatyMemberRole.OWNER.getValue()
                || role == SociatyMemberRole.SOCIATY_ADMIN.getValue()
                || role == SociatyMemberRole.FOLDER_ADMIN.getValue();
    }
}
