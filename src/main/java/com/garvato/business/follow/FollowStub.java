/*
 * Empty package-private class; it declares no members.
 */
package com.garvato.business.follow;

class FollowStub {
}
