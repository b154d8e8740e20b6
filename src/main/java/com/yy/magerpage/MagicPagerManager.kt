package com.yy.magerpage

import com.yy.magerpage.model.container.MagicPagerModel
import com.yy.magerpage.model.request.PageRequestData

/** The page framework's settings: its logger and the page shown when no page can be had. */
class MagicPagerManager private constructor() {

    /** Where the framework's log lines go. */
    interface IMagicLogger {
        fun d(tag: String, msg: String)
        fun e(tag: String, msg: String)
        fun i(tag: String, msg: String)
        fun w(tag: String, msg: String)
        fun e(tag: String, msg: String, e: Throwable)
    }

    /** Gives the page to show when a request's page cannot be shown. */
    interface IErrorPageProvider {
        fun getErrorPage(requestData: PageRequestData?): MagicPagerModel
    }

    private var logger: IMagicLogger? = null
    private var errorPageProvider: IErrorPageProvider? = null

    fun getLogger(): IMagicLogger? = logger

    fun getErrorPageProvider(): IErrorPageProvider? = errorPageProvider

    fun setLogger(logger: IMagicLogger?) {
        this.logger = logger
    }

    fun setErrorPageProvider(errorPageProvider: IErrorPageProvider?) {
        this.errorPageProvider = errorPageProvider
    }

    companion object {
        private val instance = MagicPagerManager()

        @JvmStatic
        fun get(): MagicPagerManager = instance
    }
}
