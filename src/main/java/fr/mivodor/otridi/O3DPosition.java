/*
 * Extends a point with three angles and a scale factor, each starting at 0; the add methods shift
 * one component by a delta.
 */
package fr.mivodor.otridi;

public class O3DPosition extends XYZPoint {

	private double alpha;
	private double beta;
	private double ceta;

	/**
	 * Holds the camera's focal length when this position belongs to an O3DCamera.
	 */
	private double factor;

	public O3DPosition() {
	}

	public O3DPosition(final double x0, final double y0, final double z0) {
		super(x0, y0, z0);
	}

	public void addAlpha(final double angle) {
		this.alpha += angle;
	}

	public void addBeta(final double angle) {
		this.beta += angle;
	}

	public void addCeta(final double angle) {
		this.ceta += angle;
	}

	/**
	 * Only applies changes whose result stays above 1: from 5, adding -3 gives 2, but adding -4 is
	 * dropped and the factor stays 5.
	 */
	public void addFactor(final double value) {
		if ((this.getFactor() + value) > 1) {
			this.setFactor(this.getFactor() + value);
		}
	}

	public void addX(final double step) {
		this.setX(this.getX() + step);
	}

	public void addY(final double step) {
		this.setY(this.getY() + step);
	}

	public void addZ(final double step) {
		this.setZ(this.getZ() + step);
	}

	public double getAlpha() {
		return alpha;
	}

	public double getBeta() {
		return beta;
	}

	public double getCeta() {
		return ceta;
	}

	public double getFactor() {
		return factor;
	}

	public void setAlpha(final double alpha) {
		this.alpha = alpha;
	}

	public void setBeta(final double beta) {
		this.beta = beta;
	}

	public void setCeta(final double ceta) {
		this.ceta = ceta;
	}

	public void setFactor(final double factor) {
		this.factor = factor;
	}

}
