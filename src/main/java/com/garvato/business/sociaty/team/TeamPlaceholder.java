package com.garvato.business.sociaty.team;

/**
 * Empty package-private class with no fields or methods.
 */
class TeamPlaceholder {
}
