package fr.mivodor.otridi;

public class XYZPoint
{
	private double x;
	private double y;
	private double z;

	public XYZPoint()
	{
		this.x = 0.0D;
		this.y = 0.0D;
		this.z = 0.0D;
	}

	public XYZPoint(final double x, final double y, final double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Copies the coordinates of the source, or the origin if source is null.
	 */
	public XYZPoint(final XYZPoint source)
	{
		if (source == null)
		{
			this.x = 0.0D;
			this.y = 0.0D;
			this.z = 0.0D;
		}
		else
		{
			this.x = source.x;
			this.y = source.y;
			this.z = source.z;
		}
	}

	@Override
	public XYZPoint clone()
	{
		// Builds a new object through the copy constructor, so later in-place changes to either
		// point leave the other untouched.
		XYZPoint result = new XYZPoint(this);

		return result;
	}

	public double getX()
	{
		return this.x;
	}

	public double getY()
	{
		return this.y;
	}

	public double getZ()
	{
		return this.z;
	}

	/**
	 * Scales this point in place by the same factor on every axis.
	 */
	public XYZPoint homothety(final double factor)
	{
		// A factor of 0 collapses the point onto the origin; a negative factor mirrors it through
		// the origin.
		this.x = this.x * factor;
		this.y = this.y * factor;
		this.z = this.z * factor;

		// Returns this, not a copy, so chained calls keep mutating the same point.
		XYZPoint result = this;

		return result;
	}

	/**
	 * Scales this point in place by a separate factor on each axis.
	 */
	public XYZPoint homothety(final double xfactor, final double yfactor, final double zfactor)
	{
		this.x = this.x * xfactor;
		this.y = this.y * yfactor;
		this.z = this.z * zfactor;

		XYZPoint result = this;

		return result;
	}

	/**
	 * Rotates this point in place around the X axis; angle is in degrees.
	 */
	public XYZPoint rotateOX(final double angle)
	{
		// Old y and z are saved first because the new z must be computed from the y held before
		// the rotation.
		double sourcey = this.y;
		double sourcez = this.z;
		// Converts degrees to radians, e.g. 180 gives Math.PI.
		double radians = angle * Math.PI / 180.0;

		this.y = sourcey * Math.cos(radians) - sourcez * Math.sin(radians);
		this.z = sourcey * Math.sin(radians) + sourcez * Math.cos(radians);

		XYZPoint result = this;

		return result;
	}

	/**
	 * Rotates this point in place around the Y axis; angle is in degrees.
	 */
	public XYZPoint rotateOY(final double angle)
	{
		double sourcex = this.x;
		double sourcez = this.z;
		double radians = angle * Math.PI / 180.0;

		this.x = sourcex * Math.cos(radians) - sourcez * Math.sin(radians);
		this.z = sourcex * Math.sin(radians) + sourcez * Math.cos(radians);

		XYZPoint result = this;

		return result;
	}

	/**
	 * Rotates this point in place around the Z axis; angle is in degrees.
	 */
	public XYZPoint rotateOZ(final double angle)
	{
		double sourcex = this.x;
		double sourcey = this.y;
		double radians = angle * Math.PI / 180.0;

		// With angle 90, point (1, 0, 0) becomes about (6.1e-17, 1, 0), since cos of PI/2 is not
		// exactly zero in doubles.
		this.x = sourcex * Math.cos(radians) - sourcey * Math.sin(radians);
		this.y = sourcex * Math.sin(radians) + sourcey * Math.cos(radians);

		XYZPoint result = this;

		return result;
	}

	public void setX(double x)
	{
		this.x = x;
	}

	public void setY(double y)
	{
		this.y = y;
	}

	public void setZ(double z)
	{
		this.z = z;
	}

	/**
	 * Moves this point in place by the given offsets.
	 */
	public XYZPoint translate(final double dx, final double dy, final double dz)
	{
		this.x += dx;
		this.y += dy;
		this.z += dz;

		XYZPoint result = this;

		return result;
	}
}
