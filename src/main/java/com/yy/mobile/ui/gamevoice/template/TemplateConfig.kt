/*
 * An empty class with no members or behavior.
 */
package com.yy.mobile.ui.gamevoice.template

class TemplateConfig
