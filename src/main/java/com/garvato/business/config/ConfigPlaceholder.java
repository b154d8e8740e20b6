/*
 * Empty package-private class with no fields, constructors or methods.
 */
package com.garvato.business.config;

class ConfigPlaceholder {

}
