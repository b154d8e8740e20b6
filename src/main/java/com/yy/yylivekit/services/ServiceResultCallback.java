/*
 * Final subclass of Service.ResponseCallback that adds no members of its own.
 */
package com.yy.yylivekit.services;

final class ServiceResultCallback extends Service.ResponseCallback {
}
