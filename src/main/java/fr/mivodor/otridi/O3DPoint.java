/*
 * Scene object that adds a color to the inherited name and position.
 */
package fr.mivodor.otridi;

import java.awt.Color;

public class O3DPoint extends O3DObject {

	private Color color;

}
