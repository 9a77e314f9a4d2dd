/*
 * Supplies a fixed two-page pager: page 0 shows the fragment passed as question and page 1 the one
 * passed as jobs. The fragments are created by the caller and passed in. The titles are "问吧" (ask
 * bar) and "招聘" (recruitment).
 */
package top.bellatix.fixstation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class FixBarPagerAdapter extends FragmentPagerAdapter {
	private Fragment question;
	private Fragment jobs;
	
	public FixBarPagerAdapter(FragmentManager fm,Fragment question,Fragment jobs){
		super(fm);
		this.question = question;
		this.jobs = jobs;
	}

	@Override
	public Fragment getItem(final int position) {  
        Fragment fragment = null;  
        switch (position) {  
            case 0:  
                fragment = question;  
                break;  
            case 1:  
                fragment = jobs;  
                break;
        }
        return fragment;  
	}

	@Override
	public int getCount() {
		// Fixed at two, so the pager only asks for positions 0 and 1.
		return 2;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside 0 and 1 falls through with an empty title.
		String title = "";  
        switch (position) {  
            case 0:  
                title = "问吧";  
                break;  
            case 1:  
                title = "招聘";  
                break;
        }  
        return title;
	}
}
