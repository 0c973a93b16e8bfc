/*
 * An empty public class with no fields, methods or behavior.
 */
package com.dorderia.renovation_c.ui.message.fragment;

public class MessageFragment {
}
