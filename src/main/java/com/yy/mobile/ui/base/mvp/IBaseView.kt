/*
 * Marker type shared by the MVP view interfaces, declaring no members.
 */
package com.yy.mobile.ui.base.mvp

interface IBaseView {
}
