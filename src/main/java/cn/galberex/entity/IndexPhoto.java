/*
 * Wraps one list of IndexPhotoImgs.
 */
package cn.galberex.entity;

import java.util.List;

public class IndexPhoto {

	public List<IndexPhotoImgs> imgs;
}
