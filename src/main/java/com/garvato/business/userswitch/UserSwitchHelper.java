/*
 * An empty package-private class that holds no state or behaviour.
 */
package com.garvato.business.userswitch;

class UserSwitchHelper {
}
