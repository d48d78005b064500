/*
 * Draws the charts, the 3D drawing helpers and the reference scenes into in-memory images, then
 * checks either single pixels at known positions or how many pixels carry a given color. Most
 * expected pixels come from the fixed camera built by camera(), so they can be worked out by hand
 * from world coordinates. The pure geometry is checked directly: projection, centering, distances,
 * point transforms, rotations, zoom and the max helpers of the charts. count is package-visible so
 * the window tests can reuse it on their own captured images.
 */
package fr.mivodor.otridi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Jobs 3 to 9: the charts, the drawing helpers, points, camera and the reference scenes, drawn
 * into images.
 */
public class DrawingTest {

	/** Counts the pixels of exactly that color. */
	static int count(final BufferedImage image, final Color color) {
		// Each pixel's packed RGB is compared with the color's RGB as whole ints; both are opaque
		// here, so the alpha byte matches.
		int result;

		result = 0;
		for (int x = 0; x < image.getWidth(); x++) {
			for (int y = 0; y < image.getHeight(); y++) {
				if (image.getRGB(x, y) == color.getRGB()) {
					result++;
				}
			}
		}

		return result;
	}

	/** At X 100 with focal 100, the world point (0, y, z) lands on pixel (100 + y, 100 - z). */
	private static O3DCamera camera() {
		O3DCamera result;

		result = new O3DCamera(100, 0, 0, 100, 200, 200);

		return result;
	}

	private static void assertPoint(final double x, final double y, final double z, final XYZPoint point) {
		// The tolerance of 1e-9 absorbs the rounding left by the rotation and scaling arithmetic.
		assertEquals(x, point.getX(), 1e-9);
		assertEquals(y, point.getY(), 1e-9);
		assertEquals(z, point.getZ(), 1e-9);
	}

	@Test
	public void surfaceChart() {
		final BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		SurfaceChart.draw(image.getGraphics(), new double[][] { { 0, 1, 1 }, { 4, 3, 2 }, { 1, 1, 1 } }, 600, 400);

		assertEquals(Color.WHITE.getRGB(), image.getRGB(0, 0));
		assertTrue(count(image, Color.GRAY) > 100);
		// The largest cell reaches the top hue, 0.9.
		assertTrue(count(image, Color.getHSBColor(0.9f, 1.0f, 1.0f)) > 100);
	}

	@Test
	public void surfaceChartStandsZeroCellsTenHigh() {
		final BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		// A fresh 4 by 4 array holds only zeros, so every cell takes the same hue.
		SurfaceChart.draw(image.getGraphics(), new double[4][4], 600, 400);

		// Four columns 50 wide give xmax = 100, so a cell 10 high has the hue 0.1 * 0.4 + 0.5.
		assertTrue(count(image, Color.getHSBColor(0.1f * 0.4f + 0.5f, 1.0f, 1.0f)) > 1000);
	}

	@Test
	public void barBoardChart() {
		final BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		BarBoardChart.draw(image.getGraphics(), new double[][] { { 1, 2, 3 }, { 3, 2, 1 } }, 600, 400);

		assertEquals(Color.WHITE.getRGB(), image.getRGB(0, 0));
		assertTrue(count(image, Color.GRAY) > 100);
		// Row 0 has the hue 160 / 256 and row 1 the hue 240 / 256; the front, top and side faces
		// darken in turn.
		final Color row0 = Color.getHSBColor(160f / 256, 1.0f, 1.0f);
		// Each of the four face colors must cover more than 20 pixels, so the shaded faces are
		// checked, not only the base hue.
		for (final Color face : new Color[] { row0, row0.darker(), row0.darker().darker(), Color.getHSBColor(240f / 256, 1.0f, 1.0f) }) {
			assertTrue(count(image, face) > 20);
		}
	}

	@Test
	public void barBoardFloorHoldsItsRows() {
		// Three rows of bars 50 apart take a floor 150 deep, eleven columns one 550 wide.
		final O3DCamera camera = new O3DCamera(950, 930, 630, -30, -20, 0, 540, 600, 400);
		final BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		BarBoardChart.draw(image.getGraphics(), camera, new double[3][11]);

		final Point back = O3DTools.project(new XYZPoint(-150, 250, 0), camera);
		// A 3 by 3 patch around the projected corner lets the gray edge land one pixel away from
		// the rounded projection.
		assertTrue(count(image.getSubimage(back.x - 1, back.y - 1, 3, 3), Color.GRAY) > 0);
	}

