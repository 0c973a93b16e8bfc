/*
 * Single-method callback that hands its implementer one untyped object.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

public interface ItemClickListener
{
    void onClickListener(Object object);
}
