/*
 * Swing window that shows the surface chart of a fixed cosine matrix through a movable camera. The
 * panel's paint and every key press both call go with the shared camera. A key press first changes
 * the camera, then prints its state, then redraws at once. go2 and go3 draw simpler test scenes:
 * screen-center cross hairs, axis markers, faces and bars.
 */
package fr.mivodor.otridi;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Test extends JFrame {

	private static final long serialVersionUID = 887956806704831281L;

	private JPanel contentPane;
	private JPanel panel;
	/**
	 * Shared by the key handler, which changes it, and the panel's paint, which reads it.
	 */
	private O3DCamera camera;

	public Test() {
		camera = new O3DCamera(950, 930, 630, //
				-30, -20, 0, //
				870, 600, 400);

		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent event) {

				// Escape is checked by key code; the other keys are matched by character, so 'A'
				// is not 'a' and falls to the default branch.
				if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
					System.exit(0);
				}

				final double step = 10;
				final double angle = 5;
				final double zoom = 10;

				// a and e turn, f and r tilt, z and s move along x, q and d along y, c and x along
				// z, and t and g zoom, each by 10 units or 5 degrees.
				switch (event.getKeyChar()) {
					case 'a':
						camera.turnLeft(angle);
					break;

					case 'c':
						camera.up(step);
					break;

					case 'd':
						camera.right(step);
					break;

					case 'e':
						camera.turnRight(angle);
					break;

					case 'f':
						camera.bendBack(angle);
					break;

					case 'g':
						camera.zoomOut(zoom);
					break;

					case 'q':
						camera.left(step);
					break;

					case 'r':
						camera.bendForward(angle);
					break;

					case 's':
						camera.back(step);
					break;

					case 't':
						camera.zoomIn(zoom);
					break;

					case 'x':
						camera.down(step);
					break;

					case 'z':
						camera.forward(step);
					break;

					default:
						System.out.println("==> " + event.getKeyChar() + " " + event.getKeyCode());
					break;
				}

				System.out.println("X=" + camera.getPosition().getX() + ", Y=" + camera.getPosition().getY() + ", Z=" + camera.getPosition().getZ() + ", A=" + camera.getPosition().getAlpha() + ", B=" + camera.getPosition().getBeta() + ", C=" + camera.getPosition().getCeta() + ", F=" + camera.getPosition().getFactor());
				// Redraws at once through the panel's current Graphics instead of waiting for a
				// repaint, then releases that Graphics.
				final Graphics graphics = panel.getGraphics();
				go(graphics, camera);
				graphics.dispose();
			}
		});
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 656, 422);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		contentPane.setLayout(new BorderLayout(0, 0));
		setContentPane(contentPane);

		panel = new JPanel() {
			private static final long serialVersionUID = -5518182767541024448L;

			@Override
			public void paint(final Graphics g) {
				// super.paint is not called; go clears the area itself by filling the camera's
				// width and height with white.
				go(g, camera);
			}
		};

		// This listener only logs; the frame's listener does the moving and redrawing.
		panel.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(final KeyEvent event) {
				System.out.println("==> " + event.getKeyChar() + " " + event.getKeyCode());
			}
		});
		contentPane.add(panel, BorderLayout.CENTER);
	}

	public static void go(final Graphics g, final O3DCamera camera) {

		final int N = 11;
		final double[][] matrix = new double[N][N];

		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				// j * 180 / N is integer division, so angles are whole degrees: j = 1 gives 16 and
				// j = 10 gives 163. Every row is equal, so heights fall from 2 at j = 0 to about
				// 0.04 at j = 10.
				matrix[i][j] = Math.cos((j * 180 / N) * Math.PI / 180) + 1;
			}
		}

		SurfaceChart.draw(g, camera, matrix);
	}

	public static void go2(final Graphics g, final O3DCamera camera) {

		g.setColor(Color.WHITE);
		g.fillRect(0, 0, camera.getWidth(), camera.getHeight());

		g.setColor(Color.BLACK);
		g.drawLine(0, camera.getHeight() / 2, camera.getWidth(), camera.getHeight() / 2);
		g.drawLine(camera.getWidth() / 2, 0, camera.getWidth() / 2, camera.getHeight());

		O3DTools.drawRepere(g, camera, Color.GREEN, new XYZPoint(-100, 0, 0), 50);

	}

	public static void go3(final Graphics g, final O3DCamera camera) {

		g.setColor(Color.WHITE);
		g.fillRect(0, 0, camera.getWidth(), camera.getHeight());

		g.setColor(Color.BLACK);
		g.drawLine(0, camera.getHeight() / 2, camera.getWidth(), camera.getHeight() / 2);
		g.drawLine(camera.getWidth() / 2, 0, camera.getWidth() / 2, camera.getHeight());

		O3DTools.drawRepere(g, camera, Color.GREEN, new XYZPoint(0, 0, 0), 50);

		XYZPoint A;
		XYZPoint B;
		XYZPoint C;
		XYZPoint D;

		A = new XYZPoint(0, 10, 20);
		B = new XYZPoint(0, 10, 10);
		C = new XYZPoint(0, 20, 10);
		O3DTools.drawFace(g, camera, Color.GREEN, A, B, C);

		A = new XYZPoint(0, 50, 50);
		B = new XYZPoint(0, 60, 50);
		C = new XYZPoint(0, 60, 10);
		D = new XYZPoint(0, 50, 10);
		O3DTools.drawFace(g, camera, Color.GREEN, A, B, C, D);

		O3DTools.drawBar(g, camera, Color.RED, new XYZPoint(10, 50, 0), 25, 50);
		O3DTools.drawBar(g, camera, Color.GREEN, new XYZPoint(10, 100, 0), 25, 50);
		O3DTools.drawBar(g, camera, Color.BLUE, new XYZPoint(10, 150, 0), 25, 50);

	}

	public static void main(final String[] args) {
		// The frame is built and shown on the event dispatch thread, as Swing requires.
		EventQueue.invokeLater(new Runnable() {
			@Override
			public void run() {
				try {
					Test frame = new Test();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static double max(final double matrix[][]) {
		double result;

		// Starts at 0, so only positive entries can raise the result.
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

}
