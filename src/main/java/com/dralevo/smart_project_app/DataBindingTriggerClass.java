/*
 * Declares an empty public class with no fields or methods.
 */
package com.dralevo.smart_project_app;

public class DataBindingTriggerClass {

}