	@Test
	public void drawsThroughACamera() {
		final BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		final Graphics g = image.getGraphics();
		final O3DCamera camera = camera();

		O3DTools.drawLine(g, camera, Color.RED, new XYZPoint(0, -50, 0), new XYZPoint(0, 50, 0), new XYZPoint(0, 50, 50));
		O3DTools.drawRectangle(g, camera, Color.BLUE, new XYZPoint(0, -80, -80), 20, 100);
		O3DTools.drawFace(g, Color.GREEN, new Point(10, 10), new Point(30, 10), new Point(10, 30));
		O3DTools.drawFace(g, camera, Color.YELLOW, new XYZPoint(0, 40, -40), new XYZPoint(0, 80, -40), new XYZPoint(0, 80, -80), new XYZPoint(0, 40, -80));

		// The segment from Y -50 to Y 50 spans pixels 50 to 150 on row 100; the next one climbs at
		// column 150 from row 100 to row 50, so row 75 lies on it.
		assertEquals(Color.RED.getRGB(), image.getRGB(100, 100));
		assertEquals(Color.RED.getRGB(), image.getRGB(150, 75));
		// The rectangle's near side runs along Y, its left side along negative X toward the center.
		assertEquals(Color.BLUE.getRGB(), image.getRGB(30, 180));
		assertEquals(Color.BLUE.getRGB(), image.getRGB(40, 160));
		// Pixel (12, 12) lies inside the flat triangle with corners (10, 10), (30, 10) and (10,
		// 30).
		assertEquals(Color.GREEN.getRGB(), image.getRGB(12, 12));
		// The yellow square spans pixels 140 to 180 on both axes, so its center (160, 160) is
		// filled.
		assertEquals(Color.YELLOW.getRGB(), image.getRGB(160, 160));
	}

	@Test
	public void projectionRules() {
		// The expected pixel matches offset times focal over depth: 50 * 500 / 100 = 250 and 20 *
		// 500 / 100 = 100.
		assertEquals(new Point(250, 100), O3DTools.project(new XYZPoint(-100, 50, 20), 500));
		// At depth zero or in front of the viewer there is no projection, so null is expected.
		assertNull(O3DTools.project(new XYZPoint(0, 50, 20), 500));
		assertNull(O3DTools.project(new XYZPoint(10, 50, 20), 500));
		// X 200 lies behind a camera at X 100 that sees points at X 0.
		assertNull(O3DTools.project(new XYZPoint(200, 0, 0), camera()));

		final Point point = new Point(10, 20);
		O3DTools.center(point, new O3DCamera(0, 0, 0, 1, 600, 400));
		// The point is shifted by half the 600 by 400 screen and its vertical axis is flipped: 10
		// + 300 = 310 and 200 - 20 = 180.
		assertEquals(new Point(310, 180), point);

		// Turned left by 90 degrees the camera faces negative Y; bent back by 90 it faces up.
		final O3DCamera camera = camera();
		camera.turnLeft(90);
		assertEquals(new Point(100, 100), O3DTools.project(new XYZPoint(100, -100, 0), camera));
		// The camera is turned back first, so the bend alone decides the second projection.
		camera.turnRight(90);
		camera.bendBack(90);
		assertEquals(new Point(100, 100), O3DTools.project(new XYZPoint(100, 0, 100), camera));
	}

	@Test
	public void drawLineNeedsTwoPoints() {
		final BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		O3DTools.drawLine(image.getGraphics(), camera(), Color.RED, new XYZPoint(0, 10, 10));
		O3DTools.drawLine(image.getGraphics(), camera(), Color.RED);

		// With fewer than two points nothing is drawn, and no red pixel appears.
		assertEquals(0, count(image, Color.RED));
	}

