/*
 * Base for scene objects: a name, empty by default, and a position object of its own that callers
 * change in place through getPosition.
 */
package fr.mivodor.otridi;

public class O3DObject {

	private String name;
	private O3DPosition position;

	public O3DObject() {
		this.name = "";
		this.position = new O3DPosition();
	}

	public String getName() {
		return name;
	}

	public O3DPosition getPosition() {
		return position;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public void setPosition(final O3DPosition position) {
		this.position = position;
	}

}
