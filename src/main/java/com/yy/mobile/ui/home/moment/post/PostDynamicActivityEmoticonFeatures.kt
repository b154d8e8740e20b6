/*
 * A rich-text feature list preloaded with EMOTICON as its only entry.
 */
package com.yy.mobile.ui.home.moment.post

import com.yy.mobile.richtext.RichTextManager
import java.util.ArrayList

class PostDynamicActivityEmoticonFeatures : ArrayList<RichTextManager.Feature>(){

    init {
        add(RichTextManager.Feature.EMOTICON)
    }

}
