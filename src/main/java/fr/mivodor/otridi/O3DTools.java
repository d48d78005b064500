/*
 * Static helpers that turn 3D scene points into screen pixels and draw with them. project(source,
 * camera) moves a point into camera space by subtracting the camera position and rotating by
 * alpha, then by beta. It then applies a pinhole projection with the focal length, and center
 * shifts the result to the middle of the screen. The line, face, rectangle, axis and bar helpers
 * all project their corners this way, then fill or stroke plain 2D shapes.
 */
package fr.mivodor.otridi;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

public class O3DTools {

	/**
	 * Turns an offset from the view center, y up, into pixel coordinates, y down, in place: on a
	 * 600 by 400 camera, (10, 20) becomes (310, 180).
	 */
	public static void center(final Point source, final O3DCamera camera) {
		source.x = (camera.getWidth() / 2) + source.x;
		source.y = (camera.getHeight() / 2) - source.y;
	}

	public static double distance(final XYZPoint alter, final XYZPoint ego) {
		double result;

		result = Math.sqrt(Math.pow(alter.getX() - ego.getX(), 2) + Math.pow(alter.getY() - ego.getY(), 2) + Math.pow(alter.getZ() - ego.getZ(), 2));

		return result;
	}

	public static double distanceOfPow(final XYZPoint alter, final XYZPoint ego) {
		double result;

		result = Math.pow(alter.getX() - ego.getX(), 2) + Math.pow(alter.getY() - ego.getY(), 2) + Math.pow(alter.getZ() - ego.getZ(), 2);

		return result;
	}

	public static void drawBar(final Graphics graphics, final O3DCamera camera, final Color source, final XYZPoint p, final double width, final double z) {

		XYZPoint A;
		XYZPoint B;
		XYZPoint C;
		XYZPoint D;
		XYZPoint E;
		XYZPoint F;
		XYZPoint G;
		XYZPoint H;

		Point AA;
		Point BB;
		Point CC;
		Point DD;
		Point EE;
		Point FF;
		Point GG;
		Point HH;

		Color color;

		// A to D lie on the face at p's x, and E to H lie one width further along -x; B, C, F and
		// G sit one width along y, and C, D, G and H are at height z.
		A = new XYZPoint(p).translate(0, 0, 0);
		B = new XYZPoint(p).translate(0, width, 0);
		C = new XYZPoint(p).translate(0, width, z);
		D = new XYZPoint(p).translate(0, 0, z);

		E = new XYZPoint(p).translate(-width, 0, 0);
		F = new XYZPoint(p).translate(-width, width, 0);
		G = new XYZPoint(p).translate(-width, width, z);
		H = new XYZPoint(p).translate(-width, 0, z);

		AA = O3DTools.project(A, camera);
		BB = O3DTools.project(B, camera);
		CC = O3DTools.project(C, camera);
		DD = O3DTools.project(D, camera);

		EE = O3DTools.project(E, camera);
		FF = O3DTools.project(F, camera);
		GG = O3DTools.project(G, camera);
		HH = O3DTools.project(H, camera);

		// Front, top and side faces, each one darker than the previous.
		color = source;
		drawFace(graphics, color, AA, BB, CC, DD);
		color = color.darker();
		drawFace(graphics, color, DD, CC, GG, HH);
		color = color.darker();
		// Only the faces facing +x, +z and +y are filled; the other three are never painted.
		drawFace(graphics, color, BB, CC, GG, FF);
	}

	public static void drawFace(final Graphics graphics, final Color color, final Point A, final Point B, final Point C) {
		graphics.setColor(color);
		Polygon face;
		face = new Polygon();
		face.addPoint(A.x, A.y);
		face.addPoint(B.x, B.y);
		face.addPoint(C.x, C.y);
		graphics.fillPolygon(face);
	}

	public static void drawFace(final Graphics graphics, final Color color, final Point A, final Point B, final Point C, final Point D) {
		graphics.setColor(color);

		Polygon face;
		face = new Polygon();
		face.addPoint(A.x, A.y);
		face.addPoint(B.x, B.y);
		face.addPoint(C.x, C.y);
		face.addPoint(D.x, D.y);

		graphics.fillPolygon(face);
	}

	public static void drawFace(final Graphics graphics, final O3DCamera camera, final Color color, final XYZPoint A, final XYZPoint B, final XYZPoint C) {
		Point AA;
		Point BB;
		Point CC;

		AA = project(A, camera);
		BB = project(B, camera);
		CC = project(C, camera);

		drawFace(graphics, color, AA, BB, CC);
	}

