/*
 * Builds an Android Intent from a GameLinkInfo, filling only the parts whose fields are non-empty:
 * explicit component, typed extras, action and data URI. A null info yields null, and an info with
 * every field empty yields a bare Intent.
 */
package com.garvato.business.gamelink;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yy.mobile.util.FP;

import java.util.Set;

public class GameLinkIntentFactory {
    public static Intent createIntent(GameLinkInfo gameLinkInfo) {
        if (gameLinkInfo == null) return null;
        Intent intent = new Intent();
        // The component is set only when both package and class name are present; either one alone
        // is ignored.
        if (!FP.empty(gameLinkInfo.appPkg) && !FP.empty(gameLinkInfo.targetApp)) {
            intent.setComponent(new ComponentName(gameLinkInfo.appPkg, gameLinkInfo.targetApp));
        }
        if (!FP.empty(gameLinkInfo.bundle)) {
            Bundle bundle = new Bundle();
            Set<String> keySets = gameLinkInfo.bundle.keySet();
            for (String key : keySets) {
                String value = gameLinkInfo.bundle.get(key);
                // Each value is encoded as type:value and split at the first colon; a value with
                // no colon, or starting with one, is skipped. For example int:5 becomes putInt 5,
                // and x:a:b falls to the string branch as a:b.
                int index = value.indexOf(":");
                if (index > 0) {
                    String type = value.substring(0, index);
                    String string = value.substring(index + 1);
                    if ("Integer".equals(type) || "int".equals(type)) {
                        // A number that does not parse throws NumberFormatException out of
                        // createIntent.
                        bundle.putInt(key, Integer.valueOf(string));
                    } else if ("Float".equals(type) || "float".equals(type)) {
                        bundle.putFloat(key, Float.valueOf(string));
                    } else if ("Boolean".equals(type) || "boolean".equals(type)) {
                        bundle.putBoolean(key, Boolean.valueOf(string));
                    } else if ("Long".equals(type) || "long".equals(type)) {
                        bundle.putLong(key, Long.valueOf(string));
                    } else if ("byteArray".equals(type) || "ByteArray".equals(type)) {
                        bundle.putByteArray(key, string.getBytes());
                    } else {
                        // The literal text null stores a null string extra rather than those four
                        // letters.
                        if ("null".equals(string)) {
                            bundle.putString(key, null);
                        } else {
                            bundle.putString(key, string);
                        }
                    }
                }
            }
            intent.putExtras(bundle);
        }
        if (!FP.empty(gameLinkInfo.action)) {
            intent.setAction(gameLinkInfo.action);
        }
        if (!FP.empty(gameLinkInfo.url)) {
            intent.setData(Uri.parse(gameLinkInfo.url));
        }
        return intent;
    }
}
