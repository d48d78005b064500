/*
 * Renders a matrix as a 3D bar chart: the short draw fixes a camera, and the long one clears the
 * camera's screen area, outlines the floor, adds guide lines and paints one bar per cell through
 * O3DTools.
 */
package fr.mivodor.otridi;

import java.awt.Color;
import java.awt.Graphics;

public class BarBoardChart {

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

	/**
	 * Starts at 0, so a matrix with no positive entry gives 0; every row is walked only to the
	 * first row's length.
	 */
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

		double hue;

		final int N = matrix.length;
		final int M = matrix[0].length;

		final double width = 25;
		double xlen;
		double ylen;
		double xmax;
		final int lineNb = 5;
		double maxHeight;
		double value;

		// Cells sit 50 apart, twice the bar width, so with M = 4 columns xlen = 200, xmax = 100,
		// and the five guide lines are at z = 20, 40, 60, 80 and 100.
		xlen = 2 * M * width;
		ylen = 2 * N * width;
		xmax = xlen / 2;
		maxHeight = max(matrix);

		O3DTools.drawRectangle(g, camera, Color.GRAY, new XYZPoint(0, 0, 0), xlen, ylen);
		for (int i = 1; i <= lineNb; i++) {
			O3DTools.drawLine(g, camera, Color.GRAY, new XYZPoint(0, 0, xmax / lineNb * i), new XYZPoint(-ylen - width, 0, xmax / lineNb * i), new XYZPoint(-ylen - width, xlen, xmax / lineNb * i));
		}

		for (int i = N - 1; i >= 0; i--) {
			for (int j = 0; j < M; j++) {
				value = matrix[i][j];
				// Zero cells still show as a stub 10 high; other cells are scaled so the largest
				// value reaches exactly xmax.
				if (value == 0) {
					value = 10;
				} else {
					value = value * xmax / maxHeight;
				}

				// Hue steps by 80 out of 256 per row: i = 0 gives 160, i = 1 gives 240, and i = 2
				// wraps to 64.
				hue = 160 + i * 80;
				hue = hue % 256;
				Color color = Color.getHSBColor((float) hue / 256, 1.0f, 1.0f);

				O3DTools.drawBar(g, camera, color, new XYZPoint(-width / 2 - i * width * 2, width / 2 + j * width * 2, 0), width, value);
			}
		}

	}

}
