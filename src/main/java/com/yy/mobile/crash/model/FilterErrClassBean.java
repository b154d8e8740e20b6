package com.yy.mobile.crash.model;

import com.yy.mobile.util.DontProguardClass;

/**
 * A crash filter by exception class, named by its simple name or its full name. Filled by name
 * from the configuration.
 */
@DontProguardClass
public class FilterErrClassBean extends FilterBean {

    private String classSimpleName;
    private String className;

    public String getClassSimpleName() {
        return classSimpleName;
    }

    public String getClassName() {
        return className;
    }
}
