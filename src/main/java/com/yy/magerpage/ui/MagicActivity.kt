/*
 * Hosts a single MagicFragment chosen from the launching intent's extras. The companion's
 * startMagic methods store either a page model or request data under the keys that onCreate reads
 * back.
 */
package com.yy.magerpage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import com.yy.magerpage.MagicPagerManager
import com.yy.magerpage.R
import com.yy.magerpage.model.container.MagicPagerModel
import com.yy.magerpage.model.request.PageRequestData

class MagicActivity : RxFragmentActivity() {

    override fun onCreate(arg0: Bundle?) {
        super.onCreate(arg0)
        setContentView(R.layout.activity_magic)
        // When restoring from saved state, the fragment manager re-adds the earlier fragment, so
        // adding another here would duplicate it.
        if (arg0 != null) return
        val bundleData = intent.getSerializableExtra("k_magic_request_data")
        val model=intent.getSerializableExtra("k_magic_model")
        // A model takes priority over request data. With neither, the error page provider's page
        // is shown, and failing that an empty model.
        val fragment: MagicFragment = when {
            model is MagicPagerModel -> {
                MagicFragment.startMagic(model)
            }
            bundleData is PageRequestData -> {
                MagicFragment.startMagic(bundleData)
            }
            MagicPagerManager.get().getErrorPageProvider() != null -> {
                val errorProvider = MagicPagerManager.get().getErrorPageProvider()
                // The !! relies on the branch condition having just checked the provider for null.
                val errorPage = errorProvider!!.getErrorPage(null)
                MagicFragment.startMagic(errorPage)
            }
            else -> {
                MagicFragment.startMagic(MagicPagerModel())
            }
        }
        // The fragment goes into the R.id.content container of activity_magic.
        supportFragmentManager.beginTransaction().add(R.id.content, fragment).commit()
    }

    companion object {
        fun startMagic(context: Context, requestData: PageRequestData) {
            val intent = Intent(context, MagicActivity::class.java)
            intent.putExtra("k_magic_request_data", requestData)
            context.startActivity(intent)
        }
        fun startMagic(context: Context, model: MagicPagerModel) {
            val intent = Intent(context, MagicActivity::class.java)
            intent.putExtra("k_magic_model", model)
            context.startActivity(intent)
        }
    }
}
