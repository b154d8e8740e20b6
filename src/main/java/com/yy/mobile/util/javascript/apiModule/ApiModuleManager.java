package com.yy.mobile.util.javascript.apiModule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JavaScript API modules of a page, by module name.
 */
public class ApiModuleManager {

    private final Map<String, IApiModule> modules = new ConcurrentHashMap<>();

    /** Adds the module under its name; a module already there under that name is replaced. */
    public void addModule(IApiModule module) {
        if (module != null && module.moduleName() != null) {
            modules.put(module.moduleName(), module);
        }
    }

    public void removeModuleByName(String name) {
        if (name != null) {
            IApiModule module = modules.remove(name);
            if (module != null) {
                module.release();
            }
        }
    }

    /** The module of that name; null if none. */
    public IApiModule getModule(String name) {
        return name == null ? null : modules.get(name);
    }

    /** Releases every module and forgets them. */
    public void release() {
        for (IApiModule module : modules.values()) {
            module.release();
        }
        modules.clear();
    }
}
