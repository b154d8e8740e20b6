package com.yy.udbauth.ui.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The user names that logged in on this device, newest first, kept in shared preferences. */
public class AccountStore {
    private static final String PREFS = "udbauth_accounts";
    private static final String KEY = "accounts";
    private static final int MAX = 5;

    public static List<String> loadAccounts(Context context) {
        List<String> out = new ArrayList<String>();
        String saved = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
        for (String name : saved.split("\n")) {
            if (name.length() > 0) {
                out.add(name);
            }
        }
        return out;
    }

    private static void store(Context context, List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            sb.append(name).append('\n');
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        sp.edit().putString(KEY, sb.toString()).apply();
    }

    public static void saveAccount(Context context, String name) {
        if (name == null || name.length() == 0) {
            return;
        }
        List<String> names = loadAccounts(context);
        names.remove(name);
        names.add(0, name);
        while (names.size() > MAX) {
            names.remove(names.size() - 1);
        }
        store(context, names);
    }

    public static void removeAccount(Context context, String name) {
        List<String> names = loadAccounts(context);
        if (names.remove(name)) {
            store(context, names);
        }
    }
}
