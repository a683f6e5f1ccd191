package android.support.v4.a;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/** Stand-in under a shortened name: a FragmentPagerAdapter of support library 28. */
public abstract class s extends FragmentPagerAdapter {

    public s(FragmentManager fm) {
        super(fm);
    }

    /** The page at this index. */
    public abstract j a(int index);

    /** The number of pages. */
    public abstract int b();

    @Override
    public final j getItem(int position) {
        return a(position);
    }

    @Override
    public final int getCount() {
        return b();
    }
}
