package com.dralevo.smart_project_app.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtils {

    /**
     * Replaces whatever the container holds with the fragment. The commit is asynchronous and
     * allows state loss.
     */
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, @IdRes int containerId) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