	public static void drawFace(final Graphics graphics, final O3DCamera camera, final Color color, final XYZPoint A, final XYZPoint B, final XYZPoint C, final XYZPoint D) {
		Point AA;
		Point BB;
		Point CC;
		Point DD;

		AA = project(A, camera);
		BB = project(B, camera);
		CC = project(C, camera);
		DD = project(D, camera);

		drawFace(graphics, color, AA, BB, CC, DD);
	}

	/**
	 * Joins consecutive points into an open polyline, so fewer than two points draw nothing; all
	 * points are projected before the color is set.
	 */
	public static void drawLine(final Graphics graphics, final O3DCamera camera, final Color color, final XYZPoint... source) {
		Point[] points;

		points = new Point[source.length];

		for (int i = 0; i < points.length; i++) {
			points[i] = project(source[i], camera);
		}

		graphics.setColor(color);
		for (int i = 0; i < points.length - 1; i++) {
			graphics.drawLine(points[i].x, points[i].y, points[i + 1].x, points[i + 1].y);
		}
	}

	public static void drawRectangle(final Graphics graphics, final O3DCamera camera, final Color color, final XYZPoint position, final double xlen, final double ylen) {
		XYZPoint A;
		XYZPoint B;
		XYZPoint C;
		XYZPoint D;

		// xlen runs along y and ylen along -x: at the origin, with xlen 200 and ylen 100, the
		// corners are (0,0,0), (0,200,0), (-100,200,0) and (-100,0,0).
		A = new XYZPoint(0, 0, 0).translate(position.getX(), position.getY(), position.getZ());
		B = new XYZPoint(0, xlen, 0).translate(position.getX(), position.getY(), position.getZ());
		C = new XYZPoint(-ylen, xlen, 0).translate(position.getX(), position.getY(), position.getZ());
		D = new XYZPoint(-ylen, 0, 0).translate(position.getX(), position.getY(), position.getZ());

		drawLine(graphics, camera, color, A, B);
		drawLine(graphics, camera, color, B, C);
		drawLine(graphics, camera, color, C, D);
		drawLine(graphics, camera, color, D, A);
	}

	public static void drawRepere(final Graphics graphics, final O3DCamera camera, final Color color, final XYZPoint position, final double scale) {
		XYZPoint O;
		XYZPoint X;
		XYZPoint Y;
		XYZPoint Z;

		X = new XYZPoint(scale, 0, 0).translate(position.getX(), position.getY(), position.getZ());
		Y = new XYZPoint(0, scale, 0).translate(position.getX(), position.getY(), position.getZ());
		Z = new XYZPoint(0, 0, scale).translate(position.getX(), position.getY(), position.getZ());
		O = new XYZPoint(0, 0, 0).translate(position.getX(), position.getY(), position.getZ());

		// The x axis is drawn brighter and the z axis darker than the y axis, so the three can be
		// told apart.
		drawLine(graphics, camera, color.brighter(), O, X);
		drawLine(graphics, camera, color, O, Y);
		drawLine(graphics, camera, color.darker(), O, Z);
	}

	/**
	 * Pinhole projection for a camera looking along -x: y and z are multiplied by focal, divided
	 * by the depth -x, then truncated toward zero by the int cast. With focal 500, (-100, 20, 10)
	 * lands at (100, 50).
	 */
	public static Point project(final XYZPoint point, final double focal) {
		Point result;

		result = new Point();

		// Only points in front of the camera (negative x) can be projected.
		if (point.getX() < 0) {
			result.x = (int) (-focal * point.getY() / point.getX());
			result.y = (int) (-focal * point.getZ() / point.getX());
		} else {
			result = null;
		}

		return result;
	}

	public static Point project(final XYZPoint source, final O3DCamera camera) {
		Point result;
		XYZPoint point;

		point = new XYZPoint(source);

		/*
		 * Translate point by -position.
		 */
		point.translate(-camera.getPosition().getX(), -camera.getPosition().getY(), -camera.getPosition().getZ());

		// Alpha is applied around z before beta around y; ceta plays no part in the projection.
		point.rotateOZ(camera.getPosition().getAlpha());
		point.rotateOY(camera.getPosition().getBeta());

		result = project(point, camera.getFocal());

		// A null from the perspective step is passed back as is, without centering.
		if (result != null) {
			center(result, camera);
		}

		return result;
	}

}
