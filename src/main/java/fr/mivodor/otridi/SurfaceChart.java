/*
 * Renders a matrix as a shaded 3D surface: cells become points 50 apart, raised by their scaled
 * values, and each square of four neighbouring points is filled as two triangles after the floor
 * outline and guide lines.
 */
package fr.mivodor.otridi;

import java.awt.Color;
import java.awt.Graphics;

public class SurfaceChart {

	public static void draw(final Graphics g, final double[][] matrix, final int width, final int height) {

		double factor;
		if (width >= 800) {
			factor = 1250;
		} else {
			factor = 540;
		}

		draw(g, new O3DCamera(950, 930, 630, //
				-30, -20, 0, //
				factor, width, height), matrix);

	}

	public static double max(final double matrix[][]) {
		double result;

		result = 0;
		for (int i = 0; i < matrix.length; i++) {
			for (int j = 0; j < matrix[0].length; j++) {
				if (matrix[i][j] > result) {
					result = matrix[i][j];
				}
			}
		}

		return result;
	}

	public static void draw(final Graphics g, final O3DCamera camera, final double[][] matrix) {

		g.setColor(Color.WHITE);
		g.fillRect(0, 0, camera.getWidth(), camera.getHeight());

		final int N = matrix.length;
		final int M = matrix[0].length;

		final double width = 50;
		double xlen;
		double ylen;
		double xmax;
		final int lineNb = 5;
		double maxHeight;
		double value;

		xlen = M * width;
		ylen = N * width;
		xmax = xlen / 2;
		maxHeight = max(matrix);

		O3DTools.drawRectangle(g, camera, Color.GRAY, new XYZPoint(0, 0, 0), xlen, ylen);
		for (int i = 1; i <= lineNb; i++) {
			O3DTools.drawLine(g, camera, Color.GRAY, new XYZPoint(0, 0, xmax / lineNb * i), new XYZPoint(-ylen - width, 0, xmax / lineNb * i), new XYZPoint(-ylen - width, xlen, xmax / lineNb * i));
		}

		final XYZPoint[][] points = new XYZPoint[matrix.length][matrix[0].length];

		for (int i = N - 1; i >= 0; i--) {
			for (int j = 0; j < M; j++) {
				value = matrix[i][j];
				if (value == 0) {
					value = 10;
				} else {
					// Uses the same scaling as the bar chart: the largest value reaches xmax, half
					// of M * 50, and zero cells sit at height 10.
					value = value * xmax / maxHeight;
				}
				points[i][j] = new XYZPoint(-width / 2 - i * width, width / 2 + j * width, value);
			}
		}

		// Each grid cell is drawn as two triangles, colored by height.
		double hue;
		// Rows run from the far end (largest i, most negative x) toward the camera, so nearer
		// triangles paint over farther ones; i stops at 1 and j at M - 2 because each cell reaches
		// to row i - 1 and column j + 1.
		for (int i = N - 1; i > 0; i--) {
			for (int j = 0; j < M - 1; j++) {
				// Hue grows with the corner's height: z = 0 gives 0.5 and z = xmax gives 0.9; both
				// triangles of a cell share this color.
				hue = (float) (points[i][j].getZ() / xmax) * 0.4f + 0.5f;
				Color color = Color.getHSBColor((float) hue, 1.0f, 1.0f);
				O3DTools.drawFace(g, camera, color, points[i][j], points[i][j + 1], points[i - 1][j + 1]);
				O3DTools.drawFace(g, camera, color, points[i][j], points[i - 1][j], points[i - 1][j + 1]);
			}
		}
	}

}
