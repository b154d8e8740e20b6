/*
 * Lazily supplies a new TaskRunner; the owner reference is stored, but create never uses it.
 */
package com.yy.g.patch;

import com.yy.g.patch.util.LazyValue;
import com.yy.sdk.patch.loader.TaskRunner;

class ConfigHolderSupplier extends LazyValue<TaskRunner> {
    final PatchServer owner;

    ConfigHolderSupplier(PatchServer owner) {
        this.owner = owner;
    }

    @Override
    protected TaskRunner create() {
        return new TaskRunner();
    }
}
