/*
 * Binds ordinary seats and adds nothing to the base class's bindView.
 */
package com.yy.mobile.ui.gamevoice.template.amuse.adapter

import com.chad.library.adapter.base.BaseViewHolder

class AudienceViewBiding : BaseAmuseSeatBinding() {
	override fun bindView(helper: BaseViewHolder, item: AmuseEntity) {
		super.bindView(helper, item)
	}
}
