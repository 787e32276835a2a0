/*
 * Tests PickerAdapter pages inside MainActivity's own pager. The image case uses the adapter the
 * screen sets up, which has a "None" first page. The text case builds adapters from string ids and
 * paths, with and without that page. Each test idles the main looper after changing the adapter or
 * page, so ViewPager has built its children before page() searches them.
 */
package com.pelrolix.israel_free;

import static com.pelrolix.israel_free.MainActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class PickerAdapterTest {

    /**
     * JUnit creates a new test instance for each test method, so every test gets a new activity.
     */
    private final MainActivity context = Robolectric.buildActivity(MainActivity.class).setup().get();

    // the screen's own pager, given another adapter where a test needs one
    private ViewPager pager(PickerAdapter adapter) {
        ViewPager pager = context.findViewById(R.id.pager);
        if (adapter != null)
            pager.setAdapter(adapter);
        // Runs pending main-thread work so the pager creates its page views.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void imagePickerPages() {
        ViewPager pager = pager(null);
        PickerAdapter adapter = (PickerAdapter) pager.getAdapter();

        View first = page(pager, "1 / 4");
        assertEquals("None", text(first, R.id.pageName));
        // The "None" page shows a 128 by 64 placeholder bitmap.
        Bitmap placeholder = ((BitmapDrawable) ((ImageView) first.findViewById(R.id.imageView)).getDrawable()).getBitmap();
        assertEquals(128, placeholder.getWidth());
        assertEquals(64, placeholder.getHeight());

        // Jumps straight to position 2 without a smooth scroll; idling again lets ViewPager add
        // and drop pages.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        View third = page(pager, "3 / 4");
        assertEquals("Red Stripe", text(third, R.id.pageName));
        assertNotNull(((ImageView) third.findViewById(R.id.imageView)).getDrawable());
        // With ViewPager's default offscreen limit of 1, position 2 keeps positions 1 to 3 (labels
        // "2 / 4" to "4 / 4"), so label "1 / 4" is gone.
        assertNull(page(pager, "1 / 4"));

        // Positions count the "None" page: position 1 is the first file, and position 2 is "Red
        // Stripe".
        assertEquals("01_Blue_Field.png", adapter.getPath(1));
        assertEquals(1, adapter.indexOfPath(adapter.getPath(1)));
        // An unknown path gives -1.
        assertEquals(-1, adapter.indexOfPath("99_Missing.png"));
        // The expected label is the file name without its number prefix and extension, with
        // underscores turned into spaces.
        assertEquals("Blue Field", adapter.getLabel(1));
    }

    @Test
    public void textPickerPages() {
        // ids and paths have the same length; each id supplies a page's text.
        int[] ids = {R.string.app_name, android.R.string.ok};
        String[] paths = {"a.txt", "b.txt"};

        // With the blank page, two ids give three pages: "None", then the ids in order.
        ViewPager blankFirst = pager(new PickerAdapter(context, "txt", true, ids, paths));
        assertEquals("None", text(page(blankFirst, "1 / 3"), R.id.txtView));
        assertEquals(context.getString(R.string.app_name), text(page(blankFirst, "2 / 3"), R.id.txtView));

        // Without the blank page there are two pages, and getPath(1) is paths[1] itself.
        PickerAdapter plain = new PickerAdapter(context, "txt", false, ids, paths);
        ViewPager pager = pager(plain);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(context.getString(android.R.string.ok), text(page(pager, "2 / 2"), R.id.txtView));
        assertEquals("b.txt", plain.getPath(1));
    }
}