	@Test
	public void distances() {
		// The offsets are 3, 4 and 12, so the squared distance is 9 + 16 + 144 = 169 and its root
		// is 13.
		assertEquals(13, O3DTools.distance(new XYZPoint(1, 1, 1), new XYZPoint(4, 5, 13)), 1e-9);
		assertEquals(169, O3DTools.distanceOfPow(new XYZPoint(1, 1, 1), new XYZPoint(4, 5, 13)), 1e-9);
	}

	@Test
	public void pointTransformsWorkInPlace() {
		final XYZPoint point = new XYZPoint(1, 2, 3);
		final XYZPoint copy = point.clone();

		// Each transform returns the same point: (1, 2, 3) becomes (2, 3, 4), then (4, 6, 8), then
		// (4, 12, 24).
		assertSame(point, point.translate(1, 1, 1).homothety(2).homothety(1, 2, 3));
		assertPoint(4, 12, 24, point);
		assertPoint(1, 2, 3, copy);
		assertPoint(1, 2, 3, new XYZPoint(copy));
		// A copy made from null starts at the origin.
		assertPoint(0, 0, 0, new XYZPoint(null));
	}

	@Test
	public void rotationsTakeDegrees() {
		// A positive 90-degree turn takes Y to Z around OX, X to Z around OY and X to Y around OZ.
		assertPoint(0, 0, 1, new XYZPoint(0, 1, 0).rotateOX(90));
		assertPoint(0, 0, 1, new XYZPoint(1, 0, 0).rotateOY(90));
		assertPoint(0, 1, 0, new XYZPoint(1, 0, 0).rotateOZ(90));
	}

	@Test
	public void zoomChangesThePictureAndKeepsTheFocalAboveOne() {
		final O3DCamera camera = camera();
		final XYZPoint point = new XYZPoint(0, 50, 0);

		camera.zoomIn(100);
		// The point projects 50 pixels from the center at focal 100; 100 pixels here means focal
		// 200, and 25 after the zoom out means focal 50.
		assertEquals(new Point(200, 100), O3DTools.project(point, camera));
		camera.zoomOut(150);
		assertEquals(new Point(125, 100), O3DTools.project(point, camera));

		// From 50, zooming out by 49 would leave the factor at 1: it is ignored.
		camera.zoomOut(49);
		assertEquals(50, camera.getFocal(), 0);
		camera.zoomOut(48);
		// 50 - 48 = 2, above the floor of 1, so this zoom is applied.
		assertEquals(2, camera.getFocal(), 0);
	}

	@Test
	public void referenceScenes() {
		final BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
		fr.mivodor.otridi.Test.go2(image.getGraphics(), new O3DCamera(0, 0, 0, 100, 200, 200));

		// The frame at (-100, 0, 0): Y to the right over the screen axis, Z upward and darker.
		assertEquals(Color.WHITE.getRGB(), image.getRGB(10, 10));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(100, 150));
		assertEquals(Color.GREEN.getRGB(), image.getRGB(125, 100));
		assertEquals(Color.GREEN.darker().getRGB(), image.getRGB(100, 75));

		final BufferedImage scene = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		fr.mivodor.otridi.Test.go3(scene.getGraphics(), new O3DCamera(300, 300, 200, -30, -20, 0, 870, 600, 400));
		for (final Color color : new Color[] { Color.RED, Color.RED.darker(), Color.RED.darker().darker(), Color.GREEN, Color.BLUE }) {
			assertTrue(count(scene, color) > 20);
		}
	}

	@Test
	public void maxIsTheLargestCellFlooredAtZero() {
		final double[][] matrix = { { -1, -2 }, { 3, -4 } };
		final double[][] negative = { { -1 } };

		assertEquals(3, fr.mivodor.otridi.Test.max(matrix), 0);
		assertEquals(3, SurfaceChart.max(matrix), 0);
		assertEquals(3, BarBoardChart.max(matrix), 0);
		// Adding the three maxima of an all-negative matrix checks that each one is 0, as long as
		// none of them goes below zero.
		assertEquals(0, fr.mivodor.otridi.Test.max(negative) + SurfaceChart.max(negative) + BarBoardChart.max(negative), 0);
	}

}
