/*
 * Abstract serializable base that keeps a sort order clamped to 0..255 and makes each subclass
 * define its own equals and hashCode.
 */
package com.dorderia.renovation_c.pojo.job;

import java.io.Serializable;

/**
 * 基本数据对象; 排序对象
 *
 */
public abstract class SortObject implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 最小排序顺序 */
	public static final int MIN_SORT_ORDER = 0;

	/** 最大排序顺序 */
	public static final int MAX_SORT_ORDER = 0xFF;

	/** 排序顺序 */
	protected Integer sortOrder = SortObject.MAX_SORT_ORDER;

	/**
	 * 
	 * @return 排序顺序值
	 */
	public final Integer getSortOrder() {
		return sortOrder;
	}


	/**
	 * 设置排序顺序
	 * 
	 * @param sortOrder
	 *            排序顺序
	 */
	public final void setSortOrder(final Integer sortOrder) {
		// Clamps into range: null or 300 becomes 255, -5 becomes 0, and 42 is kept; objects start
		// at 255 before any call.
		if (sortOrder == null || sortOrder.intValue() > SortObject.MAX_SORT_ORDER)
			this.sortOrder = SortObject.MAX_SORT_ORDER;
		else if (sortOrder.intValue() < SortObject.MIN_SORT_ORDER)
			this.sortOrder = SortObject.MIN_SORT_ORDER;
		else
			this.sortOrder = sortOrder;
	}

	/**
	 * 必须实现该计算Hash值的方法
	 */
	@Override
	public abstract int hashCode();

	/**
	 * 必须实现对象比较(相对于计算Hash值)方法
	 */
	@Override
	public abstract boolean equals(final Object obj);
}
