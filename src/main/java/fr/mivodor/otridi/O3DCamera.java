/*
 * Camera that keeps its place, angles and focal length in the inherited O3DPosition. It adds the
 * screen size, which is used to clear the view and to center projected points. Each move or turn
 * method nudges one position component by a step or an angle.
 */
package fr.mivodor.otridi;

public class O3DCamera extends O3DObject {

	private int width;
	private int height;

	public O3DCamera() {
	}

	public O3DCamera(final double x, final double y, final double z, final double alpha, final double beta, final double ceta, final double focal, final int width, final int height) {
		this.getPosition().setX(x);
		this.getPosition().setY(y);
		this.getPosition().setZ(z);

		this.getPosition().setAlpha(alpha);
		this.getPosition().setBeta(beta);
		this.getPosition().setCeta(ceta);

		this.getPosition().setFactor(focal);

		this.width = width;
		this.height = height;
	}

	/**
	 * Leaves alpha, beta and ceta at their zero defaults.
	 */
	public O3DCamera(final double x, final double y, final double z, final double focal, final int width, final int height) {
		this.getPosition().setX(x);
		this.getPosition().setY(y);
		this.getPosition().setZ(z);

		this.getPosition().setFactor(focal);

		this.width = width;
		this.height = height;
	}

	/**
	 * Moves run along world axes, not along the camera's heading: back and forward change x, left
	 * and right change y, up and down change z, whatever alpha and beta are.
	 */
	public void back(final double step) {
		this.getPosition().addX(step);
	}

	public void bendBack(final double angle) {
		this.getPosition().addBeta(angle);
	}

	public void bendForward(final double angle) {
		this.getPosition().addBeta(-angle);
	}

	public void down(final double step) {
		this.getPosition().addZ(-step);
	}

	public void forward(final double step) {
		this.getPosition().addX(-step);
	}

	public double getFocal() {
		double result;

		result = getPosition().getFactor();

		return result;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public void left(final double step) {
		this.getPosition().addY(-step);
	}

	public void right(final double step) {
		this.getPosition().addY(step);
	}

	public void setFocal(final double value) {
		this.getPosition().setFactor(value);
	}

	public void setHeight(final int height) {
		this.height = height;
	}

	public void setWidth(final int width) {
		this.width = width;
	}

	public void turnLeft(final double angle) {
		this.getPosition().addAlpha(-angle);
	}

	public void turnRight(final double angle) {
		this.getPosition().addAlpha(angle);
	}

	public void up(final double step) {
		this.getPosition().addZ(step);
	}

	/**
	 * Goes through addFactor, which ignores any change that would leave the focal length at 1 or
	 * below.
	 */
	public void zoomIn(final double zoom) {
		this.getPosition().addFactor(zoom);
	}

	public void zoomOut(final double zoom) {
		this.getPosition().addFactor(-zoom);
	}

}
