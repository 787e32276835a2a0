// Bridge from the shrunk pager name the app's layouts use to androidx's real ViewPager.
package b.o.a;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class b_2 extends ViewPager {

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
