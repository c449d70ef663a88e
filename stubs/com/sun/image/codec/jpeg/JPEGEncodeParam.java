/*
 * Stand-in for the JDK's old JPEG codec (com.sun.image.codec.jpeg): the quality, 0.0 to 1.0, that
 * ImageIO's JPEG writer is given.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {

	float qualidade = 0.75f;

	/**
	 * ImageIO's writer always writes baseline JPEG, so the flag needs no handling.
	 */
	public void setQuality(float qualidade, boolean forcarBaseline) {
		this.qualidade = qualidade;
	}
}
