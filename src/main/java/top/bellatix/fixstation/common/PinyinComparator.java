package top.bellatix.fixstation.common;

import java.util.Comparator;

import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;

/**
 * Orders customers by their sort letters: "@" first, "#" last, A to Z between.
 */
public class PinyinComparator implements Comparator<PM_CRM_CUSTOMER> {

	@Override
	public int compare(PM_CRM_CUSTOMER o1, PM_CRM_CUSTOMER o2) {
		return o1.compareTo(o2);
	}
}
