/*
 * Feeds a view pager with chat fragments added at runtime. addFragment appends to one in-memory
 * list and asks the pager to refresh, and getCount, getItem and getPageTitle all read that same
 * list by position, so tab order is insertion order.
 */
package dynamic.school.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dynamic.school.teacher.mvvm.view.fragment.chat.ChatBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatPagerAdapter extends FragmentPagerAdapter {
    private final List<ChatBaseFragment> fragments = new ArrayList<>();

    public ChatPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(ChatBaseFragment fragment) {
        fragments.add(fragment);
        // Without this refresh the pager keeps its old count and the new tab does not appear.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getChatTitle();
    }
}
