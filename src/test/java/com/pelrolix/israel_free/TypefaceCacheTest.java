/*
 * Checks TypefaceCache lookups: a "SYSB_" key gives a bold system typeface, and asking again with
 * that key returns the same object. A "SYSN_" key is expected to give bold-italic. A font path
 * with no asset behind it gives null instead of throwing.
 */
package com.pelrolix.israel_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypefaceCacheTest {

    @Test
    public void systemKeysAreCachedAndMissingFontsGiveNull() {
        Context context = RuntimeEnvironment.getApplication();
        Typeface bold = TypefaceCache.getTypeface(context, "SYSB_serif");
        assertEquals(Typeface.BOLD, bold.getStyle());
        // assertSame, not assertEquals, shows the second lookup returns the cached instance.
        assertSame(bold, TypefaceCache.getTypeface(context, "SYSB_serif"));
        assertEquals(Typeface.BOLD_ITALIC, TypefaceCache.getTypeface(context, "SYSN_sans-serif").getStyle());

        assertNull(TypefaceCache.getTypeface(context, "fonts/missing.ttf"));
    }
}
