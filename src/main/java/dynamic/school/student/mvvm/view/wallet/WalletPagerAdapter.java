/*
 * Supplies the caller's fixed list of page fragments to a ViewPager, with list index equal to page
 * position. As a FragmentStatePagerAdapter it may destroy off-screen pages and restore their saved
 * state. getItemPosition also serves as a hook that refreshes the finish page's message on each
 * notifyDataSetChanged.
 */
package dynamic.school.student.mvvm.view.wallet;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import dynamic.school.student.mvvm.view.wallet.finishpayment.FinishPaymentFragment;

import java.util.ArrayList;

public class WalletPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The empty list is replaced by the constructor argument, and the list is never changed here
     * afterwards.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public WalletPagerAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Only the finish page refreshes its message; other pages fail the cast and are just logged
        try {
            ((FinishPaymentFragment) fragment).updateMessage();
        } catch (Exception e) {
            timber.log.Timber.d("Exception -> %s", e.getMessage());
        }

        // PagerAdapter's default returns POSITION_UNCHANGED, so notifyDataSetChanged never removes
        // or reorders pages; it only triggers the refresh above.
        return super.getItemPosition(object);
    }
}
