/*
 * Equal gaps between rows and columns, none at the grid's outer edges.
 */
package com.dorderia.renovation_c.widget;

/**
 * 网格的等宽间隔（行与列都为 space），即不画线的 SpacesItemDecoration
 */
public class SpaceItemDecoration extends SpacesItemDecoration {

	public SpaceItemDecoration(int space) {
		super(space, space, false);
	}
}
