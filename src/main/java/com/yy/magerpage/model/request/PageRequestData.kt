package com.yy.magerpage.model.request

import java.io.Serializable

/** What a page is asked for by: the address of its model. */
class PageRequestData : Serializable {
    var url: String? = null
}
