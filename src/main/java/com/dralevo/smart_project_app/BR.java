/*
 * Declares one integer constant, _all, whose value is zero.
 */
package com.dralevo.smart_project_app;

public class BR {
    public static final int _all = 0;

}
