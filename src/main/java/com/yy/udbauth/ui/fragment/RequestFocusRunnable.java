/*
 * Makes the country keyword field focusable again, both in touch mode and in general, whenever
 * this runs.
 */
package com.yy.udbauth.ui.fragment;

class RequestFocusRunnable implements Runnable {
    final CountrySelectFragment fragment;

    RequestFocusRunnable(CountrySelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.keywordEdit.setFocusableInTouchMode(true);
        this.fragment.keywordEdit.setFocusable(true);
    }
}
