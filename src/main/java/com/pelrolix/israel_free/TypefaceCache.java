/*
 * Keeps one Typeface per font spec in a static, synchronized Hashtable, so each spec is created
 * once and then reused. Specs starting with "SYS" name a system family with a style letter. Other
 * relative paths are asset fonts, and paths starting with "/" are font files. A failed creation
 * returns null and caches nothing.
 */
package com.pelrolix.israel_free;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {
    private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public static Typeface getTypeface(Context context, String fontPath) {
        synchronized(typefaceCache) {
            if(! typefaceCache.containsKey(fontPath)) {
                // The character at index 3 picks the style and the family starts at index 5. For
                // example, "SYSB:serif" gives serif in BOLD, and any other letter at index 3 gives
                // BOLD_ITALIC.
                if(fontPath.startsWith("SYS")) {
                    typefaceCache.put(fontPath,
                        Typeface.create(fontPath.substring(5), fontPath.charAt(3)=='B' ? Typeface.BOLD : Typeface.BOLD_ITALIC));
                } else {
                    if(! fontPath.startsWith("/")) {
                        try {
                            typefaceCache.put(fontPath,
                                    Typeface.createFromAsset(context.getAssets(), fontPath));
                        } catch (Exception e) {   // Runtime exception
                            // Nothing is cached on failure, so a later call with the same path
                            // tries again.
                            return null;
                        }
                    }
                    else {
                        try {
                            typefaceCache.put(fontPath, Typeface.createFromFile(fontPath));
                        } catch (Exception e) {   // Runtime exception
                            return null;
                        }
                    }
                }
            }

            // Read inside the lock so that callers never see a half-filled entry.
            return typefaceCache.get(fontPath);
        }
    }
}
