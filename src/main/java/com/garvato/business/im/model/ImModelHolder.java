/*
 * Empty public type, with no members to call or set.
 */
package com.garvato.business.im.model;

public class ImModelHolder
{
}
