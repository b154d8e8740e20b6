/*
 * Accepts any file whose name contains the given text anywhere, so shorter names also match longer
 * ones.
 */
package com.garvato.business.im;

import java.io.File;
import java.io.FileFilter;

final class FileNameFilter implements FileFilter {
    final String name;

    FileNameFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean accept(File file) {
        return file.getName().contains(name);
    }
}
