package com.yy.mobile.ui.home.moment.post

import com.yy.mobile.richtext.RichTextManager
import java.util.ArrayList

/**
 * Feature list with only emoticon parsing enabled for rich text.
 */
class PostDynamicActivityTextWatcherImplFeatures1 : ArrayList<RichTextManager.Feature>(){

    init {
        add(RichTextManager.Feature.EMOTICON)
    }

}
