package top.bellatix.fixstation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The shop pages: one per shop of the user (a managed shop, or the shop applied for), plus the
 * "add shop" page when nothing is pending. The list is kept by reference; the caller clears and
 * refills it with new page instances and then calls notifyDataSetChanged.
 */
public class ShopFragmentAdapter extends FragmentStatePagerAdapter {
	private List<Fragment> fragments;

	public ShopFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	/**
	 * Every page is rebuilt on notifyDataSetChanged, so the refilled list's pages replace the shown
	 * ones. The pager commits the removals before it adds the new pages, so a page instance that
	 * is in the list again (the shared "add shop" page) is re-added cleanly.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
