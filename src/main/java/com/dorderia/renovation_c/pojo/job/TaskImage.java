/*
 * Equality and hash use taskImageId alone, so two images with the same id count as one in a
 * HashSet, even if their other fields differ. Two images with null ids are also equal.
 */
package com.dorderia.renovation_c.pojo.job;

/**
 * 任务图片; identity is taskImageId alone.
 */
public class TaskImage extends ImageObject {

	private static final long serialVersionUID = 1L;

	private Integer taskImageId;

	@Override
	public int hashCode() {
		return taskImageId == null ? 0 : taskImageId.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TaskImage))
			return false;
		Integer other = ((TaskImage) obj).taskImageId;
		return taskImageId == null ? other == null : taskImageId.equals(other);
	}
}
