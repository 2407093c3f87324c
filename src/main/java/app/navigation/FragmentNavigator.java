/*
 * Moves between screens from one host activity. navigate branches on the Screen's ordinal: ordinal
 * 4 starts InternalWebViewActivity with the arguments under "ARGS_KEY", ordinals 7 and 8 push
 * AddressListFragment or SettingsFragment onto the back stack, ordinal 9 adds FeedbackDialog once
 * by tag, and any other ordinal goes to TabsActivity.startWithScreen. Fragment screens pass
 * through commitFragment, which replaces the content of fl_fragment_holder and runs the
 * transaction at once.
 */
package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import feedback.FeedbackDialog;

import com.main.gopuff.R;
import com.main.gopuff.presentation.addresses.AddressListFragment;
import com.main.gopuff.presentation.common.activities.TabsActivity;
import com.main.gopuff.presentation.internalwebview.InternalWebViewActivity;
import com.main.gopuff.presentation.settings.SettingsFragment;

public final class FragmentNavigator extends AbstractNavigator {
    public final FragmentManager fragmentManager;

    @Override
    public void navigate(@NonNull Screen screen, @Nullable Bundle screenArgs) {
        Fragment fragment;
        // Branches depend on enum order, so reordering Screen constants changes which screen each
        // case opens.
        switch (screen.ordinal()) {
            case 4 :
                Activity context = this.hostActivity;
                Intent intent = new Intent(context, InternalWebViewActivity.class);
                intent.putExtra("ARGS_KEY", screenArgs);
                context.startActivity(intent);
                return;
            case 7:
                fragment = AddressListFragment.Companion.newInstance(screenArgs);
                pushFragment(fragment);
                return;
            case 8:
                fragment = new SettingsFragment();
                fragment.setArguments(screenArgs);
                pushFragment(fragment);
                return;
            case 9:
                fragment = new FeedbackDialog();
                fragment.setArguments(screenArgs);
                String TAG = FeedbackDialog.class.getSimpleName();
                // The tag lookup stops a second feedback dialog from being added while one is
                // present. commitAllowingStateLoss lets the add go through even after the
                // activity's state is saved, though it may then be lost on restore.
                if (hostActivity.getSupportFragmentManager().findFragmentByTag(TAG) == null) {
                    FragmentManager manager = hostActivity.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = manager.beginTransaction();
                    // Added with a tag but no container id, so it does not go into
                    // fl_fragment_holder.
                    fragmentTransaction.add(fragment, TAG);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                return;
            default:
                TabsActivity.startWithScreen(this.hostActivity, screen, screenArgs);
        }
    }

    /**
     * Clears the whole back stack and then shows the fragment as its new root, without adding it
     * to the stack.
     */
    public final void replaceFragment(@NonNull Fragment fragment) {
        if (fragmentManager.getBackStackEntryCount() != 0 ) {
            int count = fragmentManager.getBackStackEntryCount();
            for (int i = 0; i < count; i++) {
                FragmentManager.BackStackEntry backStackEntry = this.fragmentManager.getBackStackEntryAt(i);
                int id = backStackEntry.getId();
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so each pop removes the named entry and
                // everything above it. The pops are only queued, so the count read before the loop
                // and the entry indices stay valid while it runs.
                fragmentManager.popBackStack(id, 1);
            }
        }
        // executePendingTransactions inside commitFragment runs the queued pops and then this
        // replace, in order.
        commitFragment(fragment, false);
    }

    /**
     * Tags the fragment with its class name, so it can be found with findFragmentByTag and its
     * back-stack entry carries the same name. Running pending transactions makes the change take
     * effect before the call returns. Any exception, such as committing after the state is saved,
     * is printed and swallowed, leaving the screen unchanged.
     */
    public final void commitFragment(Fragment fragment, boolean addToBackStack) {
        try {
            String tag = fragment.getClass().getName();
            FragmentManager manager = fragmentManager;
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.fl_fragment_holder, fragment, tag);
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(tag);
            }
            fragmentTransaction.commit();
            fragmentManager.executePendingTransactions();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public FragmentNavigator(@NonNull FragmentActivity activity) {
        super(activity);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        this.fragmentManager = supportFragmentManager;
    }

    /**
     * Stacked so that Back returns to the previous fragment.
     */
    public final void pushFragment(@NonNull Fragment fragment) {
        commitFragment(fragment, true);
    }
}
