/*
 * Robolectric's default tab shadows are replaced by empty ones so the framework's own TabActivity,
 * ActivityGroup and TabHost code runs. ChildActivities keeps one ActivityController per tab id,
 * the id of the tab on show, and whether the host is resumed. startActivity builds or re-shows a
 * tab's child from that state, and the host's dispatch calls carry its lifecycle to the children.
 * Tabs started before dispatchResume are only created and started, and are resumed when the host
 * resumes.
 */
package top.bellatix.fixstation;

import java.util.LinkedHashMap;
import java.util.Map;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own shadows of TabActivity, ActivityGroup, TabHost and TabSpec fake the tabs (a
 * detached TabHost whose tabs start nothing), and the real LocalActivityManager needs a device's
 * ActivityThread. The empty shadows below let the framework's tab code run, and the
 * LocalActivityManager shadow starts each tab's activity with Robolectric's ActivityController as
 * a child of the tab activity (its parent and embedded id set as on a device), so that
 * HostActivity's tabs show their activities and route their results as on a device.
 */
public class RealTabShadows {
    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class RealActivityGroup extends ShadowActivity {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    @Implements(LocalActivityManager.class)
    public static class ChildActivities {
        @RealObject
        LocalActivityManager real;
        /**
         * Insertion order lets dispatchStop and dispatchDestroy walk the children in the order
         * their tabs were first started. Each id keeps one controller, which is reused when its
         * tab is shown again.
         */
        private final Map<String, ActivityController<? extends Activity>> children =
                new LinkedHashMap<String, ActivityController<? extends Activity>>();
        /**
         * Null before the first startActivity and after dispatchDestroy; otherwise it is always a
         * key of children, which getCurrentActivity and the dispatch methods rely on.
         */
        private String currentId;
        /**
         * Set by dispatchResume and cleared by dispatchPause. A starting or re-shown child is
         * resumed only while this is true.
         */
        private boolean parentResumed;

        @Implementation
        @SuppressWarnings("unchecked")
        protected Window startActivity(String id, Intent intent) {
            ActivityController<? extends Activity> current = currentId == null ? null : children.get(currentId);
            // The outgoing tab is paused only on a switch to another id while the host is resumed.
            // If the host is paused, dispatchPause has already paused it.
            if (current != null && !id.equals(currentId) && parentResumed) {
                current.pause();
            }
            ActivityController<? extends Activity> child = children.get(id);
            if (child == null) {
                Class<? extends Activity> type;
                try {
                    // The child's class comes from the intent's explicit component; a missing
                    // class is rethrown as IllegalStateException.
                    type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                child = Robolectric.buildActivity(type, intent);
                Activity activity = child.get();
                children.put(id, child);
                child.create();
                // Parent and embedded id are set after create() and before start(). From onStart
                // on, the child sees the host as its parent, but during onCreate it still has
                // none.
                ReflectionHelpers.setField(Activity.class, activity, "mParent", parent());
                ReflectionHelpers.setField(Activity.class, activity, "mEmbeddedID", id);
                // No saved state is passed, matching saveInstanceState, which saves none.
                child.start().postCreate(null);
                if (parentResumed) {
                    child.resume();
                }
            } else if (!id.equals(currentId) && parentResumed) {
                // A tab started earlier is resumed on its return only when it replaces another tab
                // while the host is resumed.
                child.resume();
            }
            currentId = id;
            // The framework's TabHost shows the content of the window returned here as the tab's
            // view.
            return child.get().getWindow();
        }

        private Activity parent() {
            // Reads the activity that the real LocalActivityManager holds as its parent, the host
            // passed to its constructor.
            return ReflectionHelpers.getField(real, "mParent");
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return currentId == null ? null : children.get(currentId).get();
        }

        @Implementation
        protected String getCurrentId() {
            return currentId;
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> child = children.get(id);
            return child == null ? null : child.get();
        }

        /**
         * Create and save are no-ops, so children are neither restored nor saved with the host's
         * state.
         */
        @Implementation
        protected void dispatchCreate(Bundle state) {
        }

        @Implementation
        protected Bundle saveInstanceState() {
            return null;
        }

        @Implementation
        protected void dispatchResume() {
            // The flag is set first so that tabs started later in the resumed host are resumed at
            // once.
            parentResumed = true;
            if (currentId != null) {
                children.get(currentId).resume();
            }
        }

        @Implementation
        protected void dispatchPause(boolean finishing) {
            parentResumed = false;
            if (currentId != null) {
                children.get(currentId).pause();
            }
        }

        @Implementation
        protected void dispatchStop() {
            for (ActivityController<? extends Activity> child : children.values()) {
                child.stop();
            }
        }

        @Implementation
        protected void dispatchDestroy(boolean finishing) {
            for (ActivityController<? extends Activity> child : children.values()) {
                child.destroy();
            }
            // Clearing the map makes a later startActivity build fresh controllers instead of
            // reusing destroyed ones.
            children.clear();
            currentId = null;
        }
    }
}
