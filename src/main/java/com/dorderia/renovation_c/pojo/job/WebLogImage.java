/*
 * Equality and hash use webLogImageId alone, so two images with the same id count as one in sets
 * and lists' contains, even if their other fields differ. Two images with null ids are also equal.
 */
package com.dorderia.renovation_c.pojo.job;

/**
 * 日志图片; identity is webLogImageId alone.
 */
public class WebLogImage extends ImageObject {

	private static final long serialVersionUID = 1L;

	private Integer webLogImageId;

	@Override
	public int hashCode() {
		return webLogImageId == null ? 0 : webLogImageId.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof WebLogImage))
			return false;
		Integer other = ((WebLogImage) obj).webLogImageId;
		return webLogImageId == null ? other == null : webLogImageId.equals(other);
	}
}
