/*
 * Keeps a static list that activities add themselves to and remove themselves from. finishAll
 * finishes each activity that is not already finishing and then empties the list.
 */
package top.bellatix.fixstation.app;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;

/**
 * The open activities, so that a logout can close them all.
 */
public class ActivityCollector {

	private static final List<Activity> activities = new ArrayList<Activity>();

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	public static void finishAll() {
		// The loop runs over a copy, so the list can change while activities finish without
		// breaking the iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
