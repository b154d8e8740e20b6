/*
 * Bridges the bus to a ViewMT. It keeps a reference to one view and passes each ThemeEvent's mode
 * to that view's setThemeMode.
 */
package com.garvato.common.view.multithemewidgets;

import io.reactivex.functions.Consumer;

class ViewThemeConsumer implements Consumer<ThemeEvent> {

    final ViewMT view;

    ViewThemeConsumer(ViewMT view) {
        this.view = view;
    }

    @Override
    public void accept(ThemeEvent event) throws Exception {
        view.setThemeMode(event.getMode());
    }
}
