/*
 * Fixed integer table that maps one client type code to another.
 */
package com.yy.yylivekit.services;

import android.util.SparseArray;

final class CodeRemapTable extends SparseArray<Integer> {
    CodeRemapTable() {
        put(22014, 60035);
    }
}
