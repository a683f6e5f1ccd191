/*
 * Supplies the three pages of a tab pager: the report list at 0, the map at 1 and settings at 2.
 * Each page is a fresh fragment from its newInstance factory.
 */
package nl.calreren.rollerbanknl.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import nl.calreren.rollerbanknl.fragments.ChecksFragment;
import nl.calreren.rollerbanknl.fragments.MapFragment;
import nl.calreren.rollerbanknl.fragments.SettingsFragment;

public class TabsPagerAdapter extends FragmentPagerAdapter {
    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return ChecksFragment.newInstance();
            case 1:
                return MapFragment.newInstance();
            case 2:
                return SettingsFragment.newInstance();
        }

        // Reached only for an index outside 0 to 2. getCount returns 3, which keeps the pager
        // inside that range.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
