package com.garvato.business.message2

import android.view.View

/**
 * @param what  data
 */
class ViewMessage(
        val view: View,
        val what: Any
)
