/*
 * Serializable holder for a chosen location: a title, a detailed address string and AMap
 * LatLonPoint coordinates, all set through the constructor and changeable by setters.
 */
package com.dorderia.renovation_c.pojo.message.bean;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

/**
 * Description:定位地址Bean
 */

public class LocationBean implements Serializable{
	/**
	 * A fixed serialVersionUID stops Java from deriving one from the class shape, so compatible
	 * changes to the class do not by themselves reject previously serialized instances.
	 */
	private static final long serialVersionUID =1804821847789194120L;
	
	private String positionTitle;
	private String positionDetails;
	private LatLonPoint latLonPoint;

	public LocationBean(String positionTitle, String positionDetails, LatLonPoint latLonPoint) {
		this.positionTitle = positionTitle;
		this.positionDetails = positionDetails;
		this.latLonPoint = latLonPoint;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}

	public void setLatLonPoint(LatLonPoint latLonPoint) {
		this.latLonPoint = latLonPoint;
	}

	public String getPositionTitle() {
		return positionTitle;
	}

	public void setPositionTitle(String positionTitle) {
		this.positionTitle = positionTitle;
	}

	public String getPositionDetails() {
		return positionDetails;
	}

	public void setPositionDetails(String positionDetails) {
		this.positionDetails = positionDetails;
	}
}
