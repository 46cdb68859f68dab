package app.model;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Scene2d Image that remembers where a drag started and whether it is pressed.
 */
public final class DragImage extends Image {

	/**
	 * Pointer Y when the drag began. The distance moved from here sets the stretch.
	 */
	public float dragStartY;

	public boolean pressed = false;

	public DragImage(TextureRegion region) {
		super(region);
	}

}
