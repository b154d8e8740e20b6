package com.garvato.business.call;

/**
 * Empty class with no members or behaviour.
 */
class CallPlaceholder {}
