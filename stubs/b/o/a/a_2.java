// Bridge from the shrunk adapter name the app's code uses to androidx's real PagerAdapter.
package b.o.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a_2 extends PagerAdapter {

    /** Makes the page at position. */
    public abstract Object g(ViewGroup container, int position);

    /** Drops the page at position. */
    public abstract void a(ViewGroup container, int position, Object item);

    /** The page count. */
    public abstract int d();

    /** Whether the view belongs to the page object. */
    public abstract boolean h(View view, Object item);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return g(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        a(container, position, item);
    }

    @Override
    public int getCount() {
        return d();
    }

    @Override
    public boolean isViewFromObject(View view, Object item) {
        return h(view, item);
    }
}
