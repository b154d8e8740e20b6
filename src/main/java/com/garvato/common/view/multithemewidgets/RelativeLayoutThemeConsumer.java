/*
 * Bridges the bus to a RelativeLayoutMT. It keeps a reference to one layout and passes each
 * ThemeEvent's mode to that layout's setThemeMode.
 */
package com.garvato.common.view.multithemewidgets;

import io.reactivex.functions.Consumer;

class RelativeLayoutThemeConsumer implements Consumer<ThemeEvent> {

    final RelativeLayoutMT view;

    RelativeLayoutThemeConsumer(RelativeLayoutMT view) {
        this.view = view;
    }

    @Override
    public void accept(ThemeEvent event) throws Exception {
        view.setThemeMode(event.getMode());
    }
}
