package com.bratanix.android.nakedfit.domain.manager;

import com.bratanix.android.nakedfit.domain.model.UserRole;

import java.util.List;

/**
 * Looks up the roles the backend offers a user.
 */
public class UserRoleManager {

    /**
     * The role with the given name, or null when the list holds none.
     */
    public static UserRole getUserRoleByName(List<UserRole> userRoles, String name) {
        for (UserRole userRole : userRoles) {
            if (name.equals(userRole.getName())) {
                return userRole;
            }
        }
        return null;
    }
}
