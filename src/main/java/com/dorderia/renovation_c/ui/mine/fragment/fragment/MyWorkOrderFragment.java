/*
 * Uses the shared work-order list behavior without changes.
 */
package com.dorderia.renovation_c.ui.mine.fragment.fragment;

public class MyWorkOrderFragment extends BaseMyWorkOrderFragment {
}
