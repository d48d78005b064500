package fr.mivodor.otridi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import javax.swing.JPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Jobs 1 and 2: the real window, its surface chart and its camera keys. Needs a display.
 */
public class WindowTest {

	private fr.mivodor.otridi.Test frame;
	private JPanel panel;
	private Robot robot;

	@Before
	public void open() throws Exception {
		EventQueue.invokeAndWait(() -> {
			frame = new fr.mivodor.otridi.Test();
			frame.setVisible(true);
		});
		panel = (JPanel) frame.getContentPane().getComponent(0);
		robot = new Robot();
		robot.waitForIdle();
		robot.delay(500);
	}

	@After
	public void close() throws Exception {
		EventQueue.invokeAndWait(() -> frame.dispose());
	}

	/** Returns what the screen shows of the panel. */
	private int[] screen() throws Exception {
		final Rectangle[] area = new Rectangle[1];
		EventQueue.invokeAndWait(() -> area[0] = new Rectangle(panel.getLocationOnScreen(), panel.getSize()).intersection(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize())));
		Toolkit.getDefaultToolkit().sync();
		robot.waitForIdle();
		robot.delay(300);
		final BufferedImage image = robot.createScreenCapture(area[0]);
		final int[] result = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());

		return result;
	}

	@Test
	public void paintsTheSurfaceChartOfTheSampleMatrix() throws Exception {
		final BufferedImage image = new BufferedImage(640, 420, BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> panel.paint(image.getGraphics()));

		assertEquals(Color.WHITE.getRGB(), image.getRGB(599, 399));
		assertEquals(Color.BLACK.getRGB(), image.getRGB(600, 0));
		// The sample's largest cells, 2 in column 0, are drawn at the top hue 0.9.
		assertTrue(DrawingTest.count(image, Color.getHSBColor(0.9f, 1.0f, 1.0f)) > 100);
		assertTrue(DrawingTest.count(image, Color.GRAY) > 100);
	}

	@Test
	public void keysMoveTheCameraPrintItAndRedraw() throws Exception {
		final PrintStream out = System.out;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		final int[] before = screen();
		System.setOut(new PrintStream(printed, true));
		try {
			EventQueue.invokeAndWait(() -> {
				for (final char key : "zsqdcxaefrtgwe".toCharArray()) {
					frame.dispatchEvent(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.getExtendedKeyCodeForChar(key), key));
				}
			});
		} finally {
			System.setOut(out);
		}
		// Each pair of keys moves the camera and brings it back; w is no command; the last e turns it.
		final String start = "X=950.0, Y=930.0, Z=630.0, A=-30.0, B=-20.0, C=0.0, F=870.0";
		final StringBuilder expected = new StringBuilder();
		for (final String moved : new String[] { "X=940.0", "Y=920.0", "Z=640.0", "A=-35.0", "B=-15.0", "F=880.0" }) {
			expected.append(start.replaceFirst(moved.charAt(0) + "=[^,]*", moved)).append(System.lineSeparator()).append(start).append(System.lineSeparator());
		}
		expected.append("==> w 87").append(System.lineSeparator()).append(start).append(System.lineSeparator());
		expected.append(start.replace("A=-30.0", "A=-25.0")).append(System.lineSeparator());

		assertEquals(expected.toString(), printed.toString());
		// The last key turned the camera, and the window shows the new view.
		assertNotEquals(Arrays.hashCode(before), Arrays.hashCode(screen()));
	}

}
