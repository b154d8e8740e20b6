/*
 * Declares route path strings for the amuse page and its manager sub-pages. JvmName fixes the Java
 * facade class name, so Java callers reach these constants through AmuseUrlMappingKt.
 */
@file:JvmName("AmuseUrlMappingKt")

package com.yy.mobile.router.url

const val AMUSE_MANAGER_TEMPLATE_DESCRIPTION = "/GVJump/Jump/amuse/manager_template_description"
const val AMUSE_MANAGER_USER_LIST = "/GVJump/Jump/amuse/manager_user_list"
const val AMUSE_MANAGER_USER_ADD = "/GVJump/Jump/amuse/manager_user_add"
const val AMUSE_MANAGER_USER_ONLINE = "/GVJump/Jump/amuse/manager_user_online"
const val AMUSE_MANAGER_SWITCH_TEMPLATE = "/GVJump/Jump/amuse/manager_switch_template"

/** 娱乐房页面路由*/
const val AMUSE = "/GVJump/Jump/amuse"
